/*
 * Finds the hint chain with a recursive flood fill from one cell over its eight neighbours,
 * gathering same-coloured cells into the shared MainGameView.rclist. rclist doubles as the visited
 * set, so each search starts by clearing it. A chain of three or more sets the static isCrased; a
 * shorter one leaves rclist empty.
 */
package com.jalnetor.game;

/**
 * The hint search: the cells joined to a start cell through the eight neighbours that hold the
 * same colour. Three or more make a hint.
 */
public class CheakSame {
	/**
	 * This class only ever sets it to true; clearing it is left to other code.
	 */
	public static boolean isCrased;

	/**
	 * Collects the chain of colour from (row, col) into MainGameView.rclist. With three or more
	 * cells isCrased is set; with fewer rclist is left empty.
	 */
	public void cheakChain(int row, int col, int colour) {
		// collect treats every listed cell as visited, so leftovers from an earlier search would
		// cut this chain short.
		MainGameView.rclist.clear();
		collect(row, col, colour);
		if (MainGameView.rclist.size() >= 3) {
			isCrased = true;
		} else {
			MainGameView.rclist.clear();
		}
	}

	private void collect(int row, int col, int colour) {
		// Rows above uperrow are never searched, and the bounds tests come first so free and the
		// colour read stay inside the arrays. The colour is the value mod 10, so 643 counts as
		// colour 3.
		if (row < MainGameView.uperrow || row >= MainGameView.row_count || col < 0 || col >= MainGameView.col_count
				|| !free(row, col) || MainGameView.Gamematrix[row][col] % 10 != colour || listed(row, col)) {
			return;
		}
		MainGameView.rclist.add(new Savingrc(row, col));
		// The 3x3 loop also reaches the cell itself and the cell it came from, which listed
		// rejects; the recursion depth can grow to the chain length.
		for (int r = row - 1; r <= row + 1; r++) {
			for (int c = col - 1; c <= col + 1; c++) {
				collect(r, c, colour);
			}
		}
	}

	/**
	 * Empty, 98 and blocked cells take no part in a chain.
	 */
	private boolean free(int row, int col) {
		int block = MainGameView.Matrixtemp[row][col];
		return MainGameView.Gamematrix[row][col] != 99 && MainGameView.Matrixmain[row][col] != 98
				&& block != 1 && block != 4 && block != 5 && block != 6 && block != 8 && block != 9;
	}

	/**
	 * A linear scan, so one search costs time quadratic in the chain length.
	 */
	private boolean listed(int row, int col) {
		for (Savingrc rc : MainGameView.rclist) {
			if (rc.row == row && rc.col == col) {
				return true;
			}
		}
		return false;
	}
}
