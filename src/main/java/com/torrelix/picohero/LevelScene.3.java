/*
 * Runs one level's scene state: it restarts the level, fades the screen, shows or hides the
 * cinematic bars, pans the camera, records finished goals on the Board and steps the per-frame
 * timers and effect lists. Tweens carry all the animation, and their completion callbacks chain
 * steps together: a camera pan ends by hiding the bars, and hiding the bars ends by clearing
 * cinematicActive and running the caller's Callback. The fading, finishStarted and
 * autoStartEnabled flags keep a fade, the finish sequence and the end track from being started
 * twice. The record methods first write counts, then record the action's slot, then start the
 * finish.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    /**
     * True only while panCamera's tweens are running; the Y tween's completion sets it back to
     * false.
     */
    boolean cameraPanFinished;
    boolean paused;
    boolean concluding;
    int worldNumber;
    int levelNumber;
    int firstRecipeCount;
    int secondRecipeCount;
    int thirdRecipeCount;
    TileMap grid;
    boolean finishStarted;
    /**
     * Holds live effects; updateEntities3 removes them once finished, unless the game is paused
     * and they are still visible.
     */
    List<VisualEffect> actorExplosions;
    /**
     * Rebuilt from scratch on every updateEntities3 call, so it only ever holds effects that
     * passed isCellFree on the latest update.
     */
    List<VisualEffect> shotEffects;
    /**
     * Cycles through 0 to 49 in tickBlinkTimer.
     */
    int blinkTimer;
    boolean tutorialActive;
    Tween fadeTween;
    /**
     * Shared by fadeOut and fadeAndRestart; it is true from the start of either fade until its
     * tween completes.
     */
    boolean fading;
    int lastSelection;
    boolean falling;
    Actor2 exitFlag;
    boolean cinematicActive;
    Tween cinematicBarHeight;
    Tween cameraXTween;
    Tween cameraYTween;
    int bannerTimer;
    boolean bouncing;
    boolean pickupFlipped;
    Tween debrisFade;
    /**
     * Read by applyGlowShader as a shader factor over 300, so values of 300 or more give the full
     * effect.
     */
    int autoStartDelay;
    boolean autoStartEnabled;
    int respawnTimer;
    boolean blinkEnabled;
    int endPhase;
    Tween bgmVolume;
    /**
     * Cycles through 0 to 20 in tickFrameCounter.
     */
    int cooldown2;
    Tween entrance;
    Tween introSlide;
    boolean inputBlocked;
    boolean gameOver;

    /**
     * Run by hideCinematicBars, and therefore at the end of panCamera, once the bars have been
     * removed; null is accepted wherever one is passed.
     */
    public abstract static class Callback {
        public abstract void onFinished();
    }

    /**
     * Needs debrisFade, cinematicBarHeight, entrance and introSlide to be non-null. It kills
     * exitFlag if present but keeps the reference.
     */
    public final void reset() {
        bannerTimer = 0;
        bouncing = false;
        pickupFlipped = false;
        debrisFade.setValue(0f);
        cinematicActive = false;
        cinematicBarHeight.setValue(0f);

        AudioManager.stopNonAmbientMusic();
        AudioManager.playMusic(grid.getLevelMusic());

        if (exitFlag != null) {
            exitFlag.kill();
        }

        blinkEnabled = true;
        respawnTimer = 70;
        lastSelection = -1;
        tutorialActive = false;

        invertForFacing();

        // Hold in place for a while, then slide to the top margin
        entrance.start(PicoHeroGame.heightRatio / 2f - 0.05f, PicoHeroGame.heightRatio / 2f - 0.05f, 60,
                Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                entrance.start(entrance.getValue(), PicoHeroGame.viewport.topMargin + 0.1f, 30,
                        Tween.Easing.SMOOTHERSTEP);
            }
        });
        introSlide.start(0f, -0.15f - PicoHeroGame.viewport.bottomMargin, 20, Tween.Easing.EASE_IN_SINE);

        GameStats.counter = 0;
    }

    /**
     * Never sets a shader when autoStartEnabled is false. Example: autoStartDelay 150 gives a
     * factor of 150/300 = 0.5, and 450 is capped at 1.0.
     */
    public final void applyGlowShader() {

        // Only while the end-of-level delay is running
        if (!autoStartEnabled) {
            return;
        }

        PicoHeroGame.batch.setShader(RenderUtils.grayscaleShader);
        RenderUtils.grayscaleShader.setUniformf("u_factor", Math.min(autoStartDelay / 300f, 1.0f));
    }

    public final void applyPulseShader() {

        // Return if No effect
        if (!isSlowMotionOn() || autoStartEnabled) return;

        PicoHeroGame.batch.setShader(RenderUtils.grayscaleShader);
        RenderUtils.grayscaleShader.setUniformf("u_factor", bgmVolume.getValue());
    }

    public final void setInputBlocked(boolean value) {
        inputBlocked = value;
    }

    public final void requestEnd() {
        concluding = true;
    }

    /**
     * Runs the fade value from 1 down to 0. Unlike fadeAndRestart, it has no guard against a fade
     * already in progress.
     */
    public final void fadeOut() {

        fading = true;
        fadeTween.start(1f, 0f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
            @Override
            public void onComplete() {
                fading = false;
            }
        });
    }

    /**
     * Shows the cinematic black bars, either animated or at once.
     */
    public final void showCinematicBars(boolean animated) {

        cinematicActive = true;

        // The bars take a fifth of heightRatio.
        final float targetHeight = PicoHeroGame.heightRatio / 5f;

        if (animated) {

            // Animate bars expanding
            cinematicBarHeight.start(
                    cinematicBarHeight.getValue(),
                    targetHeight,
                    30,
                    Tween.Easing.SMOOTHERSTEP);

        } else {

            // Instant show (no animation)
            cinematicBarHeight.setValue(targetHeight);
        }
    }

    /**
     * Hides the black bars, either animated or at once.
     * After completion, cinematic mode is disabled and the optional callback is run.
     */
    public final void hideCinematicBars(boolean animated, Callback onCinematicAnimationFinishedCallback) {

        // cinematicActive stays true until the closing tween completes, so the bars still count as
        // active while they shrink.
        if (animated) {

            // Animate bars closing to zero height
            cinematicBarHeight.start(
                    cinematicBarHeight.getValue(),
                    0f,
                    30,
                    Tween.Easing.SMOOTHERSTEP,
                    new Tween.Callback() {
                        @Override
                        public void onComplete() {

                            // Disable cinematic flag after animation finishes
                            cinematicActive = false;

                            // Run any callback after hide completes
                            Callback callback = onCinematicAnimationFinishedCallback;
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }
                    });

        } else {

            // Instant hide
            cinematicActive = false;
            cinematicBarHeight.setValue(0f);

            // Run callback immediately
            Callback callback = onCinematicAnimationFinishedCallback;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Moves the camera from an initial position to a target position,
     * then hides the cinematic bars and runs the optional callback.
     */
    public final void panCamera(float fromX, float fromY, float toX, float toY, boolean instant, Callback callback) {

        int duration;

        if (instant) {

            // Short fixed-length move
            duration = 30;

        } else {

            // Duration scales with distance
            duration = (int) (Math.abs(fromX - toX) + Math.abs(fromY - toY)) * 5;

            if (duration < 120) {
                duration = 120;
            } else if (duration > 500) {
                duration = 500;
            }
        }

        // Set before the tweens start so that callers see the pan as running from this call until
        // the Y tween completes.
        cameraPanFinished = true;

        // Animate camera X position
        cameraXTween.start(fromX, toX, duration, Tween.Easing.SMOOTHERSTEP);

        // Animate camera Y position
        // This callback defines when the camera animation is considered complete.
        cameraYTween.start(fromY, toY, duration, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {

                cameraPanFinished = false;

                // Hide cinematic bars after the pan
                hideCinematicBars(true, callback);
            }
        });
    }

    /**
     * Fades the screen out, then stops the music and resets the player to the ready state.
     */
    public final void fadeAndRestart() {

        // A fadeOut already in progress also sets fading, so this call does nothing until that
        // fade ends.
        if (fading) return; // Prevent multiple fade triggers

        fading = true;

        fadeTween.start(0f, 1f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
            @Override
            public void onComplete() {
                // Fade completed: stop music
                AudioManager.stopNonAmbientMusic();
                fading = false;
                // Reset player state to ready
                PicoHeroGame.currentScreen.mode = WeaponController.Mode.READY;
                // Runs after the mode is set to READY and before the ammo refill.
                PicoHeroGame.currentScreen.shooter.reload();
                // Refill ammo
                PicoHeroGame.currentScreen.shooter.refill();
            }
        });
    }

    public final void recordFirstAction() {

        // increase the counter depending on which recipe
        if (grid.firstSlotKind() == TileMap.Button.FIRST_ACTION) {
            firstRecipeCount++;
        } else if (grid.secondSlotKind() == TileMap.Button.FIRST_ACTION) {
            secondRecipeCount++;
        } else if (grid.thirdSlotKind() == TileMap.Button.FIRST_ACTION) {
            thirdRecipeCount++;
        }

        AudioManager.stopNonAmbientMusic();
        AudioManager.setSoundPitch(1.0f);
        // Play the training goal sound
        AudioManager.playSound(AudioManager.SoundEffect.TRAINING_GOAL.ordinal());

        // The order matters: best counts are written first, then eliminateAndCollect records the
        // action's slot, then the finish sequence begins.
        mergeCounts();

        eliminateAndCollect();

        beginFinish();
    }

    public final void recordSecondAction() {

        // increase the counter depending on which recipe
        if (grid.firstSlotKind() == TileMap.Button.SECOND_ACTION) {
            firstRecipeCount++;
        } else if (grid.secondSlotKind() == TileMap.Button.SECOND_ACTION) {
            secondRecipeCount++;
        } else if (grid.thirdSlotKind() == TileMap.Button.SECOND_ACTION) {
            thirdRecipeCount++;
        }

        AudioManager.stopNonAmbientMusic();
        AudioManager.setSoundPitch(1.0f);
        // Play the training goal sound
        AudioManager.playSound(AudioManager.SoundEffect.TRAINING_GOAL.ordinal());

        mergeCounts();

        threewaySelect();

        beginFinish();
    }

    /**
     * Skips slots whose kind is NONE, FIRST_ACTION or SECOND_ACTION, and only looks at slots 1 and
     * 2.
     */
    public final void mergeCounts() {

        // Store a new best count for slot 1, and lock it once full
        if (grid.firstSlotKind() != TileMap.Button.NONE
                && grid.firstSlotKind() != TileMap.Button.SECOND_ACTION
                && grid.firstSlotKind() != TileMap.Button.FIRST_ACTION) {
            int value1 = Board.getCount(worldNumber, levelNumber, 1);
            int count1 = firstRecipeCount;
            // Only an improvement is written. Example: stored 2 and count 3 stores 3, and if the
            // slot capacity is 3 the slot is also locked. Stored 3 and count 3 changes nothing,
            // including the lock.
            if (value1 < count1) {
                Board.setCount(worldNumber, levelNumber, 1, count1);
                if (firstRecipeCount == grid.firstSlotCapacity())
                    Board.lockCell(worldNumber, levelNumber, 1);
            }
        }

        // Store a new best count for slot 2, and lock it once full
        if (grid.secondSlotKind() != TileMap.Button.NONE
                && grid.secondSlotKind() != TileMap.Button.SECOND_ACTION
                && grid.secondSlotKind() != TileMap.Button.FIRST_ACTION) {
            int value2 = Board.getCount(worldNumber, levelNumber, 2);
            int count2 = secondRecipeCount;
            if (value2 < count2) {
                Board.setCount(worldNumber, levelNumber, 2, count2);
                if (secondRecipeCount == grid.secondSlotCapacity())
                    Board.lockCell(worldNumber, levelNumber, 2);
            }
        }
    }

    public final void eliminateAndCollect() {

        // The cell is cleared before a slot is locked and given a count of 1.
        Board.clearCell(worldNumber, levelNumber);

        // Record the slot that holds the first action
        if (grid.firstSlotKind() == TileMap.Button.FIRST_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 1);
            Board.setCount(worldNumber, levelNumber, 1, 1);
        } else if (grid.secondSlotKind() == TileMap.Button.FIRST_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 2);
            Board.setCount(worldNumber, levelNumber, 2, 1);
        } else if (grid.thirdSlotKind() == TileMap.Button.FIRST_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 3);
            Board.setCount(worldNumber, levelNumber, 3, 1);
        }
    }

    public final void threewaySelect() {

        Board.clearCell(worldNumber, levelNumber);

        // Record the slot that holds the second action
        if (grid.firstSlotKind() == TileMap.Button.SECOND_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 1);
            Board.setCount(worldNumber, levelNumber, 1, 1);
        } else if (grid.secondSlotKind() == TileMap.Button.SECOND_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 2);
            Board.setCount(worldNumber, levelNumber, 2, 1);
        } else if (grid.thirdSlotKind() == TileMap.Button.SECOND_ACTION) {
            Board.lockCell(worldNumber, levelNumber, 3);
            Board.setCount(worldNumber, levelNumber, 3, 1);
        }
    }

    public final void beginFinish() {

        // Once finishStarted is true, later calls return at once, so recording both actions starts
        // the finish only once.
        if (finishStarted) return;

        finishStarted = true;
        endPhase = 1;

        stopMagnet();

        showCinematicBars(true);
    }

    public final void completeTraining() {

        // Guarded by autoStartEnabled, so the music switch and the stopMagnet call happen only
        // once.
        if (autoStartEnabled) return;

        // Any END track already playing is stopped before the level music is paused and END is
        // played.
        AudioManager.stopMusic(AudioManager.MusicTrack.END.ordinal());
        AudioManager.pauseMusic(grid.getLevelMusic());
        AudioManager.playMusic(AudioManager.MusicTrack.END.ordinal());

        autoStartEnabled = true;
        endPhase = 1;

        stopMagnet();
    }

    public final void tickBlinkTimer() {

        // Frozen while falling, game over or paused; otherwise it counts 0 to 49 and then wraps to
        // 0.
        if (falling || gameOver) return;

        if (paused) return;

        blinkTimer++;

        if (blinkTimer >= 50) {
            blinkTimer = 0;
        }
    }

    public final void updateEntities3() {

        // Neither effects nor shotEffects change while falling or on game over, so shotEffects
        // keeps its last contents.
        if (falling || gameOver) return;

        shotEffects.clear();

        for (int i = 0; i < actorExplosions.size(); i++) {

            VisualEffect visualEffect = actorExplosions.get(i);

            // While paused, only hidden effects keep animating
            if (!paused || !visualEffect.getVisible()) visualEffect.update();

            // Remove effect if it finished and game is not paused
            // OR if it finished while hidden
            if ((visualEffect.finished && !paused) || (visualEffect.finished && !visualEffect.getVisible())) {

                actorExplosions.remove(i);

                // Adjust index because list shrank
                i--;

            } else if (isCellFree((long) visualEffect.getX(), (long) visualEffect.getY(), false)) {

                // Collect effects whose position passes the check
                shotEffects.add(visualEffect);
            }
        }
    }

    public final void tickFrameCounter() {

        // It counts 0 to 20 and resets on reaching 21, with no pause or game-over check.
        cooldown2++;

        if (cooldown2 == 21) {
            cooldown2 = 0;
        }
    }

    public final void setTutorialActive(boolean value) {
        tutorialActive = value;
    }
}
