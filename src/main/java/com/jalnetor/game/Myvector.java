/*
 * A 2D float point or vector with optional grid row and column. Normalize turns it into a step of
 * length speed from source toward dest. ReturnDiff, getDistance and isTargetReached compare two
 * points.
 */
package com.jalnetor.game;

/*******************MyVector For  Movement and other calculation****************************/
public class Myvector {
	public float X, Y;
	int row,col,speed;
	
	public Myvector(float X, float Y) {
		this.X = X;
		this.Y = Y;
	}
	
	public Myvector(float X, float Y, int row, int col) {
		this.X = X;
		this.Y = Y;
		this.row = row;
		this.col = col;
	}
	/**
	 * For source (0,0), dest (3,4) and speed 10: dist = 5, X = 6, Y = 8. When source equals dest,
	 * dist is 0 and both components become NaN.
	 */
	public void Normalize(Myvector source, Myvector dest, int speed) {
		double xdiff = dest.X - source.X;
		double dist = Math.sqrt((dest.X - source.X) * (dest.X - source.X) + (dest.Y - source.Y) * (dest.Y - source.Y));
		X = (float) ((xdiff / dist) * speed);
		double ydiff = dest.Y - source.Y;
		dist = Math.sqrt((dest.X - source.X) * (dest.X - source.X) + (dest.Y - source.Y) * (dest.Y - source.Y));
		Y = (float) ((ydiff / dist) * speed);
	}

	// Difference of two vectors

	public void ReturnDiff(Myvector v, Myvector v1) {
		// The result is v1 minus v, so it points from v toward v1.
		X = v1.X - v.X;
		Y = v1.Y - v.Y;
	}

	public static float getDistance(Myvector v, Myvector v1) {
		return (float) Math.sqrt((v1.X - v.X) * (v1.X - v.X) + (v1.Y - v.Y) * (v1.Y - v.Y));	
	}
	
	public static boolean isTargetReached(Myvector srcVect, Myvector dstVect) {
		// The comparison is exact, so a moving point matches only if it lands precisely on the
		// target.
		return srcVect.X == dstVect.X && srcVect.Y == dstVect.Y;
	}
}
