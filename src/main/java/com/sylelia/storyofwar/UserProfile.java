/*
 * Keeps a single "has rated" flag in private SharedPreferences, read once in the constructor and
 * cached in a field. setRate updates the cache and writes through with a synchronous commit,
 * returning whether the write succeeded; isRate reads only the cached value.
 */
package com.sylelia.storyofwar;

import android.content.Context;
import android.content.SharedPreferences;

public class UserProfile {

	//Start values that we always use
	private static final String USER_DB_NAME = "userDb_story";
	private static String RATE_LABEL = "rate_story";
	
	private SharedPreferences mUserDb;
	private SharedPreferences.Editor mUserDbEditor;

	private boolean rate;
	
	public UserProfile(MainApplication app)
	{
		mUserDb = app.getApplicationContext().getSharedPreferences(
				USER_DB_NAME, Context.MODE_PRIVATE);

		mUserDbEditor = mUserDb.edit();

		this.rate = mUserDb.getBoolean(RATE_LABEL, false);
	}
	
	public boolean setRate()
	{
		this.rate = true;
		
		mUserDbEditor.putBoolean(RATE_LABEL, true);
		return mUserDbEditor.commit();
	}
	
	public boolean isRate()
	{
		return this.rate;
	}
}
