/*
 * Runs one level's per-frame touch handling and its timed slow-motion and magnet effects. update2
 * checks its cases in priority order, each ending in an early return: end screen, then dialog,
 * then cinematic lock, then pause button, then weapon button long press and short tap, then the
 * open switcher, then swipes. It calls TouchInput.reset() after it uses a tap so the same release
 * cannot fire twice. startSlowMotion and startMagnet arm the counters that tickGravity and
 * tickMagnet run down. Both timers stop counting while gameOver (the pause flag) or falling is
 * set. The grid lookups scan sprites in list order.
 */
package com.torrelix.picohero;

import java.util.List;

public class LevelScene {
    /**
     * handleBack treats only CLOSED and CLOSING as shut; any other state sends a back press to
     * closeSlotMachine.
     */
    enum SlotState {
        CLOSED, ACTIVE, ACTIVE2, CLOSING
    }
    boolean cursorActive;
    Actor hero;
    boolean bossIntro;
    boolean paused;
    boolean frozen;
    List<Actor> sprites;
    TileMap grid;
    boolean collectedCoin;
    boolean disabled;
    boolean bonusAwarded;
    boolean musicOn;
    List<Actor2.State> achievements;
    int cooldown;
    boolean fading;
    /**
     * Set to -1 whenever no swipe qualifies this frame, otherwise to the normalized swipe angle in
     * degrees.
     */
    int lastSelection;
    boolean falling;
    Weapon.WeaponType pendingEvent;
    boolean animating;
    List<DualTweener> slots;
    boolean cinematicActive;
    boolean active;
    boolean dashing;
    Tween bounce;
    boolean endScreenShown;
    boolean autoStartEnabled;
    boolean climbing;
    boolean active2;
    boolean bouncing;
    boolean bouncing2;
    boolean secondTapZone;
    boolean frozen2;
    boolean canPlayBanner;
    /**
     * Remaining slow-motion ticks; zero means slow-motion is off, as isSlowMotionOn shows.
     */
    int ammo;
    /**
     * Flipped every slow-motion tick so isSlowMotionBlinking alternates frame by frame.
     */
    boolean reloading;
    Tween gravity;
    SlotState slotState;
    boolean dialogOpen;
    /**
     * Remaining magnet ticks, counted down from 750 by tickMagnet.
     */
    int magnetTicks;
    Tween magnetTween;
    boolean hidden2;
    boolean hasGreenCard;
    boolean hasRedCard;
    boolean hasBlueCard;
    int queued;
    boolean deathFinished;
    boolean bonusPending;
    boolean scoreCounting;
    int bonusCounter;
    boolean gameOver;

    /**
     * Reads the current touch state once per frame and does at most one action, because every
     * handled case returns. The back-release check is the only step that can run and still fall
     * through to the later checks.
     */
    public final void update2() {
        if (!frozen) {
            if (!bouncing && !active2) {
                // Detect if the back button was released
                if (TouchInput.released[0]) {
                    // Reset the input manager
                    TouchInput.reset();

                    // Exit the level scene
                    exit();
                }
            }
            if (endScreenShown) {
                // These three flags only track which end-screen button is being held. The releases
                // below act on them, using the same rectangles.
                bouncing2 = !autoStartEnabled && TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f) || autoStartEnabled && TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f);
                secondTapZone = !autoStartEnabled && TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f) || autoStartEnabled && TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f);
                frozen2 = TouchInput.isHeldInCenter(-0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f);

                // The two upper buttons swap places when auto-start is enabled
                if (!autoStartEnabled && TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f) || autoStartEnabled && TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    fadeAndRestart();
                } else if (!autoStartEnabled && TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f) || autoStartEnabled && TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    showMenu();
                } else if (TouchInput.wasReleasedInCenter(-0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    drawTitle();
                }

                // While the end screen shows, none of the gameplay input below is read, even when
                // no button was released.
                return;
            }

            // canPlayBanner starts false, so a touch still held from before the dialog opened must
            // be lifted before a release can close it.
            if (active && !dashing) {
                // Wait for the touch to be lifted before accepting a tap that closes the dialog
                if (!canPlayBanner) {
                    if (!TouchInput.pressed[0]) {
                        canPlayBanner = true;
                    }
                } else if (canPlayBanner) {
                    if (TouchInput.released[0]) {
                        TouchInput.reset();

                        hideDialog();

                        // Tweens bounce from -1.5 to 0 over 40 ticks as the dialog closes.
                        bounce.start(-1.5f, 0.0f, 40, Tween.Easing.SMOOTHERSTEP);

                        bossIntro = false;
                        deathFinished = false;
                    }
                }

                return;
            }

            // Do not allow hero motion during the level cinematic scenes
            if (disabled || cinematicActive || autoStartEnabled) {
                // Clears any swipe direction so the hero gets no move while input is locked.
                lastSelection = -1;

                return;
            }

            // Holds the pressed state of the pause area for this frame; the release test below
            // acts on the same rectangle.
            climbing = TouchInput.isHeldInLeftArea(0.0f, 0.0f, PicoHeroGame.viewport.width + 0.15f, PicoHeroGame.viewport.height + 0.15f);
            // Pause the game by tapping the pause button area
            if (!gameOver && TouchInput.wasReleasedInLeftArea(0.0f, 0.0f, PicoHeroGame.viewport.width + 0.15f, PicoHeroGame.viewport.height + 0.15f)) {
                // Reset the input manager
                TouchInput.reset();

                // Pause the game
                gameOver = true;

                // Reset the sound pitch to default
                AudioManager.setSoundPitch(1.0f);

                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_START.ordinal());

                return;
            }

            // Long press on the weapon button
            if (!falling && !animating && !fading && !gameOver && TouchInput.pressFrames[0] == 30 && TouchInput.isHeldInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f) && TouchInput.isPrevHeldInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                // The long press fires only on the frame where pressFrames is exactly 30, so one
                // hold triggers it once. It also needs the touch to be inside the weapon button on
                // this frame and the previous one. A grenade ignores it.
                if (hero.getCurrentAction().getType() == Weapon.WeaponType.GRENADE) {
                    return;
                }

                // With dynamite the long press sets collectedCoin; the coin pickup banner shows
                // only the first time, guarded by musicOn.
                if (hero.getCurrentAction().getType() == Weapon.WeaponType.DYNAMITE) {
                    collectedCoin = true;
                    if (!musicOn) {
                        musicOn = true;
                        scoreCounting = false;

                        Board.showCoinPickup();
                    }
                } else {
                    hero.startPause();

                    // The bonus score shows at most once: bonusAwarded latches and bonusPending
                    // and bonusCounter are cleared.
                    if (!bonusAwarded && bonusPending) {
                        bonusAwarded = true;

                        bonusPending = false;
                        bonusCounter = 0;

                        Board.showBonusScore();
                    }
                }

                return;
            }

            // Short tap on the weapon button opens the weapon switcher
            if (hasMultipleLanes() && !falling && !animating && !fading && !gameOver && TouchInput.pressFrames[0] < 30 && TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                // Reset the input manager
                TouchInput.reset();

                // Show the event-picking dialog
                showSwitcher();

                return;
            }

            // While the switcher is open, a tap on the weapon button closes it, a tap on a slot
            // picks that weapon, and a tap anywhere else just closes it.
            if (falling && !animating && !fading && !gameOver) {
                if (TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    hideSwitcher();

                    return;
                }

                // Pick the weapon whose slot was tapped
                int index = 0;
                // index walks slots in step with hero.getActions(), so slot n picks action n. Each
                // slot's hit box is its tweened position shifted by 0.04 from the weapon button
                // origin.
                for (DualTweener slot : slots) {
                    if (TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f + slot.getX() - 0.04f, PicoHeroGame.heightRatio - 0.19f - PicoHeroGame.viewport.offsetY + slot.getY() - 0.04f, 0.3f, 0.25f)) {
                        TouchInput.reset();
                        // pendingEvent is only set when the picked weapon differs from the current
                        // one, so tapping the equipped weapon just closes the switcher.
                        if (hero.getCurrentAction().getType() != ((Weapon) hero.getActions().get(index)).getType()) {
                            pendingEvent = ((Weapon) hero.getActions().get(index)).getType();
                        }

                        hideSwitcher();

                        return;
                    }
                    index++;
                }

                // A tap anywhere else closes the event-picking dialog
                if (TouchInput.released[0]) {
                    TouchInput.reset();

                    hideSwitcher();
                }

                return;
            }

            if (falling && !animating && !fading && !gameOver && TouchInput.wasReleasedInCenter(0.0f, 0.0f, 1.0f, PicoHeroGame.heightRatio)) {
                // Reset the input manager
                TouchInput.reset();

                hideSwitcher();

                return;
            }

            // Gameplay swipes are read only while neither the switcher nor the pause is up.
            // cooldown counts down here but never below zero.
            if (!falling && !gameOver) {
                lastSelection = -1;

                if (cooldown > 0) {
                    cooldown--;
                }

                if (hero.isDead()) {
                    return;
                }

                if (TouchInput.pressed[0]) {
                    float startEventX = TouchInput.startX[0];
                    float startEventY = TouchInput.startY[0];
                    float releaseEventX = TouchInput.touchX[0];
                    float releaseEventY = TouchInput.touchY[0];

                    // Convert the event motion to polar coordinates
                    float dx = startEventX - releaseEventX;
                    float dy = startEventY - releaseEventY;
                    float deltaR = (float) Math.sqrt(dx * dx + dy * dy);

                    // A move must exceed 5% of the screen width to count. For example, a 40-pixel
                    // drag on an 800-pixel screen gives 0.05, which does not count.
                    if (deltaR / PicoHeroGame.screenWidth > 0.05f) {
                        // dx and dy are start minus current, and atan only covers two quadrants,
                        // so a leftward move gets 180 added. For example, start (100,100) to
                        // current (200,100) gives dx -100 and angle 0. Current (0,100) gives dx
                        // 100, angle 0 plus 180, so 180.
                        int thetaZ = (int) (Math.atan(dy / dx) * 180.0 / Math.PI);
                        // Fix angle for left and right quadrants and normalize it
                        lastSelection = Utils.normalizeAngle(startEventX >= releaseEventX ? (int) (thetaZ + 180.0f) : thetaZ);
                    }
                }
            }
        }
    }

    /**
     * Counts down one slow-motion tick per call and advances the gravity tween. When the count
     * hits zero it resets gravity to 0, restores pitch 1.0, and resumes music unless input is
     * locked.
     */
    public final void tickGravity() {
        // Do not update the slow-motion tick when slow-motion is not active
        if (ammo != 0) {
            // Do not update the slow-motion while pausing
            if (gameOver || falling || frozen) { return; }
            ammo--;
            gravity.update();
            if (ammo == 0) {
                gravity.setValue(0.0f);
                // Disable slow-motion after a period of being enabled
                reloading = false;
                AudioManager.setSoundPitch(1.0f);
                if (!autoStartEnabled && !disabled) {
                    // Resume playing the background music track again
                    AudioManager.playMusic(grid.getMusicTrack());
                    // Play a "slow-motion mode ended" sound effect
                    AudioManager.playSound(AudioManager.SoundEffect.SLOW_MOTION_END.ordinal());
                }
            } else {
                // The toggle runs only on ticks that do not end slow-motion, so blinking stops
                // together with the effect.
                reloading = !reloading;
            }
        }
    }

    /**
     * Blinking is hidden while paused or while the switcher is open, even though reloading keeps
     * its last value.
     */
    public final boolean isSlowMotionBlinking() {
        return reloading && !gameOver && !falling;
    }

    public final boolean isSlowMotionOn() {
        return ammo > 0;
    }

    public final void startSlowMotion() {
        AudioManager.playSound(AudioManager.SoundEffect.SLOW_MOTION_START.ordinal());
        AudioManager.pauseMusic(grid.getMusicTrack());

        // 1200 ticks, which equals the tween chain below: a 240-tick rise, a 720-tick hold and a
        // 240-tick fall.
        ammo = 200 * 6;
        AudioManager.setSoundPitch(0.5f);

        // Rise to 2, hold there, then fall back to 0
        gravity.start(gravity.getValue(), 2.0f, 240, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                // Tweens from 2 to 2, which holds the value steady for 720 ticks before the final
                // fall starts.
                gravity.start(gravity.getValue(), 2.0f, 120 * 6, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        gravity.start(gravity.getValue(), 0.0f, 240, Tween.Easing.SMOOTHERSTEP);
                    }
                });
            }
        });
    }

    /**
     * Runs only while the magnet is active and nothing is paused. Each call advances the swing
     * tween and counts down one tick.
     */
    public final void tickMagnet() {
        if (!gameOver && !falling && cursorActive && !paused && magnetTicks != 0) {
            // Update the tween variable
            magnetTween.update();

            // Play magnet sound effect at regular steps before the timer expires
            if (magnetTicks == 750 || magnetTicks == 600 || magnetTicks == 450 || magnetTicks == 300 || magnetTicks == 150) {
                AudioManager.playSound(AudioManager.SoundEffect.MAGNET.ordinal());
            }

            // Every 20 ticks the tween reverses toward the opposite end, and each swing lasts 20
            // ticks, matching the interval. hidden2 records the direction.
            if (magnetTicks % 20 == 0) {
                if (magnetTween.getValue() > 0.0f) {
                    // Swing the magnet tween back to -1
                    magnetTween.start(magnetTween.getValue(), -1.0f, 20, Tween.Easing.SMOOTHERSTEP);
                    hidden2 = true;
                } else {
                    // Swing the magnet tween back to 1
                    magnetTween.start(magnetTween.getValue(), 1.0f, 20, Tween.Easing.SMOOTHERSTEP);
                    hidden2 = false;
                }
            }

            magnetTicks--;
            // stopMagnet runs on the tick the count reaches zero, so the magnet never sits at zero
            // while still active.
            if (magnetTicks == 0) {
                stopMagnet();
            }
        }
    }

    /**
     * The flag tested here is set right after the add, so repeated calls add BLUE_KEY only once.
     * The other two unlocks follow the same pattern with their own flags.
     */
    public final void addBlueUnlock() {
        if (hasGreenCard) {
            return;
        }

        achievements.add(Actor2.State.BLUE_KEY);

        hasGreenCard = true;
    }

    public final void addRedUnlock() {
        if (hasRedCard) {
            return;
        }

        achievements.add(Actor2.State.RED_KEY);

        hasRedCard = true;
    }

    public final void addGreenUnlock() {
        if (hasBlueCard) {
            return;
        }

        achievements.add(Actor2.State.GREEN_KEY);

        hasBlueCard = true;
    }

    public final void incrementTapCount() {
        queued++;
    }

    /**
     * Calling this again while active restarts the full 750 ticks. Stopping the sound first keeps
     * an earlier cue from overlapping.
     */
    public final void startMagnet() {
        AudioManager.stopSound(AudioManager.SoundEffect.MAGNET.ordinal());
        cursorActive = true;
        hidden2 = true;
        magnetTicks = 750;
        magnetTween.start(-1.0f, 1.0f, 20, Tween.Easing.SMOOTHERSTEP);
    }

    /**
     * Also called from tickMagnet on expiry, so the sound stops whether the magnet runs out or is
     * ended early.
     */
    public final void stopMagnet() {
        cursorActive = false;
        hidden2 = true;
        magnetTicks = 0;

        // Stop the magnet sound effect
        AudioManager.stopSound(AudioManager.SoundEffect.MAGNET.ordinal());
    }

    public final boolean isMagnetActive() {
        return cursorActive;
    }

    /**
     * Ignored while input is locked or a fade runs. While frozen it closes the innermost layer:
     * dialog first, then slot machine, otherwise it leaves the level. When not frozen it toggles
     * the pause.
     */
    public final boolean handleBack() {
        if (!disabled && !cinematicActive && !active && !autoStartEnabled && !fading) {
            if (frozen) {
                if (dialogOpen) {
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    closeDialog();
                } else if (slotState != SlotState.CLOSED && slotState != SlotState.CLOSING) {
                    closeSlotMachine();
                } else {
                    leaveLevel();
                }
            } else if (gameOver ^= true) {
                // Toggled into the paused state
                AudioManager.setSoundPitch(1.0f);
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_START.ordinal());
            } else {
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                if (isSlowMotionOn()) {
                    // Resuming must restore the 0.5 pitch that startSlowMotion set, because
                    // pausing forced it to 1.0.
                    AudioManager.setSoundPitch(0.5f);
                }
            }
        }
        // Always false, whatever branch ran.
        return false;
    }

    public final boolean hasMultipleLanes() {
        return hero.laneCount() > 1;
    }

    /**
     * Shows the index as 1-based, so musicTrack 0 becomes the translated word followed by " #1".
     */
    public final String musicTrackName(int musicTrack) {
        return FrenchTranslations.translate("music") + " #" + String.valueOf(musicTrack + 1);
    }

    /**
     * Codes 0 to 6 map to translated names; any other code returns the empty string.
     */
    public final String colorName(int code) {
        String colorName = "";

        if (code == 0) {
            colorName = FrenchTranslations.translate("green");
        } else if (code == 1) {
            colorName = FrenchTranslations.translate("blue");
        } else if (code == 2) {
            colorName = FrenchTranslations.translate("red");
        } else if (code == 3) {
            colorName = FrenchTranslations.translate("orange");
        } else if (code == 4) {
            colorName = FrenchTranslations.translate("pink");
        } else if (code == 5) {
            colorName = FrenchTranslations.translate("brown");
        } else if (code == 6) {
            colorName = FrenchTranslations.translate("black");
        }

        return colorName;
    }

    /**
     * Enemies other than the hero whose distanceTo value is below 4000000000 get alert() called.
     */
    public final void notifyOthers() {
        // Alert every enemy that is close enough to the hero
        for (Actor actor : sprites) {
            if (actor == hero || actor.getState() != Actor.ActorState.ENEMY || actor.distanceTo(hero) >= 4000000000L) {
                continue;
            }
            actor.alert();
        }
    }

    /**
     * Matches any actor on the tile, including the hero.
     */
    public final boolean hasPlayerAt(int x, int y) {
        for (Actor a : sprites) {
            if (a.getTileX() == x && a.getTileY() == y) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first actor in sprites order on the tile, or null when none is there.
     */
    public final Actor findPlayerAt(int x, int y) {
        for (Actor a : sprites) {
            if (a.getTileX() == x && a.getTileY() == y) {
                return a;
            }
        }

        return null;
    }
}
