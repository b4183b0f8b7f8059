/*
 * A projectile sprite. It is launched from (x, y) at a random angle with a fixed speed. Each
 * Update spins it by rotationSpeed and moves it one step along a gravity arc. After 200 updates it
 * removes itself from MainGameView's three lists. The paint methods draw it at the current
 * position.
 */
package com.jalnetor.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class Animation {
	TextureRegion tex;

	float x, y;
	float rotation,angle,time;
	int vel;
	Random ran = new Random();
	
	private  float theta1;
	private  float Scale_x,Scale_y;
	private  float velocity_x,velocity_y;
	float rotationSpeed;
	/* Velocity used to control the power of projectile */
	private  int power = -20;
	/* Current frames X and Y position */
	public float currX, currY;
	Myvector position;

	int counter=0;
	public Animation(TextureRegion tex, float x, float y,  int vel,float rotationSpeed) {
		this.tex = tex;
		this.vel = vel;
		this.x = x;
		this.y = y;
		// valuesformation runs before position exists, and position is then seeded from the same x
		// and y.
		valuesformation((int)x,(int)y);
		this.rotationSpeed = rotationSpeed;
		position=new Myvector(x, y);
		
	}

	public void Update() {
		rotation += rotationSpeed;
		projectile_loop();
	}

	/* Values formation for projectile */
	public  void valuesformation(int initialX, int initialY) {
		currX = initialX;
		currY = initialY;
		// nextInt(180) gives 0 to 179 degrees. Because power is negative, angle 90 gives
		// velocity_y = -20, so the first step moves 20 up. Angle 0 gives velocity_x = -20, which
		// moves left.
		angle=ran.nextInt(180);
		theta1 = (float) (angle * Math.PI / 180.0);
		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);
		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;
	}

	/* Logic for Projectile */
	public void projectile_loop() {
		counter++;
		position.X = (int) (currX + velocity_x);
		position.Y = (int) (currY - velocity_y);
		currX = position.X;
		currY = position.Y;
		// Each step adds 1.5 to velocity_y. At angle 90 the climb of 20 per step runs out after
		// about 13 steps, and then the sprite falls.
		velocity_y += 1.5;
		if (counter >=200) {
			MainGameView.brick4list.remove(this);
			MainGameView.brick5list.remove(this);
			MainGameView.pplist.remove(this);
		}
	}
	public void stone5paintBox(SpriteBatch g) {
		// Origin (33, 33) is the centre of the 66x66 quad, so rotation spins it in place.
		g.draw(tex, position.X, position.Y,33, 33, 66,66, 1, 1, rotation);
	}
	protected void stone4paintBox(SpriteBatch batch) {
		batch.draw(tex, position.X, position.Y,33, 33, 66,66, 1, 1, rotation);
	}
	protected void particalpaint(SpriteBatch batch) {
		// The origin is re-randomised to 0 to 24 on each draw, so the 20x20 particle wobbles
		// around a shifting pivot.
		batch.draw(tex, position.X, position.Y,ran.nextInt(25),ran.nextInt(25),20,20, 1, 1, rotation);
	}
	protected void paintBox(SpriteBatch batch) {
		batch.draw(tex, position.X, position.Y,33, 33, 66,66, 1, 1, rotation);
	}
	
}
