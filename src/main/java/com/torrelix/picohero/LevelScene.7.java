/*
 * Runs the in-level screen: it picks and sizes two option slots on the grid, runs the pause menu,
 * slides a small dialog, blinks a flag, and steps bullets and timed effects against the sprite
 * list. The per-frame methods (updateBullets, updateEntities2, updateBlink, tickAutoStart,
 * updateHud2, updateProgress) each return early on their own mix of falling, gameOver, frozen,
 * disabled and paused. selectOption picks a kind and switches detailType to BET_CHIPS or
 * BET_SCORE; applyOptionValue then sets that slot's count. Restart paths reinitialise through
 * init(stage, levelIndex) and then call fadeOut.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import java.util.List;

// Gameplay screen state: option selection, pause menu, dialog slider, bullets and timed effects.
public class LevelScene {
    boolean bossIntro;
    boolean paused;
    boolean frozen;
    List<Actor> sprites;
    int stage;
    int levelIndex;
    TileMap grid;
    boolean disabled;
    /**
     * Every shot handled by updateEntities2; finished ones are removed in place during that loop.
     */
    List<Hero> bullets;
    /**
     * Rebuilt from scratch on every updateEntities2 call: it holds the unfinished bullets whose
     * tile is free.
     */
    List<Hero> activeBullets;
    Tween fadeTween;
    boolean fading;
    boolean falling;
    boolean blinkOn;
    /**
     * Set to 32 by onSwitcherHidden and counted down to 0 by updateBlink, which stops counting at
     * 0.
     */
    int blinkTimer2;
    boolean active;
    boolean backdropActive;
    /**
     * Only increases, in tickAutoStart, while autoStartEnabled is set.
     */
    int autoStartTicks;
    boolean autoStartEnabled;
    PauseAnimation pauseAnimation;
    Backdrop backdrop;
    boolean centerButtonHit;
    boolean lowerLeftButtonHit;
    boolean blinking;
    boolean flashing;
    boolean mission5Done;
    boolean introDone;
    /**
     * Countdowns that updateBullets ticks; each is dropped on the call in which it expires.
     */
    List<Countdown> effects2;
    Tween dialogTween;
    boolean armored;
    boolean hasSixthMission;
    /**
     * Decides which slot selectOption edits and which count applyOptionValue writes.
     */
    Button detailType;
    int health;
    boolean drawingTitle;
    boolean deathFinished;
    boolean justRestarted;
    /**
     * While set and no fade is running, handleTouch treats input as the pause menu.
     */
    boolean gameOver;

    enum Button {
        NONE,
        COUNTER,
        ANIMALS,
        Key04,
        BLANK,
        HIDDEN,
        BET_CHIPS,
        BET_SCORE,
        CARD_COLOR,
        Key10,
        Key11,
        Key12,
        Key13,
        Key14,
        Key15,
        Key16,
        Key17,
        Key18,
        Key19,
        Key20,
        CONTROLS,
        ITEMS
    }

    // Applies the option picked at index to the slot being edited; a kind already
    // held by the other slot is not taken again.
    public final void selectOption(int index) {
        // The BLANK branch (also taken whenever the grid has a single phase) writes the second
        // slot but checks the first slot and sets the first count; HIDDEN does the mirror image.
        // Kinds 1 to 4 set the count to 2 and move to the matching count step; kind 5 sets the
        // count to 1 and stays on the detail view.
        if (detailType == Button.BLANK || grid.getPhaseCount() == 1) {
            // Index 0 clears the slot. An index whose kind the other slot already holds, or any
            // index above 5, changes nothing and only refreshes.
            if (index == 0) {
                if (grid.getSecondSlot() != TileMap.Button.NONE) {
                    grid.setSecondSlot(TileMap.Button.NONE);
                }
                refreshDetail();
            } else if (index == 1 && grid.getFirstSlot() != TileMap.Button.KIND_1) {
                grid.setSecondSlot(TileMap.Button.KIND_1);
                grid.setFirstCount(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 2 && grid.getFirstSlot() != TileMap.Button.KIND_2) {
                grid.setSecondSlot(TileMap.Button.KIND_2);
                grid.setFirstCount(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 3 && grid.getFirstSlot() != TileMap.Button.KIND_3) {
                grid.setSecondSlot(TileMap.Button.KIND_3);
                grid.setFirstCount(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 4 && grid.getFirstSlot() != TileMap.Button.KIND_4) {
                grid.setSecondSlot(TileMap.Button.KIND_4);
                grid.setFirstCount(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 5 && grid.getFirstSlot() != TileMap.Button.KIND_5) {
                grid.setSecondSlot(TileMap.Button.KIND_5);
                grid.setFirstCount(1);
                refreshDetail();
            } else {
                refreshDetail();
            }
        } else if (detailType == Button.HIDDEN) {
            if (index == 0) {
                if (grid.getFirstSlot() != TileMap.Button.NONE) {
                    grid.setFirstSlot(TileMap.Button.NONE);
                }
                refreshDetail();
            } else if (index == 1 && grid.getSecondSlot() != TileMap.Button.KIND_1) {
                grid.setFirstSlot(TileMap.Button.KIND_1);
                grid.setSecondCount(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 2 && grid.getSecondSlot() != TileMap.Button.KIND_2) {
                grid.setFirstSlot(TileMap.Button.KIND_2);
                grid.setSecondCount(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 3 && grid.getSecondSlot() != TileMap.Button.KIND_3) {
                grid.setFirstSlot(TileMap.Button.KIND_3);
                grid.setSecondCount(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 4 && grid.getSecondSlot() != TileMap.Button.KIND_4) {
                grid.setFirstSlot(TileMap.Button.KIND_4);
                grid.setSecondCount(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 5 && grid.getSecondSlot() != TileMap.Button.KIND_5) {
                grid.setFirstSlot(TileMap.Button.KIND_5);
                grid.setSecondCount(1);
                refreshDetail();
            } else {
                refreshDetail();
            }
        }
    }

    /**
     * Indices 0 to 5 map to counts 2, 3, 4, 5, 10 and 20; for example, index 4 under BET_CHIPS
     * sets the first count to 10. Any other index, or any other detailType, leaves both counts
     * alone but still refreshes.
     */
    public final void applyOptionValue(int index) {
        if (detailType == Button.BET_CHIPS) {
            if (index == 0) {
                grid.setFirstCount(2);
            } else if (index == 1) {
                grid.setFirstCount(3);
            } else if (index == 2) {
                grid.setFirstCount(4);
            } else if (index == 3) {
                grid.setFirstCount(5);
            } else if (index == 4) {
                grid.setFirstCount(10);
            } else if (index == 5) {
                grid.setFirstCount(20);
            }
        } else if (detailType == Button.BET_SCORE) {
            if (index == 0) {
                grid.setSecondCount(2);
            } else if (index == 1) {
                grid.setSecondCount(3);
            } else if (index == 2) {
                grid.setSecondCount(4);
            } else if (index == 3) {
                grid.setSecondCount(5);
            } else if (index == 4) {
                grid.setSecondCount(10);
            } else if (index == 5) {
                grid.setSecondCount(20);
            }
        }

        refreshDetail();
    }

    // Advances the backdrop while it is active
    public final void updateHud2() {
        if (!backdropActive) {
            return;
        }

        backdrop.update();
    }

    // Calls beginFinish once the counter reaches 220 ticks
    public final void tickAutoStart() {
        if (!autoStartEnabled) {
            return;
        }

        // beginFinish fires only on the tick the counter equals 220. Later ticks move past it, so
        // it does not fire again while the counter keeps rising.
        autoStartTicks++;
        if (autoStartTicks == 220) {
            beginFinish();
        }
    }

    // Slides the small dialog in, holds it, then slides it out again
    public final void playDialogIntro() {
        // armored is true while a slide is running, so a second call mid-slide plays no show
        // sound. It restarts the sequence from the tween's current value.
        if (!armored) {
            AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_SHOW.ordinal());
        }

        armored = true;
        // Three chained tweens of 30, 60 and 30 ticks: slide to 0, hold with equal start and end
        // values, then slide to 2. The value is then parked at -2 and armored is cleared, ready
        // for the next call.
        dialogTween.start(dialogTween.getValue(), 0f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.EndListener() {
            @Override
            public void onComplete() {
                dialogTween.start(dialogTween.getValue(), dialogTween.getValue(), 60, Tween.Easing.EASE_IN_QUAD, new Tween.EndListener() {
                    @Override
                    public void onComplete() {
                        AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
                        dialogTween.start(dialogTween.getValue(), 2f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.EndListener() {
                            @Override
                            public void onComplete() {
                                armored = false;
                                dialogTween.setValue(-2f);
                            }
                        });
                    }
                });
            }
        });
    }

    // Pause menu: updates the button highlights and handles a released button.
    public final void handleTouch() {
        // fading is checked too, so the menu ignores input while playIntroAnimation's fade runs.
        if (gameOver && !fading) {
            pauseAnimation.update();
            // The five held flags only drive highlights. The blinking highlight is set even when
            // hasSixthMission is false and its button does nothing.
            centerButtonHit = TouchInput.isHeldInCenter(0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f);
            flashing = TouchInput.isHeldInCenter(-0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f);
            lowerLeftButtonHit = TouchInput.isHeldInCenter(-0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f);
            blinking = TouchInput.isHeldInCenter(0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f);
            mission5Done = TouchInput.isHeldInCenter(0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f);
            // Releases are tested in a fixed order, and the chain stops at the first match, so at
            // most one action runs per call. TouchInput.reset is called before acting.
            if (TouchInput.wasReleasedInCenter(0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f)) {
                TouchInput.reset();
                gameOver = false;
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                // Resuming restores the half-speed sound pitch if slow motion is still on.
                if (isSlowMotionOn()) {
                    AudioManager.setSoundPitch(0.5f);
                }

            } else if (TouchInput.wasReleasedInCenter(-0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f)) {
                TouchInput.reset();
                exitLevel();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
            } else if (TouchInput.wasReleasedInCenter(-0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                playIntroAnimation();
            } else if (hasSixthMission && TouchInput.wasReleasedInCenter(0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                restartLevel();
            } else if (TouchInput.wasReleasedInCenter(0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                drawTitle();
            }
        }

    }

    // Renders one frame with the title overlay and presents it at once,
    // outside the normal frame.
    public final void drawTitle() {
        // drawingTitle is true only while draw() runs inside this method, so draw can tell this
        // frame apart from a normal one.
        drawingTitle = true;
        PicoHeroGame.batch.begin();
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_STENCIL_BUFFER_BIT);
        draw();
        // The colour is reset to opaque white after draw() so the title is not tinted by whatever
        // colour draw left on the batch.
        PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        RenderUtils.drawText(Assets2.SpriteRegion.TITLE, 0.05f, PicoHeroGame.heightRatio - 0.25f, 0.4072539f, 0.2f);
        PicoHeroGame.batch.end();
        Assets2.endFrame();
        drawingTitle = false;
        PicoHeroGame.platform.present();
    }

    /**
     * Board and theme are set before init so the new level state is built on them. requestEnd
     * comes before init, and fadeOut runs last.
     */
    public final void restartLevel() {
        Board.setLevel(levelIndex);
        PicoHeroGame.currentScreen.palette.applyTheme();
        requestEnd();
        init(stage, levelIndex);
        fadeOut();
    }

    public final void playIntroAnimation() {
        // fading blocks handleTouch until the 20-tick fade finishes. The level is reinitialised
        // only in the completion callback, once the screen is fully faded.
        fading = true;
        fadeTween.start(0f, 1f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.EndListener() {
            @Override
            public void onComplete() {
                AudioManager.stopNonAmbientMusic();
                fading = false;
                init(stage, levelIndex);
                justRestarted = true;
                fadeOut();
                AudioManager.playSound(AudioManager.SoundEffect.START.ordinal());
            }
        });
    }

    // Counts the blink timer down, toggling blinkOn every six ticks near the end.
    public final void updateBlink() {
        // Counting freezes while falling, paused in the menu or frozen, so the blink resumes where
        // it stopped.
        if (falling || gameOver || frozen) {
            return;
        }

        if (blinkTimer2 == 0) {
            return;
        }
        // From 32, blinkOn stays false for 8 ticks, then flips at 24, 18, 12 and 6. It ends true
        // at 0, after which the early return stops further changes.
        blinkTimer2--;
        if (blinkTimer2 == 24) {
            blinkOn = true;
        } else if (blinkTimer2 == 18) {
            blinkOn = false;
        } else if (blinkTimer2 == 12) {
            blinkOn = true;
        } else if (blinkTimer2 == 6) {
            blinkOn = false;
        } else if (blinkTimer2 == 0) {
            blinkOn = true;
        }
    }

    // Starts the blink countdown
    public final void onSwitcherHidden() {
        // The timer is restarted at 32, so a call in mid-blink starts the sequence over.
        blinkOn = false;
        blinkTimer2 = 32;
    }

    public final void updateProgress() {
        // In this class fadeTween is stepped only here, so playIntroAnimation's reinit waits on
        // this being called.
        fadeTween.update();
    }

    // Ticks the timed effects; an expired one damages every sprite by its distance
    // and is removed.
    public final void updateBullets() {
        // paused is tested apart from the other flags but has the same effect: nothing ticks.
        if (falling || gameOver || disabled || frozen) {
            return;
        }
        if (paused) {
            return;
        }
        for (int index = 0; index < effects2.size(); index++) {
            Countdown effect = effects2.get(index);
            effect.tick();
            if (!effect.isExpired()) {
                continue;
            }
            for (Actor sprite : sprites) {
                if (sprite.isRemoved()) {
                    continue;
                }
                long hitTime = sprite.remainingTicks(effect.getStartTime(), effect.getEndTime());
                // Damage is zero when remainingTicks is above 2,000,000,000. Otherwise it is the
                // gap divided by 15 and then by 1,000,000, with integer truncation. For example,
                // 500,000,000 gives 1,500,000,000 / 15 / 1,000,000 = 100, and 0 gives 133. Any
                // value above 1,985,000,000 truncates to 0.
                int damage = hitTime <= 2000000000L ? (int) ((2000000000L - hitTime) / 15L / 1000000L) : 0;
                // During fast-forward no damage is applied, but the expired effect is still
                // removed.
                if (damage > 0 && !isFastForward() && sprite.takeDamage(damage)) {
                    spawnParticles(sprite.getTileX(), sprite.getScreenY(false), sprite.getEffectType());
                    spawnParticles(sprite.getTileX(), sprite.getScreenY(false), VisualEffect.EffectType.SPARK);
                }
            }
            effects2.remove(index);
            // The index steps back after removal so the element shifted into this slot is not
            // skipped.
            index--;
        }

    }

    // Moves the bullets, applies their hits on sprites, drops finished ones and
    // collects those on free cells.
    public final void updateEntities2() {
        if (falling || gameOver || frozen) {
            return;
        }
        activeBullets.clear();
        for (int index = 0; index < bullets.size(); index++) {
            Hero hero = bullets.get(index);
            // When paused, bullets neither move nor hit, but the removal and free-cell collection
            // below still run.
            if (!paused) {
                hero.update();
                if (isMoveTargetWalkable(hero)) {
                    if (hero.isSolid()) {
                        AudioManager.playSound(AudioManager.SoundEffect.IMPACT.ordinal());
                    }

                    spawnEventParticles(hero);
                    hero.explode(true);
                }

                if (!disabled) {
                    for (Actor sprite : sprites) {
                        // Since && binds tighter than ||, a sprite in the shooter's group is
                        // skipped only when it cannot be hit. The shooter itself, passive sprites,
                        // special events, distant sprites and sprites the bullet refuses are
                        // always skipped.
                        if (sprite.isPassive() || hero.getOwner() == sprite || hero.getOwner().getGroup() == sprite.getGroup() && !sprite.canBeHit() || isSpecialEvent(hero) || !isNearUnit(hero, sprite) || !hero.canHit(sprite)) {
                            continue;
                        }

                        if (hero.isSolid()) {
                            AudioManager.playSound(AudioManager.SoundEffect.IMPACT.ordinal());
                        }

                        // In fast-forward, damage is applied only once deathFinished is set;
                        // markHit and explode still run either way.
                        if ((!isFastForward() || deathFinished) && sprite.takeDamage(hero.getCollisionLevel())) {
                            spawnParticles(sprite.getTileX(), sprite.getScreenY(false), sprite.getEffectType());
                            spawnParticles(sprite.getTileX(), sprite.getScreenY(false), VisualEffect.EffectType.SPARK);
                        }

                        hero.markHit(sprite);
                        spawnEventParticles(hero);
                        hero.explode(false);
                    }
                }
            }

            if (hero.isFinished()) {
                bullets.remove(index);
                // The index steps back so the bullet shifted into this slot is still processed
                // this call.
                index--;
            } else if (isCellFree(hero.getTileX(), hero.getTileY(), false)) {
                activeBullets.add(hero);
            }
        }

    }

    public final boolean isFastForward() {
        return bossIntro;
    }

    public final boolean isDepleted() {
        // Depleted from -10 down, for example: -9 is false and -10 is true.
        return health <= -10;
    }

    public final boolean canContinue() {
        // Continuing needs introDone, with active, disabled and frozen all false.
        if (!introDone) {
            return false;
        }
        if (active) {
            return false;
        }
        if (disabled) {
            return false;
        }
        return !frozen;
    }

}
