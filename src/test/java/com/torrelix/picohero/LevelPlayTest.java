/*
 * Drives whole custom levels through the headless game, from the menu card to the end and pause
 * panels, asserting on the scene's public fields after fixed numbers of frames. Each test builds a
 * level string with level() and saves it with open(), which writes the files, lists the card,
 * reloads the menu and enters the last card of page 6. begin() then taps past the intro and the
 * missions dialog. walk(), tapSlot() and tapButton() feed touches given as screen fractions or
 * screen widths. The scene field holds the LevelScene of the last openCard call, and tearDown
 * removes every file slot the tests write.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Playing a level as the menu opens it: the intro, walking, the weapon button, pickups, enemies,
 * hazards, missions, the end of a level and the pause menu. Levels are written in TileMap's text
 * form as custom levels (world 2) and opened from the "My levels" pile.
 */
public class LevelPlayTest {
    // Header: goal (0 = dog, 5 = training), mission A, mission B, count A, count B, then the
    // ammo of pistol, shotgun, machine gun, minigun, plasma, laser, flamethrower, rocket launcher,
    // grenade launcher, dynamite, grenade.
    private static final int DOG = 0, TRAINING = 5, NO = 0, PLANT = 1, CRATES = 2, COINS = 3;
    // Records: "0,state,side,x,y,weapon,mode,item" for actors, "1,kind,x,y" for objects.
    private static final String SOLDIER = "0,1,1,", CRATE = "0,0,1,", EXPLOSIVE_CRATE = "0,3,1,";
    /**
     * Object records end in "x,y", so COIN + "3,1" becomes "1,0,3,1", a coin at column 3 of row 1.
     */
    private static final String COIN = "1,0,", PISTOL = "1,1,", SHOTGUN = "1,2,", MEDIKIT = "1,12,", SLOW_MOTION = "1,13,",
            MAGNET = "1,14,", BLUE_KEY = "1,15,", SEED = "1,18,";

    /**
     * Set by openCard once the level has run 25 frames. Tests that retry or restart a level keep
     * reading this field, so they expect the same LevelScene object to carry on.
     */
    private LevelScene scene;

    @Before
    public void setUp() {
        // Runs before every test so that PicoHeroGame.currentScreen and its menu exist for open()
        // and openCard().
        Headless.start();
    }

    @After
    public void tearDown() {
        // Custom slots 1 to 3 are the only ones these tests write, each as a .map text and a .bin
        // copy. Deleting both keeps a later test from meeting a stale level file.
        for (int n = 1; n <= 3; n++) {
            Gdx.files.local("map2_" + n + ".map").delete();
            Gdx.files.local("map2_" + n + ".bin").delete();
        }
    }

    /**
     * The level text: '#' wall, 'w' brick wall (stops shots), '.' floor, '^' spikes, 'f' freeze,
     * 'b'/'g' blue/green door, 'o' hole for a tree, 'S' start, 'E' the friend or the goal.
     */
    private static String level(int[] header, String[] rows, String... records) {
        StringBuilder text = new StringBuilder("test\u00ff1\u00ff" + header[0] + "\u00ff0\u00ff0\u00ff"
                + rows[0].length() + "\u00ff" + rows.length);
        // Start and exit stay empty when no row holds 'S' or 'E', and then the header simply
        // carries no coordinates for them.
        String start = "", exit = "";
        for (int y = 0; y < rows.length; y++) {
            // Coordinates go column first, then row. Within a row only the first occurrence
            // counts, and a later row with the same letter overwrites an earlier one.
            if (rows[y].indexOf('S') >= 0) start = "\u00ff" + rows[y].indexOf('S') + "\u00ff" + y;
            if (rows[y].indexOf('E') >= 0) exit = "\u00ff" + rows[y].indexOf('E') + "\u00ff" + y;
        }
        text.append(start).append(exit);
        // Fills header positions 1 to 15 from the array and uses 0 wherever the array is shorter.
        // new int[] {DOG, COINS, NO, 2} sets mission A to coins with a count of 2, and leaves
        // count B and all eleven ammo values at 0.
        for (int i = 1; i < 16; i++) text.append("\u00ff").append(i < header.length ? header[i] : 0);
        text.append("\r\n");
        // The two tables run in parallel: chars.charAt(i) is written as codes[i], so 'w' becomes
        // "19" and '#' becomes "2". Any other character, including '.', 'S' and 'E', is written as
        // "39".
        String chars = "#^fbgow", codes[] = {"2", "27", "29", "23", "24", "34", "19"};
        for (String row : rows) {
            // Every cell, the last one included, gets a trailing comma, so a 14-character row
            // yields 14 codes and 14 commas.
            for (char c : row.toCharArray()) text.append(chars.indexOf(c) < 0 ? "39" : codes[chars.indexOf(c)]).append(',');
            text.append("\r\n");
        }
        // Records follow the grid in the order given. Tests that read scene.sprites.get(1), or the
        // last entry of scene.shots, rely on that order.
        for (String record : records) text.append(record).append("\r\n");
        return text.toString();
    }

    /** Saves the level as custom level n, then opens its card from "My levels" as the menu does. */
    private LevelScene open(int n, String text) {
        Gdx.files.local("map2_" + n + ".map").writeString(text, false, "ISO-8859-1");
        // Each custom slot gets a .bin beside its .map, copied from the stock data/map0_0.bin.
        Gdx.files.internal("data/map0_0.bin").copyTo(Gdx.files.local("map2_" + n + ".bin"));
        // Adding the slot to Board's custom card list is what makes the reloaded menu deal a card
        // for it.
        Board.addCustomCard(n);
        // The menu reads the saved cards again, as on the next start of the game
        PicoHeroGame.currentScreen.setUp();
        // Board appends new ids at the end of its list, so the card just added is the last one in
        // ballsBottom, the pile shown on page 6.
        return openCard(6, PicoHeroGame.currentScreen.menu.ballsBottom.size() - 1);
    }

    private LevelScene openCard(int page, int index) {
        BoardScreen menu = PicoHeroGame.currentScreen.menu;
        // Sets the page and the selection directly instead of swiping and tapping, then enters the
        // level through the card at that index of the page's active pile.
        menu.stage = page;
        menu.selectedIndex = index;
        menu.enterLevel(menu.getActivePile().get(index));
        // The 25 frames let the screen switch to the level before currentScreen.scene is read.
        Headless.frames(25);
        scene = PicoHeroGame.currentScreen.scene;
        return scene;
    }

    /** A tap skips the intro pan; a second tap closes the missions dialog. */
    private void begin() {
        Headless.tap(0.5f, 0.5f);
        // Ninety frames after the first tap the missions dialog is up and ready for the second
        // tap, as aTapSkipsTheIntroAndAnotherClosesTheMissions checks.
        Headless.frames(90);
        Headless.tap(0.5f, 0.5f);
        // These 45 frames let the dialog close, so that canContinue() holds and drags reach the
        // hero.
        Headless.frames(45);
    }

    /** Swipes from the middle of the screen and holds the finger there for some frames. */
    private void walk(float dx, float dy, int frames) {
        Headless.press(0.5f, 0.5f);
        // The two presses make a drag from the centre to the offset point. The hero walks only
        // while the finger stays down, which the swipe test checks after release.
        Headless.press(0.5f + dx, 0.5f + dy);
        Headless.frames(frames);
        Headless.release();
    }

    /**
     * Fractions of the screen: 15% across and 95% down, near the bottom-left corner.
     */
    private static final float WEAPON_X = 0.15f, WEAPON_Y = 0.95f;

    // ---- start ----

    @Test
    public void theIntroShowsTheFriendThenPansToTheHeroAndOpensTheMissions() {
        open(1, level(new int[] {DOG, COINS, NO, 2}, new String[] {
                "##############",
                "#S...........#",
                "#.........E..#",
                "#............#",
                "##############"}));
        // RELOADER is the mode while a level plays. The tests that go back to the menu expect
        // SHOOTER afterwards.
        assertEquals(WeaponController.Mode.RELOADER, PicoHeroGame.currentScreen.mode);
        assertTrue("letterbox bars", scene.cinematicActive);
        // Before any frame the camera sits on the friend: 'E' is at column 10 of its row, plus
        // half a tile, which gives 10.5.
        assertEquals(10.5f, scene.cameraX, 0.01f);

        // With no tap at all, the whole intro pan and the opening of the missions dialog fit
        // within these 480 frames.
        Headless.frames(300 + 120 + 60);

        assertFalse(scene.cinematicActive);
        assertEquals(scene.hero.getFloatX(), scene.cameraX, 0.01f);
        assertTrue("missions dialog", scene.active);
    }

    @Test
    public void aTapSkipsTheIntroAndAnotherClosesTheMissions() {
        open(1, level(new int[] {DOG}, new String[] {
                "##############",
                "#S........E..#",
                "#............#",
                "##############"}));
        // Ten frames put the test inside the intro, so the tap cuts it short.
        Headless.frames(10);
        Headless.tap(0.5f, 0.5f);
        Headless.frames(90);
        assertFalse(scene.cinematicActive);
        assertTrue(scene.active);

        Headless.tap(0.5f, 0.5f);
        Headless.frames(45);
        assertFalse(scene.active);
        assertTrue(scene.canContinue());
    }

    // ---- play ----

    @Test
    public void aSwipeWalksTheHeroAndTheCameraFollows() {
        open(1, level(new int[] {DOG}, new String[] {
                "####################",
                "#S.................#",
                "#..................#",
                "#.................E#",
                "#..................#",
                "####################"}));
        begin();
        // The origin is noted before walking. It falls as the view scrolls right with the hero.
        float originX = scene.originX;

        walk(0.2f, 0, 60);

        // Sixty frames of a 0.2-width drag to the right carry the hero at least three tiles past
        // his start column of 1. A purely horizontal drag keeps him on row 1.
        assertTrue(scene.hero.getTileX() >= 4);
        assertEquals(1, scene.hero.getTileY());
        assertEquals(scene.hero.getFloatX(), scene.cameraX, 0.05f);
        assertTrue(scene.originX < originX);
        int x = scene.hero.getTileX();
        Headless.frames(30);
        assertEquals("the hero stops when the finger lifts", x, scene.hero.getTileX());
    }

    /** Taps the switcher's slot of the hero's weapon of this type. */
    private void tapSlot(Weapon.WeaponType type) {
        // The slot index is the position of the hero's weapon of that type in getActions(), so
        // scene.slots is expected to hold one tweener per action, in the same order.
        DualTweener slot = scene.slots.get(scene.hero.getActions().indexOf(scene.hero.findAction(type)));
        // Slot positions are offsets from a base 0.11 in from the left and 0.11 above the bottom.
        // heightRatio is the screen height in widths. The y sum is in widths, and multiplying by
        // WIDTH / HEIGHT turns it into the fraction of the height that tap takes.
        Headless.tap(0.11f + slot.getX(), (PicoHeroGame.heightRatio - 0.11f + slot.getY()) * Headless.WIDTH / Headless.HEIGHT);
        Headless.frames(25);
    }

    @Test
    public void theWeaponButtonOpensTheSwitcherAndAHoldDeploysDynamiteWithItsHintOnce() {
        // 40 pistol rounds, and 3 dynamite at index 14. The array ends there, so the grenade count
        // at position 15 falls back to 0 through the length check in level().
        open(1, level(new int[] {DOG, NO, NO, 0, 0, 40, 0, 0, 0, 0, 0, 0, 0, 0, 3}, new String[] {
                "##############",
                "#S...........#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}));
        begin();
        assertEquals(Weapon.WeaponType.PISTOL, scene.hero.getCurrentAction().getType());
        Headless.tap(WEAPON_X, WEAPON_Y);
        Headless.frames(25);
        assertTrue("switcher", scene.switcherOpen);

        tapSlot(Weapon.WeaponType.DYNAMITE);
        assertFalse(scene.switcherOpen);
        assertEquals(Weapon.WeaponType.DYNAMITE, scene.hero.getCurrentAction().getType());
        assertTrue("hold to deploy", scene.deployHintShown);

        Headless.press(WEAPON_X, WEAPON_Y);
        // Holding the button for 32 frames deploys one dynamite, so the charge goes from 3 to 2.
        Headless.frames(32);
        Headless.release();
        Headless.frames(2);
        assertEquals(2, scene.hero.getCurrentAction().getCharge());
        assertFalse(scene.deployHintShown);
        // The hint is marked seen in Board, which is why it stays hidden after the restart below.
        assertTrue(Board.hasSeenHoldToDeployHint());

        // Restarted from the pause menu, the dynamite comes without the hint
        Headless.back();
        // On the pause panel, the button centred 0.35 left of the middle, with its top 0.46 above
        // the bottom, restarts the level. The intro plays again after it, hence begin().
        tapButton(-0.35f, -0.46f, 0.2f);
        Headless.frames(25);
        begin();
        Headless.tap(WEAPON_X, WEAPON_Y);
        Headless.frames(25);
        tapSlot(Weapon.WeaponType.DYNAMITE);
        assertEquals(Weapon.WeaponType.DYNAMITE, scene.hero.getCurrentAction().getType());
        assertFalse(scene.deployHintShown);
    }

    @Test
    public void holdingTheWeaponButtonReloadsAndTheReloadHintShowsUntilThen() {
        // Three plain crates give the pistol something to spend rounds on during the idle frames
        // below.
        open(2, level(new int[] {DOG, NO, NO, 0, 0, 40}, new String[] {
                "##############",
                "#S...........#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}, CRATE + "3,1,0,0,0", CRATE + "4,3,0,0,0", CRATE + "2,3,0,0,0"));
        begin();
        // After 1400 frames with no input, the magazine is no longer full and the reload hint is
        // up.
        Headless.frames(1400);
        assertTrue("hold to reload", scene.reloadHintShown);

        Weapon pistol = scene.hero.getCurrentAction();
        assertTrue(pistol.getLoadedRounds() < pistol.getMagazineSize());
        Headless.press(WEAPON_X, WEAPON_Y);
        Headless.frames(32);
        Headless.release();
        // The hint goes away on the release itself, before the reload has finished.
        assertFalse(scene.reloadHintShown);
        assertTrue(Board.hasSeenHoldToReloadHint());
        // Waiting getReloadTime() frames is enough for the magazine to refill.
        Headless.frames(pistol.getReloadTime());
        assertEquals("reloaded", pistol.getMagazineSize(), pistol.getLoadedRounds());
    }

    // ---- pickups, enemies, hazards, missions ----

    @Test
    public void pickupsAreTakenAsTheHeroWalksOverThem() {
        open(1, level(new int[] {DOG, COINS, NO, 1}, new String[] {
                "################",
                "#S.............#",
                "#..............#",
                "#.............E#",
                "#..............#",
                "################"}, COIN + "3,1", SHOTGUN + "4,1", MEDIKIT + "5,1", SLOW_MOTION + "6,1", MAGNET + "7,1",
                BLUE_KEY + "8,1", SEED + "9,1"));
        begin();
        // Health is lowered to 50 first, so the medikit's 10 brings it to 60. At full health the
        // medikit stays on the ground, as the last test checks.
        scene.hero.setHealth(50);
        // 150 frames of walking right along row 1 cross columns 3 to 9, where the seven pickups
        // lie.
        walk(0.2f, 0, 150);

        assertEquals("coin", 1, scene.firstMissionProgress);
        assertNotNull("shotgun", scene.hero.findAction(Weapon.WeaponType.SHOTGUN));
        assertEquals("medikit", 60, scene.hero.getHealth());
        assertTrue("slow motion", scene.isSlowMotionOn());
        assertTrue("magnet", scene.isMagnetActive());
        assertTrue("key card", scene.hasBlueCard);
        assertEquals("seed", 1, scene.seedCount);
        assertEquals("only the friend is left", 1, scene.shots.size());
    }

    @Test
    public void theHeroShootsAnEnemyThatShootsBack() {
        open(1, level(new int[] {DOG, NO, NO, 0, 0, 70}, new String[] {
                "##############",
                "#S...........#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}, SOLDIER + "6,1,1,0,0"));
        begin();
        // Index 1 is the first actor record, right after the hero.
        Actor soldier = scene.sprites.get(1);
        boolean bullets = false;
        // Checks one frame at a time for up to 600 frames, noting whether any bullet was ever in
        // flight, and stops as soon as the soldier is removed.
        for (int i = 0; i < 600 && !soldier.isRemoved(); i++) {
            Headless.frames(1);
            bullets |= !scene.bullets.isEmpty();
        }
        // One more frame, so that the scene drops the removed soldier from sprites.
        Headless.frames(1);
        assertTrue(bullets);
        assertTrue(soldier.isRemoved());
        assertFalse(scene.sprites.contains(soldier));
        assertTrue("hit by the enemy's bullets", scene.hero.getHealth() < 100);
        assertFalse(scene.hero.isDead());
    }

    @Test
    public void anExplosiveCrateBlowsUpItsNeighbourBehindAWall() {
        open(1, level(new int[] {DOG, CRATES, NO, 2, 0, 70}, new String[] {
                "##############",
                "#S.....w.....#",
                "#.www..w.....#",
                "#.........E..#",
                "#............#",
                "##############"}, EXPLOSIVE_CRATE + "5,1,0,0,0", CRATE + "5,2,0,0,0"));
        begin();
        // Only the explosive crate at (5,1) is on the hero's row. The plain crate at (5,2) lies
        // beyond the bricks at columns 2 to 4 of row 2. The crate mission still counting 2 shows
        // that the blast took it.
        Headless.frames(400);
        assertEquals("only the hero is left", 1, scene.sprites.size());
        assertEquals(2, scene.firstMissionProgress);
    }

    @Test
    public void nobodyShootsWhileTheIntroAndTheMissionsAreShown() {
        open(1, level(new int[] {DOG, NO, NO, 0, 0, 70}, new String[] {
                "##############",
                "#S...........#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}, SOLDIER + "4,1,1,0,0"));
        // With no tap, these 300 frames stay within the intro and the missions dialog. The soldier
        // at (4,1) is only three tiles from the hero.
        Headless.frames(300);
        assertEquals(100, scene.hero.getHealth());
        // 70 is the pistol ammo from the header, untouched.
        assertEquals("the hero has not fired", 70, scene.hero.getCurrentAction().getCharge());
    }

    @Test
    public void spikesKillTheHero() {
        open(1, level(new int[] {DOG}, new String[] {
                "##############",
                "#S..^^^^.....#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}));
        begin();
        // The spikes fill columns 4 to 7 of row 1, right in the hero's path.
        walk(0.2f, 0, 60);
        assertTrue(scene.hero.isDead());
        assertTrue(scene.levelFailed);
    }

    @Test
    public void aFreezeTileStopsEverythingButTheHeroUntilAWhileAfterHeLeavesIt() {
        open(1, level(new int[] {DOG}, new String[] {
                "###############",
                "#S.f..........#",
                "#.............#",
                "#.............#",
                "#..........E..#",
                "#.............#",
                "###############"}, COIN + "9,2"));
        begin();
        // The coin is the level's only record, so it is the last entry of scene.shots.
        Actor2 coin = scene.shots.get(scene.shots.size() - 1);
        // A short drag of 0.1 for 20 frames carries the hero from column 1 onto the freeze tile at
        // column 3.
        walk(0.1f, 0, 20);
        assertTrue(scene.paused);
        long x = coin.getPosX();
        Headless.frames(30);
        assertEquals("the coin stays put", x, coin.getPosX());

        // Walking down leaves the freeze tile, but the freeze lasts a while longer: the scene is
        // still paused right after, and clear within 170 more frames.
        walk(0, 0.2f, 30);
        assertTrue(scene.paused);
        Headless.frames(170);
        assertFalse(scene.paused);
        Headless.frames(10);
        // Ten frames after the pause ends, the coin is moving again.
        assertNotEquals(x, coin.getPosX());
    }

    @Test
    public void aMissionCountsUpWithItsToast() {
        open(1, level(new int[] {DOG, COINS, NO, 2}, new String[] {
                "##############",
                "#S...........#",
                "#............#",
                "#.........E..#",
                "#............#",
                "##############"}, COIN + "3,1", COIN + "12,4"));
        begin();
        walk(0.1f, 0, 30);
        assertEquals(1, scene.firstMissionProgress);
        // armored is the flag for the toast being up. animStartRow and animEndRow hold the count
        // before and after the pickup, 0 and 1.
        assertTrue("toast", scene.armored);
        assertEquals(0, scene.animStartRow);
        assertEquals(1, scene.animEndRow);
        // After 61 frames the shown count has rolled over to 1, and 90 frames later the toast is
        // gone.
        Headless.frames(61);
        assertEquals(1, scene.animCurrentRow);
        Headless.frames(90);
        assertFalse(scene.armored);
    }

    // ---- the end of a level ----

    /** Taps a button of the end or pause panels, given by its centre across and its top edge down. */
    private static void tapButton(float x, float top, float height) {
        // Like tapSlot, y is worked out in widths from the bottom edge and then scaled to a
        // fraction of the height. tapButton(0, -0.75f, 0.25f) hits the centre across, 0.625 widths
        // above the bottom.
        Headless.tap(0.5f + x, (PicoHeroGame.heightRatio + top + height / 2) * Headless.WIDTH / Headless.HEIGHT);
    }

    /**
     * Hero at (1,1), friend at (6,2). A drag with a slight downward part, walk(0.2f, 0.03f),
     * brings the hero onto the friend's row.
     */
    private static final String[] RESCUE = {
            "############",
            "#S.........#",
            "#.....E....#",
            "#..........#",
            "############"};

    @Test
    public void reachingTheFriendCompletesTheLevelAndTheCardShowsTheProgress() {
        open(3, level(new int[] {DOG, COINS, NO, 2}, RESCUE, COIN + "3,1", COIN + "4,2"));
        begin();
        walk(0.2f, 0.03f, 60);
        assertTrue("rescued", scene.finishStarted);
        // Board keeps progress under world 2 and slot 3. Mission B is NO here and still counts as
        // done.
        assertTrue(Board.isLevelDone(2, 3));
        assertTrue(Board.isMissionDone(2, 3, 1));
        assertEquals(2, Board.getMissionDoneCount(2, 3, 1));
        assertTrue(Board.isMissionDone(2, 3, 2));

        // The completed panel appears within 320 frames of the rescue.
        Headless.frames(320);
        assertTrue("level completed", scene.levelEndPanelShown);
        assertFalse(scene.levelFailed);

        // On the completed panel, the wide button 0.75 up from the bottom leads back to the menu.
        tapButton(0, -0.75f, 0.25f);
        Headless.frames(45);
        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
        // The card at selectedIndex is the one just played. hitA, targetA and hitB show mission A
        // done with its goal of 2, and mission B done.
        MenuCard card = PicoHeroGame.currentScreen.menu.getActivePile().get(PicoHeroGame.currentScreen.menu.selectedIndex);
        assertTrue(card.hitA);
        assertEquals(2, card.targetA);
        assertTrue(card.hitB);
    }

    private static final String[] AMBUSH = {
            "############",
            "#S.........#",
            "#..........#",
            "#.......E..#",
            "#..........#",
            "############"};
    /**
     * Three soldiers at (3,1), (3,2) and (2,3) close in on the start at (1,1). A header of just
     * {DOG} leaves the hero with no ammo.
     */
    private static final String[] SOLDIERS = {SOLDIER + "3,1,4,0,0", SOLDIER + "3,2,4,0,0", SOLDIER + "2,3,4,0,0"};

    @Test
    public void whenTheHeroDiesTheLevelTurnsGreyAndFails() {
        open(1, level(new int[] {DOG}, AMBUSH, SOLDIERS));
        begin();
        // Within 200 frames the hero is dead, the grey fade is running, and autoStartTicks is
        // counting toward the failed panel, which appears only after 360 more frames.
        Headless.frames(200);
        assertTrue(scene.hero.isDead());
        assertTrue("grey fade", scene.levelFailed);
        assertTrue(scene.autoStartTicks > 0);
        assertFalse(scene.levelEndPanelShown);

        Headless.frames(360);
        assertTrue("level failed", scene.levelEndPanelShown);
        assertTrue(scene.levelFailed);
        assertFalse(Board.isLevelDone(2, 1));
    }

    @Test
    public void theFailedPanelSharesAScreenshotAndRetriesTheLevel() {
        open(1, level(new int[] {DOG}, AMBUSH, SOLDIERS));
        begin();
        // 560 frames are the 200 and the 360 of the death test put together.
        Headless.frames(560);
        assertTrue(scene.levelEndPanelShown);
        // Removes any PicoHero.png left over from an earlier run before the share button is
        // tapped.
        Gdx.files.local("PicoHero.png").delete();

        // On the failed panel, the button left of centre, 0.55 up, shares a screenshot. The wide
        // button below it retries.
        tapButton(-0.2f, -0.55f, 0.2f);
        assertTrue(Headless.platform.calls.contains("share"));
        assertTrue(Gdx.files.absolute(Headless.platform.getImagePath()).length() > 0);

        tapButton(0, -0.75f, 0.25f);
        Headless.frames(25);
        assertFalse("the panel is gone", scene.levelEndPanelShown);
        assertFalse(scene.levelFailed);
        assertEquals(100, scene.hero.getHealth());
        assertTrue(scene.cinematicActive);

        begin();
        Headless.frames(560);
        // The button right of centre on the failed panel goes back to the menu.
        tapButton(0.2f, -0.55f, 0.2f);
        Headless.frames(25);
        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
    }

    // ---- pause ----

    @Test
    public void thePauseMenuResumesSharesRestartsAndQuits() {
        open(1, level(new int[] {DOG}, AMBUSH));
        begin();
        // The pause button sits in the top-right corner.
        Headless.tap(0.95f, 0.04f);
        assertTrue("paused", scene.pauseMenuOpen);
        // While paused, a drag does not move the hero, so he stays at column 1.
        walk(0.2f, 0, 30);
        assertEquals(1, scene.hero.getTileX());
        tapButton(0, -0.75f, 0.25f);
        assertFalse(scene.pauseMenuOpen);

        // Back opens the pause menu, and a second Back closes it again.
        Headless.back();
        assertTrue(scene.pauseMenuOpen);
        Headless.back();
        assertFalse(scene.pauseMenuOpen);
        walk(0.2f, 0, 30);
        assertTrue(scene.hero.getTileX() > 1);

        Headless.back();
        // The right button of the upper row shares. The left button of the lower row then restarts
        // the level.
        tapButton(0.35f, -0.25f, 0.2f);
        assertTrue(Headless.platform.calls.contains("share"));
        tapButton(-0.35f, -0.46f, 0.2f);
        Headless.frames(25);
        assertFalse(scene.pauseMenuOpen);
        assertEquals(1, scene.hero.getTileX());
        assertTrue("the intro again", scene.cinematicActive);

        begin();
        Headless.back();
        // The left button of the upper row quits to the menu.
        tapButton(-0.35f, -0.25f, 0.2f);
        Headless.frames(25);
        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
    }

    @Test
    public void onlyACustomLevelsPauseMenuClearsItsProgressAndOpensItInTheEditor() {
        Board.setLevelDone(0, 2);
        // Adventure level 2 is marked done first. Its card sits at index 1 of page 2.
        openCard(2, 1);
        begin();
        Headless.back();
        // On this Adventure level the button at (0.35, -0.46) leaves the progress and the pause
        // menu as they were. On a custom level the same button clears the progress and opens the
        // editor.
        tapButton(0.35f, -0.46f, 0.2f);
        Headless.frames(2);
        assertTrue("an Adventure level keeps its progress", Board.isLevelDone(0, 2));
        assertTrue(scene.pauseMenuOpen);
        assertFalse(scene.editorMode);
        // Quits to the menu before the custom level is opened.
        tapButton(-0.35f, -0.25f, 0.2f);
        Headless.frames(25);

        open(3, level(new int[] {DOG, COINS, NO, 2}, RESCUE));
        Board.setLevelDone(2, 3);
        Board.setMissionDoneCount(2, 3, 1, 1);
        begin();
        Headless.back();
        tapButton(0.35f, -0.46f, 0.2f);
        Headless.frames(2);
        assertFalse(Board.isLevelDone(2, 3));
        assertEquals(0, Board.getMissionDoneCount(2, 3, 1));
        assertFalse(scene.pauseMenuOpen);
        assertTrue("the editor", scene.editorMode);
    }

    // ---- the rules underneath ----

    @Test
    public void aDoorOpensOnlyForTheKeyCardOfItsColour() {
        open(1, level(new int[] {DOG}, new String[] {
                "############",
                "#S.b.......#",
                "#..#....E..#",
                "#..g.......#",
                "############"}, BLUE_KEY + "2,1"));
        begin();
        // The hero goes down to row 3, then right toward the green door at (3,3).
        walk(0, 0.2f, 40);
        walk(0.2f, 0, 300);
        assertTrue(scene.hasBlueCard);
        // isGrounded on a door's cell tells whether that door is open.
        assertFalse("the green door stays shut", scene.grid.getCell(3, 3).isGrounded());
        assertEquals(2, scene.hero.getTileX());
        // The hero stops at column 2, and deniedCooldown shows that he was refused.
        assertTrue("card needed", scene.deniedCooldown > 0);

        // Back up to row 1, then right through the blue door at (3,1).
        walk(0, -0.2f, 40);
        walk(0.2f, 0, 300);
        assertTrue("the blue door is open", scene.grid.getCell(3, 1).isGrounded());
        assertTrue(scene.hero.getTileX() > 3);

        // A door in a horizontal wall lets the hero through from above and from below
        String[] rows = {
                "#########",
                "#...S...#",
                "#.......#",
                "####b####",
                "#.......#",
                "#.......#",
                "#......E#",
                "#########"};
        // The key at (4,2) lies straight between the start at (4,1) and the door at (4,3).
        open(2, level(new int[] {DOG}, rows, BLUE_KEY + "4,2"));
        begin();
        walk(0, 0.2f, 300);
        assertTrue("through from above", scene.hero.getTileY() > 3);
        // rows is edited in place: the start moves below the wall to (4,5), and the key to (4,4)
        // just under the door.
        rows[1] = "#.......#";
        rows[5] = "#...S...#";
        open(3, level(new int[] {DOG}, rows, BLUE_KEY + "4,4"));
        begin();
        walk(0, -0.2f, 300);
        assertTrue("through from below", scene.hero.getTileY() < 2);
    }

    @Test
    public void aSeedGrowsATreeOnAHoleAndCountsThePlantMission() {
        open(1, level(new int[] {DOG, PLANT, NO, 2}, new String[] {
                "################",
                "#S.............#",
                "#.o............#",
                "#..............#",
                "#.............E#",
                "#..............#",
                "################"}, SEED + "10,1"));
        begin();
        // With no seed held, seedCooldown is already running right after begin.
        assertTrue("seed needed", scene.seedCooldown > 0);
        assertEquals(0, scene.firstMissionProgress);

        // Walking right picks up the seed at column 10. Walking back left plants it, so the seed
        // is spent and the plant mission counts 1.
        walk(0.2f, 0, 150);
        assertEquals(1, scene.seedCount);
        walk(-0.2f, 0, 200);
        assertEquals(0, scene.seedCount);
        assertEquals(1, scene.firstMissionProgress);
        // The tree is added as the last sprite, in the GATE state.
        assertEquals(Actor.ActorState.GATE, scene.sprites.get(scene.sprites.size() - 1).getState());
    }

    @Test
    public void aTrainingLevelIsWonAtTheGoal() {
        open(2, level(new int[] {TRAINING}, RESCUE));
        assertTrue(scene.grid.isGoal5());
        begin();
        walk(0.2f, 0.03f, 60);
        assertTrue(scene.finishStarted);
        assertTrue(Board.isLevelDone(2, 2));
        assertTrue(Board.isMissionDone(2, 2, 1));
        // A training level shows its end panel within 130 frames, where the rescue levels are
        // given 320.
        Headless.frames(130);
        assertTrue("level completed", scene.levelEndPanelShown);
    }

    @Test
    public void aBetterRunRaisesTheSavedMissionCountAndAWorseOneKeepsIt() {
        open(3, level(new int[] {DOG, COINS, NO, 2}, RESCUE, COIN + "3,1"));
        begin();
        walk(0.2f, 0.03f, 60);
        assertEquals(1, Board.getMissionDoneCount(2, 3, 1));
        // One coin against a goal of 2: the count of 1 is saved, but the mission is not done.
        assertFalse(Board.isMissionDone(2, 3, 1));

        Headless.frames(320);
        // The slot's file is rewritten between runs. The replay is expected to read it again, so
        // the second run finds coins at (3,1) and (4,1).
        Gdx.files.local("map2_3.map").writeString(level(new int[] {DOG, COINS, NO, 2}, RESCUE, COIN + "3,1", COIN + "4,1"), false, "ISO-8859-1");
        // On the completed panel, the button right of centre, 0.55 up, replays the level.
        tapButton(0.2f, -0.55f, 0.2f);
        Headless.frames(25);
        begin();
        walk(0.2f, 0.03f, 60);
        assertEquals(2, Board.getMissionDoneCount(2, 3, 1));
        assertTrue(Board.isMissionDone(2, 3, 1));

        // The third run has no coins. The saved count stays at 2 and the mission stays done, so a
        // worse run does not lower them.
        Gdx.files.local("map2_3.map").writeString(level(new int[] {DOG, COINS, NO, 2}, RESCUE), false, "ISO-8859-1");
        Headless.frames(320);
        tapButton(0.2f, -0.55f, 0.2f);
        Headless.frames(25);
        begin();
        walk(0.2f, 0.03f, 60);
        assertEquals(2, Board.getMissionDoneCount(2, 3, 1));
        assertTrue(Board.isMissionDone(2, 3, 1));
    }

    @Test
    public void aMedikitAtFullHealthAndAFullWeaponStayOnTheGround() {
        open(1, level(new int[] {DOG, NO, NO, 0, 0, 70}, AMBUSH, MEDIKIT + "3,1", PISTOL + "5,1"));
        begin();
        // 90 frames of walking right pass over the medikit at (3,1) and the pistol at (5,1), while
        // health is 100 and the pistol still holds its 70 rounds.
        walk(0.2f, 0, 90);
        assertEquals(100, scene.hero.getHealth());
        assertEquals(70, scene.hero.getCurrentAction().getCharge());
        assertEquals("medikit and pistol are left beside the friend", 3, scene.shots.size());
    }
}
