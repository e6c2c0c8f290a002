/*
 * Runs the libGDX lifecycle for the game. create builds the sprite batch, takes input with the
 * back key caught, and computes screen metrics into public static fields. It then sets up
 * translations, assets, audio and touch input, and makes a WeaponController the current screen.
 * Each frame, render updates touch input, pending sounds and the screen, then clears and draws the
 * screen inside the batch. resize recomputes the metrics and rebuilds frame buffers and fonts only
 * when the clamped size changed, and back (or B on desktop) goes to the screen's handleBack.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Libgdx application root for PICO HERO. */
public class PicoHeroGame extends ApplicationAdapter implements ApplicationListener, InputProcessor {
	public static float screenWidth, screenHeight, aspectRatio;
	public static SpriteBatch batch;
	public static float halfWidth, halfHeight, halfWidthRatio;
	public static float unitScale, heightRatio;
	public static boolean backKeyReady = true;
	public static WeaponController currentScreen;
	public static boolean isIos;
	public static int startStage;

	/**
	 * Set at the end of create; a resize that arrives while this is false is ignored once and sets
	 * it to true.
	 */
	private boolean ready;
	public static Bounds viewport;
	public static CodeScanner platform;

	public int counter;

	/**
	 * Stored statically before create runs, because setScreenSize reads the safe area from it.
	 */
	public PicoHeroGame(CodeScanner cs) {
		PicoHeroGame.platform = cs;
	}
	@Override
	public void create() {
		// If the batch cannot be built the app exits and all further setup is skipped, so ready
		// stays false.
		try {
			batch = new SpriteBatch();
		} catch (IllegalArgumentException e) {
			Gdx.app.exit();
			return;
		}
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		// Must come after the batch exists, since setScreenSize sets the batch projection.
		setScreenSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		isIos = Gdx.app.getType().equals(Application.ApplicationType.iOS);
		GameState.desktop = Gdx.app.getType() == Application.ApplicationType.Desktop;
		Board.setInternalVersionCode(11);
		Board.ensureInstallTime();
		startStage = 3;
		initScreens();
		ready = true;
	}

	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// Sizes are clamped to at least 10 before any ratio is taken; for example, 1920x1080 gives
		// halfWidth 960, aspectRatio and heightRatio 0.5625, and halfWidthRatio is always 0.5.
		if (screenWidth < 10) {
			screenWidth = 10;
		}
		if (screenHeight < 10) {
			screenHeight = 10;
		}
		halfWidth = screenWidth / 2;
		halfHeight = screenHeight / 2;
		aspectRatio = screenHeight / screenWidth;
		unitScale = 1;
		heightRatio = screenHeight / screenWidth;
		halfWidthRatio = halfWidth / screenWidth;
		try {
			batch.getProjectionMatrix().setToOrtho2D(0, 0, screenWidth, screenHeight);
		} catch (Exception e) {
			Gdx.app.exit();
		}
		viewport = platform.getSafeArea();
	}

	public void initScreens() {
		FrenchTranslations.init();
		RenderUtils.init();
		Assets2.loadAssets();
		Assets2.loadFonts();
		AudioManager.resetAudioState();
		TouchInput.reset();
		currentScreen = new WeaponController();
		currentScreen.setUp();
	}

	@Override
	public void dispose() {
		SpriteBatch b = batch;
		if (b != null) {
			b.dispose();
		}
		Assets2.disposeAll();
		AudioManager.disposeAll();
		batch = null;
	}

	// Updates input, audio and screen state, then draws the current screen
	// within batch.begin()/end().
	@Override
	public void render() {
		TouchInput.update();
		AudioManager.playPendingSounds();
		currentScreen.update();
		// The updates above still run when the batch is gone; only clearing and drawing are
		// skipped.
		if (batch == null) { Gdx.app.exit(); return; }
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_STENCIL_BUFFER_BIT);
		batch.begin();
		currentScreen.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		if (!ready) {
			ready = true;
			return;
		}
		onResize(width, height);
	}

	public static void onResize(int width, int height) {
		float oldWidth = screenWidth, oldHeight = screenHeight;
		setScreenSize(width, height);
		// The comparison uses clamped sizes: going from 5x5 to 8x8 gives 10x10 both times, so
		// resized is false and assets are kept.
		boolean resized = (oldWidth != screenWidth || oldHeight != screenHeight);
		// Size-dependent assets are released and rebuilt only when the size really changed.
		if (resized) {
			Assets2.disposeFrames();
			Assets2.disposeFonts();
			Assets2.createFrameBuffers();
			Assets2.loadFonts();
		}
		if (currentScreen != null) {
			currentScreen.resize(resized);
		}
	}

	@Override
	public void pause() {
		// Re-arms the back key so the next press is handled even if its release was never seen.
		backKeyReady = true;
	}

	@Override
	public void resume() {
		backKeyReady = true;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.BACK || (keycode == Input.Keys.B && Gdx.app.getType() == Application.ApplicationType.Desktop)) {
			// Back (or B on desktop) is handled once until the key is released.
			if (!backKeyReady) return true;
			backKeyReady = false;
			// A true result from the screen ends the app; either way the key counts as handled.
			if (currentScreen.handleBack()) {
				Gdx.app.exit();
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Input.Keys.BACK || (keycode == Input.Keys.B && Gdx.app.getType() == Application.ApplicationType.Desktop)) {
			backKeyReady = true;
			return true;
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// These events are left unhandled by returning false.
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
