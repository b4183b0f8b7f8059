/*
 * Moves a sprite along a cubic Bézier curve from start, through the two control points, to end
 * over 30 frames. Draw and paint both advance the same frame counter, so each object should get
 * one of them per frame. Draw removes the flyer from objList on arrival, while paint keeps drawing
 * it at the end point.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A flyer along the curve through four points: a burst ball of colour type flying to its target
 * counter (Draw, leaves objList on arrival), or the tick of a met target (paint, stays at its
 * counter).
 */
public class Flyobj {
	private static final int FRAMES = 30;
	/**
	 * Drawn size in pixels, independent of the board cell size.
	 */
	private static final int SIZE = 40;
	private final Myvector start, middle1, middle2, end;
	private final Myvector position;
	private int type, frame;

	public Flyobj(Myvector start, Myvector middle1, Myvector middle2, Myvector end) {
		this.start = start;
		this.middle1 = middle1;
		this.middle2 = middle2;
		this.end = end;
		// A separate copy, because move overwrites position every frame while start must keep its
		// value.
		position = new Myvector(start.X, start.Y);
	}

	public Flyobj(Myvector start, Myvector middle1, Myvector middle2, Myvector end, int type) {
		this(start, middle1, middle2, end);
		// Draw uses it to index Image_store.ball, so it must be 0 to 8; the four-argument
		// constructor leaves it 0.
		this.type = type;
	}

	/**
	 * The tick: drawn on its way, then kept at the counter.
	 */
	public void paint(SpriteBatch batch) {
		move();
		batch.draw(Image_store.tick, position.X, position.Y, SIZE, SIZE);
	}

	/**
	 * The ball: drawn on its way, removed from objList once it reaches its counter.
	 */
	public void Draw(SpriteBatch batch) {
		// The arrival frame itself is not drawn.
		if (move()) {
			MainGameView.objList.remove(this);
			return;
		}
		batch.draw(Image_store.ball[type], position.X, position.Y, SIZE, SIZE);
	}

	/**
	 * One step along the cubic curve; true once the end is reached.
	 */
	private boolean move() {
		// Clamped so t never passes 1; calls after arrival keep the sprite at end.
		if (frame < FRAMES) {
			frame++;
		}
		float t = frame / (float) FRAMES, u = 1 - t;
		// Bernstein weights of the cubic, which always sum to 1: at frame 15, t = 0.5 gives 0.125,
		// 0.375, 0.375 and 0.125.
		float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		position.X = a * start.X + b * middle1.X + c * middle2.X + d * end.X;
		position.Y = a * start.Y + b * middle1.Y + c * middle2.Y + d * end.Y;
		// True on the call that reaches frame 30 and on every call after it.
		return frame == FRAMES;
	}
}
