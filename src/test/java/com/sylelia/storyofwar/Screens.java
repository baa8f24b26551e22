/*
 * Each helper builds and sets up real activities with Robolectric. openStory runs the whole chain:
 * a fresh list, a tap on one row, and a StoryActivity started with the intent that tap produced.
 */
package com.sylelia.storyofwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Drives the app as a user does: taps a row of the story list and opens what it starts. */
final class Screens {

	private Screens() {
	}

	static MainActivity openList() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the row at position in the given list and returns the intent it started, or null. */
	static Intent tapRow(MainActivity main, int position) {
		ListView list = main.findViewById(R.id.story_list);
		list.getAdapter().getView(position, null, list).performClick();
		// Takes the next recorded started intent from the shadow; it is null if the tap started
		// nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup drives the activity through create, start, resume and visible, so its views exist
		// on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static StoryActivity openStory(int position) {
		// Each call builds a new MainActivity, so no list state carries from one opening to the
		// next.
		return open(StoryActivity.class, tapRow(openList(), position));
	}
}
