/*
 * An immutable row model. StartApp reaches a header's year through the list adapter's getItem and
 * getTitle.
 */
package com.sylelia.storyofwar;

/**
 * One row of the story list: a story with its two header lines, or a year header whose title is
 * the year and whose text is null.
 */
public class Story {
	/**
	 * False marks a header row, which uses only its title.
	 */
	private boolean isStory;
	private String title;
	private String text;

	public Story(boolean isStory, String title, String text) {
		this.isStory = isStory;
		this.title = title;
		this.text = text;
	}

	public boolean isStory() {
		return isStory;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
