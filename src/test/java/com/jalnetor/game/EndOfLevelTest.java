/*
 * Drives the end of a level through the real screens under the headless harness. The scenarios
 * are: a level won with moves to spare, whose leftover moves become bonus bombs before the
 * complete dialog; progress saved and reloaded; a replay that must not lower the stored result; a
 * failed level retried; and the pause menu. Each test sets MainGameView's static fields to force a
 * board state, renders frames and taps dialog buttons at camera coordinates. Those statics and the
 * saved preferences outlive a test, so setUp resets them first.
 */
package com.jalnetor.game;

import static com.jalnetor.game.GdxTestSupport.drag;
import static com.jalnetor.game.GdxTestSupport.frames;
import static com.jalnetor.game.GdxTestSupport.processor;
import static com.jalnetor.game.GdxTestSupport.startLevel;
import static com.jalnetor.game.GdxTestSupport.tap;
import static com.jalnetor.game.GdxTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;

import org.junit.Before;
import org.junit.Test;

public class EndOfLevelTest {
	private JalneTorGame game;

	@Before
	public void setUp() {
		game = GdxTestSupport.game();
		// The game keeps its progress in these preferences (a later test reads GameLevel from
		// them). Clearing and flushing them, and zeroing starstore, keeps one test's saved level
		// or stars from leaking into the next.
		Preferences prefs = Gdx.app.getPreferences("JalneTorGame");
		prefs.clear();
		prefs.flush();
		java.util.Arrays.fill(JalneTorGame.starstore, 0);
	}

	/**
	 * Plays level 1 with its targets met and moves left, up to the complete dialog in place.
	 */
	private MainGameView complete() {
		MainGameView view = bonusbombs();
		// Renders at most 5000 frames until the complete flag is set and Levelcompleted.stop is
		// false, and only then returns the view for button taps.
		assertTrue(until(view, 5000, () -> MainGameView.mlevelcomplete && !Levelcompleted.stop));
		return view;
	}

	/**
	 * Plays level 1 with its targets met and moves left, up to the bonus bombs on the board.
	 */
	private MainGameView bonusbombs() {
		MainGameView view = startLevel(game, 1);
		// startLevel raised levelnumber to maxlevel to open the level. Putting it back to 1 lets
		// the save test see that completing level 1 unlocks exactly level 2.
		JalneTorGame.levelnumber = 1;
		// Setting each ball count equal to its target meets both targets at once, so the level is
		// won with all its moves still left.
		MainGameView.ball1count = MainGameView.totaltargetcount[1] = 15;
		MainGameView.ball2count = MainGameView.totaltargetcount[2] = 15;
		assertTrue(until(view, 3000, () -> MainGameView.bombanimation));
		return view;
	}

	/**
	 * Counts the cells whose value divided by ten is 67, the code this helper treats as a bomb,
	 * over rows uperrow up to row_count and every column.
	 */
	private int bombs() {
		int n = 0;
		for (int i = MainGameView.uperrow; i < MainGameView.row_count; i++) {
			for (int j = 0; j < MainGameView.col_count; j++) {
				n += MainGameView.Gamematrix[i][j] / 10 == 67 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void metTargetsRunTheBonusBombsThenTheCompleteDialogWhoseNextOpensTheNextLevel() {
		MainGameView view = bonusbombs();
		assertEquals(0, MainGameView.leftmoves);
		// the first bomb has gone off; the next waits until its burst and falls are over
		int placed = bombs();
		// At least two bombs must be on the board for the unchanged count after ten frames to show
		// that the next bomb is waiting.
		assertTrue(placed > 1);
		frames(view, 10);
		assertEquals(placed, bombs());
		assertTrue(until(view, 5000, () -> MainGameView.mlevelcomplete && !Levelcompleted.stop));
		assertEquals(3, MainGameView.countStar);
		assertEquals(150, MainGameView.score);
		// The button at (150, 278), which the test name calls next.
		tap(150, 278);
		frames(view, 2);
		assertEquals(2, MainGameView.levelno);
		assertFalse(MainGameView.mlevelcomplete);
		assertEquals(15, MainGameView.leftmoves);
		assertTrue(MainGameView.targetmessagedialogbox);
	}

	@Test
	public void completedLevelIsSavedAndUnlockedAfterARestart() {
		MainGameView view = complete();
		tap(330, 278);
		frames(view, 1);
		assertTrue(game.getScreen() instanceof Menu_Screen);
		// Overwriting the in-memory progress before getState proves that level 2 and its 3 stars
		// come back from the saved preferences, not from fields left set by play.
		JalneTorGame.levelnumber = 1;
		java.util.Arrays.fill(JalneTorGame.starstore, 0);
		JalneTorGame.getState();
		assertEquals(2, JalneTorGame.levelnumber);
		assertEquals(3, JalneTorGame.starstore[0]);
		game.setScreen(new Levelnumber(game));
		// Index 1 in startLevel's grid formula: x = 1 * 68 + 34 = 102, y = 770 - 35 = 735. The
		// button opens only because getState unlocked level 2.
		tap(34 + 68, 735);
		assertTrue(game.getScreen() instanceof MainGameView);
		assertEquals(2, MainGameView.levelno);
	}

	@Test
	public void replayingALevelKeepsTheBetterResult() {
		JalneTorGame.levelnumber = 5;
		JalneTorGame.starstore[1] = 3;
		MainGameView.levelno = 2;
		MainGameView.countStar = 1;
		Levelcompleted.up = false;
		// Drawing the dialog once with the mock batch runs its save step. Replaying level 2 with 1
		// star, against a stored 3 and an unlocked level 5, must leave both values unchanged in
		// memory and in the saved GameLevel.
		new Levelcompleted().completedialog(game.batch);
		assertEquals(5, JalneTorGame.levelnumber);
		assertEquals(3, JalneTorGame.starstore[1]);
		assertEquals(5, Gdx.app.getPreferences("JalneTorGame").getInteger("GameLevel"));
	}

	@Test
	public void runningOutOfMovesFailsTheLevelAndRetryRestartsIt() {
		MainGameView view = startLevel(game, 1);
		// With one move left, three cells set to the same value 3 in row 9 give the drag a chain
		// to spend that last move on while the targets stay unmet.
		MainGameView.leftmoves = 1;
		for (int c = 0; c < 3; c++) {
			MainGameView.Gamematrix[9][c] = 3;
		}
		drag(new int[]{9, 0}, new int[]{9, 1}, new int[]{9, 2});
		assertTrue(until(view, 500, () -> MainGameView.mlevelfailed && !LevelFailed.stop));
		tap(150, 318);
		frames(view, 1);
		assertFalse(MainGameView.mlevelfailed);
		// Retry restores level 1's starting 10 moves.
		assertEquals(10, MainGameView.leftmoves);
		assertEquals(1, MainGameView.levelno);
	}

	@Test
	public void theBackButtonPausesResumeClosesAndHomeOpensTheMenu() {
		MainGameView view = startLevel(game, 1);
		// The on-screen back button near the top right sets the pause flag at once, before any
		// frame is rendered.
		tap(440, 760);
		assertTrue(MainGameView.backbuttonpress);
		frames(view, 1);
		tap(240, 438);
		assertFalse(MainGameView.backbuttonpress);
		processor.keyDown(Keys.BACKSPACE);
		assertTrue(MainGameView.backbuttonpress);
		frames(view, 1);
		tap(240, 338);
		frames(view, 1);
		assertTrue(game.getScreen() instanceof Menu_Screen);
	}
}
