/*
 * Game entry that queues all eight key sounds, seven animal sounds, the background texture and the
 * gameplay atlas on one AssetManager, blocks until they are loaded, then shows GameScreen. The
 * manager lives as long as the game: GameScreen reads it through getAssetManager, and dispose
 * hides the screen before the assets are released.
 */
package com.obvaria.kidspiano;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.obvaria.kidspiano.assets.AssetDescriptors;
import com.obvaria.kidspiano.screen.game.GameScreen;

/**
 * The game: loads every asset before the game screen is built, since GameController and
 * GameRenderer expect them loaded.
 */
public class KidsPiano extends Game {
    private AssetManager assetManager;

    @Override
    public void create() {
        assetManager = new AssetManager();
        assetManager.load(AssetDescriptors.TUS_1);
        assetManager.load(AssetDescriptors.TUS_2);
        assetManager.load(AssetDescriptors.TUS_3);
        assetManager.load(AssetDescriptors.TUS_4);
        assetManager.load(AssetDescriptors.TUS_5);
        assetManager.load(AssetDescriptors.TUS_6);
        assetManager.load(AssetDescriptors.TUS_7);
        assetManager.load(AssetDescriptors.TUS_8);
        assetManager.load(AssetDescriptors.SES_INEK);
        assetManager.load(AssetDescriptors.SES_HOROZ);
        assetManager.load(AssetDescriptors.SES_ORDEK);
        assetManager.load(AssetDescriptors.SES_KOYUN);
        assetManager.load(AssetDescriptors.SES_KEDI);
        assetManager.load(AssetDescriptors.SES_KOPEK);
        assetManager.load(AssetDescriptors.SES_AT);
        assetManager.load(AssetDescriptors.BACKGROUND);
        assetManager.load(AssetDescriptors.GAME_PLAY);
        // finishLoading blocks this thread until every queued asset is loaded, so the screen built
        // next can fetch them with get without waiting.
        assetManager.finishLoading();

        setScreen(new GameScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        // Disposing the manager unloads every sound and texture it loaded, so it comes after the
        // screen has been hidden and stops using them.
        assetManager.dispose();
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }
}
