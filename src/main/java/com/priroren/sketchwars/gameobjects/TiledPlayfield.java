/*
 * Builds one sprite per supplied layout and places them in a grid, row by row. The first tile's
 * width spaces both columns and rows. show adds every tile to the game, and setAlpha applies one
 * alpha to all tiles.
 */
package com.priroren.sketchwars.gameobjects;

import com.android.angle.AngleObject;
import com.android.angle.AngleRotatingSprite;
import com.android.angle.AngleSpriteLayout;
import com.priroren.sketchwars.Game;

import java.util.ArrayList;
import java.util.List;

public class TiledPlayfield extends AngleObject {
	Game mGame;
	
	// playfield layout
	List<AngleSpriteLayout> m_tileLayouts;
	List<AngleRotatingSprite> m_tiles;
	
	int m_tilesX, m_tilesY;
	
	// playfield alpha
	float mAlpha;
	

	public TiledPlayfield(Game game, int x, int y, List<AngleSpriteLayout> tiles) {
		mGame 			= game;
		m_tilesX 		= x;
		m_tilesY 		= y;
		m_tileLayouts 	= tiles;
		
		init();
		// This must follow init, because setAlpha walks m_tiles, which init creates.
		setAlpha(1.0f);
	}
	
	public void setAlpha(float alpha) {
		mAlpha = alpha;

		for (AngleRotatingSprite tile : m_tiles) {
			tile.mAlpha = alpha;
		}		
	}
	
	private void init() {
		m_tiles = new ArrayList<AngleRotatingSprite>();
		
		for (AngleSpriteLayout tileLayout : m_tileLayouts) {
			// A (0,0) pivot makes each grid position below refer to that point of the tile.
			tileLayout.setPivot(0,0);
			AngleRotatingSprite tile = new AngleRotatingSprite(tileLayout);
			m_tiles.add(tile);
		}
		
		// position tiles
		int index = 0;
		// With a width of 64, column 2 of row 1 lands at (128, 64); get(0) needs a non-empty
		// layout list.
		int s = m_tiles.get(0).roLayout.roWidth;
		
		for (int y=0; y < m_tilesY; y++) {
			for (int x=0; x < m_tilesX; x++)  {
				// The index runs row by row, so the layouts must be ordered that way and number at
				// least x times y, or get throws.
				AngleRotatingSprite tile = m_tiles.get(index);
				tile.mPosition.set((x * s), (y * s));
				
				index++;
			}
		}
	}
	
	public void show() {
		// add all tiles
		for (AngleRotatingSprite tile : m_tiles) {
			mGame.addObject(tile);
		}
	}
}
