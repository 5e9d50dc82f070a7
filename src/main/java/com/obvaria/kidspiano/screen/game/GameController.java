/*
 * Builds the piano background, eight piano keys and seven animal buttons, giving each the sound it
 * fetches from the game's asset manager, and applies touch results to them. The renderer takes the
 * same objects through the getters, draws them, and forwards each touch to tusUpdate,
 * tusHayvanUpdate or tusDragUpdate, which change the pressed state and play sounds. Construction
 * calls assetManager.get for every sound, so those sounds have to be loaded before this controller
 * is built.
 */
package com.obvaria.kidspiano.screen.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.obvaria.kidspiano.KidsPiano;
import com.obvaria.kidspiano.assets.AssetDescriptors;
import com.obvaria.kidspiano.config.GameConfig;
import com.obvaria.kidspiano.entity.Button;
import com.obvaria.kidspiano.entity.HayvanButton;
import com.obvaria.kidspiano.entity.PianoBackground;

public class GameController {
    private KidsPiano game;
    private AssetManager assetManager;
    private PianoBackground pianoBackground;
    /**
     * These are the same objects the renderer draws, so a change made here shows on the next
     * frame.
     */
    private Button tus1, tus2, tus3, tus4, tus5, tus6, tus7, tus8;
    private HayvanButton buttonInek, buttonHoroz, buttonKoyun, buttonOrdek, buttonAt, buttonKedi, buttonKopek;

    public GameController(KidsPiano game) {
        this.game = game;
        assetManager = game.getAssetManager();
        init();
    }

    private void init() {
        pianoBackground = new PianoBackground();
        // The background is placed at a fixed point, separate from the key origin used below.
        pianoBackground.setPosition(90.0f, 87.0f);
        // Each get returns an already loaded sound from the asset manager.
        Sound tussesi1 = assetManager.get(AssetDescriptors.TUS_1);
        Sound tussesi2 = assetManager.get(AssetDescriptors.TUS_2);
        Sound tussesi3 = assetManager.get(AssetDescriptors.TUS_3);
        Sound tussesi4 = assetManager.get(AssetDescriptors.TUS_4);
        Sound tussesi5 = assetManager.get(AssetDescriptors.TUS_5);
        Sound tussesi6 = assetManager.get(AssetDescriptors.TUS_6);
        Sound tussesi7 = assetManager.get(AssetDescriptors.TUS_7);
        Sound tussesi8 = assetManager.get(AssetDescriptors.TUS_8);

        Sound ineksesi = assetManager.get(AssetDescriptors.SES_INEK);
        Sound horozsesi = assetManager.get(AssetDescriptors.SES_HOROZ);
        Sound ordeksesi = assetManager.get(AssetDescriptors.SES_ORDEK);
        Sound koyunsesi = assetManager.get(AssetDescriptors.SES_KOYUN);
        Sound kedisesi = assetManager.get(AssetDescriptors.SES_KEDI);


        Sound kopeksesi = assetManager.get(AssetDescriptors.SES_KOPEK);
        Sound atsesi = assetManager.get(AssetDescriptors.SES_AT);


        // piano keys are laid out side by side, starting at the piano origin
        tus1 = new Button(GameConfig.ORIGIN_PIANO_X, GameConfig.ORIGIN_PIANO_Y, tussesi1);
        // Each key starts where the previous one ends, all using the first key's width: tus2
        // starts at 133 + 87.2 = 220.2 and tus8 at 133 + 7 × 87.2 = 743.4, so the row ends at
        // 830.6.
        tus2 = new Button(tus1.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi2);
        tus3 = new Button(tus2.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi3);
        tus4 = new Button(tus3.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi4);
        tus5 = new Button(tus4.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi5);
        tus6 = new Button(tus5.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi6);
        tus7 = new Button(tus6.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi7);
        tus8 = new Button(tus7.getX() + tus1.getWidth(), GameConfig.ORIGIN_PIANO_Y, tussesi8);

        // animal buttons in two staggered rows around the center point
        buttonInek = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X - 168.0f, GameConfig.CENTER_HAYVAN_TUS_Y + 73.44f, ineksesi);
        buttonOrdek = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X - 56.0f, GameConfig.CENTER_HAYVAN_TUS_Y + 73.44f, ordeksesi);
        buttonHoroz = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X - 112.0f, GameConfig.CENTER_HAYVAN_TUS_Y, horozsesi);
        buttonKoyun = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X, GameConfig.CENTER_HAYVAN_TUS_Y, koyunsesi);
        buttonKopek = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X + 112.0f, GameConfig.CENTER_HAYVAN_TUS_Y, kopeksesi);
        buttonAt = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X + 56.0f, GameConfig.CENTER_HAYVAN_TUS_Y + 73.44f, atsesi);
        buttonKedi = new HayvanButton(GameConfig.CENTER_HAYVAN_TUS_X + 168.0f, GameConfig.CENTER_HAYVAN_TUS_Y + 73.44f, kedisesi);

    }

    public void update(float delta) {
    }

    public PianoBackground getPianoBackground() {
        return pianoBackground;
    }

    public Button getTus1() {
        return tus1;
    }

    public Button getTus2() {
        return tus2;
    }

    public Button getTus3() {
        return tus3;
    }

    public Button getTus4() {
        return tus4;
    }

    public Button getTus5() {
        return tus5;
    }

    public Button getTus6() {
        return tus6;
    }

    public Button getTus7() {
        return tus7;
    }

    public Button getTus8() {
        return tus8;
    }

    public HayvanButton getButtonInek() {
        return buttonInek;
    }

    public HayvanButton getButtonHoroz() {
        return buttonHoroz;
    }

    public HayvanButton getButtonOrdek() {
        return buttonOrdek;
    }

    public HayvanButton getButtonKoyun() {
        return buttonKoyun;
    }

    public HayvanButton getButtonAt() {
        return buttonAt;
    }

    public HayvanButton getButtonKopek() {
        return buttonKopek;
    }

    public HayvanButton getButtonKedi() {
        return buttonKedi;
    }

    /**
     * A touch inside the bounds presses and plays the key; any other touch releases it, so a tap
     * on one key clears the others. The tap counts as the pointer's entry, so a drag that starts
     * on the key does not play it again.
     */
    public void tusUpdate(Button button, float x, float y) {
        if (button.getBounds().contains(x, y)) {
            button.basildimi(true);
            button.update();
            button.setBirkezcal(false);
        } else button.basildimi(false);

    }

    /**
     * Same hit test as for keys but with no play-once flag, so every touch that lands on the
     * button plays its sound again.
     */
    public void tusHayvanUpdate(HayvanButton button, float x, float y) {
        if (button.getBounds().contains(x, y)) {
            button.basildimi(true);
            button.update();
        } else button.basildimi(false);
    }

    // while dragging, a key plays only once each time the pointer enters it
    public void tusDragUpdate(Button button, float x, float y) {
        // Example: dragging across tus1 into tus2, the first move inside tus2 finds birkezcal
        // true, plays once and clears it; later moves inside only keep it pressed; meanwhile tus1
        // is outside, so it is released and armed to play again on re-entry.
        if (button.getBounds().contains(x, y)) {
            button.basildimi(true);
            if (button.isBirkezcal()) {
                button.update();
                button.setBirkezcal(false);
            }
        } else {
            button.basildimi(false);
            button.setBirkezcal(true);
        }
    }
}
