/*
 * Draws the board header each frame: the level, the moves left and up to four target icons with
 * the amount still needed. When an amount reaches zero, it asks MainGameView.jellytik to launch a
 * tick toward that icon. One tikcounter per slot makes this happen once per level. The static icon
 * positions are shared with the code that aims flyers at the icons.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The header text of the board: level, moves left and, for each entry of requiredlist, its target
 * icon with the amount still needed. The flyers of acheivetarget aim at the icon positions.
 */
public class Writingtext {
	/**
	 * y of the icon row; the four lefts below are the slots, 110 apart.
	 */
	public static float index1finaltop = 645;
	public static float index1finalleft = 20, index2finalleft = 130, index3finalleft = 240, index4finalleft = 350;
	private static final int ICON = 40;

	public void drawlevelandmovetext(SpriteBatch batch) {
		Image_store.headerfont27.draw(batch, "Level " + MainGameView.levelno, 15, 790);
		Image_store.headerfont27.draw(batch, "Moves " + MainGameView.leftmoves, 15, 725);
		float[] lefts = {index1finalleft, index2finalleft, index3finalleft, index4finalleft};
		// At most four targets are shown; a fifth entry of requiredlist is skipped here.
		for (int k = 0; k < MainGameView.requiredlist.size() && k < lefts.length; k++) {
			int t = MainGameView.requiredlist.get(k);
			// Clamped so an overshoot shows 0: a target of 12 with 15 counted shows 0, not -3.
			int left = Math.max(0, MainGameView.totaltarget[t] - MainGameView.totaltargetcount[t]);
			batch.draw(targeticon(t), lefts[k], index1finaltop, ICON, ICON);
			Image_store.headerfont27.draw(batch, "" + left, lefts[k] + ICON + 6, index1finaltop + 30);
			if (left == 0) {
				// Reached on every frame while the amount is 0; tik lets only the first call
				// through.
				tik(k, lefts[k]);
			}
		}
	}

	/**
	 * The tick of a met target flies to its counter once per level.
	 */
	private void tik(int k, float left) {
		// The slot is the position in requiredlist, not the target type; each counter goes to 1
		// once, and nothing here sets it back.
		if (k == 0 && MainGameView.tikcounter == 0) {
			MainGameView.tikcounter = 1;
		} else if (k == 1 && MainGameView.tikcounter2 == 0) {
			MainGameView.tikcounter2 = 1;
		} else if (k == 2 && MainGameView.tikcounter3 == 0) {
			MainGameView.tikcounter3 = 1;
		} else if (k == 3 && MainGameView.tikcounter4 == 0) {
			MainGameView.tikcounter4 = 1;
		} else {
			return;
		}
		MainGameView.jellytik(left);
	}

	/**
	 * Types 1 to 5 are ball colours, 6 plants, 7 bubbles and 8 stones.
	 */
	static TextureRegion targeticon(int t) {
		// Any other value indexes ball directly, so t outside 0 to 8 throws.
		if (t == 6) {
			return Image_store.plantgrow1;
		} else if (t == 7) {
			return Image_store.ball[7];
		} else if (t == 8) {
			return Image_store.stonespl5;
		}
		return Image_store.ball[t];
	}
}
