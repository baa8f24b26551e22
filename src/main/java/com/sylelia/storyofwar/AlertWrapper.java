/*
 * Each call to showAlertDialog builds a new dialog on the activity given at construction, so the
 * caller decides when the prompt comes up. The same activity supplies the dialog context, the
 * application that holds the profile, and the starter for the store intents. The positive button
 * records the rating; the negative one only closes.
 */
package com.sylelia.storyofwar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The rate prompt. It asks only while the app's profile says the app is not rated; rating opens
 * the app's store page (in the store app, or else on the web) and stores the flag, so the prompt
 * is not shown again.
 */
public class AlertWrapper {

	/**
	 * The application behind this activity must be a MainApplication, or the cast in
	 * showAlertDialog throws ClassCastException.
	 */
	private Activity activity;

	public AlertWrapper(Activity activity) {
		this.activity = activity;
	}

	public void showAlertDialog() {
		// The profile is read once per call, and the positive listener keeps this same object so
		// it can mark it after the store opens.
		final UserProfile profile = ((MainApplication) activity.getApplication()).getProfile();
		if (profile.isRate()) {
			return;
		}

		new AlertDialog.Builder(activity)
				.setTitle(R.string.title_mes)
				.setMessage(R.string.dialog_fire_missiles)
				.setPositiveButton(R.string.fire, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + activity.getPackageName())));
						} catch (ActivityNotFoundException e) {
							// No store app on the device: open the same page on the store's web site.
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
						}
						// This runs after either intent has started. If the web intent also finds
						// no activity, that exception leaves onClick before the flag is stored.
						profile.setRate();
					}
				})
				.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Later stores nothing, so the next call shows the prompt again.
						dialog.dismiss();
					}
				})
				.show();
	}
}
