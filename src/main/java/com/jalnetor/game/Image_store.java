/*
 * Holds every texture, sound, music track and font as public statics. The constructor stores the
 * AssetManager, and loadAll queues each file by name. getAll may run only after the manager
 * reports it has finished, because AssetManager.get throws for assets that are not yet loaded.
 * Each name getAll reads must appear in IMAGES or SOUNDS, or the fetch fails.
 */
package com.jalnetor.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;

/**
 * Every image, sound and font the screens draw from. loadAll queues the files on the manager that
 * LoadScreen hands in; getAll fills the fields once the manager has finished.
 */
public class Image_store {
	/**
	 * Static and set only by the constructor, so loadAll and getAll need an instance to have been
	 * created first.
	 */
	private static AssetManager manager;
	/**
	 * Each name is loaded as name.png; ball0 to ball8 must all be listed because getAll reads all
	 * nine.
	 */
	private static final String[] IMAGES = {"homepage", "header", "play", "bg", "rotate", "share", "setting",
			"ball0", "ball1", "ball2", "ball3", "ball4", "ball5", "ball6", "ball7", "ball8", "baseobj", "hand",
			"bomb3x3", "colorpower", "hvpower", "powerotation", "squarepower", "squaresuport", "v1", "v2",
			"staticblock", "stonespl3", "stonespl5", "plantgrow1", "starrg", "starrg1", "progbarrg", "icesprite",
			"line0", "tick", "dialog", "button"};
	/**
	 * Loaded as name.wav Sound objects held in memory; the background music is queued separately
	 * as streamed Music.
	 */
	private static final String[] SOUNDS = {"basesound", "bubblesound", "burst", "clickbutton", "iceburst",
			"levelcomplete", "movesbonus", "plantgrow", "soundlose", "tikok", "vegarrive"};

	public static Texture homepage, header, play;
	public static TextureRegion bg, rotate, share, setting, baseobj, hand;
	public static TextureRegion bomb3x3, colorpower, hvpower, powerotation, squarepower, squaresuport, v1, v2;
	public static TextureRegion staticblock, stonespl3, stonespl5, plantgrow1, starrg, starrg1, progbarrg;
	// tick marks a met target; dialog and button are the panels and buttons of the dialogs
	public static TextureRegion tick, dialog, button;
	/**
	 * Nine colours, indexed by a cell value mod 10 or by a target type.
	 */
	public static TextureRegion[] ball = new TextureRegion[9];
	/**
	 * Filled from one image strip cut into four equal frames.
	 */
	public static TextureRegion[] icesprite = new TextureRegion[4];
	public static Sprite line0;
	public static BitmapFont headerfont27;
	public static Sound basesound, bubblesound, burst, clickbutton, iceburst, levelcomplete, movesbonus, plantgrow, soundlose, tikok, vegarrive;
	public static Music bgmusic;
	/**
	 * Pixel size of one board cell, taken from the ball0 image.
	 */
	public static int blockw, blockh;

	public Image_store(AssetManager manager1) {
		manager = manager1;
	}

	public static void loadAll() {
		for (String name : IMAGES) {
			manager.load(name + ".png", Texture.class);
		}
		for (String name : SOUNDS) {
			manager.load(name + ".wav", Sound.class);
		}
		manager.load("bgmusic.wav", Music.class);
	}

	public static void getAll() {
		homepage = texture("homepage");
		header = texture("header");
		play = texture("play");
		bg = region("bg");
		rotate = region("rotate");
		share = region("share");
		setting = region("setting");
		// ball.length is 9, so this reads ball0.png through ball8.png.
		for (int i = 0; i < ball.length; i++) {
			ball[i] = region("ball" + i);
		}
		baseobj = region("baseobj");
		hand = region("hand");
		bomb3x3 = region("bomb3x3");
		colorpower = region("colorpower");
		hvpower = region("hvpower");
		powerotation = region("powerotation");
		squarepower = region("squarepower");
		squaresuport = region("squaresuport");
		v1 = region("v1");
		v2 = region("v2");
		staticblock = region("staticblock");
		stonespl3 = region("stonespl3");
		stonespl5 = region("stonespl5");
		plantgrow1 = region("plantgrow1");
		starrg = region("starrg");
		starrg1 = region("starrg1");
		progbarrg = region("progbarrg");
		tick = region("tick");
		dialog = region("dialog");
		button = region("button");
		// the ice chips are the four frames of one horizontal strip
		TextureRegion strip = region("icesprite");
		for (int i = 0; i < icesprite.length; i++) {
			// Each frame is the strip width divided by four, so a strip 240 wide gives frames 60
			// wide; integer division drops any remainder.
			icesprite[i] = MainGameView.gettextureregion(strip, i, strip.getRegionWidth() / icesprite.length, strip.getRegionHeight());
		}
		line0 = new Sprite(texture("line0"));
		// The built-in libGDX font scaled by 1.5; no font file is loaded.
		headerfont27 = new BitmapFont();
		headerfont27.getData().setScale(1.5f);
		basesound = sound("basesound");
		bubblesound = sound("bubblesound");
		burst = sound("burst");
		clickbutton = sound("clickbutton");
		iceburst = sound("iceburst");
		levelcomplete = sound("levelcomplete");
		movesbonus = sound("movesbonus");
		plantgrow = sound("plantgrow");
		soundlose = sound("soundlose");
		tikok = sound("tikok");
		vegarrive = sound("vegarrive");
		// Fetched directly, since the helpers below cover only textures and sounds.
		bgmusic = manager.get("bgmusic.wav", Music.class);
		// Set last because it reads ball[0], which the loop above fills.
		blockw = ball[0].getRegionWidth();
		blockh = ball[0].getRegionHeight();
	}

	/**
	 * A dialog button: the button image in r, moved right by dx, with its label centred on it.
	 */
	public static void buttondraw(SpriteBatch batch, Rectangle r, float dx, String label) {
		batch.draw(button, r.x + dx, r.y, r.width, r.height);
		// dx shifts the image and the label together, so sliding dialogs move their buttons as one
		// piece.
		headerfont27.draw(batch, label, r.x + dx, r.y + 38, r.width, Align.center, false);
	}

	private static Texture texture(String name) {
		return manager.get(name + ".png", Texture.class);
	}

	private static TextureRegion region(String name) {
		// Makes a new region over the whole texture on every call; getAll calls it once per field.
		return new TextureRegion(texture(name));
	}

	private static Sound sound(String name) {
		return manager.get(name + ".wav", Sound.class);
	}
}
