/*
 * Draws the menu's exit dialog and routes a tap on it. Yes asks libGDX to end the application, and
 * No clears Menu_Screen.exitscreen.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The exit question of the menu: Yes ends the app, No closes the dialog.
 */
public class Dialogexit {
	/**
	 * onTouchEvent tests x and y against these unconverted, so they are camera coordinates.
	 */
	private final Rectangle panel = new Rectangle(60, 300, 360, 220);
	private final Rectangle yes = new Rectangle(90, 330, 140, 56);
	private final Rectangle no = new Rectangle(250, 330, 140, 56);

	public void dialog_Canvas(SpriteBatch batch) {
		batch.draw(Image_store.dialog, panel.x, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Exit the game?", panel.x, 470, panel.width, Align.center, false);
		Image_store.buttondraw(batch, yes, 0, "Yes");
		Image_store.buttondraw(batch, no, 0, "No");
	}

	public void onTouchEvent(int x, int y) {
		// Gdx.app.exit ends the app after the current frame; no click sound plays here, and a tap
		// off both buttons does nothing.
		if (yes.contains(x, y)) {
			Gdx.app.exit();
		} else if (no.contains(x, y)) {
			Menu_Screen.exitscreen = false;
		}
	}
}
