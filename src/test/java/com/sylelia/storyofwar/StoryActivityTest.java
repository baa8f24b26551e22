/*
 * Checks StoryActivity through the intents the list produces. Each position loads the matching
 * story layout, a header position loads none, and both the home arrow and Back close the screen.
 */
package com.sylelia.storyofwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

	@Test
	public void eachListPositionOpensItsStoryLayout() {
		StoryActivity story = Screens.openStory(1);
		// Every story layout has its own button ids, so finding one id and not another shows which
		// layout was set.
		assertNotNull(story.findViewById(R.id.story1_zoom3));
		assertNull(story.findViewById(R.id.story24_zoom1));

		// Position 15 loads story 24 and position 17 loads story 22, following list order, not
		// story numbers.
		story = Screens.openStory(15);
		assertNotNull(story.findViewById(R.id.story24_info));
		assertNull(story.findViewById(R.id.story15_zoom1));

		story = Screens.openStory(17);
		assertNotNull(story.findViewById(R.id.story22_zoom1));
		assertNull(story.findViewById(R.id.story17_zoom1));
	}

	@Test
	public void headerPositionSetsNoLayout() {
		// The intent is built by hand because tapping header 16 starts nothing.
		Intent intent = new Intent(Screens.openList(), StoryActivity.class).putExtra("story", 16);
		StoryActivity story = Screens.open(StoryActivity.class, intent);
		// An empty content frame means no layout was set.
		assertEquals(0, ((ViewGroup) story.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void homeArrowAndBackLeaveTheStory() {
		StoryActivity story = Screens.openStory(2);
		// True means the home item was handled; the story finishes with the right_slide_back
		// transition.
		assertTrue(story.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(story.isFinishing());
		assertEquals(R.anim.right_slide_back, shadowOf(story).getPendingTransitionEnterAnimationResourceId());

		story = Screens.openStory(3);
		// A full press, down then up, is sent because the activity handles Back when the key is
		// released.
		story.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		story.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(story.isFinishing());
	}
}
