/*
 * An animal button: a fixed 80 by 86.4 rectangle that plays its sound when update is called and
 * draws a pressed or released region. Unlike the piano key it has no play-once flag, so the
 * controller plays it on every touch that lands inside, and drags never reach it.
 */
package com.obvaria.kidspiano.entity;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obvaria.kidspiano.config.GameConfig;

public class HayvanButton {
    private Sound sound;
    private float width = GameConfig.HAYVAN_WIDTH;
    private float height = GameConfig.HAYVAN_HEIGHT;
    private float x, y;
    private boolean basilma;
    private Rectangle bounds;

    public HayvanButton(float x,float y,Sound sound) {
        this.x=x;
        this.y=y;
        this.sound=sound;
        // Bounds are fixed at construction; since x and y cannot change, the hit rectangle and the
        // drawn rectangle stay the same.
        bounds=new Rectangle(x,y,width,height);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void basildimi(boolean basilma){
        this.basilma=basilma;
    }
    public void update(){
        sound.play();
    }
    public void render(SpriteBatch spriteBatch, TextureRegion upregion,TextureRegion downregion){

        // Pressed state is set by the controller on touch down and cleared by the renderer on
        // touch up.
        if (basilma){
            spriteBatch.draw(downregion, getX(),getY(), getWidth(), getHeight());
        }else {
            spriteBatch.draw(upregion, getX(),getY(), getWidth(), getHeight());
        }


    }
    public Rectangle getBounds() {
        return bounds;
    }
}
