package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/****************JalneTorGame*******************************************/
public class JalneTorGame extends Game {
	public static final int ScreenW =480;
	public static final int ScreenH =800;
	public static int maxlevel=75;
	/**
	 * Array sizes are fixed when the class loads. Changing maxlevel afterwards does not resize
	 * them.
	 */
	public static int[] starstore = new int[maxlevel];
	public static int[] highscoreArray = new int[maxlevel];
	public SpriteBatch batch;
	public static int levelnumber=1;//for save and load state
	public static Share share;
public 	JalneTorGame(Share share1){
		share=share1;
	}
	@Override
	public void create() {
		// Saved progress is read before any screen is created, so later screens see it.
		getState();//Get Values From saved state
		batch = new SpriteBatch();
		this.setScreen(new LoadScreen(this));

	}
	/*****************Get State from Preference***********************/
	public static void getState() {
		// Get Preferences
		Preferences prefs = Gdx.app.getPreferences("JalneTorGame");
		// When a key is missing, the current value stays, so levelnumber defaults to 1.
		if (prefs.contains("GameLevel")) {
			levelnumber = prefs.getInteger("GameLevel");
		}
		if (prefs.contains("totalscore")) {
			MainGameView.totalscore = prefs.getInteger("totalscore");
		}
		for (int i = 0; i < maxlevel; i++) {
			// Stars are keyed by level index as a string, "0" to "74". Absent keys leave 0.
			if (prefs.contains(i + "")) {
				starstore[i] = prefs.getInteger(i + "");
			}
		}
	}
	/*****************Save State to Preference***********************/
	public static void saveState() {
		// Get Preferences
		Preferences prefs = Gdx.app.getPreferences("JalneTorGame");
		prefs.putInteger("GameLevel", levelnumber);
		for (int i = 0; i < maxlevel; i++) {
			prefs.putInteger(i + "", starstore[i]);
		}
		prefs.putInteger("totalscore", MainGameView.totalscore);
		// Values are not persisted until flush.
		prefs.flush();
	}
	/**
	 * share is set only by the constructor, so these static calls need the game to be constructed
	 * first.
	 */
	public static void sharemethod(){
		share.share();
	}
	public static void indads(){
		share.indad();
	}
}
