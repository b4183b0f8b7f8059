/*
 * Home menu screen. It maps touches to the 480x800 y-up coordinate space and routes them by the
 * static flags. The flags select the settings page, the exit dialog, or the play, share and
 * settings buttons. Back key and backspace close the topmost overlay, or otherwise request an
 * interstitial ad and open the exit dialog. Rendering draws the background, a spinning image, the
 * buttons and any overlay. The bak flag debounces the polled back key.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Menu_Screen implements Screen {
	private int rotateangle;
	JalneTorGame jelly;

	private OrthographicCamera camera;
	private ParticleEffect parobj;
	/**
	 * These are static, so they persist across screen instances. A true Music or Sound value
	 * suppresses playback.
	 */
	public static boolean Music, Sound;
	Dialogexit de = new Dialogexit();
	SettingPage spo = new SettingPage();
	public static boolean settingscreen,helpscreen,aboutscreen,exitscreen;
	private boolean down;
	private int scale,counter,internalcounter;
	private boolean isBackButtonActive;
	static boolean bak=false;
	public Menu_Screen(JalneTorGame jelly) {
		this.jelly = jelly;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, JalneTorGame.ScreenW, JalneTorGame.ScreenH);
		Touch();

	}
	Rectangle r1;
	
	/**************************Touch Method of Screen********************************/

	private void Touch() {
		Gdx.input.setInputProcessor(new InputAdapter() {

			public boolean touchDown(int x, int y, int pointer, int button) {
				// Only y is converted here; x is passed through unscaled.
				y = JalneTorGame.ScreenH
						- (y * JalneTorGame.ScreenH / Gdx.graphics.getHeight());
				return super.touchDown(x, y, pointer, button);
			}

			public boolean touchUp(int x, int y, int pointer, int button) {
				// Multiplying before dividing keeps integer precision. For example, on a 960x1600
				// display a touch at (480, 400) maps to x = 240 and y = 800 - 200 = 600.
				x=(x*JalneTorGame.ScreenW/Gdx.graphics.getWidth());
				y=JalneTorGame.ScreenH-(y*JalneTorGame.ScreenH/Gdx.graphics.getHeight());
				 // Any touch release clears the back-key debounce at once.
				 bak=false;
				// While the about or help screen is up, touches are ignored.
				if(!aboutscreen&&!helpscreen){
					/*****************Setting Page Activity********************/
					if (settingscreen) {
						spo.settingtouch(x, y);
					} else if(exitscreen){
						de.onTouchEvent(x, y);
					}
						else if (!aboutscreen && !helpscreen && !settingscreen && !exitscreen) {
							// The rectangle matches where homepagedraw centres the play image.
							Rectangle r1 = new Rectangle(JalneTorGame.ScreenW / 2
									- (Image_store.play.getWidth() / 2),
									JalneTorGame.ScreenH / 2
											- (Image_store.play.getHeight() / 2),
											Image_store.play.getWidth(), Image_store.play.getHeight());
							if (r1.contains(x, y)) {
								if (!Sound) {
									Image_store.clickbutton.stop();
	    							Image_store.clickbutton.play();
								}
								// levelno is only raised to the saved level, never lowered.
								if(JalneTorGame.levelnumber >=MainGameView.levelno){
								    MainGameView.levelno=JalneTorGame.levelnumber;
	    						}
								MainGameView.ishomepage=false;
								MainGameView.isPageLevel=true;
							    jelly.setScreen(new Levelnumber(jelly));
							} 
							else if(new Rectangle(100, 90, 96, 96).contains(x, y)){
								if (!Sound) {
									Image_store.clickbutton.stop();
	    							Image_store.clickbutton.play();
								}
								JalneTorGame.sharemethod();
							}
							
							else if(new Rectangle(300, 90, 96, 96).contains(x, y)){
								if (!Sound) {
									Image_store.clickbutton.stop();
	    							Image_store.clickbutton.play();
								}
								settingscreen=true;
							}
						}
					}

				return super.touchUp(x, y, pointer, button);
			}

			// Backspace repeats the back-key logic from render, but without the bak debounce.
			public boolean keyDown(int keycode) {
				if(keycode==Input.Keys.BACKSPACE)
					{if (aboutscreen) {
						aboutscreen = false;
					} 
					else if (helpscreen) {
						helpscreen = false;
					}
					else if(settingscreen){
						settingscreen=false;
					}
					else{	
						JalneTorGame.indads();
						exitscreen=true;						
					}
					
					}
				return super.keyDown(keycode);
			}
		});
	}

	/***********************Event on Screen*************************************/
	
	@Override
	public void show() {
		setBackButtonActive(true);
		
		// Music true means muted, so looping playback starts only when it is false.
		if (!Music) {
			Image_store.bgmusic.setLooping(true);
			Image_store.bgmusic.play();
		}
	
	}

	@Override
	public void render(float delta){
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		jelly.batch.setProjectionMatrix(camera.combined);
		jelly.batch.begin();
		if (aboutscreen) {
			// nothing is drawn for the about screen
		} else if(helpscreen){
			drawhelp(jelly.batch);
		}
		else {
			homepagedraw(jelly.batch,delta);
			// internalcounter counts frames and bumps counter every 10 frames. At frame 20 counter
			// reaches 2 and bak resets, so back is ignored for 20 frames. While about or help is
			// shown this countdown does not run.
			if(bak){
				internalcounter++;
				if (internalcounter % 10 == 0) {
					counter++;	
				}
				if (counter >= 2) {
					counter = 0;
					internalcounter = 0;
					bak = false;
				}
			}
		}
		// isKeyPressed is polled every frame, so without bak a single press would fire the action
		// on many frames.
		if (isBackButtonActive && !bak && Gdx.input.isKeyPressed(Keys.BACK)) {// back button
			bak=true;
			if (aboutscreen) {
				aboutscreen = false;
			} 
			else if (helpscreen) {
				helpscreen = false;
			}
			
			else if(settingscreen){
				settingscreen=false;
			}
			else{
				JalneTorGame.indads();
				exitscreen=true;
			}
			
		}
		
		jelly.batch.end();
		
	}
	/*******************HomePage Draw Method***********************************************/
	private void homepagedraw(SpriteBatch batch, float delta) {
		batch.draw(Image_store.bg, 0, 0);
		
		// The angle advances 2 degrees per frame and wraps at 360. It is passed negated, so the
		// image turns clockwise.
		rotateangle += 2;
		if (rotateangle >= 360) {
			rotateangle = 0;
		}
		batch.draw(
				Image_store.rotate,// Drawable Image
				(JalneTorGame.ScreenW / 2)
						- (Image_store.rotate.getRegionWidth() / 2), // X coordinate of Image
				(JalneTorGame.ScreenH / 2)
						- (Image_store.rotate.getRegionHeight() / 2),// Y coordinate of Image
				Image_store.rotate.getRegionWidth() / 2,// originX
				Image_store.rotate.getRegionHeight() / 2,// originY
				Image_store.rotate.getRegionWidth(),// width
				Image_store.rotate.getRegionHeight(), // height
				1, 1,// scaleX, scaleY
				-rotateangle);// rotation

		batch.draw(Image_store.play, JalneTorGame.ScreenW/2-Image_store.play.getWidth()/2,JalneTorGame.ScreenH/2-Image_store.play.getHeight()/2);
		batch.draw(Image_store.share, 100, 90);
		batch.draw(Image_store.setting, 300, 90);
		// Overlays are drawn after the buttons so they cover them. Settings wins over exit if both
		// flags are set.
		if (settingscreen) {
			drawsetting(batch);
		} 
		 else if(exitscreen){
			drawexit(batch);
		}
	}
	
	/******************Setting Draw Method*****************************************/

	private void drawsetting(SpriteBatch batch) {
		spo.settingpageDraw(batch);
	
	}
	private void drawexit(SpriteBatch batch) {
		de.dialog_Canvas(batch);
	
	}

	/****************HelpScreen Draw Method***********************************/

	private void drawhelp(SpriteBatch batch) {
		batch.draw(Image_store.bg, 0, 0);
		
	}

	private void setBackButtonActive(boolean isBackButtonActive) {

		// Catching the back key stops the system from handling it, so render can poll it instead.
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	
	/**********************Particl Effect for GameTitle********************************/

	private void starparticle() {
		parobj = new ParticleEffect();
		parobj.load(Gdx.files.internal("newstar.p"),
				Gdx.files.internal("data"));// Path to particle file and where
											// images are present
		parobj.setPosition(JalneTorGame.ScreenW / 2, JalneTorGame.ScreenH / 2);// Set Position for particle
		parobj.start();// Start Effect
	}

}
