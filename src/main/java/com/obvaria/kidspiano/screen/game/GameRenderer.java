/*
 * Draws the game screen and turns touches into controller calls. It caches the controller's key
 * and animal-button objects plus their up and down atlas regions, and each frame clears the
 * screen, draws the full-screen background through a fill viewport, then the piano and all buttons
 * through a fit viewport. It registers itself as the input processor when built and unregisters in
 * dispose; touch down is tested against every button, dragging against the keys for the first
 * pointer only, and touch up releases everything. Touch coordinates are mapped through the game
 * viewport so they match the button bounds.
 */
package com.obvaria.kidspiano.screen.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obvaria.kidspiano.assets.AssetDescriptors;
import com.obvaria.kidspiano.config.GameConfig;
import com.obvaria.kidspiano.entity.Button;
import com.obvaria.kidspiano.entity.HayvanButton;
import com.obvaria.kidspiano.entity.PianoBackground;
import com.obvaria.kidspiano.util.GdxUtils;

public class GameRenderer implements Disposable, InputProcessor {
    private static final Logger log = new Logger(GameScreen.class.getName(), Logger.DEBUG);

    /**
     * The batch is passed in and is not disposed here.
     */
    private final SpriteBatch batch;
    private final GameController controller;
    private OrthographicCamera camera;
    private Viewport viewport;
    private ShapeRenderer renderer;

    private OrthographicCamera hudCamera;
    private Viewport hudViewport;
    private final AssetManager assetManager;
    private TextureRegion pianobackgroundRegion;
    private Texture background;
    /**
     * References to the controller's own objects, fetched once in init, so pressed states set by
     * the controller are what render draws.
     */
    private Button tus1, tus2, tus3, tus4, tus5, tus6, tus7, tus8;
    private HayvanButton buttonInek, buttonHoroz, buttonKoyun, buttonOrdek, buttonAt, buttonKedi, buttonKopek;
    /**
     * Up regions are drawn when a button is released and down regions when pressed; each pair is
     * handed to that button's render.
     */
    private TextureRegion uptus1, uptus2, uptus3, uptus4, uptus5, uptus6, uptus7, uptus8;
    private TextureRegion downtus1, downtus2, downtus3, downtus4, downtus5, downtus6, downtus7, downtus8;
    private TextureRegion upinek, uphoroz, upordek, upkoyun, upkopek, upkedi, upat;
    private TextureRegion downinek, downhoroz, downordek, downkoyun, downat, downkopek, downkedi;

    public GameRenderer(SpriteBatch batch, AssetManager assetManager, GameController controller) {
        this.batch = batch;
        this.controller = controller;
        this.assetManager = assetManager;
        init();
    }

    private void init() {
        camera = new OrthographicCamera();
        // The game world is 960 by 540 in a FitViewport, which keeps the aspect ratio and leaves
        // bars on mismatched screens; the background uses a FillViewport, which covers the whole
        // screen and crops instead.
        viewport = new FitViewport(GameConfig.WIDTH, GameConfig.HEIGHT, camera);
        renderer = new ShapeRenderer();
        hudCamera = new OrthographicCamera();
        hudViewport = new FillViewport(GameConfig.WIDTH, GameConfig.HEIGHT, hudCamera);
        // From this point all touch events come to this object until dispose sets the processor
        // back to null.
        Gdx.input.setInputProcessor(this);
        // The controller has already built its objects in its constructor, so these getters return
        // the buttons to draw and hit-test.
        tus1 = controller.getTus1();
        tus2 = controller.getTus2();
        tus3 = controller.getTus3();
        tus4 = controller.getTus4();
        tus5 = controller.getTus5();
        tus6 = controller.getTus6();
        tus7 = controller.getTus7();
        tus8 = controller.getTus8();

        buttonInek = controller.getButtonInek();
        buttonHoroz = controller.getButtonHoroz();
        buttonOrdek = controller.getButtonOrdek();
        buttonKoyun = controller.getButtonKoyun();
        buttonAt = controller.getButtonAt();
        buttonKopek = controller.getButtonKopek();
        buttonKedi = controller.getButtonKedi();

        background = assetManager.get(AssetDescriptors.BACKGROUND);
        // Regions are looked up by name; a name that is not in the atlas gives null.
        TextureAtlas gamePlayTextureAtlas = assetManager.get(AssetDescriptors.GAME_PLAY);
        pianobackgroundRegion = gamePlayTextureAtlas.findRegion("pianobackground");
        uptus1 = gamePlayTextureAtlas.findRegion("tusup1c");
        downtus1 = gamePlayTextureAtlas.findRegion("tusdown1c");
        uptus2 = gamePlayTextureAtlas.findRegion("tusup2d");
        downtus2 = gamePlayTextureAtlas.findRegion("tusdown2d");

        uptus3 = gamePlayTextureAtlas.findRegion("tusup3e");
        downtus3 = gamePlayTextureAtlas.findRegion("tusdown3e");

        uptus4 = gamePlayTextureAtlas.findRegion("tusup4f");
        downtus4 = gamePlayTextureAtlas.findRegion("tusdown4f");

        uptus5 = gamePlayTextureAtlas.findRegion("tusup5g");
        downtus5 = gamePlayTextureAtlas.findRegion("tusdown5g");

        uptus6 = gamePlayTextureAtlas.findRegion("tusup6a");
        downtus6 = gamePlayTextureAtlas.findRegion("tusdown6a");

        uptus7 = gamePlayTextureAtlas.findRegion("tusup7b");
        downtus7 = gamePlayTextureAtlas.findRegion("tusdown7b");

        uptus8 = gamePlayTextureAtlas.findRegion("tusup8c");
        downtus8 = gamePlayTextureAtlas.findRegion("tusdown8c");

        upinek = gamePlayTextureAtlas.findRegion("buttonupinek");
        downinek = gamePlayTextureAtlas.findRegion("buttondowninek");

        uphoroz = gamePlayTextureAtlas.findRegion("buttonuphoroz");
        downhoroz = gamePlayTextureAtlas.findRegion("buttondownhoroz");

        upordek = gamePlayTextureAtlas.findRegion("buttonupordek");
        downordek = gamePlayTextureAtlas.findRegion("buttondownordek");

        upkoyun = gamePlayTextureAtlas.findRegion("buttonupkoyun");
        downkoyun = gamePlayTextureAtlas.findRegion("buttondownkoyun");

        upat = gamePlayTextureAtlas.findRegion("buttonupat");
        downat = gamePlayTextureAtlas.findRegion("buttondownat");

        upkopek = gamePlayTextureAtlas.findRegion("buttonupkopek");
        downkopek = gamePlayTextureAtlas.findRegion("buttondownkopek");

        upkedi = gamePlayTextureAtlas.findRegion("buttonupkedi");
        downkedi = gamePlayTextureAtlas.findRegion("buttondownkedi");

    }

    public void render(float delta) {
        // Order matters: the full-screen background goes first so the piano and buttons drawn
        // afterwards appear on top of it.
        GdxUtils.clearScreen(Color.GOLD);
        renderHud();
        renderGamePlay();
        renderDebug();
    }

    public void resize(int width, int height) {
        // Passing true centers each camera on its world, so world coordinate 0,0 sits at the
        // bottom-left of the visible area; both viewports need the new size or touches and drawing
        // drift apart.
        viewport.update(width, height, true);
        hudViewport.update(width, height, true);
    }

    private void renderGamePlay() {
        // Apply sets the screen area for this viewport, and the projection must be set before
        // begin so the batch draws in world units.
        viewport.apply();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        PianoBackground pianoBackground = controller.getPianoBackground();
        // The piano background is drawn before the keys so the keys cover it.
        batch.draw(
                pianobackgroundRegion,
                pianoBackground.getX(), pianoBackground.getY(),
                pianoBackground.getWidth(), pianoBackground.getHeight()
        );

        tus1.render(batch, uptus1, downtus1);
        tus2.render(batch, uptus2, downtus2);
        tus3.render(batch, uptus3, downtus3);
        tus4.render(batch, uptus4, downtus4);
        tus5.render(batch, uptus5, downtus5);
        tus6.render(batch, uptus6, downtus6);
        tus7.render(batch, uptus7, downtus7);
        tus8.render(batch, uptus8, downtus8);

        buttonInek.render(batch, upinek, downinek);
        buttonHoroz.render(batch, uphoroz, downhoroz);
        buttonOrdek.render(batch, upordek, downordek);
        buttonKoyun.render(batch, upkoyun, downkoyun);
        buttonAt.render(batch, upat, downat);
        buttonKopek.render(batch, upkopek, downkopek);
        buttonKedi.render(batch, upkedi, downkedi);
        batch.end();
    }

    private void renderHud() {
        hudViewport.apply();
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();
        // Drawn over the whole 960 by 540 HUD world, which the fill viewport stretches to cover
        // the screen.
        batch.draw(background, 0, 0, GameConfig.WIDTH, GameConfig.HEIGHT);
        batch.end();
    }

    private void renderDebug() {
    }

    @Override
    public void dispose() {
        // Only the shape renderer is disposed here; textures and the atlas come from the asset
        // manager and the batch from the caller.
        renderer.dispose();
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false leaves key events unhandled for any other processor.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Unproject converts screen pixels (y down) into game-world units (y up). Example: on a
        // 1920 by 1080 screen the scale is 2, so a touch at 486, 654 becomes 243, 213, which lies
        // inside tus2 (x 220.2 to 307.4, y 106 to 266).
        Vector3 touchPoint = new Vector3(screenX, screenY, 0.0f);
        viewport.unproject(touchPoint);
        // Every button is tested, and a miss releases it, so only the touched button shows
        // pressed; the pointer index is not checked here, so a touch from any finger does this.
        controller.tusUpdate(tus1, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus2, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus3, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus4, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus5, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus6, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus7, touchPoint.x, touchPoint.y);
        controller.tusUpdate(tus8, touchPoint.x, touchPoint.y);

        controller.tusHayvanUpdate(buttonInek, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonHoroz, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonOrdek, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonKoyun, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonAt, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonKopek, touchPoint.x, touchPoint.y);
        controller.tusHayvanUpdate(buttonKedi, touchPoint.x, touchPoint.y);

        // Returning true marks the touch as handled.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Every button is released whatever the pointer or position.
        tus1.basildimi(false);
        tus2.basildimi(false);
        tus3.basildimi(false);
        tus4.basildimi(false);
        tus5.basildimi(false);
        tus6.basildimi(false);
        tus7.basildimi(false);
        tus8.basildimi(false);

        buttonInek.basildimi(false);
        buttonHoroz.basildimi(false);
        buttonOrdek.basildimi(false);
        buttonKoyun.basildimi(false);
        buttonAt.basildimi(false);
        buttonKopek.basildimi(false);
        buttonKedi.basildimi(false);
        // Release has no sound and does not touch the keys' play-once flags.
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector3 touchPoint = new Vector3(screenX, screenY, 0.0f);
        viewport.unproject(touchPoint);
        // Only pointer 0 drives drag-playing, and only piano keys take part; animal buttons keep
        // their touch-down state until touch up.
        if (pointer <= 0) {
            controller.tusDragUpdate(tus1, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus2, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus3, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus4, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus5, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus6, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus7, touchPoint.x, touchPoint.y);
            controller.tusDragUpdate(tus8, touchPoint.x, touchPoint.y);
        }


        // Drags are reported as handled even from other pointers, which change nothing.
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // Mouse movement without a press is ignored.
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
