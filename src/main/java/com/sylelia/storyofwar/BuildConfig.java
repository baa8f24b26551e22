package com.sylelia.storyofwar;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
