/*
 * A mutable pair; CheakSame.listed compares its fields, not the objects.
 */
package com.jalnetor.game;

/**
 * A board cell: row and column of the matrices in MainGameView.
 */
public class Savingrc {
	public int row, col;

	public Savingrc(int row, int col) {
		this.row = row;
		this.col = col;
	}
}
