/*
 * Tracks per-frame touch state for two pointer slots (index 0 and 1) from libGDX input, and tests
 * whether pointer 0 lies in rectangles given as fractions of the screen width. update() polls the
 * device and turns raw down/up readings into start, current, previous and release positions plus
 * one-frame press and release edges, while reset() clears all of it. The area tests only read the
 * arrays update() fills, so they reflect the latest update() call. On desktop, only slot 0 is
 * polled, driven by the left mouse button, and the right button feeds the separate mouse fields.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;

public abstract class TouchInput {
	/**
	 * True while the pointer is down as of the last update().
	 */
	public static boolean[] pressed = {false, false};
	public static int[] touchX = {0, 0};
	public static int[] touchY = {0, 0};
	/**
	 * Position on the first frame of the current or last press; kept after release so the release
	 * tests can compare it.
	 */
	public static int[] startX = {0, 0};
	public static int[] startY = {0, 0};
	/**
	 * Last position sampled while pressed, copied when the press ends.
	 */
	public static int[] releaseX = {0, 0};
	public static int[] releaseY = {0, 0};
	/**
	 * Movement between samples while pressed; after release it decays toward zero by one per
	 * frame.
	 */
	public static int[] deltaX = {0, 0};
	public static int[] deltaY = {0, 0};
	private static int[] prevX = {0, 0};
	private static int[] prevY = {0, 0};
	/**
	 * True for exactly one update() after a press ends, then cleared on the next call.
	 */
	public static boolean[] released = {false, false};
	/**
	 * Frames since the press began, 0 on its first frame.
	 */
	public static int[] pressFrames = {0, 0};
	public static int mouseX = 0;
	public static int mouseY = 0;
	public static boolean mouseDown = false;
	public static boolean mouseReleased = false;
	public static int tick = 0;

	/**
	 * Returns every pointer slot to idle; the mouse position is set to 100,100 rather than zero.
	 */
	public static final void reset() {
		int i2;
		for (i2 = 0; i2 < 2; i2++) {
			touchX[i2] = 0;
			touchY[i2] = 0;
			deltaX[i2] = 0;
			deltaY[i2] = 0;
			prevX[i2] = 0;
			prevY[i2] = 0;
			startX[i2] = 0;
			startY[i2] = 0;
			releaseX[i2] = 0;
			releaseY[i2] = 0;
			pressed[i2] = false;
			released[i2] = false;
			pressFrames[i2] = 0;
		}

		mouseX = 100;
		mouseY = 100;
		mouseDown = false;
		mouseReleased = false;
		TouchInput.tick = 0;
	}

	public static final void update() {
		if (GameState.desktop) {
			mouseX = Gdx.input.getX();
			mouseY = Gdx.input.getY();
			// Right mouse button (libGDX button 1): mouseReleased is true for one update after it
			// goes up.
			if (Gdx.input.isButtonPressed(1)) {
				mouseDown = true;
				mouseReleased = false;
			} else {
				if (mouseDown) {
					mouseDown = false;
					mouseReleased = true;
				} else {
					mouseReleased = false;
				}
			}
		}

		int n;
		// Desktop has a single mouse pointer, so only slot 0 is polled there.
		n = GameState.desktop ? 1 : 2;
		for (int i2 = 0; i2 < n; i2++) {
			if ((!GameState.desktop && Gdx.input.isTouched(i2)) || (GameState.desktop && Gdx.input.isButtonPressed(0))) {
				pressFrames[i2]++;
				released[i2] = false;
				// Delta is taken before the new position is read, so it is the motion between the
				// two previous samples and lags one frame.
				deltaX[i2] = (touchX[i2] - prevX[i2]);
				deltaY[i2] = (touchY[i2] - prevY[i2]);
				prevX[i2] = touchX[i2];
				prevY[i2] = touchY[i2];
				touchX[i2] = Gdx.input.getX(i2);
				touchY[i2] = Gdx.input.getY(i2);
				// First frame of a press: the increment above is undone, and prev, start and delta
				// are seeded from the new position so no jump from a stale position appears.
				if (!pressed[i2]) {
					pressFrames[i2] = 0;
					startX[i2] = touchX[i2];
					startY[i2] = touchY[i2];
					prevX[i2] = touchX[i2];
					prevY[i2] = touchY[i2];
					deltaX[i2] = 0;
					deltaY[i2] = 0;
				}
				pressed[i2] = true;
			} else {
				if (pressed[i2]) {
					released[i2] = true;
					pressed[i2] = false;
					// No new position is read on the release frame, so the last sampled touch
					// position becomes the release point.
					releaseX[i2] = touchX[i2];
					releaseY[i2] = touchY[i2];
				} else {
					released[i2] = false;
					// Idle: the leftover delta shrinks by one per frame, e.g. 3 becomes 2, 1, 0
					// over three frames.
					if (deltaX[i2] > 0) {
						deltaX[i2]--;
					} else {
						if (deltaX[i2] < 0) {
							deltaX[i2]++;
						}
					}

					if (deltaY[i2] > 0) {
						deltaY[i2]--;
					} else {
						if (deltaY[i2] < 0) {
							deltaY[i2]++;
						}
					}
				}
			}
		}

	}

	/**
	 * Rectangle measured back from the right screen edge: x spans screenWidth*(1+x-w) to
	 * screenWidth*(1+x), so x is usually zero or negative; with width 1000, x=-0.1, w=0.2 it is
	 * 700..900. y spans screenWidth*y to screenWidth*(y+h), also scaled by width; bounds are
	 * inclusive.
	 */
	public static final boolean isHeldInLeftArea(float x, float y, float w, float h) {
		return pressed[0] && touchX[0] >= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w && touchX[0] <= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x && touchY[0] >= PicoHeroGame.screenWidth * y && touchY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	/**
	 * Same rectangle as isHeldInLeftArea, tested on the release point, and the press must also
	 * have started inside it, so a drag in from outside does not count.
	 */
	public static final boolean wasReleasedInLeftArea(float x, float y, float w, float h) {
		return released[0] && releaseX[0] >= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w && releaseX[0] <= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x && releaseY[0] >= PicoHeroGame.screenWidth * y && releaseY[0] <= PicoHeroGame.screenWidth * (y + h) && startX[0] >= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w && startX[0] <= PicoHeroGame.screenWidth + PicoHeroGame.screenWidth * x && startY[0] >= PicoHeroGame.screenWidth * y && startY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	/**
	 * Rectangle measured from the left edge: x from screenWidth*x to screenWidth*(x+w), e.g. width
	 * 1000, x=0.1, w=0.2 gives 100..300; start and release must both fall inside.
	 */
	public static final boolean wasReleasedInRightArea(float x, float y, float w, float h) {
		return released[0] && releaseX[0] >= PicoHeroGame.screenWidth * x && releaseX[0] <= PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w && releaseY[0] >= PicoHeroGame.screenWidth * y && releaseY[0] <= PicoHeroGame.screenWidth * (y + h) && startX[0] >= PicoHeroGame.screenWidth * x && startX[0] <= PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w && startY[0] >= PicoHeroGame.screenWidth * y && startY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	/**
	 * Same rectangle as wasReleasedInRightArea, tested on the current position of pointer 0.
	 */
	public static final boolean isHeldInRightArea(float x, float y, float w, float h) {
		return pressed[0] && touchX[0] >= PicoHeroGame.screenWidth * x && touchX[0] <= PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w && touchY[0] >= PicoHeroGame.screenWidth * y && touchY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	/**
	 * Rectangle centred on halfWidth + screenWidth*x with total width screenWidth*w; with
	 * halfWidth 500, screenWidth 1000, x=0, w=0.2 it spans 400..600. Start and release must both
	 * fall inside.
	 */
	public static final boolean wasReleasedInCenter(float x, float y, float w, float h) {
		return released[0] && releaseX[0] >= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w / 2.0F && releaseX[0] <= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w / 2.0F && releaseY[0] >= PicoHeroGame.screenWidth * y && releaseY[0] <= PicoHeroGame.screenWidth * (y + h) && startX[0] >= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w / 2.0F && startX[0] <= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w / 2.0F && startY[0] >= PicoHeroGame.screenWidth * y && startY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	public static final boolean isHeldInCenter(float x, float y, float w, float h) {
		return pressed[0] && touchX[0] >= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w / 2.0F && touchX[0] <= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w / 2.0F && touchY[0] >= PicoHeroGame.screenWidth * y && touchY[0] <= PicoHeroGame.screenWidth * (y + h);
	}

	/**
	 * Tests where the current press began rather than where the pointer is now, so it stays true
	 * while dragging out of the rectangle.
	 */
	public static final boolean isPrevHeldInCenter(float x, float y, float w, float h) {
		return pressed[0] && startX[0] >= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x - PicoHeroGame.screenWidth * w / 2.0F && startX[0] <= PicoHeroGame.halfWidth + PicoHeroGame.screenWidth * x + PicoHeroGame.screenWidth * w / 2.0F && startY[0] >= PicoHeroGame.screenWidth * y && startY[0] <= PicoHeroGame.screenWidth * (y + h);
	}
}
