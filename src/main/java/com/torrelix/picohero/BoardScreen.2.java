package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BoardScreen {
    boolean cpMode;
    boolean musicOn;
    boolean hardMode;
    List<Particle> particles;
    Tween fadeAlpha;
    boolean moonActive;
    boolean dragging;
    Color[] accentColors;
    float angle;
    Color[] colors;
    int stage;
    boolean stateFlag;
    Tween[] anchors;
    boolean awaitExit;
    boolean revealing;
    boolean pendingDelete;
    Tween pulseTween;
    float scrollOffset;
    boolean menuTinted;
    int selectedIndex;
    List<MenuCard> ballsTop;
    List<MenuCard> ballsMid;
    List<MenuCard> ballsBottom;
    boolean touchMoved;
    Tween scrollTween;
    boolean bonusActive;
    boolean animating;
    boolean isMenu;
    boolean paused;
    boolean confirming;
    boolean locked;
    boolean[] stepDone;
    Tween buttonTween1;
    Tween buttonTween2;
    Tween buttonTween3;
    Tween buttonTween4;
    Tween buttonTween5;
    Tween buttonTween6;
    float[] anchorOffsets;
    Tween tacoAnim;
    Tween fadeTween;
    boolean fadingOut;
    int typingProgress;
    boolean canPlay;
    Tween clickSpark;
    Tween hoverSpark;
    Tween pressSpark;
    boolean dialogOpen;
    int levelIndex;
    boolean awaitingLoad;
    int soundStep;
    boolean soundPending;
    int stepsNeeded;
    int hoverIndex;
    boolean cursorHidden;
    Tween zoomTween;
    Tween glowTween;
    Tween glow2Tween;
    boolean hasCombined;
    Phase phase;
    boolean blockInput;
    boolean introDone;
    int idleCounter;
    Tween cursorTween;
    boolean levelEntry;
    boolean playTriggered;
    boolean cardTriggered;
    int actionCooldown;
    int totalMoves;
    int movesMade;
    boolean motorOn;
    boolean emittersActive;
    int completedTopCount;
    int completedMidCount;
    int bonusCount;
    int materials;

    enum Phase {
        EMPTY,
        FIRST,
        EXIT_MENU,
        DELETE_CONFIRM,
        CLOSING,
        UPPER
    }

    public final void initialize() {

        // Both palettes have 7 entries, the same count as anchors and anchorOffsets. Entries 0 and
        // 6 of colors are the same grey.
        colors = new Color[7];
        colors[0] = new Color(0.20f, 0.20f, 0.20f, 1f);
        colors[1] = new Color(0.42745098f, 0.6666667f, 0.17254902f, 1f);
        colors[2] = new Color(0.17254902f, 0.52156866f, 0.6666667f, 1f);
        colors[3] = new Color(0.8509804f, 0.53333336f, 0.16862746f, 1f);
        colors[4] = new Color(0.68235296f, 0.27058825f, 0.22352941f, 1f);
        colors[5] = new Color(0.5686275f, 0.32941177f, 0.20784314f, 1f);
        colors[6] = new Color(0.20f, 0.20f, 0.20f, 1f);
        accentColors = new Color[7];
        accentColors[0] = new Color(0.42745098f, 0.6666667f, 0.17254902f, 1f);
        accentColors[1] = new Color(0.17254902f, 0.52156866f, 0.6666667f, 1f);
        accentColors[2] = new Color(0.68235296f, 0.27058825f, 0.22352941f, 1f);
        accentColors[3] = new Color(0.8509804f, 0.53333336f, 0.16862746f, 1f);
        accentColors[4] = new Color(0.85882354f, 0.34901962f, 0.7176471f, 1f);
        accentColors[5] = new Color(0.5686275f, 0.32941177f, 0.20784314f, 1f);
        accentColors[6] = new Color(0.20f, 0.20f, 0.20f, 1f);
        int i;

        stage = 0;
        angle = 0f;
        stateFlag = false;

        // There are seven scroll anchors, all starting at 0. Indexes 1 to 3 are later set for the
        // top, middle and bottom wheels.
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

                // The callback passes itself back in, so one instance drives every cycle. The
                // value keeps swinging between 0.25 and -0.25 over 120 per leg.
                pulseTween.start(
                    0.25f, -0.25f, 120,
                    Tween.Easing.SMOOTHERSTEP, this
                );

            }
        };
        // This first start kicks off the loop. Without it, the callback would never fire and the
        // value would stay at -0.25.
        pulseTween.start(
            0.25f, -0.25f, 120,
            Tween.Easing.SMOOTHERSTEP, pulseAnimDone
        );

        scrollOffset = 0f;
        menuTinted = false;

        // -1 means no card is selected.
        selectedIndex = -1;

        levelIndex = Board.pickLevel();


        ballsTop = new ArrayList<>();

        MenuCard mv;
        float menuDrag;


        // There are 44 top levels. The value runs from 1 to 44, matching the 1-based loop below
        // and Progress.count(0, 44).
        for (int mn = 0; mn < 44; mn++) {
            mv = new MenuCard();
            menuDrag = 0f;
            mv.baseOffset = menuDrag;
            // Integer division makes cards share scales in pairs, with 0.3 added per pair: index 0
            // and 1 get 0.5, and index 5 gets 5 / 2 * 0.3 + 0.5 = 1.1.
            mv.baseScale = mn / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.baseOffset);
            mv.scaleTween = new Tween(mv.baseScale);
            // The random value from 0..14 is shifted down by 7, so the jitter is centred on zero.
            mv.jitterTween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.index = mn;
            mv.kind = 0;
            mv.value = mn + 1;
            mv.alphaTween = new Tween(1f);
            mv.sizeTween = new Tween(1f);
            mv.hovered = false;
            mv.selected = false;
            mv.slot = -1;
            mv.flipped = false;
            mv.matched = false;
            mv.faceUp = Board.isFaceUp(mv.kind, mv.value);
            mv.faceDown = !mv.faceUp;
            mv.pos1 = Board.symbolAt(mv.kind, mv.value, 1);
            mv.pos2 = Board.symbolAt(mv.kind, mv.value, 2);
            mv.pos3 = Board.symbolAt(mv.kind, mv.value, 3);
            mv.alt1 = Board.colorAt(mv.kind, mv.value, 1);
            mv.alt2 = Board.colorAt(mv.kind, mv.value, 2);
            mv.alt3 = Board.colorAt(mv.kind, mv.value, 3);
            // The face fields start as copies of the symbols and colours just computed, so both
            // sets hold the same values until something changes the faces.
            mv.face1 = mv.pos1;
            mv.face2 = mv.pos2;
            mv.face3 = mv.pos3;
            mv.face4 = mv.alt1;
            mv.face5 = mv.alt2;
            mv.face6 = mv.alt3;
            ballsTop.add(mv);
        }

        ballsMid = new ArrayList<>();

        // There are 62 middle levels with kind 1. The value runs from 1 to 62, matching the mid
        // loop and Progress.count(1, 62).
        for (int m = 0; m < 62; m++) {
            mv = new MenuCard();
            menuDrag = 0f;
            mv.baseOffset = menuDrag;
            mv.baseScale = m / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.baseOffset);
            mv.scaleTween = new Tween(mv.baseScale);
            mv.jitterTween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.index = m;
            mv.kind = 1;
            mv.value = m + 1;
            mv.alphaTween = new Tween(1f);
            mv.sizeTween = new Tween(1f);
            mv.hovered = false;
            mv.selected = false;
            mv.slot = -1;
            mv.flipped = false;
            mv.matched = false;
            mv.faceUp = Board.isFaceUp(mv.kind, mv.value);
            mv.faceDown = !mv.faceUp;
            mv.pos1 = Board.symbolAt(mv.kind, mv.value, 1);
            mv.pos2 = Board.symbolAt(mv.kind, mv.value, 2);
            mv.pos3 = Board.symbolAt(mv.kind, mv.value, 3);
            mv.alt1 = Board.colorAt(mv.kind, mv.value, 1);
            mv.alt2 = Board.colorAt(mv.kind, mv.value, 2);
            mv.alt3 = Board.colorAt(mv.kind, mv.value, 3);
            mv.face1 = mv.pos1;
            mv.face2 = mv.pos2;
            mv.face3 = mv.pos3;
            mv.face4 = mv.alt1;
            mv.face5 = mv.alt2;
            mv.face6 = mv.alt3;
            ballsMid.add(mv);
        }

        ballsBottom = new ArrayList<>();

        int iv = 0;
        for (String encodedLevel : Board.levelNames()) {
            // Empty names are skipped before iv advances, so index and scale stay contiguous
            // across the remaining cards. Any other non-numeric name makes Integer.valueOf throw
            // NumberFormatException.
            if (encodedLevel.equals("")) continue;

            mv = new MenuCard();
            menuDrag = 0f;
            mv.baseOffset = menuDrag;
            // Scales use the position among kept names, not the position in levelNames().
            mv.baseScale = iv / 2 * 0.3f + 0.50f;
            mv.offsetTween = new Tween(mv.baseOffset);
            mv.scaleTween = new Tween(mv.baseScale);
            mv.jitterTween = new Tween(Utils.randomInt(0, 14) - 7);
            mv.index = iv;
            mv.kind = 2;
            mv.value = Integer.valueOf(encodedLevel);
            mv.alphaTween = new Tween(1f);
            mv.sizeTween = new Tween(1f);
            mv.hovered = false;
            mv.selected = false;
            mv.slot = -1;
            mv.flipped = false;
            mv.matched = false;
            // Bottom cards are always face up, unlike the other two rows, which ask Board.
            mv.faceUp = true;
            mv.faceDown = !mv.faceUp;
            mv.pos1 = Board.symbolAt(mv.kind, mv.value, 1);
            mv.pos2 = Board.symbolAt(mv.kind, mv.value, 2);
            mv.pos3 = Board.symbolAt(mv.kind, mv.value, 3);
            mv.alt1 = Board.colorAt(mv.kind, mv.value, 1);
            mv.alt2 = Board.colorAt(mv.kind, mv.value, 2);
            mv.alt3 = Board.colorAt(mv.kind, mv.value, 3);
            mv.face1 = mv.pos1;
            mv.face2 = mv.pos2;
            mv.face3 = mv.pos3;
            mv.face4 = mv.alt1;
            mv.face5 = mv.alt2;
            mv.face6 = mv.alt3;
            ballsBottom.add(mv);

            iv++;
        }

        touchMoved = false;
        scrollTween = new Tween(0f);
        bonusActive = false;
        animating = false;
        isMenu = false;
        paused = false;
        confirming = false;
        locked = false;

        // The array is filled with false before clearSteps() runs, so that call sees a fully
        // allocated array.
        stepDone = new boolean[Config.STEP_GROUP_COUNT];
        for (i = 0; i < Config.STEP_GROUP_COUNT; i++) {
            stepDone[i] = false;
        }
        // clearSteps() runs only after stepDone exists; calling it earlier would hit a null array.
        clearSteps();

        fadeAlpha = new Tween(0f);
        moonActive = false;
        // Settings come from Board at every initialize, so changes made elsewhere apply on
        // re-entry.
        cpMode = Board.isControlPanel();
        musicOn = Board.isMusicOn();

        buttonTween1 = new Tween(0.15f);
        buttonTween2 = new Tween(0.15f);
        buttonTween3 = new Tween(0.15f);
        buttonTween4 = new Tween(0.15f);
        buttonTween5 = new Tween(0.15f);
        buttonTween6 = new Tween(0.15f);
        anchorOffsets = new float[7];

        tacoAnim = new Tween(-18f);
        fadeTween = new Tween(0f);
        fadingOut = false;
        typingProgress = 0;
        canPlay = false;
        clickSpark = new Tween(1f);
        hoverSpark = new Tween(1f);
        pressSpark = new Tween(1f);

        particles = new ArrayList<>();
        dialogOpen = false;
        awaitingLoad = false;
        soundStep = 0;
        soundPending = false;
        stepsNeeded = 0;
        hoverIndex = 0;
        cursorHidden = false;

        zoomTween = new Tween(0f);
        glowTween = new Tween(0f);
        glow2Tween = new Tween(0f);
        hasCombined = false;

        phase = Phase.EMPTY;

        blockInput = false;
        introDone = false;
        // The idle counter starts at 240 rather than 0.
        idleCounter = 240;
        cursorTween = new Tween(0.6f);
        levelEntry = false;
        playTriggered = false;
        cardTriggered = false;

        actionCooldown = 0;

        hardMode = Board.isHardMode();

        totalMoves = 0;
        movesMade = 0;
        motorOn = false;
        emittersActive = false;

        // scroll each wheel so that its first level not yet completed comes into view
        int top = 1;
        while (top <= 44) {
            if (Board.isCompleted(0, top)) {
                top++;
                continue;
            }
            // The first four levels already fit without scrolling, so the anchor is moved only
            // past them.
            if (top > 4) {
                int even = Utils.isOdd(top) ? top - 1 : top;
                // This scrolls the top wheel back by the pair spacing of 0.3, less one step, so
                // the first open level sits one pair from the edge. For top = 7, even = 6 and the
                // value is -(3) * 0.3 + 0.3 = -0.6. If every level is completed, the loop ends at
                // 45 and the anchor stays at 0.
                anchors[1].setValue(-(even / 2.0f) * 0.3f + 0.3f);
            }
            break;
        }
        int mid = 1;
        while (mid <= 62) {
            if (Board.isCompleted(1, mid)) {
                mid++;
                continue;
            }
            if (mid > 4) {
                int even = Utils.isOdd(mid) ? mid - 1 : mid;
                // This is the same pair arithmetic as the top wheel, applied to anchor 2 for the
                // 62 middle levels.
                anchors[2].setValue(-(even / 2.0f) * 0.3f + 0.3f);
            }
            break;
        }
        // The bottom wheel is scrolled to its last card no matter what is completed. For 9 cards,
        // even = 8 and the anchor is -(4) * 0.3 + 0.3 = -0.9.
        if (ballsBottom.size() > 4) {
            int size = ballsBottom.size();
            int even = Utils.isOdd(size) ? size - 1 : size;
            anchors[3].setValue(-(even / 2.0f) * 0.3f + 0.3f);
        }

        // Completion counts are taken after the anchors are set, and they use the same row sizes,
        // 44 and 62.
        completedTopCount = Progress.count(0, 44);
        completedMidCount = Progress.count(1, 62);
        bonusCount = 0;
        materials = 0;
        // initLayout() runs last, so it sees every field above already set.
        initLayout();

    }
}
