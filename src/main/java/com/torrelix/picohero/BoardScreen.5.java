package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import java.util.List;

public class BoardScreen {

    // Which popup is currently shown
    enum Phase { EMPTY, FIRST, EXIT_MENU, DELETE_CONFIRM, CLOSING, LANGUAGE }

    Tween[] anchors;
    int selectedIndex;
    List<MenuCard> ballsBottom;
    boolean confirmPending;
    int levelIndex;
    boolean awaitingLoad;
    int comboCount;
    int maxCombo;
    boolean exiting;
    Tween arrowSprite;
    Tween fadeTweenB;
    Tween fadeTweenC;
    boolean introDone;
    Phase phase;
    boolean dialogOpen;
    boolean isInvincible;
    int loadingFrames;

    public final void addCard(float scrollY) {
        int idx = ballsBottom.size();
        MenuCard card = new MenuCard();
        card.posX = 0.0f;
        // Integer division pairs cards into rows: idx 0 and 1 give 0.5, idx 2 and 3 give 0.8, idx
        // 4 gives 1.1.
        card.posY = idx / 2 * 0.3f + 0.5f;
        card.posXTween = new Tween(card.posX);
        card.posYTween = new Tween(card.posY);
        // randomInt(0, 14) - 7 gives a starting sway centred on zero.
        card.swayTween = new Tween(Utils.randomInt(0, 14) - 7);
        card.pileIndex = idx;
        card.column = 2;
        // The id is taken before levelIndex is incremented, so the first card gets id 1 and ids
        // follow the count of cards added.
        card.cardId = levelIndex + 1;
        card.scaleTween = new Tween(1.0f);
        card.alphaTween = new Tween(1.0f);
        card.faceUp = false;
        card.locked = false;
        card.sortKey = -1;
        card.visible = true;
        // hidden is always the inverse of visible; set visible first if this order changes.
        card.hidden = !card.visible;
        card.selected = false;
        card.highlighted = false;
        card.frameOne = Board.frameOf(card.column, card.cardId, 1);
        card.frameTwo = Board.frameOf(card.column, card.cardId, 2);
        card.frameThree = Board.frameOf(card.column, card.cardId, 3);
        card.regionOne = Board.regionOf(card.column, card.cardId, 1);
        card.regionTwo = Board.regionOf(card.column, card.cardId, 2);
        card.regionThree = Board.regionOf(card.column, card.cardId, 3);
        // The shown, hover and pressed slots start as frames and regions 1, 2 and 3 of this card.
        card.shownFrame = card.frameOne;
        card.hoverFrame = card.frameTwo;
        card.pressedFrame = card.frameThree;
        card.shownRegion = card.regionOne;
        card.hoverRegion = card.regionTwo;
        card.pressedRegion = card.regionThree;
        this.ballsBottom.add(card);
        // The increment must come after cardId is read, or ids would skip by one.
        levelIndex++;
        Board.clearLevelState();
        Board.selectLevel(card.cardId);
        // New levels start as a copy of the blank template map
        Gdx.files.internal("data/map0_0.map").copyTo(Gdx.files.local("map2_" + card.cardId + ".map"));
        // The .map and .bin copies share the card id, so both files must be written for each new
        // level.
        Gdx.files.internal("data/map0_0.bin").copyTo(Gdx.files.local("map2_" + card.cardId + ".bin"));
        // Set before showCard, so the new card is handled as pending confirmation.
        confirmPending = true;
        showCard(card, scrollY);
    }

    public final void tickAfterLoad() {
        // Zero or negative means no load is pending, so drawCard is not called.
        if (loadingFrames <= 0) return;
        // drawCard runs once, on the frame the counter reaches exactly zero.
        if (--loadingFrames == 0) {
            drawCard();
        }
    }

    public final void tickTimers() {
        int remaining;
        // comboCount takes priority: maxCombo only counts down on frames where comboCount is
        // already zero.
        if (comboCount > 0) {
            remaining = comboCount - 1;
            comboCount = remaining;
            if (remaining == 0) {
                requestSlotOne();
            }
            // Returning here keeps both countdowns from finishing on the same frame.
            return;
        }
        if (maxCombo > 0) {
            remaining = maxCombo - 1;
            maxCombo = remaining;
            if (remaining == 0) {
                requestSlotTwo();
            }
        }
    }

    public final void scheduleLoad() {
        // Off iOS a result is only accepted while awaitingLoad is set; iOS callbacks skip that
        // check.
        if (!PicoHeroGame.isIos) {
            awaitingLoad = true;
        }
        // The slot request starts 20 ticks of tickTimers later, not at once.
        comboCount = 20;
    }

    public final void scheduleSave() {
        if (!PicoHeroGame.isIos) {
            awaitingLoad = true;
        }
        // The second slot request is delayed the same 20 ticks, through maxCombo.
        maxCombo = 20;
    }

    public final void requestSlotOne() {
        PicoHeroGame.platform.requestSlotOne(new CodeScanner.BytesCallback() {
            @Override
            public void onResult(byte[] data, boolean cancelled) {
                // Off iOS, results arriving after awaitingLoad was cleared are dropped, so a
                // result is handled at most once.
                if (!PicoHeroGame.isIos && !BoardScreen.this.awaitingLoad) return;
                // Cleared before the cancelled check, so a cancel also ends the wait.
                BoardScreen.this.awaitingLoad = false;
                if (cancelled) return;
                // No data shows the EMPTY popup rather than adding a card.
                if (data == null) {
                    BoardScreen.this.setState(Phase.EMPTY);
                    return;
                }
                // anchors must hold at least four entries; entry 3 gives the current scroll
                // position.
                float scrollY = BoardScreen.this.anchors[3].getValue();
                BoardScreen.this.addCardFromData(data, scrollY);
            }
        });
    }

    public final void requestSlotTwo() {
        PicoHeroGame.platform.scanFrame(new CodeScanner.BytesCallback() {
            @Override
            public void onResult(byte[] data, boolean cancelled) {
                if (!PicoHeroGame.isIos && !BoardScreen.this.awaitingLoad) return;
                BoardScreen.this.awaitingLoad = false;
                if (cancelled) return;
                if (data == null) {
                    // A null scan result shows the FIRST popup, unlike slot one, which shows
                    // EMPTY.
                    BoardScreen.this.setState(Phase.FIRST);
                    return;
                }
                float scrollY = BoardScreen.this.anchors[3].getValue();
                BoardScreen.this.addCardFromData(data, scrollY);
            }
        });
    }

    public final void setState(Phase newPhase) {
        // Ignored while a popup is open or still closing, so only one popup is shown at a time.
        if (exiting || introDone) return;
        phase = newPhase;
        AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW2.ordinal());
        drawPopup();
        // exiting stays true until the dismiss animation of arrowSprite completes.
        exiting = true;
        arrowSprite.start(0.0f, 1.0f, 15, Tween.Easing.CATMULL_ROM);
        // The backdrop fades to 0.7, not fully opaque.
        fadeTweenB.start(0.0f, 0.7f, 15, Tween.Easing.SMOOTHERSTEP);
        fadeTweenC.start(0.0f, 1.0f, 15, Tween.Easing.SMOOTHERSTEP);
    }

    public final void dismissPopupNoAction() {
        dismissPopupWithCallback(new Tween.Callback() {
            @Override
            public void onComplete() {
            }
        });
    }

    public final void dismissPopupWithCallback(Tween.Callback onDone) {
        // introDone blocks a second dismissal while the first is still animating.
        if (introDone) return;
        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
        introDone = true;
        // Closing starts from the current values, so a popup dismissed mid-opening does not jump.
        arrowSprite.start(arrowSprite.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                // Both flags clear only when arrowSprite finishes, and only then will setState
                // accept a new popup.
                BoardScreen.this.introDone = false;
                BoardScreen.this.exiting = false;
            }
        });
        fadeTweenB.start(fadeTweenB.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP);
        // onDone runs when fadeTweenC ends; both tweens run 15 frames, so this is when the popup
        // is fully gone.
        fadeTweenC.start(fadeTweenC.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP, onDone);
    }

    public final void update4() {
        if (!exiting) return;

        // Tweens keep updating while closing so the fade can finish.
        this.arrowSprite.update();
        this.fadeTweenB.update();
        this.fadeTweenC.update();
        // No input is handled once dismissal has started.
        if (this.introDone) return;

        // Shifts buttons for screen height; a heightRatio of 2.0 gives 0.5, and a button row at
        // 1.3.
        float delta = PicoHeroGame.heightRatio / 2.0f - 0.5f;
        boolean nowLeftDown;
        float centerY;
        if (this.phase == Phase.FIRST || this.phase == Phase.EMPTY) {
            centerY = delta + 0.8f;
            nowLeftDown = TouchInput.isHeldInCenter(0.0f, centerY, 0.7f, 0.15f);
            // Redraw only when the pressed look changes, not every frame.
            if (this.dialogOpen != nowLeftDown) {
                this.dialogOpen = nowLeftDown;
                drawPopup();
            }
            if (TouchInput.wasReleasedInCenter(0.0f, centerY, 0.7f, 0.15f)) {
                TouchInput.reset();
                dismissPopupNoAction();
            }
        }

        else if (this.phase == Phase.EXIT_MENU) {
            // dialogOpen and isInvincible serve here as the held state of the left and right
            // buttons.
            nowLeftDown = this.dialogOpen;
            boolean nowRightDown = this.isInvincible;
            centerY = delta + 0.8f;
            this.dialogOpen = TouchInput.isHeldInCenter(-0.185f, centerY, 0.3f, 0.15f);
            this.isInvincible = TouchInput.isHeldInCenter(0.185f, centerY, 0.3f, 0.15f);
            if (nowLeftDown != this.dialogOpen || nowRightDown != this.isInvincible) {
                drawPopup();
            }
            if (TouchInput.wasReleasedInCenter(-0.185f, centerY, 0.3f, 0.15f)) {
                TouchInput.reset();
                dismissPopupNoAction();
            } else if (TouchInput.wasReleasedInCenter(0.185f, centerY, 0.3f, 0.15f)) {
                TouchInput.reset();
                Gdx.app.exit();
            }
        }

        else if (this.phase == Phase.DELETE_CONFIRM) {
            nowLeftDown = this.dialogOpen;
            boolean nowRightDown = this.isInvincible;
            centerY = delta + 0.8f;
            this.dialogOpen = TouchInput.isHeldInCenter(-0.185f, centerY, 0.3f, 0.15f);
            this.isInvincible = TouchInput.isHeldInCenter(0.185f, centerY, 0.3f, 0.15f);
            if (nowLeftDown != this.dialogOpen || nowRightDown != this.isInvincible) {
                drawPopup();
            }
            if (TouchInput.wasReleasedInCenter(-0.185f, centerY, 0.3f, 0.15f)) {
                TouchInput.reset();
                dismissPopupNoAction();
            } else if (TouchInput.wasReleasedInCenter(0.185f, centerY, 0.3f, 0.15f)) {
                TouchInput.reset();
                // Deletion waits until the popup has faded out.
                dismissPopupWithCallback(new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        // selectedIndex is read when the fade ends, not when the button was
                        // released.
                        MenuCard card = (MenuCard) BoardScreen.this.getActivePile().get(BoardScreen.this.selectedIndex);
                        BoardScreen.this.deleteCardSave(card);
                    }
                });
            }
        }

        else if (this.phase == Phase.CLOSING) {
            nowLeftDown = this.dialogOpen;
            centerY = delta + 0.8f;
            this.dialogOpen = TouchInput.isHeldInCenter(0.0f, centerY, 0.7f, 0.15f);
            if (nowLeftDown != this.dialogOpen) {
                drawPopup();
            }
            if (TouchInput.wasReleasedInCenter(0.0f, centerY, 0.7f, 0.15f)) {
                TouchInput.reset();
                dismissPopupNoAction();
                // Release comes after the dismissal has started; the popup still fades out.
                PicoHeroGame.platform.release();
            }
        }

        // Language picker: two columns of buttons
        else if (this.phase == Phase.LANGUAGE) {
            // Rows are 0.1 apart: six in the left column down to y0 + 0.5, five in the right down
            // to y4.
            float y0 = delta + 0.18f;
            float colLeft = -0.19f;
            float colRight = 0.19f;
            float w = 0.35f;
            float h = 0.07f;

            if (TouchInput.wasReleasedInCenter(colLeft, y0, w, h)) {
                TouchInput.reset();
                FrenchTranslations.setLanguage("en");
                dismissPopupNoAction();
                // reset follows the language change so the screen is rebuilt with the new
                // language.
                reset();
            } else {
                float y1 = 0.1f + y0;
                if (TouchInput.wasReleasedInCenter(colLeft, y1, w, h)) {
                    TouchInput.reset();
                    FrenchTranslations.setLanguage("fr");
                    dismissPopupNoAction();
                    reset();
                } else {
                    float y2 = 0.2f + y0;
                    if (TouchInput.wasReleasedInCenter(colLeft, y2, w, h)) {
                        TouchInput.reset();
                        FrenchTranslations.setLanguage("es");
                        dismissPopupNoAction();
                        reset();
                    } else {
                        float y3 = 0.3f + y0;
                        if (TouchInput.wasReleasedInCenter(colLeft, y3, w, h)) {
                            TouchInput.reset();
                            FrenchTranslations.setLanguage("pl");
                            dismissPopupNoAction();
                            reset();
                        } else {
                            float y4 = 0.4f + y0;
                            if (TouchInput.wasReleasedInCenter(colLeft, y4, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("ru");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colLeft, y0 + 0.5f, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("ko");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colRight, y0, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("de");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colRight, y1, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("it");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colRight, y2, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("pt");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colRight, y3, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("tr");
                                dismissPopupNoAction();
                                reset();
                            } else if (TouchInput.wasReleasedInCenter(colRight, y4, w, h)) {
                                TouchInput.reset();
                                FrenchTranslations.setLanguage("ja");
                                dismissPopupNoAction();
                                reset();
                            }
                        }
                    }
                }
            }
        }

    }

}
