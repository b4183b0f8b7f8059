/*
 * A mutable pair of ints holding a board position, not a screen point.
 */
package com.jalnetor.game;

/**
 * A free cell for the reshuffle: x is the row, y the column.
 */
public class Point {
	public int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
