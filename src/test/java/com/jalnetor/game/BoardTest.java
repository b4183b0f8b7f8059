/*
 * Runs whole levels through GdxTestSupport. Each test starts a level, edits the static board
 * matrices directly, feeds taps or drags in board cells and advances frames, then checks the
 * statics. A drag spends its move at once, while burst counts, flyers and block changes appear
 * only after a frame. The order of drag, frames and asserts therefore matters.
 */
package com.jalnetor.game;

import static com.jalnetor.game.GdxTestSupport.drag;
import static com.jalnetor.game.GdxTestSupport.frames;
import static com.jalnetor.game.GdxTestSupport.startLevel;
import static com.jalnetor.game.GdxTestSupport.tap;
import static com.jalnetor.game.GdxTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;

import org.junit.Before;
import org.junit.Test;

public class BoardTest {
	private JalneTorGame game;

	@Before
	public void setUp() {
		// A fresh game for each test; each test sets up the static board state it needs.
		game = GdxTestSupport.game();
	}

	@Test
	public void aLevelOpensWithItsMessageAndATapSlidesTheBoardIn() {
		// Raises the open-level limit so the tapped cell is not refused as locked.
		JalneTorGame.levelnumber = 75;
		game.setScreen(new Levelnumber(game));
		tap(34, 735);
		Screen view = game.getScreen();
		frames(view, 1);
		assertTrue(MainGameView.targetmessagedialogbox);
		// The board has not begun to slide while the message is up.
		assertEquals(0, MainGameView.xincrease);
		tap(240, 400);
		assertFalse(MainGameView.targetmessagedialogbox);
		// Once the message closes the board slides in, and 30 frames must bring xincrease to the
		// full 480.
		frames(view, 30);
		assertEquals(480, MainGameView.xincrease);
	}

	@Test
	public void aChainOfThreeSpendsAMoveAndCountsItsRequiredColour() {
		MainGameView view = startLevel(game, 1);
		for (int c = 0; c < 3; c++) {
			// Three cells of colour 1 in row 9; the asserts below count them toward level 1's
			// required colour.
			MainGameView.Gamematrix[9][c] = 1;
		}
		drag(new int[]{9, 0}, new int[]{9, 1}, new int[]{9, 2});
		// Spent by the drag itself, before any frame runs: 10 at the start, 9 after.
		assertEquals(9, MainGameView.leftmoves);
		frames(view, 1);
		assertEquals(3, MainGameView.totaltargetcount[1]);
		// One flyer per burst ball; 120 frames let every 30-frame flight land and leave objList.
		assertEquals(3, MainGameView.objList.size());
		frames(view, 120);
		assertTrue(MainGameView.objList.isEmpty());
		// Row 9 is refilled after the burst, so no cell there is left empty (99).
		for (int c = 0; c < 7; c++) {
			assertTrue(MainGameView.Gamematrix[9][c] != 99);
		}
	}

	@Test
	public void aChainOfTwoSpendsNothing() {
		MainGameView view = startLevel(game, 1);
		MainGameView.Gamematrix[9][0] = 1;
		MainGameView.Gamematrix[9][1] = 1;
		drag(new int[]{9, 0}, new int[]{9, 1});
		frames(view, 1);
		// Two cells fall short of the chain minimum, so the moves and the cells stay as they were.
		assertEquals(10, MainGameView.leftmoves);
		assertEquals(1, MainGameView.Gamematrix[9][0]);
	}

	@Test
	public void aMetTargetShowsItsTickOnce() {
		MainGameView view = startLevel(game, 1);
		// Pushes the colour-1 count high enough that the header reports 0 left and launches the
		// tick.
		MainGameView.ball1count = MainGameView.totaltargetcount[1] = 12;
		frames(view, 40);
		// 40 frames of header drawing still give one tick, because the slot counter blocks
		// repeats.
		assertEquals(1, MainGameView.completetiksignList.size());
	}

	@Test
	public void aChainOfFiveLeavesALinePowerThatClearsItsRow() {
		MainGameView view = startLevel(game, 1);
		for (int c = 0; c < 5; c++) {
			MainGameView.Gamematrix[9][c] = 2;
		}
		drag(new int[]{9, 0}, new int[]{9, 1}, new int[]{9, 2}, new int[]{9, 3}, new int[]{9, 4});
		// Waits up to 300 frames for the last cell of the five-chain to hold a value whose tens
		// part is 64.
		assertTrue(until(view, 300, () -> MainGameView.Gamematrix[9][4] / 10 == 64));
		// 643 keeps that power but with colour 3 (643 mod 10), so it chains with the two 3s beside
		// it.
		MainGameView.Gamematrix[9][4] = 643;
		MainGameView.Gamematrix[9][5] = 3;
		MainGameView.Gamematrix[9][6] = 3;
		drag(new int[]{9, 4}, new int[]{9, 5}, new int[]{9, 6});
		frames(view, 1);
		// Bursting the power starts a beam in hblist and empties all seven cells of row 9 in the
		// same frame.
		assertFalse(MainGameView.hblist.isEmpty());
		for (int c = 0; c < 7; c++) {
			assertEquals(99, MainGameView.Gamematrix[9][c]);
		}
		// The beam lasts 20 frames, so after 30 it has dropped itself from hblist.
		frames(view, 30);
		assertTrue(MainGameView.hblist.isEmpty());
	}

	@Test
	public void aBurstBesideIceCracksIt() {
		MainGameView view = startLevel(game, 15);
		// Level 15 starts with block 6 at (9,1), beside the dragged column 2.
		assertEquals(6, MainGameView.Matrixtemp[9][1]);
		drag(new int[]{9, 2}, new int[]{10, 2}, new int[]{11, 2}, new int[]{12, 2});
		frames(view, 1);
		// Both (9,1) and (11,1) read 5 after one frame.
		assertEquals(5, MainGameView.Matrixtemp[9][1]);
		assertEquals(5, MainGameView.Matrixtemp[11][1]);
	}

	@Test
	public void blocksStepDownTheirLadderAndCountTowardTheirTargets() {
		MainGameView view = startLevel(game, 15);
		MainGameView.Gamematrix[8][2] = 2;
		MainGameView.Gamematrix[8][3] = 2;
		// 622 is colour 2 by its last digit, so it joins the two plain 2s in the chain.
		MainGameView.Gamematrix[8][4] = 622;
		MainGameView.Matrixtemp[7][2] = 5;
		MainGameView.Matrixtemp[7][3] = 4;
		MainGameView.Matrixtemp[7][4] = 8;
		// The cells above the chain are emptied (99), so only the Matrixtemp blocks sit there.
		MainGameView.Gamematrix[7][2] = MainGameView.Gamematrix[7][3] = MainGameView.Gamematrix[7][4] = 99;
		drag(new int[]{8, 2}, new int[]{8, 3}, new int[]{8, 4});
		frames(view, 1);
		// After the burst each block has stepped once: 5 to 4, 4 to 0 and 8 to 9.
		assertEquals(4, MainGameView.Matrixtemp[7][2]);
		assertEquals(0, MainGameView.Matrixtemp[7][3]);
		assertEquals(9, MainGameView.Matrixtemp[7][4]);
		// Each step counts one toward a target: types 8, 6 and 7 each gain 1.
		assertEquals(1, MainGameView.totaltargetcount[8]);
		assertEquals(1, MainGameView.totaltargetcount[6]);
		assertEquals(1, MainGameView.totaltargetcount[7]);
	}

	/**
	 * Fills the visible board with colours 1 to 4 that no two 8-neighbours share.
	 */
	private void noChainBoard() {
		for (int i = MainGameView.uperrow; i < MainGameView.row_count; i++) {
			for (int j = 0; j < MainGameView.col_count; j++) {
				// Cells marked 98 in Matrixmain keep their value.
				if (MainGameView.Matrixmain[i][j] != 98) {
					// Rows alternate the patterns 1234 and 3412, so no cell matches any of its
					// eight neighbours: (0,0) is 1, (0,1) 2, (1,0) 3, (1,1) 4.
					MainGameView.Gamematrix[i][j] = (i % 2 * 2 + j) % 4 + 1;
				}
			}
		}
	}

	@Test
	public void anIdleBoardFindsAHint() {
		MainGameView view = startLevel(game, 5);
		noChainBoard();
		// (9,2) touches (10,3) diagonally, so these three cells of colour 5 are the board's only
		// chain.
		MainGameView.Gamematrix[9][1] = MainGameView.Gamematrix[9][2] = MainGameView.Gamematrix[10][3] = 5;
		// The idle board finds the hint by itself within 200 frames.
		assertTrue(until(view, 200, () -> CheakSame.isCrased));
		assertEquals(3, MainGameView.rclist.size());
	}

	@Test
	public void theHintSearchSkipsBlockedCellsAndPairs() {
		startLevel(game, 5);
		noChainBoard();
		MainGameView.Gamematrix[9][1] = MainGameView.Gamematrix[9][2] = MainGameView.Gamematrix[9][3] = 5;
		// A 6 block in the middle cuts the row, leaving (9,1) with no same-coloured neighbour, so
		// the chain is one cell and rclist is cleared.
		MainGameView.Matrixtemp[9][2] = 6;
		new CheakSame().cheakChain(9, 1, 5);
		assertFalse(CheakSame.isCrased);
		assertTrue(MainGameView.rclist.isEmpty());
	}

	@Test
	public void aBoardWithoutAChainIsReshuffledAndKeepsItsBalls() {
		MainGameView view = startLevel(game, 5);
		noChainBoard();
		int[] before = colours();
		// With no chain on the board it reshuffles: movers appear in objVectorlist and must all
		// finish within 300 more frames.
		assertTrue(until(view, 200, () -> !MainGameView.objVectorlist.isEmpty()));
		assertTrue(until(view, 300, () -> MainGameView.objVectorlist.isEmpty()));
		frames(view, 20);
		// Each value occurs as often after the reshuffle as before; comparing as strings gives a
		// readable failure.
		assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(colours()));
	}

	/**
	 * How many visible cells hold each value 0 to 99.
	 */
	private int[] colours() {
		int[] count = new int[100];
		for (int i = MainGameView.uperrow; i < MainGameView.row_count; i++) {
			for (int j = 0; j < MainGameView.col_count; j++) {
				// mod 100 keeps the index within 0 to 99; values of 100 or more share a slot with
				// their last two digits.
				count[MainGameView.Gamematrix[i][j] % 100]++;
			}
		}
		return count;
	}
}
