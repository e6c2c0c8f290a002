package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import com.torrelix.picohero.AudioManager.MusicTrack;
import com.torrelix.picohero.AudioManager.SoundEffect;
import com.torrelix.picohero.Game.Mode;
import com.torrelix.picohero.Tween.Callback;
import com.torrelix.picohero.Tween.Easing;

public class BoardScreen {

    // ── State ─────────────────────────────────────────────────────────────
    boolean busy, locked, dragging, animating;
    boolean confirmPending, blocked;
    int selectedIndex;
    boolean canTap;
    boolean cursorHidden;
    boolean awaitingLoad;

    // ── Animation ─────────────────────────────────────────────────────────
    Tween cardTween, cameraZoom;
    Tween[] anchors;
    Tween pulseTween;
    float pulseAlpha;

    int stage, bestChain, chainLength;
    boolean exiting, animating2;
    boolean dealing;
    boolean canPlay;
    boolean hasChanged;
    int animFrame;
    Tween fadeAlpha;

    public final void openCard(final MenuCard card) {

        AudioManager.stopMusic(MusicTrack.MUSIC_MENU.ordinal());
        busy = true;
        fadeAlpha.start(0, 1, 20, Easing.EASE_OUT_SINE,
            new Callback() {
                @Override
                public void onComplete() {
                    // Level scene
                    PicoHeroGame.currentScreen.reloader = new LevelScene();
                    PicoHeroGame.currentScreen.reloader.prepare();
                    PicoHeroGame.currentScreen.reloader.init(card.stage, card.levelIndex);
                    PicoHeroGame.currentScreen.reloader.fadeOut();
                    PicoHeroGame.currentScreen.mode = Mode.LEVEL;
                    chainLength = card.levelIndex;
                    bestChain = card.stage;
                }
            });
    }

    public final void deleteCardSave(final MenuCard card) {
        TouchInput.reset();
        AudioManager.playSound(SoundEffect.DELETE.ordinal());
        animating = true;
        cardTween.start(cardTween.getValue(), 0, 15, Easing.SMOOTHERSTEP);
        // The zoom runs from the value showCard sets, 0.7, back to 0 over 80 frames, in step with
        // the card's spin, drop and lift tweens.
        cameraZoom.start(0.7f, 0.0f, 80, Easing.SMOOTHERSTEP);
        card.rotation.start(card.rotation.getValue(), 1000, 80, Easing.SMOOTHERSTEP);
        card.offsetY.start(card.offsetY.getValue(), card.offsetY.getValue() + 0.5f, 80, Easing.SMOOTHERSTEP);
        card.lift.start(card.lift.getValue(), 0, 80, Easing.SMOOTHERSTEP,
            new Callback() {
                @Override
                public void onComplete() {
                    animating = false;
                    canTap = false;
                    selectedIndex = -1;
                    card.deleted = true;
                    // Clearing and resetting the slot happen only after the lift tween finishes,
                    // so the card stays visible while it spins away.
                    Board.clearBoardSlot(card.levelIndex);
                    Board.resetBoardSlot(card.levelIndex);
                    // Each board slot can hold a local ".map" and a ".bin" file, and each is
                    // deleted only if it exists. Deleting a missing local file is never attempted.
                    if (Gdx.files.local("map2_" + card.levelIndex + ".map").exists()) Gdx.files.local("map2_" + card.levelIndex + ".map").delete();
                    if (Gdx.files.local("map2_" + card.levelIndex + ".bin").exists()) Gdx.files.local("map2_" + card.levelIndex + ".bin").delete();
                }
            });
    }

    public final void handleInput() {
        cameraZoom.update();
        // No input is handled while a fade, the return animation, a load or an exit is in
        // progress. The zoom tween is still advanced first so it keeps animating.
        if (busy || animating2 || awaitingLoad || exiting) return;

        // ── Drag from revealed card -> hide back into pile ────────────────
        if (cursorHidden && dragging && TouchInput.released[0] == true) {
            TouchInput.reset();
            cursorHidden = false;
            hideSelectedCard();
            return;
        }

        // ── Tap on revealed card -> enter level ───────────────────────────
        if (cursorHidden && !dragging && TouchInput.released[0] == true) {
            TouchInput.reset();
            cursorHidden = false;
            enterLevel(getActivePile().get(selectedIndex));
            return;
        }

        // ── Tap / hold on pile card -> start drag ─────────────────────────
        if (!canTap || animating || blocked || locked || dealing) return;
        if (cursorHidden || (!dragging && TouchInput.isHeldInCenter(0, 0, 0.8f, PicoHeroGame.heightRatio + cardTween.getValue()))) {
            cursorHidden = true;
            final MenuCard card = getActivePile().get(selectedIndex);
            // Touch deltas are divided by screen width so the drag is resolution independent. With
            // a width of 1000, a 100 px horizontal move adds 0.1 tilt and 3 to the rotation.
            card.tilt.addValue(TouchInput.deltaX[0] / PicoHeroGame.screenWidth);
            card.offsetY.addValue(TouchInput.deltaY[0] / PicoHeroGame.screenWidth);
            card.rotation.addValue(TouchInput.deltaX[0] / PicoHeroGame.screenWidth * 30);
        }
    }

    // Pulse alpha follows the pulse tween, clamped to 1.
    public final void updatePulse() {
        pulseTween.update();
        // This gives a triangular pulse. A tween value of 0 gives 4, which is clamped to 1. A
        // value of 0.2 gives (1-0.8)*4 = 0.8, and values of ±0.25 or beyond give 0 or less.
        pulseAlpha = Math.min((1.0f - Math.abs(pulseTween.getValue() * 4.0f)) * 4.0f, 1.0f);
    }

    public final void enterLevel(final MenuCard card) {
        AudioManager.stopMusic(MusicTrack.MUSIC_MENU.ordinal());
        card.rotation.setValue(0);
        busy = true;
        fadeAlpha.start(0, 1, 20, Easing.EASE_OUT_SINE,
                new Callback() {
                    @Override
                    public void onComplete() {
                        // Level scene
                        PicoHeroGame.currentScreen.reloader = new LevelScene();
                        // Unlike openCard, prepare() is not called on the new scene before init.
                        PicoHeroGame.currentScreen.reloader.init(card.stage, card.levelIndex);
                        PicoHeroGame.currentScreen.reloader.fadeOut();
                        PicoHeroGame.currentScreen.mode = Mode.LEVEL;
                        // The start sound is skipped only for stage 0, level index 1.
                        if (!(card.stage == 0 && card.levelIndex == 1)) AudioManager.playSound(SoundEffect.START.ordinal());
                        chainLength = card.levelIndex;
                        bestChain = card.stage;
                    }
                });
    }

    public final void refreshCardValues() {
        final MenuCard card = getActivePile().get(selectedIndex);
        card.shadeUp = Board.getShade(card.stage, card.levelIndex, 1);
        card.shadeMid = Board.getShade(card.stage, card.levelIndex, 2);
        card.shadeDown = Board.getShade(card.stage, card.levelIndex, 3);
        card.depthUp = Board.getDepth(card.stage, card.levelIndex, 1);
        card.depthMid = Board.getDepth(card.stage, card.levelIndex, 2);
        card.depthDown = Board.getDepth(card.stage, card.levelIndex, 3);
    }

    public final void hideMenu() {
        AudioManager.stopNonAmbientMusic();
        AudioManager.playMusic(MusicTrack.MUSIC_MENU.ordinal());

        final MenuCard card = getActivePile().get(selectedIndex);

        card.faceUp = true;
        releaseCard(card);
        updatePiles();
        if (hasChanged) {
            card.faceUp = true;
            card.pressed = false;
            render(card);
        }
        // hasChanged is captured here so the callback, which runs 20 frames later, uses the value
        // from this moment.
        final boolean changed = hasChanged;
        fadeAlpha.start(1, 0, 20, Easing.EASE_OUT_SINE,
            new Callback() {
                @Override
                public void onComplete() {
                    AudioManager.playMusic(MusicTrack.MUSIC_MENU.ordinal());
                    busy = false;
                    animating2 = true;
                    animFrame = 0;
                    final MenuCard card = getActivePile().get(selectedIndex);
                    // The "Next" values are read after the fade-in. Comparing them with the
                    // current shade flags decides canPlay.
                    card.shadeUpNext = Board.getShade(card.stage, card.levelIndex, 1);
                    card.shadeMidNext = Board.getShade(card.stage, card.levelIndex, 2);
                    card.shadeDownNext = Board.getShade(card.stage, card.levelIndex, 3);
                    card.depthUpNext = Board.getDepth(card.stage, card.levelIndex, 1);
                    card.depthMidNext = Board.getDepth(card.stage, card.levelIndex, 2);
                    card.depthDownNext = Board.getDepth(card.stage, card.levelIndex, 3);
                    if (changed) {
                        card.faceUp = true;
                        card.pressed = false;
                        render(card);
                    }
                    // Play is enabled only when no shade was set before and at least one is set
                    // now.
                    if (card.shadeUp || card.shadeMid || card.shadeDown) canPlay = false;
                    else {
                        if (card.shadeUpNext || card.shadeMidNext || card.shadeDownNext) canPlay = true;
                        else canPlay = false;
                    }
                    initLayout();
                }
            });
    }

    // ── Card tap -> show ──────────────────────────────────────────────────
    public final void handleCardHit() {
        if (locked || dealing || dragging || animating || blocked || busy || animating2 || awaitingLoad || exiting) return;
        // Card taps are accepted only on stages 2, 4 and 6. Each uses the anchor at stage/2, so
        // anchors needs at least 4 entries.
        if (!(stage == 2 || stage == 4 || stage == 6)) return;

        final float anchorY = anchors[stage / 2].getValue();
        if (!canTap) {
            for (MenuCard c : getActivePile()) {
                // Even-indexed cards sit in the left column at -0.24 and odd ones in the right
                // column at +0.24. The hit box is 0.32 by 0.27 around the card's base plus the
                // anchor.
                if (TouchInput.wasReleasedInCenter(
                        Utils.isEven(c.index) ? -0.24f : 0.24f,
                        (c.baseY + anchorY), 0.32f, 0.27f)) {
                    if (c.unlocked) showCard(c, anchorY);
                    else {
                        AudioManager.playSound(SoundEffect.ERROR.ordinal());
                        hideCard(c);
                    }
                    // Only the first card under the release is handled.
                    return;
                }
            }
        }
    }

    public final void showCard(final MenuCard card, final float anchorY) {
        TouchInput.reset();
        AudioManager.playSound(SoundEffect.CARD_SHOW1.ordinal());
        canTap = true;
        selectedIndex = card.index;
        animating = true;
        // A card is re-rendered face up only on its first reveal or when it is flagged for redraw.
        if (!card.shown || card.needsRedraw) {
            card.faceUp = true;
            card.shown = true;
            card.needsRedraw = false;
            releaseCard(card);
            updatePiles();
        }
        card.rotation.start(card.rotation.getValue(), 0, 40, Easing.SMOOTHERSTEP);
        card.offsetY.start(card.offsetY.getValue(), card.offsetY.getValue() - 0.3f, 20, Easing.CATMULL_ROM, new Callback() {
            @Override
            public void onComplete() {
                // Narrow screens with an aspect ratio below 1.42 scale the offset and the lift
                // with the aspect. For example, 1.09 gives an offset of 0.5 and a lift of 2.18.
                // Wider screens use the fixed values 0.7 and 3.0.
                float yOffset = PicoHeroGame.aspectRatio < 1.42f ? PicoHeroGame.aspectRatio / 2.18f : 0.7f;
                float targetY = (PicoHeroGame.heightRatio / 2.0f) - yOffset - anchorY;
                card.offsetY.start(card.offsetY.getValue(), targetY, 20, Easing.SMOOTHERSTEP);
                // The tilt mirrors the column offset, so the card leans back toward the centre.
                card.tilt.start(card.tilt.getValue(), Utils.isEven(card.index) ? 0.24f : -0.24f, 20, Easing.SMOOTHERSTEP);
                AudioManager.playSound(SoundEffect.CARD_SHOW2.ordinal());
                float zoom = PicoHeroGame.aspectRatio < 1.42f ? PicoHeroGame.aspectRatio / 0.5f : 3.0f;
                cameraZoom.start(0.0f, 0.7f, 20, Easing.SMOOTHERSTEP);
                card.lift.start(card.lift.getValue(), zoom, 20, Easing.SMOOTHERSTEP,
                        new Callback() {
                            @Override
                            public void onComplete() {
                                animating = false;
                                cardTween.start(0, -0.15f - PicoHeroGame.viewport.topMargin, 20, Easing.CATMULL_ROM);
                                // A confirm that was requested during the reveal opens the card
                                // only once the reveal has fully finished.
                                if (confirmPending) {
                                    confirmPending = false;
                                    openCard(card);
                                }
                            }
                        });
            }
        });
    }

}
