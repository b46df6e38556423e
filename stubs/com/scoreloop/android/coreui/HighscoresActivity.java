/*
 * Stand-in for the Scoreloop online highscore service's highscore screen: lists the scores that
 * ScoreloopManager keeps, best first, each with its mode (named from the app's sl_game_modes
 * array where it has one).
 */
package com.scoreloop.android.coreui;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class HighscoresActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Highscores");
		int modesId = getResources().getIdentifier("sl_game_modes", "array", getPackageName());
		String[] modes = modesId == 0 ? new String[0] : getResources().getStringArray(modesId);
		List<String> rows = new ArrayList<String>();
		int rank = 1;
		for (ScoreloopManager.Score score : ScoreloopManager.getScores()) {
			String mode = score.mMode < modes.length ? modes[score.mMode] : "Mode " + score.mMode;
			rows.add(rank++ + ". " + score.mScore + " (" + mode + ")");
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
