/*
 * Animates a line-power beam for 20 frames. Each paint stretches hvpower over the whole row (dir
 * 0) or, for any other dir, over the column from the bottom edge up to uperrow. After the last
 * frame the beam removes itself from hblist.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The beam of a line power: across the whole row (dir 0) or the visible part of the column (dir
 * 1) of its cell, shown for a few frames, then dropped from hblist.
 */
public class Linehv {
	private static final int FRAMES = 20;
	private final int row, col, dir;
	private int frame;

	public Linehv(int row, int col, int dir) {
		this.row = row;
		this.col = col;
		this.dir = dir;
	}

	public void paint(SpriteBatch batch) {
		int cell = Image_store.ball[0].getRegionWidth();
		if (dir == 0) {
			// Row 0 is the top, so the row sits row_count-1-row cells above buttomgap.
			batch.draw(Image_store.hvpower, MainGameView.leftgap, (MainGameView.row_count - 1 - row) * cell + MainGameView.buttomgap, MainGameView.col_count * cell, cell);
		} else {
			// The height covers only the shown rows: with row_count 12 and uperrow 3 the beam is 9
			// cells tall.
			batch.draw(Image_store.hvpower, MainGameView.leftgap + col * cell, MainGameView.buttomgap, cell, (MainGameView.row_count - MainGameView.uperrow) * cell);
		}
		if (++frame >= FRAMES) {
			// The beam drops itself from the shared list while the caller is drawing it.
			MainGameView.hblist.remove(this);
		}
	}
}
