/*
 * Data holder for the piano body's rectangle: its size is fixed from GameConfig when created and
 * only its position can change, through setPosition.
 */
package com.obvaria.kidspiano.entity;

import com.obvaria.kidspiano.config.GameConfig;

/**
 * The piano body drawn behind the keys, sized from the config.
 */
public class PianoBackground {
    private float width = GameConfig.PIANO_BACKGROUND_WITDH;
    private float height = GameConfig.PIANO_BACKGROUND_HEIGHT;
    /**
     * Position stays at 0, 0 until setPosition is called.
     */
    private float x, y;

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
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
}
