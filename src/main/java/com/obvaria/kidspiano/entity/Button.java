/*
 * A piano key: a fixed-size rectangle that plays its sound each time update is called and draws
 * one of two texture regions depending on its pressed flag. It does not decide anything itself;
 * the controller sets the pressed flag and the play-once flag and chooses when to call update, and
 * the renderer calls render every frame.
 */
package com.obvaria.kidspiano.entity;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obvaria.kidspiano.config.GameConfig;

public class Button {
    private Sound sound;
    private float width = GameConfig.BUTTON_WIDTH;
    private float height = GameConfig.BUTTON_HEIGHT;
    private float x, y;
    private boolean basilma;
    /**
     * Starts true so the first drag onto the key can play it; tusDragUpdate clears it after
     * playing and sets it again when the drag leaves the key.
     */
    private boolean birkezcal=true;
    private Rectangle bounds;

    public Button(float x,float y,Sound sound) {
        this.x=x;
        this.y=y;
        this.sound=sound;
        // Bounds are built once from the constructor position and size, and x and y have no
        // setters, so hit tests and drawing always use the same rectangle.
        bounds=new Rectangle(x,y,width,height);
    }

    public boolean isBirkezcal() {
        return birkezcal;
    }

    public void setBirkezcal(boolean birkezcal) {
        this.birkezcal = birkezcal;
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
        // Plays the sound on every call with no limit of its own; how often it plays is up to the
        // caller.
        sound.play();
    }
    public void render(SpriteBatch spriteBatch, TextureRegion upregion,TextureRegion downregion){

        // The pressed flag picks the down region, otherwise the up region; both are stretched to
        // the key's size.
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
