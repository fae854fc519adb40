/*
 * Mutable data holder pairing a libGDX Sprite with motion values, a destination point, a slot
 * index and a life counter starting at 100.
 */
package com.cynevio.colormorphing;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class MiniSprite {

    public Sprite mySprite;
	public double heading;
	public double velocity;
	public double rotation;
	public double dDestX = 0.0;
	public double dDestY = 0.0;
	public int iPlace;
	public int life=100;
}
