/*
 * Draws the failure dialog sliding in from the left and maps taps to MainGameView flags: Retry
 * sets resetGameLevel and Home sets ishomepage. The slide position and stop are static, so all
 * instances share one slide. A handled tap resets both, so the next failure starts off-screen.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The level failed dialog: it slides in, takes touches once in place (stop false) and offers
 * Retry and Home.
 */
public class LevelFailed {
	public static boolean stop = true;
	/**
	 * Static and shared: the slide offset, 0 up to ScreenW.
	 */
	private static int xincrease;
	private final Rectangle panel = new Rectangle(40, 260, 400, 300);
	private final Rectangle retry = new Rectangle(70, 290, 160, 56);
	private final Rectangle home = new Rectangle(250, 290, 160, 56);

	public void Faildialog(SpriteBatch batch) {
		if (stop) {
			// Moves 20 per frame and is clamped at ScreenW, so a width of 480 takes 24 frames.
			xincrease = Math.min(xincrease + 20, JalneTorGame.ScreenW);
			stop = xincrease < JalneTorGame.ScreenW;
		}
		// dx runs from -460 on the first frame (with width 480) up to 0, where the panel sits at
		// its rectangle.
		float dx = xincrease - JalneTorGame.ScreenW;
		batch.draw(Image_store.dialog, panel.x + dx, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Level Failed", panel.x + dx, 520, panel.width, Align.center, false);
		Image_store.headerfont27.draw(batch, "Out of moves", panel.x + dx, 450, panel.width, Align.center, false);
		Image_store.buttondraw(batch, retry, dx, "Retry");
		Image_store.buttondraw(batch, home, dx, "Home");
	}

	public void onTouchup(int x, int y) {
		// The rectangles are tested without dx, so they match the buttons' final places.
		if (retry.contains(x, y)) {
			MainGameView.resetGameLevel = true;
		} else if (home.contains(x, y)) {
			MainGameView.ishomepage = true;
		} else {
			// A tap off the buttons leaves the dialog and its slide as they are.
			return;
		}
		// the next failure slides the dialog in again
		stop = true;
		xincrease = 0;
		if (!Menu_Screen.Sound) {
			Image_store.clickbutton.stop();
			Image_store.clickbutton.play();
		}
	}
}
