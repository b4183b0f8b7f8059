/*
 * Draws the level's opening panel from MainGameView statics: the level number, one icon and amount
 * for each entry of requiredlist, and the moves. A tap inside the panel clears
 * targetmessagedialogbox, and taps outside leave it open.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The level's opening message: its targets with their amounts and the moves. A tap on it closes
 * it, and the board slides in.
 */
public class Targetmessagebox {
	private final Rectangle panel = new Rectangle(40, 250, 400, 300);

	public void messagedialog(SpriteBatch batch) {
		batch.draw(Image_store.dialog, panel.x, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Level " + MainGameView.levelno, panel.x, 525, panel.width, Align.center, false);
		Image_store.headerfont27.draw(batch, "Targets", panel.x, 470, panel.width, Align.center, false);
		int size = MainGameView.requiredlist.size();
		for (int k = 0; k < size; k++) {
			int t = MainGameView.requiredlist.get(k);
			// Icons sit 90 apart, centred as a group: with two targets around the centre 240, the
			// lefts are 240-90+25 = 175 and 265.
			float left = panel.x + panel.width / 2 - size * 45 + k * 90 + 25;
			batch.draw(Writingtext.targeticon(t), left, 390, 40, 40);
			// totaltarget is indexed by target type, not by list position; the amount is centred
			// in a 60-wide box under its icon.
			Image_store.headerfont27.draw(batch, "" + MainGameView.totaltarget[t], left - 10, 380, 60, Align.center, false);
		}
		Image_store.headerfont27.draw(batch, "Moves " + MainGameView.leftmoves, panel.x, 325, panel.width, Align.center, false);
		Image_store.headerfont27.draw(batch, "Tap to play", panel.x, 285, panel.width, Align.center, false);
	}

	public void onTouchup(int x, int y) {
		// The whole panel takes the tap, not just the prompt text.
		if (panel.contains(x, y)) {
			MainGameView.targetmessagedialogbox = false;
		}
	}
}
