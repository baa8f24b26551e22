/*
 * Builds the home screen: onCreate inflates the main layout, fills storyLst with Story entries
 * taken from string resources, and passes that list and the activity to a StoryAdapter set on the
 * story_list ListView. The list mixes year markers, built with false, the year text and a null
 * second string, with stories, built with true and two resource strings, grouped from 1941 to
 * 1946. The position of each entry matters, because the numbers StoryActivity switches on equal
 * these indices.
 */
package com.sylelia.storyofwar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import java.util.LinkedList;

public class MainActivity extends Activity {

	/**
	 * Stays null until prepareStoryList runs in onCreate; after that it holds the single list
	 * given to the adapter.
	 */
	LinkedList<Story> storyLst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Has to run before setAdapter below, or the adapter would receive a null storyLst.
		prepareStoryList();

		// find list
		ListView list = findViewById(R.id.story_list);

		// bind data to list
		list.setAdapter(new StoryAdapter(this, storyLst));
		
	}

	/**
	 * Builds a new list on every call and replaces any earlier one. Entries are added in display
	 * order. Index 0 is the 1941 marker, stories 1 to 9 sit at 1 to 9, and the 1942 marker is at
	 * 10. The list continues this way to the 1946 marker at index 29, 30 entries in all.
	 */
	private void prepareStoryList() {
		storyLst = new LinkedList<Story>();

		// stories of 1941
		storyLst.add(new Story(false, "1941", null));
		// Each story entry reads two header strings through getResources, so they resolve for the
		// configuration in effect when onCreate runs.
		storyLst.add(new Story(true, getResources().getString(R.string.story1_header1), getResources()
				.getString(R.string.story1_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story2_header1), getResources()
				.getString(R.string.story2_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story3_header1), getResources()
				.getString(R.string.story3_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story4_header1), getResources()
				.getString(R.string.story4_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story5_header1), getResources()
				.getString(R.string.story5_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story6_header1), getResources()
				.getString(R.string.story6_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story7_header1), getResources()
				.getString(R.string.story7_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story8_header1), getResources()
				.getString(R.string.story8_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story9_header1), getResources()
				.getString(R.string.story9_header2)));

		// stories of 1942
		storyLst.add(new Story(false, "1942", null));
		storyLst.add(new Story(true, getResources().getString(R.string.story10_header1), getResources()
				.getString(R.string.story10_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story11_header1), getResources()
				.getString(R.string.story11_header2)));

		storyLst.add(new Story(true, getResources().getString(R.string.story12_header1), getResources()
				.getString(R.string.story12_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story13_header1), getResources()
				.getString(R.string.story13_header2)));
		// Resource numbers do not follow list order: story24 comes right after story13 in 1942,
		// and 1943 opens with story22 and story23 before story14.
		storyLst.add(new Story(true, getResources().getString(R.string.story24_header1), getResources()
				.getString(R.string.story24_header2)));

		// stories of 1943
		storyLst.add(new Story(false, "1943", null));
		storyLst.add(new Story(true, getResources().getString(R.string.story22_header1), getResources()
				.getString(R.string.story22_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story23_header1), getResources()
				.getString(R.string.story23_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story14_header1), getResources()
				.getString(R.string.story14_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story15_header1), getResources()
				.getString(R.string.story15_header2)));

		// stories of 1944
		storyLst.add(new Story(false, "1944", null));
		storyLst.add(new Story(true, getResources().getString(R.string.story16_header1), getResources()
				.getString(R.string.story16_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story17_header1), getResources()
				.getString(R.string.story17_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story18_header1), getResources()
				.getString(R.string.story18_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story21_header1), getResources()
				.getString(R.string.story21_header2)));

		// stories of 1945
		storyLst.add(new Story(false, "1945", null));
		storyLst.add(new Story(true, getResources().getString(R.string.story19_header1), getResources()
				.getString(R.string.story19_header2)));
		storyLst.add(new Story(true, getResources().getString(R.string.story20_header1), getResources()
				.getString(R.string.story20_header2)));

		// stories of 1946
		storyLst.add(new Story(false, "1946", null));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true shows the inflated menu; returning false would hide it.
		return true;
	}

}
