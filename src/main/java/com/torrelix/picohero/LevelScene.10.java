/*
 * Runs the editor's touch handling once per frame. It pans the tile board, turns a tap into a grid
 * cell and applies the selected brush there, and routes releases on a toolbar, a sectioned tool
 * menu and a set of option dialogs. All state lives in package-private fields, and TouchInput's
 * static per-frame arrays supply the pointer data. Each frame runs in a fixed order: the guards,
 * then pan and paint while the menu is closed, then the toolbar buttons, then either the menu rows
 * or the dialog rows, chosen by slotState and detailType. Nearly every handled button release
 * calls TouchInput.reset() before acting, and the locked flag stops every button action and every
 * paint.
 */
package com.torrelix.picohero;

import java.util.List;

/**
 * Holds the editor's view offsets, board, hero and exit actors, effect lists, selected brush and
 * the menu and dialog state that updateEditor reads and writes. The nested enums give the values
 * for the menu and dialog fields.
 */
public class LevelScene {
    /**
     * Horizontal pan offset of the board, in screen-width units. A drag adds the pointer's
     * per-frame delta divided by the screen width, and the tap-to-cell conversion subtracts this
     * value to undo the pan.
     */
    float originX;
    /**
     * Vertical pan offset. It is also measured in screen-width units rather than screen-height
     * units, so a drag of a given pixel length moves the board by the same amount on either axis.
     */
    float originY;
    /**
     * The actor whose cell is protected: the eraser and the placement brushes both skip it. A
     * START brush moves it with setTilePos and copies the same cell into the grid's start marker.
     */
    Actor hero;
    /**
     * updateEditor returns at once unless this is true, so every pan, paint and button path
     * depends on it being set beforehand.
     */
    boolean frozen;
    /**
     * The exit actor, which is also an element of shots. The EXIT brush replaces it with a new
     * instance and swaps that instance into the list. Like the hero's cell, its cell can be
     * neither erased nor overwritten by placement brushes.
     */
    ExitActor currentItem;
    /**
     * Actor list that contains currentItem. The EXIT brush removes the old exit before adding the
     * new one, so the list only ever holds the current exit instance.
     */
    List<ExitActor> shots;
    /**
     * The board. Its width and height bound both the camera clamp and the accepted tap cells. Its
     * cells answer the alternate, occupied, walkable and spawn questions, and it stores the start
     * and exit markers.
     */
    TileMap grid;
    /**
     * Effect list that is shared with drawing. Placing an exit strips every SMOKE and SPARK entry
     * from it, and in easy mode a fresh SMOKE is then added.
     */
    List<VisualEffect> particles;
    /**
     * While this is true, updateEditor returns before reading any input, so no pan, paint or
     * button works during the fade.
     */
    boolean fading;
    /**
     * Read here only for clamping, right after updateGridCoords. If it leaves the range 0 to the
     * grid width, setOffsetX is called with the nearest bound.
     */
    float cameraX;
    /**
     * Clamped the same way as cameraX, against the grid height, through setOffsetY.
     */
    float cameraY;
    /**
     * Set on any frame whose pan delta exceeds 0.008 screen widths on either axis. It is cleared
     * only on a frame with no press and no such delta. While it is set, a release does not paint,
     * so lifting the finger at the end of a drag never drops a tile.
     */
    boolean mirrored;
    /**
     * The selected tool. It picks the branch a board tap takes, and the menu rows set it.
     */
    Phase brush;
    /**
     * Its current value is added to heightRatio for every toolbar hit box, so the toolbar's touch
     * areas move vertically with it.
     */
    Tween bounceTimer;
    /**
     * Held highlight for the toolbar button at x 0.2. It is refreshed only while the menu is
     * closed and the toolbar is not collapsed; in every other state it keeps its last value.
     */
    boolean midLeftLit;
    /**
     * Held highlight for the menu toggle button at x 0.4. It is refreshed every frame the toolbar
     * is not collapsed, whatever the menu state.
     */
    boolean rightLit;
    /**
     * Held highlight for the button at x -0.4. It is refreshed in both the closed and the active
     * menu states, but only while the toolbar is not collapsed.
     */
    boolean exiting;
    /**
     * Held highlight for the center toolbar button. It is refreshed on every frame that passes the
     * frozen and fading guards, collapsed or not.
     */
    boolean centerLit;
    /**
     * Menu state. CLOSED allows panning and painting, and ACTIVE routes releases to the menu
     * headers and rows. Any other value routes releases to the dialog selected by detailType.
     */
    SlotState slotState;
    /**
     * When true, no tap paints and no button reacts. Only the full-width strip reset still runs,
     * because that check has no locked test.
     */
    boolean locked;
    /**
     * Its value is added to every menu header and row position, so all menu hit boxes move
     * together as it changes.
     */
    Tween leftMeter;
    /**
     * Open state of each menu section, indexed 0 to 4 in the same order as rockOffsets. A
     * section's rows take releases only while its entry is ACTIVE.
     */
    SlotState[] boxStates;
    /**
     * Vertical position of each section header before leftMeter is added. Row k of a section sits
     * k times 0.13 below its header.
     */
    float[] rockOffsets;
    /**
     * When true, only the center toolbar button works. The x 0.4, x 0.2 and x -0.4 buttons, the
     * strip reset and all menu headers and rows are skipped, but dialog rows still react.
     */
    boolean collapsed;
    /**
     * Base vertical offset of the open dialog's rows. It is added to heightRatio, to the row step
     * and to listBar.
     */
    float detailY;
    /**
     * Its value is added to every dialog row position, so all rows of the open dialog move
     * together.
     */
    Tween listBar;
    /**
     * Selects which dialog's rows take releases when slotState is neither CLOSED nor ACTIVE. NONE
     * and COUNTER match none of the row handlers in updateEditor, so with either value dialog taps
     * do nothing.
     */
    Button detailType;
    /**
     * Applies only to tile brushes that support it. When true, a tap calls floodSetType from the
     * tapped cell instead of setCellType on that cell alone. The x 0.2 toolbar button flips it,
     * and choosing any tile row or the REGION row clears it.
     */
    boolean altIcon;
    /**
     * Set to Idle whenever a PROP_15 or PROP_16 row opens the CONTROLS dialog.
     */
    Mode facing;
    /**
     * Reset to Empty whenever an OBJECT_13, OBJECT_14 or PROP_11 row opens the ITEMS dialog.
     */
    ItemKind level;

    /**
     * Shared by slotState and by each boxStates entry. updateEditor tests only CLOSED and ACTIVE
     * by name, and the menu toggle treats CLOSING the same as CLOSED.
     */
    enum SlotState {
        CLOSED,
        ACTIVE,
        DIALOG,
        CLOSING
    }

    /**
     * Dialog kinds held in detailType, compared here only by identity, never by ordinal. ROW8 to
     * ROW18 share one four-row handler. BLANK and HIDDEN share one six-row handler, and BET_CHIPS
     * and BET_SCORE share another.
     */
    enum Button {
        NONE,
        COUNTER,
        ANIMALS,
        ROW6_SETTING,
        BLANK,
        HIDDEN,
        BET_CHIPS,
        BET_SCORE,
        CARD_COLOR,
        ROW8_SETTING,
        ROW9_SETTING,
        ROW10_SETTING,
        ROW11_SETTING,
        ROW12_SETTING,
        ROW13_SETTING,
        ROW14_SETTING,
        ROW15_SETTING,
        ROW16_SETTING,
        ROW17_SETTING,
        ROW18_SETTING,
        CONTROLS,
        ITEMS
    }

    /**
     * Values for facing. It has three constants, the same count as the three rows of the CONTROLS
     * dialog.
     */
    enum Mode {
        Idle,
        Attack,
        Return
    }

    /**
     * Values for level. It has twenty constants, the same count as the twenty ITEMS dialog rows,
     * which pass indices 0 to 19.
     */
    enum ItemKind {
        Empty,
        LEVEL_1,
        LEVEL_2,
        Knight,
        Bishop,
        LEVEL_5,
        King,
        LEVEL_7,
        LEVEL_8,
        Arrow,
        Bolt,
        Bomb,
        LEVEL_12,
        LEVEL_13,
        Gate,
        LEVEL_15,
        LEVEL_16,
        LEVEL_17,
        Key,
        Coin
    }

    /**
     * Called once per frame. Three orderings matter here. Painting reads the drag flag left by
     * earlier frames before that flag is updated. Toolbar checks run before the menu or dialog
     * checks. Each button hit resets TouchInput before acting, so a later check in the same frame
     * does not also take that release.
     */
    public final void updateEditor() {
        // Outside the frozen state nothing is read or changed, not even the toolbar highlights.
        if (!frozen) {
            return;
        }
        // During a fade all input is ignored, including the center button that is otherwise always
        // live.
        if (fading) {
            return;
        }
        // Pan and paint happen only when the menu is fully closed. While the menu is opening,
        // open, in a dialog or closing, drags do not move the board.
        if (slotState == SlotState.CLOSED) {
            // A drag pans the board; a tap that is not part of a drag applies the current brush.
            float dx = TouchInput.deltaX[0] / PicoHeroGame.screenWidth;
            // Both deltas are divided by the screen width, matching the units of originX and
            // originY. For example, a 100-pixel drag on a 1000-pixel-wide screen moves the board
            // 0.1 on whichever axis it follows.
            float dy = TouchInput.deltaY[0] / PicoHeroGame.screenWidth;
            // The pan offsets are not limited here. Bounds apply only to cameraX and cameraY
            // afterwards, through setOffsetX and setOffsetY.
            originX += dx;
            originY += dy;
            // Must run before the clamp below, which reads cameraX and cameraY.
            updateGridCoords();
            // Clamps to the range 0 to width, with both ends inclusive. With width 20, a camera at
            // -1.5 is set to 0 and one at 21 to 20. Values inside the range are left alone.
            if (cameraX < 0.0f) {
                setOffsetX(0.0f);
            } else if (cameraX > grid.getWidth()) {
                setOffsetX(grid.getWidth());
            }
            // Same inclusive clamp on the vertical axis against the grid height.
            if (cameraY < 0.0f) {
                setOffsetY(0.0f);
            } else if (cameraY > grid.getHeight()) {
                setOffsetY(grid.getHeight());
            }
            // A tap paints only if four things hold: no drag is marked, the pointer was released
            // this frame, the scene is unlocked, and the release lies in the board area centered
            // at 0,0. That area's height is heightRatio minus 0.15 minus the HUD height, so
            // releases on the toolbar band never reach the brush code.
            if (!mirrored && TouchInput.released[0] && !locked && TouchInput.wasReleasedInCenter(0.0f, 0.0f, PicoHeroGame.unitScale, ((PicoHeroGame.heightRatio - 0.15f) - PicoHeroGame.viewport.hudHeight))) {
                // Takes the release X in screen-width units, subtracts the pan and a 0.5 centering
                // shift, then divides by cellSize and by 8 to get a fractional column. Example:
                // screen width 1000, release X 700, originX 0.1 and cellSize 0.0125 give 0.7 - 0.1
                // - 0.5 = 0.1, then 0.1 / 0.0125 = 8, then 8 / 8 = 1, so column 1.
                float cellX = (((((TouchInput.releaseX[0] / PicoHeroGame.screenWidth) - originX) - 0.5f) / PicoHeroGame.currentScreen.cellSize) / 8.0f);
                // Same conversion as the column, but without the 0.5 shift, so row 0 begins
                // exactly at originY.
                float cellY = (((TouchInput.releaseY[0] / PicoHeroGame.screenWidth) - originY) / PicoHeroGame.currentScreen.cellSize) / 8.0f;
                // The int cast truncates toward zero, so a fractional -0.5 becomes 0. That is why
                // the bounds test below checks the float values as well as the integers.
                int x = (int) cellX;
                int y = (int) cellY;
                // Rejects taps off the board. A cellX of -0.5 yields x 0, which passes the integer
                // test, but the float test still returns. A cellX of exactly the width is also
                // rejected.
                if (x < 0 || x >= grid.getWidth() || y < 0 || y >= grid.getHeight() || cellX < 0.0f || cellX >= grid.getWidth() || cellY < 0.0f || cellY >= grid.getHeight()) {
                    return;
                }
                // SET plays for every brush except ERASER. It plays before any guard below decides
                // whether the board changes, so a blocked placement still makes the sound.
                if (brush != Phase.ERASER) {
                    AudioManager.playSound(AudioManager.SoundEffect.SET.ordinal());
                }
                // Tile brushes 01 to 07, 09 to 12 and 25 to 27 follow one rule: with altIcon set
                // they flood fill from this cell, otherwise they change only this cell.
                if (brush == Phase.TILE_01) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_01.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_01.ordinal());
                    }
                } else if (brush == Phase.TILE_02) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_02.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_02.ordinal());
                    }
                } else if (brush == Phase.TILE_03) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_03.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_03.ordinal());
                    }
                } else if (brush == Phase.TILE_04) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_04.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_04.ordinal());
                    }
                } else if (brush == Phase.TILE_05) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_05.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_05.ordinal());
                    }
                } else if (brush == Phase.TILE_06) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_06.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_06.ordinal());
                    }
                } else if (brush == Phase.TILE_07) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_07.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_07.ordinal());
                    }
                } else if (brush == Phase.TILE_08) {
                    // TILE_08 ignores altIcon. The tapped cell's current isAlternate result picks
                    // the ALT or the plain region, so a cell's alternate look carries over to the
                    // new tile.
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_08_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_08.ordinal());
                    }
                } else if (brush == Phase.TILE_09) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_09.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_09.ordinal());
                    }
                } else if (brush == Phase.TILE_10) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_10.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_10.ordinal());
                    }
                } else if (brush == Phase.TILE_11) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_11.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_11.ordinal());
                    }
                } else if (brush == Phase.TILE_12) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_12.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_12.ordinal());
                    }
                } else if (brush == Phase.TILE_13) {
                    // TILE_13 and TILE_14 always set just this cell, with no fill and no alternate
                    // variant.
                    setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_13.ordinal());
                } else if (brush == Phase.TILE_14) {
                    setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_14.ordinal());
                } else if (brush == Phase.TILE_15) {
                    // TILE_15 to 17 and TILE_21 to 24 choose the ALT variant from the cell's
                    // current isAlternate result, the same way TILE_08 does.
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_15_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_15.ordinal());
                    }
                } else if (brush == Phase.TILE_16) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_16_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_16.ordinal());
                    }
                } else if (brush == Phase.TILE_17) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_17_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_17.ordinal());
                    }
                } else if (brush == Phase.TILE_18) {
                    // Any item already on the cell is removed first, so the note added below
                    // replaces it instead of sitting beside it.
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_18_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_18.ordinal());
                    }
                    // A TAP note is added only when the new tile allows one and no item remains.
                    // containsItem is asked again after setCellType rather than assumed to be
                    // false.
                    if (!containsItem(x, y) && grid.getCell(x, y).canSpawnTap()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.TAP);
                    }
                } else if (brush == Phase.TILE_19) {
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_19_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_19.ordinal());
                    }
                    // Same remove, set, then spawn order as TILE_18, adding a HOLD note when the
                    // new tile allows it.
                    if (!containsItem(x, y) && grid.getCell(x, y).canSpawnHold()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.HOLD);
                    }
                } else if (brush == Phase.TILE_20) {
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_20_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_20.ordinal());
                    }
                    // Same order again, adding a FLICK note when the new tile allows it.
                    if (!containsItem(x, y) && grid.getCell(x, y).canSpawnFlick()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.FLICK);
                    }
                } else if (brush == Phase.TILE_21) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_21_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_21.ordinal());
                    }
                } else if (brush == Phase.TILE_22) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_22_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_22.ordinal());
                    }
                } else if (brush == Phase.TILE_23) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_23_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_23.ordinal());
                    }
                } else if (brush == Phase.TILE_24) {
                    if (grid.getCell(x, y).isAlternate()) {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_24_ALT.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_24.ordinal());
                    }
                } else if (brush == Phase.TILE_25) {
                    // TILE_25 to 27 follow the fill-or-single-cell rule of TILE_01.
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_25.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_25.ordinal());
                    }
                } else if (brush == Phase.TILE_26) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_26.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_26.ordinal());
                    }
                } else if (brush == Phase.TILE_27) {
                    if (altIcon) {
                        floodSetType(x, y, SpriteAtlas.SpriteRegion.TILE_27.ordinal());
                    } else {
                        setCellType(x, y, SpriteAtlas.SpriteRegion.TILE_27.ordinal());
                    }
                } else if (brush == Phase.REGION) {
                    // The region is kept away from the board's edges.
                    placeRegionAt(x < 3 ? 3 : x > grid.getWidth() - 4 ? grid.getWidth() - 4 : x,
                            y < 8 ? 8 : y, false);
                } else if (brush != Phase.OBJECT_01 && brush != Phase.OBJECT_02
                        && brush != Phase.OBJECT_03 && brush != Phase.OBJECT_04
                        && brush != Phase.OBJECT_05 && brush != Phase.OBJECT_06
                        && brush != Phase.OBJECT_07 && brush != Phase.OBJECT_08
                        && brush != Phase.OBJECT_09 && brush != Phase.OBJECT_10
                        && brush != Phase.OBJECT_11 && brush != Phase.OBJECT_12
                        && brush != Phase.OBJECT_13 && brush != Phase.OBJECT_14
                        && brush != Phase.PROP_11 && brush != Phase.PROP_12
                        && brush != Phase.PROP_13 && brush != Phase.PROP_14
                        && brush != Phase.PROP_15 && brush != Phase.PROP_16
                        && brush != Phase.PROP_09 && brush != Phase.PROP_17
                        && brush != Phase.PROP_18 && brush != Phase.PROP_10) {
                    // Reached by brushes outside the OBJECT set and outside PROP_09 to PROP_18. If
                    // the brush is also outside the SHOT set, PROP_01 to PROP_08, START and EXIT,
                    // only ERASER acts; any other brush arriving here leaves the board unchanged.
                    if (brush != Phase.SHOT_01 && brush != Phase.SHOT_02
                            && brush != Phase.SHOT_03 && brush != Phase.SHOT_04
                            && brush != Phase.SHOT_05 && brush != Phase.SHOT_06
                            && brush != Phase.SHOT_07 && brush != Phase.SHOT_08
                            && brush != Phase.SHOT_09 && brush != Phase.SHOT_10
                            && brush != Phase.SHOT_11 && brush != Phase.PROP_01
                            && brush != Phase.PROP_02 && brush != Phase.PROP_03
                            && brush != Phase.PROP_04 && brush != Phase.PROP_05
                            && brush != Phase.PROP_06 && brush != Phase.PROP_07
                            && brush != Phase.PROP_08 && brush != Phase.START
                            && brush != Phase.EXIT) {
                        // The eraser removes what is at the cell only when there is an actor or a
                        // nearby mark, and only when the cell is neither the hero's nor the
                        // exit's. Those two actors therefore cannot be erased, and REMOVE plays
                        // only when a removal happens.
                        if (brush == Phase.ERASER
                                && (hero.getTileX() != x || hero.getTileY() != y)
                                && (currentItem.getTileX() != x || currentItem.getTileY() != y)
                                && (hasActorAt(x, y) || hasMarkNear(x, y))) {
                            AudioManager.playSound(AudioManager.SoundEffect.REMOVE.ordinal());
                            removeAt(x, y);
                        }
                    } else if (isCellFixed(x, y)
                            && (hero.getTileX() != x || hero.getTileY() != y)
                            && (currentItem.getTileX() != x || currentItem.getTileY() != y)) {
                        // Shot, PROP_01 to PROP_08, START and EXIT brushes need a fixed cell that
                        // is not under the hero or the exit. START also needs an unsealed cell. It
                        // clears the cell, moves the hero, and writes the same x and y into the
                        // grid's start marker so the actor and the marker match.
                        if (brush == Phase.START && !isCellSealed(x, y)) {
                            if (hasActorAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            // The hero and the start marker are updated together. Changing only
                            // one would leave the marker and the actor pointing at different
                            // cells.
                            hero.setTilePos((long) x, (long) y);
                            grid.getStartMarker().x = x;
                            grid.getStartMarker().y = y;
                        } else if (brush == Phase.EXIT && !isCellSealed(x, y)) {
                            // Clearing the cell first keeps the new exit from sharing it with an
                            // older actor or mark.
                            if (hasActorAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            // The old exit leaves shots before currentItem is replaced. Removing
                            // it after the swap would search the list for the new object and leave
                            // the old one behind.
                            shots.remove(currentItem);
                            // Easy mode builds the new exit in the DEAD state, and every other
                            // mode builds it as FALLING. A new instance is created on every EXIT
                            // placement.
                            if (grid.isEasyMode()) {
                                currentItem = new ExitActor(ExitActor.State.DEAD);
                            } else {
                                currentItem = new ExitActor(ExitActor.State.FALLING);
                            }
                            currentItem.setTilePos((long) x, (long) y);
                            grid.getExitMarker().x = x;
                            grid.getExitMarker().y = y;
                            shots.add(currentItem);
                            // Removes every SMOKE and SPARK effect. The index steps back after
                            // each removal because the next element shifts into the same slot.
                            // With the list SMOKE, SPARK, X: index 0 removes SMOKE and drops to
                            // -1, the loop brings it back to 0, SPARK is removed, and X at 0 is
                            // kept.
                            for (int index = 0; index < particles.size(); index++) {
                                if (particles.get(index).getType() == VisualEffect.EffectType.SMOKE
                                        || particles.get(index).getType() == VisualEffect.EffectType.SPARK) {
                                    particles.remove(index);
                                    index--;
                                }
                            }
                            // In easy mode, fresh SMOKE appears at the new exit's position. This
                            // runs after the purge, so the new effect is not removed by it.
                            if (grid.isEasyMode()) {
                                spawnParticles(currentItem.getFloatX(), currentItem.getFloatY(false),
                                        VisualEffect.EffectType.SMOKE);
                            }
                        } else if (isFull()) {
                            // Reached by every brush of this group that the START and EXIT tests
                            // above did not take, including START or EXIT on a sealed cell. When
                            // isFull is true, a translated "full" flash appears at the cell and
                            // nothing is placed.
                            PicoHeroGame.currentScreen.particleSystem.spawnTextEffect(x, y,
                                    VisualEffect.EffectType.FLASH, Translations.translate("full"),
                                    Translations.translate("full"));
                        } else {
                            // Otherwise any actor or mark at the cell is removed and a shot is
                            // spawned there.
                            if (hasActorAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            spawnShot(x, y);
                        }
                    }
                } else if ((isCellFixed(x, y) && !isCellSealed(x, y)
                        || !isCellSealed(x, y) && brush == Phase.PROP_15
                        || !isCellSealed(x, y) && brush == Phase.PROP_16)
                        && (hero.getTileX() != x || hero.getTileY() != y)
                        && (currentItem.getTileX() != x || currentItem.getTileY() != y)) {
                    // OBJECT brushes and PROP_09 to PROP_18 need an unsealed cell that is not
                    // under the hero or the exit. The cell must also be fixed, except for PROP_15
                    // and PROP_16, which may go on any unsealed cell. Because && binds tighter
                    // than ||, each PROP test carries its own unsealed check. When isFull is true,
                    // only the "full" flash appears.
                    if (isFull()) {
                        PicoHeroGame.currentScreen.particleSystem.spawnTextEffect(x, y,
                                VisualEffect.EffectType.FLASH, Translations.translate("full"),
                                Translations.translate("full"));
                    } else {
                        if (hasActorAt(x, y) || hasMarkNear(x, y)) {
                            removeAt(x, y);
                        }
                        // The cell is cleared first so that placeAt always starts from a cell with
                        // no actor or mark.
                        placeAt(x, y);
                    }
                }
                // Cell flags are recomputed after every edit, so the occupied and walkable checks
                // below see the tile that was just set.
                updateCellFlags();
                // If the tapped cell no longer counts as occupied, what stands on it goes. An
                // actor is removed unless it is STILL or ANCHORED, and when there is no actor,
                // removeAt runs anyway.
                if (!grid.getCell(x, y).isOccupied()) {
                    if (hasActorAt(x, y)) {
                        // STILL and ANCHORED actors stay even on an unoccupied cell, and the sweep
                        // below also leaves those cells as they are.
                        Actor actor = findPlayerAt(x, y);
                        if (actor.getState() != Actor.ActorState.STILL
                                && actor.getState() != Actor.ActorState.ANCHORED) {
                            removeAt(x, y);
                        }
                    } else {
                        removeAt(x, y);
                    }
                }
                // Cells that still hold something but were left without a base get the default tile.
                for (int row = 0; row < grid.getHeight(); row++) {
                    // Scans every cell after each tap, which is width times height checks. Because
                    // && binds tighter than ||, the last two tests in the condition mean the
                    // hero's exact cell or the exit's exact cell.
                    for (int col = 0; col < grid.getWidth(); col++) {
                        if (grid.getCell(col, row).isWalkable()
                                && !grid.getCell(col, row).isOccupied() && (hasActorAt(col, row)
                                || hasMarkNear(col, row)
                                || hero.getTileX() == col && hero.getTileY() == row
                                || currentItem.getTileX() == col && currentItem.getTileY() == row)) {
                            // findPlayerAt can return null here, because a cell can qualify
                            // through a mark, the hero or the exit alone. Null is treated like a
                            // moving actor, so a walkable, unoccupied cell holding only a mark
                            // receives TILE_04.
                            Actor actor = findPlayerAt(col, row);
                            if (actor == null || actor.getState() != Actor.ActorState.STILL
                                    && actor.getState() != Actor.ActorState.ANCHORED) {
                                setCellType(col, row, SpriteAtlas.SpriteRegion.TILE_04.ordinal());
                            }
                        }
                    }
                }
            }
            // The drag flag is updated after the tap check, so the release frame still sees the
            // value left by earlier frames. That is how the release that ends a drag avoids being
            // treated as a tap. A later small-movement frame with no press clears the flag again.
            if (Math.abs(dx) > 0.008f || Math.abs(dy) > 0.008f) {
                mirrored = true;
            } else if (!TouchInput.pressed[0]) {
                mirrored = false;
            }
        }
        // All toolbar buttons are 0.2 wide and 0.4 tall, centered at heightRatio plus the bounce
        // offset, at x positions -0.4, 0, 0.2 and 0.4. The x 0.4 button opens or closes the menu
        // and exists only while the toolbar is not collapsed.
        if (!collapsed) {
            rightLit = TouchInput.isHeldInCenter(0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
            if (TouchInput.wasReleasedInCenter(0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                // The reset comes first, because the checks further down this method look at the
                // same release.
                TouchInput.reset();
                // CLOSING counts as closed, so tapping during the close animation opens the menu
                // again. An ACTIVE or dialog state closes it.
                if (slotState == SlotState.CLOSED || slotState == SlotState.CLOSING) {
                    showMenu();
                } else {
                    hideMenu();
                }
            }
        }
        // The center button works in every menu state and even when collapsed. It calls drawBoard
        // and then resetScene, in that order, and plays TAP.
        centerLit = TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
            TouchInput.reset();
            drawBoard();
            resetScene();
            AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
        }
        // The x 0.2 and x -0.4 buttons and the strip reset are live only while the toolbar is not
        // collapsed. The x 0.2 button also appears only while the menu is closed.
        if (slotState == SlotState.CLOSED) {
            if (!collapsed) {
                midLeftLit = TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                exiting = TouchInput.isHeldInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                // Uses the same drawBoard call as the center button, but follows it with
                // fadeAndRestart instead of resetScene.
                if (TouchInput.wasReleasedInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                    TouchInput.reset();
                    drawBoard();
                    fadeAndRestart();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                }
                // isBusy() must be true for the x 0.2 button to flip altIcon. Otherwise its
                // release is not handled here and is swallowed by the strip reset below.
                if (isBusy() && TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    altIcon = !altIcon;
                }
                // Consumes any release still pending in the full-width strip at toolbar height,
                // including the gaps between buttons. Unlike the buttons, this check has no locked
                // test.
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 1.0f, 0.4f)) {
                    TouchInput.reset();
                }
            }
        } else if (slotState == SlotState.ACTIVE) {
            // The active menu keeps the x -0.4 button and the strip reset, but drops the x 0.2
            // button, so midLeftLit is not refreshed in this state.
            if (!collapsed) {
                exiting = TouchInput.isHeldInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                if (TouchInput.wasReleasedInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                    TouchInput.reset();
                    drawBoard();
                    fadeAndRestart();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 1.0f, 0.4f)) {
                    TouchInput.reset();
                }
                // Section headers of the tool menu.
                if (TouchInput.wasReleasedInCenter(0.0f, leftMeter.getValue() + 0.1f, 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    prepareCounterDialog();
                    setDetailType(Button.COUNTER);
                } else if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    toggleBox(0, 27);
                } else if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    toggleBox(1, 15);
                } else if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    toggleBox(2, 12);
                } else if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    toggleBox(3, 20);
                } else if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    toggleBox(4, 18);
                }
                // Section 0 rows are tile brushes: row k sits k times 0.13 below the header and
                // selects TILE_k. For example, rockOffsets[0] 0.3 and leftMeter -0.1 put row 4 at
                // 0.3 - 0.1 + 0.52 = 0.72, which selects TILE_04. Each row clears altIcon, so a
                // new tile brush starts in single-cell mode, and then closes the menu.
                if (boxStates[0] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_01;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_02;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_03;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_04;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_05;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_06;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_07;
                        altIcon = false;
                        hideMenu();
                    }
                    // TILE_08's taps never read altIcon, yet the row clears it like every other
                    // tile row, so switching to a fill-capable tile later starts in single-cell
                    // mode.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_08;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_09;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_10;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_11;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_12;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_13;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_14;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_15;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_16;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_17;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_18;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 19 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_19;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 20 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_20;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 21 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_21;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 22 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_22;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 23 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_23;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 24 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_24;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 25 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_25;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 26 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_26;
                        altIcon = false;
                        hideMenu();
                    }
                    // Row 27 is the last tile row, matching the 27 passed to toggleBox for this
                    // section.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 27 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.TILE_27;
                        altIcon = false;
                        hideMenu();
                    }
                }
                // Section 1 lists OBJECT_01 to OBJECT_14 in rows 1 to 14 and an eraser in row 15.
                // These rows leave altIcon unchanged, since only tile brushes read it.
                if (boxStates[1] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_01;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_02;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_03;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_04;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_05;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_06;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_07;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_08;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_09;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_10;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_11;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_12;
                        hideMenu();
                    }
                    // OBJECT_13 keeps the menu open. It sets level to Empty and opens the ITEMS
                    // dialog, so this brush is chosen together with an item kind from that dialog.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_13;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        level = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    // OBJECT_14 behaves the same way as OBJECT_13: it resets level and opens ITEMS
                    // rather than closing the menu.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.OBJECT_14;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        level = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    // Row 15 selects ERASER. Sections 1, 2 and 3 each end with an eraser row, so
                    // the eraser is reachable from any of them.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.ERASER;
                        hideMenu();
                    }
                }
                // Section 2 lists SHOT_01 to SHOT_11 in rows 1 to 11 and an eraser in row 12. Shot
                // brushes take the fixed-cell path that ends in spawnShot.
                if (boxStates[2] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_01;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_02;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_03;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_04;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_05;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_06;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_07;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_08;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_09;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_10;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.SHOT_11;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.ERASER;
                        hideMenu();
                    }
                }
                // Section 3 lists props in rows 1 to 18, REGION in row 19 and an eraser in row 20.
                // PROP_01 to PROP_08 take the shot path, and PROP_09 to PROP_18 take the placeAt
                // path.
                if (boxStates[3] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_01;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_02;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_03;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_04;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_05;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_06;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_07;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_08;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_09;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_10;
                        hideMenu();
                    }
                    // PROP_11 opens the ITEMS dialog the same way OBJECT_13 does, resetting level
                    // to Empty first.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_11;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        level = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_12;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_13;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_14;
                        hideMenu();
                    }
                    // PROP_15 and PROP_16 reset facing to Idle and open the three-row CONTROLS
                    // dialog instead of closing the menu.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_15;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        facing = Mode.Idle;
                        setDetailType(Button.CONTROLS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_16;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        facing = Mode.Idle;
                        setDetailType(Button.CONTROLS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_17;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.PROP_18;
                        hideMenu();
                    }
                    // REGION also clears altIcon, although a REGION tap never reads it.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 19 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.REGION;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 20 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.ERASER;
                        hideMenu();
                    }
                }
                // Section 4 mixes actions and brushes. Row 1 opens the counter dialog exactly like
                // the counter header, row 2 picks START, and row 3 picks EXIT and opens ANIMALS.
                // Rows 4 to 18 each open a setting dialog.
                if (boxStates[4] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        prepareCounterDialog();
                        setDetailType(Button.COUNTER);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        // Picking START closes the menu at once. The hero only moves on a later
                        // tap on a fixed, unsealed cell.
                        brush = Phase.START;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        // EXIT keeps the menu open and shows the ANIMALS dialog, so choosing the
                        // brush and picking an animal option happen together.
                        brush = Phase.EXIT;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ANIMALS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        // Rows 4 and 5 open BLANK and HIDDEN, which are both served by one six-row
                        // handler.
                        setDetailType(Button.BLANK);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.HIDDEN);
                    }
                    // Row 6 opens ROW6_SETTING and row 7 opens CARD_COLOR, and each of these has
                    // its own handler with a different row count.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW6_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.CARD_COLOR);
                    }
                    // Rows 8 to 18 open ROW8_SETTING to ROW18_SETTING, and all eleven are served
                    // by one shared four-row handler.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW8_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW9_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW10_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW11_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW12_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW13_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW14_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW15_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW16_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW17_SETTING);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROW18_SETTING);
                    }
                }
            }
        } else if (detailType == Button.ROW6_SETTING) {
            // An open dialog: each row picks one option.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(3);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(4);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRow6Option(5);
            }
        } else if (detailType == Button.CARD_COLOR) {
            // CARD_COLOR has seven rows, passing indices 0 to 6 to selectCardColor.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(3);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(4);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(5);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 7 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectCardColor(6);
            }
        } else if (detailType != Button.ROW8_SETTING && detailType != Button.ROW9_SETTING
                && detailType != Button.ROW10_SETTING && detailType != Button.ROW11_SETTING
                && detailType != Button.ROW12_SETTING && detailType != Button.ROW13_SETTING
                && detailType != Button.ROW14_SETTING && detailType != Button.ROW15_SETTING
                && detailType != Button.ROW16_SETTING && detailType != Button.ROW17_SETTING
                && detailType != Button.ROW18_SETTING) {
            // Every detailType outside ROW8 to ROW18 reaches this branch. ANIMALS has six rows,
            // passing indices 0 to 5 to selectAnimal.
            if (detailType == Button.ANIMALS) {
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(0);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(1);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(2);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(3);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(4);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectAnimal(5);
                }
            } else if (detailType != Button.BLANK && detailType != Button.HIDDEN) {
                // BET_CHIPS and BET_SCORE are handled in this test's else branch. NONE and COUNTER
                // match none of the inner tests, so they ignore dialog taps.
                if (detailType != Button.BET_CHIPS && detailType != Button.BET_SCORE) {
                    if (detailType == Button.CONTROLS) {
                        // CONTROLS has three rows, indices 0 to 2, matching Mode's three constants
                        // in count. These rows play no TAP sound, unlike most other dialogs.
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectMode(0);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectMode(1);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectMode(2);
                        }
                    } else if (detailType == Button.ITEMS) {
                        // ITEMS has twenty rows, indices 0 to 19, the same count as ItemKind's
                        // constants. With twenty rows, the last sits 2.6 below the dialog base. No
                        // TAP sound plays here either.
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(0);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(1);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(2);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(3);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(4);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(5);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 7 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(6);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 8 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(7);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 9 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(8);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 10 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(9);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 11 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(10);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 12 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(11);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 13 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(12);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 14 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(13);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 15 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(14);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 16 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(15);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 17 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(16);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 18 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(17);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 19 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(18);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 20 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            selectItemKind(19);
                        }
                    }
                } else {
                    // BET_CHIPS and BET_SCORE share these six rows, so selectBetOption receives
                    // the same index whichever of the two is open.
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(0);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(1);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(2);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(3);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(4);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        selectBetOption(5);
                    }
                }
            } else {
                // BLANK and HIDDEN share these six rows, and selectBlankOption receives the same
                // index for either dialog.
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(0);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(1);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(2);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(3);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(4);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectBlankOption(5);
                }
            }
        } else {
            // This final branch serves ROW8_SETTING to ROW18_SETTING. Eleven dialogs share four
            // rows, and selectRowSetting receives the same 0 to 3 index whichever one is open.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRowSetting(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRowSetting(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRowSetting(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectRowSetting(3);
            }
        }
    }
}
