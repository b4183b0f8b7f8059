/*
 * A libGDX Screen that shows every level in a grid of 68x70 cells, seven to a row, hanging below y
 * 770. The constructor installs its own input processor, replacing any earlier one. render lays
 * out the cells and touchUp maps a tap back to a level through levelAt; both use the same
 * constants. A tap on an open level sets MainGameView.levelno and isPlayingMode, then switches to
 * a new MainGameView.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * The level select: levels 1 to maxlevel on one screen, seven to a row, each with its number and
 * its stars. Levels above the saved level are locked. A tap on an open level plays it; back
 * returns to the menu.
 */
public class Levelnumber implements Screen {
	/**
	 * Seven cells of 68 cover 476 of the 480 width; TOP is the y of the grid's upper edge.
	 */
	private static final int COLUMNS = 7, CELLW = 68, CELLH = 70, TOP = 770;
	private JalneTorGame jelly;
	private OrthographicCamera camera;

	public Levelnumber(JalneTorGame jelly) {
		this.jelly = jelly;
		camera = new OrthographicCamera();
		// y points up, with the origin at the bottom left.
		camera.setToOrtho(false, JalneTorGame.ScreenW, JalneTorGame.ScreenH);
		Touch();
	}

	private void Touch() {
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				// window pixels to the 480x800 camera space, y flipped, as Menu_Screen does
				x = x * JalneTorGame.ScreenW / Gdx.graphics.getWidth();
				// Integer math: on a 960x1600 window, a touch at (68, 100) becomes (34, 750).
				y = JalneTorGame.ScreenH - (y * JalneTorGame.ScreenH / Gdx.graphics.getHeight());
				int level = levelAt(x, y);
				// levelAt gives 0 off the grid, and levels above levelnumber are locked, so both
				// are ignored.
				if (level > 0 && level <= JalneTorGame.levelnumber) {
					if (!Menu_Screen.Sound) {
						Image_store.clickbutton.stop();
						Image_store.clickbutton.play();
					}
					MainGameView.levelno = level;
					MainGameView.isPlayingMode = true;
					// A new view every time, built from the statics set just above.
					jelly.setScreen(new MainGameView(jelly));
				}
				// This is the only processor set, so the return value changes nothing.
				return false;
			}

			@Override
			public boolean keyDown(int keycode) {
				// BACKSPACE covers desktop keyboards and BACK the phone back key.
				if (keycode == Keys.BACKSPACE || keycode == Keys.BACK) {
					jelly.setScreen(new Menu_Screen(jelly));
				}
				return false;
			}
		});
	}

	/**
	 * The level whose cell holds (x, y), or 0.
	 */
	private int levelAt(int x, int y) {
		// x from 476 to 479 lies right of the last column, and y at or above TOP lies over the
		// title; both give 0.
		if (x < 0 || x >= COLUMNS * CELLW || y < 0 || y >= TOP) {
			return 0;
		}
		// Rows count down from TOP: (100, 735) gives row (769-735)/70 = 0 and column 100/68 = 1,
		// so level 2; (34, 690) gives row 1, column 0, so level 8.
		int level = (TOP - 1 - y) / CELLH * COLUMNS + x / CELLW + 1;
		// Cells past maxlevel in the last row are empty space.
		return level <= JalneTorGame.maxlevel ? level : 0;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		SpriteBatch batch = jelly.batch;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Image_store.bg, 0, 0);
		Image_store.headerfont27.draw(batch, "Select Level", 0, 796, JalneTorGame.ScreenW, Align.center, false);
		for (int level = 1; level <= JalneTorGame.maxlevel; level++) {
			int x = (level - 1) % COLUMNS * CELLW;
			// Matches levelAt: level 8 lands at x 0, y 770 - 2*70 = 630.
			int y = TOP - ((level - 1) / COLUMNS + 1) * CELLH;
			boolean open = level <= JalneTorGame.levelnumber;
			// Drawn 68 square, so the top 2 pixels of each 70-high cell stay empty.
			batch.draw(open ? Image_store.baseobj : Image_store.staticblock, x, y, CELLW, CELLW);
			Image_store.headerfont27.draw(batch, "" + level, x, y + 58, CELLW, Align.center, false);
			if (open) {
				for (int s = 0; s < 3; s++) {
					// Level 1's stars are at index 0; the first starstore[level-1] of the three
					// 20-wide slots are filled.
					batch.draw(s < JalneTorGame.starstore[level - 1] ? Image_store.starrg : Image_store.starrg1, x + 4 + s * 20, y + 4, 20, 20);
				}
			}
		}
		batch.end();
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * The input processor stays installed after this screen is left, so the next screen must set
	 * its own.
	 */
	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
