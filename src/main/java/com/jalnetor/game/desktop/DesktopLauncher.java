/*
 * Starts the game on desktop through the LWJGL3 backend, in a window of ScreenW by ScreenH pixels
 * at 60 frames a second.
 */
package com.jalnetor.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

/**
 * Desktop start: the game in a 480x800 window. The share sheet and ads of the phone platform
 * come from the stand-in in stubs/.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("JalneTor");
		config.setWindowedMode(JalneTorGame.ScreenW, JalneTorGame.ScreenH);
		// With a fixed window of the camera's size, the touch scaling in the screens works out to
		// 1:1.
		config.setResizable(false);
		config.setForegroundFPS(60);
		// The LWJGL3 application runs its loop here and returns only when the window closes.
		new Lwjgl3Application(new JalneTorGame(new DesktopShare()), config);
	}
}
