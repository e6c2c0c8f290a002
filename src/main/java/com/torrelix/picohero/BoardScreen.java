/*
 * Runs the main menu, drawn as a book whose leaves turn in 3D. Pages come in pairs indexed by
 * stage (0, 2, … 12): three spreads hold scrollable piles of level cards, and others show
 * achievements, settings and credits. update() runs a fixed chain of per-frame steps: intro
 * countdown, page turn, scrolling, card animation, tap handlers, timers and popups. It then
 * renders the flat pages into Assets2.mainFrame and the turning leaf into Assets2.secondFrame, and
 * draw() layers these under the overlays. Each card owns tweens for position, tilt, scale and
 * width, and borrows one of Assets2.cardCount framebuffer slots, tracked in checked, while it is
 * visible. Input is gated by shared flags such as busy, blocked, locked, animating, exiting and
 * awaitingLoad, which the tween callbacks set and clear; initialize() must run before update() or
 * draw().
 */
package com.torrelix.picohero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import java.util.List;
import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.torrelix.picohero.AudioManager.MusicTrack;
import com.torrelix.picohero.AudioManager.SoundEffect;
import com.torrelix.picohero.WeaponController.Mode;
import com.torrelix.picohero.Tween.Callback;
import com.torrelix.picohero.Tween.Easing;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;

/**
 * Keeps all menu state in plain fields. initialize() allocates the tweens, arrays and card lists
 * that the other methods index without null checks.
 */
public class BoardScreen {

    /**
     * Selects which popup drawPopup renders and which buttons handlePopupTaps checks. EMPTY and
     * FIRST are the no-level-card notices, and FIRST adds a retry line. EXIT_MENU asks to quit,
     * DELETE_CONFIRM asks before deleting a custom card, CLOSING asks for an update, and LANGUAGE
     * lists the languages.
     */
    enum Phase { EMPTY, FIRST, EXIT_MENU, DELETE_CONFIRM, CLOSING, LANGUAGE }

    /**
     * Page colours indexed by stage / 2 or page / 2, so both facing pages of a spread share one
     * entry. drawBar reads it at card.x + 1, renderButtons at stage / 2, and the language popup
     * uses entry 5, the settings spread's colour.
     */
    Color[] colors;
    Color[] highlightColors;
    /**
     * The popup currently shown. It changes only through setState, which ignores requests while a
     * popup is open or closing.
     */
    Phase phase;
    /**
     * Swings from 0.25 to -0.25 over 120 ticks and restarts. It moves the swipe-hint arrows and
     * feeds pulseAlpha through updatePulse.
     */
    Tween pulseTween;
    /**
     * Alpha of the popup image in drawWipe: 0 to 1 when it opens and back when it closes. Its end
     * runs the callback passed to dismissPopupWithCallback.
     */
    Tween fadeTweenC;
    /**
     * Scale of the third mission icon and counter on a card face. Each count step sets it to 2.5
     * and eases it back to 1.
     */
    Tween closeButton;
    /**
     * Flash alpha behind the sound toggle on page 11, started at 0.5 and eased back to its resting
     * 0.15.
     */
    Tween playButton;
    /**
     * Flash alpha behind the music toggle on page 11, like playButton.
     */
    Tween logoSprite;
    Tween arrowSprite;
    /**
     * Rotation in degrees of the current language icon on page 11. It rests at -18, and reset()
     * turns it to -378, exactly one full turn.
     */
    Tween languageFlagAnim;
    /**
     * Alpha of the black dim behind a popup, 0 to 0.7.
     */
    Tween fadeTweenB;
    /**
     * Flash alpha behind the new-level button on page 7. It rests at 0.15 and jumps to 0.5 on a
     * tap; galleryFade and cameraFade do the same for the next two buttons.
     */
    Tween newLevelFade;
    Tween galleryFade;
    /**
     * Flash alpha behind the language row on page 11; reset() starts it after a language change.
     */
    Tween row1Fade;
    /**
     * Alpha of the black layer drawSelector lays over the book while a card is raised, 0 to 0.7.
     */
    Tween cameraZoom;
    /**
     * Scale of the whole book image in drawLevelBadge and drawArrows. It is 0.6 during the intro
     * and rises to 1; updateFlip can lower it to 0.6 again.
     */
    Tween cursorSprite;
    /**
     * Scales of the first and second mission icons and counters, pulsed to 2.5 on each count step
     * like closeButton.
     */
    Tween emitterOne, emitterTwo;
    Tween cameraFade;
    /**
     * Vertical offset of the button bar under a raised card. At 0 the bar is away; at -0.15 -
     * viewport.extentY it shows. The bar's hit boxes add the same value, so drawing and input stay
     * aligned.
     */
    Tween cardTween;
    Tween settingsButton;
    /**
     * Vertical scroll offset of each spread, indexed by stage / 2. Entries 1, 2 and 3 scroll the
     * three card piles and equal card.x + 1 for their cards.
     */
    Tween[] anchors;
    /**
     * Slot pool over Assets2.cardFrames. An entry is true while a visible card renders into that
     * framebuffer.
     */
    boolean[] checked;
    /**
     * Cards of world 0, world 1 and the custom levels (card.x 0, 1 and 2), shown on pages 2–3, 4–5
     * and 6–7.
     */
    List<MenuCard> ballsTop, ballsMid, ballsBottom;
    /**
     * Lowest scroll offset allowed per spread. updateCards rebuilds it each idle frame and clamps
     * each entry to at most 0.
     */
    float[] lightLevels;
    /**
     * Perspective camera that turns a leaf by rotating about the vertical axis through the screen
     * centre. setupCamera rebuilds it, keeping the current angle.
     */
    PerspectiveCamera camera;

    /**
     * Live Burst effects. New ones go to the front and updateEffects drops finished ones.
     */
    List<Burst> particles;

    /**
     * Index in the active pile of the raised card, -1 when none. It equals that card's cardIndex.
     */
    int selectedIndex;
    /**
     * Ticks left before updateMissionReveal takes its next step.
     */
    int animFrame;
    /**
     * Intro countdown in ticks. The menu counts as idle only once it reaches 0.
     */
    int hitCount;
    /**
     * Ticks until tickTimers requests the camera; scheduleSave sets it to 20.
     */
    int maxCombo;
    /**
     * Level number (card.y) of the last level opened; bestChain holds its world (card.x).
     */
    int chainLength;
    int bestChain;
    int bestScore;
    /**
     * Ticks until tickTimers requests the image picker; scheduleLoad sets it to 20.
     */
    int comboCount;
    /**
     * Redraw step taken after a resize during the mission reveal: setResized sets 2, and
     * updateMissionReveal steps it to 1 and then 0.
     */
    int cardPhase;
    /**
     * Highest custom level number handed out so far. New custom cards take levelIndex + 1.
     */
    int levelIndex;
    /**
     * Missions done in world 0, shown on page 9 against adventureAchievementTotal; keyCount holds
     * world 1.
     */
    int gemCount;
    int coinCount;
    int keyCount;
    /**
     * Frames left before drawCard runs. While it is above 0 the loading overlay shows.
     */
    int loadingFrames;
    /**
     * Even index of the left page of the open spread, 0 to 12. The right page is stage + 1.
     */
    int stage;

    boolean hasChanged;
    /**
     * Whether the popup's left or only button is held. isInvincible plays the same role for the
     * right button, and drawPopup darkens whichever is held.
     */
    boolean dialogOpen;
    /**
     * Set while a popup is closing. It blocks popup taps and new setState calls until
     * arrowSprite's close tween ends.
     */
    boolean introDone;
    boolean musicOn;
    boolean hardMode;
    boolean flipHintsHidden;
    /**
     * True while the camera turns on its own toward cameraFar after a swipe, a release or a forced
     * turn.
     */
    boolean dealing;
    /**
     * True while a horizontal page drag or an automatic turn owns the touch. It stops vertical
     * scrolling from moving the spread.
     */
    boolean locked;
    /**
     * Set once the current touch has moved vertically by more than 2% of the screen width, which
     * keeps the page from turning and the bar from taking taps. Release clears it.
     */
    boolean finished;
    boolean cuePending;
    /**
     * True while a card is raised and its button bar active. Taps on the piles stop meanwhile.
     */
    boolean canTap;
    /**
     * True while a show, hide, wobble or delete tween chain on a card runs.
     */
    boolean animating;
    /**
     * True while the finger holds and drags the raised card.
     */
    boolean cursorHidden;
    /**
     * Hover flags for the five bar buttons, left to right: farLeftHit at -0.4, bonusActive at
     * -0.2, centerHit at 0, exitRequested at 0.2, farRightHit at 0.4. renderButtons reads them.
     */
    boolean centerHit;
    boolean bonusActive;
    boolean exitRequested;
    boolean farLeftHit;
    boolean farRightHit;
    boolean isInvincible;
    boolean soundOn;
    boolean paused;
    boolean menuVisible;
    boolean loaded;
    /**
     * Set once the first touch has moved more than 2% of the screen width from its start; cleared
     * on release.
     */
    boolean dragging;
    boolean touchDown;
    boolean swiping;
    boolean fadingIn;
    boolean fadingOut;
    boolean showingDialog;
    boolean ready;
    boolean scrolling;

    /**
     * Current leaf rotation in degrees: 0 lies flat on the right, 180 is fully turned.
     */
    float fadeAlpha2;
    float angle;
    /**
     * Target angle that a drag or an automatic turn rotates the camera toward.
     */
    float cameraFar;

    private final int tileWidth = 44;
    private final int tileHeight = 62;
    public final String privacyPolicyUrl = "https://studio.example/privacy-policy";
    public final String gameSiteUrl = "https://game.example";
    public final String studioUrl = "https://studio.example";
    public final String facebookUrl = "https://www.facebook.com/examplestudio";
    public final String twitterUrl = "https://twitter.com/ExampleStudio";
    public final String redditUrl = "https://www.reddit.com/r/ExampleGame";

    final int innerPadding = 14;
    final int outerMargin = 7;

    /**
     * Alpha of the full-screen black fade used when entering a level and returning from one.
     */
    Tween fadeAlpha;
    boolean moonActive;
    boolean stateFlag;
    boolean awaitExit;
    boolean revealing;
    boolean pendingDelete;
    float scrollOffset;
    boolean menuTinted;
    boolean touchMoved;
    boolean isMenu;
    boolean confirming;
    int typingProgress;
    boolean canPlay;
    /**
     * Set on platforms other than iOS while a picker or camera request is pending. It blocks
     * input, and the result callbacks drop results that arrive once it is cleared.
     */
    boolean awaitingLoad;
    int soundStep;
    boolean soundPending;
    int stepsNeeded;
    int hoverIndex;
    boolean hasCombined;
    boolean blockInput;
    boolean levelEntry;
    boolean playTriggered;
    boolean cardTriggered;
    int actionCooldown;
    int totalMoves;
    int movesMade;
    boolean motorOn;
    boolean emittersActive;
    /**
     * Mission totals of worlds 0 and 1 from TileMap.countButtons, shown on page 9.
     */
    int adventureAchievementTotal;
    int trainingAchievementTotal;

    /**
     * Builds the whole menu state. Order matters: checked must exist before resetState, which
     * clears it and builds the camera. The card lists must exist before the spreads are scrolled
     * to the first unfinished level.
     */
    public final void initialize() {

        // Both palettes have 7 entries, the same count as anchors and lightLevels. Entries 0 and
        // 6 of colors are the same grey.
        colors = new Color[7];
        colors[0] = new Color(0.20f, 0.20f, 0.20f, 1f);
        colors[1] = new Color(0.42745098f, 0.6666667f, 0.17254902f, 1f);
        colors[2] = new Color(0.17254902f, 0.52156866f, 0.6666667f, 1f);
        colors[3] = new Color(0.8509804f, 0.53333336f, 0.16862746f, 1f);
        colors[4] = new Color(0.68235296f, 0.27058825f, 0.22352941f, 1f);
        colors[5] = new Color(0.5686275f, 0.32941177f, 0.20784314f, 1f);
        colors[6] = new Color(0.20f, 0.20f, 0.20f, 1f);
        // Theme colours indexed by card.colorIndex, the theme read from the level map in render.
        // Done missions, theme text and bursts take this colour.
        palette = new Color[7];
        palette[0] = new Color(0.42745098f, 0.6666667f, 0.17254902f, 1f);
        palette[1] = new Color(0.17254902f, 0.52156866f, 0.6666667f, 1f);
        palette[2] = new Color(0.68235296f, 0.27058825f, 0.22352941f, 1f);
        palette[3] = new Color(0.8509804f, 0.53333336f, 0.16862746f, 1f);
        palette[4] = new Color(0.85882354f, 0.34901962f, 0.7176471f, 1f);
        palette[5] = new Color(0.5686275f, 0.32941177f, 0.20784314f, 1f);
        palette[6] = new Color(0.20f, 0.20f, 0.20f, 1f);
        int i;

        stage = 0;
        angle = 0f;
        stateFlag = false;

        // Every spread starts at the top (0). The loops near the end move the card spreads down to
        // the first unfinished level.
        anchors = new Tween[7];
        for (i = 0; i < 7; i++) {
            anchors[i] = new Tween(0f);
        }

        dragging = false;

        awaitExit = false;
        revealing = false;
        pendingDelete = false;

        pulseTween = new Tween(-0.25f);
        // restarts itself so the pulse loops forever
        Tween.Callback pulseAnimDone = new Tween.Callback() {
            @Override
            public void onComplete() {

                // Restarting from 0.25 after the tween ends at -0.25 makes the value jump.
                // updatePulse maps both ends to alpha 0, so the jump is not seen.
                pulseTween.start(
                    0.25f, -0.25f, 120,
                    Tween.Easing.SMOOTHERSTEP, this
                );

            }
        };
        pulseTween.start(
            0.25f, -0.25f, 120,
            Tween.Easing.SMOOTHERSTEP, pulseAnimDone
        );

        scrollOffset = 0f;
        menuTinted = false;

        selectedIndex = -1;

        // Continues from the stored custom-level counter, so the next addCard numbers its level
        // from there.
        levelIndex = Board.getCustomCardIndex();


        ballsTop = new ArrayList<>();

        MenuCard mv;
        float menuDrag;


        // There are 44 top levels. The value runs from 1 to 44, matching the 1-based loop below
        // and TileMap.countButtons(0, 44).
        for (int mn = 0; mn < 44; mn++) {
            mv = new MenuCard();
            menuDrag = 0f;
            mv.originX = menuDrag;
            // Two cards share a row because integer division pairs the indices. Indices 4 and 5
            // both sit at 4 / 2 * 0.3 + 0.5 = 1.1; even indices take the left column, odd the
            // right.
            mv.originY = mn / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.originX);
            mv.moveTween = new Tween(mv.originY);
            // Resting tilt in degrees, a random value from randomInt(0, 14) shifted down by 7.
            // drawShadow passes it as the rotation.
            mv.tween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.cardIndex = mn;
            mv.x = 0;
            // Level numbers are 1-based, so index 0 is level 1.
            mv.y = mn + 1;
            mv.scaleTween = new Tween(1f);
            mv.fadeTween = new Tween(1f);
            // Not yet visible and holding no slot. The first updateCard decides visibility and
            // claims a slot for an enabled card.
            mv.isVisible = false;
            mv.attached = false;
            mv.slotIndex = -1;
            mv.built = false;
            mv.exporting = false;
            // Locked levels show their back (isFlipped) and cannot be raised. handleCardHit plays
            // the error sound for them instead.
            mv.isEnabled = Board.isLevelUnlocked(mv.x, mv.y);
            mv.isFlipped = !mv.isEnabled;
            mv.firstDone = Board.isMissionDone(mv.x, mv.y, 1);
            mv.secondDone = Board.isMissionDone(mv.x, mv.y, 2);
            mv.thirdDone = Board.isMissionDone(mv.x, mv.y, 3);
            mv.firstMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 1);
            mv.secondMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 2);
            mv.thirdMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 3);
            // The hit and target copies start equal to the stored flags and counts, so
            // updateMissionReveal has nothing to count until hideMenu loads newer results into
            // them.
            mv.hitA = mv.firstDone;
            mv.hitB = mv.secondDone;
            mv.hitC = mv.thirdDone;
            mv.targetA = mv.firstMissionProgress;
            mv.targetB = mv.secondMissionProgress;
            mv.targetC = mv.thirdMissionProgress;
            ballsTop.add(mv);
        }

        ballsMid = new ArrayList<>();

        // There are 62 middle levels with kind 1. The value runs from 1 to 62, matching the mid
        // loop and TileMap.countButtons(1, 62).
        for (int m = 0; m < 62; m++) {
            mv = new MenuCard();
            menuDrag = 0f;
            mv.originX = menuDrag;
            mv.originY = m / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.originX);
            mv.moveTween = new Tween(mv.originY);
            mv.tween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.cardIndex = m;
            mv.x = 1;
            mv.y = m + 1;
            mv.scaleTween = new Tween(1f);
            mv.fadeTween = new Tween(1f);
            mv.isVisible = false;
            mv.attached = false;
            mv.slotIndex = -1;
            mv.built = false;
            mv.exporting = false;
            mv.isEnabled = Board.isLevelUnlocked(mv.x, mv.y);
            mv.isFlipped = !mv.isEnabled;
            mv.firstDone = Board.isMissionDone(mv.x, mv.y, 1);
            mv.secondDone = Board.isMissionDone(mv.x, mv.y, 2);
            mv.thirdDone = Board.isMissionDone(mv.x, mv.y, 3);
            mv.firstMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 1);
            mv.secondMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 2);
            mv.thirdMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 3);
            mv.hitA = mv.firstDone;
            mv.hitB = mv.secondDone;
            mv.hitC = mv.thirdDone;
            mv.targetA = mv.firstMissionProgress;
            mv.targetB = mv.secondMissionProgress;
            mv.targetC = mv.thirdMissionProgress;
            ballsMid.add(mv);
        }

        ballsBottom = new ArrayList<>();

        int iv = 0;
        // Stored entries are level numbers as strings. Empty entries are skipped without using an
        // index, so cardIndex stays dense.
        for (String encodedLevel : Board.getCustomCardList()) {
            if (encodedLevel.equals("")) continue;

            mv = new MenuCard();
            menuDrag = 0f;
            mv.originX = menuDrag;
            mv.originY = iv / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.originX);
            mv.moveTween = new Tween(mv.originY);
            mv.tween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.cardIndex = iv;
            mv.x = 2;
            mv.y = Integer.valueOf(encodedLevel);
            mv.scaleTween = new Tween(1f);
            mv.fadeTween = new Tween(1f);
            mv.isVisible = false;
            mv.attached = false;
            mv.slotIndex = -1;
            mv.built = false;
            mv.exporting = false;
            // Custom levels are enabled without an unlock check.
            mv.isEnabled = true;
            mv.isFlipped = !mv.isEnabled;
            mv.firstDone = Board.isMissionDone(mv.x, mv.y, 1);
            mv.secondDone = Board.isMissionDone(mv.x, mv.y, 2);
            mv.thirdDone = Board.isMissionDone(mv.x, mv.y, 3);
            mv.firstMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 1);
            mv.secondMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 2);
            mv.thirdMissionProgress = Board.getMissionDoneCount(mv.x, mv.y, 3);
            mv.hitA = mv.firstDone;
            mv.hitB = mv.secondDone;
            mv.hitC = mv.thirdDone;
            mv.targetA = mv.firstMissionProgress;
            mv.targetB = mv.secondMissionProgress;
            mv.targetC = mv.thirdMissionProgress;
            ballsBottom.add(mv);

            iv++;
        }

        touchMoved = false;
        cardTween = new Tween(0f);
        bonusActive = false;
        animating = false;
        isMenu = false;
        paused = false;
        confirming = false;
        locked = false;

        // The array is filled with false before resetState() runs, so that call sees a fully
        // allocated array.
        checked = new boolean[Assets2.cardCount];
        for (i = 0; i < Assets2.cardCount; i++) {
            checked[i] = false;
        }
        // resetState() runs only after checked exists; calling it earlier would hit a null array.
        resetState();

        fadeAlpha = new Tween(0f);
        moonActive = false;
        // Stays true once the player has reached stage 4, which updatePageTurn stores, so the
        // extra swipe hints on pages 2 and 3 stop showing.
        flipHintsHidden = Board.hasFlippedPages();
        musicOn = Board.isMusicOn();

        // Button flash tweens start at their resting alpha of 0.15.
        newLevelFade = new Tween(0.15f);
        galleryFade = new Tween(0.15f);
        cameraFade = new Tween(0.15f);
        row1Fade = new Tween(0.15f);
        logoSprite = new Tween(0.15f);
        playButton = new Tween(0.15f);
        lightLevels = new float[7];

        // Rests at -18 degrees, the angle reset() animates from.
        languageFlagAnim = new Tween(-18f);
        cameraZoom = new Tween(0f);
        fadingOut = false;
        typingProgress = 0;
        canPlay = false;
        emitterOne = new Tween(1f);
        emitterTwo = new Tween(1f);
        closeButton = new Tween(1f);

        particles = new ArrayList<>();
        dialogOpen = false;
        awaitingLoad = false;
        soundStep = 0;
        soundPending = false;
        stepsNeeded = 0;
        hoverIndex = 0;
        cursorHidden = false;

        arrowSprite = new Tween(0f);
        fadeTweenB = new Tween(0f);
        fadeTweenC = new Tween(0f);
        hasCombined = false;

        // Only a default: no popup shows until setState also sets exiting.
        phase = Phase.EMPTY;

        blockInput = false;
        introDone = false;
        // The intro lasts 240 ticks. The first decrement in updateTransition gives 239, which is
        // 255 - 16, so the music and the book's growth start on the very first tick.
        hitCount = 240;
        cursorSprite = new Tween(0.6f);
        levelEntry = false;
        playTriggered = false;
        cardTriggered = false;

        actionCooldown = 0;

        soundOn = Board.isSoundOn();

        totalMoves = 0;
        movesMade = 0;
        motorOn = false;
        emittersActive = false;

        // scroll each wheel so that its first level not yet completed comes into view
        int top = 1;
        // Finds the first unfinished world-0 level. Example: with levels 1 to 6 done, top is 7 and
        // odd, so even is 6 and the offset is -(6 / 2) * 0.3 + 0.3 = -0.6. That lifts the row
        // holding levels 7 and 8 from y 1.4 to 0.8, the second row's place. Levels 1 to 4 fit on
        // screen without scrolling, and when every level is done the loop ends without scrolling.
        while (top <= 44) {
            if (Board.isLevelDone(0, top)) {
                top++;
                continue;
            }
            if (top > 4) {
                int even = !Utils.isEven(top) ? top - 1 : top;
                anchors[1].setValue(-(even / 2.0f) * 0.3f + 0.3f);
            }
            break;
        }
        int mid = 1;
        while (mid <= 62) {
            if (Board.isLevelDone(1, mid)) {
                mid++;
                continue;
            }
            if (mid > 4) {
                int even = !Utils.isEven(mid) ? mid - 1 : mid;
                anchors[2].setValue(-(even / 2.0f) * 0.3f + 0.3f);
            }
            break;
        }
        // The custom spread scrolls by card count instead: with 7 cards, even is 6 and the offset
        // is -0.6, the same as above.
        if (ballsBottom.size() > 4) {
            int size = ballsBottom.size();
            int even = !Utils.isEven(size) ? size - 1 : size;
            anchors[3].setValue(-(even / 2.0f) * 0.3f + 0.3f);
        }

        // Mission totals are taken after the anchors are set, and they use the same row sizes,
        // 44 and 62.
        adventureAchievementTotal = TileMap.countButtons(0, 44);
        trainingAchievementTotal = TileMap.countButtons(1, 62);
        gemCount = 0;
        keyCount = 0;
        // Loads the page 9 done counts from stored progress.
        initLayout();

    }


    /**
     * Set by activate(). Once true, home and settings taps are refused.
     */
    boolean activated;

    /**
     * True while custom cards slide together after a deletion. Most input waits for it, and
     * drawSprites draws the sliding cards on top.
     */
    boolean blocked;


    /**
     * True from the start of a level-entry fade until hideMenu's fade back ends. Almost all input
     * waits for it.
     */
    boolean busy;


    /**
     * Another flag that makes handleHomeTaps refuse taps.
     */
    boolean closing;

    /**
     * Enables updateFlip's shrinking of the book while it rests on the cover spread.
     */
    boolean dimOnIdle;

    /**
     * updateFlip's state: returned is set once the book starts shrinking to 0.6, and dragReleased
     * while it grows back to 1.
     */
    boolean returned;

    boolean dragReleased;

    // Draw and update

    public final void update() {
        // One menu frame. State and animation steps run first, then input handlers, timers and
        // popups, and last the two framebuffers are redrawn, so draw() shows this frame's state.
        // hasChanged, set by setResized, rebuilds size-dependent resources before anything reads
        // them.
        if (hasChanged) {
            hasChanged = false;
            initSections();
        }

        updateTransition();
        updateFlip();
        updatePageTurn();
        updateMissionReveal();
        updateCards();
        updatePulse();
        handleCardHit();
        updatePiles();
        handleInput();
        handleCardBarTaps();
        updateTouch();
        handleHomeTaps();
        handleSettingsTaps();
        updateScene();
        updateEffects();
        tickTimers();
        tickAfterLoad();
        handlePopupTaps();

        // The flat pages of the open spread go to mainFrame, and the visible side of the turning
        // leaf goes to secondFrame.
        RenderUtils.beginFrameBuffer(Assets2.mainFrame, false);
        shiftStage();
        RenderUtils.endFrameBuffer(Assets2.mainFrame, false);

        RenderUtils.beginFrameBuffer(Assets2.secondFrame, false);
        onNextClicked();
        RenderUtils.endFrameBuffer(Assets2.secondFrame, false);
    }

    /**
     * Composes the frame back to front. The order is book and frames, turning leaf, dim and raised
     * card, sliding custom cards, button bar, bursts, popup, loading overlay, and last the
     * level-entry fade.
     */
    public final void draw() {
        drawLevelBadge();
        drawArrows();
        drawSelector();
        drawSprites();
        renderButtons();
        updateParticles();
        drawWipe();
        renderLoading();
        drawFadeBar();
    }

    // Init

    public final void initLayout() {
        // Refreshes the page 9 counts; hideMenu calls it again after each level.
        gemCount = Board.countMissionsDone(0);
        keyCount = Board.countMissionsDone(1);
    }

    // Animations

    public final boolean isIdle() {
        // True only after the intro countdown. Scrolling, page turns, back handling and updateFlip
        // all wait for it.
        return hitCount == 0;
    }

    /** Counts the intro down; the sounds are loaded just before it ends. */
    public final void updateTransition() {
        if (!isIdle()) {
            if (!GameState.flagTwo) {
                hitCount--;

                // Runs on the first tick. The book grows from 0.6 to 1 over 230 ticks while the
                // menu track starts at half volume.
                if (hitCount == (255 - 16)) {
                    cursorSprite.start(0.6f, 1.0f, 230, Tween.Easing.SMOOTHERSTEP);

                    AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                    AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_MENU.ordinal(), 0.5f);
                }

                if (hitCount == 1) {
                    AudioManager.loadSound(AudioManager.SoundEffect.START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_FLIP3.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAGE_CLOSE3.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.CARD_SHOW1.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAUSE_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.SLOW_MOTION_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.SLOW_MOTION_END.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.MAGNET.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.BIG_BLOBB.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.FREEZE_START.ordinal());
                    AudioManager.loadSound(AudioManager.SoundEffect.TREE.ordinal());
                }

                // The intro ends with one of the page-flip sounds (PAGE_FLIP1 offset by
                // randomInt(0, 2)). It also clears any touch made during the intro, so that touch
                // does not act on the menu.
                if (hitCount == 0) {
                    AudioManager.playSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal() + Utils.randomInt(0, 2));
                    TouchInput.reset();
                }
            } else {
                // GameState.flagTwo skips the countdown: the counter drops to 0, the book reaches
                // full size in one tick and the music starts at once.
                hitCount = 0;
                cursorSprite.start(0.6f, 1.0f, 1, Tween.Easing.SMOOTHERSTEP);

                AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_MENU.ordinal(), 0.5f);
            }
        }
    }

    /** Fades cursorSprite to 0.6 while resting on stage 0 and back to 1 once the angle changes. */
    public final void updateFlip() {
        // The tween advances every tick, including during the intro, because updateTransition
        // drives the same tween.
        cursorSprite.update();

        if (!isIdle()) {
            return;
        }

        if (!dimOnIdle) {
            return;
        }

        // Shrinks the book once when it rests on the cover spread with a flat leaf; returned keeps
        // the tween from restarting each tick.
        if (!dragReleased && stage == 0 && angle == 0.0f) {
            if (!returned) {
                returned = true;
                cursorSprite.start(cursorSprite.getValue(), 0.6f, 180, Tween.Easing.SMOOTHERSTEP);
            }
        } else if (returned && stage == 0 && angle != 0.0f && !dragReleased) {
            dragReleased = true;

            // Snap straight back when almost fully restored
            if (cursorSprite.getValue() > 0.95f) {
                returned = false;
                dragReleased = false;
                cursorSprite.setValue(1.0f);
            } else {
                // The callback re-arms the cycle, so the next rest on stage 0 shrinks the book
                // again.
                cursorSprite.start(cursorSprite.getValue(), 1.0f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        returned = false;
                        dragReleased = false;
                    }
                });
            }
        }
    }

    // Cards

    public final void setSlotUsed(int slot, boolean used) {
        // Marks one framebuffer slot as held or free. slot must lie in 0 to Assets2.cardCount - 1.
        checked[slot] = used;
    }

    /**
     * This returns the lowest free index below Assets2.cardCount, or -1 when every slot is taken.
     * Callers must check for -1 before indexing checked.
     */
    public final int findFreeSlot() {
        for (int a = 0; a < Assets2.cardCount; a++) {
            if (!checked[a]) {
                return a;
            }
        }

        return -1;
    }

    public final void activate() {
        activated = true;
    }

    /**
     * Handles the buttons under the custom pile on page 7 (stage 6): new level, gallery, camera
     * and four external links. Positions follow the pile. base is 0.1 plus the scroll plus the
     * rows' space, so with 5 cards, (5 + 1) / 2 = 3 rows give 3 * 0.3 + 0.5 = 1.4. That makes base
     * 1.5 plus the offset, the y drawPage uses for the first button.
     */
    public final void handleHomeTaps() {
        // The flash tweens advance before the gate, so a flash finishes even while taps are
        // refused.
        newLevelFade.update();
        galleryFade.update();
        cameraFade.update();

        // Taps are accepted only when no flag is set. Unlike the settings page, this page also
        // refuses taps while canTap is true.
        if (canTap || locked || animating || dragging || blocked || busy || activated || awaitingLoad || exiting || closing) {
            return;
        }

        // On stage 6 this is anchors[3], the custom pile's scroll.
        if (stage == 6) {
            float offset = anchors[stage / 2].getValue();
            float base = 0.1f + offset + ((ballsBottom.size() + 1) / 2 * 0.3f + 0.5f);

            // x 0.24 is the right page's centre. The three action rows are 0.22 apart and 0.15
            // tall, and the link rows 0.11 apart and 0.08 tall, a little taller than the drawn
            // 0.14 and 0.07 boxes.
            if (TouchInput.wasReleasedInCenter(0.24f, base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                newLevelFade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);
                // Creates a blank custom level at once. The current scroll is passed so that
                // showCard can place the raised card at the screen centre.
                addCard(offset);
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.22f + base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                galleryFade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                // The picker itself is requested 20 ticks later by tickTimers, after this tap's
                // flash has started.
                scheduleLoad();
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.44f + base, 0.4f, 0.15f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                cameraFade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                // Same delay for the camera request, through maxCombo.
                scheduleSave();
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.66f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                // Opens an external page through Gdx.net.openURI.
                Gdx.net.openURI("https://social.example/studio-page");
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.77f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://microblog.example/studio");
            } else if (TouchInput.wasReleasedInCenter(0.24f, 0.88f + base, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://forum.example/r/game");
            } else if (TouchInput.wasReleasedInCenter(0.24f, base + 0.99f, 0.4f, 0.08f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                Gdx.net.openURI("https://game.example");
            }
        }
    }

    /**
     * Handles the settings spread (stage 10): language, music and sound rows, then three about
     * rows, 0.15 apart and keyed to anchors[5]. Unlike handleHomeTaps it still takes taps while
     * canTap or closing is set.
     */
    public final void handleSettingsTaps() {
        row1Fade.update();
        logoSprite.update();
        playButton.update();
        languageFlagAnim.update();

        if (locked || animating || dragging || blocked || busy || activated || awaitingLoad || exiting) {
            return;
        }

        if (stage == 10) {
            float offset = anchors[stage / 2].getValue();

            // x 0 with width 0.9 spans both pages, so a tap anywhere along the row counts.
            if (TouchInput.wasReleasedInCenter(0.0f, 0.53f + offset, 0.9f, 0.15f)) {
                TouchInput.reset();
                setState(Phase.LANGUAGE);
            } else if (TouchInput.wasReleasedInCenter(0.0f, 0.67999995f + offset, 0.9f, 0.15f)) {
                TouchInput.reset();
                // Toggles and persists the setting. The menu track is paused when switched off and
                // played again when switched on.
                musicOn = !musicOn;
                Board.setMusicOn(musicOn);

                logoSprite.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                if (musicOn) {
                    AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                } else {
                    AudioManager.pauseMusic(AudioManager.MusicTrack.MUSIC_MENU.ordinal());
                }
            } else if (TouchInput.wasReleasedInCenter(0.0f, 0.83f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                // Persists the sound setting; only the flag and Board change here.
                soundOn = !soundOn;
                Board.setSoundOn(soundOn);

                playButton.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
            } else if (TouchInput.wasReleasedInCenter(0.0f, 1.46f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://studio.example/privacy-policy");
            } else if (TouchInput.wasReleasedInCenter(0.0f, 1.61f + offset, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://game.example");
            } else if (TouchInput.wasReleasedInCenter(0.0f, offset + 1.76f, 0.9f, 0.15f)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                TouchInput.reset();

                Gdx.net.openURI("https://studio.example");
            }
        }
    }

    /**
     * Applies a language change. Fonts are reloaded, the language row flashes and its icon turns
     * once, and every card is detached with needsRedraw set. Each visible card's next updateCard
     * then claims a fresh slot and renders it with the new text. All slots can be cleared together
     * because no card holds one after the loops.
     */
    public final void reset() {
        Assets2.disposeFonts();
        Assets2.loadFonts();

        row1Fade.start(0.5f, 0.15f, 30, Tween.Easing.SMOOTHERSTEP);

        languageFlagAnim.start(-3.0f * 6.0f, -63.0f * 6.0f, 40, Tween.Easing.CATMULL_ROM);

        for (MenuCard card : ballsTop) {
            card.attached = false;
            card.slotIndex = -1;
            card.needsRedraw = true;
        }

        for (MenuCard card : ballsMid) {
            card.attached = false;
            card.slotIndex = -1;
            card.needsRedraw = true;
        }

        for (MenuCard card : ballsBottom) {
            card.attached = false;
            card.slotIndex = -1;
            card.needsRedraw = true;
        }

        for (int a = 0;a < Assets2.cardCount;a++) {
            checked[a] = false;
        }
    }

    // Touch

    /** Marks a drag once the first touch has moved more than 2% of the screen width. */
    public final void updateTouch() {
        if (TouchInput.pressed[0]) {
            // Straight-line distance in pixels from the touch start. On a 1080-pixel-wide screen
            // the drag threshold is 21.6 pixels.
            double dragDist = Math.sqrt(((TouchInput.startX[0] - TouchInput.touchX[0]) * (TouchInput.startX[0] - TouchInput.touchX[0])) + ((TouchInput.startY[0] - TouchInput.touchY[0]) * (TouchInput.startY[0] - TouchInput.touchY[0])));
            if (dragDist / PicoHeroGame.screenWidth > 0.02f) {
                dragging = true;
            }
        } else {
            // Release ends the drag, so the next touch starts undragged.
            dragging = false;
        }
    }

	/**
	 * When set, the button bar's hover flags stay false.
	 */
	boolean noTouch;
	/**
	 * True while a popup is open or closing. Most input handlers return early, and handlePopupTaps
	 * acts only then.
	 */
	boolean exiting;

	/* ===================================================================== */
	/* Update                                                                */
	/* ===================================================================== */
	public final void updateScene() {
		// Advances the level fade; its callbacks switch to the level scene or start the mission
		// reveal.
		fadeAlpha.update();
	}

	public final void updateEffects() {
		// Removing at i and stepping i back keeps the next burst from being skipped.
		for (int i = 0; i < particles.size(); i++) {
			Burst p = particles.get(i);
			p.update();
			if (p.finished) {
				particles.remove(i);
				i--;
			}
		}
	}

	/**
	 * Advances every card and carries out deletions in the custom pile. A card flagged removed by
	 * deleteCardSave frees its slot and leaves the list. Each later card moves back one index,
	 * which can switch its column, and plays a two-part slide. Example: deleting index 2 of 5
	 * makes old index 3 the new index 2, which is even. It starts 0.5 to the right, in the right
	 * column, eases to 0 in the left, and meanwhile rises 0.3 above its row (0.8 to 0.5) before
	 * settling.
	 */
	public final void updatePiles() {
		for (MenuCard b : ballsTop) updateCard(b);
		for (MenuCard b : ballsMid) updateCard(b);

		for (int i = 0; i < ballsBottom.size(); i++) {
			final MenuCard b = ballsBottom.get(i);
			updateCard(b);

			if (b.removed) {
				releaseCard(b);
				ballsBottom.remove(b);

				// With no custom cards left, numbering restarts, so the next new level is #1.
				if (ballsBottom.size() == 0) {
					levelIndex = 0;
					Board.resetCustomCardIndex();
				}

				boolean hasCards = false;

				/* slide remaining cards together -------------------------- */
				for (int j = i; j < ballsBottom.size(); j++) {
					final MenuCard b2 = ballsBottom.get(j);

					hasCards = true;
					// Keeps cardIndex dense and equal to the list position after the shift.
					b2.cardIndex--;

					b2.originX = 0f;
					b2.originY = b2.cardIndex / 2 * 0.3f + 0.5f;

					// blocked holds most input until the slides end. Every slide lasts 30 ticks,
					// and each card's last callback clears the flag.
					blocked = true;
					// Slide phase 1
					b2.offsetTween.start(
							Utils.isEven(b2.cardIndex) ? 0.5f : -0.5f,
							0.0f, 30, Tween.Easing.SMOOTHERSTEP
					);

					// Slide phase 2
					b2.moveTween.start(
							b2.moveTween.getValue(),
							b2.cardIndex / 2 * 0.3f + 0.5f - 0.3f,
							15, Tween.Easing.SMOOTHERSTEP,
							new Tween.Callback() {
								@Override
								public void onComplete() {
									// Return to base position
									b2.moveTween.start(
											b2.moveTween.getValue(),
											0.5f + b2.cardIndex / 2 * 0.3f,
											15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
												@Override
												public void onComplete() {
													blocked = false;
												}
											});
								}
							}
					);
				}

				// One sound for the whole shift, played only if some card moved.
				if (hasCards)
					AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());

				i--; // the list shrank, so this index holds the next card now
			}
		}
	}

	/* ===================================================================== */
	/* Card update                                                           */
	/* ===================================================================== */
	public final void updateCard(MenuCard card) {
		// Advances the card's tweens and keeps its slot in step with visibility. The visible band
		// is a scrolled y between -0.3 and 2.33: a card at originY 2.6 becomes visible once the
		// spread scrolls below -0.27. Entering the band claims the lowest free slot and renders
		// the card into it, and leaving frees the slot. Disabled cards never claim a slot here,
		// since drawShadow draws them from the shared cardRegion.
		card.offsetTween.update();
		card.moveTween.update();
		card.tween.update();
		card.scaleTween.update();
		card.fadeTween.update();

		card.isVisible = card.originY + anchors[card.x + 1].getValue() > -0.3f
				&& card.originY + anchors[card.x + 1].getValue() < 2.33f;

		// a card leaving the visible band frees its slot, one entering it takes a free one
		if (!card.isVisible && card.attached && card.isEnabled && !card.isFlipped) {
			setSlotUsed(card.slotIndex, false);
			card.attached = false;
			card.slotIndex = -1;
			card.leaving = true;
		} else if (card.isVisible && !card.attached && card.isEnabled) {
			int slot = findFreeSlot();
			setSlotUsed(slot, true);
			card.slotIndex = slot;
			card.attached = true;

			// render fills the slot's framebuffer. built and exporting are cleared afterwards, so
			// a later render reads the map again unless a caller sets built first.
			render(card);
			card.built = false;
			card.exporting = false;
		}
	}


	/* ===================================================================== */
	/* Input                                                                 */
	/* ===================================================================== */
	public final List<MenuCard> getActivePile() {
		// Returns the pile of the open card spread, or null on other stages. Callers index it with
		// selectedIndex, which is meaningful only while a card of that stage is raised.
		return stage == 2 ? ballsTop : (stage == 4 ? ballsMid : (stage == 6 ? ballsBottom : null));
	}


	/**
	 * Tracks hover and handles taps on the five bar buttons under a raised card: hide, delete,
	 * reset progress, play and share. The middle-side two (delete and reset) work only on the
	 * custom spread. Hover is computed every frame for renderButtons; taps need the card fully
	 * raised and no animation, scroll, page turn, reveal or popup running.
	 */
	public final void handleCardBarTaps() {
		cardTween.update();

		/* hover state of the buttons under the selected card ------------ */
		farLeftHit = TouchInput.isHeldInCenter(-0.4f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		bonusActive = TouchInput.isHeldInCenter(-0.2f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		exitRequested = TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		centerHit = TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		farRightHit = TouchInput.isHeldInCenter(0.4f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;

		if (canTap && !animating && !blocked && !locked && !dealing && !finished
				&& !dragging && !busy && !missionRevealActive && !awaitingLoad && !exiting) {
			// canTap is set by showCard together with selectedIndex, so this is the raised card.
			MenuCard card = getActivePile().get(selectedIndex);

			if (TouchInput.wasReleasedInCenter(-0.4f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.reset();
				hideSelectedCard();
			} else if (stage == 6
					&& TouchInput.wasReleasedInCenter(-0.2f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.reset();
				setState(Phase.DELETE_CONFIRM);
			} else if (stage == 6
					&& TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.reset();
				AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
				// Clears the level's stored results and the card's flags and counts, then
				// re-renders it so the face shows no progress.
				Board.clearLevelProgress(card.y);
				card.firstDone = false;
				card.secondDone = false;
				card.thirdDone = false;
				card.firstMissionProgress = 0;
				card.secondMissionProgress = 0;
				card.thirdMissionProgress = 0;
				render(card);
			} else if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.reset();
				// Level (0, 1) gets the tap sound here while enterLevel plays START for every
				// other level, so exactly one sound plays.
				enterLevel(card);
				if (card.x == 0 && card.y == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
				}
			} else if (TouchInput.wasReleasedInCenter(0.4f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.reset();
				// The share export starts two frames later.
				openNextScreen();
			}
		}
	}

	/* ===================================================================== */
	/* Logic                                                                 */
	/* ===================================================================== */
	public final void openNextScreen() {
		// Starts a two-frame countdown instead of exporting at once. renderLoading shows the
		// overlay while loadingFrames is above 0, and tickAfterLoad runs drawCard on the tick it
		// reaches 0, so the overlay is drawn at least once before the export.
		loadingFrames = 2;
	}

	/* ===================================================================== */
	/* Draw                                                                  */
	/* ===================================================================== */
	public final void drawCard() {
		// Builds a shareable image of the raised card and hands it to the platform. The card is
		// rendered with exporting set into the 1400 x 2000 large frame, with its mission progress
		// blanked; the saved flags and counts are put back right after. The result is placed on a
		// wood background in a 1600 x 2400 frame with a drop shadow. The frame is then saved and
		// the export frames freed before the share call.
		MenuCard card = getActivePile().get(selectedIndex);

		Assets2.createExportFrames();

		/* temporarily switch the card's display flags ------------------- */
		card.built = card.hidden = false;
		card.isSelected = card.exporting = true;

		boolean ot = card.firstDone;
		int ct = card.firstMissionProgress;

		boolean om = card.secondDone;
		int cm = card.secondMissionProgress;

		boolean ob = card.thirdDone;
		int cb = card.thirdMissionProgress;

		card.firstDone = card.secondDone = card.thirdDone = false;
		card.firstMissionProgress = card.secondMissionProgress = card.thirdMissionProgress = 0;

		// With exporting set, render draws into Assets2.largeFrame with doubled font scales
		// instead of the card's slot.
		render(card);

		/* restore original overlay -------------------------------------- */
		card.hidden = true;
		card.isSelected = card.built = card.exporting = false;

		card.firstDone = ot;
		card.firstMissionProgress = ct;

		card.secondDone = om;
		card.secondMissionProgress = cm;

		card.thirdDone = ob;
		card.thirdMissionProgress = cb;

		/* display preview ----------------------------------------------- */
		{
			RenderUtils.beginFrameBuffer(Assets2.exportFrame, true,
					1600, 2400,
					true
			);

			PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderUtils.drawCenter(
					Assets2.SpriteRegion.WOOD_BACKGROUND,
					0.0f, -0.2f, 2.0f, 3.0f
			);

			PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.6f);
			// A width of 0.8 and height of 0.8 * 10 / 7 ≈ 1.143 keep the 7:10 shape of the card
			// frames. The shadow copy sits 0.01 down and right at 60% black.
			RenderUtils.drawCenter(
					Assets2.exportRegion,
					0.0f + 0.01f, 0.15f + 0.01f,
					0.8f, 0.8f * 10.0f / 7.0f,
					0.0f, 0.0f, 0.0f
			);

			PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderUtils.drawCenter(
					Assets2.exportRegion,
					0.0f, 0.15f,
					0.8f, 0.8f * 10.0f / 7.0f,
					0.0f, 0.0f, 0.0f
			);

			RenderUtils.endFrameBuffer(Assets2.exportFrame, true);
		}

		/* clean up and push this frame ---------------------------------- */
		Assets2.saveExportFrame();
		Assets2.disposeExportFrames();

		PicoHeroGame.platform.shareImage();
	}

	/* ===================================================================== */
	/* Card collection                                                       */
	/* ===================================================================== */
	public final void addCardFromData(byte[] data, float newY) {

		// Adds a custom card from scanned level data, passing parseBinary the next level number,
		// levelIndex + 1. A result of 0 opens the no-card popup and -1 the update popup. Any other
		// result adds the card, stores its number and raises it. Unlike addCard, no template files
		// are copied and confirmPending is not set, so the card is raised but not opened.
		TileMap tm = new TileMap();
		int loaded = tm.parseBinary(data, levelIndex + 1);

		if (loaded == 0) {
			setState(Phase.EMPTY);
			return;
		}

		if (loaded == -1) {
			setState(Phase.CLOSING);
			return;
		}

		int top = ballsBottom.size();

		MenuCard b = new MenuCard();

		b.originX = 0.0f;
		b.originY = top / 2 * 0.3f + 0.5f;

		b.offsetTween = new Tween(b.originX);

		b.moveTween = new Tween(b.originY);
		b.tween = new Tween(Utils.randomInt(0, 14) - 7);

		b.cardIndex = top;
		b.x = 2;

		// The card takes the number passed to parseBinary; levelIndex moves up only after the card
		// is added.
		b.y = levelIndex + 1;
		b.scaleTween = new Tween(1.0f);
		b.fadeTween = new Tween(1.0f);

		b.isVisible = false;
		b.attached = false;
		b.slotIndex = -1;

		b.isEnabled = true;
		b.isFlipped = !b.isEnabled;
		b.built = false;
		b.exporting = false;

		b.firstDone = Board.isMissionDone(b.x, b.y, 1);
		b.secondDone = Board.isMissionDone(b.x, b.y, 2);
		b.thirdDone = Board.isMissionDone(b.x, b.y, 3);

		b.firstMissionProgress = Board.getMissionDoneCount(b.x, b.y, 1);
		b.secondMissionProgress = Board.getMissionDoneCount(b.x, b.y, 2);
		b.thirdMissionProgress = Board.getMissionDoneCount(b.x, b.y, 3);

		b.hitA = b.firstDone;
		b.hitB = b.secondDone;
		b.hitC = b.thirdDone;
		b.targetA = b.firstMissionProgress;
		b.targetB = b.secondMissionProgress;
		b.targetC = b.thirdMissionProgress;

		ballsBottom.add(b);
		levelIndex++;

		Board.incrementCustomCardIndex();
		Board.addCustomCard(b.y);

		showCard(b, newY);
	}

    /**
     * Set by addCard so that showCard opens the new level once the card is raised; showCard clears
     * it.
     */
    boolean confirmPending;

    /**
     * Creates a blank custom level. A new card is numbered levelIndex + 1, the number is stored,
     * and the template map and binary are copied to local files named after it. Example: with
     * levelIndex 4 the card is #5 and the files are map2_5.map and map2_5.bin, the names
     * deleteCardSave removes. confirmPending makes showCard open the level straight away.
     */
    public final void addCard(float scrollY) {
        int idx = ballsBottom.size();
        MenuCard card = new MenuCard();
        card.originX = 0.0f;
        card.originY = idx / 2 * 0.3f + 0.5f;
        card.offsetTween = new Tween(card.originX);
        card.moveTween = new Tween(card.originY);
        card.tween = new Tween(Utils.randomInt(0, 14) - 7);
        card.cardIndex = idx;
        card.x = 2;
        card.y = levelIndex + 1;
        card.scaleTween = new Tween(1.0f);
        card.fadeTween = new Tween(1.0f);
        card.isVisible = false;
        card.attached = false;
        card.slotIndex = -1;
        card.isEnabled = true;
        // isFlipped is always the inverse of isEnabled; set isEnabled first if this order changes.
        card.isFlipped = !card.isEnabled;
        card.built = false;
        card.exporting = false;
        card.firstDone = Board.isMissionDone(card.x, card.y, 1);
        card.secondDone = Board.isMissionDone(card.x, card.y, 2);
        card.thirdDone = Board.isMissionDone(card.x, card.y, 3);
        card.firstMissionProgress = Board.getMissionDoneCount(card.x, card.y, 1);
        card.secondMissionProgress = Board.getMissionDoneCount(card.x, card.y, 2);
        card.thirdMissionProgress = Board.getMissionDoneCount(card.x, card.y, 3);
        card.hitA = card.firstDone;
        card.hitB = card.secondDone;
        card.hitC = card.thirdDone;
        card.targetA = card.firstMissionProgress;
        card.targetB = card.secondMissionProgress;
        card.targetC = card.thirdMissionProgress;
        this.ballsBottom.add(card);
        levelIndex++;
        Board.incrementCustomCardIndex();
        Board.addCustomCard(card.y);
        // New levels start as a copy of the blank template map
        Gdx.files.internal("data/map0_0.map").copyTo(Gdx.files.local("map2_" + card.y + ".map"));
        Gdx.files.internal("data/map0_0.bin").copyTo(Gdx.files.local("map2_" + card.y + ".bin"));
        confirmPending = true;
        showCard(card, scrollY);
    }

    public final void tickAfterLoad() {
        // Pre-decrement: drawCard runs on the tick that takes the counter from 1 to 0, and no
        // other tick.
        if (loadingFrames <= 0) return;
        if (--loadingFrames == 0) {
            drawCard();
        }
    }

    /**
     * Counts down the delayed picker and camera requests, one counter per tick: while comboCount
     * runs, maxCombo waits. Example: scheduleLoad sets 20, so requestSlotOne runs on the 20th
     * call.
     */
    public final void tickTimers() {
        int remaining;
        if (comboCount > 0) {
            remaining = comboCount - 1;
            comboCount = remaining;
            if (remaining == 0) {
                requestSlotOne();
            }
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

    /**
     * On iOS awaitingLoad is not set, so input stays open and the result callback skips that
     * check.
     */
    public final void scheduleLoad() {
        if (!PicoHeroGame.isIos) {
            awaitingLoad = true;
        }
        comboCount = 20;
    }

    public final void scheduleSave() {
        if (!PicoHeroGame.isIos) {
            awaitingLoad = true;
        }
        maxCombo = 20;
    }

    /**
     * Asks the platform for an image and takes the bytes it returns. Outside iOS, a result that
     * arrives once awaitingLoad is false is dropped. A cancel only unblocks input, and null data
     * opens the EMPTY popup. Data is added using the custom pile's current scroll.
     */
    public final void requestSlotOne() {
        PicoHeroGame.platform.pickImage(new CodeScanner.BytesCallback() {
            @Override
            public void onResult(byte[] data, boolean cancelled) {
                if (!PicoHeroGame.isIos && !BoardScreen.this.awaitingLoad) return;
                BoardScreen.this.awaitingLoad = false;
                if (cancelled) return;
                if (data == null) {
                    BoardScreen.this.setState(Phase.EMPTY);
                    return;
                }
                float scrollY = BoardScreen.this.anchors[3].getValue();
                BoardScreen.this.addCardFromData(data, scrollY);
            }
        });
    }

    /**
     * Same flow through the camera, except that null data opens FIRST, which adds a retry line.
     */
    public final void requestSlotTwo() {
        PicoHeroGame.platform.captureImage(new CodeScanner.BytesCallback() {
            @Override
            public void onResult(byte[] data, boolean cancelled) {
                if (!PicoHeroGame.isIos && !BoardScreen.this.awaitingLoad) return;
                BoardScreen.this.awaitingLoad = false;
                if (cancelled) return;
                if (data == null) {
                    BoardScreen.this.setState(Phase.FIRST);
                    return;
                }
                float scrollY = BoardScreen.this.anchors[3].getValue();
                BoardScreen.this.addCardFromData(data, scrollY);
            }
        });
    }

    /**
     * Opens a popup; requests are ignored while another is open or closing. The popup is drawn
     * once into Assets2.fullFrame here and redrawn only when a button's held state changes.
     * drawWipe then scales it in with arrowSprite over 15 ticks while fadeTweenB dims the screen
     * to 0.7.
     */
    public final void setState(Phase newPhase) {
        if (exiting || introDone) return;
        phase = newPhase;
        AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW2.ordinal());
        drawPopup();
        exiting = true;
        arrowSprite.start(0.0f, 1.0f, 15, Tween.Easing.CATMULL_ROM);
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

    /**
     * Closes the popup over 15 ticks. introDone makes taps and new popups wait. The end of
     * arrowSprite clears introDone and exiting, and onDone runs when fadeTweenC ends. A second
     * call during the close does nothing.
     */
    public final void dismissPopupWithCallback(Tween.Callback onDone) {
        if (introDone) return;
        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
        introDone = true;
        arrowSprite.start(arrowSprite.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                BoardScreen.this.introDone = false;
                BoardScreen.this.exiting = false;
            }
        });
        fadeTweenB.start(fadeTweenB.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP);
        fadeTweenC.start(fadeTweenC.getValue(), 0.0f, 15, Tween.Easing.SMOOTHERSTEP, onDone);
    }

    /**
     * Acts only while a popup is up. Its tweens advance here, so they hold still whenever exiting
     * is false. delta equals drawPopup's popupY, and every button is measured from it, with the
     * bottom buttons at delta + 0.8.
     */
    public final void handlePopupTaps() {
        if (!exiting) return;

        this.arrowSprite.update();
        this.fadeTweenB.update();
        this.fadeTweenC.update();
        if (this.introDone) return;

        float delta = PicoHeroGame.heightRatio / 2.0f - 0.5f;
        boolean nowLeftDown;
        float centerY;
        if (this.phase == Phase.FIRST || this.phase == Phase.EMPTY) {
            centerY = delta + 0.8f;
            nowLeftDown = TouchInput.isHeldInCenter(0.0f, centerY, 0.7f, 0.15f);
            // Redraws the popup only when the held state changes, not every frame.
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
            // The previous held states are kept so that a change of either button triggers one
            // redraw.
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
                // Ends the application through libGDX.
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
                dismissPopupWithCallback(new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        // The card is looked up when the close ends, through selectedIndex and the
                        // active pile.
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
                // The store opens as the popup starts closing.
                PicoHeroGame.platform.openStore();
            }
        }

        // Language picker: two columns of buttons
        else if (this.phase == Phase.LANGUAGE) {
            float y0 = delta + 0.18f;
            float colLeft = -0.19f;
            float colRight = 0.19f;
            float w = 0.35f;
            float h = 0.07f;

            // The left column at x -0.19 holds six rows 0.1 apart from y0, and the right column at
            // 0.19 holds five. Each box is 0.35 x 0.07, as drawPopup draws them. A choice sets the
            // language, closes the popup and calls reset to reload fonts and redraw every card.
            if (TouchInput.wasReleasedInCenter(colLeft, y0, w, h)) {
                TouchInput.reset();
                FrenchTranslations.setLanguage("en");
                dismissPopupNoAction();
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


    // ========== POPUPS ==========

    // Layout constants
    private static final float POPUP_WIDTH_RATIO = 0.8f;
    private static final float POPUP_TITLE_HEIGHT = 0.5f;
    private static final float POPUP_SEPARATOR_WIDTH = 0.56f;
    private static final float POPUP_SEPARATOR_HEIGHT = 0.34825f;
    private static final float POPUP_BUTTON_WIDTH = 0.7f;
    private static final float POPUP_BUTTON_HEIGHT = 0.15f;
    private static final float POPUP_TEXT_SCALE = 1.0f;
    private static final float POPUP_TEXT_PADDING = 0.11f;

    /**
     * Renders the popup for the current phase into Assets2.fullFrame, which drawWipe shows. It
     * must be called again whenever phase or a held state changes. Each branch draws a coloured
     * title band, translated text and its buttons on a white panel, and a held button is drawn
     * darker.
     */
    public final void drawPopup() {
        float popupLeft = 0f;
        // With heightRatio 1.78 this is 0.39; handlePopupTaps measures its buttons from the same
        // value.
        float popupY = PicoHeroGame.heightRatio / 2 - 0.5f;
        float popupHeight = 1f;

        RenderUtils.beginFrameBuffer(Assets2.fullFrame, false);

        // White background
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, popupLeft, popupY, POPUP_WIDTH_RATIO, popupHeight);

        if (phase == BoardScreen.Phase.EMPTY) {
            // Red title bar: "Oops"
            PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.BANNER_FRAME,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("oops"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("no_level_card_found"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button (dark while dialogOpen, grey otherwise)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.FIRST) {
            // Red title bar: "oops"
            PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.BANNER_FRAME,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("oops"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            // FIRST is EMPTY's text plus the retry sentence.
            RenderUtils.drawTextCenter(FrenchTranslations.translate("no_level_card_found") + " " + FrenchTranslations.translate("please_try_again"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.DELETE_CONFIRM) {
            // Purple title bar: "delete card?"
            PicoHeroGame.batch.setColor(0.4f, 0.39215687f, 0.54901963f, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_555,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, 0.35555556f);
            // Title text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("delete_card"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("do_you_want_to_delete_this_card"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // Buttons y position (shared)
            float buttonY = popupY + popupHeight * 0.8f;

            // "no!" button (grey)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    -0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);
            // "yes!" button (red)
            if (isInvincible) {
                PicoHeroGame.batch.setColor(1, 0.21960784f, 0.21960784f, 1);
            } else {
                PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);

            // Button text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(
                    FrenchTranslations.translate("no!"),
                    0.16499999f,
                    popupY + 0.85f,
                    0.3f, true);

            RenderUtils.drawTextCenter(FrenchTranslations.translate("yes!"),
                    0.53499997f,
                    popupY + 0.85f,
                    0.3f, true);

        } else if (phase == BoardScreen.Phase.EXIT_MENU) {
            // Blue title bar (no text!)
            PicoHeroGame.batch.setColor(0.19215687f, 0.50980395f, 0.64705884f, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Icons (left one mirrored by its negative width)
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_572, popupLeft - 0.155f, popupY + 0.15f, -0.24000001f, 0.24000001f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_102,0.15f, popupY + 0.15f, 0.37333333f, 0.24000001f);
            // Body text: "Do you want to quit the game?"
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("do_you_want_to_quit_the_game"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.61f,
                    0.78f, true);

            // Buttons y position (shared)
            float buttonY = popupY + popupHeight * 0.8f;

            // "no!" button (grey)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    -0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);
            // "yes!" button (grey)
            if (isInvincible) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);

            // Button text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(
                    FrenchTranslations.translate("no!"),
                    0.16499999f,
                    popupY + 0.85f,
                    0.3f, true);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("yes!"),
                    0.53499997f,
                    popupY + 0.85f,
                    0.3f, true);

        } else if (phase == BoardScreen.Phase.CLOSING) {
            // Orange title bar: "UPDATE"
            PicoHeroGame.batch.setColor(0.8509804f, 0.53333336f, 0.16862746f, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.BANNER_FRAME,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter("UPDATE",
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("update_needed"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button (same as empty popup)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.LANGUAGE) {
            // The language list fills the whole panel in colors[5], the settings spread's page
            // colour.
            PicoHeroGame.batch.setColor(colors[5]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, popupHeight);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            RenderUtils.drawTextCenter("LANGUAGE", 0, popupY + 0.05f, 1f, false);
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(1, 1, 1, 1);
            RenderUtils.setFontScale(POPUP_TEXT_SCALE);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.0f, 0.35f, 0.07f);
            // Each language row: a faint 0.35 x 0.07 box, the name from normalizeLanguageCode, and
            // a 0.06 icon from parseLanguage. Rows step 0.1 down, and the right column's text and
            // icon shift 0.38 right.
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("en"), 0.25f, popupY + 0.205f + 0.0f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("en"), -0.31f, popupY + 0.185f + 0.0f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.1f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("fr"), 0.25f, popupY + 0.205f + 0.1f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("fr"), -0.31f, popupY + 0.185f + 0.1f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.2f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("es"), 0.25f, popupY + 0.205f + 0.2f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("es"), -0.31f, popupY + 0.185f + 0.2f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.3f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("pl"), 0.25f, popupY + 0.205f + 0.3f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("pl"), -0.31f, popupY + 0.185f + 0.3f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.4f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("ru"), 0.25f, popupY + 0.205f + 0.4f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("ru"), -0.31f, popupY + 0.185f + 0.4f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.19f, popupY + 0.18f + 0.5f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("ko"), 0.25f, popupY + 0.205f + 0.5f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("ko"), -0.31f, popupY + 0.185f + 0.5f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.19f, popupY + 0.18f + 0.0f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("de"), 0.25f + 0.38f, popupY + 0.205f + 0.0f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("de"), -0.31f + 0.38f, popupY + 0.185f + 0.0f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.19f, popupY + 0.18f + 0.1f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("it"), 0.25f + 0.38f, popupY + 0.205f + 0.1f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("it"), -0.31f + 0.38f, popupY + 0.185f + 0.1f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.19f, popupY + 0.18f + 0.2f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("pt"), 0.25f + 0.38f, popupY + 0.205f + 0.2f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("pt"), -0.31f + 0.38f, popupY + 0.185f + 0.2f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.19f, popupY + 0.18f + 0.3f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("tr"), 0.25f + 0.38f, popupY + 0.205f + 0.3f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("tr"), -0.31f + 0.38f, popupY + 0.185f + 0.3f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.19f, popupY + 0.18f + 0.4f, 0.35f, 0.07f);
            RenderUtils.drawTextLeft(FrenchTranslations.normalizeLanguageCode("ja"), 0.25f + 0.38f, popupY + 0.205f + 0.4f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.parseLanguage("ja"), -0.31f + 0.38f, popupY + 0.185f + 0.4f, 0.06f, 0.06f);
        }

        RenderUtils.endFrameBuffer(Assets2.fullFrame,false);
    }

    /**
     * Alpha factor for the swipe hints, set by updatePulse.
     */
    float pulseAlpha;
    /**
     * True while updateMissionReveal counts up the returned card's results and flips any newly
     * unlocked cards. Most input is blocked meanwhile.
     */
    boolean missionRevealActive;

    /**
     * Opens the raised card's level after a 20-tick fade to black: the menu music stops and busy
     * blocks input. The fade's end installs a new LevelScene for (card.x, card.y) and records
     * which level was opened. Unlike enterLevel it calls prepare() before init and plays no start
     * sound; addCard reaches it through confirmPending.
     */
    public final void openCard(final MenuCard card) {

        AudioManager.stopMusic(MusicTrack.MUSIC_MENU.ordinal());
        busy = true;
        fadeAlpha.start(0, 1, 20, Easing.EASE_OUT_SINE,
            new Callback() {
                @Override
                public void onComplete() {
                    // Level scene
                    PicoHeroGame.currentScreen.scene = new LevelScene();
                    PicoHeroGame.currentScreen.scene.prepare();
                    PicoHeroGame.currentScreen.scene.init(card.x, card.y);
                    PicoHeroGame.currentScreen.scene.fadeOut();
                    PicoHeroGame.currentScreen.mode = Mode.RELOADER;
                    // hideMenu later finds the card again through selectedIndex; these two fields
                    // keep the level's number and world.
                    chainLength = card.y;
                    bestChain = card.x;
                }
            });
    }

    /**
     * Animates a custom card away, then deletes it. The bar and dim fade out while the card spins
     * to 1000 degrees, drops 0.5 and shrinks to nothing over 80 ticks. At the end it is flagged
     * removed so updatePiles drops it and closes the gap. Its stored entry, its progress and its
     * local map files are removed too.
     */
    public final void deleteCardSave(final MenuCard card) {
        TouchInput.reset();
        AudioManager.playSound(SoundEffect.DELETE.ordinal());
        animating = true;
        cardTween.start(cardTween.getValue(), 0, 15, Easing.SMOOTHERSTEP);
        cameraZoom.start(0.7f, 0.0f, 80, Easing.SMOOTHERSTEP);
        card.tween.start(card.tween.getValue(), 1000, 80, Easing.SMOOTHERSTEP);
        card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() + 0.5f, 80, Easing.SMOOTHERSTEP);
        card.scaleTween.start(card.scaleTween.getValue(), 0, 80, Easing.SMOOTHERSTEP,
            new Callback() {
                @Override
                public void onComplete() {
                    animating = false;
                    canTap = false;
                    selectedIndex = -1;
                    card.removed = true;
                    Board.removeCustomCard(card.y);
                    Board.clearLevelProgress(card.y);
                    // Each local file is deleted only if it exists.
                    if (Gdx.files.local("map2_" + card.y + ".map").exists()) Gdx.files.local("map2_" + card.y + ".map").delete();
                    if (Gdx.files.local("map2_" + card.y + ".bin").exists()) Gdx.files.local("map2_" + card.y + ".bin").delete();
                }
            });
    }

    /**
     * Lets the player drag the raised card. While held, it follows the finger: position moves by
     * the touch delta over the screen width, and the tilt by 30 times the x share. A 10-pixel move
     * on a 1000-pixel screen shifts it 0.01 and tilts it 0.3 degrees. Releasing after a drag puts
     * it back in its pile, and releasing without one enters its level.
     */
    public final void handleInput() {
        cameraZoom.update();
        // The dim tween advances before the gate, so it keeps fading during fades and popups.
        if (busy || missionRevealActive || awaitingLoad || exiting) return;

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
        // Once cursorHidden is set, the card keeps following even after the finger leaves the
        // start area.
        if (cursorHidden || (!dragging && TouchInput.isHeldInCenter(0, 0, 0.8f, PicoHeroGame.heightRatio + cardTween.getValue()))) {
            cursorHidden = true;
            final MenuCard card = getActivePile().get(selectedIndex);
            card.offsetTween.addValue(TouchInput.deltaX[0] / PicoHeroGame.screenWidth);
            card.moveTween.addValue(TouchInput.deltaY[0] / PicoHeroGame.screenWidth);
            card.tween.addValue(TouchInput.deltaX[0] / PicoHeroGame.screenWidth * 30);
        }
    }

    // Pulse alpha follows the pulse tween, clamped to 1.
    public final void updatePulse() {
        pulseTween.update();
        // Example: 0 gives min(4, 1) = 1, 0.2 gives (1 - 0.8) * 4 = 0.8, and ±0.25 gives 0. The
        // hint fades only near the ends of its swing.
        pulseAlpha = Math.min((1.0f - Math.abs(pulseTween.getValue() * 4.0f)) * 4.0f, 1.0f);
    }

    /**
     * Starts the selected level, like openCard but in three ways different: the resting tilt is
     * cleared first, prepare() is not called, and the start sound plays for every level except (0,
     * 1).
     */
    public final void enterLevel(final MenuCard card) {
        AudioManager.stopMusic(MusicTrack.MUSIC_MENU.ordinal());
        card.tween.setValue(0);
        busy = true;
        fadeAlpha.start(0, 1, 20, Easing.EASE_OUT_SINE,
                new Callback() {
                    @Override
                    public void onComplete() {
                        // Level scene
                        PicoHeroGame.currentScreen.scene = new LevelScene();
                        PicoHeroGame.currentScreen.scene.init(card.x, card.y);
                        PicoHeroGame.currentScreen.scene.fadeOut();
                        PicoHeroGame.currentScreen.mode = Mode.RELOADER;
                        if (!(card.x == 0 && card.y == 1)) AudioManager.playSound(SoundEffect.START.ordinal());
                        chainLength = card.y;
                        bestChain = card.x;
                    }
                });
    }

    /**
     * Reloads the raised card's done flags and counts from Board; the hit and target copies are
     * left as they are.
     */
    public final void refreshCardValues() {
        final MenuCard card = getActivePile().get(selectedIndex);
        card.firstDone = Board.isMissionDone(card.x, card.y, 1);
        card.secondDone = Board.isMissionDone(card.x, card.y, 2);
        card.thirdDone = Board.isMissionDone(card.x, card.y, 3);
        card.firstMissionProgress = Board.getMissionDoneCount(card.x, card.y, 1);
        card.secondMissionProgress = Board.getMissionDoneCount(card.x, card.y, 2);
        card.thirdMissionProgress = Board.getMissionDoneCount(card.x, card.y, 3);
    }

    /**
     * Brings the menu back after a level, with the played card still selected. The card is
     * re-rendered, the screen fades in over 20 ticks, and the mission reveal starts with the
     * stored results as targets. canPlay is true only when the card had no mission done before,
     * since its done flags still hold the old values, and has at least one now. That later lets
     * the reveal look for newly unlocked cards.
     */
    public final void hideMenu() {
        AudioManager.stopNonAmbientMusic();
        AudioManager.playMusic(MusicTrack.MUSIC_MENU.ordinal());

        final MenuCard card = getActivePile().get(selectedIndex);

        card.isEnabled = true;
        // Releasing the slot makes updatePiles claim one again and render the card with its
        // current state.
        releaseCard(card);
        updatePiles();
        if (hasChanged) {
            card.isEnabled = true;
            card.built = false;
            render(card);
        }
        // hasChanged is copied now because update clears it before the fade ends.
        final boolean changed = hasChanged;
        fadeAlpha.start(1, 0, 20, Easing.EASE_OUT_SINE,
            new Callback() {
                @Override
                public void onComplete() {
                    AudioManager.playMusic(MusicTrack.MUSIC_MENU.ordinal());
                    busy = false;
                    missionRevealActive = true;
                    animFrame = 0;
                    final MenuCard card = getActivePile().get(selectedIndex);
                    card.hitA = Board.isMissionDone(card.x, card.y, 1);
                    card.hitB = Board.isMissionDone(card.x, card.y, 2);
                    card.hitC = Board.isMissionDone(card.x, card.y, 3);
                    card.targetA = Board.getMissionDoneCount(card.x, card.y, 1);
                    card.targetB = Board.getMissionDoneCount(card.x, card.y, 2);
                    card.targetC = Board.getMissionDoneCount(card.x, card.y, 3);
                    if (changed) {
                        card.isEnabled = true;
                        card.built = false;
                        render(card);
                    }
                    if (card.firstDone || card.secondDone || card.thirdDone) canPlay = false;
                    else {
                        if (card.hitA || card.hitB || card.hitC) canPlay = true;
                        else canPlay = false;
                    }
                    initLayout();
                }
            });
    }

    // ── Card tap -> show ──────────────────────────────────────────────────
    public final void handleCardHit() {
        // Raises a tapped card on a card spread when none is raised. Hit boxes are 0.32 x 0.27,
        // centred at x -0.24 for even indices and 0.24 for odd ones, at the card's row plus the
        // scroll. A locked card plays the error sound and wobbles instead, and only the first card
        // hit is handled.
        if (locked || dealing || dragging || animating || blocked || busy || missionRevealActive || awaitingLoad || exiting) return;
        if (!(stage == 2 || stage == 4 || stage == 6)) return;

        final float anchorY = anchors[stage / 2].getValue();
        if (!canTap) {
            for (MenuCard c : getActivePile()) {
                if (TouchInput.wasReleasedInCenter(
                        Utils.isEven(c.cardIndex) ? -0.24f : 0.24f,
                        (c.originY + anchorY), 0.32f, 0.27f)) {
                    if (c.isEnabled) showCard(c, anchorY);
                    else {
                        AudioManager.playSound(SoundEffect.ERROR.ordinal());
                        hideCard(c);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Raises a card to the screen centre. It first lifts 0.3 in 20 ticks. It then moves to targetY
     * and sideways to ±0.24, which cancels its column's ∓0.25 draw offset, while it scales up and
     * the dim rises to 0.7; the button bar slides in last. targetY subtracts anchorY because
     * drawing adds the scroll back.
     */
    public final void showCard(final MenuCard card, final float anchorY) {
        TouchInput.reset();
        AudioManager.playSound(SoundEffect.CARD_SHOW1.ordinal());
        canTap = true;
        selectedIndex = card.cardIndex;
        animating = true;
        // On the first raise, or after a redraw request, the card is enabled and released, so
        // updatePiles claims a slot and renders it again at once.
        if (!card.shown || card.needsRedraw) {
            card.isEnabled = true;
            card.shown = true;
            card.needsRedraw = false;
            releaseCard(card);
            updatePiles();
        }
        card.tween.start(card.tween.getValue(), 0, 40, Easing.SMOOTHERSTEP);
        card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() - 0.3f, 20, Easing.CATMULL_ROM, new Callback() {
            @Override
            public void onComplete() {
                // Screens with aspect under 1.42 scale with the aspect. At 1.33 the offset is 1.33
                // / 2.18 ≈ 0.61 and the zoom 1.33 / 0.5 = 2.66; taller screens use 0.7 and 3.
                float yOffset = PicoHeroGame.aspectRatio < 1.42f ? PicoHeroGame.aspectRatio / 2.18f : 0.7f;
                float targetY = (PicoHeroGame.heightRatio / 2.0f) - yOffset - anchorY;
                card.moveTween.start(card.moveTween.getValue(), targetY, 20, Easing.SMOOTHERSTEP);
                card.offsetTween.start(card.offsetTween.getValue(), Utils.isEven(card.cardIndex) ? 0.24f : -0.24f, 20, Easing.SMOOTHERSTEP);
                AudioManager.playSound(SoundEffect.CARD_SHOW2.ordinal());
                float zoom = PicoHeroGame.aspectRatio < 1.42f ? PicoHeroGame.aspectRatio / 0.5f : 3.0f;
                cameraZoom.start(0.0f, 0.7f, 20, Easing.SMOOTHERSTEP);
                card.scaleTween.start(card.scaleTween.getValue(), zoom, 20, Easing.SMOOTHERSTEP,
                        new Callback() {
                            @Override
                            public void onComplete() {
                                animating = false;
                                cardTween.start(0, -0.15f - PicoHeroGame.viewport.extentY, 20, Easing.CATMULL_ROM);
                                // A card made by addCard opens its level as soon as it is fully
                                // raised.
                                if (confirmPending) {
                                    confirmPending = false;
                                    openCard(card);
                                }
                            }
                        });
            }
        });
    }


    /**
     * Returns the raised card to its pile. The bar and dim fade out, the tilt moves to a new
     * random value, and the card shrinks to scale 1 while hovering 0.3 above its row, then drops
     * back. The selection is cleared only at the very end, so taps on the piles stay blocked until
     * the card lands.
     */
    public final void hideSelectedCard() {
        TouchInput.reset();
        AudioManager.playSound(AudioManager.SoundEffect.CARD_HIDE.ordinal());
        animating = true;
        MenuCard c = getActivePile().get(selectedIndex);
        cardTween.start(cardTween.getValue(), 0f, 15, Tween.Easing.SMOOTHERSTEP);
        cameraZoom.start(0.7f, 0f, 20, Tween.Easing.SMOOTHERSTEP);

        c.tween.start(c.tween.getValue(), Utils.randomInt(0, 14) - 7, 40, Tween.Easing.SMOOTHERSTEP);
        float d = 0.3f;
        c.moveTween.start(c.moveTween.getValue(), c.originY - d, 20, Tween.Easing.SMOOTHERSTEP);
        c.offsetTween.start(c.offsetTween.getValue(), 0, 20, Tween.Easing.SMOOTHERSTEP);

        // The lift back to originY is chained after the zoom, so the card drops only once the zoom
        // reaches 1.
        c.scaleTween.start(c.scaleTween.getValue(), 1f, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                c.moveTween.start(c.moveTween.getValue(), c.originY, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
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
     * Reveals a newly unlocked card where it lies. fadeTween multiplies the drawn width, so the
     * card narrows to 0 over 10 ticks, isFlipped switches to the face while it has no width, and
     * it widens again. A lift of 0.3 and a drop back frame the flip.
     */
    public final void showCard(final MenuCard card) {
        AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW1.ordinal());
        card.tween.start(card.tween.getValue(), 0, 20, Tween.Easing.SMOOTHERSTEP);
        final float d = 0.3f;
        card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() - d, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());
                card.fadeTween.start(card.fadeTween.getValue(), 0, 10, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        card.isFlipped = false;
                        card.fadeTween.start(card.fadeTween.getValue(), 1, 10, Tween.Easing.EASE_IN_SINE, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                card.tween.start(card.tween.getValue(), Utils.randomInt(0, 14) - 7, 20, Tween.Easing.SMOOTHERSTEP);
                                card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() + d, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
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
     * animating blocks input in handleBack until the lift back down has finished.
     */
    public final void hideCard(MenuCard card) {
        animating = true;
        card.tween.start(card.tween.getValue(), 0, 15, Tween.Easing.SMOOTHERSTEP);
        final float d = 0.3f;
        // A lift of 0.3 and a drop back, 15 ticks each, ending on a new random tilt.
        card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() - d, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                card.tween.start(card.tween.getValue(), Utils.randomInt(0, 14) - 7, 15, Tween.Easing.SMOOTHERSTEP);
                card.moveTween.start(card.moveTween.getValue(), card.moveTween.getValue() + d, 15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        animating = false;
                    }
                });
            }
        });
    }

    /**
     * Handles the system back action by closing the innermost layer: an open popup, then a raised
     * card, otherwise the quit popup. Nothing happens during the intro or while an animation,
     * fade, reveal or pending request runs. It returns false on every path.
     */
    public final boolean handleBack() {
        if (!isIdle()) {
            return false;
        }
        if (animating ||
            blocked ||
            locked ||
            dealing ||
            busy ||
            missionRevealActive ||
            awaitingLoad) {
            return false;
        }

        if (exiting) {
            dismissPopupNoAction();
            return false;
        }

        if (canTap) {
            hideSelectedCard();
            return false;
        }

        setState(Phase.EXIT_MENU);
        return false;
    }

    /**
     * Scrolls the open spread by vertical drag and keeps every spread's offset in range.
     * lightLevels holds each spread's lowest offset: with heightRatio 1.78 and 44 cards, 1.78 - 1
     * - 22 * 0.3 = -5.82. A drag may overshoot either end by up to 0.4. After release, a spread
     * past either end moves back 0.04 per tick.
     */
    public final void updateCards() {
        if (!isIdle()) {
            return;
        }
        // Spreads without cards use fixed limits. The achievements spread (4) scrolls to -1.4 and
        // the settings spread (5) to -5.5, and the custom spread gets 1.1 more room for its
        // buttons.
        lightLevels[0] = 0;
        lightLevels[1] = PicoHeroGame.heightRatio - 1 - ballsTop.size() / 2f * 0.3f;
        lightLevels[2] = PicoHeroGame.heightRatio - 1 - ballsMid.size() / 2f * 0.3f;
        lightLevels[3] = PicoHeroGame.heightRatio - 1 - ballsBottom.size() / 2f * 0.3f - 1.1f;
        lightLevels[4] = -1.4f;
        lightLevels[5] = -5.5f;
        lightLevels[6] = 0f;
        // A touch that moved vertically over 2% of the width counts as a scroll, which stops the
        // page from turning for the rest of that touch.
        if (TouchInput.pressed[0] && !finished && !locked
                && Math.abs(TouchInput.startY[0] - TouchInput.touchY[0]) / PicoHeroGame.screenWidth > 0.02f) {
            finished = true;
        } else if (!TouchInput.pressed[0]) {
            finished = false;
        }
        if (!locked && !canTap && !busy && !missionRevealActive && !blocked && !awaitingLoad && !exiting) {
            // Vertical pixels over screen height, so a drag of the full screen height moves the
            // spread by 1.
            anchors[stage / 2].addValue(TouchInput.deltaY[0] / PicoHeroGame.screenHeight);
        }

        for (int i = 0; i < 7; i++) {
            anchors[i].update();
        }

        for (int i = 0; i < 7; i++) {
            // A spread shorter than the screen gives a positive limit; clamping it to 0 keeps such
            // a spread from scrolling.
            if (lightLevels[i] > 0) {
                lightLevels[i] = 0;
            }
            if (anchors[i].getValue() > 0.4f) {
                anchors[i].setValue(0.4f);
            } else if (anchors[i].getValue() < lightLevels[i] - 0.4f) {
                anchors[i].setValue(lightLevels[i] - 0.4f);
            }
            // Above the top, the offset returns 0.04 per tick without passing 0. If the finger
            // still moves while the offset is at the 0.4 stop, the touch is dropped.
            if (anchors[i].getValue() > 0 && (!TouchInput.pressed[0] || TouchInput.pressed[0] && locked)) {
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

    /**
     * Turns the camera about the vertical axis through the screen centre and keeps angle, the
     * running total, in step. Every leaf rotation goes through here.
     */
    public final void rotateCamera(float degrees) {

        angle += degrees;
        camera.rotateAround(
            new Vector3(PicoHeroGame.halfWidth, PicoHeroGame.halfHeight, 0),
            new Vector3(0, 1, 0), // Y-axis
            degrees
        );
    }


	/**
	 * Each call advances the hit sequence one tick. Only one step (A count, A done, B count, B
	 * done, C count, C done, release) fires per time animFrame reaches zero, so the checks below run
	 * in that fixed order.
	 */
	public final void updateMissionReveal() {

		if (!missionRevealActive) return;

		animFrame--;

		// These tweens pulse the mission icons on the card face and advance only while the reveal
		// runs.
		emitterOne.update();
		emitterTwo.update();
		closeButton.update();

		// Runs every tick while a hit card is shown and no card is being placed. Phase 1 clears
		// the highlight and drops to 0; any other cardPhase sets the highlight, and cardPhase 2 then steps
		// down to 1.
		if (canTap && !animating) {
			MenuCard card = getActivePile().get(selectedIndex);
			if (cardPhase == 1) {
				cardPhase = 0;
				card.built = false;
				card.needsRedraw = true;
			} else {
				card.built = true;
			}
			// Releasing the slot each tick makes updateCard claim one again and re-render the
			// card, so the counters and pulsing icons on its face animate. built skips reading the
			// map again except on the resize step.
			releaseCard(card);
			if (cardPhase == 2) cardPhase--;

		}

		if (animFrame <= 0) {
			if (!canTap) { // look for another newly paired card
				if (canPlay) {
					if (process()) { // another card was found and shown
						animFrame = 20;
					} else {
						animFrame = 0;
						missionRevealActive = false;
					}
				} else {
					animFrame = 0;
					missionRevealActive = false;
				}
			} else { // hit according to cardPhase

				MenuCard card = getActivePile().get(selectedIndex);
				// Counting step: one more point, then a wait of getFrameCount ticks, or 40 after
				// the last point. Example: a target of 3 from 0 counts on three steps with waits
				// of 7, 7 and 40, then the done step waits 60.
				if (card.firstMissionProgress < card.targetA) {
					card.firstMissionProgress++;
					animFrame = getFrameCount(card.delay);
					if (card.firstMissionProgress == card.targetA) animFrame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					// The icon jumps to 2.5 times its size and eases back over 15 ticks.
					emitterOne.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					// The burst position is the card position plus the vertical offset of the
					// stage pile. The last factor in y sets the row: 0.61 for A, 0.70000005 for B
					// and 0.79 for C.
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * -0.31F,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.61F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.firstDone && card.hitA) {
					card.firstDone = true;
					animFrame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					// dd picks the icon's x on the card face, where icons sit 0.12 apart from the
					// right. With three missions the first is at 0.29 - 2 * 0.12 = 0.05, and the
					// last at 0.29.
					float dd = 0.29F - (card.missionCount - 1) * 0.12F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * dd,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.0F,
							Burst.Style.EXPAND, palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1F));
				} else if (card.secondMissionProgress < card.targetB) {
					card.secondMissionProgress++;
					animFrame = getFrameCount(card.delay);
					if (card.secondMissionProgress == card.targetB) animFrame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					emitterTwo.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * -0.31F,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.70000005F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.secondDone && card.hitB) {
					card.secondDone = true;
					animFrame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					float dd = 0.29F - (card.missionCount - 2) * 0.12F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * dd,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.0F,
							Burst.Style.EXPAND, palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1F));
				} else if (card.thirdMissionProgress < card.targetC) {
					card.thirdMissionProgress++;
					animFrame = getFrameCount(card.delay);
					if (card.thirdMissionProgress == card.targetC) animFrame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					closeButton.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * -0.31F,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.79F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.thirdDone && card.hitC) {
					card.thirdDone = true;
					animFrame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = anchors[stage / 2].getValue();
					float dx = Utils.isEven(card.cardIndex) ? -0.25F : 0.25F;
					particles.add(0, new Burst(card.offsetTween.getValue() + dx + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F + card.scaleTween.getValue() * 0.28F * card.fadeTween.getValue() * 0.29F,
							card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.scaleTween.getValue() * 0.0F,
							Burst.Style.EXPAND, palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1F));
				} else { // all hits done: release the card
					// When play continues, the sequence stays active with a 60-tick wait; the next
					// time it reaches zero, canTap decides whether process is called.
					if (canTap && canPlay) {
						animFrame = 60;
						// The card goes back to its pile; the 60-tick wait outlasts that 40-tick
						// return, so canTap is false by the next step and process() runs.
						hideSelectedCard();
						card.built = false;
						card.needsRedraw = true;
						releaseCard(card);
						updatePiles();
						cardPhase = 0;
						for (MenuCard card2 : getActivePile()) { // stop at the first card that newly pairs
							boolean wasHit = card2.isEnabled;
							boolean isPair = Board.isLevelUnlocked(card2.x, card2.y);
							if (!wasHit && isPair) {
								return;
							}
						}
						return;
					} else {
						// Nothing more to reveal: the card is redrawn once more and the reveal
						// ends.
						animFrame = 0;
						missionRevealActive = false;
						card.built = false;
						card.needsRedraw = true;
						releaseCard(card);
						updatePiles();
						cardPhase = 0;
					}
				}
			}
		}
	}

	/**
	 * Frees the card's slot if it holds one. The next updateCard on a visible, enabled card claims
	 * a slot and renders it again, which callers use to force a redraw.
	 */
	public final void releaseCard(MenuCard card) {
		if (card.slotIndex == -1) return;
		setSlotUsed(card.slotIndex, false);
		card.attached = false;
		card.slotIndex = -1;
	}

	/**
	 * Refreshes isEnabled for the active pile's cards in order and flips the first one that became
	 * unlocked, returning true. Cards after it are checked on later calls, and every card visited
	 * is marked for redraw.
	 */
	public final boolean process() {
		for (MenuCard card2 : getActivePile()) {
			boolean wasDone = card2.isEnabled;
			card2.isEnabled = (Board.isLevelUnlocked(card2.x, card2.y));
			card2.needsRedraw = true;
			if (!wasDone && card2.isEnabled) {
				showCard(card2);
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps the page-close sound from playing on two consecutive frames.
	 */
	boolean pageClosePlayed;
	/**
	 * Set once the book has left stage 0. Automatic turns then run at 6 degrees per tick instead
	 * of 3.
	 */
	boolean fast;
	/**
	 * Whether the last resize changed the size, in which case initSections reloads the fonts.
	 */
	boolean screenResized;

	/**
	 * Updates page turning from touch input and rotates the camera
	 */
	public final void updatePageTurn() {
		// Nothing turns during the intro, during a vertical scroll, level fade, reveal, pending
		// request or popup.
		if (!isIdle()) {
			return;
		}

		if (!finished && !busy && !missionRevealActive && !awaitingLoad && !exiting) {

			if (!fast)
				if (stage > 0) fast = true;


			// The leaf holds still while updateFlip grows the book back.
			if (dragReleased) return;


			// The first visit to stage 4 stores that the player has turned pages, which hides the
			// extra hints for good.
			if (!flipHintsHidden && stage == 4) {
				Board.setHasFlippedPages();
				flipHintsHidden = true;
			}

			float pushVal = fast ? 6 : 3;
			// Set when a page comes to rest, so the close sound can play
			boolean cuePending = false;
			
			// Autoscroll towards the target angle
			if (dealing) {
				// Example: a forward swipe sets cameraFar to 180. Each tick adds 6 degrees until
				// the angle reaches 180, where the wrap below resets it to 0 and moves stage on by
				// 2. On the next tick cameraFar equals the angle, so the turn ends and the close
				// sound is cued.
				if (cameraFar > angle) {
					rotateCamera(pushVal);
					if (cameraFar < angle) {
						cameraFar = angle;
						dealing = false;
						locked = false;
						cuePending = true;
					}
				} else if (cameraFar < angle) {
					rotateCamera(-pushVal);
					if (cameraFar > angle) {
						cameraFar = angle;
						dealing = false;
						locked = false;
						cuePending = true;
					}
				} else if (cameraFar == angle) {
					dealing = false;
					locked = false;
					if (stage != 12 || angle != 0)
						cuePending = true;
				}
			} else {
				// Start dragging if possible
				if (TouchInput.pressed[0] && !canTap && !blocked) {
					
					// A touch becomes a page turn only if it moved over 2% of the width sideways
					// while staying under 2% vertically.
					if (!finished)
						if (!locked)
							if (Math.abs(TouchInput.startX[0] - TouchInput.touchX[0]) / PicoHeroGame.screenWidth > 0.02f)
								if (Math.abs(TouchInput.startY[0] - TouchInput.touchY[0]) / PicoHeroGame.screenWidth < 0.02f) {
									locked = true;
									AudioManager.playSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal() + Utils.randomInt(0, 2));
								}
					
					if (locked) {
						// A drag across the full width means 450 degrees. The camera follows at
						// most 14 degrees per tick, and cameraFar is snapped to the angle once the
						// two are within 14.
						float diff = -TouchInput.deltaX[0] / PicoHeroGame.screenWidth * 450;
						cameraFar += diff;
						if (Math.abs(cameraFar - angle) < 14) {
							rotateCamera(diff);
							cameraFar = angle;
						} else if (cameraFar > angle) {
							rotateCamera(14);
							if (cameraFar < angle) cameraFar = angle;
						} else if (cameraFar < angle) {
							rotateCamera(-14);
							if (cameraFar > angle) cameraFar = angle;
						}
					}
				
				} else {
					
					// Angle correction
					if (angle <= 90 && angle > 0) {
						// On release the leaf settles at 2.5 degrees per tick toward the nearer
						// side: back to 0 at 90 or less, on to 180 above.
						rotateCamera(-2.5f);
						cameraFar = angle;
					} else if (angle > 90 && angle < 180) {
						rotateCamera(2.5f);
						cameraFar = angle;
					} else if (locked) {
						locked = false;
						if (stage != 0 || angle != 0)
							if (stage != 12)
								cuePending = true;
					}


				}
			}


			// Swipe left or right detected. Autoscroll to next card based on this
			if (!canTap && !dealing && !blocked && TouchInput.released[0] && TouchInput.pressFrames[0] < 40) {
				// A release within 40 frames that moved over 10% of the width turns on its own:
				// leftward forward to 180, rightward back to 0.
				if ((TouchInput.startX[0] - TouchInput.releaseX[0]) / PicoHeroGame.screenWidth > 0.1f) {
					cameraFar = 180;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if ((TouchInput.startX[0] - TouchInput.releaseX[0]) / PicoHeroGame.screenWidth < -0.1f) {
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				}
			} else if (!TouchInput.pressed[0])
				if (stage == 0 && angle != 180) {
					// With no touch, the cover spread always turns open, and the settings spread
					// returns to flat. A book turned onto the back cover (stage 12) is set back to
					// stage 10 with the leaf at 179 degrees and turned back to 0.
					cameraFar = 180;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if (stage == 10 && angle != 0) {
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if (stage == 12 && angle == 0) {
					stage = 10;
					rotateCamera(179);
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				}
			
			
			// Correct forward angle when exceeded
			if (angle >= 180) {
				// Example backward: an angle of -3 is rotated by 180 to 177 and stage drops by 2,
				// so the same leaf is now seen from the earlier spread.
				rotateCamera(-angle);
				stage += 2;
				cameraFar = angle;
			} else if (angle < 0) {
				rotateCamera(180);
				stage -= 2;
				cameraFar = angle;
			}
			// Turning back past the cover is undone: the leaf goes flat on stage 0 and the touch
			// is dropped.
			if (stage < 0) {
				rotateCamera(-angle);
				stage += 2;
				cameraFar = angle;
				TouchInput.reset();
			}
			// Past the back cover the leaf is held flat.
			if (stage >= 12) {
				if (angle > 0) {
					rotateCamera(-angle);
					cameraFar = angle;
					TouchInput.reset();
				}
			}
			
			
			// Finally, update camera
			camera.update();

			
			// Play the page close sound, skipping the frame right after it was played
			if (pageClosePlayed)
			{
				pageClosePlayed = false;
			}
			else if (cuePending) {
				pageClosePlayed = true;
				AudioManager.playSound(AudioManager.SoundEffect.PAGE_CLOSE1.ordinal() + Utils.randomInt(0, 2));
			}
			
		}

	}

	/**
	 * Initialise ID sections
	 */
	private final void initSections() {
		
		// Fonts are rebuilt only when the size really changed.
		if (screenResized) {
			Assets2.disposeFonts();
			Assets2.loadFonts();
		}

		// Reset ID data to start fresh
		resetState();
	}

	/**
	 * Build fresh ID cycle ready for dealing
	 */
	public final void resetState() {

		// Reset ID runtime state
		for (MenuCard ball : ballsTop) {
			// Frees every card's slot and clears shown, so the next showCard re-renders its card.
			// Visible cards claim new slots on their next updateCard.
			ball.attached = false;
			ball.slotIndex = -1;
			ball.shown = false;
		}
		for (MenuCard ball : ballsMid) {
			ball.attached = false;
			ball.slotIndex = -1;
			ball.shown = false;
		}
		for (MenuCard ball : ballsBottom) {
			ball.attached = false;
			ball.slotIndex = -1;
			ball.shown = false;
		}
		for (int i = 0; i < Assets2.cardCount; i++)
			checked[i] = false;

		// Redraws the card-face pattern into its framebuffer.
		drawIntro();

		// An open popup is redrawn so it matches the new size.
		if (exiting)
			drawPopup();

		// Initialise and position camera
		setupCamera();

		
	}

	/**
	 * Create the camera and rotate it to the current angle
	 */
	public final void setupCamera() {

		// Create camera and move it back from the screen centre
		camera = new PerspectiveCamera(67, PicoHeroGame.screenWidth, PicoHeroGame.screenHeight);
		camera.position.set(0, 0, 0);
		camera.translate(PicoHeroGame.halfWidth, PicoHeroGame.halfHeight, PicoHeroGame.screenHeight * 0.755f);
		camera.near = 0;
		camera.far = 30000;

		// Rotate camera to desired angle
		camera.rotateAround(new Vector3(PicoHeroGame.halfWidth, PicoHeroGame.halfHeight, 0), new Vector3(0, 1, 0), angle);

		// Update the camera with new properties
		camera.update();

	}

	/**
	 * Called on every resize of the screen, with whether its size really changed
	 */
	public final void setResized(boolean value) {
		// update() rebuilds on its next call rather than here.
		hasChanged = true;
		screenResized = value;
		// A resize while a card animates in tap mode moves the card to phase 2.
		if (canTap && missionRevealActive) cardPhase = 2;
		
		// Refresh cards if required
		if (canTap) getActivePile().get(selectedIndex).needsRedraw = true;
	}
	
	/**
	 * Render ID ball button overlay
	 */
	public final void renderButtons() {
		
		// Draws the bar under a raised card at the same offset its hit boxes use. A held button
		// gets a backing in the spread's colour and a white icon, and the others a grey icon. The
		// two middle-side buttons appear only on stage 6, and the share icon differs on iOS.
		if (!canTap) return;
		
		// White centre bottom pop up
		PicoHeroGame.batch.setColor(1, 1, 1, 1);
		// The white bar spans the full width, unitScale.
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, PicoHeroGame.heightRatio + cardTween.getValue(), PicoHeroGame.unitScale, PicoHeroGame.viewport.extentX + 0.25f);
		
		// Draw centre dot
		if (centerHit) {
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, PicoHeroGame.viewport.extentX + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_354, 0, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		
		
		// Far left button
		if (farLeftHit) {
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_355, -0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);


		// Two extra buttons on stage 6
		if (stage == 6) {
			if (bonusActive) {
				PicoHeroGame.batch.setColor(colors[stage / 2]);
				RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.2175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			} else
				PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_356, -0.22f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);

			if (exitRequested) {
				PicoHeroGame.batch.setColor(colors[stage / 2]);
				RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.2175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			} else
				PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_357, 0.22f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		}

		// Far right button
		if (farRightHit) {
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.4175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		
		// Far right icon differs on iOS
		if (PicoHeroGame.isIos)
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_358, 0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		else
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_359, 0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		
		
	}

	/**
	 * Render ID particle effects
	 */
	public final void updateParticles() {

		// Only draws the bursts; updateEffects advances and removes them.
		for (Burst particle : particles) {
			particle.draw();

		}

	}

	/**
	 * Render ID loading overlay
	 */
	public final void renderLoading() {

		// Shown while loadingFrames is above 0: a 70% black screen, a white band at mid-height and
		// the preparing text on it.
		if (loadingFrames > 0) {

			// Render semi-transparent overlay black background
			PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, PicoHeroGame.heightRatio / 2 - 0.15f, PicoHeroGame.unitScale, 0.30f);


			// Display loading message
			RenderUtils.setFont(Assets2.mainFont);
			RenderUtils.setFontColor(0.1f, 0.1f, 0.1f, 1);
			RenderUtils.setFontScale(1.0f);
			RenderUtils.drawTextCenter(FrenchTranslations.translate("preparing"), 0, PicoHeroGame.heightRatio / 2 - 0.15f + 0.12f, 1.0f, false);


		}

	}


    /**
     * When set, drawArrows leaves out the right book frame.
     */
    boolean comboActive;

    // ===== Fade-out overlay =====
    public final void drawWipe() {
        // Draws the popup layer while exiting is set: a black dim at fadeTweenB's alpha and the
        // popup image scaled about the screen centre by arrowSprite. Example: at scale 0.5 the
        // image is half size and placed heightRatio * 0.25 down, so its centre stays put.
        if (!exiting)
            return;
        PicoHeroGame.batch.setColor(0, 0, 0, fadeTweenB.getValue());
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        PicoHeroGame.batch.setColor(1, 1, 1, fadeTweenC.getValue());
        RenderUtils.drawCenter(Assets2.fullRegion, 0, PicoHeroGame.heightRatio * (1 - arrowSprite.getValue()) / 2,
            PicoHeroGame.unitScale * arrowSprite.getValue(), PicoHeroGame.heightRatio * arrowSprite.getValue(), 0);
    }

    /**
     * Full-screen black at fadeAlpha, skipped at 0. The 0.2 extra width covers the screen edges.
     */
    public final void drawFadeBar() {
        if (fadeAlpha.getValue() == 0)
            return;
        PicoHeroGame.batch.setColor(0, 0, 0, fadeAlpha.getValue());
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale + .2f, PicoHeroGame.heightRatio);
    }

    // ===== Visible cards, shadow and bar for each =====
    public final void drawSprites() {
        // While blocked, draws the custom cards again with the open spread's scroll, so cards
        // sliding after a deletion show above the pages.
        if (!blocked)
            return;
        float offsetX;
        float anchor = anchors[stage / 2].getValue();
        for(MenuCard ball: ballsBottom) {
            if(ball.isVisible) {
                offsetX = Utils.isEven(ball.cardIndex) ? -0.25f : 0.25f;
                drawShadow(ball, anchor, offsetX);
                drawBar(ball, anchor, offsetX);
            }
        }
    }

    // ===== Selected card over a dimmed screen =====
    public final void drawSelector() {
        // Lays the dim at cameraZoom's alpha over the book, then draws the raised card above it
        // with the spread's scroll and the card's column offset.
        if (!canTap)
            return;
        // Assumes selectedIndex is within the active pile whenever canTap is set; an index
        // outside it throws here.
        MenuCard card = getActivePile().get(selectedIndex);
        PicoHeroGame.batch.setColor(0, 0, 0, cameraZoom.getValue());
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        if (cameraZoom.getValue() > 0)
            drawShadow(card, anchors[stage / 2].getValue(), Utils.isEven(card.cardIndex) ? -0.25f : 0.25f);
    }

    // ===== Level badge =====
    public final void drawLevelBadge() {
        // Draws the book base and the band sprites on its halves, all scaled by cursorSprite, so
        // the intro grows the book from 0.6 to full size.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        float tileHeight = PicoHeroGame.heightRatio * 2 * cursorSprite.getValue();
        float tileWidth = PicoHeroGame.unitScale / 2 * cursorSprite.getValue();
        float x = 0.25f - tileWidth / 2;
        float x2 = 0.248f - tileWidth / 2;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_429, x, (PicoHeroGame.heightRatio) / 2 - tileHeight / 2, tileHeight, tileHeight);
        PicoHeroGame.batch.setColor(0.5176471f, 0.20392157f, 0.2f, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x2 + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.002f, PicoHeroGame.currentScreen.tileSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue());
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_387, x2 + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.002f + PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue() * 0.7f);
        PicoHeroGame.batch.setColor(0.99607843f, 0.23921569f, 0.16078432f, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2, PicoHeroGame.currentScreen.tileSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue());
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_387, x + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.tileSize * 11 / 2 * cursorSprite.getValue() * 0.7f);
        // Dim one half at the first and at the last stages
        if (stage == 0) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.6f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.24f, (PicoHeroGame.heightRatio-PicoHeroGame.heightRatio*cursorSprite.getValue())/2+0.01f, PicoHeroGame.unitScale/2*cursorSprite.getValue(), PicoHeroGame.heightRatio*cursorSprite.getValue());
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        else if (stage>=10) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.6f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.24f, (PicoHeroGame.heightRatio-PicoHeroGame.heightRatio*cursorSprite.getValue())/2+0.01f, PicoHeroGame.unitScale/2*cursorSprite.getValue(), PicoHeroGame.heightRatio*cursorSprite.getValue());
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
    }

    // ===== Arrows and page turn =====
    public final void drawArrows() {
        // Draws the two flat page frames, then switches the batch to the 3D camera to draw the
        // turning leaf, and restores a 2D projection of screen size. The leaf darkens with its
        // tilt: colorFade is 1 at 0 and 180 degrees and 1 - 0.6 = 0.4 at 90. Past 90 the leaf is
        // drawn mirrored by a negative width, showing its back.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Next arrow
        if (!comboActive && isIdle())
            RenderUtils.drawCenter(Assets2.SpriteRegion.MAIN_FRAME_RIGHT, 0.25f, 0, PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);
        // Prev arrow
        RenderUtils.drawCenter(Assets2.SpriteRegion.MAIN_FRAME_LEFT, -0.25f, 0, PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);

        // Page-swap arrow visual
        PicoHeroGame.batch.end();
        // The batch must end before its projection changes and begin again after; the same pairing
        // restores screen space below.
        PicoHeroGame.batch.setProjectionMatrix(camera.combined);
        PicoHeroGame.batch.begin();

        float colorFade = 1 - (90 - Math.abs(angle - 90)) / 90 * 0.6f;
        PicoHeroGame.batch.setColor(colorFade, colorFade, colorFade, 1);
        if (angle <= 90)
            RenderUtils.drawCenter(Assets2.SpriteRegion.SECOND_FRAME_LEFT, 0.25f, (PicoHeroGame.heightRatio - PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.0f, PicoHeroGame.unitScale / 2 * cursorSprite.getValue(), PicoHeroGame.heightRatio * cursorSprite.getValue());
        else // Mirrored - turn happens in second half of animation
            RenderUtils.drawCenter(Assets2.SpriteRegion.SECOND_FRAME_LEFT, 0.25f, 0.0f, -PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Restore screen space
        PicoHeroGame.batch.end();
        PicoHeroGame.batch.getProjectionMatrix().setToOrtho2D(0, 0, PicoHeroGame.screenWidth, PicoHeroGame.screenHeight);
        PicoHeroGame.batch.begin();
    }

    // Draws the current page and, when it exists, the page three ahead
    public final void shiftStage() {
        // Page stage + 3 is the right page lying under the turning leaf. On stage 2 the left page
        // is 2 and the right shows 5, while the leaf carries 3 and 4.
        if (stage == 10) {
            if (stage + 3 <= 14) drawPage(stage + 3, 0.25f);
            drawPage(stage, -0.25f);
        }
        else {
            drawPage(stage, -0.25f);
            if (stage + 3 <= 14) drawPage(stage + 3, 0.25f);
        }
    }


    public final void drawIntro() {
        // Renders a card face into Assets2.cardFrame at 700 x 1000, with a repeated text line
        // drawn rotated 45 degrees.
        RenderUtils.beginFrameBuffer(Assets2.cardFrame, true, 700, 1000, true);

        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, 1f, 1f / .7f);

        PicoHeroGame.batch.setColor(0.3f, 0.3f, 0.3f, 1); RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0.065f, 0.9f, 1.5f);

        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(0.26f, 0.26f, 0.26f, 1);
        RenderUtils.setFontScale(1);
        // The batch transform is copied and set back after the rotated text, so later drawing is
        // not rotated.
        Matrix4 texts = PicoHeroGame.batch.getTransformMatrix().cpy();
        Matrix4 rotatedTransform = new Matrix4();
        rotatedTransform.rotate(new Vector3(0, 0, 1), 45);
        PicoHeroGame.batch.setTransformMatrix(rotatedTransform);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.50f, 0.60f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.099999994f, 0.80f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.90f, 0.80f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), -0.3f, 1.00f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.50f, 1.00f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 1.30f, 1.00f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.099999994f, 1.20f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.90f, 1.20f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), -0.3f, 1.4000001f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.50f, 1.4000001f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 1.30f, 1.4000001f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.099999994f, 1.60f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.90f, 1.60f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), -0.3f, 1.8000001f, 1, false);
        RenderUtils.drawTextLeft(FrenchTranslations.translate("url"), 0.50f, 1.8000001f, 1, false);
        PicoHeroGame.batch.setTransformMatrix(texts);

        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.6f, -0.3f, .5f, .5f, 225, 0, 0);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.58f, 1.28f, .5f, .4f, 315, 0, 0);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.674f, 0, .5f, 2);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.674f, 0, .5f, 2);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, 2f, .07f);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 1.35f, 2f, .1f);

        PicoHeroGame.batch.setBlendFunction(GL20.GL_CONSTANT_ALPHA, GL20.GL_CONSTANT_ALPHA);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.7f, -0.2f, -.4f, .4f, 225, 0, 0);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.6f, 1.3f, -.4f, .4f, 315, 0, 0);
        RenderUtils.endFrameBuffer(Assets2.cardFrame, true);
    }

	Color[] palette;
	// the card preview scene render builds (a scene that is only drawn, never played)
	LevelScene previewScene;

	/**
	 * The first call for a card builds a temporary LevelScene to read the map data into the card;
	 * later calls only use the cached fields. The scene reference (previewScene) is cleared at the
	 * end either way, so nothing else may rely on it after this returns.
	 */
	public final void render(MenuCard card) {
		// Reading the map goes through a scene that is never played: it is set as the current
		// scene, initialised, drawn and measured, and then the played scene is put back.
		if (!card.built) {
			RenderUtils.beginFrameBuffer(Assets2.bannerFrame, true, 500, 400, true);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			previewScene = new LevelScene();
			// The preview's actors draw through currentScreen.scene, so the preview stands in
			// for the scene being played (if any) until its map has been read.
			LevelScene playedScene = PicoHeroGame.currentScreen.scene;
			PicoHeroGame.currentScreen.scene = previewScene;
			previewScene.setInputBlocked(true);
			// Level (0, 1) previews map (3, 0) instead.
			if (card.x == 0 && card.y == 1) {
				previewScene.init(3, 0);
			} else {
				previewScene.init(card.x, card.y);
			}
			LevelScene levelScene = previewScene;
			levelScene.setTutorialActive(false);
			previewScene.collectVisible();
			previewScene.draw();
			RenderUtils.endFrameBuffer(Assets2.bannerFrame, false);
			// The card keeps its theme, mission count, three mission buttons, name, goals and
			// preview grid, so later renders with built set need no scene.
			card.colorIndex = previewScene.getMap().getTheme();
			card.missionCount = previewScene.getMap().getButtonCount();
			card.buttonOne = previewScene.getMap().getButtonA();
			card.buttonTwo = previewScene.getMap().getButtonB();
			card.buttonThree = previewScene.getMap().getButtonC();
			card.label = previewScene.getMap().getName();
			card.firstGoal = previewScene.getMap().getParamA();
			card.secondGoal = previewScene.getMap().getParamB();
			card.thirdGoal = previewScene.getMap().getParamC();
			// card.flags is read below as a 500 x 500 grid, indexed y * 500 + x, so it needs at
			// least 250000 entries whenever its length is above 1.
			card.flags = previewScene.getMap().getQrModules();
			PicoHeroGame.currentScreen.scene = playedScene;
		}
		// Export doubles the font scales to suit the 1400 x 2000 frame, twice the 700 x 1000 slot
		// frames.
		float bannerBorder = card.exporting ? 2f : 1f;
		if (card.exporting) {
			RenderUtils.beginFrameBuffer(Assets2.largeFrame, true, 1400, 2000, card.isEnabled);
		} else {
			// Uses the slot frame chosen by updateCard, so slotIndex must be a valid index here.
			RenderUtils.beginFrameBuffer(Assets2.cardFrames[card.slotIndex], true, 700, 1000, card.isEnabled);
		}
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		if (card.isEnabled) {
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0f, 0f, 1f, 2f / 1.40f);
		} else {
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0f, 0f, 1f, 0.8658009f);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.29f, 0f, 0.5f, 2f / 1.40f);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.64f, 0f, 0.5f, 2f / 1.40f);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0f, 1.3f, 1f, 1f);
		}
		RenderUtils.drawCenter(Assets2.SpriteRegion.BANNER_FRAME, 0f, 0.075f, 0.85f, 0.68f);
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.5f, -0.2f, 0.5f, 0.5f, 45f, 0f, 0f);
		RenderUtils.setFont(Assets2.titleFont);
		RenderUtils.setFontColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
		// Longer numbers print smaller: #5 at 1.0, #120 at 0.9 and #1000 at 0.8, doubled when
		// exporting.
		if (card.y >= 999) {
			RenderUtils.setFontScale(0.80f * bannerBorder);
		} else if (card.y >= 99) {
			RenderUtils.setFontScale(0.90f * bannerBorder);
		} else {
			RenderUtils.setFontScale(1.00f * bannerBorder);
		}
		RenderUtils.drawTextCenter("#" + String.valueOf(card.y), -0.37f, 0.10f, 1f, false);
		// Mission icons run right to left from x 0.35 in steps of 0.12. Each draws the released
		// sprite in white, then the pressed sprite in the theme colour if done or light grey if
		// not.
		if (card.missionCount == 1) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonOne);
				RenderUtils.drawCenter(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonOne), 0.35f, 0.005f, 0.14f, 0.14f);
		} else if (card.missionCount == 2) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonTwo);
				RenderUtils.drawCenter(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonTwo), 0.35f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonOne);
				RenderUtils.drawCenter(iconRegion, 0.22999999f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonOne), 0.22999999f, 0.005f, 0.14f, 0.14f);
		} else if (card.missionCount == 3) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonThree);
				RenderUtils.drawCenter(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.thirdDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonThree), 0.35f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonTwo);
				RenderUtils.drawCenter(iconRegion, 0.22999999f, 0.005f, 0.14f, 0.14f);
			}
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonTwo), 0.22999999f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = toSpriteReleased(card.buttonOne);
				RenderUtils.drawCenter(iconRegion, 0.11f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawCenter(toSpritePressed(card.buttonOne), 0.11f, 0.005f, 0.14f, 0.14f);
		}
		PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.55f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0f, 0.605f, 0.85f, 0.15f);
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		RenderUtils.setFont(Assets2.titleFont);
		RenderUtils.setFontColor(1f, 1f, 1f, 1f);
		RenderUtils.setFontScale(0.65f * bannerBorder);
		RenderUtils.drawTextCenter(card.label, 0f, 0.66f, 1f, false);
		PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0 + 0.17f, 0.83f, 0.50f, 0.01f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0 + 0.17f, 1.3199999f, 0.50f, 0.01f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.08f, 0.83f, 0.01f, 0.50f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.42000002f, 0.83f, 0.01f, 0.50f);
		if (card.isEnabled) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0 + 0.17f, 0.84f, 0.48f, 0.48f);
			PicoHeroGame.batch.setColor(0.10f, 0.10f, 0.10f, 1f);
			// A null grid, or one of length 1 or less, shows a plain light-grey square instead.
			if (card.flags != null && card.flags.length > 1) {
				// level preview: one dot per set flag of a 500 x 500 grid
				for (int y = 0; y < 500; y++) {
					int row = y * 500;
					for (int x = 0; x < 500; x++) {
						if (!card.flags[row + x]) {
							continue;
						}
						// Each grid step is 1 / 1270, so the 500 cells span about 0.394, inside
						// the 0.48 white square. Each dot is 0.0008 wide.
						RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x / 1270f + -0.030000001f, y / 1270f + 0.88f, 0.00080000004f, 0.00080000004f);
					}
				}
			} else {
				PicoHeroGame.batch.setColor(0.90f, 0.90f, 0.90f, 1f);
				RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0 + 0.17f, 0.88f, 0.40f, 0.40f);
			}
		}
		float barScale = card.exporting ? 2f : 1f;
		RenderUtils.setFont(Assets2.titleFont);
		RenderUtils.setFontColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
		RenderUtils.setFontScale(0.65f * barScale);
		// The export prints a fixed English heading, while the screen uses the translated one.
		if (card.exporting) {
			RenderUtils.drawTextCenter("MISSIONS", -0.27f, 0.845f, 1f, false);
		} else {
			RenderUtils.drawTextCenter(FrenchTranslations.translate("missions"), -0.27f, 0.845f, 1f, false);
		}
		if (card.missionCount >= 1) {
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = toSpritePressed(card.buttonOne);
				// The icon grows with emitterOne and moves up by (scale - 1) / 30. At scale 2.5 it
				// is 0.175 wide and 0.05 higher, and the counter beside it moves 0.03.
				RenderUtils.drawCenter(iconRegion, 0 + -0.37f, 0.95f - ((emitterOne.getValue() - 1f) / 30f), emitterOne.getValue() * 0.07f, emitterOne.getValue() * 0.07f);
			}
			RenderUtils.setFont(Assets2.titleFont);
			RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			RenderUtils.setFontScale(emitterOne.getValue() * 0.50f * barScale);
			if (card.firstDone) {
				RenderUtils.setFontColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			}
			// Shown as count / goal, for example "2 / 5".
			RenderUtils.drawTextCenter(String.valueOf(card.firstMissionProgress) + " / " + String.valueOf(card.firstGoal), 0 + -0.28f + 0.03f, 0.97f - ((emitterOne.getValue() - 1f) / 50f), 1f, true);
		}
		if (card.missionCount >= 2) {
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = toSpritePressed(card.buttonTwo);
				RenderUtils.drawCenter(iconRegion, 0 + -0.37f, 1.0799999f - ((emitterTwo.getValue() - 1f) / 30f), emitterTwo.getValue() * 0.07f, emitterTwo.getValue() * 0.07f);
			}
			RenderUtils.setFont(Assets2.titleFont);
			RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			RenderUtils.setFontScale(emitterTwo.getValue() * 0.50f * barScale);
			if (card.secondDone) {
				RenderUtils.setFontColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			}
			RenderUtils.drawTextCenter(String.valueOf(card.secondMissionProgress) + " / " + String.valueOf(card.secondGoal), 0 + -0.28f + 0.03f, 1.10f - ((emitterTwo.getValue() - 1f) / 50f), 1f, true);
		}
		if (card.missionCount >= 3) {
			if (card.thirdDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = toSpritePressed(card.buttonThree);
				RenderUtils.drawCenter(iconRegion, 0 + -0.37f, 1.21f - ((closeButton.getValue() - 1f) / 30f), closeButton.getValue() * 0.07f, closeButton.getValue() * 0.07f);
			}
			RenderUtils.setFont(Assets2.titleFont);
			RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			RenderUtils.setFontScale(closeButton.getValue() * 0.50f * barScale);
			if (card.thirdDone) {
				RenderUtils.setFontColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
			}
			RenderUtils.drawTextCenter(String.valueOf(card.thirdMissionProgress) + " / " + String.valueOf(card.thirdGoal), 0 + -0.28f + 0.03f, 1.23f - ((closeButton.getValue() - 1f) / 50f), 1f, true);
		}
		RenderUtils.setFont(Assets2.titleFont);
		RenderUtils.setFontColor(0.60f, 0.60f, 0.60f, 1f);
		RenderUtils.setFontScale(0.50f * barScale);
		RenderUtils.drawTextCenter(FrenchTranslations.translate("url"), 0.25f, 1.36f, 1f, false);
		PicoHeroGame.batch.setBlendFunction(GL20.GL_CONSTANT_ALPHA, GL20.GL_CONSTANT_ALPHA);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.7f + 0f, -0.2f + 0f, 0.4f, 0.4f, 45f, 0f, 0f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.6f + 0f, 1.3f + 0f, 0.4f, 0.4f, 135f, 0f, 0f);
		if (card.exporting) {
			RenderUtils.endFrameBuffer(Assets2.largeFrame, true);
		} else {
			RenderUtils.endFrameBuffer(Assets2.cardFrames[card.slotIndex], true);
		}
		// The preview scene is dropped on every path, including when built skipped creating one.
		previewScene = null;
	}


    /**
     * Maps a mission button to its unpressed icon. Anything other than BUTTON_1 to BUTTON_7, null
     * included, gets the last region.
     */
    public Assets2.SpriteRegion toSpriteReleased(TileMap.Button button) {
        if (button == TileMap.Button.BUTTON_1) return Assets2.SpriteRegion.SPRITE_421;
        if (button == TileMap.Button.BUTTON_2) return Assets2.SpriteRegion.SPRITE_423;
        if (button == TileMap.Button.BUTTON_3) return Assets2.SpriteRegion.SPRITE_426;
        if (button == TileMap.Button.BUTTON_4) return Assets2.SpriteRegion.SPRITE_430;
        if (button == TileMap.Button.BUTTON_5) return Assets2.SpriteRegion.SPRITE_432;
        if (button == TileMap.Button.BUTTON_6) return Assets2.SpriteRegion.SPRITE_434;
        if (button == TileMap.Button.BUTTON_7) return Assets2.SpriteRegion.SPRITE_436;
        return Assets2.SpriteRegion.SPRITE_438;
    }

    /**
     * Same mapping for the pressed icons, with the same fallback.
     */
    public Assets2.SpriteRegion toSpritePressed(TileMap.Button button) {
        if (button == TileMap.Button.BUTTON_1) return Assets2.SpriteRegion.SPRITE_422;
        if (button == TileMap.Button.BUTTON_2) return Assets2.SpriteRegion.SPRITE_425;
        if (button == TileMap.Button.BUTTON_3) return Assets2.SpriteRegion.SPRITE_427;
        if (button == TileMap.Button.BUTTON_4) return Assets2.SpriteRegion.SPRITE_431;
        if (button == TileMap.Button.BUTTON_5) return Assets2.SpriteRegion.SPRITE_433;
        if (button == TileMap.Button.BUTTON_6) return Assets2.SpriteRegion.SPRITE_435;
        if (button == TileMap.Button.BUTTON_7) return Assets2.SpriteRegion.SPRITE_437;
        return Assets2.SpriteRegion.SPRITE_439;
    }

    /**
     * Draws the turning leaf into secondFrame, always at the left position -0.25. Example on stage
     * 2: page 3, the leaf's front, up to 90 degrees, and page 4, its back, beyond.
     */
    public final void onNextClicked() {
        // Skips one extra page once the angle is past 90 degrees
        drawPage(stage + 1 + (angle > 90.0F ? 1 : 0), -0.25F);
    }


    /**
     * Draws one page at x, -0.25 for left and 0.25 for right: background, page content, swipe
     * hints and, on card pages, that page's column of cards with their pockets. Facing pages
     * scroll together because y is anchors[page / 2]: pages 2 and 3 both use anchors[1]. Page 1 is
     * the cover, 12 the back cover, and 2 to 11 hold the content.
     */
    public final void drawPage(int page, float x) {
        float y = anchors[page / 2].getValue();

        if (page == 1) {
            PicoHeroGame.batch.setColor(0.54509807f, 0.3529412f, 0.21960784f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);

            // Left and right margin
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.9f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.22f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.20f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            // Top and bottom margin
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0.018f * PicoHeroGame.heightRatio, 1.0f, 0.007f * PicoHeroGame.unitScale);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0.982f * PicoHeroGame.heightRatio, 1.0f, 0.007f * PicoHeroGame.unitScale);

            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.24f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.25f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.3f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.23f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        } else if (page >= 2 && page <= 11) {
            // Each pair of facing pages shares one color
            PicoHeroGame.batch.setColor(colors[page / 2]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);
        } else if (page == 12) {
            PicoHeroGame.batch.setColor(0.54509807f, 0.3529412f, 0.21960784f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);
        }

        // A light line at the outer edge of each even page; odd pages also get a dark line at the
        // spine.
        if (page == 2 || page == 4 || page == 6 || page == 8 || page == 10) {
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.245f, 0, 0.008f, PicoHeroGame.heightRatio);
        } else if (page == 3 || page == 5 || page == 7 || page == 9 || page == 11) {
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.245f, 0, 0.008f, PicoHeroGame.heightRatio);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.245f, 0, 0.006f, PicoHeroGame.heightRatio);
        }

        // NUMBER
        if (page == 3 || page == 5 || page == 7 || page == 9 || page == 11) {
            // n numbers the content spreads: page 3 gives 1 and page 11 gives 5, shown as n / 5.
            int n = (page - 1) / 2;
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f - PicoHeroGame.viewport.offsetY, y + -0.40f, PicoHeroGame.currentScreen.pixelSize * 21.0f / 2.0f, 0.5f + PicoHeroGame.viewport.extentY);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_418, x + 0.15f - PicoHeroGame.viewport.offsetY, y + 0.1f + PicoHeroGame.viewport.extentY, PicoHeroGame.currentScreen.pixelSize * 21f / 2f, PicoHeroGame.currentScreen.pixelSize * 11f / 2f);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0, 0, 0, 0.5f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextCenter(String.valueOf(n) + " / " + String.valueOf(5), x + 0.15f - PicoHeroGame.viewport.offsetY, y + 0.06f + PicoHeroGame.viewport.extentY, 1.0f, false);
        }

        // COVER
        if (page == 1) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_556, x + 0.011f, PicoHeroGame.heightRatio * 0.05f, 0.3665285f, 0.18f);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("starring"), x + 0.011f, PicoHeroGame.heightRatio * 0.2f, 1.0f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_441, x - 0.035f, PicoHeroGame.heightRatio * 0.317f, 0.07f, 0.07f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_346, x - 0.05f, PicoHeroGame.heightRatio * 0.417f, 0.07f, 0.07f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_100, x - 0.05f, PicoHeroGame.heightRatio * 0.517f, 0.116666675f, 0.075f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_347, x - 0.05f, PicoHeroGame.heightRatio * 0.617f, 0.07f, 0.07f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_348, x - 0.05f, PicoHeroGame.heightRatio * 0.717f, 0.07f, 0.07f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_386, x - 0.06f, PicoHeroGame.heightRatio * 0.817f, 0.105000004f, 0.075f);

            RenderUtils.drawTextLeft("PICO", x + 0.52f, PicoHeroGame.heightRatio * 0.34f, 1.0f, false);
            RenderUtils.drawTextLeft(FrenchTranslations.translate("dog"), x + 0.52f, PicoHeroGame.heightRatio * 0.44f, 1.0f, false);
            RenderUtils.drawTextLeft(FrenchTranslations.translate("pig"), x + 0.52f, PicoHeroGame.heightRatio * 0.54f, 1.0f, false);
            RenderUtils.drawTextLeft(FrenchTranslations.translate("chicken"), x + 0.52f, PicoHeroGame.heightRatio * 0.64f, 1.0f, false);
            RenderUtils.drawTextLeft(FrenchTranslations.translate("sheep"), x + 0.52f, PicoHeroGame.heightRatio * 0.74f, 1.0f, false);
            RenderUtils.drawTextLeft(FrenchTranslations.translate("cow"), x + 0.52f, PicoHeroGame.heightRatio * 0.84f, 1.0f, false);

            float buttonY = PicoHeroGame.heightRatio * 0.23f;
            PicoHeroGame.batch.setColor(0, 0, 0, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_557, x + 0.25f - 0.0936f, buttonY + 0.008f, 0.1872f, 0.13f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_557, x + 0.25f - 0.0936f, buttonY, 0.1872f, 0.13f);
        } else if (page == 12) {
            // BACK COVER
            PicoHeroGame.batch.setColor(1, 1, 1, 0.9f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.2f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.22f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, 0.018f * PicoHeroGame.heightRatio, PicoHeroGame.unitScale / 2.0f, 0.007f * PicoHeroGame.unitScale);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, 0.982f * PicoHeroGame.heightRatio, PicoHeroGame.unitScale / 2.0f, 0.007f * PicoHeroGame.unitScale);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_556, x - 0.011f, PicoHeroGame.heightRatio * 0.8f, 0.3665285f, 0.18f);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("thank_you"), x - 0.011f, PicoHeroGame.heightRatio * 0.93f, 1.0f, false);

            PicoHeroGame.batch.setColor(1, 1, 1, 0.2f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.24f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x - 0.25f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.3f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.23f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            float buttonY = PicoHeroGame.heightRatio * 0.23f;
            PicoHeroGame.batch.setColor(0, 0, 0, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_558, x - 0.25f + 0.035099998f, buttonY + 0.008f, -0.070199996f, 0.13f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_558, x - 0.25f + 0.035099998f, buttonY, -0.070199996f, 0.13f);
        }

        // Adventure heading
        if (page == 2) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            float adventureWidth = RenderUtils.textWidth(FrenchTranslations.translate("adventure"), 1.0f, false);
            // Headings wider than 0.41 are scaled to fit: a width of 0.5 gives scale 0.41 / 0.5 =
            // 0.82.
            if (adventureWidth >= 0.41f) {
                RenderUtils.setFontScale(0.41f / adventureWidth);
            }
            RenderUtils.drawTextRight(FrenchTranslations.translate("adventure"), x - 0.30f, y + 0.37f, 1.0f, false);
            RenderUtils.setFontScale(1.0f);
        }

        // Training heading
        if (page == 4) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            float trainingWidth = RenderUtils.textWidth(FrenchTranslations.translate("training"), 1.0f, false);
            if (trainingWidth >= 0.41f) {
                RenderUtils.setFontScale(0.41f / trainingWidth);
            }
            RenderUtils.drawTextRight(FrenchTranslations.translate("training"), x - 0.30f, y + 0.37f, 1.0f, false);
            RenderUtils.setFontScale(1.0f);
        }

        // My levels heading
        if (page == 6) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            // A heading of several words that is wider than 0.4 wraps in a 0.4 box and moves up to
            // 0.30. A single word shrinks to fit like the other headings.
            if (FrenchTranslations.translate("my_levels").contains(" ")) {
                float myLevelsWidth = RenderUtils.textWidth(FrenchTranslations.translate("my_levels"), 1.0f, false);
                if (myLevelsWidth > 0.4f) {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("my_levels"), x + 0.30f, y + 0.30f, 0.4f, true);
                } else {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("my_levels"), x - 0.30f, y + 0.37f, 1.0f, false);
                }
            } else {
                float myLevelsWidth = RenderUtils.textWidth(FrenchTranslations.translate("my_levels"), 1.0f, false);
                if (myLevelsWidth >= 0.41f) {
                    RenderUtils.setFontScale(0.41f / myLevelsWidth);
                }
                RenderUtils.drawTextRight(FrenchTranslations.translate("my_levels"), x - 0.30f, y + 0.37f, 1.0f, false);
                RenderUtils.setFontScale(1.0f);
            }
        }

        // Achievements
        if (page == 8) {

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            float achievementsWidth = RenderUtils.textWidth(FrenchTranslations.translate("achievements"), 1.0f, false);
            // A scaled-down heading is placed 0.01 lower, at 0.38 instead of 0.37.
            if (achievementsWidth >= 0.41f) {
                RenderUtils.setFontScale(0.41f / achievementsWidth);
                RenderUtils.drawTextRight(FrenchTranslations.translate("achievements"), x - 0.30f, y + 0.38f + 0.0f, 1.0f, false);
            } else {
                RenderUtils.drawTextRight(FrenchTranslations.translate("achievements"), x - 0.30f, y + 0.37f + 0.0f, 1.0f, false);
            }
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("adventure"), x - 0.35f, y + 0.60f + 0.0f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("training"), x - 0.35f, y + 0.75f + 0.0f, 1.0f, false);


            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapons"), x - 0.30f, y + 0.37f + 0.75f, 1.0f, false);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_pistol"), x - 0.35f, y + 0.60f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_shotgun"), x - 0.35f, y + 0.75f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_machine_gun"), x - 0.35f, y + 0.90000004f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_minigun"), x - 0.35f, y + 1.0500001f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_plasma_gun"), x - 0.35f, y + 1.20f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_laser_gun"), x - 0.35f, y + 1.35f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_flamethrower"), x - 0.35f, y + 1.50f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade_launcher"), x - 0.35f, y + 1.6500001f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_rocket_launcher"), x - 0.35f, y + 1.8000001f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_dynamite"), x - 0.35f, y + 1.95f + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade"), x - 0.35f, y + 2.10f + 0.75f, 1.0f, false);
        }

        // Settings and about
        if (page == 10) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            float settingsWidth = RenderUtils.textWidth(FrenchTranslations.translate("settings"), 1.0f, false);
            if (settingsWidth >= 0.41f) {
                RenderUtils.setFontScale(0.41f / settingsWidth);
                RenderUtils.drawTextRight(FrenchTranslations.translate("settings"), x - 0.30f, y + 0.38f, 1.0f, false);
            } else {
                RenderUtils.drawTextRight(FrenchTranslations.translate("settings"), x - 0.30f, y + 0.37f, 1.0f, false);
            }
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("language"), x - 0.35f, y + 0.60f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("music"), x - 0.35f, y + 0.75f, 1.0f, false);
            RenderUtils.drawTextRight(FrenchTranslations.translate("sound"), x - 0.35f, y + 0.90000004f, 1.0f, false);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);
            float aboutWidth = RenderUtils.textWidth(FrenchTranslations.translate("about"), 1.0f, false);
            if (aboutWidth >= 0.41f) {
                RenderUtils.setFontScale(0.41f / aboutWidth);
            }
            RenderUtils.drawTextRight(FrenchTranslations.translate("about"), x - 0.30f, y + 1.3f, 1.0f, false);
            RenderUtils.setFontScale(1.0f);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            float policyWidth = RenderUtils.textWidth(FrenchTranslations.translate("privacy_policy"), 1.0f, false);
            // The policy label shrinks to fit 0.38. When its measured height reaches 0.04, it
            // wraps and is moved 0.02 up.
            if (policyWidth > 0.38f) {
                RenderUtils.setFontScale(0.38f / policyWidth);
            }
            float policyHeight = RenderUtils.textHeight(FrenchTranslations.translate("privacy_policy"), 1.0f, false);
            if (policyHeight >= 0.04f) {
                RenderUtils.drawTextRight(FrenchTranslations.translate("privacy_policy"), x + 0.27f, y + 1.53f - 0.02f, 0.38f, true);
            } else {
                RenderUtils.drawTextRight(FrenchTranslations.translate("privacy_policy"), x + 0.27f, y + 1.53f, 0.38f, true);
            }
            RenderUtils.setFontScale(1.0f);

            RenderUtils.drawTextRight("PICO HERO 1.5.0", x - 0.35f, y + 1.68f, 1.0f, true);
            RenderUtils.drawTextRight("SAMPLE STUDIO", x - 0.35f, y + 1.8299999f, 1.0f, true);

            // Credit blocks sit 0.45 apart from y 2.1, each a short bar and three labels 0.125
            // apart. Page 11 draws the matching values at nearly the same offsets.
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 2.1f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 2.11f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 2.235f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 2.36f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 2.55f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 2.56f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 2.685f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 2.8099997f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 2.9999995f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 3.0099998f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 3.1349995f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 3.2599993f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 3.4499993f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 3.4599993f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 3.5849993f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 3.7099993f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 3.8999991f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 3.9099991f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 4.034999f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 4.159999f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 4.349999f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 4.3599987f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 4.4849987f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 4.6099987f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 4.7999988f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 4.8099985f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 4.9349985f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 5.0599985f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 5.2499986f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 5.2599983f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 5.3849983f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 5.5099983f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 5.699999f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 5.7099986f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 5.834999f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 5.9599996f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 6.1499996f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("SONG", x - 0.38f, y + 6.16f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 6.2850003f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 6.410001f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x + 0.15f, y + 6.6000013f, 0.006f, 0.30f);
            RenderUtils.drawTextRight("LIBRARY", x - 0.38f, y + 6.610001f, 1.0f, true);
            RenderUtils.drawTextRight("LINK", x - 0.38f, y + 6.7350016f, 1.0f, true);
            RenderUtils.drawTextRight("LICENSE", x - 0.38f, y + 6.860002f, 1.0f, true);
        }

        // Music and library credits
        if (page == 11) {
            // Values for the credit labels on page 10, wrapped in 0.38-wide boxes.
            float songX = x + 0.35f;
            RenderUtils.drawTextLeft("Top City by Artist One", songX, y + 2.11f, 0.38f, true);
            RenderUtils.drawTextLeft("https://artist-one.example/music/friendship-adventure.shtml", songX, y + 2.21f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 2.335f, 0.38f, true);
            RenderUtils.drawTextLeft("Getting Started by Artist One", songX, y + 2.56f, 0.38f, true);
            RenderUtils.drawTextLeft("https://artist-one.example/music/friendship-adventure.shtml", songX, y + 2.6599998f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 2.7849998f, 0.38f, true);
            RenderUtils.drawTextLeft("Failien Funk by Artist One", songX, y + 3.0099998f, 0.38f, true);
            RenderUtils.drawTextLeft("https://artist-one.example/music/8-bit-run-and-pun.shtml", songX, y + 3.1099997f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 3.2349994f, 0.38f, true);
            RenderUtils.drawTextLeft("Nackskott by Artist One", songX, y + 3.4599993f, 0.38f, true);
            RenderUtils.drawTextLeft("https://artist-one.example/music/nackskott.shtml", songX, y + 3.5599992f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 3.6849992f, 0.38f, true);
            RenderUtils.drawTextLeft("Curves of a Solar Flare by Artist Two", songX, y + 3.9099991f, 0.38f, true);
            RenderUtils.drawTextLeft("https://filmmusic.io/song/5704-curves-of-a-solar-flare", songX, y + 4.0099993f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/4.0/", songX, y + 4.1349993f, 0.38f, true);
            RenderUtils.drawTextLeft("Crunk Knight by Artist Three", songX, y + 4.3599987f, 0.38f, true);
            RenderUtils.drawTextLeft("https://filmmusic.io/song/3566-crunk-knight", songX, y + 4.459999f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/4.0/", songX, y + 4.584999f, 0.38f, true);
            RenderUtils.drawTextLeft("Krampus's Workshop by Artist Three", songX, y + 4.8099985f, 0.38f, true);
            RenderUtils.drawTextLeft("https://filmmusic.io/song/5518-krampus-s-workshop", songX, y + 4.909999f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/4.0/", songX, y + 5.034999f, 0.38f, true);
            RenderUtils.drawTextLeft("samurairider by Artist Four", songX, y + 5.2599983f, 0.38f, true);
            RenderUtils.drawTextLeft("https://artist-four.example", songX, y + 5.3599987f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/3.0/", songX, y + 5.4849987f, 0.38f, true);
            RenderUtils.drawTextLeft("Near End Action by Artist Five", songX, y + 5.7099986f, 0.38f, true);
            RenderUtils.drawTextLeft("https://filmmusic.io/song/4968-near-end-action", songX, y + 5.809999f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/4.0/", songX, y + 5.9349995f, 0.38f, true);
            RenderUtils.drawTextLeft("Surf Shimmy by Artist Three", songX, y + 6.16f, 0.38f, true);
            RenderUtils.drawTextLeft("https://filmmusic.io/song/4448-surf-shimmy", songX, y + 6.26f, 0.38f, true);
            RenderUtils.drawTextLeft("https://creativecommons.org/licenses/by/4.0/", songX, y + 6.3850007f, 0.38f, true);
            RenderUtils.drawTextLeft("ZXing barcode scanning library", songX, y + 6.610001f, 0.38f, true);
            RenderUtils.drawTextLeft("https://github.com/zxing", songX, y + 6.7100015f, 0.38f, true);
            RenderUtils.drawTextLeft("http://www.apache.org/licenses/LICENSE-2.0", songX, y + 6.835002f, 0.38f, true);
        }

        // Swipe hints
        if (Utils.isEven(page)) {
            // Even pages carry the first hint, right-aligned; odd pages the second, left-aligned.
            // Both share one scale, which fits the wider of the two texts into 0.47.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f * pulseAlpha);
            if (page == 10) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_444, x + 0.25f - pulseTween.getValue(), y - 0.1f, 8.0f * PicoHeroGame.currentScreen.pixelSize, 8.0f * PicoHeroGame.currentScreen.pixelSize);
            }

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            float swipeWidth = Math.max(
                    RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_1"), 1.0f, false),
                    RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_2"), 1.0f, false));
            if (swipeWidth >= 0.47f) {
                RenderUtils.setFontScale(0.47f / swipeWidth);
            }
            RenderUtils.drawTextRight(FrenchTranslations.translate("swipe_to_flip_page_1"), x - 0.25f, y - 0.07f, 1.0f, false);
            RenderUtils.setFontScale(1.0f);
        } else {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f * pulseAlpha);
            // The arrow shows only while the leaf lies flat (angle at most 1). It swings right on
            // stage 2 and left on other stages.
            if (angle <= 1.0f) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_444, x - 0.25f + pulseTween.getValue() * (stage == 2 ? 1.0f : -1.0f), anchors[stage / 2].getValue() + -0.1f, 8.0f * PicoHeroGame.currentScreen.pixelSize, 8.0f * PicoHeroGame.currentScreen.pixelSize);
            }
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            float swipeWidth = Math.max(
                    RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_1"), 1.0f, false),
                    RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_2"), 1.0f, false));
            if (swipeWidth >= 0.47f) {
                RenderUtils.setFontScale(0.47f / swipeWidth);
            }
            RenderUtils.drawTextLeft(FrenchTranslations.translate("swipe_to_flip_page_2"), x + 0.25f, y - 0.07f, 1.0f, false);
            RenderUtils.setFontScale(1.0f);
        }

        // Until the player first reaches stage 4, pages 2 and 3 repeat the hints lower down.
        if (!flipHintsHidden) {
            if (page == 2) {
                RenderUtils.setFont(Assets2.mainFont);
                RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
                RenderUtils.setFontScale(1.0f);
                float swipeWidth = Math.max(
                        RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_1"), 1.0f, false),
                        RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_2"), 1.0f, false));
                if (swipeWidth >= 0.47f) {
                    RenderUtils.setFontScale(0.47f / swipeWidth);
                }
                RenderUtils.drawTextRight(FrenchTranslations.translate("swipe_to_flip_page_1"), x - 0.25f, y + 0.25f, 1.0f, false);
                RenderUtils.setFontScale(1.0f);
            } else if (page == 3) {
                RenderUtils.setFont(Assets2.mainFont);
                RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
                RenderUtils.setFontScale(1.0f);
                float swipeWidth = Math.max(
                        RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_1"), 1.0f, false),
                        RenderUtils.textWidth(FrenchTranslations.translate("swipe_to_flip_page_2"), 1.0f, false));
                if (swipeWidth >= 0.47f) {
                    RenderUtils.setFontScale(0.47f / swipeWidth);
                }
                RenderUtils.drawTextLeft(FrenchTranslations.translate("swipe_to_flip_page_2"), x + 0.25f, y + 0.25f, 1.0f, false);
                RenderUtils.setFontScale(1.0f);
            }
        }
        PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Cards with an even index go on the left page and odd ones on the right. A shadow is
        // drawn only while scaleTween (the zoom) is at most 1.
        if (page == 2) {
            for (MenuCard card : ballsTop) {
                if (Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        } else if (page == 3) {
            for (MenuCard card : ballsTop) {
                if (!Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        }

        if (page == 4) {
            for (MenuCard card : ballsMid) {
                if (Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        } else if (page == 5) {
            for (MenuCard card : ballsMid) {
                if (!Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        }

        if (page == 6) {
            for (MenuCard card : ballsBottom) {
                if (Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }

            // Space taken by the rows of level cards
            float yf = 0.5f + 0.3f * ((ballsBottom.size() + 1) / 2);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);

            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

            RenderUtils.drawTextRight(FrenchTranslations.translate("create_your_own_levels_1"), x + 0.68f - 0.35f, y + 0.10f + yf, 0.35f, true);
            RenderUtils.drawTextRight(FrenchTranslations.translate("create_your_own_levels_2"), x + 0.68f - 0.35f, y + 0.32f + yf, 0.35f, true);
            RenderUtils.drawTextRight(FrenchTranslations.translate("create_your_own_levels_3"), x + 0.68f - 0.35f, y + 0.76f + yf, 0.35f, true);
        } else if (page == 7) {

            for (MenuCard card : ballsBottom) {
                if (!Utils.isEven(card.cardIndex) && card.isVisible) {
                    if (card.scaleTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);

            float yf = 0.5f + 0.3f * ((ballsBottom.size() + 1) / 2);

            // The three action boxes flash with their tweens; the four link rows use a fixed faint
            // 0.15 alpha.
            PicoHeroGame.batch.setColor(0, 0, 0, newLevelFade.getValue());
            float buttonY = y + 0.1f + yf;
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 0.19099998f + yf, 0.04f, 0.01f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 0.176f + yf, 0.01f, 0.04f); // plus sign
            float labelY = y + 0.13f + yf;
            RenderUtils.drawTextCenter(FrenchTranslations.translate("new_level"), x, labelY, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, galleryFade.getValue());
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.22f, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            float iconY = y + 0.16499999f + yf;
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_570, x, iconY + 0.22f, 0.06f, 0.06f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("gallery"), x, labelY + 0.22f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, cameraFade.getValue());
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.44f, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_571, x, iconY + 0.44f, 0.06f, 0.06f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("camera"), x, labelY + 0.44f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.66f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            float linkLabelY = y + 0.125f + yf;
            RenderUtils.drawTextCenter("FACEBOOK", x, linkLabelY + 0.66f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.77f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter("X(TWITTER)", x, linkLabelY + 0.77f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.88f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter("REDDIT", x, linkLabelY + 0.88f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, buttonY + 0.99f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter("GAME.EXAMPLE", x, linkLabelY + 0.99f, 1.0f, false);

        }

        // Achievement counts and weapon icons
        if (page == 9) {
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);

            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setFontScale(1.0f);
            // Shown as done / total for each world.
            RenderUtils.drawTextCenter(String.valueOf(gemCount) + " / " + String.valueOf(adventureAchievementTotal), x - 0.02f, y + 0.60f + 0.0f, 1.0f, true);
            RenderUtils.drawTextCenter(String.valueOf(keyCount) + " / " + String.valueOf(trainingAchievementTotal), x - 0.02f, y + 0.75f + 0.0f, 1.0f, true);

            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Icons 0.15 apart, in line with the weapon names listed on page 8.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, x - 0.02f, y + 0.56f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, x - 0.02f, y + 0.71000004f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, x - 0.02f, y + 0.86f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, x - 0.02f, y + 1.01f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, x - 0.02f, y + 1.1600001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, x - 0.02f, y + 1.31f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, x - 0.02f, y + 1.46f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, x - 0.02f, y + 1.6100001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, x - 0.02f, y + 1.76f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245, x - 0.02f, y + 1.9100001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, x - 0.02f, y + 2.06f + 0.75f, 0.08f, 0.08f);
        }

        // Settings buttons
        if (page == 11) {
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setFontScale(1.0f);

            // Settings rows at 0.575, 0.725 and 0.875 below the scroll, each with its own flash
            // tween behind it.
            PicoHeroGame.batch.setColor(0f, 0f, 0f, row1Fade.getValue());
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 0.575f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter(FrenchTranslations.normalizeLanguageCode(FrenchTranslations.translate("languageString")), x - 0.03f, y + 0.60f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.2f);
            // The language icon gets a 20% black shadow 0.01 to the side, and both copies turn
            // with languageFlagAnim.
            RenderUtils.drawCenter(FrenchTranslations.getLanguage(), x + 0.17f + 0.01f, y + 0.56f, 0.1f, 0.1f, languageFlagAnim.getValue(), 0.0f, 0.0f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(FrenchTranslations.getLanguage(), x + 0.17f, y + 0.55f, 0.1f, 0.1f, languageFlagAnim.getValue(), 0.0f, 0.0f);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, logoSprite.getValue());
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 0.725f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(musicOn ? Assets2.SpriteRegion.SPRITE_442 : Assets2.SpriteRegion.SPRITE_443, x + 0.12f, y + 0.739f, 0.04f, 0.04f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate(musicOn ? "on" : "off"), x - 0.03f, y + 0.75f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, playButton.getValue());
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 0.875f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(soundOn ? Assets2.SpriteRegion.SPRITE_442 : Assets2.SpriteRegion.SPRITE_443, x + 0.12f, y + 0.889f, 0.04f, 0.04f);
            RenderUtils.drawTextCenter(FrenchTranslations.translate(soundOn ? "on" : "off"), x - 0.03f, y + 0.90000004f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 1.505f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter(FrenchTranslations.translate("open"), x, y + 1.530f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 1.655f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter("GAME.EXAMPLE", x, y + 1.680f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, x, y + 1.8050001f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawTextCenter("STUDIO.EXAMPLE", x, y + 1.8299999f, 1.0f, false);
        }
    }


    /**
     * Draws the card's sprite with a drop shadow; inactive or locked cards use the single
     * Assets2.cardRegion sprite, others use Assets2.cardRegions[card.slotIndex], so slotIndex must be
     * a valid index there.
     */
    public final void drawShadow(MenuCard card, float offsetY, float offsetX)
    {
        // Each branch draws a translucent black copy slightly offset, then the sprite itself on top.
        if (!card.isVisible || card.isFlipped) {
            // The shadow offset grows with the zoom: (scale - 1) * 0.02 adds 0.04 at scale 3 to
            // the base 0.01. Width is 0.28 * scale * fadeTween, so the flip in showCard(card)
            // narrows only the width.
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
            RenderUtils.drawCenter(
                Assets2.cardRegion,
                card.offsetTween.getValue() + offsetX + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F,
                card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + offsetY,
                0.28F * card.scaleTween.getValue() * card.fadeTween.getValue(),
                0.4F * card.scaleTween.getValue(),
                card.tween.getValue(),
                0.0F,
                0.0F
            );
            PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawCenter(
                Assets2.cardRegion,
                card.offsetTween.getValue() + offsetX,
                card.moveTween.getValue() + 0.015F + offsetY,
                0.28F * card.scaleTween.getValue() * card.fadeTween.getValue(),
                0.4F * card.scaleTween.getValue(),
                card.tween.getValue(),
                0.0F,
                0.0F
            );
        }
        else {
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
            RenderUtils.drawCenter(
                Assets2.cardRegions[card.slotIndex],
                    card.offsetTween.getValue() + offsetX + 0.01F + (card.scaleTween.getValue() - 1.0F) * 0.02F,
                    card.moveTween.getValue() + 0.01F + 0.015F + (card.scaleTween.getValue() - 1.0F) * 0.02F + offsetY,
                    0.28F * card.scaleTween.getValue() * card.fadeTween.getValue(),
                    0.4F * card.scaleTween.getValue(),
                    card.tween.getValue(),
                    0.0F,
                    0.0F
            );
            PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawCenter(
                    Assets2.cardRegions[card.slotIndex],
                    card.offsetTween.getValue() + offsetX,
                    card.moveTween.getValue() + 0.015F + offsetY,
                    0.28F * card.scaleTween.getValue() * card.fadeTween.getValue(),
                    0.4F * card.scaleTween.getValue(),
                    card.tween.getValue(),
                    0.0F,
                    0.0F
            );

        }

    }

    /**
     * Draws the pocket over the lower part of a card's row at its resting origin, not its animated
     * position, so it stays in place while the card moves. It is a 0.364 x 0.196 coloured band
     * 0.25 below originY, with thin dark and light edge lines.
     */
    public final void drawBar(MenuCard card, float offsetY, float offsetX)
    {
        // The colour lookup is shifted by one, so the pocket takes its page's colour: world 0 reads
        // colors[1] as pages 2 and 3 do.
        PicoHeroGame.batch.setColor(this.colors[card.x + 1]);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, card.originX + offsetX, card.originY + 0.25F + offsetY, 0.364F, 0.196F);
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, card.originX + offsetX, card.originY + 0.25F + offsetY, 0.364F, 0.004F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, card.originX + offsetX, card.originY + 0.25F - 0.004F + offsetY, 0.28F, 0.004F);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 0.8F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, card.originX + offsetX, card.originY + 0.25F + 0.004F + offsetY, 0.364F, 0.004F);
    }

    /**
     * Ticks to wait between mission count steps; it returns 7 for any index.
     */
    public final int getFrameCount(int index)
    {
        return 7;
    }
}
