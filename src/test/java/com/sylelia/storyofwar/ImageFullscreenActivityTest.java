/*
 * Opens the full-screen picture the way a user reaches it: a story opened from the list, a button
 * tapped in it, and the intent that tap started launched as an ImageFullscreenActivity. The two
 * cases cover both layouts. A zoom button gives the photo layout, and an info button gives the
 * background-note layout, each with its drawable and caption.
 */
package com.sylelia.storyofwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFullscreenActivityTest {

	/** Taps the button in the story opened from the list and opens the full screen it starts. */
	private ImageFullscreenActivity tap(int position, int button) {
		StoryActivity story = Screens.openStory(position);
		story.findViewById(button).performClick();
		Intent started = shadowOf(story).getNextStartedActivity();
		// The story must start the picture with the up slide transition.
		assertEquals(R.anim.up_slide, shadowOf(story).getPendingTransitionEnterAnimationResourceId());
		return Screens.open(ImageFullscreenActivity.class, started);
	}

	private static void assertShows(ImageFullscreenActivity full, Class<?> root, int drawable, int text) {
		// There must be no action bar and the fullscreen window flag must be set. onCreate sets
		// neither; it only sets the layout and the two views.
		assertNull(full.getActionBar());
		assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = full.findViewById(android.R.id.content);
		// The root view type tells the layouts apart: LinearLayout for a photo, ScrollView for a
		// note.
		assertTrue(root.isInstance(content.getChildAt(0)));
		ImageView image = full.findViewById(R.id.image);
		// getCreatedFromResId gives the drawable id the image was loaded from, which must equal
		// the "img" extra.
		assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(full.getString(text), ((TextView) full.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void zoomButtonShowsPhotoAndInfoButtonShowsBackgroundNote() {
		assertShows(tap(1, R.id.story1_zoom2), LinearLayout.class, R.drawable.story_1_2, R.string.story1_zoom2);
		// List position 7 opens story 7, whose info button leads to the note layout.
		assertShows(tap(7, R.id.story7_info_2), ScrollView.class, R.drawable.history_7_info_2, R.string.story7_info2);
	}
}
