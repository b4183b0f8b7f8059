/*
 * Moves one ball during the reshuffle. Each Draw steps it 8 pixels straight toward the target.
 * Once within 8, it writes its value into Gamematrix and sets delete, after which Draw does
 * nothing. Until then the target cell keeps its old value.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A ball of the reshuffle moving from one cell to another at a steady speed. On arrival it writes
 * its value into Gamematrix[row][col] and marks itself for deletion.
 */
public class Vecterarrange {
	private static final int SPEED = 8;
	public boolean delete;
	private final int row, col, value;
	private final Myvector position, to, step = new Myvector(0, 0);

	public Vecterarrange(int row, int col, int value, Myvector from, Myvector to) {
		this.row = row;
		this.col = col;
		this.value = value;
		// A copy, because position changes every frame; to is kept as given.
		this.position = new Myvector(from.X, from.Y);
		this.to = to;
	}

	public void Draw(SpriteBatch batch) {
		if (delete) {
			return;
		}
		// Snaps instead of overshooting: from 20 away, two steps leave 4, and the third call
		// writes the cell without drawing.
		if (Myvector.getDistance(position, to) <= SPEED) {
			MainGameView.Gamematrix[row][col] = value;
			delete = true;
			return;
		}
		step.Normalize(position, to, SPEED);
		position.X += step.X;
		position.Y += step.Y;
		// value % 10 picks the colour, so 643 shows ball 3, drawn at the image's own size.
		batch.draw(Image_store.ball[value % 10], position.X, position.Y);
	}
}
