/*
 * Startup screen. It queues every asset through Image_store into a new AssetManager and draws a
 * logo every frame while loading proceeds. Once loading finishes, it fetches the assets and
 * switches to Menu_Screen.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class LoadScreen implements Screen {
	private JalneTorGame jelly;
	private OrthographicCamera camera;
	private AssetManager manager;
	private Texture texture;
	public LoadScreen(JalneTorGame jelly1) {
		this.jelly = jelly1;
		manager = new AssetManager();
		// Image_store is given the manager before loadAll is called.
		new Image_store(manager);
		texture = new Texture("logo.png");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image_store.loadAll();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, JalneTorGame.ScreenW, JalneTorGame.ScreenH);
		
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		jelly.batch.setProjectionMatrix(camera.combined);
		jelly.batch.begin();
		jelly.batch.draw(texture, 0, 0);		
		jelly.batch.end();

		// AssetManager.update() loads a little each frame and returns true only once everything
		// queued is loaded, so the screen switch happens exactly once.
		if (manager.update()) {
			Image_store.getAll();
			
			MainGameView.ishomepage = true;
			jelly.setScreen(new Menu_Screen(jelly));
			// Only the logo texture is released; the manager is left as is.
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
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
		texture.dispose();
		
	}

}
