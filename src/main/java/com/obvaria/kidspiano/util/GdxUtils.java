/*
 * Static helper that fills the whole colour buffer with one colour, by setting the GL clear colour
 * and clearing only the colour bit.
 */
package com.obvaria.kidspiano.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

public class GdxUtils {
    private GdxUtils() {
    }

    public static void clearScreen(Color color) {
        Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
