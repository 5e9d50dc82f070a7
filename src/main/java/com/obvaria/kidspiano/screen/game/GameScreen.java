/*
 * Single game screen that wires a GameController and a GameRenderer around one SpriteBatch, and
 * each frame runs the controller's update before the renderer's render. These objects are built in
 * show rather than the constructor, so they exist only while the screen is shown.
 */
package com.obvaria.kidspiano.screen.game;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obvaria.kidspiano.KidsPiano;

/**
 * The one screen: builds the controller and the renderer and hands them the frame, resize and
 * dispose.
 */
public class GameScreen extends ScreenAdapter {
    private final KidsPiano game;
    private SpriteBatch batch;
    private GameController controller;
    private GameRenderer renderer;

    public GameScreen(KidsPiano game) {
        this.game = game;
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        controller = new GameController(game);
        renderer = new GameRenderer(batch, game.getAssetManager(), controller);
    }

    @Override
    public void render(float delta) {
        controller.update(delta);
        renderer.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
    }

    @Override
    public void hide() {
        // Hiding ends this screen's use, so its resources are released here; show builds fresh
        // ones if the screen is shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // The renderer goes first, then the batch it was handed, which this screen created and
        // owns.
        renderer.dispose();
        batch.dispose();
    }
}
