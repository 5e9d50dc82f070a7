/*
 * Desktop entry point: opens an LWJGL3 window sized from GameConfig and runs KidsPiano in it.
 */
package com.obvaria.kidspiano.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obvaria.kidspiano.KidsPiano;
import com.obvaria.kidspiano.config.GameConfig;

/**
 * Desktop start: runs the game in a GameConfig.WIDTH by HEIGHT window.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // Window sizes take whole pixels, so the float config values are truncated by the cast.
        config.setWindowedMode((int) GameConfig.WIDTH, (int) GameConfig.HEIGHT);
        new Lwjgl3Application(new KidsPiano(), config);
    }
}
