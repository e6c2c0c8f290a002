package com.torrelix.picohero;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs PicoHeroGame on libGDX's headless backend, one frame at a time on the test's thread: a plain
 * GL stand-in in place of the graphics card, a phone-sized screen, touches the test sets, and a
 * phone-services stand-in that records what the game asks of it.
 */
final class Headless {
    static final int WIDTH = 450;
    static final int HEIGHT = 800;

    static HeadlessApplication app;
    static PicoHeroGame game;
    static Platform platform;
    /** Addresses the game opened with Gdx.net.openURI. */
    static final List<String> opened = new ArrayList<>();

    private static boolean touched;
    private static int touchX, touchY;

    private Headless() {}

    /** A new game with fresh settings, created and run up to its first frame. */
    static PicoHeroGame start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Settings of their own, one folder per checkout, apart from a desktop player's
        config.preferencesDirectory = ".prefs/picohero-test-" + Integer.toHexString(new File("").getAbsolutePath().hashCode()) + "/";
        // No render loop: the test draws each frame
        config.renderInterval = -1;
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        Gdx.gl = Gdx.gl20 = glStandIn();
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = new MockInput() {
            @Override public boolean isTouched() { return touched; }
            @Override public boolean isTouched(int pointer) { return pointer == 0 && touched; }
            @Override public int getX() { return touchX; }
            @Override public int getX(int pointer) { return touchX; }
            @Override public int getY() { return touchY; }
            @Override public int getY(int pointer) { return touchY; }
        };
        opened.clear();
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
                (proxy, method, args) -> method.getName().equals("openURI") && opened.add((String) args[0]));
        Gdx.app.getPreferences("AppPreferences").clear();
        Gdx.app.getPreferences("AppPreferences").flush();
        touched = false;
        platform = new Platform();
        game = new PicoHeroGame(platform);
        game.create();
        frames(1);
        return game;
    }

    /** Runs n frames: what other threads posted, then the game's own update and draw. */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            app.executeRunnables();
            game.render();
        }
    }

    /** Puts the finger down at (x, y), in fractions of the screen's width and height. */
    static void press(float x, float y) {
        touched = true;
        touchX = (int) (x * WIDTH);
        touchY = (int) (y * HEIGHT);
        frames(1);
    }

    static void release() {
        touched = false;
        frames(1);
    }

    static void tap(float x, float y) {
        press(x, y);
        frames(1);
        release();
        frames(2);
    }

    /** Drags the finger from one point to another over the given number of frames, then lifts it. */
    static void swipe(float x1, float y1, float x2, float y2, int steps) {
        press(x1, y1);
        for (int i = 1; i <= steps; i++) {
            touchX = (int) ((x1 + (x2 - x1) * i / steps) * WIDTH);
            touchY = (int) ((y1 + (y2 - y1) * i / steps) * HEIGHT);
            frames(1);
        }
        release();
    }

    static void back() {
        game.keyDown(Input.Keys.BACK);
        game.keyUp(Input.Keys.BACK);
        frames(1);
    }

    /** GL calls do nothing; shaders compile, frame buffers are complete, objects get fresh ids. */
    private static GL20 glStandIn() {
        final int[] ids = {0};
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    } else if (name.equals("glGetIntegerv")) {
                        ((IntBuffer) args[1]).put(0, 4096);
                    } else if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    } else if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                        return ++ids[0];
                    }
                    if (type == String.class) return "";
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == float.class) return 0f;
                    return null;
                });
    }

    /** The phone services: records the game's requests and lets the test answer them. */
    static class Platform implements CodeScanner {
        final Bounds safeArea = new Bounds();
        final List<String> calls = new ArrayList<>();
        String requestedText;
        TextCallback textCallback;
        BytesCallback bytesCallback;

        @Override public void requestText(String text, TextCallback callback) {
            calls.add("requestText");
            requestedText = text;
            textCallback = callback;
        }
        @Override public void pickImage(BytesCallback callback) {
            calls.add("gallery");
            bytesCallback = callback;
        }
        @Override public void captureImage(BytesCallback callback) {
            calls.add("camera");
            bytesCallback = callback;
        }
        @Override public void shareImage() { calls.add("share"); }
        @Override public String getImagePath() { return Gdx.files.local("PicoHero.png").file().getAbsolutePath(); }
        @Override public void openStore() { calls.add("store"); }
        @Override public Bounds getSafeArea() { return safeArea; }
    }
}
