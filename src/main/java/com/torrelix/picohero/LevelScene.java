/*
 * LevelScene holds the state of one running level as plain package-visible fields that its
 * per-frame steps share. init() records the stage and level and clears the camera fields. It then
 * calls initLevel() and either creates a PoseAnimator or shows cinematic bars and centres the view
 * on currentItem. update() and draw() are meant to be called once per frame and run their steps in
 * a fixed order, because later steps read fields that earlier ones have just written.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;

public class LevelScene {

    enum SlotState 
    {
        CLOSED, ACTIVE, ACTIVE2, CLOSING
    }

    enum Button 
    {
        NONE,
        COUNTER, ANIMALS,  Key04,  BLANK, HIDDEN,
         BET_CHIPS, BET_SCORE, CARD_COLOR,
         Key10,  Key11,  Key12,  Key13,  Key14,  Key15,
         Key16, Key17, Key18, Key19, Key20,
         CONTROLS, ITEMS
    }

    enum Mode 
    {
        Idle,
        Attack,
        Mode3
    }

    enum ItemKind 
    {
        /**
         * The trailing numbers give the ordinal of the last constant on their line (LEVEL_7 is 7,
         * LEVEL_15 is 15), so inserting or reordering constants shifts every ordinal after that
         * point, up to Coin at 19.
         */
        Empty, LEVEL_1, LEVEL_2, Knight, Bishop, LEVEL_5, King, LEVEL_7, //7
        LEVEL_8, Arrow, Bolt, Bomb, LEVEL_12, LEVEL_13, Gate, LEVEL_15, //15
        LEVEL_16, LEVEL_17, Key, Coin
    }
 
    float originX;
    float originY;
    WavyText controls;
    boolean paused;
    Actor hero;
    boolean cursorActive;
    boolean bossIntro;
    int animalIndex;
    boolean frozen;
    Actor2 currentItem;
    int frameCounter;
    int damage;
    List<Actor> sprites;
    List<Actor2> shots;
    int stage;
    int levelIndex;
    int jumpCount;
    int rightSlotCount;
    int cooldown;
    TileMap grid;
    boolean collectedCoin;
    boolean disabled;
    int blinkTimer;
    boolean musicOn;
    boolean bonusAwarded;
    float currentX;
    float currentY;
    float targetX;
    float targetY;
    List<Actor> pieces;
    List<Actor2> solidPlatforms;
    List<Hero> bullets;
    List<Hero> activeBullets;
    List<VisualEffect> effects;
    List<VisualEffect> particles;
    List<Object> entities;
    List<Actor> coins;
    List<Actor> bossCandidates;
    List<Actor2.State> achievements;
    List<NoteEvent> doors;
    List<LongPair> pickups;
    int lastSelection;
    int bounceTimer;
    boolean armored;
    Tween fadeTween;
    boolean fading;
    int ammo;
    boolean facingRight;
    Weapon.WeaponType pendingEvent;
    Tween mainSprite;
    boolean falling;
    boolean animating;
    int spawnTimer;
    List<DualTweener> slots;
    Actor2 exitTrigger;
    boolean blinkOn;
    Tween dialogTween;
    Tween pulseTween;
    Tween backdrop;
    int pulseCounter;
    boolean reloading;
    boolean isSoundOn;
    Tween fadeGauge;
    Tween heroTween;
    boolean mirrored;
    Tween middleBg;
    Tween listBar;
    int score;
    boolean expanded;
    float alpha;
    float detailY;
    int freezeTimer;
    SparkSystem sparks;
    Snowflake snowflake;
    boolean centerButtonHit;
    boolean lowerLeftButtonHit;
    boolean introDone;
    boolean bossFightCued;
    boolean gameOver;
    boolean bossFight;
    boolean hidden;
    boolean holding;
    boolean scoreCounting;
    boolean locked;
    boolean awaitingInput;
    boolean collapsed;
    List<Countdown> countdowns;
    boolean blinking;
    int queued;
    boolean rightEnabled;
    Tween animator;
    Tween fadeIn;
    boolean flashing;
    int animStartRow;
    int animEndRow;
    int animCurrentRow;
    int animLimit;
    TileMap.Cell markedCell;
    int animProgress;
    int health;
    boolean mission5Done;
    Phase phase;
    Tween phaseTween;
    Tween phaseFade;
    boolean climbing;
    boolean stalled;
    boolean drawingTitle;
    boolean animatingOut;
    boolean gameStarted;
    Tween climbTween;
    boolean finalBossHit;
    SlotState slotState;
    Tween slotTween;
    boolean cameraMoving;
    float slotAngle;
    Tween slotFade;
    /**
     * The slot arrays hold one state, tween, offset and fade per slot, alongside the single
     * slotState, slotTween, slotAngle and slotFade above.
     */
    SlotState[] slotStates;
    Tween[] slotTweens;
    float[] slotOffsets;
    Tween[] slotFades;
    boolean slotsOpen;
    boolean slotsClosing;
    boolean slotsReady;
    float backdropAlpha;
    boolean backdropVisible;
    Tween backdropFade;
    float dragDelta;
    Button detailType;
    String detailText;
    int detailLineCount;
    boolean detailVisible;
    boolean detailExpanding;
    Tween detailTween;
    int firstMissionProgress;
    int secondMissionProgress;
    int thirdMissionProgress;
    boolean rowsAnimating;
    int bossTimer;
    int bonusCounter;
    Tween rowsTween;
    boolean rowsDone;
    /**
     * facing holds a Mode value (Idle, Attack or Mode3) and is kept apart from the boolean
     * facingRight.
     */
    Mode facing;
    boolean modeChanged;
    Actor currentBoss;
    int seedCooldown;
    boolean itemSelected;
    boolean itemHeld;
    boolean itemDropped;
    int deniedCooldown;
    int deniedTimer;
    Tween itemTween;
    boolean itemPending;
    ItemKind itemKind;
    boolean itemKindChanged;
    int itemCount;
    int itemTimer;
    int itemIndex;
    PoseAnimator cast;
    boolean castPlaying;
    boolean castFinished;
    Tween overlayTween;
    boolean overlayShown;
    Tween bannerTween;
    boolean bannerShown;
    Tween messageTween;
    boolean messageShown;
    boolean messageQueued;
    int messageTimer;
    boolean ready;

    /**
     * Only the camera fields, fadeTween, fading and slots are reset here before initLevel() runs;
     * every other field keeps its previous value unless initLevel() or a later step assigns it, so
     * calling init() again does not clear the whole scene.
     */
    public final void init(int stage, int levelIndex) {

        this.stage = stage;
        this.levelIndex = levelIndex;
        originX = originY = 0;
        currentX =currentY = targetX =targetY= 0;
        fadeTween = new Tween(0f);
        fading = false;
        // A new empty list replaces any slots from an earlier init() call rather than clearing the
        // old list in place.
        slots = new ArrayList<>();

        initLevel();

        // initLevel() may change the stage and level fields, so they are read again here
        if (this.stage == 3 && this.levelIndex == 0) {
            // Only stage 3, level 0 gets a PoseAnimator and skips the cinematic bars and view
            // centring; in every other case cast keeps whatever it held before, which is null on a
            // fresh scene.
            cast = new PoseAnimator();
        } else {
            showCinematicBars(true);
            // The offset is added to x and subtracted from y, for example with a grid that is not
            // wide and an item at x 3 the view x becomes 3.5 and the view y is the item's y minus
            // 0.5; a wide grid uses the item position unchanged.
            float yOffset = grid.isWide() ? 0f : 0.5f;
            setViewOffset(currentItem.getFloatX() + yOffset, currentItem.getFloatY(false) - yOffset);
        }

        // frozen is tested only after initLevel() and the camera setup, so a level that sets
        // frozen during setup is passed through reset() as the last step of init().
        if (frozen) {
            reset();
        }
    }    
    
    /**
     * update2(), update3() and tickSlowMotion() always run, even after the game is over; every
     * step after the check runs only while the game continues.
     */
    public final void update() {
        update2();
        update3();
        tickSlowMotion();
        // The rest of the frame is skipped while the game is over.
        if (isGameOver()) {
            return;
        }

        // The timeline and any pending event are handled before movement and entity updates, so
        // whatever they change is already visible to the rest of this frame.
        runTimeline();

        dispatchPendingEvent();

        updateWalking();

        tickMagnet();

        update4();

        updateEntities();
        updateEntities2();
        updateSpikes();
        updateDoors();

        updateFreeze();
        growTree();

        updateBullets();
        updateEnemyProximity();

        updateHints();
        refreshDrawables();
        updateBoss();
        updatePulse();
        spawnRandomPickup();
        updateEntities3();
        tickFrameCounter();
        tickBlinkTimer();

        updateProgress();
        updateFollowers();
        updateBlink();
        updateIntroTweens();
        advanceBannerTimer();
        updateMissionSequence();
        updateExitCountdown();

        updateDialogPanel();
        updateMusicBadge();
        updateMissionBadge();

        // handleTouch() runs after updateHud() and before tickAutoStart() and updateHud2(), so
        // input is read against the HUD state of this frame.
        updateHud();
        handleTouch();
        tickAutoStart();
        updateHud2();
        updateOverlay();
        updateClouds();
        updateRocks();
        updateLeftMeter();
        updateRightMeter();
    }

    /**
     * Steps draw in back-to-front order: each call paints over what came before it.
     */
    public final void draw() {
        drawShadow();
        applyGlowShader();
        applyPulseShader();

        drawSolidTiles();

        drawHazardTiles();

        drawMap();

        drawTiles();

        drawTiles2();

        updatePhase0();

        drawEntities();

        // Pieces are drawn in two passes, the false pass below tile shadows, markers and particles
        // and the true pass above them.
        drawPieces(false);
        drawFlaggedTiles();

        drawTileShadows();
        drawTileMarkers();

        drawParticles();

        drawMarkers();

        drawPieces(true);

        drawTiles3();

        updatePhase1();
        drawTileHighlights();

        updatePhase2();
        drawHints();
        // The shader is cleared here, so piece effects, panels, HUD and overlays after this point
        // are drawn without any shader set by earlier steps.
        PicoHeroGame.batch.setShader(null);

        drawPieceEffects();

        render2();
        renderPanel();

        renderEditorHint();

        drawStatusIcons();

        drawProgress();

        render();

        updateOverlay2();

        drawNotices();

        drawMissions();

        drawLevelResult();

        drawMissions2();

        drawFlash();

        // drawFade() comes last so the fade covers everything drawn this frame, including flash
        // and level result.
        drawFade();
    }

}
