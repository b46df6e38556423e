package com.priroren.sketchwars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * The sensor sensitivity dialog: a seek bar over 0 to 6, the sensitivities that
 * Game.onAcceleratorEvent knows. OK keeps the bar's value, Cancel drops it.
 */
public class SeekBarPreference extends MyDialogPreference {

	public static final int MAX_SENSITIVITY = 6;

	private int m_progress;
	private SeekBar m_seekBar;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		m_seekBar = new SeekBar(getContext());
		m_seekBar.setMax(MAX_SENSITIVITY);
		return m_seekBar;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		m_seekBar.setProgress(m_progress);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			m_progress = m_seekBar.getProgress();
		}
	}

	public void setProgress(int progress) {
		m_progress = progress;
	}

	public int getProgress() {
		return m_progress;
	}
}
