/*
 * Tests the rate prompt as a user meets it. Each case opens stories from the list through Screens
 * and expects no prompt on the first three openings and a prompt on the fourth. It then taps a
 * button and checks the started intent and the stored flag. Robolectric gives each test a fresh
 * application, so state carries across openings within a test but not between tests.
 */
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
import android.net.Uri;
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
		// Clears the remembered dialog so that an opening that shows none returns null, not an
		// earlier prompt.
		ShadowAlertDialog.reset();
		StoryActivity story = Screens.openStory(position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			// The title check makes sure the dialog is the rate prompt and not some other alert.
			assertEquals(story.getString(R.string.title_mes), shadowOf(dialog).getTitle().toString());
		}
		return dialog;
	}

	private static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the click posted, such as the dismiss, before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean storedRate() {
		// Builds a separate UserProfile on the application instead of reusing the object the
		// prompt changed.
		return new UserProfile((MainApplication) RuntimeEnvironment.getApplication()).isRate();
	}

	/** Opens stories 1 to 3, which show no prompt, then the fourth, and returns its prompt. */
	private AlertDialog openFourth() {
		// List positions 1 to 3 are story rows, and none of these openings may prompt.
		for (int i = 1; i < 4; i++) {
			assertNull(open(i));
		}
		return open(4);
	}

	@Test
	public void fourthOpeningPromptsAndRatingEndsThePrompt() {
		AlertDialog dialog = openFourth();
		assertTrue(dialog.isShowing());

		tap(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The id comes from getPackageName, so the link ends with the app's own package.
		assertEquals("market://details?id=com.sylelia.storyofwar", store.getDataString());
		assertTrue(storedRate());
		// After rating, showAlertDialog returns early, so the fifth opening gets no dialog.
		assertNull(open(5));
	}

	@Test
	public void laterKeepsAskingAtEachOpening() {
		AlertDialog dialog = openFourth();
		tap(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(storedRate());
		// Later left the flag unset, so the fifth opening prompts again.
		assertNotNull(open(5));
	}

	@Test
	public void ratingWithoutStoreAppOpensStorePageOnWeb() {
		AlertDialog dialog = openFourth();
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.sylelia.storyofwar"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		// Only the web intent is registered. With activity checks on, the market intent cannot
		// resolve, startActivity throws ActivityNotFoundException, and the wrapper falls back to
		// the web page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		tap(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(web.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
		assertTrue(storedRate());
	}
}
