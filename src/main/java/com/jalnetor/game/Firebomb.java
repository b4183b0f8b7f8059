/*
 * Animates a bomb blast centred on one board cell. Each paint grows the square image by a
 * twentieth of three cells, and after the twentieth frame the object removes itself from
 * powerlist.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The blast of a 3x3 bomb over the cells around (row, col), growing for a few frames, then
 * dropped from powerlist.
 */
public class Firebomb {
	private static final int FRAMES = 20;
	private final int row, col;
	private int frame;

	public Firebomb(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public void paint(SpriteBatch batch) {
		int cell = Image_store.ball[0].getRegionWidth();
		// Linear growth up to three cells: with a cell 60 wide, frame 0 is 9 wide and frame 19 is
		// 180.
		float size = 3 * cell * (frame + 1) / (float) FRAMES;
		float centrex = MainGameView.leftgap + col * cell + cell / 2f;
		// Row 0 is the top row, so the row is flipped into y-up space above buttomgap.
		float centrey = (MainGameView.row_count - 1 - row) * cell + MainGameView.buttomgap + cell / 2f;
		batch.draw(Image_store.bomb3x3, centrex - size / 2, centrey - size / 2, size, size);
		if (++frame >= FRAMES) {
			// The object drops itself from the shared list, so the caller's loop must cope with
			// the list shrinking.
			MainGameView.powerlist.remove(this);
		}
	}
}
