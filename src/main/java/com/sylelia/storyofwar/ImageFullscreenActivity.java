/*
 * Picks one of two layouts by the isInfo flag, then fills the image and text views that both
 * layouts share by id.
 */
package com.sylelia.storyofwar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one picture with its caption full screen. StoryActivity sends the drawable id as "img",
 * the string id as "text", and "isInfo" true for a background note, false for a photo.
 */
public class ImageFullscreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing "isInfo" reads as false and gives the photo layout; "img" and "text" are used
		// directly as resource ids.
		Bundle data = getIntent().getExtras();

		if (data.getBoolean("isInfo")) {
			setContentView(R.layout.activity_info);
		} else {
			setContentView(R.layout.activity_image);
		}

		((ImageView) findViewById(R.id.image)).setImageResource(data.getInt("img"));
		((TextView) findViewById(R.id.text)).setText(data.getInt("text"));
	}
}
