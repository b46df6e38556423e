/*
 * Stand-in for the Scoreloop online highscore service's profile screen: a plain screen saying
 * that the profile is kept by the service.
 */
package com.scoreloop.android.coreui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProfileActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Profile");
		TextView text = new TextView(this);
		text.setText("Your profile is kept by the highscore service.");
		setContentView(text);
	}
}
