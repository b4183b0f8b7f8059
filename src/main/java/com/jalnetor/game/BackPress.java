/*
 * Draws the board's pause dialog and turns a tap on it into flags that MainGameView reads: Resume
 * clears backbuttonpress, and Home also sets ishomepage. The static stop is shared state. Each
 * draw clears it and each handled tap sets it again, so a caller that gates on it ignores touches
 * until the next frame draws the dialog.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The pause dialog of the board: Resume and Home. It takes touches only once it has been drawn
 * (stop false), so the touch-up of the tap on the back button that opened it is not taken.
 */
public class BackPress {
	/**
	 * Static, so every instance shares it; it is true again after any handled tap until the dialog
	 * is next drawn.
	 */
	public static boolean stop = true;
	/**
	 * backtouch tests its x and y against these rectangles unconverted, so callers must pass
	 * camera coordinates.
	 */
	private final Rectangle panel = new Rectangle(90, 280, 300, 240);
	private final Rectangle resume = new Rectangle(150, 410, 180, 56);
	private final Rectangle home = new Rectangle(150, 310, 180, 56);

	public void drawbutton(SpriteBatch batch) {
		batch.draw(Image_store.dialog, panel.x, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Paused", panel.x, 505, panel.width, Align.center, false);
		Image_store.buttondraw(batch, resume, 0, "Resume");
		Image_store.buttondraw(batch, home, 0, "Home");
		stop = false;
	}

	public void backtouch(int x, int y) {
		if (resume.contains(x, y)) {
			MainGameView.backbuttonpress = false;
		} else if (home.contains(x, y)) {
			MainGameView.ishomepage = true;
			MainGameView.backbuttonpress = false;
		} else {
			// A tap off both buttons leaves the flags, stop and the sound untouched.
			return;
		}
		stop = true;
		// Sound true means muted, so the click plays only when it is false; stopping first
		// restarts a click that is already sounding.
		if (!Menu_Screen.Sound) {
			Image_store.clickbutton.stop();
			Image_store.clickbutton.play();
		}
	}
}
