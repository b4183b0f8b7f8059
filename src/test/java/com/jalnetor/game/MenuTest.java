/*
 * Checks the main menu's buttons and its Backspace handling by tapping Menu_Screen at camera
 * coordinates and reading its static flags. The shared Share mock verifies the platform calls.
 * Each test gets a fresh game and menu, and the mock's calls are cleared after setScreen so only
 * the calls a test triggers are counted.
 */
package com.jalnetor.game;

import static com.jalnetor.game.GdxTestSupport.frames;
import static com.jalnetor.game.GdxTestSupport.processor;
import static com.jalnetor.game.GdxTestSupport.share;
import static com.jalnetor.game.GdxTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	private JalneTorGame game;
	private Menu_Screen menu;

	@Before
	public void openMenu() {
		game = GdxTestSupport.game();
		menu = new Menu_Screen(game);
		game.setScreen(menu);
		clearInvocations(share);
	}

	@Test
	public void settingsToggleMusicAndSoundAndClose() {
		Music music = Image_store.bgmusic;
		// A mock replaces the music so stop and play can be verified. The finally block restores
		// the real one because Image_store is shared with later tests.
		Image_store.bgmusic = mock(Music.class);
		try {
			tap(348, 138);
			assertTrue(Menu_Screen.settingscreen);
			frames(menu, 1);
			tap(240, 468);
			assertTrue(Menu_Screen.Music);
			// stop being called as Music turns true shows that the flag marks music switched off.
			verify(Image_store.bgmusic).stop();
			tap(240, 468);
			assertFalse(Menu_Screen.Music);
			verify(Image_store.bgmusic).play();
			tap(240, 388);
			assertTrue(Menu_Screen.Sound);
			tap(240, 308);
			assertFalse(Menu_Screen.settingscreen);
		} finally {
			Image_store.bgmusic = music;
		}
	}

	@Test
	public void backspaceClosesSettingsBeforeAskingToExit() {
		tap(348, 138);
		processor.keyDown(Keys.BACKSPACE);
		assertFalse(Menu_Screen.settingscreen);
		assertFalse(Menu_Screen.exitscreen);
	}

	@Test
	public void shareReachesThePlatformShare() {
		tap(148, 138);
		verify(share).share();
	}

	@Test
	public void backspaceShowsAnAdAndTheExitDialogWhichNoCloses() {
		processor.keyDown(Keys.BACKSPACE);
		verify(share).indad();
		assertTrue(Menu_Screen.exitscreen);
		frames(menu, 1);
		// The button at (320, 358) is the exit dialog's no.
		tap(320, 358);
		assertFalse(Menu_Screen.exitscreen);
	}

	@Test
	public void playOpensTheLevelSelectWhereOnlyUnlockedLevelsOpen() {
		JalneTorGame.levelnumber = 3;
		tap(240, 400);
		Levelnumber select = (Levelnumber) game.getScreen();
		frames(select, 1);
		// With levelnumber 3, the fourth button (index 3, x = 238) leaves the select screen in
		// place, while the third one opens level 3.
		tap(34 + 3 * 68, 735);
		assertTrue(game.getScreen() == select);
		tap(34 + 2 * 68, 735);
		assertTrue(game.getScreen() instanceof MainGameView);
		assertEquals(3, MainGameView.levelno);
		frames(game.getScreen(), 1);
		assertTrue(MainGameView.targetmessagedialogbox);
		assertEquals(10, MainGameView.leftmoves);
	}

	@Test
	public void backspaceOnTheLevelSelectReturnsToTheMenu() {
		tap(240, 400);
		processor.keyDown(Keys.BACKSPACE);
		assertTrue(game.getScreen() instanceof Menu_Screen);
	}
}
