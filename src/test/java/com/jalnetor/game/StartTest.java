/*
 * Starts the game as a launcher would, on its own HeadlessApplication rendering 60 times a second.
 * It waits up to 20 s of wall time for loading to reach the menu, then exits and joins the loop
 * thread before checking screen and assets.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsLikeTheLauncherAndShowsTheMenuOnceLoaded() throws Exception {
		// Set before the application so the game's create can build a SpriteBatch on the mock GL.
		Gdx.gl = Gdx.gl20 = GdxTestSupport.gl();
		JalneTorGame game = new JalneTorGame(GdxTestSupport.share);
		HeadlessApplication app = new HeadlessApplication(game, GdxTestSupport.config(60));
		long end = System.currentTimeMillis() + 20000;
		while (!(game.getScreen() instanceof Menu_Screen) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		app.exit();
		// The headless loop runs on a thread named HeadlessApplication. Joining it for up to 5 s
		// after exit lets it stop before the assertions.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("HeadlessApplication")) {
				t.join(5000);
			}
		}
		assertTrue(game.getScreen() instanceof Menu_Screen);
		assertTrue(Image_store.ball[1] != null && Image_store.bgmusic != null && Image_store.icesprite[3] != null);
	}
}
