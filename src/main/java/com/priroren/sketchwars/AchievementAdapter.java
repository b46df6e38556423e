package com.priroren.sketchwars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Shows each achievement as one row of the given layout, whose root is a CheckedTextView: the
 * title, checked when unlocked.
 */
public class AchievementAdapter extends ArrayAdapter<Achievement> {

	private final int m_layout;

	public AchievementAdapter(Context context, int layout, List<Achievement> achievements) {
		super(context, layout, achievements);
		m_layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(m_layout, parent, false));
		Achievement achievement = getItem(position);
		row.setText(achievement.mTitle);
		row.setChecked(achievement.mUnlocked);
		return row;
	}
}
