package com.priroren.sketchwars;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * Custom dialogpreference class that only contains the constructors.
 * The remaining methods must be implemented in the specialized dialog.
 */
public class MyDialogPreference extends DialogPreference {

	/**
	 * Constructor from parent class.
	 * @param context the contex of the parent activity
	 * @param attrs the attribute set of the preference
	 */
	public MyDialogPreference(Context context, AttributeSet attrs) {
		// Android inflates preferences from XML through this two-argument constructor, so it has
		// to stay.
		super(context, attrs);
	}

	/**
	 * Constructor from parent class.
	 * @param context the contex of the parent activity
	 * @param attrs the attribute set of the preference
	 * @param defStyle the resource id containing the style definition
	 */
	public MyDialogPreference(Context context, AttributeSet attrs,
			int defStyle) {
		// defStyle is passed on unchanged and the parent applies it.
		super(context, attrs, defStyle);
	}

}
