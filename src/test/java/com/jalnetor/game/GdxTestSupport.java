/*
 * Builds a headless libGDX game for the tests and drives its screens as a player would. game()
 * starts one HeadlessApplication per JVM and swaps in fresh GL, graphics and input mocks. It also
 * loads the real assets once, clears static menu and pause flags and hands back a game with a mock
 * batch. tap, drag and startLevel then feed touches to whichever InputProcessor a screen last
 * registered, while frames and until advance a screen in fixed 1/60 s steps. game() must run
 * before any input helper, since processor is null until a screen registers.
 */
package com.jalnetor.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.nio.IntBuffer;

/**
 * Runs the game's screens under the headless backend: GL and graphics are mocks (480x800), the
 * input mock keeps the processor a screen sets, and the real assets load through Image_store.
 */
class GdxTestSupport {
	/**
	 * Set by the input mock each time a screen calls setInputProcessor, so it always holds the
	 * most recently registered screen's processor.
	 */
	static InputProcessor processor;
	/**
	 * One Share mock for the whole run; tests clear its recorded calls themselves before
	 * verifying.
	 */
	static final Share share = mock(Share.class);

	static HeadlessApplicationConfiguration config(int updatesPerSecond) {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative value makes the headless loop never call render, so game() tests render by
		// hand. StartTest passes 60 to get a real loop.
		config.updatesPerSecond = updatesPerSecond;
		config.preferencesDirectory = ".jalnetor-test-prefs/";
		return config;
	}

	/**
	 * A GL mock on which shaders compile and link, so a real SpriteBatch can be made.
	 */
	static GL20 gl() {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// ShaderProgram reads compile and link status from the IntBuffer passed as third argument,
		// and writing 1 at index 0 reports success. Every other call on the mock returns zero or
		// does nothing.
		doAnswer(inv -> ((IntBuffer) inv.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(inv -> ((IntBuffer) inv.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		return gl;
	}

	/**
	 * A game whose screens draw into a mock batch, with the assets loaded and fresh mocks.
	 */
	static JalneTorGame game() {
		// Only the first call creates the application, which sets Gdx.app. Later calls reuse it
		// and only refresh the mocks below.
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {
			}, config(-1));
		}
		// Set after the application is created, because its constructor installs its own graphics
		// and input, which these mocks must replace.
		Gdx.gl = Gdx.gl20 = gl();
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		// Records the processor instead of installing it, so the helpers below can call it
		// directly.
		doAnswer(inv -> processor = inv.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
		// Assets load once per JVM; a null bgmusic means they never loaded. finishLoading blocks
		// until the manager is done, before getAll runs.
		if (Image_store.bgmusic == null) {
			AssetManager manager = new AssetManager();
			new Image_store(manager);
			Image_store.loadAll();
			manager.finishLoading();
			Image_store.getAll();
		}
		// These statics survive from earlier tests and screens, so each new game starts with them
		// cleared.
		Menu_Screen.Music = Menu_Screen.Sound = false;
		Menu_Screen.settingscreen = Menu_Screen.exitscreen = false;
		MainGameView.ishomepage = MainGameView.backbuttonpress = MainGameView.isPlayingMode = false;
		JalneTorGame game = new JalneTorGame(share);
		game.batch = mock(SpriteBatch.class);
		return game;
	}

	static void frames(Screen screen, int n) {
		for (int i = 0; i < n; i++) {
			screen.render(1 / 60f);
		}
	}

	/**
	 * A tap at (x, y) of the 480x800 camera space (y up).
	 */
	static void tap(int x, int y) {
		// The processor takes y down from the top, so camera y 278 is sent as 800 - 278 = 522.
		processor.touchDown(x, 800 - y, 0, 0);
		processor.touchUp(x, 800 - y, 0, 0);
	}

	/**
	 * A drag through the board cells {row, col}, in order.
	 */
	static void drag(int[]... cells) {
		// touchDown on the first cell, touchDragged through every cell including the first, then
		// touchUp on the last.
		processor.touchDown(cellx(cells[0][1]), 800 - celly(cells[0][0]), 0, 0);
		for (int[] cell : cells) {
			processor.touchDragged(cellx(cell[1]), 800 - celly(cell[0]), 0);
		}
		int[] last = cells[cells.length - 1];
		processor.touchUp(cellx(last[1]), 800 - celly(last[0]), 0, 0);
	}

	static int cellx(int col) {
		// Cells are 68 px wide and this gives the centre: column 2 gives 2 * 68 + 34 = 170.
		return 68 * col + 34;
	}

	static int celly(int row) {
		// Row 13 is the lowest, with the board starting at y 160: row 9 gives (13 - 9) * 68 + 160
		// + 34 = 466.
		return (13 - row) * 68 + 160 + 34;
	}

	/**
	 * Opens a level from the level select as a player does, closes its opening message and lets
	 * the board slide in.
	 */
	static MainGameView startLevel(JalneTorGame game, int level) {
		// At maxlevel every level button is unlocked, so any level can be opened.
		JalneTorGame.levelnumber = JalneTorGame.maxlevel;
		game.setScreen(new Levelnumber(game));
		int index = level - 1;
		// Seven buttons per row, 68 wide and 70 tall from y 770 down. Level 10 (index 9) is at x =
		// 2 * 68 + 34 = 170, y = 770 - 70 - 35 = 665.
		tap(index % 7 * 68 + 34, 770 - index / 7 * 70 - 35);
		MainGameView view = (MainGameView) game.getScreen();
		frames(view, 1);
		tap(240, 400);
		frames(view, 30);
		return view;
	}

	/**
	 * Renders until the condition holds, at most max frames; false if it never did.
	 */
	static boolean until(Screen screen, int max, java.util.function.BooleanSupplier condition) {
		// The condition is checked before each frame, so one already true renders nothing. The
		// last check also covers the frame rendered at i = max - 1.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			screen.render(1 / 60f);
		}
		return condition.getAsBoolean();
	}
}
