/*
 * Drives the running game through simulated Headless touches to check the level editor's behaviour
 * end to end. openEditor boots the game, swipes to a menu page, taps into the editor and waits for
 * it to settle, then keeps its scene for the tests. Tests reach tools only through menuRow,
 * dialogRow, toolbar and tapCell. These helpers turn positions in screen widths into Headless
 * screen fractions, re-reading the scene's live offsets after every scroll or pan. Assertions read
 * the scene and its grid directly, and save tests reload the written files into fresh TileMap
 * objects. The binary copy goes through a ZXing QR decode of the level card and is compared with
 * the text copy via describe.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Supplier;

/**
 * The level editor as a new user meets it: NEW LEVEL on the My levels page, then the scene's own
 * touch handling (board, toolbar, tool menu, option dialogs) driven through Headless touches.
 */
public class LevelEditorTest {
    /** Tool menu sections, top to bottom. */
    private static final int TILES = 0, ENEMIES = 1, WEAPONS = 2, OBJECTS = 3, PARAMETERS = 4;
    /** Lowest top edge of a menu row, in screen widths: below it the toolbar strip takes the tap. */
    private static final float MENU_BOTTOM = 1.35f;

    /**
     * Set once per test in openEditor; the helpers read its live fields (slotState, boxStates,
     * origin, meters) on every call, so it must be the scene now on screen.
     */
    private LevelScene scene;

    @Before
    public void openEditor() {
        // Boots the game, then runs 900 frames so it has settled before any touch.
        Headless.start();
        Headless.frames(900);
        // My levels is the third page
        for (int i = 0; i < 2; i++) {
            // One right-to-left swipe across the middle height in 8 steps moves one page; the loop
            // runs it twice.
            Headless.swipe(0.9f, 0.5f, 0.1f, 0.5f, 8);
            Headless.frames(60);
        }
        // Headless.tap takes raw screen fractions here, not the screen-width units that tapAt
        // converts.
        Headless.tap(0.75f, 0.375f);
        // Both conditions are needed: the loop stops only once the mode is RELOADER and the scene
        // is no longer fading, or after 600 frames. A timeout does not fail here; a later
        // assertion reports it.
        for (int i = 0; i < 600 && (PicoHeroGame.currentScreen.mode != WeaponController.Mode.RELOADER
                || PicoHeroGame.currentScreen.scene.fading); i++) {
            Headless.frames(1);
        }
        Headless.frames(100);
        // Read only after the wait, since the scene is taken from whatever screen is current at
        // this point.
        scene = PicoHeroGame.currentScreen.scene;
    }

    // ---- the jobs ----

    @Test
    public void newLevelOpensTheEditorOnACopyOfTheBlankLevel() {
        assertEquals(WeaponController.Mode.RELOADER, PicoHeroGame.currentScreen.mode);
        assertTrue(scene.editorMode);
        assertEquals(2, scene.stage);
        assertEquals(1, scene.levelIndex);
        // Reading both files as ISO-8859-1 maps each byte to one char, so equal strings mean
        // byte-equal files. The local name map2_1 matches stage 2 and level index 1 asserted
        // above.
        assertEquals(Gdx.files.internal("data/map0_0.map").readString("ISO-8859-1"),
                Gdx.files.local("map2_1.map").readString("ISO-8859-1"));
        assertEquals(30, scene.grid.getWidth());
        // No play HUD over the editor
        assertFalse(scene.hudVisible);
    }

    @Test
    public void paintedBrickWallIsAutotiledAndPaintingTheFloorBackErasesIt() {
        // Captured before painting so the later erase can be checked against the original tile.
        int floor = scene.grid.getCell(24, 21).getTypeId();
        menuRow(TILES, 7);
        tapCell(23, 21);
        tapCell(24, 21);
        tapCell(25, 21);

        // Three cells in a row receive three different pieces, because the autotiled piece depends
        // on each cell's neighbours: left end SPRITE_139, middle SPRITE_19, right end SPRITE_136.
        assertTrue(scene.grid.getCell(23, 21).isMotion07());
        assertEquals(Assets2.SpriteRegion.SPRITE_139.ordinal(), scene.grid.getCell(23, 21).getTypeId());
        assertEquals(Assets2.SpriteRegion.SPRITE_19.ordinal(), scene.grid.getCell(24, 21).getTypeId());
        assertEquals(Assets2.SpriteRegion.SPRITE_136.ordinal(), scene.grid.getCell(25, 21).getTypeId());

        menuRow(TILES, 2);
        tapCell(24, 21);

        assertEquals(floor, scene.grid.getCell(24, 21).getTypeId());
        // With the middle painted back, the left cell has no painted neighbour on either side, so
        // its piece changes from SPRITE_139 to SPRITE_136.
        assertEquals(Assets2.SpriteRegion.SPRITE_136.ordinal(), scene.grid.getCell(23, 21).getTypeId());
    }

    @Test
    public void houseBrushBuildsTheStoneFrame() {
        // A single tap at 25,25 is expected to stamp a 7-by-9 block with the tapped cell at the
        // bottom middle: columns 25-3 to 25+3, rows 25-8 to 25.
        menuRow(OBJECTS, 19);
        tapCell(25, 25);

        for (int col = 22; col <= 28; col++) {
            for (int row = 17; row <= 25; row++) {
                assertTrue(col + "," + row, scene.grid.getCell(col, row).isMotion25());
            }
        }
        // The top-left corner of the block, 22,17, gets its own piece.
        assertEquals(Assets2.SpriteRegion.SPRITE_111.ordinal(), scene.grid.getCell(22, 17).getTypeId());
        // One column left of the block, so the frame must not spill past column 22.
        assertFalse(scene.grid.getCell(21, 25).isMotion25());
    }

    @Test
    public void enemiesObjectsPickupsAndDoorsArePlacedAndTheRemoverTakesThemAway() {
        // Each tool is chosen from the menu before its tap, since a tap uses whichever tool is
        // selected last.
        menuRow(ENEMIES, 3);
        tapCell(23, 20);
        menuRow(OBJECTS, 12);
        tapCell(24, 20);
        menuRow(WEAPONS, 2);
        tapCell(25, 20);
        menuRow(OBJECTS, 2);
        tapCell(25, 21);
        menuRow(TILES, 19);
        tapCell(26, 20);

        // Enemies and objects are looked up with findPlayerAt and pickups with shotAt, so each
        // lands in a different list of the scene.
        Actor enemy = scene.findPlayerAt(23, 20);
        assertEquals(Actor.ActorState.SENTRY, enemy.getState());
        assertEquals(Weapon.WeaponType.PISTOL, enemy.getCurrentAction().getType());
        assertEquals(Actor.ActorState.CRATE_B, scene.findPlayerAt(24, 20).getState());
        assertEquals(Actor2.State.SHOTGUN, shotAt(25, 20).getState());
        assertEquals(Actor2.State.SLOW_MOTION_PILL, shotAt(25, 21).getState());
        assertTrue(scene.grid.getCell(26, 20).isMotion19Or32());
        // The tile tool also registers an item on its cell, besides setting the cell's kind.
        assertTrue(scene.containsItem(26, 20));

        // The tool chosen here is expected to delete what it is tapped on, for both enemies and
        // pickups.
        menuRow(ENEMIES, 15);
        tapCell(23, 20);
        tapCell(25, 20);
        // shotAt skips dead shots, so a shot that is only marked dead already counts as gone; the
        // frames let the removal take effect.
        Headless.frames(5);

        assertNull(scene.findPlayerAt(23, 20));
        assertNull(shotAt(25, 20));
    }

    @Test
    public void startPointAndExitMoveTheHeroAndTheGoal() {
        // The exit tool opens the goal dialog first, so a dialog row is chosen before the tap
        // places the goal.
        menuRow(PARAMETERS, 2);
        tapCell(23, 19);
        menuRow(PARAMETERS, 3);
        dialogRow(2);
        tapCell(25, 22);

        assertEquals(23, scene.hero.getTileX());
        assertEquals(19, scene.hero.getTileY());
        assertEquals(23, scene.grid.getEntrance().first);
        assertEquals(19, scene.grid.getEntrance().second);
        assertEquals(25, scene.currentItem.getTileX());
        assertEquals(22, scene.grid.getExit().second);
        assertTrue(scene.shots.contains(scene.currentItem));
        // Placing the exit must not add the goal object to shots a second time.
        assertEquals(1, Collections.frequency(scene.shots, scene.currentItem));
    }

    @Test
    public void twoHundredObjectsShowTheFullMessage() {
        menuRow(WEAPONS, 1);
        // Starts from what the blank level already holds, so the loop adds only the difference to
        // 200.
        int placed = scene.sprites.size() + scene.shots.size();
        // Column by column from the start view leftwards, so the board is panned only a few times
        for (int col = 25; placed < 200; col--) {
            for (int row = 16; row <= 25 && placed < 200; row++) {
                tapCell(col, row);
                placed++;
            }
        }
        assertEquals(200, scene.sprites.size() + scene.shots.size());

        // One more tap past the limit must place nothing and leave the count at 200.
        tapCell(6, 25);

        assertNull(shotAt(6, 25));
        assertEquals(200, scene.sprites.size() + scene.shots.size());
        // The refusal is shown as the newest particle, a red text carrying the translated "full".
        VisualEffect message = scene.particles.get(scene.particles.size() - 1);
        assertEquals(VisualEffect.EffectType.TEXT_RED, message.getType());
        assertEquals(FrenchTranslations.translate("full"), message.text);
    }

    @Test
    public void nameDialogAsksThePlatformAndKeepsAtMostTwentyCharacters() {
        menuRow(PARAMETERS, 1);
        // The name row opens no list; it asks the platform for text through the callback checked
        // next.
        assertEquals(LevelScene.Button.COUNTER, scene.detailType);
        CodeScanner.TextCallback prompt = Headless.platform.textCallback;
        assertNotNull(prompt);

        // Leading and trailing spaces are dropped and the letters upper-cased: "  My castle "
        // becomes "MY CASTLE". After 20 frames the dialog is closed.
        prompt.onResult("  My castle ");
        Headless.frames(20);
        assertEquals("MY CASTLE", scene.grid.getName());
        assertFalse(scene.collapsed);

        // This string has 21 characters (10 + 1 + 10), one over the limit, so it is rejected and
        // the old name stays.
        prompt.onResult("twenty-one characters");
        assertEquals("MY CASTLE", scene.grid.getName());
        // An empty answer resets the name to the translated default instead of leaving it blank.
        prompt.onResult("");
        assertEquals(FrenchTranslations.translate("my_level_card"), scene.grid.getName());
    }

    @Test
    public void goalDialogSetsTheAnimalOrTraining() {
        menuRow(PARAMETERS, 3);
        dialogRow(2);

        // Dialog row 2 gives GOAL_1 with animal index 1, and puts the goal object into the FALLING
        // state.
        assertEquals(TileMap.GoalType.GOAL_1, scene.grid.getGoalType());
        assertEquals(1, scene.animalIndex);
        assertEquals(Actor2.State.FALLING, scene.currentItem.getState());
        assertEquals(LevelScene.Phase.Step74, scene.brush);

        menuRow(PARAMETERS, 3);
        dialogRow(6);

        // Row 6 gives GOAL_5, and the goal object becomes DEAD.
        assertEquals(TileMap.GoalType.GOAL_5, scene.grid.getGoalType());
        assertTrue(scene.grid.isGoal5());
        assertEquals(Actor2.State.DEAD, scene.currentItem.getState());
    }

    @Test
    public void missionDialogsSetTheKindsAndTheirCounts() {
        menuRow(PARAMETERS, 4);
        dialogRow(4);
        // Choosing a kind that takes a count opens a second list in the same dialog; row 5 of that
        // list sets the count to 10.
        assertEquals(LevelScene.Button.BET_CHIPS, scene.detailType);
        dialogRow(5);

        assertEquals(TileMap.Button.BUTTON_3, scene.grid.getButtonA());
        assertEquals(10, scene.grid.getParamA());
        assertFalse(scene.collapsed);

        // The second mission cannot take the first one's kind; defeat boss needs no count
        menuRow(PARAMETERS, 5);
        dialogRow(4);
        assertEquals(TileMap.Button.BUTTON_0, scene.grid.getButtonB());
        menuRow(PARAMETERS, 5);
        dialogRow(6);

        // Row 6 sets a kind whose count is fixed at 1 and closes the dialog at once.
        assertEquals(TileMap.Button.BUTTON_5, scene.grid.getButtonB());
        assertEquals(1, scene.grid.getParamB());
        assertFalse(scene.collapsed);
    }

    @Test
    public void musicDialogPicksTheTrack() {
        menuRow(PARAMETERS, 6);
        dialogRow(3);

        // Row 3 gives track index 2, one less than the dialog row.
        assertEquals(2, scene.grid.getMusicIndex());
        assertFalse(scene.collapsed);
    }

    @Test
    public void cardColourDialogPicksTheColour() {
        menuRow(PARAMETERS, 7);
        dialogRow(7);

        // Row 7 gives theme 6, the same off-by-one as the music rows.
        assertEquals(6, scene.grid.getTheme());
    }

    @Test
    public void ammunitionDialogsSetEachWeaponsStartingAmmunition() {
        // Expected starting ammunition for row 3 of each weapon's dialog, in the order of the
        // getters read below.
        int[] third = {21, 24, 45, 140, 32, 30, 200, 18, 3, 2, 3};
        for (int weapon = 0; weapon < 11; weapon++) {
            // Parameter rows 8 to 18 each open one weapon's ammunition dialog, in the same order
            // as the getters.
            menuRow(PARAMETERS, 8 + weapon);
            dialogRow(3);
        }

        TileMap map = scene.grid;
        int[] set = {map.getPistolAmmo(), map.getShotgunAmmo(), map.getMachineGunAmmo(), map.getMinigunAmmo(),
                map.getPlasmaGunAmmo(), map.getLaserGunAmmo(), map.getFlamethrowerAmmo(), map.getGrenadeLauncherAmmo(),
                map.getRocketLauncherAmmo(), map.getDynamiteAmmo(), map.getGrenadeAmmo()};
        for (int weapon = 0; weapon < 11; weapon++) {
            assertEquals("weapon " + weapon, third[weapon], set[weapon]);
        }
    }

    @Test
    public void movementDialogSetsHowAMovingObjectGoes() {
        menuRow(OBJECTS, 15);
        // Choosing this object tool first opens the movement dialog; its row 3 becomes the
        // object's AI mode.
        assertEquals(LevelScene.Button.CONTROLS, scene.detailType);
        dialogRow(3);
        tapCell(24, 20);

        // It moves up and down in play, not while the level is edited, and is saved on its cell
        Actor object = scene.sprites.get(scene.sprites.size() - 1);
        assertEquals(Actor.ActorState.BARREL, object.getState());
        assertEquals(LevelScene.Mode.Mode3, object.getAiMode());
        // Sixty frames in the editor leave the object on its tile, so movement must be off while
        // editing.
        Headless.frames(60);
        assertEquals(24, object.getTileX());
        assertEquals(20, object.getTileY());
        // Save and play; 40 frames later the reloaded scene still has the object on its saved
        // cell.
        toolbar(0f);
        Headless.frames(40);
        assertEquals(Actor.ActorState.BARREL, scene.findPlayerAt(24, 20).getState());
    }

    @Test
    public void itemDialogSetsWhatAnEnemyDrops() {
        menuRow(ENEMIES, 13);
        // This enemy tool first opens the item dialog; row 20 sets the drop to Coin.
        assertEquals(LevelScene.Button.ITEMS, scene.detailType);
        dialogRow(20);
        tapCell(24, 20);

        Actor enemy = scene.findPlayerAt(24, 20);
        assertEquals(Actor.ActorState.BRUTE, enemy.getState());
        assertEquals(LevelScene.ItemKind.Coin, enemy.getDroppedItem());
    }

    @Test
    public void saveAndTestPlayWritesTheLevelPlaysItAndComesBackToTheEditor() {
        menuRow(TILES, 7);
        tapCell(24, 21);
        menuRow(PARAMETERS, 2);
        tapCell(23, 19);
        toolbar(0f);
        Headless.frames(40);

        // A fresh TileMap reads the saved file from disk, independently of the scene's in-memory
        // grid.
        TileMap saved = new TileMap();
        saved.loadLevel(2, 1);
        assertTrue(saved.getCell(24, 21).isMotion07());
        assertEquals(23, saved.getEntrance().first);
        // The save also writes a binary file next to the text one.
        assertTrue(Gdx.files.local("map2_1.bin").exists());
        assertEquals(WeaponController.Mode.RELOADER, PicoHeroGame.currentScreen.mode);
        assertFalse(scene.editorMode);
        assertTrue(scene.hudVisible);
        assertTrue(scene.grid.getCell(24, 21).isMotion07());
        assertEquals(23, scene.hero.getTileX());

        // Back in the editor afterwards: past the friend's call for help, then the pause menu's edit button
        Headless.tap(0.5f, 0.5f);
        Headless.frames(120);
        // The intro pan ends on the hero and opens the missions dialog, as from the menu
        assertTrue(scene.bouncing && scene.active);
        Headless.tap(0.5f, 0.5f);
        Headless.frames(60);
        // Back during play opens the pause menu instead of leaving the level.
        Headless.back();
        assertTrue(scene.pauseMenuOpen);
        // Its vertical position is built from heightRatio, in the screen-width units tapAt
        // expects.
        tapAt(0.35f, PicoHeroGame.heightRatio - 0.46f + 0.1f);
        Headless.frames(40);

        assertTrue(scene.editorMode);
        assertFalse(scene.hudVisible);
        // The painted cell is still there on returning to the editor, and the tools work again.
        assertTrue(scene.grid.getCell(24, 21).isMotion07());
        menuRow(TILES, 7);
        tapCell(25, 21);
        assertTrue(scene.grid.getCell(25, 21).isMotion07());
    }

    @Test
    public void saveAndExitWritesTheLevelAndTheCardShowsIt() {
        menuRow(PARAMETERS, 1);
        Headless.platform.textCallback.onResult("Castle");
        Headless.frames(20);
        menuRow(PARAMETERS, 7);
        dialogRow(3);
        // Save and exit takes the game back to the SHOOTER screen mode.
        toolbar(-0.4f);
        Headless.frames(120);

        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
        TileMap saved = new TileMap();
        saved.loadLevel(2, 1);
        assertEquals("CASTLE", saved.getName());
        MenuCard card = null;
        for (MenuCard c : PicoHeroGame.currentScreen.menu.ballsBottom) {
            // The level card is picked by its y, which matches level index 1.
            if (c.y == 1) card = c;
        }
        assertEquals("CASTLE", card.label);
        // Colour dialog row 3 gives colour index 2 on the card, the same off-by-one as theme and
        // music.
        assertEquals(2, card.colorIndex);
    }

    @Test
    public void savedTextAndBinaryFormsReadBackEqual() throws Exception {
        menuRow(PARAMETERS, 1);
        Headless.platform.textCallback.onResult("Round trip");
        Headless.frames(20);
        menuRow(PARAMETERS, 4);
        dialogRow(2);
        dialogRow(6);
        menuRow(PARAMETERS, 9);
        dialogRow(4);
        menuRow(TILES, 7);
        tapCell(24, 21);
        menuRow(ENEMIES, 4);
        tapCell(23, 20);
        menuRow(OBJECTS, 3);
        tapCell(25, 20);
        menuRow(OBJECTS, 16);
        dialogRow(2);
        tapCell(26, 23);
        menuRow(ENEMIES, 13);
        dialogRow(3);
        tapCell(22, 24);
        menuRow(PARAMETERS, 3);
        dialogRow(4);
        tapCell(26, 25);
        menuRow(PARAMETERS, 6);
        dialogRow(4);
        menuRow(PARAMETERS, 7);
        dialogRow(5);
        toolbar(0f);
        Headless.frames(40);

        // readMapBits gives the level card's QR modules; decoding them yields the binary bytes the
        // card carries.
        byte[] data = decodeCard(new TileMap().readMapBits(2, 1, false));
        // parseBinary is given slot 9 and must return 1; loadLevel(2, 9) below then reads that
        // slot back.
        assertEquals(1, new TileMap().parseBinary(data, 9));

        TileMap text = new TileMap();
        text.loadLevel(2, 1);
        TileMap binary = new TileMap();
        binary.loadLevel(2, 9);
        assertEquals("ROUND TRIP", text.getName());
        // describe compares cell kinds rather than sprite pieces, so both forms only need to agree
        // on what each cell is.
        assertEquals(describe(text), describe(binary));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void editsDoNotWearAwayWhereThingsCanStand() {
        // Tile row 2, the tile that erased the wall earlier, is painted across columns 22 to 27 of
        // row 18.
        menuRow(TILES, 2);
        for (int i = 0; i < 6; i++) {
            tapCell(22 + i, 18);
        }
        menuRow(ENEMIES, 2);
        tapCell(24, 27);

        // An enemy can still be placed on a cell well away from the painted strip after that
        // editing.
        assertNotNull(scene.findPlayerAt(24, 27));
    }

    @Test
    public void concretePaintedOverADoorTakesItsDoorAway() {
        menuRow(TILES, 18);
        // This tile also registers an item on its cell, checked straight after.
        tapCell(24, 22);
        assertTrue(scene.containsItem(24, 22));

        menuRow(TILES, 4);
        tapCell(24, 22);

        // Overpainting with tile row 4 clears both the cell's kind and the item registered on it.
        assertFalse(scene.grid.getCell(24, 22).isMotion18Or31());
        assertFalse(scene.containsItem(24, 22));
    }

    @Test
    public void houseThatWouldCoverTheGoalIsNotBuilt() {
        menuRow(OBJECTS, 19);
        // With the same 7-by-9 shape, this tap would cover columns 23 to 29 and rows 20 to 28.
        // Neither the tapped cell nor the far corner changes, so nothing at all is built.
        tapCell(26, 28);

        assertFalse(scene.grid.getCell(26, 28).isMotion25());
        assertFalse(scene.grid.getCell(23, 21).isMotion25());
    }

    @Test
    public void fillToggleFillsTheWholeArea() {
        menuRow(TILES, 3);
        // The fill button toggles altIcon; with it set, one tap recolours cells far from the tap,
        // 3,3 and 20,10.
        toolbar(0.2f);
        assertTrue(scene.altIcon);
        tapCell(24, 21);

        assertEquals(Assets2.SpriteRegion.SPRITE_1.ordinal(), scene.grid.getCell(3, 3).getTypeId());
        assertEquals(Assets2.SpriteRegion.SPRITE_1.ordinal(), scene.grid.getCell(20, 10).getTypeId());
    }

    @Test
    public void backClosesTheDialogThenTheMenuThenSavesAndLeaves() {
        menuRow(PARAMETERS, 6);
        assertTrue(scene.collapsed);

        // The first back closes only the dialog; the tool menu stays ACTIVE.
        Headless.back();
        Headless.frames(20);
        assertFalse(scene.collapsed);
        assertEquals(LevelScene.SlotState.ACTIVE, scene.slotState);

        // The second back closes the menu itself.
        Headless.back();
        Headless.frames(20);
        assertEquals(LevelScene.SlotState.CLOSED, scene.slotState);

        // The file is deleted first, so its presence after the third back proves that leaving
        // rewrote it.
        Gdx.files.local("map2_1.map").delete();
        Headless.back();
        Headless.frames(60);
        assertTrue(Gdx.files.local("map2_1.map").exists());
        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
    }

    // ---- touches ----

    /** Taps a point given from the screen centre across and from the top down, in screen widths. */
    private static void tapAt(float x, float y) {
        // x is added to the screen centre; y is in screen widths, and multiplying by WIDTH/HEIGHT
        // turns it into a fraction of the height. For example, with WIDTH/HEIGHT of 0.5, y 0.8
        // taps at 0.4 of the height.
        Headless.tap(0.5f + x, y * Headless.WIDTH / Headless.HEIGHT);
        // The 20 frames give the scene time to react before the next check or touch.
        Headless.frames(20);
    }

    /** Taps one of the toolbar buttons (x -0.4 save and exit, 0 save and play, 0.2 fill, 0.4 menu). */
    private void toolbar(float x) {
        // The bounce timer's value is added so the tap follows the toolbar while it moves.
        tapAt(x, PicoHeroGame.heightRatio + scene.bounceTimer.getValue() + 0.1f);
    }

    /** Opens the tool menu and the section, then taps the row (row 0 is the section header). */
    private void menuRow(final int section, final int row) {
        // Opens the tool menu only when it is not already open; tapping the menu button again
        // could toggle it.
        if (scene.slotState != LevelScene.SlotState.ACTIVE) {
            toolbar(0.4f);
        }
        // Any other open section is closed through its header first, so that only the wanted
        // section is expanded before its rows are located.
        if (scene.boxStates[section] != LevelScene.SlotState.ACTIVE) {
            for (int i = 0; i < 5; i++) {
                // A copy is needed because the lambda cannot capture the changing loop variable i.
                final int other = i;
                if (other != section && scene.boxStates[other] == LevelScene.SlotState.ACTIVE) {
                    // Each supplier recomputes the header's top from rockOffsets and the scroll
                    // meter, so scrolledTo sees the value after every swipe.
                    tapAt(0f, scrolledTo(() -> scene.rockOffsets[other] + scene.leftMeter.getValue(), MENU_BOTTOM));
                }
            }
            tapAt(0f, scrolledTo(() -> scene.rockOffsets[section] + scene.leftMeter.getValue(), MENU_BOTTOM));
        }
        if (row > 0) {
            // Rows sit 0.13 screen widths apart below the section's top; for example, row 7 lies
            // 0.91 below it.
            tapAt(0f, scrolledTo(() -> scene.rockOffsets[section] + scene.leftMeter.getValue() + row * 0.13f, MENU_BOTTOM));
        }
    }

    /** Taps a row of the open option dialog (rows count from 1). */
    private void dialogRow(final int row) {
        // Dialog rows start at heightRatio plus the dialog's detailY, shifted by the list's
        // scroll. Rows are accepted only above heightRatio - 0.15, so the bottom of the screen is
        // left alone.
        tapAt(0f, scrolledTo(() -> PicoHeroGame.heightRatio + scene.detailY + row * 0.13f + scene.listBar.getValue(),
                PicoHeroGame.heightRatio - 0.15f));
    }

    /** Swipes the list until the row whose top edge the supplier gives lies between 0.2 and bottom; returns its middle. */
    private static float scrolledTo(Supplier<Float> top, float bottom) {
        // Gives up after 20 scroll attempts.
        for (int i = 0; i < 20; i++) {
            float y = top.get();
            if (y >= 0.2f && y <= bottom) {
                // Half of the 0.13 row height, so the returned y is the row's middle.
                return y + 0.065f;
            }
            // Swipes so the row moves toward 0.8, at most 0.6 per swipe. For a row top at 2.0, 0.8
            // - 2.0 = -1.2 is clamped to -0.6, so one swipe runs from 0.8 up to 0.2.
            float move = Math.max(-0.6f, Math.min(0.6f, 0.8f - y));
            Headless.swipe(0.5f, 0.8f * Headless.WIDTH / Headless.HEIGHT, 0.5f, (0.8f + move) * Headless.WIDTH / Headless.HEIGHT, 40);
            Headless.frames(60);
        }
        fail("row out of reach");
        // Never reached after fail, but the compiler needs a return value.
        return 0;
    }

    /** Pans the board until the cell is on screen, then taps it. */
    private void tapCell(int col, int row) {
        // Tile size is in screen widths, the same unit as originX and originY.
        float tile = PicoHeroGame.currentScreen.tileSize;
        for (int i = 0; i < 20; i++) {
            // Cell centre in screen widths: originX is shifted by 0.5 to the screen centre, then
            // half a tile is added to reach the cell's middle.
            float x = scene.originX + 0.5f + (col + 0.5f) * tile;
            float y = scene.originY + (row + 0.5f) * tile;
            // Accepts only cells inside this margin, so the touch is not taken by the screen
            // edges.
            if (x > 0.05f && x < 0.95f && y > 0.1f && y < 1.5f) {
                // Press and release act as a single tap without the frames tapAt runs afterwards.
                Headless.press(x, y * Headless.WIDTH / Headless.HEIGHT);
                Headless.release();
                return;
            }
            // The board is panned toward the point 0.5,0.8, at most 0.4 each way per swipe. For a
            // cell at x 1.3, 0.5 - 1.3 = -0.8 is clamped to -0.4.
            float dx = Math.max(-0.4f, Math.min(0.4f, 0.5f - x));
            float dy = Math.max(-0.4f, Math.min(0.4f, 0.8f - y));
            Headless.swipe(0.5f, 0.8f * Headless.WIDTH / Headless.HEIGHT,
                    0.5f + dx, (0.8f + dy) * Headless.WIDTH / Headless.HEIGHT, 40);
            Headless.frames(60);
        }
        fail("cell out of reach");
    }

    /**
     * Returns the first live shot on the cell, or null when none is there.
     */
    private Actor2 shotAt(int col, int row) {
        for (Actor2 shot : scene.shots) {
            if (shot.getTileX() == col && shot.getTileY() == row && !shot.isDead()) {
                return shot;
            }
        }
        return null;
    }

    /** What a level holds, with each cell as its kind (the autotiled piece is chosen again on loading). */
    private static String describe(TileMap map) {
        StringBuilder b = new StringBuilder();
        b.append(map.getName()).append(' ').append(map.getGoalType()).append(' ').append(map.getTheme()).append(' ')
                .append(map.getMusicIndex()).append(' ').append(map.getEntrance().first).append(',').append(map.getEntrance().second)
                .append(' ').append(map.getExit().first).append(',').append(map.getExit().second).append(' ')
                .append(map.getButtonA()).append(map.getParamA()).append(' ').append(map.getButtonB()).append(map.getParamB()).append(' ')
                .append(map.getPistolAmmo()).append(' ').append(map.getShotgunAmmo()).append(' ').append(map.getMachineGunAmmo()).append(' ')
                .append(map.getMinigunAmmo()).append(' ').append(map.getPlasmaGunAmmo()).append(' ').append(map.getLaserGunAmmo()).append(' ')
                .append(map.getFlamethrowerAmmo()).append(' ').append(map.getGrenadeLauncherAmmo()).append(' ')
                .append(map.getRocketLauncherAmmo()).append(' ').append(map.getDynamiteAmmo()).append(' ').append(map.getGrenadeAmmo()).append('\n');
        for (int row = 0; row < map.getHeight(); row++) {
            for (int col = 0; col < map.getWidth(); col++) {
                // The motion ordinal stands for the cell's kind, since the type id is the sprite
                // piece that autotiling picks again on loading.
                b.append(map.getCell(col, row).getMotion().ordinal()).append(',');
            }
            b.append('\n');
        }
        for (Actor actor : map.getActors()) {
            b.append(actor.getState()).append(' ').append(actor.getTileX()).append(',').append(actor.getTileY()).append(' ')
                    .append(actor.getCurrentAction().getType()).append(' ').append(actor.getAiMode()).append(' ')
                    .append(actor.getDroppedItem()).append('\n');
        }
        for (Actor2 object : map.getObjects()) {
            b.append(object.getState()).append(' ').append(object.getTileX()).append(',').append(object.getTileY()).append('\n');
        }
        return b.toString();
    }

    /** Reads the level card's QR modules back into the bytes it holds, as a scanned picture would give them. */
    private static byte[] decodeCard(boolean[] modules) throws Exception {
        // The modules form a square, so the side is the square root of the count.
        int size = (int) Math.sqrt(modules.length);
        // A white border of 20 pixels on every side gives the reader the quiet zone it needs
        // around the code.
        int border = 20;
        int side = size + 2 * border;
        int[] pixels = new int[side * side];
        java.util.Arrays.fill(pixels, 0xffffffff);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (modules[y * size + x]) pixels[(y + border) * side + x + border] = 0xff000000;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, pixels)));
        // With the ISO-8859-1 hint each byte decodes to one char, and getBytes in the same charset
        // turns the text back into the original bytes.
        String text = new QRCodeReader().decode(bitmap,
                Collections.singletonMap(DecodeHintType.CHARACTER_SET, "ISO-8859-1")).getText();
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
