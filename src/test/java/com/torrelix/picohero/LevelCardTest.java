/*
 * Plays the level-card flow from start to end on the headless game. Each test starts a fresh game,
 * swipes the menu until its stage is 6, presses on-screen buttons at computed fractions of the
 * screen, and answers the gallery or camera request through the recording platform's bytes
 * callback. Card bytes are made in memory by drawing a level's QR modules into a picture and
 * reading it back with zxing, so they match what a scan of a card would give. The assertions check
 * the menu's cards, the saved map files, the popup phases shown for failures and the calls made to
 * the platform.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Level cards: sharing a level as a QR picture and importing one by the gallery or the camera. */
@RunWith(Enclosed.class)
public class LevelCardTest {

    /** The menu book on libGDX's headless start, with the phone services the test answers. */
    public static class OnTheMenu {
        /** A level with something of every kind a card carries, saved as local "map2_90". */
        private static final int SOURCE = 90;

        /**
         * A fresh game and settings for every test, so no custom level is left over from another
         * test.
         */
        @Before
        public void openMyLevels() {
            Headless.start();
            // Each swipe goes from right to left and is followed by 90 frames for the page to
            // settle. The loop stops at stage 6 or after 10 swipes, and the assert then catches a
            // menu that never got there.
            for (int i = 0; i < 10 && menu().stage < 6; i++) {
                Headless.swipe(0.9f, 0.5f, 0.1f, 0.5f, 6);
                Headless.frames(90);
            }
            assertEquals(6, menu().stage);
        }

        @Test
        public void shareFromTheButtonBarWritesTheCardPictureAndSharesIt() throws Exception {
            importFromGallery(plainCard());
            File picture = new File(Headless.platform.getImagePath());
            // The old picture is deleted so that reading it later proves the share wrote it anew.
            picture.delete();

            // Press and release without a tap's extra frames, so that the frame where loading
            // starts can be seen.
            pressBar(0.4f);
            Headless.release();

            // "PREPARING..." is drawn over the menu for a frame, then the card is made and shared
            assertTrue(menu().loadingFrames > 0);
            assertFalse(Headless.platform.calls.contains("share"));
            // One more frame makes the card picture and calls share.
            Headless.frames(1);
            assertEquals("share", last(Headless.platform.calls));
            BufferedImage png = ImageIO.read(picture);
            // The card picture is 1600 by 2400 pixels.
            assertEquals(1600, png.getWidth());
            assertEquals(2400, png.getHeight());
        }

        @Test
        public void galleryImportAddsACardOnMyLevelsThatPlaysAndOpensInTheEditor() throws Exception {
            importFromGallery(plainCard());

            // The imported card appears on the menu at x 2 and y 1, and it is the only one.
            assertEquals(1, menu().ballsBottom.size());
            MenuCard card = menu().ballsBottom.get(0);
            assertEquals(2, card.x);
            assertEquals(1, card.y);
            // The first import gets index "1" and is stored as local map2_1, in both a .map and a
            // .bin file.
            assertArrayEquals(new String[] {"1"}, Board.getCustomCardList());
            assertTrue(Gdx.files.local("map2_1.map").exists() && Gdx.files.local("map2_1.bin").exists());

            // The bar's middle button plays the shown card; 90 frames let the level scene load.
            tapBar(0f);
            Headless.frames(90);
            assertEquals(WeaponController.Mode.RELOADER, PicoHeroGame.currentScreen.mode);
            LevelScene scene = PicoHeroGame.currentScreen.scene;
            // Custom levels play as stage 2, under the index the import gave them.
            assertEquals(2, scene.stage);
            assertEquals(1, scene.levelIndex);
            // Past the intro and the friend's call for help, then the pause menu's edit button
            Headless.tap(0.5f, 0.5f);
            Headless.frames(120);
            Headless.tap(0.5f, 0.5f);
            Headless.frames(60);
            Headless.tap(0.93f, 0.04f);
            assertTrue(scene.pauseMenuOpen);
            // The edit button sits 0.46 screen widths above the bottom, measured in widths through
            // heightRatio, plus 0.1 to reach its centre.
            tapAt(0.35f, PicoHeroGame.heightRatio - 0.46f + 0.1f);
            assertTrue(scene.editorMode);
            assertEquals(1, scene.levelIndex);
        }

        @Test
        public void levelSharedAsACardAndImportedByCameraIsTheSameLevel() throws Exception {
            TileMap source = richLevel();
            // The rich level is imported first, so it becomes map2_1 and the card shown first.
            importFromGallery(cardBytes(source));
            MenuCard first = menu().ballsBottom.get(0);

            // Sharing draws the card, which leaves its modules in the card's flags.
            tapBar(0.4f);
            Headless.frames(3);
            // What drawCard drew as the card's QR code: the card's 500 x 500 modules
            byte[] shared = decode(first.flags);
            // The shown card is closed, and then the CAMERA button is pressed.
            tapBar(-0.4f);
            Headless.frames(60);
            tapPageButton(0.44f);
            Headless.frames(25);
            assertEquals("camera", last(Headless.platform.calls));
            // The shared bytes come back as a camera scan that was not cancelled, so a second
            // card, map2_2, is made from them.
            Headless.platform.bytesCallback.onResult(shared, false);
            Headless.frames(60);

            assertEquals(2, menu().ballsBottom.size());
            TileMap once = new TileMap();
            once.loadLevel(2, 1);
            TileMap twice = new TileMap();
            twice.loadLevel(2, 2);
            // The source is compared with the first import, and the first import with the second;
            // equal .map text then shows that a second round trip changes nothing in the file.
            assertSameLevel(source, once);
            assertSameLevel(once, twice);
            assertEquals(Gdx.files.local("map2_1.map").readString("ISO-8859-1"), Gdx.files.local("map2_2.map").readString("ISO-8859-1"));
        }

        @Test
        public void pictureWithoutALevelCardShowsNoLevelCardFound() throws Exception {
            tapPageButton(0.22f);
            Headless.frames(25);
            // A cancelled pick (flag true) shows no popup: the menu stops waiting and does not
            // start closing.
            Headless.platform.bytesCallback.onResult(null, true);
            Headless.frames(2);
            assertFalse(menu().awaitingLoad);
            assertFalse(menu().exiting);

            tapPageButton(0.22f);
            Headless.frames(25);
            // A failed gallery read opens the popup in the EMPTY phase, and OK closes it again.
            Headless.platform.bytesCallback.onResult(null, false);
            Headless.frames(20);
            assertEquals(BoardScreen.Phase.EMPTY, menu().phase);
            assertTrue(menu().exiting);
            tapPopupOk();
            Headless.frames(30);
            assertFalse(menu().exiting);

            tapPageButton(0.44f);
            Headless.frames(25);
            // A failed camera read opens the popup in the FIRST phase instead.
            Headless.platform.bytesCallback.onResult(null, false);
            Headless.frames(20);
            assertEquals(BoardScreen.Phase.FIRST, menu().phase);
            tapPopupOk();
            Headless.frames(30);

            // A QR code that holds no level
            tapPageButton(0.22f);
            Headless.frames(25);
            // A code that holds other text gives the same EMPTY popup, and no card or index is
            // added.
            Headless.platform.bytesCallback.onResult("https://game.example/".getBytes(StandardCharsets.ISO_8859_1), false);
            Headless.frames(20);
            assertEquals(BoardScreen.Phase.EMPTY, menu().phase);
            assertTrue(menu().exiting);
            assertEquals(0, menu().ballsBottom.size());
            assertEquals(0, Board.getCustomCardIndex());
        }

        @Test
        public void cardOfANewerVersionAsksForAnUpdateWhoseOkOpensTheStore() throws Exception {
            byte[] data = plainCard();
            // The scan starts at index 24 and stops at the first 0xFF, which is -1 as a signed
            // byte; the byte after it is set to 2. The card must hold a 0xFF there, or the scan
            // runs past the end of the array.
            int end = 24;
            while (data[end] != -1) {
                end++;
            }
            data[end + 1] = 2;

            tapPageButton(0.22f);
            Headless.frames(25);
            Headless.platform.bytesCallback.onResult(data, false);
            Headless.frames(20);

            // Such a card opens the CLOSING popup, adds no card, and its OK asks the platform for
            // the store.
            assertEquals(BoardScreen.Phase.CLOSING, menu().phase);
            assertEquals(0, menu().ballsBottom.size());
            tapPopupOk();
            assertEquals("store", last(Headless.platform.calls));
        }

        private static BoardScreen menu() {
            return PicoHeroGame.currentScreen.menu;
        }

        private static String last(List<String> calls) {
            return calls.get(calls.size() - 1);
        }

        /** Taps at x from the screen's centre and y from its top, both in screen widths. */
        private static void tapAt(float x, float y) {
            // y is converted from widths to a fraction of the height by 450 / 800; tapAt(0.24f,
            // 1f) taps at 0.74 of the width and 0.5625 of the height.
            Headless.tap(0.5f + x, y * Headless.WIDTH / Headless.HEIGHT);
        }

        /** A button of page 7's right column, offsetY below NEW LEVEL (GALLERY 0.22, CAMERA 0.44). */
        private static void tapPageButton(float offsetY) {
            // Cards sit two to a row and each row is 0.3 widths tall, so the integer division
            // counts rows: 0 cards give 0.5, and 1 or 2 cards give 0.8. The first anchor adds the
            // page's current scroll offset, and 0.1 comes on top.
            float base = 0.1f + menu().anchors[3].getValue() + ((menu().ballsBottom.size() + 1) / 2 * 0.3f + 0.5f);
            tapAt(0.24f, base + offsetY + 0.05f);
        }

        /** A button of the bar under the shown card: close -0.4, play 0, share 0.4. */
        private static void tapBar(float x) {
            pressBar(x);
            Headless.frames(1);
            Headless.release();
            Headless.frames(2);
        }

        private static void pressBar(float x) {
            // The bar lies 0.1 widths below the card's current tween position past heightRatio, so
            // this follows the card while it is still moving.
            Headless.press(0.5f + x, (PicoHeroGame.heightRatio + menu().cardTween.getValue() + 0.1f) * Headless.WIDTH / Headless.HEIGHT);
        }

        private static void tapPopupOk() {
            // The popup's OK centre lies 0.85 widths below a point half a width above the screen's
            // middle.
            tapAt(0f, PicoHeroGame.heightRatio / 2 - 0.5f + 0.8f + 0.05f);
        }

        private static void importFromGallery(byte[] data) {
            tapPageButton(0.22f);
            Headless.frames(25);
            assertEquals("gallery", last(Headless.platform.calls));
            Headless.platform.bytesCallback.onResult(data, false);
            // 60 frames give the import time to save the level and place its card.
            Headless.frames(60);
        }

        /** The plainest level with a name, goal, missions, ammo, every tile kind, actor and object. */
        private static TileMap richLevel() {
            TileMap level = new TileMap();
            level.loadLevel(0, 0);
            level.setName("ROUND TRIP");
            level.setGoalType(TileMap.GoalType.GOAL_2);
            level.setTheme(3);
            level.setMusicIndex(2);
            level.setButtonA(TileMap.Button.BUTTON_2);
            level.setParamA(10);
            level.setButtonB(TileMap.Button.BUTTON_3);
            level.setParamB(4);
            level.getEntrance().first = 3;
            level.getEntrance().second = 4;
            level.getExit().first = 25;
            level.getExit().second = 26;
            level.setPistolAmmo(21);
            level.setShotgunAmmo(80);
            level.setMachineGunAmmo(15);
            level.setMinigunAmmo(140);
            level.setPlasmaGunAmmo(120);
            level.setLaserGunAmmo(15);
            level.setFlamethrowerAmmo(200);
            level.setGrenadeLauncherAmmo(30);
            level.setRocketLauncherAmmo(1);
            level.setDynamiteAmmo(2);
            level.setGrenadeAmmo(8);
            // One cell of each tile kind, in rows 2 and 3
            List<Actor3.Motion> painted = new ArrayList<>();
            // Tile ids are walked in order and only the first id of each new motion is painted, 28
            // to a row from (1, 2); the 30th new motion goes to (2, 3).
            for (int id = 0; id < Assets2.SpriteRegion.values().length; id++) {
                Actor3.Motion motion = new Actor3(id).getMotion();
                if (!painted.contains(motion)) {
                    level.setCellType(1 + painted.size() % 28, 2 + painted.size() / 28, id);
                    painted.add(motion);
                }
            }
            // Every motion the tiles can have is present in the level.
            assertEquals(Actor3.Motion.values().length, painted.size());
            List<Actor> actors = new ArrayList<>();
            // One actor of each fixed kind, then a sentry for every weapon, two barrels for every
            // mode, and three carriers for every item.
            for (Actor.ActorState state : new Actor.ActorState[] {Actor.ActorState.TURRET, Actor.ActorState.CRATE_B,
                    Actor.ActorState.CRATE_C, Actor.ActorState.CRATE_D, Actor.ActorState.WALL, Actor.ActorState.TRAP,
                    Actor.ActorState.DOUBLE_TRAP, Actor.ActorState.CHASER, Actor.ActorState.GATE}) {
                actors.add(new Actor(state));
            }
            for (Weapon.WeaponType weapon : Weapon.WeaponType.values()) {
                Actor sentry = new Actor(Actor.ActorState.SENTRY);
                sentry.addAction(weapon, 0);
                sentry.setCurrentAction(weapon, true);
                actors.add(sentry);
            }
            for (LevelScene.Mode mode : LevelScene.Mode.values()) {
                for (Actor.ActorState state : new Actor.ActorState[] {Actor.ActorState.BARREL, Actor.ActorState.BARREL_LARGE}) {
                    Actor barrel = new Actor(state);
                    barrel.setAiMode(mode);
                    actors.add(barrel);
                }
            }
            for (LevelScene.ItemKind item : LevelScene.ItemKind.values()) {
                for (Actor.ActorState state : new Actor.ActorState[] {Actor.ActorState.CRATE_A, Actor.ActorState.BRUTE, Actor.ActorState.FORTRESS}) {
                    Actor carrier = new Actor(state);
                    carrier.setDroppedItem(item);
                    actors.add(carrier);
                }
            }
            // Actors are laid 28 to a row from row 6, so the 29th is at (1, 7).
            for (int i = 0; i < actors.size(); i++) {
                actors.get(i).setTilePos(1 + i % 28, 6 + i / 28);
            }
            List<Actor2> objects = new ArrayList<>();
            // Object states are taken from index 4 on, each at x 1 + i in row 20, so the first is
            // at (5, 20).
            for (int i = 4; i < Actor2.State.values().length; i++) {
                Actor2 object = new Actor2(Actor2.State.values()[i]);
                object.setTilePos(1 + i, 20);
                objects.add(object);
            }
            // The level is saved as local level 90 of stage 2 and loaded back, so the source is
            // compared in its stored form; the count check shows no actor was lost on the way.
            level.save(SOURCE, actors, objects, null);
            TileMap saved = new TileMap();
            saved.loadLevel(2, SOURCE);
            assertEquals(actors.size(), saved.getActors().size());
            return saved;
        }

        /** The bytes of a card of the plainest level (the packaged map0_0 that NEW LEVEL copies). */
        private static byte[] plainCard() throws Exception {
            // Stage 0, level 0 is read with the flag set to true, unlike the local level below.
            return decode(new TileMap().readMapBits(0, 0, true));
        }

        /** The bytes a card of the saved level holds: its QR modules drawn and read back. */
        private static byte[] cardBytes(TileMap level) throws Exception {
            return decode(level.readMapBits(2, SOURCE, false));
        }

        private static void assertSameLevel(TileMap expected, TileMap actual) {
            assertEquals(expected.getName(), actual.getName());
            assertEquals(expected.getGoalType(), actual.getGoalType());
            assertEquals(expected.getTheme(), actual.getTheme());
            assertEquals(expected.getMusicIndex(), actual.getMusicIndex());
            assertEquals(expected.getEntrance().first, actual.getEntrance().first);
            assertEquals(expected.getEntrance().second, actual.getEntrance().second);
            assertEquals(expected.getExit().first, actual.getExit().first);
            assertEquals(expected.getExit().second, actual.getExit().second);
            assertEquals(expected.getButtonCount(), actual.getButtonCount());
            assertEquals(Arrays.asList(expected.getButtonA(), expected.getButtonB(), expected.getButtonC()),
                    Arrays.asList(actual.getButtonA(), actual.getButtonB(), actual.getButtonC()));
            assertEquals(Arrays.asList(expected.getParamA(), expected.getParamB(), expected.getParamC()),
                    Arrays.asList(actual.getParamA(), actual.getParamB(), actual.getParamC()));
            assertArrayEquals(ammo(expected), ammo(actual));
            // The whole 30 by 30 grid is compared by motion, and a failure names the cell.
            for (int y = 0; y < 30; y++) {
                for (int x = 0; x < 30; x++) {
                    assertEquals("cell " + x + "," + y, expected.getCell(x, y).getMotion(), actual.getCell(x, y).getMotion());
                }
            }
            // Actors and objects are compared as ordered lists of descriptions, so their order
            // counts as well.
            assertEquals(describeActors(expected), describeActors(actual));
            assertEquals(describeObjects(expected), describeObjects(actual));
        }

        private static int[] ammo(TileMap level) {
            return new int[] {level.getPistolAmmo(), level.getShotgunAmmo(), level.getMachineGunAmmo(), level.getMinigunAmmo(),
                    level.getPlasmaGunAmmo(), level.getLaserGunAmmo(), level.getFlamethrowerAmmo(), level.getGrenadeLauncherAmmo(),
                    level.getRocketLauncherAmmo(), level.getDynamiteAmmo(), level.getGrenadeAmmo()};
        }

        private static List<String> describeActors(TileMap level) {
            List<String> out = new ArrayList<>();
            // Each actor becomes one line of state, tile position, current action type, AI mode
            // and dropped item.
            for (Actor actor : level.getActors()) {
                out.add(actor.getState() + " " + actor.getTileX() + "," + actor.getTileY() + " " + actor.getCurrentAction().getType()
                        + " " + actor.getAiMode() + " " + actor.getDroppedItem());
            }
            return out;
        }

        private static List<String> describeObjects(TileMap level) {
            List<String> out = new ArrayList<>();
            for (Actor2 object : level.getObjects()) {
                out.add(object.getState() + " " + object.getTileX() + "," + object.getTileY());
            }
            return out;
        }

        /**
         * Reads a square grid of QR modules as a picture, the way ImagePicker reads one: a white
         * border, zxing's QR reader, the text taken back as ISO-8859-1 bytes.
         */
        private static byte[] decode(boolean[] modules) throws Exception {
            int size = (int) Math.sqrt(modules.length);
            // A white border of 50 pixels gives the reader the quiet zone it needs around the
            // code. Each module is one pixel, so 500 modules make a picture 600 pixels wide.
            int border = 50;
            int side = size + 2 * border;
            int[] pixels = new int[side * side];
            // The pixels are opaque ARGB values: white to start with, and black for each set
            // module.
            Arrays.fill(pixels, 0xFFFFFFFF);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (modules[y * size + x]) {
                        pixels[(y + border) * side + x + border] = 0xFF000000;
                    }
                }
            }
            RGBLuminanceSource source = new RGBLuminanceSource(side, side, pixels);
            // The text is turned back into bytes one character per byte through ISO-8859-1,
            // matching the way the cards' bytes were encoded.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
