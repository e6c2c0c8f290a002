/*
 * Drives the animated menu, the per-slot boxes and the option detail panel of a level scene, and
 * writes the choices made there into grid and the actor list. Each open or close starts a
 * ten-frame SMOOTHERSTEP Tween from that Tween's current value, and completion callbacks move the
 * matching SlotState from OPENING or CLOSING to OPEN or CLOSED. setDetailType picks which option
 * list to show and sizes it. The select, change and apply methods then write the chosen option
 * into grid and finish with refreshDetail, which clears collapsed and moves bounceTimer toward a
 * value below the screen. applyItemType also replaces the tracked actor, clears smoke and spark
 * effects and hides the menu.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {

    int animalIndex;

    /**
     * Actor rebuilt by applyItemType; that method adds it to shots, so a replacement must first
     * remove the old instance from that list.
     */
    Actor2 currentItem;

    List<Actor2> shots;

    TileMap grid;

    List<VisualEffect> particles;

    Tween leftCloud;

    Tween bounceTimer;

    Tween backdrop;

    boolean expanded;

    SlotState slotState;

    Tween fadeGauge;

    /**
     * Per-slot state, indexed in step with boxLids and boxHandles; all three arrays need an entry
     * for any slot passed to toggleBox.
     */
    SlotState[] boxStates;

    Tween[] boxLids;

    Tween[] boxHandles;

    boolean collapsed;

    /**
     * Top of the detail list, set by setDetailType from the line count and clamped there to no
     * lower than -heightRatio + 0.2.
     */
    float detailY;

    /**
     * True only when setDetailType had to clamp the list; dragDelta then holds the computed
     * overflow, otherwise 0.
     */
    boolean rightEnabled;

    Tween listBar;

    float dragDelta;

    Button detailType;

    String detailText;

    int detailLineCount;

    /**
     * Step per id in the open lid height computed by toggleBox; a closed lid also rests at this
     * value.
     */
    public static final float BOX_HEIGHT = 0.13f;

    /**
     * Height of one option line; each list's top lies 0.44 plus this much per line below zero.
     */
    public static final float LIST_LINE_HEIGHT = 0.13f;

    // Open/close state of an animated panel
    enum SlotState {

        CLOSED, OPEN, OPENING, CLOSING

    }

    // Setting whose option list is shown in the detail panel
    enum Button {

        NONE, COUNTER, ANIMALS, MUSIC, BLANK, HIDDEN, BET_CHIPS, BET_SCORE, CARD_COLOR, REWARD_A, REWARD_B, REWARD_C, REWARD_D, REWARD_E, REWARD_F, REWARD_G, REWARD_H, REWARD_I, REWARD_J, REWARD_K, CONTROLS, ITEMS

    }

    public final void toggleBox(final int slot, int id) {

        // A box that is closed or still closing opens, and an OPEN or OPENING box closes, so a
        // second press during the animation reverses it from wherever the lid currently is.
        if (boxStates[slot] == SlotState.CLOSED || boxStates[slot] == SlotState.CLOSING) {

            AudioManager.playSound(AudioManager.SoundEffect.MENU_OPEN.ordinal());

            boxStates[slot] = SlotState.OPENING;

            // The lid rises to a height scaled by id, for id 3 to 3 * 0.13 + 0.165 = 0.555; OPEN
            // is set only when this tween completes, not when it starts.
            boxLids[slot].start (boxLids[slot].getValue(),
                                id * BOX_HEIGHT + 0.165f,
                                10,
                                Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                @Override
                public void onComplete() {
                    boxStates[slot] = SlotState.OPEN;
                }
            });

            // The handle turns to 90 while opening and to -90 while closing, both from its current
            // angle.
            boxHandles[slot].start( boxHandles[slot].getValue(),
                                    90f,
                                    10,
                                    Tween.Easing.SMOOTHERSTEP);

        } else {

            AudioManager.playSound(AudioManager.SoundEffect.MENU_CLOSE.ordinal());

            boxStates[slot] = SlotState.CLOSING;

            boxLids[slot].start (   boxLids[slot].getValue(),
                                    0.13f,
                                    10,
                                    Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                @Override
                public void onComplete() {
                    boxStates[slot] = SlotState.CLOSED;
                }
            });

            boxHandles[slot].start( boxHandles[slot].getValue(),
                                    -90f,
                                    10,
                                    Tween.Easing.SMOOTHERSTEP);

        }

    }

    public final void showMenu() {

        leftCloud.start (   leftCloud.getValue(),
                            0f,
                            10,
                            Tween.Easing.SMOOTHERSTEP);

        AudioManager.playSound(AudioManager.SoundEffect.MENU_OPEN.ordinal());

        // slotState reaches OPEN only from the backdrop callback, while expanded is set at once,
        // so expanded already reads true during the whole opening animation.
        slotState = SlotState.OPENING;
        expanded = true;

        backdrop.start (    backdrop.getValue(),
                            -PicoHeroGame.heightRatio,
                            10,
                            Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                slotState = SlotState.OPEN;
            }
        });

        fadeGauge.start (   fadeGauge.getValue(),
                            1f,
                            10,
                            Tween.Easing.SMOOTHERSTEP);

    }

    public final void hideMenu() {

        AudioManager.playSound(AudioManager.SoundEffect.MENU_CLOSE.ordinal());

        slotState = SlotState.CLOSING;

        // expanded is cleared only in this callback, so it stays true until the close animation
        // has finished.
        backdrop.start (    backdrop.getValue(),
                            0f,
                            10,
                            Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                slotState = SlotState.CLOSED;
                expanded = false;
            }
        });

        fadeGauge.start (   fadeGauge.getValue(),
                            0f,
                            10,
                            Tween.Easing.SMOOTHERSTEP);

        // Returns leftCloud to 0.1 above viewport.top, undoing its move to 0 in showMenu.
        leftCloud.start(    leftCloud.getValue(),
                            PicoHeroGame.viewport.top + 0.1f,
                            10,
                            Tween.Easing.SMOOTHERSTEP);

    }

    public final void setDetailType(Button btn) {

        // refreshDetail sets this back to false.
        collapsed = true;
        detailType = btn;

        // Each branch sets the title and line count and places the list 0.44 plus one
        // LIST_LINE_HEIGHT per line down; for MUSIC that is -0.44 - 6 * 0.13 = -1.22. A Button
        // with no branch, such as NONE, keeps the previous text, count and position.
        if (btn == Button.MUSIC) {

            detailText = FrenchTranslations.translate("music");

            detailLineCount = 6;
            detailY = -0.44f - 6 * LIST_LINE_HEIGHT;

        } else if (btn == Button.COUNTER) {

            detailText = FrenchTranslations.translate("name");

            // COUNTER sits exactly at the clamp limit, which the strict less-than test below does
            // not count as overflow, so it never enables scrolling.
            detailY = -PicoHeroGame.heightRatio + 0.2f;
            detailLineCount = 1;

        } else if (btn == Button.CARD_COLOR) {

            detailText = FrenchTranslations.translate("card_color");

            detailLineCount = 7;
            detailY = -0.44f - 7 * LIST_LINE_HEIGHT;

        } else if (btn == Button.REWARD_A ||
                btn == Button.REWARD_B ||
                btn == Button.REWARD_C ||
                btn == Button.REWARD_D ||
                btn == Button.REWARD_E ||
                btn == Button.REWARD_F ||
                btn == Button.REWARD_G ||
                btn == Button.REWARD_H ||
                btn == Button.REWARD_I ||
                btn == Button.REWARD_J ||
                btn == Button.REWARD_K) {

            // Reward lists get an empty title and four lines, one for each of the options 0 to 3
            // that applyRewardOption accepts.
            detailText = "";

            detailLineCount = 4;
            detailY = -0.44f - 4 * LIST_LINE_HEIGHT;

        } else if (btn == Button.ANIMALS) {

            detailText = FrenchTranslations.translate("goal");

            detailLineCount = 6;
            detailY = -0.44f - 6 * LIST_LINE_HEIGHT;

        } else if (btn == Button.BLANK) {

            detailText = FrenchTranslations.translate("mission") + " #1";

            detailLineCount = 6;
            detailY = -0.44f - 6 * LIST_LINE_HEIGHT;

        } else if (btn == Button.HIDDEN) {

            detailText = FrenchTranslations.translate("mission") + " #2";

            detailLineCount = 6;
            detailY = -0.44f - 6 * LIST_LINE_HEIGHT;

        } else if (btn == Button.BET_CHIPS || btn == Button.BET_SCORE) {

            detailText = FrenchTranslations.translate("count");

            detailLineCount = 6;
            detailY = -0.44f - 6 * LIST_LINE_HEIGHT;

        } else if (btn == Button.CONTROLS) {

            detailText = FrenchTranslations.translate("movement");

            detailLineCount = 3;
            detailY = -0.44f - 3 * LIST_LINE_HEIGHT;

        } else if (btn == Button.ITEMS) {

            detailText = FrenchTranslations.translate("item_to_spawn");

            // The tallest list: -0.44 - 20 * 0.13 = -3.04.
            detailLineCount = 20;
            detailY = -0.44f - 20 * LIST_LINE_HEIGHT;

        }

        // List taller than the screen: clamp it and allow scrolling over the overflow
        if (detailY < -PicoHeroGame.heightRatio + 0.2f) {

            // For example, with heightRatio 1.5 the limit is -1.3, so ITEMS is clamped from -3.04
            // to -1.3 and dragDelta becomes -3.04 + 1.5 - 0.1 = -1.64.
            detailY = -PicoHeroGame.heightRatio + 0.2f;

            rightEnabled = true;

            // Reset in both branches so a value left by the previous list does not carry over.
            listBar.setValue(0f);

            dragDelta = (-0.44f - detailLineCount * LIST_LINE_HEIGHT) +
                    (PicoHeroGame.heightRatio) -
                    0.1f;

        } else {

            rightEnabled = false;

            listBar.setValue(0f);

            dragDelta = 0f;

        }

        // bounceTimer eases to 0 over 20 frames, the opposite of the target refreshDetail gives
        // it.
        bounceTimer.start(  bounceTimer.getValue(),
                            0f,
                            20,
                            Tween.Easing.SMOOTHERSTEP);

    }

    public final void refreshDetail() {

        collapsed = false;

        // Target is 0.15 below the negated viewport.bottom, eased with CATMULL_ROM instead of the
        // SMOOTHERSTEP used elsewhere.
        bounceTimer.start(  bounceTimer.getValue(),
                            -0.15f - PicoHeroGame.viewport.bottom,
                            20,
                            Tween.Easing.CATMULL_ROM);

    }

    public final void selectItemIndex(int it) {

        // Every selection resets idleTime to 0.
        GameState.idleTime = 0;

        AudioManager.stopNonAmbientMusic();

        // The index must be set before getItemMusic so that the music started belongs to the new
        // item; non-ambient music is stopped first so two tracks do not overlap.
        grid.setItemIndex(it);

        AudioManager.playMusic(grid.getItemMusic());

        refreshDetail();

    }

    public final void changeItemIndex(int it) {

        // Unlike selectItemIndex, this leaves idleTime and the music untouched.
        grid.moveItem(it);

        refreshDetail();

    }

    public final void applyRewardOption(int it) {

        // Each reward button maps options 0 to 3 onto a fixed table of amounts, for example
        // REWARD_A option 2 writes 21, and option 0 always writes 0. Any other option index, or a
        // detailType that is not a reward, changes nothing but the panel is still refreshed.
        if (detailType == Button.REWARD_A) {

            if (it == 0)
                grid.setSlotRewardA(0);
            else if (it == 1)
                grid.setSlotRewardA(7);
            else if (it == 2)
                grid.setSlotRewardA(21);
            else if (it == 3)
                grid.setSlotRewardA(70);

        } else if (detailType == Button.REWARD_B) {

            if (it == 0)
                grid.setSlotRewardB(0);
            else if (it == 1)
                grid.setSlotRewardB(8);
            else if (it == 2)
                grid.setSlotRewardB(24);
            else if (it == 3)
                grid.setSlotRewardB(80);

        } else if (detailType == Button.REWARD_C) {

            if (it == 0)
                grid.setSlotRewardC(0);
            else if (it == 1)
                grid.setSlotRewardC(15);
            else if (it == 2)
                grid.setSlotRewardC(45);
            else if (it == 3)
                grid.setSlotRewardC(150);

        } else if (detailType == Button.REWARD_D) {

            if (it == 0)
                grid.setSlotRewardD(0);
            else if (it == 1)
                grid.setSlotRewardD(70);
            else if (it == 2)
                grid.setSlotRewardD(140);
            else if (it == 3)
                grid.setSlotRewardD(300);

        } else if (detailType == Button.REWARD_E) {

            if (it == 0)
                grid.setSlotRewardE(0);
            else if (it == 1)
                grid.setSlotRewardE(12);
            else if (it == 2)
                grid.setSlotRewardE(32);
            else if (it == 3)
                grid.setSlotRewardE(120);

        } else if (detailType == Button.REWARD_F) {

            if (it == 0)
                grid.setSlotRewardF(0);
            else if (it == 1)
                grid.setSlotRewardF(15);
            else if (it == 2)
                grid.setSlotRewardF(30);
            else if (it == 3)
                grid.setSlotRewardF(50);

        } else if (detailType == Button.REWARD_G) {

            if (it == 0)
                grid.setSlotRewardG(0);
            else if (it == 1)
                grid.setSlotRewardG(100);
            else if (it == 2)
                grid.setSlotRewardG(200);
            else if (it == 3)
                grid.setSlotRewardG(600);

        } else if (detailType == Button.REWARD_H) {

            if (it == 0)
                grid.setSlotRewardH(0);
            else if (it == 1)
                grid.setSlotRewardH(6);
            else if (it == 2)
                grid.setSlotRewardH(18);
            else if (it == 3)
                grid.setSlotRewardH(30);

        } else if (detailType == Button.REWARD_I) {

            if (it == 0)
                grid.setSlotRewardI(0);
            else if (it == 1)
                grid.setSlotRewardI(1);
            else if (it == 2)
                grid.setSlotRewardI(3);
            else if (it == 3)
                grid.setSlotRewardI(10);

        } else if (detailType == Button.REWARD_J) {

            if (it == 0)
                grid.setSlotRewardJ(0);
            else if (it == 1)
                grid.setSlotRewardJ(1);
            else if (it == 2)
                grid.setSlotRewardJ(2);
            else if (it == 3)
                grid.setSlotRewardJ(6);

        } else if (detailType == Button.REWARD_K) {

            if (it == 0)
                grid.setSlotRewardK(0);
            else if (it == 1)
                grid.setSlotRewardK(1);
            else if (it == 2)
                grid.setSlotRewardK(3);
            else if (it == 3)
                grid.setSlotRewardK(8);

        }

        refreshDetail();

    }

    public final void applyItemType(int it) {

        // Options 0 to 5 map to GOAL_1 through GOAL_6; any other value leaves the goal unchanged,
        // and animalIndex is still resynced from it below.
        if (it == 0)
            grid.setGoal(TileMap.GoalType.GOAL_1);
        if (it == 1)
            grid.setGoal(TileMap.GoalType.GOAL_2);
        if (it == 2)
            grid.setGoal(TileMap.GoalType.GOAL_3);
        if (it == 3)
            grid.setGoal(TileMap.GoalType.GOAL_4);
        if (it == 4)
            grid.setGoal(TileMap.GoalType.GOAL_5);
        if (it == 5)
            grid.setGoal(TileMap.GoalType.GOAL_6);

        animalIndex = grid.getGoal().ordinal();

        // The tile position is read before the actor is replaced so that the new actor takes the
        // same tile.
        long xx = currentItem.getTileX();
        long yy = currentItem.getTileY();

        // The old actor leaves shots before the new one is added, so the list never holds both.
        shots.remove(currentItem);

        // The replacement starts DEAD when the grid reports dead, otherwise FALLING.
        if (grid.isDead())
            currentItem = new Actor2(Actor2.State.DEAD);
        else
            currentItem = new Actor2(Actor2.State.FALLING);

        currentItem.setTilePos(xx, yy);

        shots.add(currentItem);

        for (int i = 0; i < particles.size(); i ++) {

            if (particles.get(i).getType() == VisualEffect.EffectType.SMOKE ||
                    particles.get(i).getType() == VisualEffect.EffectType.SPARK) {

                particles.remove(i);

                // After a removal the next element has shifted into index i, so stepping back
                // keeps adjacent smoke or spark effects from being skipped.
                i--;

            }

        }

        // The purge runs first so the smoke spawned here for a dead grid is not removed by it.
        if (grid.isDead())
            spawnParticles( currentItem.getFloatX(),
                    currentItem.getFloatY(false),
                    VisualEffect.EffectType.SMOKE);

        refreshDetail();

        // Choosing a goal also closes the menu, after the panel has been refreshed.
        hideMenu();

    }

}
