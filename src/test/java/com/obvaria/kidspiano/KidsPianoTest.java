/*
 * Each test boots a fresh game, taps or drags through the captured input processor, then checks
 * two outcomes: the sounds played, in order, and the atlas regions the spied batch draws in the
 * next frame. Sound mocks log each play into the shared played list, and expected lists are built
 * from the same AssetManager instances. The input processor is the GameRenderer itself, whose
 * batch is swapped for a spy by reflection before any test frame is rendered.
 */
package com.obvaria.kidspiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obvaria.kidspiano.assets.AssetDescriptors;
import com.obvaria.kidspiano.screen.game.GameRenderer;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.invocation.Invocation;

/**
 * Boots the game on the headless backend with GL, audio, graphics and input mocked, then drives
 * the input processor that GameRenderer registers with screen coordinates of a 960 by 540 window
 * (screen y = 540 - world y).
 */
public class KidsPianoTest {
    /** Every region in the order GameRenderer draws them, all released. */
    private static final List<String> UP = Arrays.asList("pianobackground",
            "tusup1c", "tusup2d", "tusup3e", "tusup4f", "tusup5g", "tusup6a", "tusup7b", "tusup8c",
            "buttonupinek", "buttonuphoroz", "buttonupordek", "buttonupkoyun", "buttonupat", "buttonupkopek", "buttonupkedi");
    /**
     * Screen y 354 is world y 540 - 354 = 186, inside the keys, which span world y 106 to 266
     * (drawn at y 106, 160 high).
     */
    private static final int KEY_Y = 354;

    /**
     * Every sound play across all sound mocks, in order; the helper sounds builds the expected
     * lists to compare with it.
     */
    private final List<Sound> played = new ArrayList<Sound>();
    /**
     * Current window size, read by the graphics mocks on each call so the resize test can change
     * it.
     */
    private int width = 960, height = 540;
    private KidsPiano game;
    private GL20 gl;
    private SpriteBatch batch;
    private InputProcessor input;

    @Before
    public void boot() throws Exception {
        // The headless backend runs create on its own thread, so the latch lets boot wait until
        // assets are loaded and the screen is built.
        final CountDownLatch created = new CountDownLatch(1);
        game = new KidsPiano() {
            @Override
            public void create() {
                // Mocks must be in place before super.create, since loading textures and sounds
                // and building the SpriteBatch go through GL and audio.
                mockGdx();
                super.create();
                created.countDown();
            }
        };
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.renderInterval = 1000f; // the test renders and touches from its own thread
        new HeadlessApplication(game, config);
        // Fails the test if the game has not started within 30 seconds.
        assertTrue(created.await(30, TimeUnit.SECONDS));

        org.mockito.ArgumentCaptor<InputProcessor> processor = org.mockito.ArgumentCaptor.forClass(InputProcessor.class);
        verify(Gdx.input).setInputProcessor(processor.capture());
        // The renderer passed itself to setInputProcessor, so this one reference serves both to
        // send touches and to reach its batch field.
        input = processor.getValue();
        Field field = GameRenderer.class.getDeclaredField("batch");
        field.setAccessible(true);
        // The spy is written back into the renderer, so every later draw passes through it and can
        // be inspected.
        batch = spy((SpriteBatch) field.get(input));
        field.set(input, batch);
    }

    private void mockGdx() {
        gl = mock(GL20.class);
        // Non-zero shader and program handles, with the success answers below, let SpriteBatch's
        // shader compile and link against the mock GL.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        org.mockito.stubbing.Answer<Void> success = inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.audio = mock(Audio.class);
        when(Gdx.audio.newSound(any(FileHandle.class))).thenAnswer(file -> {
            // Naming the mock after its file makes a failed assertion show which sound was played.
            Sound sound = mock(Sound.class, ((FileHandle) file.getArgument(0)).name());
            when(sound.play()).thenAnswer(play -> {
                played.add((Sound) play.getMock());
                return 1L;
            });
            return sound;
        });
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenAnswer(inv -> width);
        when(Gdx.graphics.getBackBufferWidth()).thenAnswer(inv -> width);
        when(Gdx.graphics.getHeight()).thenAnswer(inv -> height);
        when(Gdx.graphics.getBackBufferHeight()).thenAnswer(inv -> height);
        Gdx.input = mock(Input.class);
    }

    @SafeVarargs
    private final List<Sound> sounds(AssetDescriptor<Sound>... descriptors) {
        List<Sound> sounds = new ArrayList<Sound>();
        for (AssetDescriptor<Sound> descriptor : descriptors) {
            sounds.add(game.getAssetManager().get(descriptor));
        }
        return sounds;
    }

    private TextureRegion region(String name) {
        return game.getAssetManager().get(AssetDescriptors.GAME_PLAY).findRegion(name);
    }

    /** Renders one frame and lists the atlas regions drawn. */
    private List<String> drawnRegions() {
        // Drops earlier calls, including those made while handling touches, so only this frame's
        // draws and GL calls remain.
        clearInvocations(batch, gl);
        game.render();
        List<String> names = new ArrayList<String>();
        for (Invocation call : mockingDetails(batch).getInvocations()) {
            // Only draws of atlas regions are listed; the background Texture draw is left out.
            if (call.getMethod().getName().equals("draw") && call.getArgument(0) instanceof AtlasRegion) {
                names.add(((AtlasRegion) call.getArgument(0)).name);
            }
        }
        return names;
    }

    private static List<String> pressed(String up, String down) {
        // For example, pressed("tusup8c", "tusdown8c") is UP with only the last key swapped for
        // its pressed image.
        List<String> names = new ArrayList<String>(UP);
        names.set(names.indexOf(up), down);
        return names;
    }

    /** Centre of key n (1 to 8): keys start at 133 and are 87.2 wide. */
    private static int keyX(int n) {
        // For n = 1, round(133 + 87.2 * 0.5) = round(176.6) = 177; for n = 8, round(133 + 87.2 *
        // 7.5) = 787.
        return Math.round(133 + 87.2f * (n - 0.5f));
    }

    @Test
    public void startClearsGoldAndDrawsBackgroundPianoKeysAndAnimals() {
        assertEquals(UP, drawnRegions());
        verify(gl).glClearColor(Color.GOLD.r, Color.GOLD.g, Color.GOLD.b, Color.GOLD.a);
        Texture background = game.getAssetManager().get(AssetDescriptors.BACKGROUND);
        // The background fills the whole 960 by 540 world, while the piano body and key below give
        // the numbers behind KEY_Y and keyX.
        verify(batch).draw(background, 0, 0, 960, 540);
        verify(batch).draw(region("pianobackground"), 90, 87, 780, 366);
        verify(batch).draw(region("tusup1c"), 133, 106, 87.2f, 160);
        verify(batch).draw(region("buttonupkedi"), 608, 353.44f, 80, 86.4f);
        assertTrue(played.isEmpty());
    }

    @Test
    public void tapOnEachKeyPlaysItsNoteAndPressesOnlyIt() {
        for (int n = 1; n <= 8; n++) {
            input.touchDown(keyX(n), KEY_Y, 0, 0);
        }
        assertEquals(sounds(AssetDescriptors.TUS_1, AssetDescriptors.TUS_2, AssetDescriptors.TUS_3, AssetDescriptors.TUS_4,
                AssetDescriptors.TUS_5, AssetDescriptors.TUS_6, AssetDescriptors.TUS_7, AssetDescriptors.TUS_8), played);
        // Eight taps, yet only the last key is drawn pressed, so each tap releases the one before.
        assertEquals(pressed("tusup8c", "tusdown8c"), drawnRegions());
    }

    @Test
    public void tapOnEachAnimalPlaysItsSoundAndPressesOnlyIt() {
        // upper row (inek, ordek, at, kedi) at world y 396, lower row (horoz, koyun, kopek) at 323
        int[][] centres = {{312, 143}, {368, 217}, {424, 143}, {480, 217}, {536, 143}, {592, 217}, {648, 143}};
        for (int[] centre : centres) {
            input.touchDown(centre[0], centre[1], 0, 0);
        }
        assertEquals(sounds(AssetDescriptors.SES_INEK, AssetDescriptors.SES_HOROZ, AssetDescriptors.SES_ORDEK,
                AssetDescriptors.SES_KOYUN, AssetDescriptors.SES_AT, AssetDescriptors.SES_KOPEK, AssetDescriptors.SES_KEDI), played);
        assertEquals(pressed("buttonupkedi", "buttondownkedi"), drawnRegions());
    }

    @Test
    public void tapOnEmptySpacePlaysNothingAndReleasesEveryButton() {
        input.touchDown(keyX(3), KEY_Y, 0, 0);
        // Pointer 1 at world point 50, 50 lies left of the piano body, which starts at x 90; the
        // test expects no new sound and every button released.
        input.touchDown(50, 490, 1, 0);
        assertEquals(sounds(AssetDescriptors.TUS_3), played);
        assertEquals(UP, drawnRegions());
    }

    @Test
    public void releaseShowsEveryButtonUpAgain() {
        input.touchDown(keyX(5), KEY_Y, 0, 0);
        assertEquals(pressed("tusup5g", "tusdown5g"), drawnRegions());
        input.touchUp(keyX(5), KEY_Y, 0, 0);
        assertEquals(UP, drawnRegions());
    }

    @Test
    public void dragPlaysEachKeyOncePerEntryAndRearmsOnLeaving() {
        input.touchDown(keyX(1), KEY_Y, 0, 0);
        for (int x = keyX(1); x <= 840; x += 10) { // past the last key, which ends at 830.6
            input.touchDragged(x, KEY_Y, 0);
        }
        for (int x = 830; x >= 400; x -= 10) { // back into tus8, on to tus4
            input.touchDragged(x, KEY_Y, 0);
        }
        // Moving right, each key sounds once on entry; leaving past 830.6 rearms tus8, so coming
        // back plays it again, then tus7 down to tus4, with no repeats while staying inside one
        // key.
        assertEquals(sounds(AssetDescriptors.TUS_1, AssetDescriptors.TUS_2, AssetDescriptors.TUS_3, AssetDescriptors.TUS_4,
                AssetDescriptors.TUS_5, AssetDescriptors.TUS_6, AssetDescriptors.TUS_7, AssetDescriptors.TUS_8,
                AssetDescriptors.TUS_8, AssetDescriptors.TUS_7, AssetDescriptors.TUS_6, AssetDescriptors.TUS_5,
                AssetDescriptors.TUS_4), played);
        assertEquals(pressed("tusup4f", "tusdown4f"), drawnRegions());
    }

    @Test
    public void dragsOfOtherPointersOrOverAnimalsPlayNothing() {
        // Pointer 1 crosses the keys and pointer 0 crosses both animal rows; the test expects
        // silence, so only pointer 0 drags over keys play.
        for (int x = 100; x <= 840; x += 10) {
            input.touchDragged(x, KEY_Y, 1);
            input.touchDragged(x, 143, 0);
            input.touchDragged(x, 217, 0);
        }
        assertTrue(played.isEmpty());
        assertEquals(UP, drawnRegions());
    }

    @Test
    public void resizeKeepsTheAspectWithBarsFillsTheBackgroundAndTapsStillHit() {
        // A window of 1200 by 500 is wider than the 960 by 540 world, so the two viewports scale
        // differently.
        width = 1200;
        height = 500;
        game.resize(width, height);
        drawnRegions();
        // Background: scale max(1200 / 960, 500 / 540) = 1.25 gives 1200 by 675 at y (500 - 675) /
        // 2 = -87. Play area: scale 500 / 540 gives 889 by 500 at x (1200 - 889) / 2 = 155 in
        // integer division.
        InOrder viewports = inOrder(gl);
        viewports.verify(gl).glViewport(0, -87, 1200, 675); // background: 1.25 x, cropped top and bottom
        viewports.verify(gl).glViewport(155, 0, 889, 500); // play area: 500 / 540 x, bars left and right
        // Screen x 155 + 612.6 * 500 / 540 ≈ 722 and screen y 500 - 186 * 500 / 540 ≈ 328 map back
        // to that world point.
        input.touchDown(722, 328, 0, 0); // tus6's centre, 612.6 by 186 in the world
        assertEquals(sounds(AssetDescriptors.TUS_6), played);
    }
}
