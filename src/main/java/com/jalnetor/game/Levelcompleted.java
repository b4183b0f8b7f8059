/*
 * Shows the level result over several frames. The first draw records progress. Later draws slide
 * the panel in, and only then shrink the earned stars into place and count the score up. A button
 * tap only raises nextlevel or home, and the next draw acts on it after painting. All fields are
 * static and shared between instances.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The level complete dialog. It slides in and takes touches once in place (stop false), records
 * the result once per level (up), lets the earned stars grow in one after another, counts the
 * score up (j) and offers Next and Home; a press is taken once (goclick). MainGameView resets the
 * statics for each level.
 */
public class Levelcompleted {
	/**
	 * up guards saveresult; nextlevel and home carry a press from onTouchup to the next draw.
	 */
	public static boolean stop = true, nextlevel, home, star2show, star3show, up;
	/**
	 * counter1 to counter3 are the star scales, 4 down to 1; counterplay and counterplat2 count
	 * frames for the first and second stars; j is the score shown; goclick becomes 1 after a
	 * press.
	 */
	public static int xincrease, goclick, counterplay, counterplat2, counter1 = 4, counter2 = 4, counter3 = 4, j;
	private final Rectangle panel = new Rectangle(40, 220, 400, 380);
	private final Rectangle next = new Rectangle(70, 250, 160, 56);
	private final Rectangle homebutton = new Rectangle(250, 250, 160, 56);

	public void completedialog(SpriteBatch batch) {
		if (!up) {
			up = true;
			// Runs on the first draw, before the slide, so progress is saved even if the player
			// leaves at once.
			saveresult();
		}
		if (stop) {
			// 20 per frame; the stars and score wait until the panel is fully in.
			xincrease = xincrease + 20;
			if (xincrease >= JalneTorGame.ScreenW) {
				xincrease = JalneTorGame.ScreenW;
				stop = false;
			}
		} else {
			growstars();
			// Adds 5 per frame up to the level score, so a score of 1230 takes 246 frames.
			j = Math.min(j + 5, MainGameView.score);
		}
		float dx = xincrease - JalneTorGame.ScreenW;
		batch.draw(Image_store.dialog, panel.x + dx, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Level Complete", panel.x + dx, 575, panel.width, Align.center, false);
		int[] scales = {counter1, counter2, counter3};
		// The first star needs only countStar; the second and third also wait for the star before
		// them to land.
		boolean[] shown = {MainGameView.countStar >= 1, star2show, star3show};
		for (int s = 0; s < 3; s++) {
			float x = 140 + s * 80 + dx, y = 460;
			batch.draw(Image_store.starrg1, x, y, 50, 50);
			if (shown[s] && !stop) {
				// The origin is the centre (25, 25), so scaling shrinks the star toward the middle
				// of the empty one beneath.
				batch.draw(Image_store.starrg, x, y, 25, 25, 50, 50, scales[s], scales[s], 0);
			}
		}
		Image_store.headerfont27.draw(batch, "Score " + j, panel.x + dx, 420, panel.width, Align.center, false);
		Image_store.headerfont27.draw(batch, "Total " + MainGameView.totalscore, panel.x + dx, 370, panel.width, Align.center, false);
		Image_store.buttondraw(batch, next, dx, "Next");
		Image_store.buttondraw(batch, homebutton, dx, "Home");
		// Handled after drawing, so a press takes effect on the frame after the tap.
		if (nextlevel) {
			nextlevel = false;
			// levelno is raised before the reset flag is set, so the reset builds the next level.
			MainGameView.levelno++;
			MainGameView.resetGameLevel = true;
		} else if (home) {
			home = false;
			MainGameView.ishomepage = true;
		}
	}

	/**
	 * The next level opens, the better star count stays and the progress is saved.
	 */
	private void saveresult() {
		int level = MainGameView.levelno;
		// levelnumber is the highest open level: finishing level 3 opens 4, and replaying level 1
		// later keeps 4.
		if (JalneTorGame.levelnumber < level + 1) {
			JalneTorGame.levelnumber = level + 1;
		}
		// Index 0 holds level 1; a lower star count on a replay never overwrites a better one.
		if (JalneTorGame.starstore[level - 1] < MainGameView.countStar) {
			JalneTorGame.starstore[level - 1] = MainGameView.countStar;
		}
		JalneTorGame.saveState();
	}

	/**
	 * Each earned star shrinks from scale 4 to 1, five frames a step; the next starts when it lands.
	 */
	private void growstars() {
		counterplay++;
		// The scale drops by one every fifth frame, so 4 to 1 happens at frames 5, 10 and 15; at
		// scale 1 the second star starts if it was earned.
		if (counterplay % 5 == 0 && counter1 > 1) {
			counter1--;
			star2show = counter1 == 1 && MainGameView.countStar >= 2;
		}
		if (star2show) {
			counterplat2++;
			if (counterplat2 % 5 == 0) {
				if (counter2 > 1) {
					counter2--;
					star3show = counter2 == 1 && MainGameView.countStar >= 3;
				} else if (star3show && counter3 > 1) {
					counter3--;
				}
			}
		}
	}

	public void onTouchup(int x, int y) {
		// One press per dialog: nothing here sets goclick back to 0, so later taps are ignored.
		if (goclick != 0) {
			return;
		}
		if (next.contains(x, y)) {
			nextlevel = true;
		} else if (homebutton.contains(x, y)) {
			home = true;
		} else {
			return;
		}
		goclick = 1;
		if (!Menu_Screen.Sound) {
			Image_store.clickbutton.stop();
			Image_store.clickbutton.play();
		}
	}
}
