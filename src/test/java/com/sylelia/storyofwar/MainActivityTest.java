/*
 * Checks the story list as a whole: its row count, which rows are year headers, and how a story
 * row is filled. It also checks that tapping a story row starts StoryActivity with the list
 * position, while tapping a header starts nothing.
 */
package com.sylelia.storyofwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * List positions of the six year headers; the other 24 of the 30 rows are stories.
	 */
	private static final int[] HEADERS = { 0, 10, 16, 21, 26, 29 };

	@Test
	public void listShowsYearHeadersAndStoriesAndOpensTappedStory() {
		MainActivity main = Screens.openList();
		ListView list = main.findViewById(R.id.story_list);
		ListAdapter adapter = list.getAdapter();
		assertEquals(30, adapter.getCount());

		for (int position : HEADERS) {
			View row = adapter.getView(position, null, list);
			assertEquals(View.VISIBLE, row.findViewById(R.id.year_img).getVisibility());
			assertEquals(View.GONE, row.findViewById(R.id.box).getVisibility());
		}
		// Position 15 shows "Story 24", so positions and story numbers differ, and the intent
		// carries the position 15, not 24.
		View row = adapter.getView(15, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.year_img).getVisibility());
		assertEquals("Story 24", ((TextView) row.findViewById(R.id.story_title)).getText().toString());
		assertEquals("Story 24, subtitle", ((TextView) row.findViewById(R.id.story_text)).getText().toString());

		Intent started = Screens.tapRow(main, 15);
		assertEquals(StoryActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(15, started.getIntExtra("story", -1));
		// Opening a story must use the right slide transition.
		assertEquals(R.anim.right_slide, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

		for (int position : HEADERS) {
			// A header tap starts nothing, so no intent is recorded and tapRow returns null.
			assertNull(Screens.tapRow(main, position));
		}
	}
}
