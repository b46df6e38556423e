/*
 * Stand-in for the Scoreloop online highscore service, written for SketchWars from its callers.
 * A plain local replacement with no network: submitted scores are kept in memory with their
 * modes, and a submission fails when init was given no game id.
 */
package com.scoreloop.android.coreui;

import android.content.Context;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoreloopManager {
	/** A kept score and the mode it was submitted in. */
	public static class Score implements Comparable<Score> {
		public final int mScore;
		public final int mMode;

		Score(int score, int mode) {
			mScore = score;
			mMode = mode;
		}

		public int compareTo(Score other) {
			return Integer.compare(other.mScore, mScore);
		}
	}

	private static final List<Score> sScores = new ArrayList<Score>();
	private static String sGameId = "";
	private static int sModes = 1;

	public static void init(Context context, String gameId, String gameSecret) {
		sGameId = gameId == null ? "" : gameId;
	}

	public static void setNumberOfModes(int modes) {
		sModes = modes;
	}

	public static void submitScore(int score, int mode, RequestControllerObserver observer) {
		RequestController request = new RequestController();
		if (sGameId.length() == 0) {
			observer.requestControllerDidFail(request, new IllegalStateException("Scoreloop is not initialised"));
			return;
		}
		synchronized (sScores) {
			sScores.add(new Score(score, mode));
		}
		observer.requestControllerDidReceiveResponse(request);
	}

	/** The kept scores, best first. */
	public static List<Score> getScores() {
		synchronized (sScores) {
			List<Score> sorted = new ArrayList<Score>(sScores);
			Collections.sort(sorted);
			return sorted;
		}
	}
}
