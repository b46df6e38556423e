/*
 * Enum and integer constants for difficulty level and game state.
 */
package com.priroren.sketchwars;

public class Enums {

	public static enum Difficulty {
		EASY,
		MEDIUM,
		HARD,
		SKETCHCORE;

		public static Difficulty convert(int val) {
			// Indexes constants by position, so 0..3 map EASY..SKETCHCORE and any other value
			// throws ArrayIndexOutOfBoundsException.
			return Difficulty.class.getEnumConstants()[val];
		}

		public int convert() {
			return this.ordinal();
		}
	}
	
	/**
	* All possible game states.
	*/
	public class GameStates {
		
		// required global constants
		public static final int RUNNING = 0;
		public static final int PAUSED = 1;
		public static final int GAMEOVER = 2;
		public static final int STARTING = 3;

	};
	
};
