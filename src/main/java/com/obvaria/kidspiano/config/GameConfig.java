/*
 * Holds the fixed layout numbers shared by the game: screen and world size, piano background size,
 * key and animal-button size, the first key's position and the point the animal buttons are placed
 * around. The private constructor keeps the class from being instantiated.
 */
package com.obvaria.kidspiano.config;

public class GameConfig {
    private GameConfig() {
    }
    public static final float PIANO_BACKGROUND_WITDH = 780.0f;
    public static final float PIANO_BACKGROUND_HEIGHT = 366.0f;
    public static final float ORIGIN_PIANO_X = 133.0f;
    public static final float ORIGIN_PIANO_Y = 106.0f;
    public static final float BUTTON_WIDTH = 87.2f;
    public static final float BUTTON_HEIGHT = 160f;

    public static final float WIDTH = 960.0f;
    public static final float HEIGHT = 540.0f;

    public static final float WORLD_WIDTH = 960.0f;
    public static final float WORLD_HEIGHT = 540.0f;
    /**
     * With a 960 by 540 world the center works out to 480 by 270.
     */
    public static final float WORLD_CENTER_X = WORLD_WIDTH / 2.0f;
    public static final float WORLD_CENTER_Y = WORLD_HEIGHT / 2.0f;
    /**
     * Half of the 780 by 366 piano background, that is 390 by 183.
     */
    public static final float CENTER_PIANO_BACKGROUND_WITDH = PIANO_BACKGROUND_WITDH / 2.0f;
    public static final float CENTER_PIANO_BACKGROUND_HEIGHT = PIANO_BACKGROUND_HEIGHT / 2.0f;
    public static final float CENTER_HAYVAN_TUS_X = 440.0f;
    public static final float CENTER_HAYVAN_TUS_Y = 280.0f;

    public static final float HAYVAN_WIDTH = 80.0f;
    public static final float HAYVAN_HEIGHT = 86.4f;

}
