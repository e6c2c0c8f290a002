package com.torrelix.picohero;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;
import java.util.List;

public class BoardScreen {

    enum Phase {
        EMPTY,
        FIRST,
        EXIT_MENU,
        DELETE_CONFIRM,
        CLOSING,
        LANGUAGE
    }

    PerspectiveCamera camera;
    Tween cardTween;

    int stage;
    boolean awaitingLoad;
    int selectedIndex;
    Tween cameraZoom;
    List<MenuCard> ballsTop;
    List<MenuCard> ballsMid;
    List<MenuCard> ballsBottom;
    float[] lightLevels;
    Tween[] anchors;
    boolean finished;
    boolean locked;
    float angle;
    boolean animating;
    boolean exiting;
    boolean canTap;
    boolean blocked;
    boolean dealing;
    boolean busy;
    boolean animating2;


    /**
     * Returns the selected card to its pile. selectedIndex must still be valid here because it is
     * only reset to -1 after the final tween, and canTap stays true until then.
     */
    public final void hideSelectedCard() {
        TouchInput.reset();
        AudioManager.playSound(AudioManager.SoundEffect.CARD_HIDE.ordinal());
        animating = true;
        MenuCard c = getActivePile().get(selectedIndex);
        cardTween.start(cardTween.getValue(), 0f, 15, Tween.Easing.SMOOTHERSTEP);
        cameraZoom.start(0.7f, 0f, 20, Tween.Easing.SMOOTHERSTEP);

        // Random resting tilt from -7 to 7, so hidden cards do not line up perfectly.
        c.sway.start(c.sway.getValue(), GameUtils.randomInt(0, 14) - 7, 40, Tween.Easing.SMOOTHERSTEP);
        float d = 0.3f;
        c.lift.start(c.lift.getValue(), c.restY - d, 20, Tween.Easing.SMOOTHERSTEP);
        c.tilt.start(c.tilt.getValue(), 0, 20, Tween.Easing.SMOOTHERSTEP);

        // The lift back to restY is chained after the fade, so the card drops only once the fade
        // reaches 1.
        c.fade.start(c.fade.getValue(), 1f, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                c.lift.start(c.lift.getValue(), c.restY, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        animating = false;
                        canTap = false;
                        selectedIndex = -1;
                    }
                });
            }
        });
    }

    /**
     * Lifts the card, flips it by squashing scale to 0, turns it face up at zero width so the swap
     * is not visible, then scales back and lowers it by the same 0.3.
     */
    public final void showCard(final MenuCard card) {
        AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW1.ordinal());
        card.sway.start(card.sway.getValue(), 0, 20, Tween.Easing.SMOOTHERSTEP);
        final float d = 0.3f;
        card.lift.start(card.lift.getValue(), card.lift.getValue() - d, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());
                card.scale.start(card.scale.getValue(), 0, 10, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        card.faceDown = false;
                        card.scale.start(card.scale.getValue(), 1, 10, Tween.Easing.EASE_IN_SINE, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                card.sway.start(card.sway.getValue(), GameUtils.randomInt(0, 14) - 7, 20, Tween.Easing.SMOOTHERSTEP);
                                card.lift.start(card.lift.getValue(), card.lift.getValue() + d, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * animating blocks input in updateInput until the lift back down has finished.
     */
    public final void hideCard(MenuCard card) {
        animating = true;
        card.sway.start(card.sway.getValue(), 0, 15, Tween.Easing.SMOOTHERSTEP);
        final float d = 0.3f;
        card.lift.start(card.lift.getValue(), card.lift.getValue() - d, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                card.sway.start(card.sway.getValue(), GameUtils.randomInt(0, 14) - 7, 15, Tween.Easing.SMOOTHERSTEP);
                card.lift.start(card.lift.getValue(), card.lift.getValue() + d, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        animating = false;
                    }
                });
            }
        });
    }

    /**
     * Back-button style handler. It always returns false, does nothing while any animation, lock
     * or load is active, and otherwise closes in priority order: dismiss while exiting, hide an
     * open card, else open the exit menu.
     */
    public final boolean updateInput() {
        if (!isIdle()) {
            return false;
        }
        if (animating ||
            blocked ||
            locked ||
            dealing ||
            busy ||
            animating2 ||
            awaitingLoad) {
            return false;
        }

        if (exiting) {
            dismiss();
            return false;
        }

        if (canTap) {
            hideSelectedCard();
            return false;
        }

        setState(Phase.EXIT_MENU);
        return false;
    }

    public final void updateCards() {
        if (!isIdle()) {
            return;
        }
        lightLevels[0] = 0;
        // Lower scroll bound grows with pile size, 0.15 per card: with heightRatio 2 and 10 cards
        // this gives 2 - 1 - 1.5 = -0.5.
        lightLevels[1] = Display.heightRatio - 1 - ballsTop.size() / 2f * 0.3f;
        lightLevels[2] = Display.heightRatio - 1 - ballsMid.size() / 2f * 0.3f;
        lightLevels[3] = Display.heightRatio - 1 - ballsBottom.size() / 2f * 0.3f - 1.1f;
        lightLevels[4] = -1.4f;
        lightLevels[5] = -5.5f;
        lightLevels[6] = 0f;
        // A drag counts as a scroll once the vertical travel exceeds 2% of screen width, for
        // example 22 px on a 1080 px wide screen. The flag stays set until the finger lifts.
        if (TouchInput.pressed[0] && !finished && !locked
                && Math.abs(TouchInput.startY[0] - TouchInput.touchY[0]) / Display.screenWidth > 0.02f) {
            finished = true;
        } else if (!TouchInput.pressed[0]) {
            finished = false;
        }
        if (!locked && !canTap && !busy && !animating2 && !blocked && !awaitingLoad && !exiting) {
            // Drag input only moves the scroll anchor of the current stage, two stage values per
            // anchor (stage 4 and 5 both drive anchors[2]), and only while no card, dialog or load
            // owns the input.
            anchors[stage / 2].addValue(TouchInput.deltaY[0] / Display.screenHeight);
        }

        for (int i = 0; i < 7; i++) {
            anchors[i].update();
        }

        // Each anchor may overshoot its range by 0.4 while dragged and then springs back 0.04 per
        // frame once released. From an overshoot of 0.4 it takes ten frames to settle at 0.
        for (int i = 0; i < 7; i++) {
            // A lower bound above zero would leave no valid scroll range, so it is clamped to 0,
            // meaning the pile fits without scrolling.
            if (lightLevels[i] > 0) {
                lightLevels[i] = 0;
            }
            if (anchors[i].getValue() > 0.4f) {
                anchors[i].setValue(0.4f);
            } else if (anchors[i].getValue() < lightLevels[i] - 0.4f) {
                anchors[i].setValue(lightLevels[i] - 0.4f);
            }
            if (anchors[i].getValue() > 0 && (!TouchInput.pressed[0] || TouchInput.pressed[0] && locked)) {
                // When a drag hits the hard overshoot limit, the touch state is cleared so the
                // finger stops pushing the anchor past it.
                if (TouchInput.deltaY[0] != 0 && anchors[i].getValue() == 0.4f) {
                    TouchInput.reset();
                }
                anchors[i].addValue(-0.04f);
                if (anchors[i].getValue() < 0) {
                    anchors[i].setValue(0);
                }
            } else if (anchors[i].getValue() < lightLevels[i] && (!TouchInput.pressed[0] || TouchInput.pressed[0] && locked)) {
                if (TouchInput.deltaY[0] != 0 && anchors[i].getValue() == lightLevels[i] - 0.4f) {
                    TouchInput.reset();
                }
                anchors[i].addValue(0.04f);
                if (anchors[i].getValue() > lightLevels[i]) {
                    anchors[i].setValue(lightLevels[i]);
                }
            }
        }
    }

    public final void rotateCamera(float degrees) {

        // angle keeps a running total of the rotation, since the camera itself only holds the
        // resulting orientation.
        angle += degrees;
        camera.rotateAround(
            new Vector3(Display.halfWidth, Display.halfHeight, 0),
            new Vector3(0, 1, 0), // Y-axis
            degrees
        );
    }
}
