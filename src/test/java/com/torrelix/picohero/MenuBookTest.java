/*
 * Drives the menu book through the headless game. Each test waits on the book's own state (stage,
 * dealing, angle, tweens) one frame at a time, taps or swipes at positions given in screen widths,
 * and asserts on BoardScreen, MenuCard and Board. Helpers open the book, turn pages until the
 * animation settles, and start a new game on the saved preferences and files. Others swap in a
 * recording SpriteBatch, or proxied Audio and Application objects, so that draws, sounds, music
 * state and exit can be observed. Since restart() builds a new menu, it also reassigns book.
 */
package com.torrelix.picohero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The menu book (BoardScreen) as the game runs it: the game's own frames on the headless backend,
 * touches through TouchInput. Positions are in screen widths as the code has them: x from the
 * screen centre, y down from the top.
 */
public class MenuBookTest {
    /** Screen height in screen widths (heightRatio). */
    private static final float H = Headless.HEIGHT / (float) Headless.WIDTH;
    /** The button bar under a shown card, as handleCardBarTaps tests it once cardTween has slid it up. */
    private static final float BAR_Y = H - 0.1f;
    /**
     * Positions across of the five buttons under a shown card, 0.2 widths apart, from close on the
     * left to share on the right.
     */
    private static final float CLOSE = -0.4f, DELETE = -0.2f, PLAY = 0f, RESET = 0.2f, SHARE = 0.4f;
    /** The popup buttons (handlePopupTaps): the row at heightRatio / 2 - 0.5 + 0.8, NO! left, YES! right. */
    private static final float POPUP_Y = H / 2 - 0.5f + 0.87f;

    /**
     * Reassigned in setUp and after every restart(), because a new PicoHeroGame builds a new menu.
     */
    private BoardScreen book;
    /**
     * Names of the sound files played, filled by the proxy from recordAudio. Tests clear it before
     * the tap they check.
     */
    private final List<String> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        Headless.start();
        book = PicoHeroGame.currentScreen.menu;
    }

    // ----- the jobs -----

    @Test
    public void coverZoomsInRequestsTheMenuMusicAndOpensByItself() {
        // Music flags are indexed by the track's ordinal.
        int menu = AudioManager.MusicTrack.MUSIC_MENU.ordinal();
        assertEquals(0, book.stage);
        assertTrue(AudioManager.musicLoaded[menu]);
        // The cover starts at a zoom of 0.6 and grows toward 1. After 120 frames it is only part
        // of the way there.
        assertEquals(0.6f, book.cursorSprite.getValue(), 0.01f);
        Headless.frames(120);
        float halfway = book.cursorSprite.getValue();
        assertTrue(halfway > 0.6f && halfway < 1f);
        // The code turns the cover by itself once the intro is idle; no touch is needed
        openBook();
        assertEquals(1f, book.cursorSprite.getValue(), 0.001f);
        assertEquals(2, book.stage);
    }

    @Test
    public void sidewaysSwipesTurnThePagesAndTheHintsGoAtPageFour() {
        openBook();
        assertFalse(Board.hasFlippedPages());
        // Each turn moves one spread, or two stages: here from 2 to 4.
        turnPage(true);
        assertEquals(4, book.stage);
        assertTrue(Board.hasFlippedPages());
        assertTrue(book.flipHintsHidden);
        turnPage(false);
        assertEquals(2, book.stage);
        // Five forward turns from 2 would reach 12. The fifth goes past the last spread and falls
        // shut, leaving the book at 10.
        for (int i = 0; i < 5; i++) turnPage(true);
        // the back cover falls shut again: the last spread is 10/11
        assertEquals(10, book.stage);
        // turning back from the first spread shuts the cover, which opens itself again
        for (int i = 0; i < 5; i++) turnPage(false);
        // Four backward turns reach 2. The fifth shuts the cover, which then opens itself back to
        // 2.
        assertEquals(2, book.stage);
        // the hints stay away on the next start
        restart();
        assertTrue(book.flipHintsHidden);
    }

    @Test
    public void aVerticalDragScrollsThePageWithinItsBounds() {
        openBook();
        // A drag up from 0.9 to 0.3 of the height. anchors[1] holds the page's scroll offset,
        // which turns negative as the page moves up.
        Headless.swipe(0.5f, 0.9f, 0.5f, 0.3f, 12);
        Headless.frames(30);
        float scrolled = book.anchors[1].getValue();
        assertTrue(scrolled < -0.2f);
        assertEquals(2, book.stage);
        // pulled down past the top, the page springs back
        Headless.swipe(0.5f, 0.2f, 0.5f, 0.95f, 6);
        // Two downward drags push the offset past 0. Forty frames later it is exactly 0 again.
        Headless.swipe(0.5f, 0.2f, 0.5f, 0.95f, 6);
        Headless.frames(40);
        assertEquals(0f, book.anchors[1].getValue(), 0.0001f);
    }

    @Test
    public void cardsShowTheirLevelPreviewNumberAndMissions() {
        openBook();
        // The recorder is put in before the frame whose draws are checked.
        Recorder drawn = record();
        Headless.frames(1);
        // Adventure (world 0) level 1 is the first card of the top pile on page 2.
        checkDrawn(book.ballsTop, 0, 1, drawn);
        turnPage(true);
        // Cleared so that only the next frame's draws on the Training page are checked.
        drawn.regions.clear();
        Headless.frames(1);
        checkDrawn(book.ballsMid, 1, 1, drawn);
        // level 5 of Training is open on its own, level 2 waits for level 1
        assertTrue(book.ballsMid.get(4).isEnabled);
        assertTrue(book.ballsMid.get(1).isFlipped);
        assertTrue(drawn.regions.contains(Assets2.cardRegion));
    }

    @Test
    public void aMyLevelsCardOfTheSeventhColourIsDrawnInItsPocket() {
        // Colour index 6 is the seventh colour.
        customCard(1, 6);
        restart();
        openBook();
        turnPage(true);
        // Two forward turns go from stage 2 to 6, the My levels page.
        turnPage(true);
        assertEquals(6, book.stage);
        MenuCard card = book.ballsBottom.get(0);
        assertEquals(6, card.colorIndex);
        Recorder drawn = record();
        Headless.frames(1);
        // The card is drawn with the region of its picture slot.
        assertTrue(drawn.regions.contains(Assets2.cardRegions[card.slotIndex]));
    }

    @Test
    public void tappingAnUnlockedCardZoomsItOverTheDimmedBook() {
        openBook();
        MenuCard card = book.ballsTop.get(0);
        // The first card on page 2 lies 0.24 left of centre, 0.6 widths down. Seventy frames are
        // enough for the zoom to finish.
        tapAt(-0.24f, 0.6f);
        Headless.frames(70);
        assertTrue(book.canTap);
        assertEquals(0, book.selectedIndex);
        assertEquals(3f, card.scaleTween.getValue(), 0.001f);
        assertEquals(0.7f, book.cameraZoom.getValue(), 0.001f);
        Recorder drawn = record();
        Headless.frames(1);
        // the zoomed card is drawn over the book, three times its size on the page
        int at = drawn.regions.lastIndexOf(Assets2.cardRegions[card.slotIndex]);
        assertTrue(at >= 0);
        // A card is 0.28 widths on the page; scaled 3 times and taken in pixels, that is 0.84 ×
        // WIDTH, within one pixel.
        assertEquals(0.28f * 3 * Headless.WIDTH, drawn.widths.get(at), 1f);
        // and its button bar has slid up
        assertEquals(-0.15f, book.cardTween.getValue(), 0.001f);
    }

    @Test
    public void aLockedCardPlaysTheErrorSoundAndWiggles() {
        recordAudio();
        // The game is restarted so that its sounds and music are loaded through the proxy.
        restart();
        openBook();
        MenuCard card = book.ballsTop.get(1);
        sounds.clear();
        tapAt(0.24f, 0.6f);
        Headless.frames(12);
        assertTrue(sounds.contains("error"));
        assertFalse(book.canTap);
        // Twelve frames in, the card has jumped more than 0.2 above its place. Thirty frames later
        // it has settled back.
        assertTrue(card.moveTween.getValue() < card.originY - 0.2f);
        Headless.frames(30);
        assertEquals(card.originY, card.moveTween.getValue(), 0.001f);
        assertFalse(book.animating);
        assertTrue(card.isFlipped);
    }

    @Test
    public void draggingTheCardBackOrCloseReturnsItToThePage() {
        openBook();
        MenuCard card = book.ballsTop.get(0);
        showFirstCard();
        // A drag down from 0.4 to 0.6 of the height sends the card back to the page.
        Headless.swipe(0.5f, 0.4f, 0.5f, 0.6f, 8);
        Headless.frames(60);
        assertReturned(card);

        showFirstCard();
        Headless.back();
        Headless.frames(60);
        assertReturned(card);

        showFirstCard();
        tapAt(CLOSE, BAR_Y);
        Headless.frames(60);
        assertReturned(card);
    }

    @Test
    public void theShareButtonPreparesThePictureAndSharesIt() {
        openBook();
        showFirstCard();
        tapAt(SHARE, BAR_Y);
        Headless.frames(3);
        assertTrue(Headless.platform.calls.contains("share"));
        // the card stays shown
        assertTrue(book.canTap);
    }

    @Test
    public void playStartsTheLevelAndComingBackCountsTheMissionsUp() {
        openBook();
        turnPage(true);
        MenuCard card = book.ballsMid.get(0);
        MenuCard next = book.ballsMid.get(1);
        assertTrue(next.isFlipped);
        tapAt(-0.24f, 0.6f);
        Headless.frames(70);
        tapAt(PLAY, BAR_Y);
        Headless.frames(60);
        assertEquals(WeaponController.Mode.RELOADER, PicoHeroGame.currentScreen.mode);
        LevelScene level = PicoHeroGame.currentScreen.scene;
        // The scene's stage and levelIndex name world 1, level 1.
        assertEquals(1, level.stage);
        assertEquals(1, level.levelIndex);

        // what the level stores when it is won, then its own way back to the menu
        Board.setLevelDone(1, 1);
        Board.setMissionDone(1, 1, 1);
        Board.setMissionDoneCount(1, 1, 1, 3);
        level.fadeAndRestart();
        Headless.frames(22);
        assertEquals(WeaponController.Mode.SHOOTER, PicoHeroGame.currentScreen.mode);
        assertEquals(0, card.firstMissionProgress);
        List<Integer> counted = new ArrayList<>();
        // Notes each new value of firstMissionProgress as the card counts up, for at most 200
        // frames, so the list shows every step in order.
        for (int i = 0; i < 200 && !card.firstDone; i++) {
            Headless.frames(1);
            if (!counted.contains(card.firstMissionProgress)) counted.add(card.firstMissionProgress);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3), counted);
        assertTrue(card.firstDone);
        // then the card goes back and the newly unlocked level 2 turns face up
        for (int i = 0; i < 400 && book.missionRevealActive; i++) Headless.frames(1);
        Headless.frames(40);
        assertFalse(book.canTap);
        assertTrue(next.isEnabled);
        assertFalse(next.isFlipped);
        // Level 3 stays face down, because only level 2 follows level 1 in the chain.
        assertTrue(book.ballsMid.get(2).isFlipped);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCardAndItsFiles() {
        customCard(1, 0);
        restart();
        openBook();
        turnPage(true);
        turnPage(true);
        tapAt(-0.24f, 0.6f);
        Headless.frames(70);
        tapAt(DELETE, BAR_Y);
        // The popup opens at once on the tap, before any frame.
        assertEquals(BoardScreen.Phase.DELETE_CONFIRM, book.phase);
        Headless.frames(20);
        // NO! sits 0.185 left of centre. The card and its files stay.
        tapAt(-0.185f, POPUP_Y);
        Headless.frames(20);
        assertFalse(book.exiting);
        assertEquals(1, book.ballsBottom.size());
        // The slot is noted so the test can check that it is freed.
        int slot = book.ballsBottom.get(0).slotIndex;

        tapAt(DELETE, BAR_Y);
        Headless.frames(20);
        tapAt(0.185f, POPUP_Y);
        Headless.frames(120);
        assertEquals(0, book.ballsBottom.size());
        // The card's picture slot is free again for the next card shown
        assertFalse(book.checked[slot]);
        // An empty custom list reads back as a single empty string.
        assertArrayEquals(new String[] {""}, Board.getCustomCardList());
        assertFalse(Gdx.files.local("map2_1.map").exists());
        assertFalse(Gdx.files.local("map2_1.bin").exists());
        assertFalse(book.canTap);
    }

    @Test
    public void resetProgressClearsTheCustomLevelsMissions() {
        customCard(1, 0);
        Board.setLevelDone(2, 1);
        Board.setMissionDone(2, 1, 1);
        Board.setMissionDoneCount(2, 1, 1, 2);
        restart();
        openBook();
        turnPage(true);
        turnPage(true);
        MenuCard card = book.ballsBottom.get(0);
        assertTrue(card.firstDone);
        assertEquals(2, card.firstMissionProgress);
        tapAt(-0.24f, 0.6f);
        Headless.frames(70);
        // The reset takes effect on the tap itself, with no frames run.
        tapAt(RESET, BAR_Y);
        assertFalse(Board.isLevelDone(2, 1));
        assertFalse(Board.isMissionDone(2, 1, 1));
        assertEquals(0, Board.getMissionDoneCount(2, 1, 1));
        assertFalse(card.firstDone);
        assertEquals(0, card.firstMissionProgress);
        assertEquals(1, book.ballsBottom.size());
    }

    @Test
    public void theLanguagePopupSwitchesTheTextAndTheChoiceIsKept() throws Exception {
        openSettings();
        // The language row in settings, 0.6 widths down, opens the popup.
        tapAt(0f, 0.6f);
        assertEquals(BoardScreen.Phase.LANGUAGE, book.phase);
        Headless.frames(20);
        // left column: en fr es pl ru ko, right column: de it pt tr ja; rows 0.1 apart
        tapAt(-0.19f, H / 2 - 0.5f + 0.18f + 0.1f + 0.035f);
        assertEquals("fr", FrenchTranslations.translate("languageString"));
        assertEquals("LANGUE", FrenchTranslations.translate("language"));
        assertEquals(FrenchTranslations.parseLanguage("fr"), FrenchTranslations.getLanguage());
        Headless.frames(20);
        assertFalse(book.exiting);

        // The choice is kept in the preferences, so a new start still shows French.
        restart();
        assertEquals("fr", FrenchTranslations.translate("languageString"));

        openSettings();
        tapAt(0f, 0.6f);
        Headless.frames(20);
        // Row 4 of the right column is ja.
        tapAt(0.19f, H / 2 - 0.5f + 0.18f + 0.4f + 0.035f);
        assertEquals("ja", FrenchTranslations.translate("languageString"));

        // Each language's fonts hold every letter of its text and of the popup's language names
        String[][] columns = {{"en", "fr", "es", "pl", "ru", "ko"}, {"de", "it", "pt", "tr", "ja"}};
        for (int column = 0; column < 2; column++) {
            for (int row = 0; row < columns[column].length; row++) {
                Headless.frames(20);
                tapAt(0f, 0.6f);
                Headless.frames(20);
                // Every pass reopens the popup and picks the next row, so every language gets its
                // fonts checked.
                tapAt(column == 0 ? -0.19f : 0.19f, H / 2 - 0.5f + 0.18f + 0.1f * row + 0.035f);
                assertEquals(columns[column][row], FrenchTranslations.translate("languageString"));
                assertFontsHoldTheLetters(columns[column][row]);
            }
        }
    }

    @Test
    public void musicAndSoundSwitchesAreKeptAndTakeEffect() {
        recordAudio();
        restart();
        int menu = AudioManager.MusicTrack.MUSIC_MENU.ordinal();
        // With music on, the menu track plays from the start.
        assertTrue(AudioManager.isMusicPlaying(menu));
        openSettings();
        // The music row sits 0.75 down and the sound row 0.9 down; each tap flips its switch.
        tapAt(0f, 0.75f);
        assertFalse(Board.isMusicOn());
        assertFalse(AudioManager.isMusicPlaying(menu));
        tapAt(0f, 0.75f);
        assertTrue(Board.isMusicOn());
        assertTrue(AudioManager.isMusicPlaying(menu));

        tapAt(0f, 0.9f);
        assertFalse(Board.isSoundOn());
        Headless.frames(2);
        sounds.clear();
        // With sound off, turning the music off again plays no click.
        tapAt(0f, 0.75f);
        Headless.frames(2);
        assertTrue(sounds.isEmpty());

        // both kept for the next start: the music stays off, the sound too
        restart();
        assertFalse(book.soundOn);
        assertFalse(book.musicOn);
        assertFalse(AudioManager.isMusicPlaying(menu));
    }

    @Test
    public void theLinksOpenTheirAddresses() {
        openSettings();
        // The three link rows in settings, 0.15 widths apart.
        tapAt(0f, 1.53f);
        tapAt(0f, 1.68f);
        tapAt(0f, 1.83f);
        assertEquals(Arrays.asList("https://studio.example/privacy-policy", "https://game.example",
                "https://studio.example"), Headless.opened);

        // the link rows under the buttons of My levels (page 7)
        Headless.opened.clear();
        // Two backward turns from the settings at stage 10 reach page 6.
        turnPage(false);
        turnPage(false);
        assertEquals(6, book.stage);
        // The link rows on the right of page 6, 0.11 widths apart.
        tapAt(0.24f, 1.30f);
        tapAt(0.24f, 1.41f);
        tapAt(0.24f, 1.52f);
        tapAt(0.24f, 1.63f);
        assertEquals(Arrays.asList("https://social.example/studio-page", "https://microblog.example/studio",
                "https://forum.example/r/game", "https://game.example"), Headless.opened);
    }

    @Test
    public void backOpensTheQuitPopupNoClosesItYesEndsTheApp() {
        openBook();
        final boolean[] exited = {false};
        final Application app = Gdx.app;
        // Wraps Gdx.app so that exit() only sets a flag, while every other call goes on to the
        // real application. For the void exit the returned value is ignored.
        Gdx.app = proxy(Application.class, (p, m, a) -> {
            if (m.getName().equals("exit")) return exited[0] = true;
            return m.invoke(app, a);
        });
        Headless.back();
        assertEquals(BoardScreen.Phase.EXIT_MENU, book.phase);
        assertTrue(book.exiting);
        Headless.frames(20);
        // NO! closes the quit popup. YES! below ends the app on the tap itself.
        tapAt(-0.185f, POPUP_Y);
        Headless.frames(20);
        assertFalse(book.exiting);
        assertFalse(exited[0]);

        Headless.back();
        Headless.frames(20);
        tapAt(0.185f, POPUP_Y);
        assertTrue(exited[0]);
    }

    // ----- the rules they rest on -----

    @Test
    public void levelsUnlockAsTheCodeCountsThem() {
        // Adventure: level 1 open; each level done opens up to three beyond the count done
        assertTrue(Board.isLevelUnlocked(0, 1));
        assertFalse(Board.isLevelUnlocked(0, 2));
        Board.setLevelDone(0, 1);
        // With level 1 done, levels up to 4 are open: one done plus three.
        assertTrue(Board.isLevelUnlocked(0, 4));
        assertFalse(Board.isLevelUnlocked(0, 5));
        Board.setLevelDone(0, 3);
        // Two levels done open the way up to level 5.
        assertTrue(Board.isLevelUnlocked(0, 5));
        // Training: a chain, with every fourth level open on its own, and none past 62
        assertFalse(Board.isLevelUnlocked(1, 2));
        // Level 5 is one of the levels open on its own, while level 2 still waits for level 1.
        assertTrue(Board.isLevelUnlocked(1, 5));
        Board.setLevelDone(1, 1);
        assertTrue(Board.isLevelUnlocked(1, 2));
        assertFalse(Board.isLevelUnlocked(1, 3));
        Board.setLevelDone(1, 62);
        assertFalse(Board.isLevelUnlocked(1, 63));
        // My levels are always open
        assertTrue(Board.isLevelUnlocked(2, 7));
    }

    @Test
    public void missionProgressIsCountedPerWorldAndClearedOnlyForMyLevels() {
        Board.setMissionDone(0, 3, 1);
        Board.setMissionDone(0, 3, 2);
        Board.setMissionDone(1, 2, 1);
        Board.setMissionDone(2, 4, 1);
        Board.setMissionDoneCount(2, 4, 1, 5);
        Board.setLevelDone(2, 4);
        // World 0 has missions 1 and 2 of level 3 done, which counts as 2.
        assertEquals(2, Board.countMissionsDone(0));
        assertEquals(1, Board.countMissionsDone(1));
        // clearLevelProgress takes only a level number and clears that level in world 2, leaving
        // world 0 as it was.
        Board.clearLevelProgress(4);
        assertEquals(0, Board.countMissionsDone(2));
        assertEquals(0, Board.getMissionDoneCount(2, 4, 1));
        assertFalse(Board.isLevelDone(2, 4));
        assertEquals(2, Board.countMissionsDone(0));

        Board.addCustomCard(1);
        Board.addCustomCard(2);
        Board.addCustomCard(3);
        // Removing an id from the middle keeps the order of the others.
        Board.removeCustomCard(2);
        assertArrayEquals(new String[] {"1", "3"}, Board.getCustomCardList());
        Board.removeCustomCard(1);
        Board.removeCustomCard(3);
        assertArrayEquals(new String[] {""}, Board.getCustomCardList());
    }

    @Test
    public void eachLanguageCodeLoadsItsOwnTextAndFlagAndIsStored() {
        for (String code : new String[] {"en", "fr", "es", "pl", "ru", "ko", "de", "it", "pt", "tr", "ja"}) {
            // Besides loading the text, setLanguage stores the language's index in Board.
            FrenchTranslations.setLanguage(code);
            assertEquals(code, FrenchTranslations.translate("languageString"));
            assertEquals(code, FrenchTranslations.parseLanguage(code), FrenchTranslations.getLanguage());
            assertEquals(FrenchTranslations.indexOfLanguage(code), Board.getLanguageId());
        }
        // init reads back the stored language, which is ja, the last one set in the loop.
        FrenchTranslations.init();
        assertEquals("ja", FrenchTranslations.translate("languageString"));
        // a code the game does not know falls back to English
        FrenchTranslations.setLanguage("xx");
        assertEquals("en", FrenchTranslations.translate("languageString"));

        // With no language stored, the first start takes the phone's
        Locale phone = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("pt", "BR"));
            // Clears the preferences so that no language is stored, and the new start falls back
            // to the default locale.
            Gdx.app.getPreferences("AppPreferences").clear();
            restart();
            assertEquals("pt", FrenchTranslations.translate("languageString"));
        } finally {
            // Restores the JVM's locale even when an assertion fails, so that later tests are not
            // affected.
            Locale.setDefault(phone);
        }
    }

    // ----- helpers -----

    @SuppressWarnings("unchecked")
    private static void assertFontsHoldTheLetters(String code) throws Exception {
        // Reads the private static strings map by reflection: the text of the language set right
        // now.
        Field table = FrenchTranslations.class.getDeclaredField("strings");
        table.setAccessible(true);
        StringBuilder text = new StringBuilder(String.join("", ((Map<String, String>) table.get(null)).values()));
        // The popup shows every language's name from normalizeLanguageCode, so those letters are
        // checked against the current fonts too.
        for (String other : new String[] {"en", "de", "fr", "ru", "es", "it", "pl", "pt", "tr", "ja", "ko"}) {
            text.append(FrenchTranslations.normalizeLanguageCode(other));
        }
        for (BitmapFont font : new BitmapFont[] {Assets2.mainFont, Assets2.outlinedFont, Assets2.largeFont, Assets2.titleFont}) {
            for (char letter : text.toString().toCharArray()) {
                // Whitespace is skipped, so a missing glyph for a space does not fail the check.
                if (!Character.isWhitespace(letter)) {
                    assertNotNull(code + ": " + letter, font.getData().getGlyph(letter));
                }
            }
        }
    }

    /** Taps at x from the screen centre and y from the top, both in screen widths. */
    private static void tapAt(float x, float y) {
        // y in widths divided by H gives the fraction of the height that tap expects.
        Headless.tap(0.5f + x, y / H);
    }

    /** Runs the intro until the cover has turned and the first spread lies still. */
    private void openBook() {
        // Waits up to 600 frames for stage 2, with no dealing and a flat page, then two more
        // frames.
        for (int i = 0; i < 600 && !(book.stage == 2 && !book.dealing && book.angle == 0); i++) Headless.frames(1);
        Headless.frames(2);
        assertEquals(2, book.stage);
    }

    private void turnPage(boolean forward) {
        // A right-to-left drag turns forward.
        if (forward) Headless.swipe(0.8f, 0.5f, 0.2f, 0.5f, 6);
        else Headless.swipe(0.2f, 0.5f, 0.8f, 0.5f, 6);
        Headless.frames(2);
        // Waits up to 400 frames for dealing, the lock and the page angle to settle.
        for (int i = 0; i < 400 && (book.dealing || book.locked || book.angle != 0); i++) Headless.frames(1);
        Headless.frames(2);
    }

    private void openSettings() {
        openBook();
        // Four forward turns from 2 reach the settings spread at 10.
        for (int i = 0; i < 4; i++) turnPage(true);
        assertEquals(10, book.stage);
    }

    private void showFirstCard() {
        tapAt(-0.24f, 0.6f);
        Headless.frames(70);
        assertTrue(book.canTap);
    }

    private static void assertReturned(MenuCard card) {
        BoardScreen book = PicoHeroGame.currentScreen.menu;
        assertFalse(book.canTap);
        // A selectedIndex of -1 means no card is shown.
        assertEquals(-1, book.selectedIndex);
        assertEquals(1f, card.scaleTween.getValue(), 0.001f);
        assertEquals(card.originY, card.moveTween.getValue(), 0.001f);
        assertEquals(0f, card.offsetTween.getValue(), 0.001f);
    }

    private static void checkDrawn(List<MenuCard> pile, int world, int level, Recorder drawn) {
        MenuCard card = pile.get(0);
        assertEquals(level, card.y);
        assertTrue(card.isVisible && card.attached && card.slotIndex >= 0);
        TileMap map = new TileMap();
        // Loads the same level into a TileMap and checks that the card copied its mission count,
        // first button and first goal, and holds one flag per module from getQrModules().
        map.loadLevel(world, level);
        assertEquals(map.getButtonCount(), card.missionCount);
        assertEquals(map.getButtonA(), card.buttonOne);
        assertEquals(map.getParamA(), card.firstGoal);
        assertNotNull(card.flags);
        assertEquals(map.getQrModules().length, card.flags.length);
        assertTrue(drawn.regions.contains(Assets2.cardRegions[card.slotIndex]));
    }

    /** A My levels card as NEW LEVEL leaves it: listed in Board, its files copied, in the given colour. */
    private static void customCard(int id, int colour) {
        Board.addCustomCard(id);
        Board.incrementCustomCardIndex();
        // Splits off the first line of the stock level, its header.
        String[] head = Gdx.files.internal("data/map0_0.map").readString("ISO-8859-1").split("\n", 2);
        // The -1 limit keeps trailing empty fields, so the join puts back the same number of
        // fields.
        String[] fields = head[0].split("\u00ff", -1);
        // Field 3 is the card's colour. level() in LevelPlayTest writes 0 there.
        fields[3] = String.valueOf(colour);
        Gdx.files.local("map2_" + id + ".map").writeString(String.join("\u00ff", fields) + "\n" + head[1], false, "ISO-8859-1");
        Gdx.files.internal("data/map0_0.bin").copyTo(Gdx.files.local("map2_" + id + ".bin"));
    }

    /** A new start of the game on the settings and files left by the last one. */
    private void restart() {
        // A new game on the same platform. The preferences and local files from the last one stay
        // in place.
        Headless.game = new PicoHeroGame(Headless.platform);
        Headless.game.create();
        // One frame, so that currentScreen.menu exists before it is read.
        Headless.frames(1);
        book = PicoHeroGame.currentScreen.menu;
    }

    /** Draws from now on through a batch that notes each region drawn and its width in pixels. */
    private static Recorder record() {
        Recorder recorder = new Recorder();
        // Replaces the game's shared batch, so every draw from now on goes through the recorder.
        PicoHeroGame.batch = recorder;
        return recorder;
    }

    private static class Recorder extends SpriteBatch {
        final List<TextureRegion> regions = new ArrayList<>();
        final List<Float> widths = new ArrayList<>();

        @Override
        public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
                         float height, float scaleX, float scaleY, float rotation) {
            regions.add(region);
            widths.add(width);
            // Still draws for real, so the frame renders as usual.
            super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        }
    }

    /** libGDX's headless audio does nothing; this one notes the sounds played and whether each music plays. */
    private void recordAudio() {
        // Each newSound or newMusic call gets a proxy named after its file, the call's first
        // argument. Every Audio call is expected to carry a FileHandle there.
        Gdx.audio = proxy(Audio.class, (p, m, a) -> {
            String name = ((FileHandle) a[0]).nameWithoutExtension();
            if (m.getName().equals("newSound")) {
                return proxy(Sound.class, (q, n, b) -> {
                    if (n.getName().equals("play")) sounds.add(name);
                    // play returns a long id, so 1 is returned for it and for any other long
                    // method. Everything else gets its zero value.
                    return n.getReturnType() == long.class ? 1L : zero(n.getReturnType());
                });
            }
            // Each music proxy keeps its own playing flag, which play sets and pause or stop
            // clears.
            final boolean[] playing = {false};
            return proxy(Music.class, (q, n, b) -> {
                if (n.getName().equals("play")) playing[0] = true;
                if (n.getName().equals("pause") || n.getName().equals("stop")) playing[0] = false;
                if (n.getName().equals("isPlaying")) return playing[0];
                return zero(n.getReturnType());
            });
        });
    }

    /**
     * A proxy that returns null for a primitive return type throws on unboxing, so primitive types
     * get zero values here. Objects and void get null.
     */
    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The proxy implements just the one interface, using that interface's class loader.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
