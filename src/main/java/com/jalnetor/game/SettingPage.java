/*
 * Draws the settings dialog over the menu and applies a tap at once. The flags it flips are
 * Menu_Screen statics that every click sound reads. The labels are rebuilt from those flags on
 * every draw, so they follow a change on the next frame.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * The settings overlay of the menu: Music and Sound toggles (true means muted) and a close
 * button.
 */
public class SettingPage {
	private final Rectangle panel = new Rectangle(60, 250, 360, 320);
	private final Rectangle music = new Rectangle(120, 440, 240, 56);
	private final Rectangle sound = new Rectangle(120, 360, 240, 56);
	private final Rectangle close = new Rectangle(120, 280, 240, 56);

	public void settingpageDraw(SpriteBatch batch) {
		batch.draw(Image_store.dialog, panel.x, panel.y, panel.width, panel.height);
		Image_store.headerfont27.draw(batch, "Settings", panel.x, 550, panel.width, Align.center, false);
		// Music true means muted, so the label reads Off while it is true.
		Image_store.buttondraw(batch, music, 0, "Music " + (Menu_Screen.Music ? "Off" : "On"));
		Image_store.buttondraw(batch, sound, 0, "Sound " + (Menu_Screen.Sound ? "Off" : "On"));
		Image_store.buttondraw(batch, close, 0, "Close");
	}

	public void settingtouch(int x, int y) {
		if (music.contains(x, y)) {
			Menu_Screen.Music = !Menu_Screen.Music;
			// Muting stops the music, and unmuting starts it looping again from the beginning.
			if (Menu_Screen.Music) {
				Image_store.bgmusic.stop();
			} else {
				Image_store.bgmusic.setLooping(true);
				Image_store.bgmusic.play();
			}
		} else if (sound.contains(x, y)) {
			// The click below reads the new value, so switching sound off is silent and switching
			// it on clicks.
			Menu_Screen.Sound = !Menu_Screen.Sound;
		} else if (close.contains(x, y)) {
			Menu_Screen.settingscreen = false;
		} else {
			// A tap off the buttons changes nothing and plays no click.
			return;
		}
		if (!Menu_Screen.Sound) {
			Image_store.clickbutton.stop();
			Image_store.clickbutton.play();
		}
	}
}
