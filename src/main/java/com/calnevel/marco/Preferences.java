package com.calnevel.marco;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Language screen. Its one list stores the choice in the default shared preferences under
 * "Languages", as "1" (English) to "6" (Portuguese), the codes every other screen reads when it
 * is created.
 */
public class Preferences extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
