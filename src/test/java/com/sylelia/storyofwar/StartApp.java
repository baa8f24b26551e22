/*
 * Prints the app name, then walks every list position. A row whose year image is visible prints as
 * a year header from its Story title, and any other row prints its title and subtitle. Nothing is
 * asserted, so it fails only if opening the list or reading a row throws.
 */
package com.sylelia.storyofwar;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the app as a phone does (the manifest's application and launcher activity,
 * hosted by Robolectric) and prints what the main screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Screens.openList();
		ListView list = main.findViewById(R.id.story_list);
		ListAdapter adapter = list.getAdapter();
		System.out.println(main.getString(R.string.app_name));
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// Headers are told apart by the year image's visibility, the same cue MainActivityTest
			// checks, not by Story.isStory.
			if (row.findViewById(R.id.year_img).getVisibility() == View.VISIBLE) {
				// A header's title holds its year.
				System.out.println("== " + ((Story) adapter.getItem(i)).getTitle() + " ==");
			} else {
				System.out.println("  " + ((TextView) row.findViewById(R.id.story_title)).getText() + " - "
						+ ((TextView) row.findViewById(R.id.story_text)).getText());
			}
		}
	}
}
