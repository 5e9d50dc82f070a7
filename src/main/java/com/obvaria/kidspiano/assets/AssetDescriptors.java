/*
 * Holds the AssetManager keys for every sound, texture and atlas the game loads; each pairs a file
 * path with the type the manager must load it as. KidsPiano queues each of these before the game
 * screen is built, and other code fetches the loaded object by passing the same descriptor to the
 * manager, which looks assets up by file name and type.
 */
package com.obvaria.kidspiano.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Every asset the game uses; the files live under src/main/resources.
 */
public class AssetDescriptors {
    /**
     * Private so the class only serves as a holder of constants and is never instantiated.
     */
    private AssetDescriptors() {
    }

    // piano keys, notes c d e f g a b c
    public static final AssetDescriptor<Sound> TUS_1 = new AssetDescriptor<Sound>("sounds/tus1.wav", Sound.class);
    /**
     * The number in each key name follows the key's place from the left of the drawn keyboard, as
     * the test shows by tapping key n and expecting TUS_n.
     */
    public static final AssetDescriptor<Sound> TUS_2 = new AssetDescriptor<Sound>("sounds/tus2.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_3 = new AssetDescriptor<Sound>("sounds/tus3.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_4 = new AssetDescriptor<Sound>("sounds/tus4.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_5 = new AssetDescriptor<Sound>("sounds/tus5.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_6 = new AssetDescriptor<Sound>("sounds/tus6.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_7 = new AssetDescriptor<Sound>("sounds/tus7.wav", Sound.class);
    public static final AssetDescriptor<Sound> TUS_8 = new AssetDescriptor<Sound>("sounds/tus8.wav", Sound.class);

    // animals
    public static final AssetDescriptor<Sound> SES_INEK = new AssetDescriptor<Sound>("sounds/inek.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_HOROZ = new AssetDescriptor<Sound>("sounds/horoz.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_ORDEK = new AssetDescriptor<Sound>("sounds/ordek.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_KOYUN = new AssetDescriptor<Sound>("sounds/koyun.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_KEDI = new AssetDescriptor<Sound>("sounds/kedi.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_KOPEK = new AssetDescriptor<Sound>("sounds/kopek.wav", Sound.class);
    public static final AssetDescriptor<Sound> SES_AT = new AssetDescriptor<Sound>("sounds/at.wav", Sound.class);

    /**
     * The background is a plain texture loaded on its own, not a region of the atlas, so it is
     * fetched and drawn as a Texture.
     */
    public static final AssetDescriptor<Texture> BACKGROUND = new AssetDescriptor<Texture>("gameplay/background.png", Texture.class);
    /**
     * The atlas bundles the piano body, key and animal button images as named regions, looked up
     * by names such as tusup1c or buttondownkedi through findRegion.
     */
    public static final AssetDescriptor<TextureAtlas> GAME_PLAY = new AssetDescriptor<TextureAtlas>("gameplay/gameplay.atlas", TextureAtlas.class);
}
