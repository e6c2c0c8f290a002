package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import java.util.List;

public class BoardScreen {

    boolean musicOn;

    boolean hardMode;

    boolean activated;

    /** True once the current touch has moved far enough to count as a drag. */
    boolean dragging;

    float angle;

    int stage;

    boolean animating;

    /** Scroll offsets of the menu pages, indexed by stage / 2. */
    Tween[] anchors;

    boolean locked;

    boolean canTap;

    List<MenuCard> ballsTop;

    List<MenuCard> ballsMid;

    List<MenuCard> ballsBottom;

    boolean blocked;

    /** Marks which slots are in use. */
    boolean[] checked;

    Tween row1Fade;

    Tween logoSprite;

    Tween playButton;

    Tween cardButtonTween;

    Tween loadButtonTween;

    Tween cameraFade;

    Tween languageFlagAnim;

    boolean awaitingLoad;

    boolean busy;

    boolean modalOpen;

    boolean closing;

    /** Intro countdown; zero once the intro is over. */
    int hitCount;

    Tween cursorSprite;

    boolean dimOnIdle;

    boolean returned;

    boolean dragReleased;

    boolean hasChanged;

    int gemCount;

    int keyCount;

    enum Phase {
        NONE,
        INTRO,
        MENU,
        DIALOG,
        CONFIRM,
        LANGUAGE
    }

    // Draw and update

    public final void update() {
        // The flag is cleared before initSections runs, so a change raised during the rebuild is
        // handled on the next frame rather than lost.
        if (hasChanged) {
            hasChanged = false;
            initSections();
        }

        // The order matters. Tweens and state advance before the tap handlers read them, and the
        // stage and overlay layers are drawn last, each inside its own begin/end pair.
        updateTransition();
        updateFlip();
        updateBackground();
        updateHeader();
        updateCards();
        updatePulse();
        handleCardHit();
        updatePiles();
        handleInput();
        updateSecondaryInput();
        updateTouch();
        handleHomeTaps();
        handleSettingsTaps();
        updateScene();
        updateEffects();
        tickTimers();
        tickAfterLoad();
        updateOverlays();

        RenderUtils.beginLayer(Assets2.stageLayer, false);
        shiftStage();
        RenderUtils.endLayer(Assets2.stageLayer, false);

        RenderUtils.beginLayer(Assets2.overlayLayer, false);
        endFrame();
        RenderUtils.endLayer(Assets2.overlayLayer, false);
    }

    public final void draw() {
        drawLevelBadge();
        drawArrows();
        drawSelector();
        drawSprites();
        renderButtons();
        updateParticles();
        drawWipe();
        renderLoading();
        drawFadeBar();
    }

    // Init

    public final void initLayout() {
        gemCount = Board.getCount(0);
        keyCount = Board.getCount(1);
    }

    // Animations

    public final boolean isIdle() {
        // The intro counts down, so the screen is idle only once it reaches exactly zero.
        return hitCount == 0;
    }

    /** Counts the intro down; the sounds are loaded just before it ends. */
    public final void updateTransition() {
        if (!isIdle()) {
            if (!GameState.skipIntro) {
                hitCount--;

                // This fires once, on the frame the countdown reaches 239, and starts the cursor
                // fade and the menu music together.
                if (hitCount == (255 - 16)) {
                    cursorSprite.start(0.6f, 1.0f, 230, Tween.Easing.SMOOTHERSTEP);

                    AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                    AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_MENU.ordinal(), 0.5f);
                }

                // The sounds load one frame before the intro ends, so they exist when the
                // page-flip sound plays at zero.
                if (hitCount == 1) {
                    AudioManager.loadSound(AudioManager.SoundEffect.START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP3.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE3.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.CARD_SHOW1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAUSE_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.SLOW_MOTION_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.SLOW_MOTION_END.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MAGNET.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.BIG_BLOBB.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.FREEZE_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.TREE.ordinal());
                }

                if (hitCount == 0) {
                    // Adding the random offset to PAGE_FLIP1's ordinal picks among the flip
                    // sounds, so the PAGE_FLIP entries must stay in consecutive order in the enum.
                    AudioManager.playSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal() + Utils.randomInt(0, 2));
                    TouchInput.reset();
                }
            } else {
                // When skipping, the counter goes straight to zero and the fade runs over a single
                // step. The sound loading at count 1 is not reached on this path.
                hitCount = 0;
                cursorSprite.start(0.6f, 1.0f, 1, Tween.Easing.SMOOTHERSTEP);

                AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_MENU.ordinal(), 0.5f);
            }
        }
    }

    /** Fades cursorSprite to 0.6 while resting on stage 0 and back to 1 once the angle changes. */
    public final void updateFlip() {
        // The tween advances even during the intro, before the idle check below.
        cursorSprite.update();

        if (!isIdle()) {
            return;
        }

        if (!dimOnIdle) {
            return;
        }

        // Resting means stage 0 with no page angle. The dim starts only once per rest, guarded by
        // returned.
        if (!dragReleased && stage == 0 && angle == 0.0f) {
            if (!returned) {
                returned = true;
                cursorSprite.start(cursorSprite.getValue(), 0.6f, 180, Tween.Easing.SMOOTHERSTEP);
            }
        } else if (returned && stage == 0 && angle != 0.0f && !dragReleased) {
            dragReleased = true;

            // Snap straight back when almost fully restored
            if (cursorSprite.getValue() > 0.95f) {
                returned = false;
                dragReleased = false;
                cursorSprite.setValue(1.0f);
            } else {
                cursorSprite.start(cursorSprite.getValue(), 1.0f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        // The flags are cleared only after the restore finishes, so a new dim
                        // cannot start halfway through it.
                        returned = false;
                        dragReleased = false;
                    }
                });
            }
        }
    }

    // Cards

    public final void setSlotUsed(int slot, boolean used) {
        // The slot must lie within checked's length, or this throws.
        checked[slot] = used;
    }

    /**
     * This returns the lowest free index below Assets2.slotCount, or -1 when every slot is taken.
     * Callers must check for -1 before indexing checked.
     */
    public final int findFreeSlot() {
        for (int a = 0; a < Assets2.slotCount; a++) {
            if (!checked[a]) {
                return a;
            }
        }

        return -1;
    }

    public final void activate() {
        activated = true;
    }

    public final void handleHomeTaps() {
        // These tweens update before the guard, so they keep animating on frames when taps are
        // ignored.
        cardButtonTween.update();
        loadButtonTween.update();
        cameraFade.update();

        // Taps are accepted only when no flag is set. Unlike the settings page, this page also
        // refuses taps while canTap or modalOpen is true.
        if (canTap || locked || animating || dragging || blocked || busy || activated || awaitingLoad || modalOpen || closing) {
            return;
        }

        // The home page is stage 6 and reads scroll offset anchors[3]. Each button's y is the
        // scrolled base plus a fixed step.
        if (stage == 6) {
            float offset = anchors[stage / 2].getValue();
            // (size + 1) / 2 is integer division, so the button column moves down 0.3 for every
            // two bottom cards. With 4 cards, (4 + 1) / 2 = 2, giving base = 0.1 + offset + 1.1.
            float base = 0.1f + offset + ((ballsBottom.size() + 1) / 2 * 0.3f + 0.5f);

            if (TouchInput.wasReleasedInCenter(0.24f, base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                cardButtonTween.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);
                addCard(offset);
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.22f + base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                loadButtonTween.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                scheduleLoad();
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.44f + base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                cameraFade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                scheduleSave();
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.66f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://social.example/studio-page");
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.77f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://microblog.example/studio");
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.88f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://forum.example/r/game");
            } else if (TouchInput.wasReleasedInCenter(0.24f, base + 0.99f, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://game.example");
            }
        }
    }

    public final void handleSettingsTaps() {
        // The button tweens advance every frame, even when the guard below returns early.
        row1Fade.update();
        logoSprite.update();
        playButton.update();
        languageFlagAnim.update();

        if (locked || animating || dragging || blocked || busy || activated || awaitingLoad || closing) {
            return;
        }

        // The settings page is stage 10 and reads anchors[5]. Taps are tested against rows
        // measured from the current scroll offset.
        if (stage == 10) {
            float offset = anchors[stage / 2].getValue();

            if (TouchInput.wasReleasedInCenter(0.0f, 0.53f + offset, 0.9f, 0.15f)) {
                TouchInput.reset();
                setState(Phase.LANGUAGE);
            } else if (TouchInput.wasReleasedInCenter(0.0f, 0.67999995f + offset, 0.9f, 0.15f)) {
                TouchInput.reset();
                // The new setting is stored on Board right away, and the menu music is then
                // resumed or paused to match it.
                musicOn = !musicOn;
                Board.setMusicOn(musicOn);

                logoSprite.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                if (musicOn) {
                    AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                } else {
                    AudioManager.pauseMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                }
            } else if (TouchInput.wasReleasedInCenter(0.0f, 0.83f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                hardMode = !hardMode;
                Board.setHardMode(hardMode);

                playButton.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
            } else if (TouchInput.wasReleasedInCenter(0.0f, 1.46f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://studio.example/privacy-policy");
            } else if (TouchInput.wasReleasedInCenter(0.0f, 1.61f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://game.example");
            } else if (TouchInput.wasReleasedInCenter(0.0f, offset + 1.76f, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://studio.example");
            }
        }
    }

    public final void reset() {
        Assets2.reset();
        Assets2.refresh();

        row1Fade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

        // This runs from -18 to -378, i.e. -3 * 6 to -63 * 6.
        languageFlagAnim.start(-3.0f * 6.0f, -63.0f * 6.0f, 40, Tween.Easing.CATMULL_ROM);

        // Every card in all three rows is unselected, re-enabled and given slot -1, meaning it
        // holds no slot. The loop below then frees every slot, so cards and slots stay consistent.
        for (MenuCard card : ballsTop) {
            card.selected = false;
            card.slot = -1;
            card.enabled = true;
        }

        for (MenuCard card : ballsMid) {
            card.selected = false;
            card.slot = -1;
            card.enabled = true;
        }

        for (MenuCard card : ballsBottom) {
            card.selected = false;
            card.slot = -1;
            card.enabled = true;
        }

        for (int a = 0;a < Assets2.slotCount;a++) {
            checked[a] = false;
        }
    }

    // Touch

    /** Marks a drag once the first touch has moved more than 2% of the screen width. */
    public final void updateTouch() {
        if (TouchInput.pressed[0]) {
            // This is the straight-line distance of the first pointer from where it was pressed.
            double dragDist = Math.sqrt(((TouchInput.startX[0] - TouchInput.touchX[0]) * (TouchInput.startX[0] - TouchInput.touchX[0])) + ((TouchInput.startY[0] - TouchInput.touchY[0]) * (TouchInput.startY[0] - TouchInput.touchY[0])));
            // The distance is normalised by screen width. On a 1000-pixel-wide screen, a drag
            // needs more than 20 pixels of movement.
            if (dragDist / PicoHeroGame.screenWidth > 0.02f) {
                dragging = true;
            }
        } else {
            // Releasing the touch always clears the drag, so the next press starts out as a tap.
            dragging = false;
        }
    }
}
