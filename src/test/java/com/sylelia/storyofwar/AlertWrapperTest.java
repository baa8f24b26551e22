package com.sylelia.storyofwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertWrapperTest {

	/** Opens a story from the list and returns the rate prompt that opening showed, or null. */
	private AlertDialog open(int position) {
		ShadowAlertDialog.reset();
		StoryActivity story = Screens.openStory(position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			assertEquals(story.getString(R.string.title_mes), shadowOf(dialog).getTitle().toString());
		}
		return dialog;
	}

	private static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean storedRate() {
		return new UserProfile((MainApplication) RuntimeEnvironment.getApplication()).isRate();
	}

	@Test
	public void fourthOpeningPromptsAndRatingEndsThePrompt() {
		assertNull(open(1));
		assertNull(open(2));
		assertNull(open(3));
		AlertDialog dialog = open(4);
		assertTrue(dialog.isShowing());

		tap(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.sylelia.storyofwar", store.getDataString());
		assertTrue(storedRate());
		assertNull(open(5));
	}

	@Test
	public void laterKeepsAskingAtEachOpening() {
		for (int i = 1; i < 4; i++) {
			open(i);
		}
		AlertDialog dialog = open(4);
		tap(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(storedRate());
		assertNotNull(open(5));
	}

	@Test
	public void ratingWithoutStoreAppOpensStorePageOnWeb() {
		for (int i = 1; i < 4; i++) {
			open(i);
		}
		AlertDialog dialog = open(4);
		Intent web = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.sylelia.storyofwar"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		tap(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(web.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
		assertTrue(storedRate());
	}
}
