/*
 * Holds the editable state of one level screen, including its tile grid, actors, tweened scroll
 * bars and the selected facing and tile kind, and updates that state once per frame from touch
 * input. The two meter updates share the drag lock and touch readings from TouchInput, and they
 * let a list overscroll by 0.4 before springing back into range. The setters map integer codes
 * onto the enums and then call refreshDetail and hideMenu. The name prompt writes its result
 * straight into the grid's title.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    /*----------------------------------
     * Internal game state
     *---------------------------------*/

    enum SlotState { CLOSED, ACTIVE, ACTIVE2, CLOSING }

    /**
     * Chosen with setOrientation: the code 1 gives Attack, 2 gives Mode3, and any other value
     * gives Idle.
     */
    enum Facing { Idle, Attack, Mode3 }

    /**
     * The order of these constants matters, because setLevel maps each code from 1 to 19 to the
     * constant at that ordinal, and Empty at ordinal 0 takes every other code.
     */
    enum Shade { Empty, LEVEL_1, LEVEL_2, Knight, Bishop, LEVEL_5, King, LEVEL_7, LEVEL_8, Arrow, Bolt, Bomb,
        LEVEL_12, LEVEL_13, Gate, LEVEL_15, LEVEL_16, LEVEL_17, Key, Coin }

    /**
     * Passed unchanged to grid.draw as the first argument.
     */
    int  levelIndex;
    Facing  facing;
    Shade    level;

    TileMap     grid;
    List<Actor> sprites;
    List<Achievement> shots;
    Actor hero;
    com.torrelix.picohero.LevelScene.Brush brush;

    SlotState  slotState;
    /**
     * Set while the first pointer has dragged more than 2% of the screen width from where it
     * started, and cleared as soon as it lifts. Both meter updates write it.
     */
    boolean locked;
    boolean frozen;
    /**
     * Recomputed by every updateLeftMeter call as the lower scroll bound for leftMeter, and
     * clamped to at most 0.
     */
    float alpha;

    Tween   leftMeter;
    Tween[]  boxLids;

    boolean collapsed;
    boolean rightEnabled;
    Tween   listBar;
    /**
     * The lower scroll bound for listBar, used in the same way that alpha bounds leftMeter. It is
     * only read here.
     */
    float dragDelta;

    /*----------------------------------
     * Setter & getter
     *---------------------------------*/

    public final void setOrientation(int val) {
        if      (val == 1) { facing = Facing.Attack; }
        else if (val == 2) { facing = Facing.Mode3; }
        else                        { facing = Facing.Idle; }
        refreshDetail();
        hideMenu();
    }

    /**
     * Each code maps to the enum constant with the same ordinal, so 3 gives Knight and 0, a
     * negative value, or anything above 19 gives Empty.
     */
    public final void setLevel(int val) {
        if      (val == 1)  { level = Shade.LEVEL_1; }
        else if (val == 2)  { level = Shade.LEVEL_2; }
        else if (val == 3)  { level = Shade.Knight; }
        else if (val == 4)  { level = Shade.Bishop; }
        else if (val == 5)  { level = Shade.LEVEL_5; }
        else if (val == 6)  { level = Shade.King; }
        else if (val == 7)  { level = Shade.LEVEL_7; }
        else if (val == 8)  { level = Shade.LEVEL_8; }
        else if (val == 9)  { level = Shade.Arrow; }
        else if (val == 10) { level = Shade.Bolt; }
        else if (val == 11) { level = Shade.Bomb; }
        else if (val == 12) { level = Shade.LEVEL_12; }
        else if (val == 13) { level = Shade.LEVEL_13; }
        else if (val == 14) { level = Shade.Gate; }
        else if (val == 15) { level = Shade.LEVEL_15; }
        else if (val == 16) { level = Shade.LEVEL_16; }
        else if (val == 17) { level = Shade.LEVEL_17; }
        else if (val == 18) { level = Shade.Key; }
        else if (val == 19) { level = Shade.Coin; }
        else                { level = Shade.Empty; }

        refreshDetail();
        hideMenu();
    }

    public final boolean isBusy() {
        // True only for the Brush steps listed here; any other brush value, or null, gives false.
        return brush == com.torrelix.picohero.LevelScene.Brush.Step01 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step02 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step03 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step04 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step05 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step06 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step07 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step09 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step10 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step11 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step12 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step25 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step26 ||
                brush == com.torrelix.picohero.LevelScene.Brush.Step27;
    }

    // ---- Internal game state ----
    boolean   awaitingInput;

    /*----------------------------------
     * Event methods
     *---------------------------------*/

    public final void requestPlayerName() {
        // Prompt the user for the level title
        awaitingInput = true;

        // Request input from the platform
        PicoHeroGame.platform.requestText(grid.getTitle(), new CodeScanner.TextCallback() {
            @Override
            public void onResult(String value) {
                // The flag is cleared and the detail view refreshed before validation, so a
                // rejected value still ends the prompt.
                awaitingInput = false;
                refreshDetail();
                value = Utils.stripUnsupported(value.trim());
                // A value longer than 20 characters after trimming and stripping is dropped, and
                // the previous title stays.
                if (value.length() > 20)
                    return;
                // An empty title falls back to the default one
                if (value.length() == 0)
                    grid.setTitle(LocalisedStrings.get("my_level_card"));
                else
                    grid.setTitle(value);
            }
            @Override
            public void onError(String value) {
                // Applies the same trim, strip and 20-character limit as onResult, but it neither
                // clears awaitingInput nor falls back to the default title when the value is
                // empty.
                value = Utils.stripUnsupported(value.trim());
                if (value.length() > 20)
                    return;
                grid.setTitle(value);
            }
        });
    }

    /*----------------------------------
     * Internal logic
     *---------------------------------*/

    public final void drawBoard() { grid.draw(levelIndex, sprites, shots, hero); }

    public final void updateLeftMeter() {
        // Runs only while frozen. The drag lock below is updated before the slotState check, so it
        // tracks the pointer even when the list is not ACTIVE.
        if (!frozen) { return; }

        if (TouchInput.pressed[0]) {
            double deltaMag = Math.sqrt(
                    (TouchInput.startX[0] - TouchInput.touchX[0]) * (TouchInput.startX[0] - TouchInput.touchX[0]) +
                            (TouchInput.startY[0] - TouchInput.touchY[0]) * (TouchInput.startY[0] - TouchInput.touchY[0]));
            // Worked example: on a 1000-pixel-wide screen, a drag of 25 pixels gives 0.025, which
            // is above 0.02, so the lock is set.
            if ((deltaMag / PicoHeroGame.screenWidth) > 0.02f) { locked = true; }
        } else {
            locked = false;
        }

        if (slotState != SlotState.ACTIVE) { return; }

        alpha = 0.0f;
        // The sum of the five box lids is negated, so the open lids extend how far the list can
        // scroll down. For example, lids of 0.3 and 0.5 give a bound of -0.8.
        for (int i = 0; i <= 4; i++) { alpha -= boxLids[i].getValue(); }

        // Scroll leftMeter with swipe
        if (!collapsed) {
            // The swipe is scaled by screen width, matching the units of the bounds. While
            // collapsed, the swipe is ignored, but update and the clamping below still run.
            leftMeter.addValue(TouchInput.deltaY[0] / PicoHeroGame.screenWidth);
        }
        leftMeter.update();
        if (alpha > 0.0f)
            alpha = 0.0f;
        // Allows overscroll of up to 0.4 past either end of the valid range [alpha, 0].
        if (leftMeter.getValue() > 0.4f) {
            leftMeter.setValue(0.4f);
        } else if (leftMeter.getValue() < alpha - 0.4f) {
            leftMeter.setValue(alpha - 0.4f);
        }
        // Once released, an overscrolled value moves back by 0.04 per call. With alpha -0.8, a
        // value of -1.2 needs ten calls to return to -0.8, and the last step is clamped to exactly
        // alpha.
        if (leftMeter.getValue() > 0.0f && !TouchInput.pressed[0]) {
            // Consume swipe values to stop scrolling
            if (TouchInput.deltaY[0] != 0 && leftMeter.getValue() == 0.4f) {
                TouchInput.reset();
            }
            // Automatically scroll back to top
            leftMeter.addValue(-0.04f);
            if (leftMeter.getValue() < 0.0f) {
                leftMeter.setValue(0.0f);
            }
        } else if (leftMeter.getValue() < alpha && !TouchInput.pressed[0]) {
            // Consume swipe values to stop scrolling
            if (TouchInput.deltaY[0] != 0 && leftMeter.getValue() == alpha - 0.4f) {
                TouchInput.reset();
            }
            // Automatically scroll back to bottom
            leftMeter.addValue(0.04f);
            if (leftMeter.getValue() > alpha) {
                leftMeter.setValue(alpha);
            }
        }
    }

    /**
     * Walks every cell in row-major order. A blocked cell is flagged only when the cell directly
     * below it is also blocked.
     */
    public final void updateCellFlags() {
        for (int y = 0; y < grid.getHeight(); y++) {
            for (int x = 0; x < grid.getWidth(); x++) {
                if (grid.getCell(x, y).isBlocked() && (y + 1) < grid.getHeight() && grid.getCell(x, y + 1).isBlocked()) {
                    grid.getCell(x, y).setFlag(true);
                } else if (grid.getCell(x, y).isBlocked()) {
                    grid.getCell(x, y).setFlag(false);
                }
            }
        }
    }

    public final void updateRightMeter() {
        // Requires frozen, collapsed and rightEnabled all to be true. This makes it the
        // counterpart of updateLeftMeter, which only takes swipes while not collapsed.
        if (!frozen) { return; }
        if (!collapsed) { return; }
        if (!rightEnabled) { return; }

        if (TouchInput.pressed[0]) {
            double deltaMag = Math.sqrt(
                    (TouchInput.startX[0] - TouchInput.touchX[0]) * (TouchInput.startX[0] - TouchInput.touchX[0]) +
                            (TouchInput.startY[0] - TouchInput.touchY[0]) * (TouchInput.startY[0] - TouchInput.touchY[0]));
            if ((deltaMag / PicoHeroGame.screenWidth) > 0.02f) { locked = true; }
        } else {
            locked = false;
        }

        // Scroll listBar with swipe
        listBar.addValue(TouchInput.deltaY[0] / PicoHeroGame.screenWidth);
        listBar.update();
        // The limits are the same as for leftMeter: overscroll of 0.4 past the range [dragDelta,
        // 0], followed by a spring back of 0.04 per call once the pointer is released.
        if (listBar.getValue() > 0.4f) {
            listBar.setValue(0.4f);
        } else if (listBar.getValue() < dragDelta - 0.4f) {
            listBar.setValue(dragDelta - 0.4f);
        }
        if (listBar.getValue() > 0.0f && !TouchInput.pressed[0]) {
            // Consume swipe values to stop scrolling
            if (TouchInput.deltaY[0] != 0 && listBar.getValue() == 0.4f) {
                TouchInput.reset();
            }
            // Automatically scroll back to top
            listBar.addValue(-0.04f);
            if (listBar.getValue() < 0.0f) {
                listBar.setValue(0.0f);
            }
        } else if (listBar.getValue() < dragDelta && !TouchInput.pressed[0]) {
            // Consume swipe values to stop scrolling
            if (TouchInput.deltaY[0] != 0 && listBar.getValue() == dragDelta - 0.4f) {
                TouchInput.reset();
            }
            // Automatically scroll back to bottom
            listBar.addValue(0.04f);
            if (listBar.getValue() > dragDelta) {
                listBar.setValue(dragDelta);
            }
        }
    }
}
