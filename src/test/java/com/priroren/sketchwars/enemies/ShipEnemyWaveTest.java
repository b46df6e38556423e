/*
 * Checks that once the first ship of the createEnemyT4 wave has entered the game and been moved
 * far off, every other ship still gets added to the game.
 */
package com.priroren.sketchwars.enemies;

import static org.junit.Assert.assertEquals;

import com.android.angle.AngleVector;
import com.priroren.sketchwars.GameTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShipEnemyWaveTest extends GameTestBase {

	@Test
	public void aShipLeavingBeforeTheRestAreOutHoldsNoneOfThemBack() {
		play();
		ShipEnemyWave wave = mGame.mObjFactory.createEnemyT4();
		// A copy, so the ship order stays fixed whatever the wave does to its own list.
		List<AbstractEnemy> ships = new ArrayList<AbstractEnemy>(wave.mEnemies);
		for (int i = 0; i < 100 && !mGame.mChilds.contains(ships.get(0)); i++)
			run(16);
		ships.get(0).mPosition = new AngleVector(-500, -500);
		run(16);
		Set<AbstractEnemy> released = new HashSet<AbstractEnemy>();
		for (int i = 0; i < 125; i++) {
			runApart(16, null);
			// Ships are recorded whenever seen, so one that has left again still counts.
			for (AbstractEnemy ship : ships.subList(1, ships.size()))
				if (mGame.mChilds.contains(ship))
					released.add(ship);
		}
		assertEquals(ships.size() - 1, released.size());
	}
}
