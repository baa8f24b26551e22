/*
 * Shows one story chosen by the int extra "story". onCreate maps that number to a layout, turns on
 * the up arrow, applies a font asset to every TextView in the content tree and raises the shared
 * counter in MainApplication, showing an AlertWrapper dialog once the counter reaches 4.
 * buttonClick maps a clicked view's id to a drawable and a string resource and opens
 * ImageFullscreenActivity with them. Leaving by back or up finishes the activity and plays the
 * slide-back animations.
 */
package com.sylelia.storyofwar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;

public class StoryActivity extends Activity {

	LinkedList<Story> storyLst;
	/**
	 * Set in onCreate. getApplication must return a MainApplication, or the cast there throws
	 * ClassCastException.
	 */
	MainApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Has to be assigned before checkRate at the end of onCreate, since checkRate uses app.
		app = (MainApplication) getApplication();
		
		// getExtras returns null when the Intent has no extras, so the launching Intent must carry
		// them. If extras exist but "story" is missing, getInt yields 0, and 0 has no case below.
		int id = getIntent().getExtras().getInt("story");

		// Each case number equals the index of the matching story in MainActivity's list: index 15
		// holds story24's headers, and case 15 loads activity_story24. Indices 0, 10, 16, 21, 26
		// and 29 hold year markers there and have no case, so a change to either table means
		// checking the other.
		switch (id) {
		case 1:
			setContentView(R.layout.activity_story1);
			break;
		case 2:
			setContentView(R.layout.activity_story2);
			break;
		case 3:
			setContentView(R.layout.activity_story3);
			break;
		case 4:
			setContentView(R.layout.activity_story4);
			break;
		case 5:
			setContentView(R.layout.activity_story5);
			break;
		case 6:
			setContentView(R.layout.activity_story6);
			break;
		case 7:
			setContentView(R.layout.activity_story7);
			break;
		case 8:
			setContentView(R.layout.activity_story8);
			break;
		case 9:
			setContentView(R.layout.activity_story9);
			break;
		case 11:
			setContentView(R.layout.activity_story10);
			break;
		case 12:
			setContentView(R.layout.activity_story11);
			break;
		case 13:
			setContentView(R.layout.activity_story12);
			break;
		case 14:
			setContentView(R.layout.activity_story13);
			break;
		case 15:
			setContentView(R.layout.activity_story24);
			break;
		case 17:
			setContentView(R.layout.activity_story22);
			break;
		case 18:
			setContentView(R.layout.activity_story23);
			break;
		case 19:
			setContentView(R.layout.activity_story14);
			break;
		case 20:
			setContentView(R.layout.activity_story15);
			break;
		case 22:
			setContentView(R.layout.activity_story16);
			break;
		case 23:
			setContentView(R.layout.activity_story17);
			break;
		case 24:
			setContentView(R.layout.activity_story18);
			break;
		case 25:
			setContentView(R.layout.activity_story21);
			break;
		case 27:
			setContentView(R.layout.activity_story19);
			break;
		case 28:
			setContentView(R.layout.activity_story20);
			break;
		// An unmatched number sets no layout, which leaves the content area empty; the rest of
		// onCreate still runs.
		default:
			break;
		}

		// Themes without an action bar make getActionBar return null, so the up arrow is enabled
		// only when a bar exists.
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Starts the font walk at the content frame, so it must follow setContentView. In the
		// default case the frame has no children and nothing changes.
		overrideFonts(this, getWindow().getDecorView().findViewById(android.R.id.content));
		// Runs on every onCreate, including recreation after a configuration change such as
		// rotation, so each recreation also raises the counter.
		checkRate();
	}

	/**
	 * The counter lives in MainApplication, so it adds up across StoryActivity instances for the
	 * life of the process and starts again at 0 in a new process. Nothing here resets it. Opening
	 * stories one to three shows no dialog, and the fourth and each later opening shows it, unless
	 * other code lowers the counter.
	 */
	private void checkRate() {
		app.setCounter(app.getCounter() + 1);
		if (app.getCounter() >= 4) {
			new AlertWrapper(this).showAlertDialog();
		}
	}

	/**
	 * android.R.id.home is the up arrow enabled in onCreate. It closes the story with the same
	 * slide-back pair as onBackPressed, and every other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.right_slide_back, R.anim.left_slide_back);
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// super.onBackPressed normally finishes the activity already. The explicit finish,
		// followed by overridePendingTransition, makes the slide-back animations replace the
		// default exit transition.
		finish();
		overridePendingTransition(R.anim.right_slide_back, R.anim.left_slide_back);
	}
	
	/**
	 * Public, void and taking one View: the signature Android needs for a handler named in a
	 * layout's onClick attribute. Info buttons pass true and zoom buttons pass false, and ids with
	 * no case are ignored. A new image needs a view id, a drawable, a string and a case here.
	 */
	public void buttonClick(View view) {
		switch (view.getId()) {
		case R.id.story1_info:
			showFullscreenImage(R.drawable.history_1_info_1, R.string.story1_info, true);
			break;
		// Each case pairs a drawable with its caption string by story and slot: story1_zoom2 opens
		// story_1_2 with the story1_zoom2 text.
		case R.id.story1_zoom1:
			showFullscreenImage(R.drawable.story_1_1, R.string.story1_zoom1, false);
			break;
		case R.id.story1_zoom2:
			showFullscreenImage(R.drawable.story_1_2, R.string.story1_zoom2, false);
			break;
		case R.id.story1_zoom3:
			showFullscreenImage(R.drawable.story_1_3, R.string.story1_zoom3, false);
			break;
		case R.id.story10_zoom1:
			showFullscreenImage(R.drawable.story_10_1, R.string.story10_zoom1, false);
			break;
		case R.id.story10_zoom2:
			showFullscreenImage(R.drawable.story_10_2, R.string.story10_zoom2, false);
			break;
		case R.id.story10_zoom3:
			showFullscreenImage(R.drawable.story_10_3, R.string.story10_zoom3, false);
			break;
		case R.id.story11_zoom1:
			showFullscreenImage(R.drawable.story_11_1, R.string.story11_zoom1, false);
			break;
		case R.id.story11_zoom2:
			showFullscreenImage(R.drawable.story_11_2, R.string.story11_zoom2, false);
			break;
		case R.id.story11_zoom3:
			showFullscreenImage(R.drawable.story_11_3, R.string.story11_zoom3, false);
			break;
		case R.id.story11_info:
			showFullscreenImage(R.drawable.history_11_info_1, R.string.story11_info, true);
			break;
		case R.id.story12_info1:
			showFullscreenImage(R.drawable.history_12_info_1, R.string.story12_info_1, true);
			break;
		case R.id.story12_zoom1:
			showFullscreenImage(R.drawable.story_12_1, R.string.story12_zoom1, false);
			break;
		case R.id.story12_zoom2:
			showFullscreenImage(R.drawable.story_12_2, R.string.story12_zoom2, false);
			break;
		case R.id.story12_info2:
			showFullscreenImage(R.drawable.history_12_info_2, R.string.story12_info_2, true);
			break;
		case R.id.story12_zoom3:
			showFullscreenImage(R.drawable.story_12_3, R.string.story12_zoom3, false);
			break;
		case R.id.story12_info3:
			showFullscreenImage(R.drawable.history_12_info_3, R.string.story12_info_3, true);
			break;
		case R.id.story13_info:
			showFullscreenImage(R.drawable.history_13_info_1, R.string.story13_info, true);
			break;
		case R.id.story13_zoom1:
			showFullscreenImage(R.drawable.story_13_1, R.string.story13_zoom1, false);
			break;
		case R.id.story13_zoom2:
			showFullscreenImage(R.drawable.story_13_2, R.string.story13_zoom2, false);
			break;
		case R.id.story13_zoom3:
			showFullscreenImage(R.drawable.story_13_3, R.string.story13_zoom3, false);
			break;
		case R.id.story14_info:
			showFullscreenImage(R.drawable.history_14_info_1, R.string.story14_info, true);
			break;
		case R.id.story14_zoom1:
			showFullscreenImage(R.drawable.story_14_1, R.string.story14_zoom1, false);
			break;
		case R.id.story14_zoom2:
			showFullscreenImage(R.drawable.story_14_2, R.string.story14_zoom2, false);
			break;
		case R.id.story14_zoom3:
			showFullscreenImage(R.drawable.story_14_3, R.string.story14_zoom3, false);
			break;
		case R.id.story15_zoom1:
			showFullscreenImage(R.drawable.story_15_1, R.string.story15_zoom1, false);
			break;
		case R.id.story15_zoom2:
			showFullscreenImage(R.drawable.story_15_2, R.string.story15_zoom2, false);
			break;
		case R.id.story15_zoom3:
			showFullscreenImage(R.drawable.story_15_3, R.string.story15_zoom3, false);
			break;
		case R.id.story16_info:
			showFullscreenImage(R.drawable.history_16_info_1, R.string.story16_info, true);
			break;
		case R.id.story16_zoom1:
			showFullscreenImage(R.drawable.story_16_1, R.string.story16_zoom1, false);
			break;
		case R.id.story16_zoom2:
			showFullscreenImage(R.drawable.story_16_2, R.string.story16_zoom2, false);
			break;
		case R.id.story16_zoom3:
			showFullscreenImage(R.drawable.story_16_3, R.string.story16_zoom3, false);
			break;
		case R.id.story17_zoom1:
			showFullscreenImage(R.drawable.story_17_1, R.string.story17_zoom1, false);
			break;
		case R.id.story17_zoom2:
			showFullscreenImage(R.drawable.story_17_2, R.string.story17_zoom2, false);
			break;
		case R.id.story17_zoom3:
			showFullscreenImage(R.drawable.story_17_3, R.string.story17_zoom3, false);
			break;
		case R.id.story18_info:
			showFullscreenImage(R.drawable.history_18_info_1, R.string.story18_info, true);
			break;
		case R.id.story18_zoom1:
			showFullscreenImage(R.drawable.story_18_1, R.string.story18_zoom1, false);
			break;
		case R.id.story18_zoom2:
			showFullscreenImage(R.drawable.story_18_2, R.string.story18_zoom2, false);
			break;
		case R.id.story18_zoom3:
			showFullscreenImage(R.drawable.story_18_3, R.string.story18_zoom3, false);
			break;
		case R.id.story19_zoom1:
			showFullscreenImage(R.drawable.story_19_1, R.string.story19_zoom1, false);
			break;
		case R.id.story19_zoom2:
			showFullscreenImage(R.drawable.story_19_2, R.string.story19_zoom2, false);
			break;
		case R.id.story19_zoom3:
			showFullscreenImage(R.drawable.story_19_3, R.string.story19_zoom3, false);
			break;
		case R.id.story2_info:
			showFullscreenImage(R.drawable.history_2_info_1, R.string.story2_info, true);
			break;
		case R.id.story2_zoom1:
			showFullscreenImage(R.drawable.story_2_1, R.string.story2_zoom1, false);
			break;
		case R.id.story2_zoom2:
			showFullscreenImage(R.drawable.story_2_2, R.string.story2_zoom2, false);
			break;
		case R.id.story2_zoom3:
			showFullscreenImage(R.drawable.story_2_3, R.string.story2_zoom3, false);
			break;
		case R.id.story20_zoom1:
			showFullscreenImage(R.drawable.story_20_1, R.string.story20_zoom1, false);
			break;
		case R.id.story20_zoom2:
			showFullscreenImage(R.drawable.story_20_2, R.string.story20_zoom2, false);
			break;
		case R.id.story20_zoom3:
			showFullscreenImage(R.drawable.story_20_3, R.string.story20_zoom3, false);
			break;
		case R.id.story21_info:
			showFullscreenImage(R.drawable.history_21_info_1, R.string.story21_info, true);
			break;
		case R.id.story21_zoom1:
			showFullscreenImage(R.drawable.story_21_1, R.string.story21_zoom1, false);
			break;
		case R.id.story21_zoom2:
			showFullscreenImage(R.drawable.story_21_2, R.string.story21_zoom2, false);
			break;
		case R.id.story21_zoom3:
			showFullscreenImage(R.drawable.story_21_3, R.string.story21_zoom3, false);
			break;
		case R.id.story22_info:
			showFullscreenImage(R.drawable.history_22_info_1, R.string.story22_info, true);
			break;
		case R.id.story22_zoom1:
			showFullscreenImage(R.drawable.story_22_1, R.string.story22_zoom1, false);
			break;
		case R.id.story22_zoom2:
			showFullscreenImage(R.drawable.story_22_2, R.string.story22_zoom2, false);
			break;
		case R.id.story22_zoom3:
			showFullscreenImage(R.drawable.story_22_3, R.string.story22_zoom3, false);
			break;
		case R.id.story23_info:
			showFullscreenImage(R.drawable.history_23_info_1, R.string.story23_info, true);
			break;
		case R.id.story23_zoom1:
			showFullscreenImage(R.drawable.story_23_1, R.string.story23_zoom1, false);
			break;
		case R.id.story23_zoom2:
			showFullscreenImage(R.drawable.story_23_2, R.string.story23_zoom2, false);
			break;
		case R.id.story23_zoom3:
			showFullscreenImage(R.drawable.story_23_3, R.string.story23_zoom3, false);
			break;
		case R.id.story24_info:
			showFullscreenImage(R.drawable.history_24_info_1, R.string.story24_info, true);
			break;
		case R.id.story24_zoom1:
			showFullscreenImage(R.drawable.story_24_1, R.string.story24_zoom1, false);
			break;
		case R.id.story24_zoom2:
			showFullscreenImage(R.drawable.story_24_2, R.string.story24_zoom2, false);
			break;
		case R.id.story24_zoom3:
			showFullscreenImage(R.drawable.story_24_3, R.string.story24_zoom3, false);
			break;
		// Stories 3 and 4 use info drawables without the _1 suffix that the other stories have.
		case R.id.story3_info:
			showFullscreenImage(R.drawable.history_3_info, R.string.story3_info, true);
			break;
		case R.id.story3_zoom1:
			showFullscreenImage(R.drawable.story_3_1, R.string.story3_zoom1, false);
			break;
		case R.id.story3_zoom2:
			showFullscreenImage(R.drawable.story_3_2, R.string.story3_zoom2, false);
			break;
		case R.id.story3_zoom3:
			showFullscreenImage(R.drawable.story_3_3, R.string.story3_zoom3, false);
			break;
		case R.id.story4_info:
			showFullscreenImage(R.drawable.history_4_info, R.string.story4_info, true);
			break;
		case R.id.story4_zoom1:
			showFullscreenImage(R.drawable.story_4_1, R.string.story4_zoom1, false);
			break;
		case R.id.story4_zoom2:
			showFullscreenImage(R.drawable.story_4_2, R.string.story4_zoom2, false);
			break;
		case R.id.story4_zoom3:
			showFullscreenImage(R.drawable.story_4_3, R.string.story4_zoom3, false);
			break;
		case R.id.story5_info:
			showFullscreenImage(R.drawable.history_5_info_1, R.string.story5_info, true);
			break;
		case R.id.story5_zoom1:
			showFullscreenImage(R.drawable.story_5_1, R.string.story5_zoom1, false);
			break;
		case R.id.story5_zoom2:
			showFullscreenImage(R.drawable.story_5_2, R.string.story5_zoom2, false);
			break;
		case R.id.story5_zoom3:
			showFullscreenImage(R.drawable.story_5_3, R.string.story5_zoom3, false);
			break;
		case R.id.story6_info:
			showFullscreenImage(R.drawable.history_6_info_1, R.string.story6_info, true);
			break;
		case R.id.story6_zoom1:
			showFullscreenImage(R.drawable.story_6_1, R.string.story6_zoom1, false);
			break;
		case R.id.story6_zoom2:
			showFullscreenImage(R.drawable.story_6_2, R.string.story6_zoom2, false);
			break;
		case R.id.story6_zoom3:
			showFullscreenImage(R.drawable.story_6_3, R.string.story6_zoom3, false);
			break;
		// Stories 7 and 12 have more than one info button, each with its own drawable and text.
		case R.id.story7_info_1:
			showFullscreenImage(R.drawable.history_7_info_1, R.string.story7_info1, true);
			break;
		case R.id.story7_zoom1:
			showFullscreenImage(R.drawable.story_7_1, R.string.story7_zoom1, false);
			break;
		case R.id.story7_info_2:
			showFullscreenImage(R.drawable.history_7_info_2, R.string.story7_info2, true);
			break;
		case R.id.story7_zoom2:
			showFullscreenImage(R.drawable.story_7_2, R.string.story7_zoom2, false);
			break;
		case R.id.story7_zoom3:
			showFullscreenImage(R.drawable.story_7_3, R.string.story7_zoom3, false);
			break;
		case R.id.story8_zoom1:
			showFullscreenImage(R.drawable.story_8_1, R.string.story8_zoom1, false);
			break;
		case R.id.story8_zoom2:
			showFullscreenImage(R.drawable.story_8_2, R.string.story8_zoom2, false);
			break;
		case R.id.story8_zoom3:
			showFullscreenImage(R.drawable.story_8_3, R.string.story8_zoom3, false);
			break;
		case R.id.story8_info:
			showFullscreenImage(R.drawable.history_8_info_1, R.string.story8_info, true);
			break;
		case R.id.story9_zoom1:
			showFullscreenImage(R.drawable.story_9_1, R.string.story9_zoom1, false);
			break;
		case R.id.story9_zoom2:
			showFullscreenImage(R.drawable.story_9_2, R.string.story9_zoom2, false);
			break;
		case R.id.story9_zoom3:
			showFullscreenImage(R.drawable.story_9_3, R.string.story9_zoom3, false);
			break;
		case R.id.story9_info:
			showFullscreenImage(R.drawable.history_9_info_1, R.string.story9_info, true);
			break;
		// Clicks from views not listed above do nothing.
		default:
			break;
		}
	}

	/**
	 * Sends resource ids rather than loaded images or text, so the receiving activity must resolve
	 * them and read them under these same three keys.
	 */
	private void showFullscreenImage(int image, int text, boolean isInfo) {
		// Creating an Intent
		Intent imageIntent = new Intent(this, ImageFullscreenActivity.class);
		imageIntent.putExtra("img", image);
		imageIntent.putExtra("text", text);
		imageIntent.putExtra("isInfo", isInfo);
		// Starting fullscreen image Activity
		startActivity(imageIntent);

		// Called right after startActivity so the up and down slides replace the default opening
		// transition.
		overridePendingTransition(R.anim.up_slide, R.anim.down_slide);
	}

	/**
	 * Recurses depth first through the view tree. A ViewGroup has each child visited, and a
	 * TextView, including subclasses such as Button, gets the typeface from assets/fonts/font.ttf;
	 * other views are left alone. A new Typeface is loaded for each TextView. The catch belongs to
	 * each call, so an exception such as a missing asset stops only the view that threw, and the
	 * loop goes on with its siblings, which keep their default font if they fail too.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {

				((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf"));
			}
		} catch (Exception e) {
		}
	}

}
