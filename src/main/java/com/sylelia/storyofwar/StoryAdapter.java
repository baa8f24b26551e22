/*
 * Turns a list of Story items into list rows: story items show their title and text in the asset
 * font, while other items show only a year image and hide the text box and divider. Tapping a row
 * whose position is not one of six fixed indexes opens StoryActivity with that position as the
 * "story" extra and a slide transition. getCount, getItem and getItemId all read the list given to
 * the constructor, so the position sent to the activity is an index into that list.
 */
package com.sylelia.storyofwar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public class StoryAdapter extends ArrayAdapter
{
	private Activity activity;
	private Typeface font;
	private LinkedList<Story> values;
	
	public StoryAdapter(Activity activity, LinkedList<Story> values)
	{
		super(activity, 0, values);
		this.activity = activity;
		// The font is loaded once here and shared by every row built in getView.
		this.font = Typeface.createFromAsset(activity.getAssets(), "fonts/font.ttf"); //Font
		this.values = values;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// The position indexes the constructor's list directly, the same index getItemId returns.
		final Story story = values.get(position);
	
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A fresh row is inflated on every call rather than reusing convertView, so each row
		// starts from the layout's defaults.
		View rowView = inflater.inflate(R.layout.story_row, parent, false);
		
		LinearLayout box = rowView.findViewById(R.id.box);
		
		final TextView title = box.findViewById(R.id.story_title);
		final TextView text = box.findViewById(R.id.story_text);
		
		//Set font
		title.setTypeface(font);
		text.setTypeface(font);
		
		if(story.isStory())
		{
			//Set text
			title.setText(story.getTitle());
			text.setText(story.getText());
		}
		else
		{
			ImageView year_img = rowView.findViewById(R.id.year_img); 
			View line = rowView.findViewById(R.id.line_divider);
			
			year_img.setVisibility(View.VISIBLE);
			// The title is checked against each year in turn; a title outside 1941 to 1946 keeps
			// whatever image the layout sets.
			if(story.getTitle().equals("1941")) year_img.setImageResource(R.drawable.circle_1941); 
			if(story.getTitle().equals("1942"))year_img.setImageResource(R.drawable.circle_1942);
			if(story.getTitle().equals("1943"))year_img.setImageResource(R.drawable.circle_1943);
			if(story.getTitle().equals("1944"))year_img.setImageResource(R.drawable.circle_1944);
			if(story.getTitle().equals("1945"))year_img.setImageResource(R.drawable.circle_1945);
			if(story.getTitle().equals("1946"))year_img.setImageResource(R.drawable.circle_1946);
			
			box.setVisibility(View.GONE);
			
			// The null check lets this work with a row layout that has no line_divider view.
			if(line != null) line.setVisibility(View.GONE);
		}
		
		
		rowView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Clicks on positions 0, 10, 16, 21, 26 and 29 do nothing; any other position,
				// such as 5, starts StoryActivity with the extra "story" = 5.
				if(position != 0 && position != 10 && position != 16 && position != 21 && position != 26 && position != 29)
				{
					Intent storyIntent = new Intent(activity, StoryActivity.class);
					storyIntent.putExtra("story", position);
					activity.startActivity(storyIntent);
					
					activity.overridePendingTransition(R.anim.right_slide, R.anim.left_slide);
				}
			}
		});
		
		
		return rowView;
	}

	public int getCount() 
	{
		return this.values.size();
	}
	
	public Object getItem(int position) 
	{
		return this.values.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	private void overrideFonts(final Context context, final View v) 
	{
	    try 
	    {
	        // Walks the view tree depth first and sets the asset font on each TextView leaf,
	        // loading the font again for each one.
	        if (v instanceof ViewGroup) 
	        {
	            ViewGroup vg = (ViewGroup) v;
	            
	            for (int i = 0; i < vg.getChildCount(); i++) 
	            {
	                View child = vg.getChildAt(i);
	           
	                overrideFonts(context, child);
	            }
	        } 
	        else if (v instanceof TextView ) 
	        {
	        	((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf"));
	        }
	    } 
	    catch (Exception e) 
	    {
	    }
	}
	
	private int getScreenWidth()
	{
        DisplayMetrics dm = new DisplayMetrics();
        
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        int deviceHeight = dm.heightPixels;
        int deviceWidth; 
        
        // Returns the longer screen side: with 1080x1920 metrics, height 1920 exceeds width, so
        // 1920 is returned in either orientation.
        if(deviceHeight > dm.widthPixels)
        {
        	deviceWidth = deviceHeight;
        }
        else
        {
        	deviceWidth = dm.widthPixels;
        }
        
        return deviceWidth;
	}
}
