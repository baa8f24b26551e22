/*
 * Holds state for the whole process that activities share: a UserProfile set in onCreate and an
 * int counter, both lasting only while the application process lives.
 */
package com.sylelia.storyofwar;

import android.app.Application;

public class MainApplication extends Application {
	private UserProfile profile;
	private int counter = 0;
	
	@Override
	public void onCreate() {
		profile = new UserProfile(this);

	}

	public UserProfile getProfile() {
		return profile;
	}

	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}
	
}
