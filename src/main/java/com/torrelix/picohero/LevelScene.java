package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;
import com.torrelix.picohero.Weapon.WeaponType;
import java.util.Collections;
import java.util.Comparator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.torrelix.picohero.Assets2.SpriteRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LevelScene {

    enum SlotState 
    {
        CLOSED, ACTIVE, ACTIVE2, CLOSING
    }

    enum Button 
    {
        NONE,
        COUNTER, ANIMALS,  MUSIC,  BLANK, HIDDEN,
         BET_CHIPS, BET_SCORE, CARD_COLOR,
         PISTOL_CHARGE,  SHOTGUN_CHARGE,  MACHINE_GUN_CHARGE,  MINIGUN_CHARGE,  PLASMA_GUN_CHARGE,  LASER_GUN_CHARGE,
         FLAMETHROWER_CHARGE, GRENADE_LAUNCHER_CHARGE, ROCKET_LAUNCHER_CHARGE, DYNAMITE_CHARGE, GRENADE_CHARGE,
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
    boolean magnetActive;
    boolean bossIntro;
    int animalIndex;
    boolean editorMode;
    Actor2 currentItem;
    int frameCounter;
    int savedMusicIndex;
    List<Actor> sprites;
    List<Actor2> shots;
    int stage;
    int levelIndex;
    int jumpCount;
    /** Progress of mission 2. */
    int rightSlotCount;
    int cooldown;
    TileMap grid;
    boolean deployRequested;
    boolean finishStarted;
    int blinkTimer;
    boolean deployHintSeen;
    boolean reloadHintSeen;
    float currentX;
    float currentY;
    float targetX;
    float targetY;
    List<Actor> pieces;
    List<Actor2> solidPlatforms;
    List<Hero> bullets;
    List<Hero> activeBullets;
    /**
     * Rebuilt from scratch on every updateVisualEffects call, so it only ever holds effects that
     * passed isCellFree on the latest update.
     */
    List<VisualEffect> effects;
    /**
     * Holds live effects; updateVisualEffects removes them once finished, unless the game is paused
     * and they are still visible.
     */
    List<VisualEffect> particles;
    List<Object> entities;
    List<Actor> turrets;
    List<Actor> bossCandidates;
    List<Actor2.State> collectedKeys;
    List<NoteEvent> doors;
    List<LongPair> treeCells;
    int lastSelection;
    Tween bounceTimer;
    boolean armored;
    Tween fadeTween;
    boolean fading;
    int slowMotionTicks;
    boolean hudVisible;
    Weapon.WeaponType pendingEvent;
    Tween mainSprite;
    boolean switcherOpen;
    boolean animating;
    int spawnTimer;
    List<DualTweener> slots;
    Actor2 exitTrigger;
    boolean blinkOn;
    Tween dialogTween;
    Tween pulseTween;
    Tween backdrop;
    int pulseCounter;
    boolean slowMotionBlinkOn;
    boolean isSoundOn;
    Tween fadeGauge;
    Tween heroTween;
    boolean mirrored;
    Tween middleBg;
    Tween listBar;
    int introFrame;
    boolean expanded;
    float alpha;
    float detailY;
    int freezeTimer;
    boolean centerButtonHit;
    boolean lowerLeftButtonHit;
    boolean introDone;
    boolean bossFightCued;
    boolean pauseMenuOpen;
    boolean bossFight;
    boolean hidden;
    boolean holding;
    boolean deployHintShown;
    boolean locked;
    boolean awaitingInput;
    boolean collapsed;
    boolean blinking;
    int seedCount;
    boolean rightEnabled;
    Tween animator;
    Tween fadeIn;
    boolean flashing;
    int animStartRow;
    int animEndRow;
    int animCurrentRow;
    int animLimit;
    int animProgress;
    int spikeLevel;
    boolean mission5Done;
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
    float slotAngle;
    Tween slotFade;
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
    /**
     * Progress of missions 1, 2 and 3 (drawn by drawMissions). Each slide start
     * (startSlideHorizontal for mission 1, startSlideVertical for mission 2) adds one, and starts
     * stop once the grid's limit for that axis is reached.
     */
    int firstMissionProgress;
    int thirdMissionProgress;
    boolean rowsAnimating;
    int bossTimer;
    int bonusCounter;
    Tween rowsTween;
    boolean rowsDone;
    /**
     * facing holds a Mode value (Idle, Attack or Mode3) and is kept apart from the boolean
     * hudVisible.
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
            float yOffset = grid.isGoal5() ? 0f : 0.5f;
            setViewOffset(currentItem.getFloatX() + yOffset, currentItem.getFloatY(false) - yOffset);
        }

        // editorMode is tested only after initLevel() and the camera setup, so a level that sets
        // editorMode during setup is passed through reset() as the last step of init().
        if (editorMode) {
            reset();
        }
    }    

    /**
     * Opens the scene as the level editor: called before init(), which then passes through
     * reset() (BoardScreen's openCard).
     */
    public final void prepare() {
        editorMode = true;
    }
    
    /**
     * handleGameplayInput(), updateEditor() and tickSlowMotion() always run, even after the game is over; every
     * step after the check runs only while the game continues.
     */
    public final void update() {
        handleGameplayInput();
        updateEditor();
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

        updateSprites();

        updateEntities();
        updateProjectiles();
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
        updateVisualEffects();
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

        // handleTouch() runs after updateHud() and before tickAutoStart() and updateBackdrop(), so
        // input is read against the HUD state of this frame.
        updateHud();
        handleTouch();
        tickAutoStart();
        updateBackdrop();
        updateOverlay();
        updateClouds();
        updateRocks();
        updateLeftMeter();
        updateRightMeter();
    }

    /**
     * Only a scene built to be drawn and never played (BoardScreen's card preview, through
     * setInputBlocked) counts as over; pause, death, the finish sequence and the editor all keep
     * the later update steps running.
     */
    public final boolean isGameOver() {
        return inputBlocked;
    }

    /**
     * Steps draw in back-to-front order: each call paints over what came before it.
     */
    public final void draw() {
        drawShadow();
        applyFailGrayscale();
        applySlowMotionGrayscale();

        drawSolidTiles();

        drawHazardTiles();

        drawMap();

        drawTiles();

        drawTiles2();

        drawGroundEffects();

        drawEntities();

        // Pieces are drawn in two passes, the false pass below tile shadows, markers and particles
        // and the true pass above them.
        drawPieces(false);
        drawFilledCells();

        drawTileShadows();
        drawTileMarkers();

        drawParticles();

        drawMarkers();

        drawPieces(true);

        drawIntroCast();

        drawEffectsAbovePieces();
        drawTileHighlights();

        drawTextEffects();
        drawHints();
        // The shader is cleared here, so piece effects, panels, HUD and overlays after this point
        // are drawn without any shader set by earlier steps.
        PicoHeroGame.batch.setShader(null);

        drawPieceEffects();

        renderEditorMenu();
        renderPanel();

        renderEditorHint();

        drawStatusIcons();

        drawProgress();

        renderHud();

        drawConfetti();

        drawCinematic();

        drawMissions();

        drawLevelResult();

        drawPauseMenu();

        drawFlash();

        // drawFade() comes last so the fade covers everything drawn this frame, including flash
        // and level result.
        drawFade();
    }

    /**
     * Starting camera offset used in initLevel: added to X and subtracted from Y, but only when
     * the map does not use a death start.
     */
    private static final float CAMERA_MOVE_AMOUNT = 0.5F;

    // Fields
    int quakeTimer;
    boolean cinematicActive;
    Tween cinematicTween;
    Tween cameraXTween, cameraYTween;  // camera follow easing
    int bossIntroTimer;
    boolean active;
    boolean dashing;
    Tween dashX;
    Tween bounce;

    // Music vars
    Tween musicBadge;

    int bannerTimer;          // level banner animation timer
    SparkSystem pauseMenuSparks;
    Snowflake confetti;
    boolean button1Pressed;
    boolean button2Pressed;
    boolean stomping;
    boolean active2;
    boolean bossAlert;
    boolean bouncing;
    boolean bouncing2;
    boolean bouncing3;
    boolean active3;
    List<Countdown> effects2;
    boolean bossIntroDone;
    Tween slowMotionGrayscale;
    TileMap.Button animTileType;
    int cooldown2;
    Phase brush;
    Tween leftCloud;
    boolean rightLit;
    boolean exiting;
    boolean centerLit;
    boolean broken;
    Tween leftMeter;
    /**
     * boxStates, boxLids, rockOffsets and boxHandles are parallel arrays indexed by box slot, each
     * sized 5 in initLevel.
     */
    SlotState[] boxStates;
    Tween[] boxLids;
    float[] rockOffsets;
    Tween[] boxHandles;

    // ======================== INITIALIZE ========================

    public final void initLevel() {
        // Seeds with the fixed value 15 before the map is built, so setup starts from the same
        // seed on every call.
        Utils.seed(15L);

        grid = new TileMap();
        // Uses the current stage and level fields, which is why they must hold the wanted values
        // before initLevel runs.
        grid.loadLevel(stage, levelIndex);
        // Keeps only the ordinal, so animal is the position of the map's animal in its enum's
        // declaration order.
        animalIndex = grid.getGoalType().ordinal();

        // Fresh lists on every call mean entries from a previous level are dropped, not merged.
        particles = new ArrayList<VisualEffect>();
        effects = new ArrayList<VisualEffect>();
        sprites = new ArrayList<Actor>();
        pieces = new ArrayList<Actor>();
        shots = new ArrayList<Actor2>();
        solidPlatforms = new ArrayList<Actor2>();
        bullets = new ArrayList<Hero>();
        activeBullets = new ArrayList<Hero>();
        entities = new ArrayList<Object>();
        turrets = new ArrayList<Actor>();
        bossCandidates = new ArrayList<Actor>();
        collectedKeys = new ArrayList<Actor2.State>();
        doors = new ArrayList<NoteEvent>();
        treeCells = new ArrayList<LongPair>();


        // Create hero
        hero = new Actor(Actor.ActorState.BOSS);
        // The hero starts with no weapon; the checks below change that only when the map grants at
        // least one weapon.
        hero.setCurrentAction(WeaponType.NONE, true);

        hero.setTilePos(grid.getEntrance().getFirst(), grid.getEntrance().getSecond());

        // Each granted weapon is added with its count and then made current, in this fixed order.
        // When several counts are positive, the last setCurrentAction call comes from the latest
        // one in the list, so if rockets and a pistol are both granted, ROCKET_LAUNCHER is
        // selected last.
        if (grid.getDynamiteAmmo() > 0) {
            hero.addAction(WeaponType.DYNAMITE, grid.getDynamiteAmmo());
            hero.setCurrentAction(WeaponType.DYNAMITE, true);
        }
        if (grid.getGrenadeAmmo() > 0) {
            hero.addAction(WeaponType.GRENADE, grid.getGrenadeAmmo());
            hero.setCurrentAction(WeaponType.GRENADE, true);
        }
        if (grid.getPistolAmmo() > 0) {
            hero.addAction(WeaponType.PISTOL, grid.getPistolAmmo());
            hero.setCurrentAction(WeaponType.PISTOL, true);
        }
        if (grid.getGrenadeLauncherAmmo() > 0) {
            hero.addAction(WeaponType.GRENADE_LAUNCHER, grid.getGrenadeLauncherAmmo());
            hero.setCurrentAction(WeaponType.GRENADE_LAUNCHER, true);
        }
        if (grid.getFlamethrowerAmmo() > 0) {
            hero.addAction(WeaponType.FLAMETHROWER, grid.getFlamethrowerAmmo());
            hero.setCurrentAction(WeaponType.FLAMETHROWER, true);
        }
        if (grid.getLaserGunAmmo() > 0) {
            hero.addAction(WeaponType.LASER_GUN, grid.getLaserGunAmmo());
            hero.setCurrentAction(WeaponType.LASER_GUN, true);
        }
        if (grid.getShotgunAmmo() > 0) {
            hero.addAction(WeaponType.SHOTGUN, grid.getShotgunAmmo());
            hero.setCurrentAction(WeaponType.SHOTGUN, true);
        }
        if (grid.getMachineGunAmmo() > 0) {
            hero.addAction(WeaponType.MACHINE_GUN, grid.getMachineGunAmmo());
            hero.setCurrentAction(WeaponType.MACHINE_GUN, true);
        }
        if (grid.getMinigunAmmo() > 0) {
            hero.addAction(WeaponType.MINIGUN, grid.getMinigunAmmo());
            hero.setCurrentAction(WeaponType.MINIGUN, true);
        }
        if (grid.getPlasmaGunAmmo() > 0) {
            hero.addAction(WeaponType.PLASMA_GUN, grid.getPlasmaGunAmmo());
            hero.setCurrentAction(WeaponType.PLASMA_GUN, true);
        }
        if (grid.getRocketLauncherAmmo() > 0) {
            hero.addAction(WeaponType.ROCKET_LAUNCHER, grid.getRocketLauncherAmmo());
            hero.setCurrentAction(WeaponType.ROCKET_LAUNCHER, true);
        }
        centerCameraOnPlayer();
        sprites.add(hero);

        // Create player entity
        if (grid.isGoal5()) {
            // A death start puts the player entity in DEAD state, spawns a PUFF effect at its
            // position, and creates no DIALOG trigger.
            currentItem = new Actor2(Actor2.State.DEAD);
            currentItem.setTilePos(grid.getExit().getFirst(), grid.getExit().getSecond());
            shots.add(currentItem);
            spawnParticles(currentItem.getFloatX(), currentItem.getFloatY(false), VisualEffect.EffectType.SPARK_E);
        } else {
            currentItem = new Actor2(Actor2.State.FALLING);
            currentItem.setTilePos(grid.getExit().getFirst(), grid.getExit().getSecond());
            shots.add(currentItem);
            // The DIALOG trigger shares the start tile with the player entity.
            if (!hidden) {
                Actor2 dialogTrigger = new Actor2(Actor2.State.DIALOG);
                dialogTrigger.setTilePos(grid.getExit().getFirst(), grid.getExit().getSecond());
                shots.add(dialogTrigger);
                exitTrigger = dialogTrigger;
            }
        }


        // Map sprites are appended after the hero, so the sorting loop below also examines the
        // hero.
        sprites.addAll(grid.getActors());

        // Sort sprites into turrets, tree cells and boss candidates
        for (Actor s : sprites) {
            // The else-if chain puts each sprite in at most one group, with TURRET checked first, so
            // a turret that is also a boss goes only to turrets.
            if (s.getState() == Actor.ActorState.TURRET) {
                turrets.add(s);
            } else if (s.getState() == Actor.ActorState.GATE) {
                treeCells.add(new LongPair(s.getTileX(), s.getTileY()));
            } else if (s.isBoss()) {
                bossCandidates.add(s);
            }
        }

        // Add the map shots to shots list
        shots.addAll(grid.getObjects());

        // Rows are the outer loop and columns the inner one, but cellAt takes the column first, as
        // cellAt(i, j).
        for (int j = 0; j < grid.getHeight(); j++) {
            for (int i = 0; i < grid.getWidth(); i++) {

                // The stone frame is built at an offset from the cell, so a stone at column 2, row
                // 1 calls buildStoneFrame(5, 9, true).
                if (grid.getCell(i, j).getTypeId() == Assets2.SpriteRegion.SPRITE_111.ordinal()) {
                    buildStoneFrame(i + 3, j + 8, true);
                }

                // refreshCell runs for every cell, whatever the cell holds.
                refreshCell(i, j);

                // A cell yields at most one spawned item, with TAP checked before HOLD and HOLD
                // before FLICK.
                if (grid.getCell(i, j).isMotion18Or31()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.TAP);
                } else if (grid.getCell(i, j).isMotion19Or32()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.HOLD);
                } else if (grid.getCell(i, j).isMotion20Or33()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.FLICK);
                }

            }


        }


        // Runs only after the whole grid pass, so it sees every cell already refreshed.
        updateCellFlags();

        quakeTimer = 0;
        cooldown = 0;

        hudVisible = true;

        switcherOpen = false;

        pendingEvent = null;

        mainSprite = new Tween(0);

        animating = false;
        blinkOn = true;
        blinkTimer = 0;
        finishStarted = false;
        cinematicActive = false;
        cinematicTween = new Tween(0);

        // With the player entity at x 4.0 and y 7.0 on a normal start, the camera tweens begin at
        // 4.5 and 6.5; on a death start they begin exactly on the entity.
        cameraXTween = new Tween(currentItem.getFloatX()
                + (grid.isGoal5() ? 0 : CAMERA_MOVE_AMOUNT));
        cameraYTween = new Tween(currentItem.getFloatY(false)
                - (grid.isGoal5() ? 0 : CAMERA_MOVE_AMOUNT));


        bossIntro = false;
        jumpCount = 0;
        bossIntroTimer = 130;

        active = false;
        dashing = false;
        dashX = new Tween(0);
        bounce = new Tween(0);

        levelEndPanelShown = false;
        musicBadge = new Tween(0);
        musicIcon = new Tween(0);
        pauseMenuOpen = false;

        autoStartTicks = 0;
        levelFailed = false;


        // Called after both camera tweens exist.
        updateGridCoords();

        bannerTimer = 0;
        // The camera stays on the friend for 300 frames, then pans back to the hero (a tap skips it).
        exitCountdown = 300;

        frameCounter = 0;
        // createSparks is called right after the system is constructed.
        pauseMenuSparks = new SparkSystem();
        pauseMenuSparks.createSparks();

        confetti = new Snowflake();
        controls = new WavyText();
        controls.reset();
        button1Pressed = false;
        button2Pressed = false;
        stomping = false;
        active2 = false;
        mission5Done = false;
        isSoundOn = false;
        climbing = false;
        bossAlert = false;
        bouncing = false;
        bouncing2 = false;
        bouncing3 = false;
        active3 = false;
        effects2 = new ArrayList<Countdown>();

        firstMissionProgress = 0;

        rightSlotCount = 0;
        thirdMissionProgress = 0;
        bossIntroDone = false;

        slowMotionTicks = 0;
        slowMotionBlinkOn = false;
        slowMotionGrayscale = new Tween(0);
        // Starts at -2, unlike the other fresh tweens here, which start at 0.
        dialogTween = new Tween(-2);
        armored = false;


        animStartRow = 0;
        animEndRow = 0;
        animCurrentRow = 0;
        animLimit = 0;
        animTileType = TileMap.Button.BUTTON_0;
        animProgress = 0;
        cooldown2 = 0;

        deployRequested = false;
        // FLOOR_Y is static, so this value applies to every Actor, not just those in this scene.
        Actor.musicTimer = -140;
        mirrored = false;
        brush = Phase.Step02;
        leftCloud = new Tween(0);
        bounceTimer = new Tween(0);
        rightLit = false;
        exiting = false;
        centerLit = false;
        broken = false;
        backdrop = new Tween(0);
        expanded = false;

        slotState = SlotState.CLOSED;
        fadeGauge = new Tween(0);
        locked = false;
        alpha = 0;
        leftMeter = new Tween(0);

        // All four box arrays are allocated together with the same length, 5.
        boxStates = new SlotState[5];
        rockOffsets = new float[5];
        boxLids = new Tween[5];
        boxHandles = new Tween[5];

        boxStates[0] = SlotState.CLOSED;
        // Only slot 0 gets a nonzero rock offset; the other slots start at 0, and every lid and
        // handle starts at the same values.
        rockOffsets[0] = 0.4f;
        boxLids[0] = new Tween(0.13f);
        boxHandles[0] = new Tween(-90);

        boxStates[1] = SlotState.CLOSED;
        rockOffsets[1] = 0;
        boxLids[1] = new Tween(0.13f);
        boxHandles[1] = new Tween(-90);

        boxStates[2] = SlotState.CLOSED;
        rockOffsets[2] = 0;
        boxLids[2] = new Tween(0.13f);
        boxHandles[2] = new Tween(-90);

        boxStates[3] = SlotState.CLOSED;
        rockOffsets[3] = 0;
        boxLids[3] = new Tween(0.13f);
        boxHandles[3] = new Tween(-90);

        boxStates[4] = SlotState.CLOSED;
        rockOffsets[4] = 0;
        boxLids[4] = new Tween(0.13f);
        boxHandles[4] = new Tween(-90);



        // True only when stage is 2, whatever the level.
        hasSixthMission = stage == 2;

        collapsed = false;
        detailY = 0;
        rightEnabled = false;
        listBar = new Tween(0);
        dragDelta = 0;

        detailType = Button.NONE;
        detailText = "";
        detailLineCount = 0;
        altIcon = false;

        pulseTween = new Tween(0);
        pulseCounter = 0;

        spawnTimer = 0;

        // spikeLevel starts at 0 here.
        spikeLevel = 0;

        spikesUp = true;
        spikeTimer = 0;
        magnetActive = false;

        magnetTicks = 0;
        magnetTween = new Tween(0);
        hidden2 = false;

        // The boss fight state is cleared, so no boss is current until one is set later.
        facing = Mode.Idle;
        bossFight = false;
        currentBoss = null;
        savedMusicIndex = 0;
        bossTimer = 0;

        // All three cards start unowned on each call.
        hasBlueCard = false;
        hasGreenCard = false;
        hasRedCard = false;

        deniedCooldown = 0;

        paused = false;
        freezeTimer = 0;

        animator = new Tween(0);
        animating2 = false;

        // The held item starts as ItemKind.Empty.
        itemKind = ItemKind.Empty;

        drawingTitle = false;

        seedCount = 0;
        seedCooldown = 0;

        introFrame = 0;

        // The intro and death state and the hint tweens are reset together.
        introPlaying = false;
        introDone = false;
        heroTween = new Tween(0);
        hintLeftShown = false;
        hintMiddle = new Tween(1);
        hintRightShown = false;
        hintRight = new Tween(1);

        // reloadHintSeen and deployHintSeen are read from Board, not reset, so their values carry over into
        // the new level.
        reloadHintSeen = Board.hasSeenHoldToReloadHint();
        deployHintSeen = Board.hasSeenHoldToDeployHint();
        reloadHintShown = false;
        deployHintShown = false;
        bonusCounter = 0;
    }

    /**
     * True only while panCamera's tweens are running; the Y tween's completion sets it back to
     * false.
     */
    boolean cameraPanFinished;
    boolean concluding;
    boolean tutorialActive;
    boolean levelFailed;
    int respawnTimer;
    boolean blinkEnabled;
    int endPhase;
    boolean inputBlocked;

    /**
     * Run by hideCinematicBars, and therefore at the end of panCamera, once the bars have been
     * removed; null is accepted wherever one is passed.
     */
    public abstract static class Callback {
        public abstract void onFinished();
    }

    /**
     * Needs dashX, cinematicTween, leftCloud and bounceTimer to be non-null. It kills
     * exitTrigger if present but keeps the reference.
     */
    public final void reset() {
        bannerTimer = 0;
        bouncing = false;
        active = false;
        dashX.setValue(0f);
        cinematicActive = false;
        cinematicTween.setValue(0f);

        AudioManager.stopNonAmbientMusic();
        AudioManager.playMusic(grid.getMusic());

        if (exitTrigger != null) {
            exitTrigger.kill();
        }

        blinkEnabled = true;
        respawnTimer = 70;
        lastSelection = -1;
        tutorialActive = false;

        // invertForFacing(): the play HUD is off while editing; resetScene turns it back on
        hudVisible = !hudVisible;

        // Hold in place for a while, then slide to the top margin
        leftCloud.start(PicoHeroGame.heightRatio / 2f - 0.05f, PicoHeroGame.heightRatio / 2f - 0.05f, 60,
                Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                leftCloud.start(leftCloud.getValue(), PicoHeroGame.viewport.extentY + 0.1f, 30,
                        Tween.Easing.SMOOTHERSTEP);
            }
        });
        bounceTimer.start(0f, -0.15f - PicoHeroGame.viewport.extentX, 20, Tween.Easing.EASE_IN_SINE);
    }

    /**
     * Never sets a shader when levelFailed is false. Example: autoStartDelay 150 gives a
     * factor of 150/300 = 0.5, and 450 is capped at 1.0.
     */
    public final void applyFailGrayscale() {

        // Only while the end-of-level delay is running
        if (!levelFailed) {
            return;
        }

        PicoHeroGame.batch.setShader(RenderUtils.grayscaleShader);
        RenderUtils.grayscaleShader.setUniformf("u_factor", Math.min(autoStartTicks / 300f, 1.0f));
    }

    public final void applySlowMotionGrayscale() {

        // Return if No effect
        if (!isSlowMotionOn() || levelFailed) return;

        PicoHeroGame.batch.setShader(RenderUtils.grayscaleShader);
        RenderUtils.grayscaleShader.setUniformf("u_factor", slowMotionGrayscale.getValue());
    }

    public final void setInputBlocked(boolean value) {
        inputBlocked = value;
    }

    public final void requestEnd() {
        editorMode = true;
    }

    /**
     * Runs the fade value from 1 down to 0. Unlike fadeAndRestart, it has no guard against a fade
     * already in progress.
     */
    public final void fadeOut() {

        fading = true;
        fadeTween.start(1f, 0f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
            @Override
            public void onComplete() {
                fading = false;
            }
        });
    }

    /**
     * Shows the cinematic black bars, either animated or at once.
     */
    public final void showCinematicBars(boolean animated) {

        cinematicActive = true;

        // The bars take a fifth of heightRatio.
        final float targetHeight = PicoHeroGame.heightRatio / 5f;

        if (animated) {

            // Animate bars expanding
            cinematicTween.start(
                    cinematicTween.getValue(),
                    targetHeight,
                    30,
                    Tween.Easing.SMOOTHERSTEP);

        } else {

            // Instant show (no animation)
            cinematicTween.setValue(targetHeight);
        }
    }

    /**
     * Hides the black bars, either animated or at once.
     * After completion, cinematic mode is disabled and the optional callback is run.
     */
    public final void hideCinematicBars(boolean animated, Callback onCinematicAnimationFinishedCallback) {

        // cinematicActive stays true until the closing tween completes, so the bars still count as
        // active while they shrink.
        if (animated) {

            // Animate bars closing to zero height
            cinematicTween.start(
                    cinematicTween.getValue(),
                    0f,
                    30,
                    Tween.Easing.SMOOTHERSTEP,
                    new Tween.Callback() {
                        @Override
                        public void onComplete() {

                            // Disable cinematic flag after animation finishes
                            cinematicActive = false;

                            // Run any callback after hide completes
                            Callback callback = onCinematicAnimationFinishedCallback;
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }
                    });

        } else {

            // Instant hide
            cinematicActive = false;
            cinematicTween.setValue(0f);

            // Run callback immediately
            Callback callback = onCinematicAnimationFinishedCallback;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Moves the camera from an initial position to a target position,
     * then hides the cinematic bars and runs the optional callback.
     */
    public final void panCamera(float fromX, float fromY, float toX, float toY, boolean instant, Callback callback) {

        int duration;

        if (instant) {

            // Short fixed-length move
            duration = 30;

        } else {

            // Duration scales with distance
            duration = (int) (Math.abs(fromX - toX) + Math.abs(fromY - toY)) * 5;

            if (duration < 120) {
                duration = 120;
            } else if (duration > 500) {
                duration = 500;
            }
        }

        // Set before the tweens start so that callers see the pan as running from this call until
        // the Y tween completes.
        cameraPanFinished = true;

        // Animate camera X position
        cameraXTween.start(fromX, toX, duration, Tween.Easing.SMOOTHERSTEP);

        // Animate camera Y position
        // This callback defines when the camera animation is considered complete.
        cameraYTween.start(fromY, toY, duration, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {

                cameraPanFinished = false;

                // Hide cinematic bars after the pan
                hideCinematicBars(true, callback);
            }
        });
    }

    /**
     * Fades the screen out, then stops the music and resets the player to the ready state.
     */
    public final void fadeAndRestart() {

        // A fadeOut already in progress also sets fading, so this call does nothing until that
        // fade ends.
        if (fading) return; // Prevent multiple fade triggers

        fading = true;

        fadeTween.start(0f, 1f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
            @Override
            public void onComplete() {
                // Fade completed: stop music
                AudioManager.stopNonAmbientMusic();
                fading = false;
                // Reset player state to ready
                PicoHeroGame.currentScreen.mode = WeaponController.Mode.SHOOTER;
                // Runs after the mode is set to READY and before the ammo refill.
                PicoHeroGame.currentScreen.menu.hideMenu();
                // Refill ammo
                PicoHeroGame.currentScreen.menu.initLayout();
            }
        });
    }

    public final void recordFirstAction() {

        // increase the counter depending on which recipe
        if (grid.getButtonA() == TileMap.Button.BUTTON_6) {
            firstMissionProgress++;
        } else if (grid.getButtonB() == TileMap.Button.BUTTON_6) {
            rightSlotCount++;
        } else if (grid.getButtonC() == TileMap.Button.BUTTON_6) {
            thirdMissionProgress++;
        }

        AudioManager.stopNonAmbientMusic();
        AudioManager.setSoundPitch(1.0f);
        // Play the training goal sound
        AudioManager.playSound(AudioManager.SoundEffect.TRAINING_GOAL.ordinal());

        // The order matters: best counts are written first, then eliminateAndCollect records the
        // action's slot, then the finish sequence begins.
        mergeCounts();

        eliminateAndCollect();

        beginFinish();
    }

    public final void recordSecondAction() {

        // increase the counter depending on which recipe
        if (grid.getButtonA() == TileMap.Button.BUTTON_7) {
            firstMissionProgress++;
        } else if (grid.getButtonB() == TileMap.Button.BUTTON_7) {
            rightSlotCount++;
        } else if (grid.getButtonC() == TileMap.Button.BUTTON_7) {
            thirdMissionProgress++;
        }

        AudioManager.stopNonAmbientMusic();
        AudioManager.setSoundPitch(1.0f);
        // Play the training goal sound
        AudioManager.playSound(AudioManager.SoundEffect.TRAINING_GOAL.ordinal());

        mergeCounts();

        threewaySelect();

        beginFinish();
    }

    /**
     * Skips slots whose kind is NONE, FIRST_ACTION or SECOND_ACTION, and only looks at slots 1 and
     * 2.
     */
    public final void mergeCounts() {

        // Store a new best count for slot 1, and lock it once full
        if (grid.getButtonA() != TileMap.Button.BUTTON_0
                && grid.getButtonA() != TileMap.Button.BUTTON_7
                && grid.getButtonA() != TileMap.Button.BUTTON_6) {
            int value1 = Board.getMissionDoneCount(stage, levelIndex, 1);
            int count1 = firstMissionProgress;
            // Only an improvement is written. Example: stored 2 and count 3 stores 3, and if the
            // slot capacity is 3 the slot is also locked. Stored 3 and count 3 changes nothing,
            // including the lock.
            if (value1 < count1) {
                Board.setMissionDoneCount(stage, levelIndex, 1, count1);
                if (firstMissionProgress == grid.getParamA())
                    Board.setMissionDone(stage, levelIndex, 1);
            }
        }

        // Store a new best count for slot 2, and lock it once full
        if (grid.getButtonB() != TileMap.Button.BUTTON_0
                && grid.getButtonB() != TileMap.Button.BUTTON_7
                && grid.getButtonB() != TileMap.Button.BUTTON_6) {
            int value2 = Board.getMissionDoneCount(stage, levelIndex, 2);
            int count2 = rightSlotCount;
            if (value2 < count2) {
                Board.setMissionDoneCount(stage, levelIndex, 2, count2);
                if (rightSlotCount == grid.getParamB())
                    Board.setMissionDone(stage, levelIndex, 2);
            }
        }
    }

    public final void eliminateAndCollect() {

        // The cell is cleared before a slot is locked and given a count of 1.
        Board.setLevelDone(stage, levelIndex);

        // Record the slot that holds the first action
        if (grid.getButtonA() == TileMap.Button.BUTTON_6) {
            Board.setMissionDone(stage, levelIndex, 1);
            Board.setMissionDoneCount(stage, levelIndex, 1, 1);
        } else if (grid.getButtonB() == TileMap.Button.BUTTON_6) {
            Board.setMissionDone(stage, levelIndex, 2);
            Board.setMissionDoneCount(stage, levelIndex, 2, 1);
        } else if (grid.getButtonC() == TileMap.Button.BUTTON_6) {
            Board.setMissionDone(stage, levelIndex, 3);
            Board.setMissionDoneCount(stage, levelIndex, 3, 1);
        }
    }

    public final void threewaySelect() {

        Board.setLevelDone(stage, levelIndex);

        // Record the slot that holds the second action
        if (grid.getButtonA() == TileMap.Button.BUTTON_7) {
            Board.setMissionDone(stage, levelIndex, 1);
            Board.setMissionDoneCount(stage, levelIndex, 1, 1);
        } else if (grid.getButtonB() == TileMap.Button.BUTTON_7) {
            Board.setMissionDone(stage, levelIndex, 2);
            Board.setMissionDoneCount(stage, levelIndex, 2, 1);
        } else if (grid.getButtonC() == TileMap.Button.BUTTON_7) {
            Board.setMissionDone(stage, levelIndex, 3);
            Board.setMissionDoneCount(stage, levelIndex, 3, 1);
        }
    }

    public final void beginFinish() {

        // Once finishStarted is true, later calls return at once, so recording both actions starts
        // the finish only once.
        if (finishStarted) return;

        finishStarted = true;
        endPhase = 1;

        stopMagnet();

        showCinematicBars(true);
    }

    public final void failLevel() {

        // Guarded by levelFailed, so the music switch and the stopMagnet call happen only
        // once.
        if (levelFailed) return;

        // Any END track already playing is stopped before the level music is paused and END is
        // played.
        AudioManager.stopMusic(AudioManager.MusicTrack.END.ordinal());
        AudioManager.pauseMusic(grid.getMusic());
        AudioManager.playMusic(AudioManager.MusicTrack.END.ordinal());

        levelFailed = true;
        endPhase = 1;

        stopMagnet();
    }

    public final void tickBlinkTimer() {

        // Frozen while the switcher or the pause menu is open; otherwise it counts 0 to 49 and then wraps to
        // 0.
        if (switcherOpen || pauseMenuOpen) return;

        if (paused) return;

        blinkTimer++;

        if (blinkTimer >= 50) {
            blinkTimer = 0;
        }
    }

    public final void updateVisualEffects() {

        // effects does not change while the switcher or the pause menu is open, so it keeps its last contents.
        if (switcherOpen || pauseMenuOpen) return;

        effects.clear();

        for (int i = 0; i < particles.size(); i++) {

            VisualEffect visualEffect = particles.get(i);

            // While paused, only hidden effects keep animating
            if (!paused || !visualEffect.getVisible()) visualEffect.update();

            // Remove effect if it finished and game is not paused
            // OR if it finished while hidden
            if ((visualEffect.finished && !paused) || (visualEffect.finished && !visualEffect.getVisible())) {

                particles.remove(i);

                // Adjust index because list shrank
                i--;

            } else if (isCellFree((long) visualEffect.getX(), (long) visualEffect.getY(), false)) {

                // Collect effects whose position passes the check
                effects.add(visualEffect);
            }
        }
    }

    public final void tickFrameCounter() {

        // It counts 0 to 20 and resets on reaching 21, with no pause or game-over check.
        cooldown2++;

        if (cooldown2 == 21) {
            cooldown2 = 0;
        }
    }

    public final void setTutorialActive(boolean value) {
        tutorialActive = value;
    }


    /**
     * Reset to 0 on the first intro frame.
     */
    int exitCountdown;
    /**
     * True for the span of the intro, from frame 1 until the closing fade completes.
     */
    boolean introPlaying;

    /**
     * Per-frame cutscene script: the hero's idle bob on the title stage, and the
     * timed intro sequence keyed on the frame counter.
     */
    public final void runTimeline() {
        // The title branch and the stage-1 branch share the bob, but only while levelIndex is 1.
        if ((stage == 0 && levelIndex == 1 && introDone) || (stage == 1 && levelIndex == 1)) {
            // Bumping introFrame to 1 makes later calls skip this block, so only one chain of callbacks
            // ever exists.
            if (introFrame == 0) {
                introFrame++;
                heroTween.start(0.1F, -0.2F, 120, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        // Capturing the outer callback lets the inner one restart the first leg
                        // with it, closing a two-step loop: 0.1 to -0.2, then -0.2 to 0.1, each
                        // leg 120 units long.
                        final Tween.Callback thisStep = this;
                        heroTween.start(-0.2F, 0.1F, 120, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                heroTween.start(0.1F, -0.2F, 120, Tween.Easing.SMOOTHERSTEP, thisStep);
                            }
                        });
                    }
                });
            }
        } else if (stage == 0 && levelIndex == 1 && !introDone) {
            // These arguments match the stage and level that the intro branch below tests.
            this.init(3, 0);
            fadeOut();
        } else if (stage == 3 && levelIndex == 0) {
            cast.update();
            introFrame++;
            // Frame 1 sets up the scene: it shows the bars (which lock hero input), switches music
            // and builds three non-controlled actors with 0 hit points and a speed of 400.
            if (introFrame == 1) {
                introPlaying = true;
                exitCountdown = 0;
                active2 = true;
                showCinematicBars(true);
                AudioManager.stopNonAmbientMusic();
                AudioManager.playMusic(grid.getMusic());
                // Reset before the three spawns below; its effect on new actors lies in Actor.
                Actor.musicTimer = 0;
                Actor head = new Actor(Actor.ActorState.BOSS);
                head.setControlled(false);
                head.setAutoFireEnabled(true);
                head.setTeam(0);
                head.setTilePos(10L, 5L);
                head.addAction(Weapon.WeaponType.ROCKET_LAUNCHER, 0);
                head.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                head.setSpeed(400);
                head.getCurrentAction().setBurstCount(0);
                sprites.add(head);
                cast.headSway = head;
                Actor torso = new Actor(Actor.ActorState.BOSS);
                torso.setControlled(false);
                torso.setAutoFireEnabled(true);
                torso.setTeam(0);
                torso.setTilePos(11L, 4L);
                torso.addAction(Weapon.WeaponType.FLAMETHROWER, 0);
                torso.setCurrentAction(Weapon.WeaponType.FLAMETHROWER, true);
                torso.setSpeed(400);
                sprites.add(torso);
                cast.torsoSway = torso;
                Actor leftArm = new Actor(Actor.ActorState.BOSS);
                leftArm.setControlled(false);
                leftArm.setAutoFireEnabled(true);
                leftArm.setTeam(0);
                leftArm.setTilePos(10L, 3L);
                leftArm.addAction(Weapon.WeaponType.MACHINE_GUN, 0);
                leftArm.setCurrentAction(Weapon.WeaponType.MACHINE_GUN, true);
                leftArm.setSpeed(400);
                sprites.add(leftArm);
                cast.leftArmSway = leftArm;
                // The remaining three cast slots reuse existing sprites by fixed index, which
                // List.get rejects with IndexOutOfBoundsException if the list is too short.
                cast.rightArmSway = sprites.get(8);
                cast.leftLegSway = sprites.get(6);
                cast.rightLegSway = sprites.get(7);
            }
            // Four chained pans start here. Y goes from y to y-5, then y-5 to y-1, then y-1 to the
            // fixed value 6, then 6 to y-2, lasting 300, 300, 30 and 240 units. Each leg re-reads
            // the hero's screen position inside its callback, so a hero that has moved shifts the
            // next leg's start.
            if (introFrame == 30) {
                bossIntro = true;
                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 300, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getFloatY(false), hero.getFloatY(false) - 5.0F, 300, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 300, Tween.Easing.SMOOTHERSTEP);
                                cameraYTween.start(hero.getFloatY(false) - 5.0F, hero.getFloatY(false) - 1.0F, 300,
                                        Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                                            @Override
                                            public void onComplete() {
                                                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 30, Tween.Easing.SMOOTHERSTEP);
                                                cameraYTween.start(hero.getFloatY(false) - 1.0F, 6.0F, 30, Tween.Easing.SMOOTHERSTEP,
                                                        new Tween.Callback() {
                                                            @Override
                                                            public void onComplete() {
                                                                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 240, Tween.Easing.SMOOTHSTEP);
                                                                cameraYTween.start(6.0F, hero.getFloatY(false) - 2.0F, 240,
                                                                        Tween.Easing.SMOOTHSTEP, new Tween.Callback() {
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
            // Stuns the hero for 80 and swaps the music to the intro track.
            if (introFrame == 540) {
                AudioManager.playSound(AudioManager.SoundEffect.SPOTTED.ordinal());
                hero.stunTimer = 80;
                AudioManager.stopNonAmbientMusic();
                AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_INTRO.ordinal());
            }
            // Exclusive window covering frames 601 through 999. Each frame, an actor moves at
            // angle 90 until its tile row reaches 19, 18 or 17, and stopMoving is then reapplied
            // on every later frame of the window.
            if (introFrame > 600 && introFrame < 1000) {
                if (cast.headSway.getTileY() < 19) {
                    cast.headSway.moveAlongAngle(90);
                } else {
                    cast.headSway.stopMoving();
                }
                if (cast.torsoSway.getTileY() < 18) {
                    cast.torsoSway.moveAlongAngle(90);
                } else {
                    cast.torsoSway.stopMoving();
                }
                if (cast.leftArmSway.getTileY() < 17) {
                    cast.leftArmSway.moveAlongAngle(90);
                } else {
                    cast.leftArmSway.stopMoving();
                }
            }
            // Gives the right-arm actor 2 hit points, then has the head fire at it. Fifty frames
            // later, at 1050, the cell under that actor gets the Step08 tile.
            if (introFrame == 1000) {
                cast.rightArmSway.setTeam(2);
                cast.rightArmSway.setHealth(1);
                cast.rightArmSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.rightArmSway, Hero.HeroState.BURST, 0L);
            }
            if (introFrame == 1050) {
                grid.getCell(cast.rightArmSway.getTileX(), cast.rightArmSway.getTileY()).setTypeId(Assets2.SpriteRegion.SPRITE_34.ordinal());
            }
            // Runs on the same frame as the firing block above, so the music change and the first
            // velocity ramp start together.
            if (introFrame == 1000) {
                AudioManager.playMusic(AudioManager.MusicTrack.DRONES.ordinal());
                // Velocity ramps are staggered at 1000, 1100, 1220, 1320, 1400 and 1450, each from
                // the current value, so an unfinished ramp is picked up where it stands.
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 15.0F, 300, Tween.Easing.CATMULL_ROM);
            }
            if (introFrame == 1100) {
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 14.0F, 350, Tween.Easing.CATMULL_ROM);
            }
            if (introFrame == 1220) {
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 16.0F, 300, Tween.Easing.CATMULL_ROM);
            }
            if (introFrame == 1320) {
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 14.0F, 350, Tween.Easing.SMOOTHERSTEP);
            }
            if (introFrame == 1400) {
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 16.4F, 260, Tween.Easing.CATMULL_ROM);
            }
            if (introFrame == 1450) {
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 17.4F, 320, Tween.Easing.CATMULL_ROM);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 19.0F, 310, Tween.Easing.CATMULL_ROM);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 18.6F, 290, Tween.Easing.SMOOTHERSTEP);
            }
            // Every part's target eases to -0.2 and its velocity rises a little further, all over
            // 120 units.
            if (introFrame == 1800) {
                cast.headSpringTarget.start(cast.headSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 16.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringTarget.start(cast.torsoSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 15.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 17.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringTarget.start(cast.rightArmSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 15.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringTarget.start(cast.leftLegSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 18.1F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringTarget.start(cast.rightLegSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 19.1F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringTarget.start(cast.tailSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 20.7F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringTarget.start(cast.earsSpringTarget.getValue(), -0.2F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 20.300001F, 120, Tween.Easing.SMOOTHERSTEP);
            }
            // Sets each part's spring-active flag, moves every target toward -1.4 and eases every
            // velocity back to 0 over 500 to 660 units.
            if (introFrame == 1950) {
                cast.headSpringActive = true;
                cast.headSpringTarget.start(cast.headSpringTarget.getValue(), -1.4F, 120, Tween.Easing.SMOOTHERSTEP);
                cast.headSpringVelocity.start(cast.headSpringVelocity.getValue(), 0.0F, 500, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringActive = true;
                cast.torsoSpringTarget.start(cast.torsoSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.torsoSpringVelocity.start(cast.torsoSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringActive = true;
                cast.leftArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.leftArmSpringVelocity.start(cast.leftArmSpringVelocity.getValue(), 0.0F, 660, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringActive = true;
                cast.rightArmSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.rightArmSpringVelocity.start(cast.rightArmSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringActive = true;
                cast.leftLegSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.leftLegSpringVelocity.start(cast.leftLegSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringActive = true;
                cast.rightLegSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.rightLegSpringVelocity.start(cast.rightLegSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringActive = true;
                cast.tailSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.tailSpringVelocity.start(cast.tailSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringActive = true;
                cast.earsSpringTarget.start(cast.leftArmSpringTarget.getValue(), -1.4F, 150, Tween.Easing.SMOOTHERSTEP);
                cast.earsSpringVelocity.start(cast.earsSpringVelocity.getValue(), 0.0F, 600, Tween.Easing.SMOOTHERSTEP);
            }
            // Animal sounds play 60 frames apart: 1950, 2010, 2070, 2130 and 2190.
            if (introFrame == 1950) {
                AudioManager.playSound(AudioManager.SoundEffect.DOG.ordinal());
            }
            if (introFrame == 2010) {
                AudioManager.playSound(AudioManager.SoundEffect.PIG.ordinal());
            }
            if (introFrame == 2070) {
                AudioManager.playSound(AudioManager.SoundEffect.CHICKEN.ordinal());
            }
            if (introFrame == 2130) {
                AudioManager.playSound(AudioManager.SoundEffect.COW.ordinal());
            }
            if (introFrame == 2190) {
                AudioManager.playSound(AudioManager.SoundEffect.SHEEP.ordinal());
            }
            // Reverse of the earlier window for frames 2051 through 2449: at angle 270 the parts
            // move until their rows drop to 4, 3 and 2, then they stop.
            if (introFrame > 2050 && introFrame < 2450) {
                if (cast.headSway.getTileY() > 4) {
                    cast.headSway.moveAlongAngle(270);
                } else {
                    cast.headSway.stopMoving();
                }
                if (cast.torsoSway.getTileY() > 3) {
                    cast.torsoSway.moveAlongAngle(270);
                } else {
                    cast.torsoSway.stopMoving();
                }
                if (cast.leftArmSway.getTileY() > 2) {
                    cast.leftArmSway.moveAlongAngle(270);
                } else {
                    cast.leftArmSway.stopMoving();
                }
            }
            // Same pattern as at frame 1000, applied first to the left leg (fired at 2150, tile
            // set at 2200) and then to the right leg (2250 and 2300).
            if (introFrame == 2150) {
                cast.leftLegSway.setTeam(2);
                cast.leftLegSway.setHealth(1);
                cast.leftLegSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.leftLegSway, Hero.HeroState.BURST, 0L);
            }
            if (introFrame == 2200) {
                grid.getCell(cast.leftLegSway.getTileX(), cast.leftLegSway.getTileY()).setTypeId(Assets2.SpriteRegion.SPRITE_34.ordinal());
            }
            if (introFrame == 2250) {
                cast.rightLegSway.setTeam(2);
                cast.rightLegSway.setHealth(1);
                cast.rightLegSway.setAutoFire(false);
                cast.headSway.fireProjectile(cast.rightLegSway, Hero.HeroState.BURST, 0L);
            }
            if (introFrame == 2300) {
                grid.getCell(cast.rightLegSway.getTileX(), cast.rightLegSway.getTileY()).setTypeId(Assets2.SpriteRegion.SPRITE_34.ordinal());
            }
            // Tilts the view up, with Y going from y-2 to y-8 over 100 units. The pan at 2310
            // returns it from y-8 to y.
            if (introFrame == 2050) {
                bossIntro = true;
                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 100, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getFloatY(false) - 2.0F, hero.getFloatY(false) - 8.0F, 100, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                            }
                        });
            }
            if (introFrame == 2310) {
                bossIntro = true;
                cameraXTween.start(hero.getFloatX(), hero.getFloatX(), 100, Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getFloatY(false) - 8.0F, hero.getFloatY(false), 100, Tween.Easing.SMOOTHERSTEP,
                        new Tween.Callback() {
                            @Override
                            public void onComplete() {
                            }
                        });
            }
            // Last timed event; the counter keeps rising afterward, but no later check matches it.
            if (introFrame == 2450) {
                fading = true;
                fadeTween.start(0.0F, 1.0F, 120, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        AudioManager.stopNonAmbientMusic();
                        fading = false;
                        // Resetting through init(0, 1) and then setting introDone sends the next
                        // call into the title branch. That branch starts the bob only if introFrame is
                        // 0 at that point.
                        init(0, 1);
                        fadeOut();
                        introDone = true;
                        introPlaying = false;
                        AudioManager.playSound(AudioManager.SoundEffect.START.ordinal());
                    }
                });
            }
        }
    }

	//step for easing the current offset towards its target
	public static final float HERO_SPEED = 0.006f;

	//frames until the mission counter sound plays
	public static final int MISSION_ANIM_DURATION = 60; //first dialog button pressed while allowed
	boolean levelEndPanelShown;
	boolean canPlayBanner;
    Tween musicIcon;

/*
 * hands the queued action to the hero unless the scene is locked
 */
	public final void dispatchPendingEvent()
	{
		// While any lock is set the queued event is kept, not dropped, so a later call delivers it
		// once the scene unlocks.
		if (finishStarted ||
			cinematicActive ||
			active ||
			pauseMenuOpen ||
			levelFailed ||
			editorMode) return;

		if (!switcherOpen && pendingEvent != null)
		{
			hero.setCurrentAction(pendingEvent, false);
			// Cleared after handing over, so each queued action reaches the hero exactly once.
			pendingEvent = null;
		}
	}

/* moves the hero along the selected angle and follows him with the camera
 */
	public final void updateWalking()
	{
		if (switcherOpen || pauseMenuOpen) return;

		//determine if an angle was set
		if (lastSelection == -1)
		{
			//halt hero if no angle was set
			hero.stopMoving();
			AudioManager.stopSound(AudioManager.SoundEffect.WALK.ordinal());
		}
		else
		{
			//otherwise move him along the desired angle
			hero.moveAlongAngle(lastSelection);

			//restart the walking sound when the cooldown allows
			if (cooldown == 0)
			{
				AudioManager.playSound(AudioManager.SoundEffect.WALK.ordinal());
				// Nothing in this class lowers cooldown, so the walking sound restarts here only
				// when cooldown reads zero again.
				cooldown = 30;
			}

			//target offset from the cosine/sine tables
			targetX = -TrigTables.getCosine(lastSelection) / 700_000f;
			targetY = -TrigTables.getSine(lastSelection) / 700_000f;

			//ease the current offset towards the target by a fixed step
			if (currentX > targetX)
			{
				// Fixed-step easing with clamping: with currentX 0 and targetX -0.01, one call
				// gives -0.006 and the next -0.012, clamped to -0.01, so the offset never
				// overshoots.
				currentX -= HERO_SPEED;
				if (currentX < targetX) currentX = targetX;
			}
			else if (currentX < targetX)
			{
				currentX += HERO_SPEED;
				if (currentX > targetX) currentX = targetX;
			}

			if (currentY > targetY)
			{
				currentY -= HERO_SPEED;
				if (currentY < targetY) currentY = targetY;
			}
			else if (currentY < targetY)
			{
				currentY += HERO_SPEED;
				if (currentY > targetY) currentY = targetY;
			}
		}

		// The camera also follows a hero who is standing still; it is skipped while the camera
		// tweens or the editor own the view.
		if (!cinematicActive && !editorMode)
			centerCameraOnPlayer();
	}

/* updates the main sprite tween and every follower
 */
	public final void updateFollowers()
	{
		// Runs only while the follower animation plays, and stops for game over or while in the editor.
		if (!switcherOpen || pauseMenuOpen || editorMode) return;

		mainSprite.update();

		for (DualTweener s : slots)
		{
			s.update();
		}
	}

/* updates the camera tweens and applies them as view offset when they drive the camera
 */
	public final void updateIntroTweens()
	{
		if (!cinematicActive) return;

		cinematicTween.update();
		cameraXTween.update();
		cameraYTween.update();

		if (bossIntro)
		{
			// All three tweens advance while cinematicActive, but their values move the view only
			// once bossIntro is set, which startRescueTween does.
			setViewOffset(cameraXTween.getValue(), cameraYTween.getValue());
		}
	}

/* plays the animal sound once the banner timer runs out
 */
	public final void advanceBannerTimer()
	{
		// Counts up to 70 and then stops. If the game is paused on the frame the count reaches 70,
		// the sound is skipped for good.
		if (bannerTimer >= 70) return;

		bannerTimer++;

		if (bannerTimer == 70 && !grid.isGoal5())
			playAnimalSound();
	}

/* finish sequence: particles, camera pan between hero and rescue item, music badge
 */
	public final void updateMissionSequence()
	{
		if (!finishStarted) return;
		// jumpCount counts every frame up to 300, while frameCounter only counts frames that are
		// neither paused nor auto start, so the two timelines can drift apart.
		if (jumpCount >= 300) return;

		jumpCount++;

		if (!grid.isGoal5() && !levelFailed)
		{
			frameCounter++;

			// Full sequence: at frame 140 the particles, rescue callback and camera pan start; at
			// 240 the dust and animal sound play; at jumpCount 300 the music badge appears.
			if (frameCounter == 140)
			{
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.GLOW_A);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.GLOW_B);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.GROUND_WAVE);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.TRAIL_LINE);
				AudioManager.playSound(AudioManager.SoundEffect.CRATE_DONE.ordinal());

				startRescueTween();
			}
			else if (frameCounter == 240)
			{
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) - 2, VisualEffect.EffectType.SPARK_C);
				playAnimalSound();
			}
			else if (jumpCount == 300)
			{
				startMusicEnd();
				confetti.spawn();
			}
		}
		else
		{
			//paused or auto start: shortened sequence
			if (jumpCount == 60 && !levelFailed)
			{
				startRescueTween();
			}
			else if (jumpCount == 120)
			{
				startMusicEnd();
				if (!levelFailed) confetti.spawn();
			}
		}
	}

/* pans the camera from the hero to the rescue item and back, over and over,
 * by chaining the completion callbacks of the camera tweens
 */
	public final void startRescueTween()
	{
		// Hands the view offset to the camera tweens through updateIntroTweens.
		bossIntro = true;

		Tween.Callback secondTweenFinished = new Tween.Callback()
		{
			@Override
			public void onComplete() {
				// Keeps a reference to this callback so the hero-to-item leg can hand it on again,
				// which closes the loop: item to hero, then hero to item, then again.
				final Tween.Callback restart = this;
				Tween.Callback backToItem = new Tween.Callback()
				{
					@Override
					public void onComplete() {
						// Each leg lasts 180 frames and rereads the hero and item positions when
						// it starts. The X tween has no callback; it ends on the same frame as the
						// Y tween, which carries the chain.
						cameraXTween.start(hero.getFloatX(), currentItem.getFloatX() + 0.5f, 180, Tween.Easing.SMOOTHERSTEP);
						cameraYTween.start(hero.getFloatY(false), currentItem.getFloatY(true) - 2, 180, Tween.Easing.SMOOTHERSTEP, restart);
					}
				};
				cameraXTween.start(currentItem.getFloatX() + 0.5f, hero.getFloatX(), 180, Tween.Easing.SMOOTHERSTEP);
				cameraYTween.start(currentItem.getFloatY(true) - 2, hero.getFloatY(false), 180, Tween.Easing.SMOOTHERSTEP, backToItem);
			}
		};
		cameraXTween.start(hero.getFloatX(), currentItem.getFloatX() + 0.5f, 180, Tween.Easing.SMOOTHERSTEP);
		cameraYTween.start(hero.getFloatY(false), currentItem.getFloatY(true) - 2, 180, Tween.Easing.SMOOTHERSTEP, secondTweenFinished);
	}

/* different animal, different sound
 */
	public final void playAnimalSound()
	{
		// Indices outside 0 to 4 play nothing.
		if (animalIndex == 0)
		{
			AudioManager.playSound(AudioManager.SoundEffect.DOG.ordinal());
		}
		else if (animalIndex == 1)
		{
			AudioManager.playSound(AudioManager.SoundEffect.PIG.ordinal());
		}
		else if (animalIndex == 2)
		{
			AudioManager.playSound(AudioManager.SoundEffect.CHICKEN.ordinal());
		}
		else if (animalIndex == 3)
		{
			AudioManager.playSound(AudioManager.SoundEffect.SHEEP.ordinal());
		}
		else if (animalIndex == 4)
		{
			AudioManager.playSound(AudioManager.SoundEffect.COW.ordinal());
		}
	}

/* end level
 * runs only once
 */
	public final void beginExit()
	{
		// active2 makes any repeat call a no-op.
		if (active2) return;

		active2 = true;

		//restart the level music if the exit countdown was still running
		if (exitCountdown > 0)
		{
			AudioManager.stopNonAmbientMusic();
			AudioManager.playMusic(grid.getMusic());

			Actor.musicTimer = 0;
		}
		// Zeroing the countdown makes updateExitCountdown return early, so the pan back and the
		// dialog cannot be started a second time from there.
		exitCountdown = 0;

		// Pans from the current camera tween values to the hero. The callback removes the exit
		// trigger if present and then opens the dialog.
		panCamera(cameraXTween.getValue(), cameraYTween.getValue(), hero.getFloatX(), hero.getFloatY(false), true,
			new Callback()
			{
				@Override
				public void onFinished()
				{
					if (exitTrigger != null)
						exitTrigger.kill();

					bouncing = true;

					showDialog();
				}
			}
		);
	}

/* counts the exit countdown down, then restarts the level music and pans the camera back to the hero
 */
	public final void updateExitCountdown()
	{
		if (exitCountdown == 0) return;

		exitCountdown--;

		// With a countdown starting at 300, the pan back comes after 300 frames.
		if (exitCountdown == 0)
		{
			AudioManager.stopNonAmbientMusic();
			AudioManager.playMusic(grid.getMusic());

			panCamera(cameraXTween.getValue(), cameraYTween.getValue(), hero.getFloatX(), hero.getFloatY(false), false,
				new Callback()
				{
					@Override
					public void onFinished()
					{
						if (exitTrigger != null)
							exitTrigger.kill();

						bouncing = true;
						showDialog();
					}
				}
			);
		}
	}

/* slides the dialog in
 */
	public final void showDialog()
	{
		active = true;
		// Slides in from -1.5 to 0 over 30 frames. updateDialogPanel advances it only while active
		// is set.
		dashX.start(-1.5f, 0, 30, Tween.Easing.CATMULL_ROM);

		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW.ordinal());
	}

/* slides the dialog out and resets it when done
 */
	public final void hideDialog()
	{
		// dashing blocks a second slide out from restarting the tween mid-way.
		if (dashing) return;

		dashing = true;
		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_HIDE.ordinal());

		// Starts from the current value, not 0, so hiding during the slide in does not jump. The
		// callback clears both flags and sets the value back to 0 for the next showDialog.
		dashX.start(dashX.getValue(), 1.5f, 40, Tween.Easing.SMOOTHERSTEP, new Tween.Callback()
		{
			@Override
			public void onComplete()
			{
				active = false;
				dashing = false;
				dashX.setValue(0);
			}
		});
	}

/* update dialog slide and button state
 */
	public final void updateDialogPanel()
	{
		if (!active) return;

		dashX.update();

		// Recomputed only while the dialog is active; once the dialog is hidden it keeps its last
		// value.
		isSoundOn = canPlayBanner && TouchInput.pressed[0];
	}

/* shows the music badge and plays the finishing music
 */
	public final void startMusicEnd()
	{
		levelEndPanelShown = true;
		// Badge and icon both take 30 frames; updateMusicBadge advances them only while levelEndPanelShown
		// is set.
		musicBadge.start(-1.5f, 0, 30, Tween.Easing.CATMULL_ROM);

		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW.ordinal());
		// The icon tween also sets the music volume, so the finishing music rises from 0.5 to 0.6
		// over 30 frames.
		musicIcon.start(0.5f, 0.6f, 30, Tween.Easing.EASE_IN_QUAD);
		AudioManager.stopNonAmbientMusic();
		AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_FINISHED.ordinal());
	}

/* update music badge tweens
 */
	public final void updateMusicBadge()
	{
		if (!levelEndPanelShown) return;

		musicBadge.update();
		musicIcon.update();

		//music volume follows the icon tween
		AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_FINISHED.ordinal(), musicIcon.getValue());
	}

/* mission counter: plays a sound once the counter animation has run
 */
	public final void updateMissionBadge()
	{
		// Stops advancing during game over or the follower animation, which delays the sound.
		if (!armored || pauseMenuOpen || switcherOpen) return;

		dialogTween.update();
		animProgress++;

		// animProgress keeps counting after 60, so the sound plays once per counter run; any reset
		// of it happens outside this class.
		if (animProgress == MISSION_ANIM_DURATION)
		{
			animCurrentRow = animEndRow;

			// Reaching animLimit plays the completion sound; any other row plays the increase
			// sound.
			if (animCurrentRow == animLimit)
			{
				AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE2.ordinal());
			}
			else
			{
				AudioManager.playSound(AudioManager.SoundEffect.MISSION_INCREASE.ordinal());
			}
		}
	}

	public final void updateHud()
	{
		bounce.update();
	}

/* updates the text while the dialog, the music badge or game over is shown
 */
	public final void updateOverlay()
	{
		// The text animates only while the dialog, the music badge or game over is on screen.
		if (!active && !levelEndPanelShown && !pauseMenuOpen) return;

		controls.advanceFrame();
	}

	public final void updateClouds()
	{
		if (!editorMode) return;

		leftCloud.update();
		bounceTimer.update();
		fadeGauge.update();
	}

/*
 * updates the rock tweens and stacks their offsets, each after the previous one
 */
	public final void updateRocks()
	{
		// Both the editor and the rock animation must be running.
		if (!editorMode) return;
		if (!expanded) return;

		backdrop.update();

		boxLids[0].update();
		boxHandles[0].update();
		boxLids[1].update();
		boxHandles[1].update();
		boxLids[2].update();
		boxHandles[2].update();
		boxLids[3].update();
		boxHandles[3].update();
		boxLids[4].update();
		boxHandles[4].update();

		// Each rock sits on the one before it, plus its lid value, plus a 0.1 gap: with
		// rockOffsets[0] at 0 and boxLids[0] at 0.5, rockOffsets[1] becomes 0.6.
		rockOffsets[1] = rockOffsets[0] + boxLids[0].getValue() + 0.1f;
		rockOffsets[2] = rockOffsets[1] + boxLids[1].getValue() + 0.1f;
		rockOffsets[3] = rockOffsets[2] + boxLids[2].getValue() + 0.1f;
		rockOffsets[4] = rockOffsets[3] + boxLids[3].getValue() + 0.1f;
	}

/*
 * rebuild level
 */
	public final void resetScene()
	{
		// Rebuilds from the stored stage and level as a level to play: editorMode is cleared first, so
		// init does not pass through the editor's reset() and the intro pan runs as it does from
		// the menu. The flags after init and fadeOut hold whatever those calls leave.
		editorMode = false;
		init(stage, levelIndex);
		fadeOut();

		expanded = false;
		hudVisible = true;
	}

/*
 * add new item to spawn list
 */
	public final void addSpawnedItem(int x, int y, NoteEvent.Kind type)
	{
		// x is stored as lane and y as beat; the remaining fields start cleared.
		NoteEvent n = new NoteEvent();
		n.lane = x;
		n.beat = y;
		n.kind = type;
		n.time = 0;
		n.hit = false;
		n.score = 0;

		doors.add(n);
		// The whole list is sorted by beat after every add. Collections.sort is stable, so entries
		// with the same beat keep their insertion order. Duplicates are not rejected; use
		// containsItem first to avoid them.
		Collections.sort(doors, new Comparator<NoteEvent>()
		{
			@Override
			public int compare(NoteEvent lhs, NoteEvent rhs)
			{
				return Integer.compare(lhs.beat, rhs.beat);
			}
		});
	}

/*
 * true if a spawnable item with same co-ordinate exists
 */
	public final boolean containsItem(int x, int y)
	{
		// Linear scan that matches both lane and beat; an empty list gives false.
		for (NoteEvent d : doors)
		{
			if (d.lane != x) continue;
			if (d.beat != y) continue;

			return true;
		}

		return false;
	}

/*
 * delete an item from spawnable list
 */
	public final void removeItem(int x, int y)
	{
		for (int i = 0; i < doors.size(); i++)
		{
			NoteEvent d = doors.get(i);

			if (d.lane != x) continue;
			if (d.beat != y) continue;

			// Only the first matching entry is removed, and the break ends the loop right after,
			// so shifting indices after the removal never matter.
			doors.remove(i);
			break;
		}
	}


    /**
     * Step per id in the open lid height computed by toggleBox; a closed lid also rests at this
     * value.
     */
    public static final float BOX_HEIGHT = 0.13f;

    /**
     * Height of one option line; each list's top lies 0.44 plus this much per line below zero.
     */
    public static final float LIST_LINE_HEIGHT = 0.13f;

    public final void toggleBox(final int slot, int id) {

        // A box that is closed or still closing opens, and an OPEN or OPENING box closes, so a
        // second press during the animation reverses it from wherever the lid currently is.
        if (boxStates[slot] == SlotState.CLOSED || boxStates[slot] == SlotState.CLOSING) {

            AudioManager.playSound(AudioManager.SoundEffect.MENU_OPEN.ordinal());

            boxStates[slot] = SlotState.ACTIVE2;

            // The lid rises to a height scaled by id, for id 3 to 3 * 0.13 + 0.165 = 0.555; OPEN
            // is set only when this tween completes, not when it starts.
            boxLids[slot].start (boxLids[slot].getValue(),
                                id * BOX_HEIGHT + 0.165f,
                                10,
                                Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                @Override
                public void onComplete() {
                    boxStates[slot] = SlotState.ACTIVE;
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
        slotState = SlotState.ACTIVE2;
        expanded = true;

        backdrop.start (    backdrop.getValue(),
                            -PicoHeroGame.heightRatio,
                            10,
                            Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                slotState = SlotState.ACTIVE;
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

        // Returns leftCloud to 0.1 above viewport.extentY, undoing its move to 0 in showMenu.
        leftCloud.start(    leftCloud.getValue(),
                            PicoHeroGame.viewport.extentY + 0.1f,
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

        } else if (btn == Button.PISTOL_CHARGE ||
                btn == Button.SHOTGUN_CHARGE ||
                btn == Button.MACHINE_GUN_CHARGE ||
                btn == Button.MINIGUN_CHARGE ||
                btn == Button.PLASMA_GUN_CHARGE ||
                btn == Button.LASER_GUN_CHARGE ||
                btn == Button.FLAMETHROWER_CHARGE ||
                btn == Button.GRENADE_LAUNCHER_CHARGE ||
                btn == Button.ROCKET_LAUNCHER_CHARGE ||
                btn == Button.DYNAMITE_CHARGE ||
                btn == Button.GRENADE_CHARGE) {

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

        // Target is 0.15 below the negated viewport.extentX, eased with CATMULL_ROM instead of the
        // SMOOTHERSTEP used elsewhere.
        bounceTimer.start(  bounceTimer.getValue(),
                            -0.15f - PicoHeroGame.viewport.extentX,
                            20,
                            Tween.Easing.CATMULL_ROM);

    }

    public final void selectItemIndex(int it) {

        // Every selection resets idleTime to 0.
        GameState.idleTime = 0;

        AudioManager.stopNonAmbientMusic();

        // The index must be set before getItemMusic so that the music started belongs to the new
        // item; non-ambient music is stopped first so two tracks do not overlap.
        grid.setMusicIndex(it);

        AudioManager.playMusic(grid.getMusic());

        refreshDetail();

    }

    public final void changeItemIndex(int it) {

        // Unlike selectItemIndex, this leaves idleTime and the music untouched.
        grid.setTheme(it);

        refreshDetail();

    }

    public final void applyRewardOption(int it) {

        // Each reward button maps options 0 to 3 onto a fixed table of amounts, for example
        // REWARD_A option 2 writes 21, and option 0 always writes 0. Any other option index, or a
        // detailType that is not a reward, changes nothing but the panel is still refreshed.
        if (detailType == Button.PISTOL_CHARGE) {

            if (it == 0)
                grid.setPistolAmmo(0);
            else if (it == 1)
                grid.setPistolAmmo(7);
            else if (it == 2)
                grid.setPistolAmmo(21);
            else if (it == 3)
                grid.setPistolAmmo(70);

        } else if (detailType == Button.SHOTGUN_CHARGE) {

            if (it == 0)
                grid.setShotgunAmmo(0);
            else if (it == 1)
                grid.setShotgunAmmo(8);
            else if (it == 2)
                grid.setShotgunAmmo(24);
            else if (it == 3)
                grid.setShotgunAmmo(80);

        } else if (detailType == Button.MACHINE_GUN_CHARGE) {

            if (it == 0)
                grid.setMachineGunAmmo(0);
            else if (it == 1)
                grid.setMachineGunAmmo(15);
            else if (it == 2)
                grid.setMachineGunAmmo(45);
            else if (it == 3)
                grid.setMachineGunAmmo(150);

        } else if (detailType == Button.MINIGUN_CHARGE) {

            if (it == 0)
                grid.setMinigunAmmo(0);
            else if (it == 1)
                grid.setMinigunAmmo(70);
            else if (it == 2)
                grid.setMinigunAmmo(140);
            else if (it == 3)
                grid.setMinigunAmmo(300);

        } else if (detailType == Button.PLASMA_GUN_CHARGE) {

            if (it == 0)
                grid.setPlasmaGunAmmo(0);
            else if (it == 1)
                grid.setPlasmaGunAmmo(12);
            else if (it == 2)
                grid.setPlasmaGunAmmo(32);
            else if (it == 3)
                grid.setPlasmaGunAmmo(120);

        } else if (detailType == Button.LASER_GUN_CHARGE) {

            if (it == 0)
                grid.setLaserGunAmmo(0);
            else if (it == 1)
                grid.setLaserGunAmmo(15);
            else if (it == 2)
                grid.setLaserGunAmmo(30);
            else if (it == 3)
                grid.setLaserGunAmmo(50);

        } else if (detailType == Button.FLAMETHROWER_CHARGE) {

            if (it == 0)
                grid.setFlamethrowerAmmo(0);
            else if (it == 1)
                grid.setFlamethrowerAmmo(100);
            else if (it == 2)
                grid.setFlamethrowerAmmo(200);
            else if (it == 3)
                grid.setFlamethrowerAmmo(600);

        } else if (detailType == Button.GRENADE_LAUNCHER_CHARGE) {

            if (it == 0)
                grid.setGrenadeLauncherAmmo(0);
            else if (it == 1)
                grid.setGrenadeLauncherAmmo(6);
            else if (it == 2)
                grid.setGrenadeLauncherAmmo(18);
            else if (it == 3)
                grid.setGrenadeLauncherAmmo(30);

        } else if (detailType == Button.ROCKET_LAUNCHER_CHARGE) {

            if (it == 0)
                grid.setRocketLauncherAmmo(0);
            else if (it == 1)
                grid.setRocketLauncherAmmo(1);
            else if (it == 2)
                grid.setRocketLauncherAmmo(3);
            else if (it == 3)
                grid.setRocketLauncherAmmo(10);

        } else if (detailType == Button.DYNAMITE_CHARGE) {

            if (it == 0)
                grid.setDynamiteAmmo(0);
            else if (it == 1)
                grid.setDynamiteAmmo(1);
            else if (it == 2)
                grid.setDynamiteAmmo(2);
            else if (it == 3)
                grid.setDynamiteAmmo(6);

        } else if (detailType == Button.GRENADE_CHARGE) {

            if (it == 0)
                grid.setGrenadeAmmo(0);
            else if (it == 1)
                grid.setGrenadeAmmo(1);
            else if (it == 2)
                grid.setGrenadeAmmo(3);
            else if (it == 3)
                grid.setGrenadeAmmo(8);

        }

        refreshDetail();

    }

    public final void applyItemType(int it) {

        // Options 0 to 5 map to GOAL_1 through GOAL_6; any other value leaves the goal unchanged,
        // and animalIndex is still resynced from it below.
        if (it == 0)
            grid.setGoalType(TileMap.GoalType.GOAL_0);
        if (it == 1)
            grid.setGoalType(TileMap.GoalType.GOAL_1);
        if (it == 2)
            grid.setGoalType(TileMap.GoalType.GOAL_2);
        if (it == 3)
            grid.setGoalType(TileMap.GoalType.GOAL_3);
        if (it == 4)
            grid.setGoalType(TileMap.GoalType.GOAL_4);
        if (it == 5)
            grid.setGoalType(TileMap.GoalType.GOAL_5);

        animalIndex = grid.getGoalType().ordinal();

        // The tile position is read before the actor is replaced so that the new actor takes the
        // same tile.
        long xx = currentItem.getTileX();
        long yy = currentItem.getTileY();

        // The old actor leaves shots before the new one is added, so the list never holds both.
        shots.remove(currentItem);

        // The replacement starts DEAD when the grid reports dead, otherwise FALLING.
        if (grid.isGoal5())
            currentItem = new Actor2(Actor2.State.DEAD);
        else
            currentItem = new Actor2(Actor2.State.FALLING);

        currentItem.setTilePos(xx, yy);

        shots.add(currentItem);

        for (int i = 0; i < particles.size(); i ++) {

            if (particles.get(i).getType() == VisualEffect.EffectType.SPARK_B ||
                    particles.get(i).getType() == VisualEffect.EffectType.COUNTDOWN) {

                particles.remove(i);

                // After a removal the next element has shifted into index i, so stepping back
                // keeps adjacent smoke or spark effects from being skipped.
                i--;

            }

        }

        // The purge runs first so the smoke spawned here for a dead grid is not removed by it.
        if (grid.isGoal5())
            spawnParticles( currentItem.getFloatX(),
                    currentItem.getFloatY(false),
                    VisualEffect.EffectType.SPARK_B);

        refreshDetail();

        // Choosing a goal also closes the menu, after the panel has been refreshed.
        hideMenu();

    }

    /**
     * Set to 32 by onSwitcherHidden and counted down to 0 by updateBlink, which stops counting at
     * 0.
     */
    int blinkTimer2;
    boolean backdropActive;
    /**
     * Only increases, in tickAutoStart, while levelFailed is set. Read by applyFailGrayscale as
     * a shader factor over 300, so values of 300 or more give the full effect.
     */
    int autoStartTicks;
    boolean hasSixthMission;
    boolean justRestarted;

    // Applies the option picked at index to the slot being edited; a kind already
    // held by the other slot is not taken again.
    public final void selectOption(int index) {
        // The BLANK branch (also taken whenever the grid has a single phase) writes the second
        // slot but checks the first slot and sets the first count; HIDDEN does the mirror image.
        // Kinds 1 to 4 set the count to 2 and move to the matching count step; kind 5 sets the
        // count to 1 and stays on the detail view.
        if (detailType == Button.BLANK || grid.getButtonCount() == 1) {
            // Index 0 clears the slot. An index whose kind the other slot already holds, or any
            // index above 5, changes nothing and only refreshes.
            if (index == 0) {
                if (grid.getButtonA() != TileMap.Button.BUTTON_0) {
                    grid.setButtonA(TileMap.Button.BUTTON_0);
                }
                refreshDetail();
            } else if (index == 1 && grid.getButtonB() != TileMap.Button.BUTTON_1) {
                grid.setButtonA(TileMap.Button.BUTTON_1);
                grid.setParamA(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 2 && grid.getButtonB() != TileMap.Button.BUTTON_2) {
                grid.setButtonA(TileMap.Button.BUTTON_2);
                grid.setParamA(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 3 && grid.getButtonB() != TileMap.Button.BUTTON_3) {
                grid.setButtonA(TileMap.Button.BUTTON_3);
                grid.setParamA(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 4 && grid.getButtonB() != TileMap.Button.BUTTON_4) {
                grid.setButtonA(TileMap.Button.BUTTON_4);
                grid.setParamA(2);
                setDetailType(Button.BET_CHIPS);
            } else if (index == 5 && grid.getButtonB() != TileMap.Button.BUTTON_5) {
                grid.setButtonA(TileMap.Button.BUTTON_5);
                grid.setParamA(1);
                refreshDetail();
            } else {
                refreshDetail();
            }
        } else if (detailType == Button.HIDDEN) {
            if (index == 0) {
                if (grid.getButtonB() != TileMap.Button.BUTTON_0) {
                    grid.setButtonB(TileMap.Button.BUTTON_0);
                }
                refreshDetail();
            } else if (index == 1 && grid.getButtonA() != TileMap.Button.BUTTON_1) {
                grid.setButtonB(TileMap.Button.BUTTON_1);
                grid.setParamB(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 2 && grid.getButtonA() != TileMap.Button.BUTTON_2) {
                grid.setButtonB(TileMap.Button.BUTTON_2);
                grid.setParamB(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 3 && grid.getButtonA() != TileMap.Button.BUTTON_3) {
                grid.setButtonB(TileMap.Button.BUTTON_3);
                grid.setParamB(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 4 && grid.getButtonA() != TileMap.Button.BUTTON_4) {
                grid.setButtonB(TileMap.Button.BUTTON_4);
                grid.setParamB(2);
                setDetailType(Button.BET_SCORE);
            } else if (index == 5 && grid.getButtonA() != TileMap.Button.BUTTON_5) {
                grid.setButtonB(TileMap.Button.BUTTON_5);
                grid.setParamB(1);
                refreshDetail();
            } else {
                refreshDetail();
            }
        }
    }

    /**
     * Indices 0 to 5 map to counts 2, 3, 4, 5, 10 and 20; for example, index 4 under BET_CHIPS
     * sets the first count to 10. Any other index, or any other detailType, leaves both counts
     * alone but still refreshes.
     */
    public final void applyOptionValue(int index) {
        if (detailType == Button.BET_CHIPS) {
            if (index == 0) {
                grid.setParamA(2);
            } else if (index == 1) {
                grid.setParamA(3);
            } else if (index == 2) {
                grid.setParamA(4);
            } else if (index == 3) {
                grid.setParamA(5);
            } else if (index == 4) {
                grid.setParamA(10);
            } else if (index == 5) {
                grid.setParamA(20);
            }
        } else if (detailType == Button.BET_SCORE) {
            if (index == 0) {
                grid.setParamB(2);
            } else if (index == 1) {
                grid.setParamB(3);
            } else if (index == 2) {
                grid.setParamB(4);
            } else if (index == 3) {
                grid.setParamB(5);
            } else if (index == 4) {
                grid.setParamB(10);
            } else if (index == 5) {
                grid.setParamB(20);
            }
        }

        refreshDetail();
    }

    // Advances the backdrop while it is active
    public final void updateBackdrop() {
        if (!backdropActive) {
            return;
        }

        backdrop.update();
    }

    // Calls beginFinish once the counter reaches 220 ticks
    public final void tickAutoStart() {
        if (!levelFailed) {
            return;
        }

        // beginFinish fires only on the tick the counter equals 220. Later ticks move past it, so
        // it does not fire again while the counter keeps rising.
        autoStartTicks++;
        if (autoStartTicks == 220) {
            beginFinish();
        }
    }

    // Slides the small dialog in, holds it, then slides it out again
    public final void playDialogIntro() {
        // armored is true while a slide is running, so a second call mid-slide plays no show
        // sound. It restarts the sequence from the tween's current value.
        if (!armored) {
            AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_SHOW.ordinal());
        }

        armored = true;
        // Three chained tweens of 30, 60 and 30 ticks: slide to 0, hold with equal start and end
        // values, then slide to 2. The value is then parked at -2 and armored is cleared, ready
        // for the next call.
        dialogTween.start(dialogTween.getValue(), 0f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                dialogTween.start(dialogTween.getValue(), dialogTween.getValue(), 60, Tween.Easing.EASE_IN_QUAD, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
                        dialogTween.start(dialogTween.getValue(), 2f, 30, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                armored = false;
                                dialogTween.setValue(-2f);
                            }
                        });
                    }
                });
            }
        });
    }

    // Pause menu: updates the button highlights and handles a released button.
    public final void handleTouch() {
        // fading is checked too, so the menu ignores input while playIntroAnimation's fade runs.
        if (pauseMenuOpen && !fading) {
            pauseMenuSparks.update();
            // The five held flags only drive highlights. The blinking highlight is set even when
            // hasSixthMission is false and its button does nothing.
            centerButtonHit = TouchInput.isHeldInCenter(0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f);
            flashing = TouchInput.isHeldInCenter(-0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f);
            lowerLeftButtonHit = TouchInput.isHeldInCenter(-0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f);
            blinking = TouchInput.isHeldInCenter(0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f);
            mission5Done = TouchInput.isHeldInCenter(0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f);
            // Releases are tested in a fixed order, and the chain stops at the first match, so at
            // most one action runs per call. TouchInput.reset is called before acting.
            if (TouchInput.wasReleasedInCenter(0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f)) {
                TouchInput.reset();
                pauseMenuOpen = false;
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                // Resuming restores the half-speed sound pitch if slow motion is still on.
                if (isSlowMotionOn()) {
                    AudioManager.setSoundPitch(0.5f);
                }

            } else if (TouchInput.wasReleasedInCenter(-0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f)) {
                TouchInput.reset();
                fadeAndRestart();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
            } else if (TouchInput.wasReleasedInCenter(-0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                playIntroAnimation();
            } else if (hasSixthMission && TouchInput.wasReleasedInCenter(0.35f, PicoHeroGame.heightRatio - 0.46f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                restartLevel();
            } else if (TouchInput.wasReleasedInCenter(0.35f, PicoHeroGame.heightRatio - 0.25f, 0.2f, 0.2f)) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                shareScreenshot();
            }
        }

    }

    // Renders one frame with the title overlay and presents it at once,
    // outside the normal frame.
    public final void shareScreenshot() {
        // drawingTitle is true only while draw() runs inside this method, so draw can tell this
        // frame apart from a normal one.
        drawingTitle = true;
        PicoHeroGame.batch.begin();
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_STENCIL_BUFFER_BIT);
        draw();
        // The colour is reset to opaque white after draw() so the title is not tinted by whatever
        // colour draw left on the batch.
        PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        RenderUtils.draw(Assets2.SpriteRegion.SPRITE_556, 0.05f, PicoHeroGame.heightRatio - 0.25f, 0.4072539f, 0.2f);
        PicoHeroGame.batch.end();
        Assets2.saveScreenshot();
        drawingTitle = false;
        PicoHeroGame.platform.shareImage();
    }

    /**
     * The level's progress is cleared on the Board, and the menu card re-reads it, before init so
     * the new level state is built on them. requestEnd comes before init, and fadeOut runs last.
     */
    public final void restartLevel() {
        Board.clearLevelProgress(levelIndex);
        PicoHeroGame.currentScreen.menu.refreshCardValues();
        requestEnd();
        init(stage, levelIndex);
        fadeOut();
    }

    public final void playIntroAnimation() {
        // fading blocks handleTouch until the 20-tick fade finishes. The level is reinitialised
        // only in the completion callback, once the screen is fully faded.
        fading = true;
        fadeTween.start(0f, 1f, 20, Tween.Easing.EASE_OUT_SINE, new Tween.Callback() {
            @Override
            public void onComplete() {
                AudioManager.stopNonAmbientMusic();
                fading = false;
                init(stage, levelIndex);
                justRestarted = true;
                fadeOut();
                AudioManager.playSound(AudioManager.SoundEffect.START.ordinal());
            }
        });
    }

    // Counts the blink timer down, toggling blinkOn every six ticks near the end.
    public final void updateBlink() {
        // Counting freezes while the switcher is open, paused in the menu or in the editor, so the blink resumes where
        // it stopped.
        if (switcherOpen || pauseMenuOpen || editorMode) {
            return;
        }

        if (blinkTimer2 == 0) {
            return;
        }
        // From 32, blinkOn stays false for 8 ticks, then flips at 24, 18, 12 and 6. It ends true
        // at 0, after which the early return stops further changes.
        blinkTimer2--;
        if (blinkTimer2 == 24) {
            blinkOn = true;
        } else if (blinkTimer2 == 18) {
            blinkOn = false;
        } else if (blinkTimer2 == 12) {
            blinkOn = true;
        } else if (blinkTimer2 == 6) {
            blinkOn = false;
        } else if (blinkTimer2 == 0) {
            blinkOn = true;
        }
    }

    // Starts the blink countdown
    public final void onSwitcherHidden() {
        // The timer is restarted at 32, so a call in mid-blink starts the sequence over.
        blinkOn = false;
        blinkTimer2 = 32;
    }

    public final void updateProgress() {
        // In this class fadeTween is stepped only here, so playIntroAnimation's reinit waits on
        // this being called.
        fadeTween.update();
    }

    // Ticks the timed effects; an expired one damages every sprite by its distance
    // and is removed.
    public final void updateBullets() {
        // paused is tested apart from the other flags but has the same effect: nothing ticks.
        if (switcherOpen || pauseMenuOpen || finishStarted || editorMode) {
            return;
        }
        if (paused) {
            return;
        }
        for (int index = 0; index < effects2.size(); index++) {
            Countdown effect = effects2.get(index);
            effect.tick();
            if (!effect.isExpired()) {
                continue;
            }
            for (Actor sprite : sprites) {
                if (sprite.isRemoved()) {
                    continue;
                }
                long hitTime = sprite.distanceToPoint(effect.getX(), effect.getY());
                // Damage is zero when remainingTicks is above 2,000,000,000. Otherwise it is the
                // gap divided by 15 and then by 1,000,000, with integer truncation. For example,
                // 500,000,000 gives 1,500,000,000 / 15 / 1,000,000 = 100, and 0 gives 133. Any
                // value above 1,985,000,000 truncates to 0.
                int damage = hitTime <= 2000000000L ? (int) ((2000000000L - hitTime) / 15L / 1000000L) : 0;
                // During fast-forward no damage is applied, but the expired effect is still
                // removed.
                if (damage > 0 && !isFastForward() && sprite.takeDamage(damage)) {
                    spawnParticles(sprite.getFloatX(), sprite.getFloatY(false), sprite.getDeathSprite());
                    spawnParticles(sprite.getFloatX(), sprite.getFloatY(false), VisualEffect.EffectType.COUNTDOWN);
                }
            }
            effects2.remove(index);
            // The index steps back after removal so the element shifted into this slot is not
            // skipped.
            index--;
        }

    }

    // Moves the bullets, applies their hits on sprites, drops finished ones and
    // collects those on free cells.
    public final void updateProjectiles() {
        if (switcherOpen || pauseMenuOpen || editorMode) {
            return;
        }
        activeBullets.clear();
        for (int index = 0; index < bullets.size(); index++) {
            Hero hero = bullets.get(index);
            // When paused, bullets neither move nor hit, but the removal and free-cell collection
            // below still run.
            if (!paused) {
                hero.update();
                if (isMoveTargetWalkable(hero)) {
                    if (hero.isSolid()) {
                        AudioManager.playSound(AudioManager.SoundEffect.IMPACT.ordinal());
                    }

                    spawnEventParticles(hero);
                    hero.explode(true);
                }

                if (!finishStarted) {
                    for (Actor sprite : sprites) {
                        // Since && binds tighter than ||, a sprite in the shooter's group is
                        // skipped only when it cannot be hit. The shooter itself, passive sprites,
                        // special events, distant sprites and sprites the bullet refuses are
                        // always skipped.
                        if (sprite.isHidden() || hero.getOwner() == sprite || hero.getOwner().getTeam() == sprite.getTeam() && !sprite.canBeHit() || isSpecialEvent(hero) || !isNearUnit(hero, sprite) || !hero.canHit(sprite)) {
                            continue;
                        }

                        if (hero.isSolid()) {
                            AudioManager.playSound(AudioManager.SoundEffect.IMPACT.ordinal());
                        }

                        // In fast-forward, damage is applied only once introPlaying is set;
                        // markHit and explode still run either way.
                        if ((!isFastForward() || introPlaying) && sprite.takeDamage(hero.getDamage())) {
                            spawnParticles(sprite.getFloatX(), sprite.getFloatY(false), sprite.getDeathSprite());
                            spawnParticles(sprite.getFloatX(), sprite.getFloatY(false), VisualEffect.EffectType.COUNTDOWN);
                        }

                        hero.markHit(sprite);
                        spawnEventParticles(hero);
                        hero.explode(false);
                    }
                }
            }

            if (hero.isFinished()) {
                bullets.remove(index);
                // The index steps back so the bullet shifted into this slot is still processed
                // this call.
                index--;
            } else if (isCellFree(hero.getTileX(), hero.getTileY(), false)) {
                activeBullets.add(hero);
            }
        }

    }

    public final boolean isFastForward() {
        return bossIntro;
    }

    public final boolean isDepleted() {
        // Depleted from -10 down, for example: -9 is false and -10 is true.
        return spikeLevel <= -10;
    }

    public final boolean canContinue() {
        // Continuing needs bouncing (the camera has panned back to the hero), with active,
        // finishStarted and editorMode all false.
        if (!bouncing) {
            return false;
        }
        if (active) {
            return false;
        }
        if (finishStarted) {
            return false;
        }
        return !editorMode;
    }


    /**
     * Number of calls the spikes stay fully raised before they start going down.
     */
    protected static final int SPIKE_DURATION = 120;

    /**
     * Number of calls the spikes stay fully lowered before they rise again.
     */
    protected static final int SPIKE_INTERVAL = 60;

    /**
     * Calls between two "card needed" warnings. The value is shared by all doors through
     * deniedCooldown.
     */
    protected static final int ACCESS_TIOS = 180;

    /**
     * Calls between two "seed needed" warnings in growTree.
     */
    protected static final int TREE_TIOS = 180;

    /**
     * Number of calls the hero stays paused after leaving a B-solid cell.
     */
    protected static final int FREEZE_DURATION = 160;
    int spikeTimer;
    boolean spikesUp;

    boolean hasBlueCard, hasGreenCard, hasRedCard;

    boolean finished;

    float cameraX, cameraY;

    /**
     * True while a freeze tween runs; the tween's completion callback clears it.
     */
    boolean animating2;

    /**
     * Plants a tree on the first free cell of the hero's 2x2 block if a seed is held; otherwise
     * it shows a throttled warning. On success it records the cell, adds a solid tree actor, sets
     * the cell sprite, may start a slide, and refreshes the scene.
     */
    public final void growTree()
    {
        if (pauseMenuOpen || switcherOpen || isEditorMode())
        {
            return;
        }

        // The cooldown is decremented before the hero checks, so it keeps counting down while
        // there is no hero.
        if (seedCooldown > 0)
        {
            seedCooldown--;
        }

        Actor actor = hero;
        if (actor == null || actor.isRemoved())
        {
            return;
        }

        int x = actor.getTileX(), y = actor.getTileY();
        long px = actor.getSubX(), py = actor.getSubY();

        // The pixel arguments are ignored by findFreeCell, so only the tile position matters.
        LongPair pos = findFreeCell(x, y, px, py);

        if (pos == null)
        {
            return;
        }

        // The lookup compares coordinates, not references, because each planted cell is stored as
        // a new LongPair.
        for (LongPair o : treeCells)
        {
            if (pos.getFirst() == o.getFirst() && pos.getSecond() == o.getSecond())
            {
                return;
            }
        }

        // Without seeds, a warning appears at most once every TREE_TIOS calls. For example, a
        // warning at call 0 sets the cooldown to 180, and the next warning can only come after 180
        // decrements.
        if (seedCount == 0)
        {
            if (seedCooldown == 0)
            {
                seedCooldown = TREE_TIOS;

                if (canContinue())
                {
                    spawnParticles(pos.getFirst(), pos.getSecond(), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("seed_needed"));
                    AudioManager.playSound(AudioManager.SoundEffect.SEED_NEEDED.ordinal());
                }
            }
            return;
        }

        // The seed is consumed only after every check has passed, so a blocked or duplicate cell
        // costs nothing.
        seedCount--;

        treeCells.add(new LongPair(pos.getFirst(), pos.getSecond()));

        Actor tree = new Actor(Actor.ActorState.GATE);
        tree.setControlled(true);
        tree.setAutoFireEnabled(true);
        tree.setSpeed(0);
        tree.setTilePos(pos.getFirst(), pos.getSecond());
        tree.addAction(Weapon.WeaponType.NONE, 0);
        tree.setCurrentAction(Weapon.WeaponType.NONE, true);
        sprites.add(tree);
        tree.startTween();

        // Fertile cells get the big tree sprite and all other cells the small one.
        if (grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).isMotionGroupC())
        {
            grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).setTypeId(Assets2.SpriteRegion.SPRITE_34.ordinal());
        }
        else
        {
            grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).setTypeId(Assets2.SpriteRegion.SPRITE_35.ordinal());
        }

        AudioManager.playSound(AudioManager.SoundEffect.TREE.ordinal());

        // Only one slide starts: the upper button takes priority over the lower one.
        if (grid.getButtonA() == TileMap.Button.BUTTON_1)
        {
            startSlideHorizontal();
        }
        else if (grid.getButtonB() == TileMap.Button.BUTTON_1)
        {
            startSlideVertical();
        }

        spawnParticles(tree.getFloatX(), tree.getFloatY(true), VisualEffect.EffectType.GLOW_A);

        PicoHeroGame.currentScreen.shake.setSteadyMode();
    }

    public final void updateFreeze()
    {
        // The tween advances on every call, even during game over, so a running freeze animation
        // still completes.
        animator.update();

        if (pauseMenuOpen || switcherOpen || isEditorMode())
        {
            return;
        }

        // The previous state is compared with the current overlap to find the entering, staying
        // and leaving transitions.
        boolean was = paused;
        boolean is = touchesDeadlyCell(hero.getTileX(), hero.getTileY(), hero.getSubX(), hero.getSubY());

        // On entering, the start sound and tween play only when bouncing is set, but the timer is
        // always reset to its full value.
        if (!was && is)
        {
            paused = true;
            if (bouncing)
            {
                AudioManager.stopAllPlayback();
                AudioManager.playSound(AudioManager.SoundEffect.FREEZE_START.ordinal());
                animator.start(0f, 1f, 7, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {@Override public void onComplete() {animating2=false;}});
                animating2 = true;
            }
            freezeTimer = FREEZE_DURATION;
        }
        else if (was && is)
        {
            // While the hero stays inside, the timer is held at full. If the hero comes back
            // during a countdown, the timer is below full, so playback is stopped again.
            paused = true;
            if (freezeTimer != FREEZE_DURATION)
            {
                AudioManager.stopAllPlayback();
            }
            freezeTimer = FREEZE_DURATION;
        }
        else if (!is && freezeTimer > 0)
        {
            // The end sound plays only on the first call after leaving, while the timer still
            // equals FREEZE_DURATION. The hero then stays paused for 160 more calls, until the
            // timer reaches 0.
            if (freezeTimer == FREEZE_DURATION)
            {
                AudioManager.playSound(AudioManager.SoundEffect.FREEZE_END.ordinal());
            }
            freezeTimer--;
            if (freezeTimer == 0)
            {
                paused = false;
                animator.start(0f, 1f, 7, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {@Override public void onComplete() {animating2=false;}});
                animating2 = true;
            }
        }
    }

    public final void updateDoors()
    {
        // All door processing, including the denied cooldown, stops during these states and while
        // paused.
        if (pauseMenuOpen || switcherOpen || !bouncing || active || dashing)
        {
            return;
        }

        if (paused)
        {
            return;
        }

        // A single cooldown serves all doors, so a denial at one door also silences warnings at
        // the others for 180 calls.
        if (deniedCooldown > 0)
        {
            deniedCooldown--;
        }

        for (int i = 0; i < doors.size(); i++)
        {
            NoteEvent door = doors.get(i);

            if (!door.hit)
            {
                Actor actor = hero;
                // A missing or dead hero ends the whole pass, so doors after this one are not
                // updated on this call.
                if (actor == null || actor.isRemoved() || hero.isDead())
                {
                    return;
                }

                int x = hero.getTileX();
                int y = hero.getTileY();

                // The door reacts when it lies in one of the four cells covered by the hero
                if ((door.lane == x && door.beat == y) || (door.lane == x + 1 && door.beat == y) || (door.lane == x && door.beat == y + 1) || (door.lane == x + 1 && door.beat == y + 1))
                {
                    // Each kind needs one card: TAP needs blue, HOLD needs green and FLICK needs
                    // red. With the card, the door is marked hit and its score starts at 80;
                    // without it, a throttled warning is shown.
                    if (door.kind == NoteEvent.Kind.TAP && !hasBlueCard)
                    {
                        if (deniedCooldown == 0)
                        {
                            deniedCooldown = ACCESS_TIOS;

                            if (canContinue())
                            {
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("blue_access_card_need"));
                                AudioManager.playSound(AudioManager.SoundEffect.DOOR_DENIED.ordinal());
                            }
                        }
                    }
                    else if (door.kind == NoteEvent.Kind.TAP && hasBlueCard)
                    {
                        door.hit = true;
                        door.score = 80;

                        AudioManager.playSound(AudioManager.SoundEffect.DOOR_GRANTED.ordinal());
                    }
                    else if (door.kind == NoteEvent.Kind.HOLD && !hasGreenCard)
                    {
                        if (deniedCooldown == 0)
                        {
                            deniedCooldown = ACCESS_TIOS;

                            if (canContinue())
                            {
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("green_access_card_need"));
                                AudioManager.playSound(AudioManager.SoundEffect.DOOR_DENIED.ordinal());
                            }
                        }
                    }
                    else if (door.kind == NoteEvent.Kind.HOLD && hasGreenCard)
                    {
                        door.hit = true;
                        door.score = 80;

                        AudioManager.playSound(AudioManager.SoundEffect.DOOR_GRANTED.ordinal());
                    }
                    else if (door.kind == NoteEvent.Kind.FLICK && !hasRedCard)
                    {
                        if (deniedCooldown == 0)
                        {
                            deniedCooldown = ACCESS_TIOS;

                            if (canContinue())
                            {
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("red_access_card_need"));
                                AudioManager.playSound(AudioManager.SoundEffect.DOOR_DENIED.ordinal());
                            }
                        }
                    }
                    else if (door.kind == NoteEvent.Kind.FLICK && hasRedCard)
                    {
                        door.hit = true;
                        door.score = 80;

                        AudioManager.playSound(AudioManager.SoundEffect.DOOR_GRANTED.ordinal());
                    }
                }
            }
            else
            {
                // An opened door first counts its score down over 80 calls and plays the door
                // sound when it reaches 0.
                if (door.score > 0)
                {
                    door.score--;

                    if (door.score == 0)
                    {
                        AudioManager.playSound(AudioManager.SoundEffect.DOOR.ordinal());
                    }
                }
                else
                {
                    // After that, time grows by 120 per call. Starting from 0, it reaches 14000
                    // after 117 calls, and then the cell is set blocked and unoccupied.
                    door.time += 120L;

                    if (door.time >= 14000L)
                    {
                        grid.getCell(door.lane, door.beat).setGrounded(true);
                        grid.getCell(door.lane, door.beat).setMirrored(false);

                        // The index is stepped back so the element that shifts into slot i is not
                        // skipped.
                        doors.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    public final void updateSpikes()
    {
        if (pauseMenuOpen || switcherOpen || !bouncing || active || dashing)
        {
            return;
        }

        if (paused)
        {
            return;
        }

        // A running timer takes up the whole call, so phase steps only happen once the timer has
        // run out.
        if (spikeTimer > 0)
        {
            spikeTimer--;
            return;
        }

        // Going down takes 10 steps of 5 from 0 to -50, followed by a SPIKE_INTERVAL wait. Going
        // up takes 50 single steps back to 0, followed by a SPIKE_DURATION wait. A full cycle is
        // 10+60+50+120 = 240 calls. The equality tests only match if spikeLevel starts at 0 or another
        // multiple of 5 in that range. When spikesUp and finishStarted are both set, neither branch
        // runs.
        if (spikesUp && !finishStarted)
        {
            if (spikeLevel == 0)
            {
                if (isHazardNearby())
                {
                    AudioManager.playSound(AudioManager.SoundEffect.SPIKES_OUT.ordinal());
                }
            }

            spikeLevel -= 5;

            if (spikeLevel == -50)
            {
                spikesUp = false;
                spikeTimer = SPIKE_INTERVAL;
            }
        }
        else if (!spikesUp)
        {
            // The sound plays only on the first step of each phase and only when a solid cell is
            // near the camera.
            if (spikeLevel == -50)
            {
                if (isHazardNearby())
                {
                    AudioManager.playSound(AudioManager.SoundEffect.SPIKES_IN.ordinal());
                }
            }

            spikeLevel++;

            if (spikeLevel == 0)
            {
                spikesUp = true;
                spikeTimer = SPIKE_DURATION;
            }
        }
    }

    public boolean isHazardNearby()
    {
        // The camera position is truncated and used directly as a cell coordinate.
        int centerX = (int) cameraX;
        int centerY = (int) cameraY;

        // The scan covers a 15 by 19 window of cells around the camera, and cells outside the grid
        // are skipped.
        for (int x = -7; x <= 7; x++)
        {
            for (int y = -9; y <= 9; y++)
            {
                if (centerX + x >= 0 && centerY + y >= 0 && centerX + x < grid.getWidth() && centerY + y < grid.getHeight())
                {
                    if (grid.getCell(centerX + x, centerY + y).isMotion16Or29())
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Tries the hero's cell, then the right cell, the lower-right cell and the lower cell, and
     * returns the first free one. The starting cell is not bounds-checked, so cx and cy must lie
     * inside the grid.
     */
    public LongPair findFreeCell(int cx, int cy, long px, long py)
    {
        if (grid.getCell(cx, cy).isMotion08Or38())
        {
            return new LongPair(cx, cy);
        }
        if (cx + 1 < grid.getWidth() && grid.getCell(cx + 1, cy).isMotion08Or38())
        {
            return new LongPair(cx + 1, cy);
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && grid.getCell(cx + 1, cy + 1).isMotion08Or38())
        {
            return new LongPair(cx + 1, cy + 1);
        }
        if (cy + 1 < grid.getHeight() && grid.getCell(cx, cy + 1).isMotion08Or38())
        {
            return new LongPair(cx, cy + 1);
        }
        // A null result means the whole 2x2 block is occupied.
        return null;
    }

    // Checks the cells around (cx, cy), choosing by the pixel offset inside the tile
    public boolean canEnterKindA(int cx, int cy, long px, long py)
    {
        // The thresholds use integer division. For a width of 64, 64/10 = 6, which gives 30 for *5
        // and 18 for *3. Top cells need py < 30 and bottom cells need py >= 18, so for py between
        // 18 and 29 both rows are tested.
        if ((grid.getCell(cx, cy).isMotion21Or34()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isMotion21Or34()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isMotion21Or34()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isMotion21Or34()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        return false;
    }

    /**
     * Uses the same cell selection as canEnterKindA but tests isKindB.
     */
    public boolean canEnterKindB(int cx, int cy, long px, long py)
    {
        if ((grid.getCell(cx, cy).isMotion22Or35()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isMotion22Or35()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isMotion22Or35()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isMotion22Or35()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        return false;
    }

    /**
     * Uses the same cell selection as canEnterKindA but tests isKindC.
     */
    public boolean canEnterKindC(int cx, int cy, long px, long py)
    {
        if ((grid.getCell(cx, cy).isMotion23Or36()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isMotion23Or36()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py < PicoHeroGame.currentScreen.tileUnit / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isMotion23Or36()) && (px >= PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isMotion23Or36()) && (px < PicoHeroGame.currentScreen.tileUnit / 10 * 5 && py >= PicoHeroGame.currentScreen.tileUnit / 10 * 3))
        {
            return true;
        }
        return false;
    }

	boolean hintLeftShown;
	boolean hintRightShown;
    Tween hintMiddle, hintRight;
    boolean reloadHintShown;

	// Checks whether a point at the given offset inside tile (col,row) overlaps a solid cell there or at a neighbour.
	public boolean touchesSolidCell(int col, int row, long offsetX, long offsetY)
	{
		// The division runs before the multiplication on an integral size, so with a tile size of
		// 32 half is 3*5=15 and lower is 3*3=9, not 16 and 9.6.
		long half = PicoHeroGame.currentScreen.tileUnit / 10 * 5;
		long lower = PicoHeroGame.currentScreen.tileUnit / 10 * 3;

		// Offsets below half select the current column and row; offsets at or above select the
		// neighbour. The bottom row uses lower instead of half, so an offsetY of 12 with a 32 tile
		// size tests both the upper and the lower cell.
		if (grid.getCell(col, row).isMotion24Or37() && offsetX < half && offsetY < half)
			return true;
		// Only col+1 and row+1 are bounds-checked, so callers must pass col and row inside the
		// grid.
		if (col + 1 < grid.getWidth() && grid.getCell(col + 1, row).isMotion24Or37() && offsetX >= half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && row + 1 < grid.getHeight() && grid.getCell(col + 1, row + 1).isMotion24Or37()
				&& offsetX >= half && offsetY >= lower)
			return true;
		return row + 1 < grid.getHeight() && grid.getCell(col, row + 1).isMotion24Or37() && offsetX < half && offsetY >= lower;
	}

	// Same overlap test as touchesSolidCell, against deadly cells.
	public boolean touchesDeadlyCell(int col, int row, long offsetX, long offsetY)
	{
		long half = PicoHeroGame.currentScreen.tileUnit / 10 * 5;
		long lower = PicoHeroGame.currentScreen.tileUnit / 10 * 3;

		if (grid.getCell(col, row).isMotion17Or30() && offsetX < half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && grid.getCell(col + 1, row).isMotion17Or30() && offsetX >= half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && row + 1 < grid.getHeight() && grid.getCell(col + 1, row + 1).isMotion17Or30()
				&& offsetX >= half && offsetY >= lower)
			return true;
		return row + 1 < grid.getHeight() && grid.getCell(col, row + 1).isMotion17Or30() && offsetX < half && offsetY >= lower;
	}

	public boolean isMoveTargetWalkable(Hero hero)
	{
		if(hero.getState()==Hero.HeroState.DIE || hero.getState()==Hero.HeroState.BLAST || hero.getState()==Hero.HeroState.SPRING)
			return false;
		
		// Rejects pixel positions outside the first to last tile origin before any grid lookup.
		if (hero.getPosX()<0 || hero.getPosX()>((grid.getWidth() -1) * PicoHeroGame.currentScreen.tileUnit))
			return false;
		else if (hero.getPosY()<0 || hero.getPosY()>((grid.getHeight() -1) * PicoHeroGame.currentScreen.tileUnit))
			return false;
		else if ((int) ((hero.getPosX() + PicoHeroGame.currentScreen.tileUnit / 2) / PicoHeroGame.currentScreen.tileUnit) > grid.getWidth() - 1)
			return false;
		else if ((int) ((hero.getPosY() + PicoHeroGame.currentScreen.tileUnit / 2) / PicoHeroGame.currentScreen.tileUnit) > grid.getHeight() - 1)
			return false;
		else
			return grid.getCell((int)((hero.getPosX() + PicoHeroGame.currentScreen.tileUnit/2) / PicoHeroGame.currentScreen.tileUnit), 
								(int)((hero.getPosY() + PicoHeroGame.currentScreen.tileUnit/2) / PicoHeroGame.currentScreen.tileUnit)).isMirrored();
	}
	
	/**
	 * Matches the same three states that make isMoveTargetWalkable return false.
	 */
	public boolean isSpecialEvent(Hero hero) {
		return hero.getState() == Hero.HeroState.SPRING 
			|| hero.getState() == Hero.HeroState.DIE 
			|| hero.getState() == Hero.HeroState.BLAST;
	}

	public void addPendingEvent(Hero hero) {
		bullets.add(hero);
	}

	/**
	 * A JUMP state gets an explosion, which also chains debris and a shockwave; every other state
	 * gets a spark burst.
	 */
	public void spawnEventParticles(Hero hero) {
		if (hero.getState() == Hero.HeroState.JUMP) {
			spawnParticles(hero.getScreenX(), hero.getScreenY(), VisualEffect.EffectType.SPARK_WOBBLE);
		} else {
			spawnParticles(hero.getScreenX(), hero.getScreenY(), VisualEffect.EffectType.SPARK_ARC);
		}
	}
		
	public void addEffect(long lx, long ly)
	{
		// Once the finish has started, effects are dropped, not queued.
		if (finishStarted)
			return;
		effects2.add(new Countdown(new LongPair(lx, ly)));
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type)
	{
		// Forwards empty title and args, so only the single-effect branch below ever sees them.
		spawnParticles(x, y, type, "", "");
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type, String title)
	{
		spawnParticles(x, y, type, title, title);
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type, String title, String args)
	{
		// These five types add sixty particles each, inserted at index 0 so they come before all
		// existing entries in list order.
		if (type==VisualEffect.EffectType.SPARK_A || type==VisualEffect.EffectType.SPARK_B || type==VisualEffect.EffectType.SPARK_C
				|| type==VisualEffect.EffectType.SPARK_D || type==VisualEffect.EffectType.SPARK_E) {
			for (int i=0;i<60;++i) {
				particles.add(0,new VisualEffect(x,y,type));
			}
		} else if (type == VisualEffect.EffectType.SPARK_ARC) {
			for (int i=0;i<5;++i) {
				particles.add(new VisualEffect(x,y,type));
			}
		} else if (type == VisualEffect.EffectType.SPARK_WOBBLE) {
			for (int i=0;i<10;++i) {
				particles.add(new VisualEffect(x,y,type));
			}
			// DEBRIS and SHOCKWAVE reach the final branch, so each recursive call adds exactly one
			// particle.
			spawnParticles(x,y,VisualEffect.EffectType.ICON_SPIN);
			spawnParticles(x,y,VisualEffect.EffectType.TRAIL);
		} else {
			particles.add(new VisualEffect(x,y,type, title, args));
		}
	}		

	public final void slideInDirection(Actor.ActorState state)
	{
		// The hero's state picks which trigger tile applies: still or frozen uses belts, sliding
		// uses ice, pushed uses stop tiles. The horizontal block is checked first, and the
		// vertical one only when the horizontal one does not match.
		if (state == Actor.ActorState.CRATE_A || state == Actor.ActorState.CRATE_B) {
			if (grid.getButtonA() == TileMap.Button.BUTTON_2) {
				startSlideHorizontal();
			}
			else if (grid.getButtonB() == TileMap.Button.BUTTON_2) {
				startSlideVertical();
			}
		}
		else if (state == Actor.ActorState.BARREL || state == Actor.ActorState.BARREL_LARGE) {
			if (grid.getButtonA() == TileMap.Button.BUTTON_4) {
				startSlideHorizontal();
			}
			else if (grid.getButtonB() == TileMap.Button.BUTTON_4) {
				startSlideVertical();
			}
		}
		else if (state == Actor.ActorState.BRUTE || state == Actor.ActorState.FORTRESS) {
			if (grid.getButtonA() == TileMap.Button.BUTTON_5) {
				startSlideHorizontal();
			}
			else if (grid.getButtonB() == TileMap.Button.BUTTON_5) {
				startSlideVertical();
			}
		}

	}

	public final void startSlideHorizontal()
	{
		// Once the count equals the limit no further slide starts. Otherwise, for a count of 2 and
		// a limit of 4, the animation runs from row 2 to 3 and the count becomes 3.
		if (firstMissionProgress == grid.getParamA())
			return;
		animStartRow = firstMissionProgress;
		animCurrentRow = firstMissionProgress;
		firstMissionProgress++;
		animLimit = grid.getParamA();
		animEndRow = firstMissionProgress;
		animTileType = grid.getButtonA();
		animProgress = 0;
		playDialogIntro();
	}

	public final void startSlideVertical()
	{
		// Same as startSlideHorizontal, but it uses rightSlotCount and the grid's vertical limit
		// and block.
		if (rightSlotCount == grid.getParamB())
			return;
		animStartRow = rightSlotCount;
		animCurrentRow = rightSlotCount;
		rightSlotCount++;
		animLimit = grid.getParamB();
		animEndRow = rightSlotCount;
		animTileType = grid.getButtonB();
		animProgress = 0;
		playDialogIntro();
	}
	
	public final void onInventoryFull(Actor picker, Actor2.State actorState) {
		// Only the hero's pickups make sounds; other pickers are ignored.
		if(picker != hero)
			return;
		AudioManager.playSound(AudioManager.SoundEffect.ITEM_FULL.ordinal());
	}

	public final void onItemPickedUp(Actor picker, Actor2.State actorState) {
		if(picker != hero)
			return;
		if(actorState == Actor2.State.WALKING)
		{
			AudioManager.playSound(AudioManager.SoundEffect.PICK_UP_COIN.ordinal());
			// Check for slide on pickup tiles
			if (grid.getButtonA() == TileMap.Button.BUTTON_3) {
				startSlideHorizontal();
			}
			else if (grid.getButtonB() == TileMap.Button.BUTTON_3) {
				startSlideVertical();
			}
		}
			
		// MEDIKIT is in this list as well, so a medikit plays the weapon pickup sound and then its
		// own sound below.
		if(actorState == Actor2.State.PISTOL || actorState == Actor2.State.SHOTGUN
				|| actorState == Actor2.State.MACHINE_GUN || actorState == Actor2.State.MINIGUN 
				|| actorState == Actor2.State.PLASMA_GUN || actorState == Actor2.State.LASER_GUN 
				|| actorState == Actor2.State.FLAMETHROWER || actorState == Actor2.State.GRENADE_LAUNCHER 
				|| actorState == Actor2.State.ROCKET_LAUNCHER || actorState == Actor2.State.DYNAMITE 
				|| actorState == Actor2.State.GRENADE || actorState == Actor2.State.MEDIKIT 
				|| actorState == Actor2.State.SLOW_MOTION_PILL || actorState == Actor2.State.MAGNET
				|| actorState == Actor2.State.BLUE_KEY || actorState == Actor2.State.GREEN_KEY || actorState == Actor2.State.RED_KEY
				|| actorState == Actor2.State.SEED)
			AudioManager.playSound(AudioManager.SoundEffect.PICK_UP_WEAPON.ordinal());
		if(actorState == Actor2.State.MEDIKIT)
			AudioManager.playSound(AudioManager.SoundEffect.MEDIKIT.ordinal());
	}

	public final void updateHints()
	{
		if (pauseMenuOpen || switcherOpen)
			return;
		if(hero == null)
			return;

		// Tutorial hints exist only on level 1 for stages 0 and 1, and their tweens advance once
		// per call there.
		if ((stage == 0 && levelIndex == 1) || (stage == 1 && levelIndex == 1)){

			hintMiddle.update();
			hintRight.update();
			heroTween.update();

			if (stage == 0 && levelIndex == 1) {
				// Fires once, only after the hint is fully shown at value 1. It then fades it from
				// 1 to 0 over 30 steps once the hero reaches tile row 16 or above.
				if (!hintLeftShown && hero.getTileY() <= 16 && hintMiddle.getValue() == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintLeftShown = true;
					hintMiddle.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}

				// The right hint needs the hero both at column 16 or beyond and at row 7 or above.
				if(!hintRightShown && hero.getTileX() >=16 && hero.getTileY() <= 7 && hintRight.getValue() == 1){
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintRightShown = true;
					hintRight.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}
			} else if (stage == 1 && levelIndex == 1) {
				if (!hintLeftShown && hero.getTileY() <= 9 && hintMiddle.getValue() == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintLeftShown = true;
					hintMiddle.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}
			}
		}

		// Outside level 1 an idle counter grows by one per qualifying call. Any reload under way or a
		// non-reloadable action resets it, and the call after it reaches 600, the 601st in a row,
		// sets reloadHintShown.
		if (!reloadHintSeen && levelIndex != 1) {
			if (hero.isReloading() || !(hero.getCurrentAction().canReload(hero.isAutoFire()))) {
				reloadHintShown = false;
				bonusCounter = 0;
			} else {
				if (bonusCounter < 600)
					bonusCounter++;
				else
					reloadHintShown = true;
			}
		}
		
		// Until the deploy hint has been seen, deployHintShown simply mirrors whether the current
		// action is dynamite.
		if (!deployHintSeen) {
			if (hero.getCurrentAction().getType() == Weapon.WeaponType.DYNAMITE)
				deployHintShown = true;
			else
				deployHintShown = false;			
		}
	}
	
	public final void updateEnemyProximity() {
		updateGridCoords();
		
		// Urgency starts at 0 when paused, at 1 when expanded and at 0 otherwise. Only the last
		// case goes on to the enemy scan.
		float urgency = paused==true ? 0 : expanded ? 1 : 0;
		
		if (!expanded && !paused) {
			// threat proximity
			for (Actor bad: turrets)
			{
				// Manhattan distance in tile units; enemies farther than 13 add nothing.
				float proximity = Math.abs(bad.getFloatX() - cameraX) + Math.abs(bad.getFloatY(false) - cameraY);
				if (proximity > 13)
					continue;
				// The closest enemy sets the level: distance 9 gives 0.5, distance 5 gives 1.0,
				// and distance 1 gives 1.5, which the clamp below caps at 1.
				float threat = Math.max((13 - proximity) / 8, urgency);
				urgency = threat;
			}

			if (urgency > 1)
				urgency = 1;
			else if (urgency < 0)
				urgency = 0;
		}
		// Volume is set on every call, including paused and expanded ones, with the grid's music
		// level and the computed urgency.
		AudioManager.setMusicVolume(grid.getMusic(), urgency);		
	}

    /**
     * Held highlight for the toolbar button at x 0.2. It is refreshed only while the menu is
     * closed and the toolbar is not collapsed; in every other state it keeps its last value.
     */
    boolean midLeftLit;
    /**
     * Applies only to tile brushes that support it. When true, a tap calls floodSetType from the
     * tapped cell instead of setCellType on that cell alone. The x 0.2 toolbar button flips it,
     * and choosing any tile row or the REGION row clears it.
     */
    boolean altIcon;

    /**
     * Called once per frame. Three orderings matter here. Painting reads the drag flag left by
     * earlier frames before that flag is updated. Toolbar checks run before the menu or dialog
     * checks. Each button hit resets TouchInput before acting, so a later check in the same frame
     * does not also take that release.
     */
    public final void updateEditor() {
        // Outside the editor nothing is read or changed, not even the toolbar highlights.
        if (!editorMode) {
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
            if (!mirrored && TouchInput.released[0] && !locked && TouchInput.wasReleasedInCenter(0.0f, 0.0f, PicoHeroGame.unitScale, ((PicoHeroGame.heightRatio - 0.15f) - PicoHeroGame.viewport.extentX))) {
                // Takes the release X in screen-width units, subtracts the pan and a 0.5 centering
                // shift, then divides by cellSize and by 8 to get a fractional column. Example:
                // screen width 1000, release X 700, originX 0.1 and cellSize 0.0125 give 0.7 - 0.1
                // - 0.5 = 0.1, then 0.1 / 0.0125 = 8, then 8 / 8 = 1, so column 1.
                float cellX = (((((TouchInput.releaseX[0] / PicoHeroGame.screenWidth) - originX) - 0.5f) / PicoHeroGame.currentScreen.pixelSize) / 8.0f);
                // Same conversion as the column, but without the 0.5 shift, so row 0 begins
                // exactly at originY.
                float cellY = (((TouchInput.releaseY[0] / PicoHeroGame.screenWidth) - originY) / PicoHeroGame.currentScreen.pixelSize) / 8.0f;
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
                if (brush != Phase.Step72) {
                    AudioManager.playSound(AudioManager.SoundEffect.SET.ordinal());
                }
                // Tile brushes 01 to 07, 09 to 12 and 25 to 27 follow one rule: with altIcon set
                // they flood fill from this cell, otherwise they change only this cell.
                if (brush == Phase.Step01) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_10.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_10.ordinal());
                    }
                } else if (brush == Phase.Step02) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_39.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_39.ordinal());
                    }
                } else if (brush == Phase.Step03) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_1.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_1.ordinal());
                    }
                } else if (brush == Phase.Step04) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_3.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_3.ordinal());
                    }
                } else if (brush == Phase.Step05) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_4.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_4.ordinal());
                    }
                } else if (brush == Phase.Step06) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_2.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_2.ordinal());
                    }
                } else if (brush == Phase.Step07) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_19.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_19.ordinal());
                    }
                } else if (brush == Phase.Step08) {
                    // TILE_08 ignores altIcon. The tapped cell's current isAlternate result picks
                    // the ALT or the plain region, so a cell's alternate look carries over to the
                    // new tile.
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_35.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_34.ordinal());
                    }
                } else if (brush == Phase.Step09) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_26.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_26.ordinal());
                    }
                } else if (brush == Phase.Step10) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_20.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_20.ordinal());
                    }
                } else if (brush == Phase.Step11) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_22.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_22.ordinal());
                    }
                } else if (brush == Phase.Step12) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_21.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_21.ordinal());
                    }
                } else if (brush == Phase.Step13) {
                    // TILE_13 and TILE_14 always set just this cell, with no fill and no alternate
                    // variant.
                    setCellType(x, y, Assets2.SpriteRegion.SPRITE_38.ordinal());
                } else if (brush == Phase.Step14) {
                    setCellType(x, y, Assets2.SpriteRegion.SPRITE_36.ordinal());
                } else if (brush == Phase.Step15) {
                    // TILE_15 to 17 and TILE_21 to 24 choose the ALT variant from the cell's
                    // current isAlternate result, the same way TILE_08 does.
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_28.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_27.ordinal());
                    }
                } else if (brush == Phase.Step16) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_8.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_5.ordinal());
                    }
                } else if (brush == Phase.Step17) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_30.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_29.ordinal());
                    }
                } else if (brush == Phase.Step18) {
                    // Any item already on the cell is removed first, so the note added below
                    // replaces it instead of sitting beside it.
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_31.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_23.ordinal());
                    }
                    // A TAP note is added only when the new tile allows one and no item remains.
                    // containsItem is asked again after setCellType rather than assumed to be
                    // false.
                    if (!containsItem(x, y) && grid.getCell(x, y).isMotion18Or31()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.TAP);
                    }
                } else if (brush == Phase.Step19) {
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_32.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_24.ordinal());
                    }
                    // Same remove, set, then spawn order as TILE_18, adding a HOLD note when the
                    // new tile allows it.
                    if (!containsItem(x, y) && grid.getCell(x, y).isMotion19Or32()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.HOLD);
                    }
                } else if (brush == Phase.Step20) {
                    if (containsItem(x, y)) {
                        removeItem(x, y);
                    }
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_33.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_25.ordinal());
                    }
                    // Same order again, adding a FLICK note when the new tile allows it.
                    if (!containsItem(x, y) && grid.getCell(x, y).isMotion20Or33()) {
                        addSpawnedItem(x, y, NoteEvent.Kind.FLICK);
                    }
                } else if (brush == Phase.Step21) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_15.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_11.ordinal());
                    }
                } else if (brush == Phase.Step22) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_16.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_12.ordinal());
                    }
                } else if (brush == Phase.Step23) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_17.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_13.ordinal());
                    }
                } else if (brush == Phase.Step24) {
                    if (grid.getCell(x, y).isMotionGroupC()) {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_18.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_14.ordinal());
                    }
                } else if (brush == Phase.Step25) {
                    // TILE_25 to 27 follow the fill-or-single-cell rule of TILE_01.
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_37.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_37.ordinal());
                    }
                } else if (brush == Phase.Step26) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_7.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_7.ordinal());
                    }
                } else if (brush == Phase.Step27) {
                    if (altIcon) {
                        floodSetType(x, y, Assets2.SpriteRegion.SPRITE_9.ordinal());
                    } else {
                        setCellType(x, y, Assets2.SpriteRegion.SPRITE_9.ordinal());
                    }
                } else if (brush == Phase.Step71) {
                    // The region is kept away from the board's edges.
                    buildStoneFrame(x < 3 ? 3 : x > grid.getWidth() - 4 ? grid.getWidth() - 4 : x,
                            y < 8 ? 8 : y, false);
                } else if (brush != Phase.Step28 && brush != Phase.Step29
                        && brush != Phase.Step30 && brush != Phase.Step31
                        && brush != Phase.Step32 && brush != Phase.Step33
                        && brush != Phase.Step34 && brush != Phase.Step35
                        && brush != Phase.Step36 && brush != Phase.Step37
                        && brush != Phase.Step38 && brush != Phase.Step39
                        && brush != Phase.Step40 && brush != Phase.Step41
                        && brush != Phase.Step63 && brush != Phase.Step64
                        && brush != Phase.Step65 && brush != Phase.Step66
                        && brush != Phase.Step67 && brush != Phase.Step68
                        && brush != Phase.Step61 && brush != Phase.Step69
                        && brush != Phase.Step70 && brush != Phase.Step62) {
                    // Reached by brushes outside the OBJECT set and outside PROP_09 to PROP_18. If
                    // the brush is also outside the SHOT set, PROP_01 to PROP_08, START and EXIT,
                    // only ERASER acts; any other brush arriving here leaves the board unchanged.
                    if (brush != Phase.Step42 && brush != Phase.Step43
                            && brush != Phase.Step44 && brush != Phase.Step45
                            && brush != Phase.Step46 && brush != Phase.Step47
                            && brush != Phase.Step48 && brush != Phase.Step49
                            && brush != Phase.Step50 && brush != Phase.Step51
                            && brush != Phase.Step52 && brush != Phase.Step53
                            && brush != Phase.Step54 && brush != Phase.Step55
                            && brush != Phase.Step56 && brush != Phase.Step57
                            && brush != Phase.Step58 && brush != Phase.Step59
                            && brush != Phase.Step60 && brush != Phase.Step73
                            && brush != Phase.Step74) {
                        // The eraser removes what is at the cell only when there is an actor or a
                        // nearby mark, and only when the cell is neither the hero's nor the
                        // exit's. Those two actors therefore cannot be erased, and REMOVE plays
                        // only when a removal happens.
                        if (brush == Phase.Step72
                                && (hero.getTileX() != x || hero.getTileY() != y)
                                && (currentItem.getTileX() != x || currentItem.getTileY() != y)
                                && (hasPlayerAt(x, y) || hasMarkNear(x, y))) {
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
                        if (brush == Phase.Step73 && !isCellSealed(x, y)) {
                            if (hasPlayerAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            // The hero and the start marker are updated together. Changing only
                            // one would leave the marker and the actor pointing at different
                            // cells.
                            hero.setTilePos((long) x, (long) y);
                            grid.getEntrance().first = x;
                            grid.getEntrance().second = y;
                        } else if (brush == Phase.Step74 && !isCellSealed(x, y)) {
                            // Clearing the cell first keeps the new exit from sharing it with an
                            // older actor or mark.
                            if (hasPlayerAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            // The old exit leaves shots before currentItem is replaced. Removing
                            // it after the swap would search the list for the new object and leave
                            // the old one behind.
                            shots.remove(currentItem);
                            // Easy mode builds the new exit in the DEAD state, and every other
                            // mode builds it as FALLING. A new instance is created on every EXIT
                            // placement.
                            if (grid.isGoal5()) {
                                currentItem = new Actor2(Actor2.State.DEAD);
                            } else {
                                currentItem = new Actor2(Actor2.State.FALLING);
                            }
                            currentItem.setTilePos((long) x, (long) y);
                            grid.getExit().first = x;
                            grid.getExit().second = y;
                            shots.add(currentItem);
                            // Removes every SMOKE and SPARK effect. The index steps back after
                            // each removal because the next element shifts into the same slot.
                            // With the list SMOKE, SPARK, X: index 0 removes SMOKE and drops to
                            // -1, the loop brings it back to 0, SPARK is removed, and X at 0 is
                            // kept.
                            for (int index = 0; index < particles.size(); index++) {
                                if (particles.get(index).getType() == VisualEffect.EffectType.SPARK_B
                                        || particles.get(index).getType() == VisualEffect.EffectType.COUNTDOWN) {
                                    particles.remove(index);
                                    index--;
                                }
                            }
                            // In easy mode, fresh SMOKE appears at the new exit's position. This
                            // runs after the purge, so the new effect is not removed by it.
                            if (grid.isGoal5()) {
                                spawnParticles(currentItem.getFloatX(), currentItem.getFloatY(false),
                                        VisualEffect.EffectType.SPARK_B);
                            }
                        } else if (isFull()) {
                            // Reached by every brush of this group that the START and EXIT tests
                            // above did not take, including START or EXIT on a sealed cell. When
                            // isFull is true, a translated "full" flash appears at the cell and
                            // nothing is placed.
                            spawnParticles(x, y,
                                    VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("full"),
                                    FrenchTranslations.translate("full"));
                        } else {
                            // Otherwise any actor or mark at the cell is removed and a shot is
                            // spawned there.
                            if (hasPlayerAt(x, y) || hasMarkNear(x, y)) {
                                removeAt(x, y);
                            }
                            spawnShot(x, y);
                        }
                    }
                } else if ((isCellFixed(x, y) && !isCellSealed(x, y)
                        || !isCellSealed(x, y) && brush == Phase.Step67
                        || !isCellSealed(x, y) && brush == Phase.Step68)
                        && (hero.getTileX() != x || hero.getTileY() != y)
                        && (currentItem.getTileX() != x || currentItem.getTileY() != y)) {
                    // OBJECT brushes and PROP_09 to PROP_18 need an unsealed cell that is not
                    // under the hero or the exit. The cell must also be fixed, except for PROP_15
                    // and PROP_16, which may go on any unsealed cell. Because && binds tighter
                    // than ||, each PROP test carries its own unsealed check. When isFull is true,
                    // only the "full" flash appears.
                    if (isFull()) {
                        spawnParticles(x, y,
                                VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("full"),
                                FrenchTranslations.translate("full"));
                    } else {
                        if (hasPlayerAt(x, y) || hasMarkNear(x, y)) {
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
                if (!grid.getCell(x, y).isGrounded()) {
                    if (hasPlayerAt(x, y)) {
                        // STILL and ANCHORED actors stay even on an unoccupied cell, and the sweep
                        // below also leaves those cells as they are.
                        Actor actor = findPlayerAt(x, y);
                        if (actor.getState() != Actor.ActorState.BARREL
                                && actor.getState() != Actor.ActorState.BARREL_LARGE) {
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
                        if (grid.getCell(col, row).isMirrored()
                                && !grid.getCell(col, row).isGrounded() && (hasPlayerAt(col, row)
                                || hasMarkNear(col, row)
                                || hero.getTileX() == col && hero.getTileY() == row
                                || currentItem.getTileX() == col && currentItem.getTileY() == row)) {
                            // findPlayerAt can return null here, because a cell can qualify
                            // through a mark, the hero or the exit alone. Null is treated like a
                            // moving actor, so a walkable, unoccupied cell holding only a mark
                            // receives TILE_04.
                            Actor actor = findPlayerAt(col, row);
                            if (actor == null || actor.getState() != Actor.ActorState.BARREL
                                    && actor.getState() != Actor.ActorState.BARREL_LARGE) {
                                setCellType(col, row, Assets2.SpriteRegion.SPRITE_3.ordinal());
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
        // The center button works in every menu state and even when collapsed. It calls saveLevel
        // and then resetScene, in that order, and plays TAP.
        centerLit = TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
            TouchInput.reset();
            saveLevel();
            resetScene();
            AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
        }
        // The x 0.2 and x -0.4 buttons and the strip reset are live only while the toolbar is not
        // collapsed. The x 0.2 button also appears only while the menu is closed.
        if (slotState == SlotState.CLOSED) {
            if (!collapsed) {
                midLeftLit = TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                exiting = TouchInput.isHeldInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                // Uses the same saveLevel call as the center button, but follows it with
                // fadeAndRestart instead of resetScene.
                if (TouchInput.wasReleasedInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                    TouchInput.reset();
                    saveLevel();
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
        } else if (slotState == SlotState.ACTIVE && !collapsed) {
            // The active menu keeps the x -0.4 button and the strip reset, but drops the x 0.2
            // button, so midLeftLit is not refreshed in this state.
            if (!collapsed) {
                exiting = TouchInput.isHeldInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f);
                if (TouchInput.wasReleasedInCenter(-0.4f, PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, 0.4f) && !locked) {
                    TouchInput.reset();
                    saveLevel();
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
                    requestLevelName();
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
                        brush = Phase.Step01;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step02;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step03;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step04;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step05;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step06;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step07;
                        altIcon = false;
                        hideMenu();
                    }
                    // TILE_08's taps never read altIcon, yet the row clears it like every other
                    // tile row, so switching to a fill-capable tile later starts in single-cell
                    // mode.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step08;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step09;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step10;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step11;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step12;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step13;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step14;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step15;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step16;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step17;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step18;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 19 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step19;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 20 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step20;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 21 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step21;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 22 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step22;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 23 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step23;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 24 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step24;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 25 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step25;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 26 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step26;
                        altIcon = false;
                        hideMenu();
                    }
                    // Row 27 is the last tile row, matching the 27 passed to toggleBox for this
                    // section.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[0] + leftMeter.getValue() + 27 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step27;
                        altIcon = false;
                        hideMenu();
                    }
                }
                // Section 1 lists OBJECT_01 to OBJECT_14 in rows 1 to 14 and an eraser in row 15.
                // These rows leave altIcon unchanged, since only tile brushes read it.
                if (boxStates[1] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step28;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step29;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step30;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step31;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step32;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step33;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step34;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step35;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step36;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step37;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step38;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step39;
                        hideMenu();
                    }
                    // OBJECT_13 keeps the menu open. It sets level to Empty and opens the ITEMS
                    // dialog, so this brush is chosen together with an item kind from that dialog.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step40;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        itemKind = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    // OBJECT_14 behaves the same way as OBJECT_13: it resets level and opens ITEMS
                    // rather than closing the menu.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step41;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        itemKind = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    // Row 15 selects ERASER. Sections 1, 2 and 3 each end with an eraser row, so
                    // the eraser is reachable from any of them.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[1] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step72;
                        hideMenu();
                    }
                }
                // Section 2 lists SHOT_01 to SHOT_11 in rows 1 to 11 and an eraser in row 12. Shot
                // brushes take the fixed-cell path that ends in spawnShot.
                if (boxStates[2] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step42;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step43;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step44;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step45;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step46;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step47;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step48;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step49;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step50;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step51;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step52;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[2] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step72;
                        hideMenu();
                    }
                }
                // Section 3 lists props in rows 1 to 18, REGION in row 19 and an eraser in row 20.
                // PROP_01 to PROP_08 take the shot path, and PROP_09 to PROP_18 take the placeAt
                // path.
                if (boxStates[3] == SlotState.ACTIVE) {
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 1 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step53;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step54;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step55;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 4 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step56;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 5 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step57;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 6 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step58;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 7 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step59;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 8 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step60;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step61;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step62;
                        hideMenu();
                    }
                    // PROP_11 opens the ITEMS dialog the same way OBJECT_13 does, resetting level
                    // to Empty first.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step63;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        itemKind = ItemKind.Empty;
                        setDetailType(Button.ITEMS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step64;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step65;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step66;
                        hideMenu();
                    }
                    // PROP_15 and PROP_16 reset facing to Idle and open the three-row CONTROLS
                    // dialog instead of closing the menu.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step67;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        facing = Mode.Idle;
                        setDetailType(Button.CONTROLS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step68;
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        facing = Mode.Idle;
                        setDetailType(Button.CONTROLS);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step69;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step70;
                        hideMenu();
                    }
                    // REGION also clears altIcon, although a REGION tap never reads it.
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 19 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step71;
                        altIcon = false;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[3] + leftMeter.getValue() + 20 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        brush = Phase.Step72;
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
                        requestLevelName();
                        setDetailType(Button.COUNTER);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 2 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        // Picking START closes the menu at once. The hero only moves on a later
                        // tap on a fixed, unsealed cell.
                        brush = Phase.Step73;
                        hideMenu();
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 3 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        // EXIT keeps the menu open and shows the ANIMALS dialog, so choosing the
                        // brush and picking an animal option happen together.
                        brush = Phase.Step74;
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
                        setDetailType(Button.MUSIC);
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
                        setDetailType(Button.PISTOL_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 9 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.SHOTGUN_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 10 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.MACHINE_GUN_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 11 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.MINIGUN_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 12 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.PLASMA_GUN_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 13 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.LASER_GUN_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 14 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.FLAMETHROWER_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 15 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.GRENADE_LAUNCHER_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 16 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.ROCKET_LAUNCHER_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 17 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.DYNAMITE_CHARGE);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, rockOffsets[4] + leftMeter.getValue() + 18 * 0.13f, 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        setDetailType(Button.GRENADE_CHARGE);
                    }
                }
            }
        } else if (detailType == Button.MUSIC) {
            // An open dialog: each row picks one option.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(3);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(4);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                selectItemIndex(5);
            }
        } else if (detailType == Button.CARD_COLOR) {
            // CARD_COLOR has seven rows, passing indices 0 to 6 to selectCardColor.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(3);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(4);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(5);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 7 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                changeItemIndex(6);
            }
        } else if (detailType != Button.PISTOL_CHARGE && detailType != Button.SHOTGUN_CHARGE
                && detailType != Button.MACHINE_GUN_CHARGE && detailType != Button.MINIGUN_CHARGE
                && detailType != Button.PLASMA_GUN_CHARGE && detailType != Button.LASER_GUN_CHARGE
                && detailType != Button.FLAMETHROWER_CHARGE && detailType != Button.GRENADE_LAUNCHER_CHARGE
                && detailType != Button.ROCKET_LAUNCHER_CHARGE && detailType != Button.DYNAMITE_CHARGE
                && detailType != Button.GRENADE_CHARGE) {
            // Every detailType outside ROW8 to ROW18 reaches this branch. ANIMALS has six rows,
            // passing indices 0 to 5 to selectAnimal.
            if (detailType == Button.ANIMALS) {
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(0);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(1);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(2);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(3);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(4);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    applyItemType(5);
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
                            setOrientation(0);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setOrientation(1);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setOrientation(2);
                        }
                    } else if (detailType == Button.ITEMS) {
                        // ITEMS has twenty rows, indices 0 to 19, the same count as ItemKind's
                        // constants. With twenty rows, the last sits 2.6 below the dialog base. No
                        // TAP sound plays here either.
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(0);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(1);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(2);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(3);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(4);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(5);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 7 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(6);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 8 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(7);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 9 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(8);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 10 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(9);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 11 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(10);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 12 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(11);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 13 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(12);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 14 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(13);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 15 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(14);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 16 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(15);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 17 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(16);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 18 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(17);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 19 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(18);
                        }
                        if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 20 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                            TouchInput.reset();
                            setLevel(19);
                        }
                    }
                } else {
                    // BET_CHIPS and BET_SCORE share these six rows, so selectBetOption receives
                    // the same index whichever of the two is open.
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(0);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(1);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(2);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(3);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(4);
                    }
                    if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                        TouchInput.reset();
                        AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                        applyOptionValue(5);
                    }
                }
            } else {
                // BLANK and HIDDEN share these six rows, and selectBlankOption receives the same
                // index for either dialog.
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(0);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(1);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(2);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(3);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 5 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(4);
                }
                if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 6 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                    TouchInput.reset();
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    selectOption(5);
                }
            }
        } else {
            // This final branch serves ROW8_SETTING to ROW18_SETTING. Eleven dialogs share four
            // rows, and selectRowSetting receives the same 0 to 3 index whichever one is open.
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 1 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                applyRewardOption(0);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 2 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                applyRewardOption(1);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 3 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                applyRewardOption(2);
            }
            if (TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio + detailY + 4 * 0.13f + listBar.getValue(), 0.8f, 0.13f) && !locked) {
                TouchInput.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                applyRewardOption(3);
            }
        }
    }


    /*----------------------------------
     * Setter & getter
     *---------------------------------*/

    public final void setOrientation(int val) {
        if      (val == 1) { facing = Mode.Attack; }
        else if (val == 2) { facing = Mode.Mode3; }
        else                        { facing = Mode.Idle; }
        refreshDetail();
        hideMenu();
    }

    /**
     * Each code maps to the enum constant with the same ordinal, so 3 gives Knight and 0, a
     * negative value, or anything above 19 gives Empty.
     */
    public final void setLevel(int val) {
        if      (val == 1)  { itemKind = ItemKind.LEVEL_1; }
        else if (val == 2)  { itemKind = ItemKind.LEVEL_2; }
        else if (val == 3)  { itemKind = ItemKind.Knight; }
        else if (val == 4)  { itemKind = ItemKind.Bishop; }
        else if (val == 5)  { itemKind = ItemKind.LEVEL_5; }
        else if (val == 6)  { itemKind = ItemKind.King; }
        else if (val == 7)  { itemKind = ItemKind.LEVEL_7; }
        else if (val == 8)  { itemKind = ItemKind.LEVEL_8; }
        else if (val == 9)  { itemKind = ItemKind.Arrow; }
        else if (val == 10) { itemKind = ItemKind.Bolt; }
        else if (val == 11) { itemKind = ItemKind.Bomb; }
        else if (val == 12) { itemKind = ItemKind.LEVEL_12; }
        else if (val == 13) { itemKind = ItemKind.LEVEL_13; }
        else if (val == 14) { itemKind = ItemKind.Gate; }
        else if (val == 15) { itemKind = ItemKind.LEVEL_15; }
        else if (val == 16) { itemKind = ItemKind.LEVEL_16; }
        else if (val == 17) { itemKind = ItemKind.LEVEL_17; }
        else if (val == 18) { itemKind = ItemKind.Key; }
        else if (val == 19) { itemKind = ItemKind.Coin; }
        else                { itemKind = ItemKind.Empty; }

        refreshDetail();
        hideMenu();
    }

    public final boolean isBusy() {
        // True only for the Brush steps listed here; any other brush value, or null, gives false.
        return brush == com.torrelix.picohero.LevelScene.Phase.Step01 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step02 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step03 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step04 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step05 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step06 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step07 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step09 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step10 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step11 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step12 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step25 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step26 ||
                brush == com.torrelix.picohero.LevelScene.Phase.Step27;
    }

    /*----------------------------------
     * Event methods
     *---------------------------------*/

    public final void requestLevelName() {
        // Prompt the user for the level title
        awaitingInput = true;

        // Request input from the platform
        PicoHeroGame.platform.requestText(grid.getName(), new CodeScanner.TextCallback() {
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
                    grid.setName(FrenchTranslations.translate("my_level_card"));
                else
                    grid.setName(value);
            }
            @Override
            public void onChange(String value) {
                // Applies the same trim, strip and 20-character limit as onResult, but it neither
                // clears awaitingInput nor falls back to the default title when the value is
                // empty.
                value = Utils.stripUnsupported(value.trim());
                if (value.length() > 20)
                    return;
                grid.setName(value);
            }
        });
    }

    /*----------------------------------
     * Internal logic
     *---------------------------------*/

    public final void saveLevel() { grid.save(levelIndex, sprites, shots, hero); }

    public final void updateLeftMeter() {
        // Runs only in the editor. The drag lock below is updated before the slotState check, so it
        // tracks the pointer even when the list is not ACTIVE.
        if (!editorMode) { return; }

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
     * below it is also blocked. Both are read from the cell types, so the editor's pass after
     * every edit does not spread the unflagged row further up.
     */
    public final void updateCellFlags() {
        for (int y = 0; y < grid.getHeight(); y++) {
            for (int x = 0; x < grid.getWidth(); x++) {
                // A door below counts as open here: it blocks by itself while shut
                if (new Actor3(grid.getCell(x, y).getTypeId()).isGrounded() && (y + 1) < grid.getHeight() && (new Actor3(grid.getCell(x, y + 1).getTypeId()).isGrounded()
                        || grid.getCell(x, y + 1).isMotion18Or31() || grid.getCell(x, y + 1).isMotion19Or32() || grid.getCell(x, y + 1).isMotion20Or33())) {
                    grid.getCell(x, y).setGrounded(true);
                } else if (new Actor3(grid.getCell(x, y).getTypeId()).isGrounded()) {
                    grid.getCell(x, y).setGrounded(false);
                }
            }
        }
    }

    public final void updateRightMeter() {
        // Requires editorMode, collapsed and rightEnabled all to be true. This makes it the
        // counterpart of updateLeftMeter, which only takes swipes while not collapsed.
        if (!editorMode) { return; }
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

    boolean frozen2;
    /**
     * Remaining magnet ticks, counted down from 750 by tickMagnet.
     */
    int magnetTicks;
    Tween magnetTween;
    boolean hidden2;

    /**
     * Reads the current touch state once per frame and does at most one action, because every
     * handled case returns. The back-release check is the only step that can run and still fall
     * through to the later checks.
     */
    public final void handleGameplayInput() {
        if (!editorMode) {
            if (!bouncing && !active2) {
                // Detect if the back button was released
                if (TouchInput.released[0]) {
                    // Reset the input manager
                    TouchInput.reset();

                    // Exit the level scene
                    beginExit();
                }
            }
            if (levelEndPanelShown) {
                // These three flags only track which end-screen button is being held. The releases
                // below act on them, using the same rectangles.
                bouncing2 = !levelFailed && TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f) || levelFailed && TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f);
                bouncing3 = !levelFailed && TouchInput.isHeldInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f) || levelFailed && TouchInput.isHeldInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f);
                frozen2 = TouchInput.isHeldInCenter(-0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f);

                // The two upper buttons swap places when auto-start is enabled
                if (!levelFailed && TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f) || levelFailed && TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    fadeAndRestart();
                } else if (!levelFailed && TouchInput.wasReleasedInCenter(0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f) || levelFailed && TouchInput.wasReleasedInCenter(0.0f, PicoHeroGame.heightRatio - 0.75f, 0.25f, 0.25f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    playIntroAnimation();
                } else if (TouchInput.wasReleasedInCenter(-0.2f, PicoHeroGame.heightRatio - 0.55f, 0.2f, 0.2f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());

                    shareScreenshot();
                }

                // While the end screen shows, none of the gameplay input below is read, even when
                // no button was released.
                return;
            }

            // canPlayBanner starts false, so a touch still held from before the dialog opened must
            // be lifted before a release can close it.
            if (active && !dashing) {
                // Wait for the touch to be lifted before accepting a tap that closes the dialog
                if (!canPlayBanner) {
                    if (!TouchInput.pressed[0]) {
                        canPlayBanner = true;
                    }
                } else if (canPlayBanner) {
                    if (TouchInput.released[0]) {
                        TouchInput.reset();

                        hideDialog();

                        // Tweens bounce from -1.5 to 0 over 40 ticks as the dialog closes.
                        bounce.start(-1.5f, 0.0f, 40, Tween.Easing.SMOOTHERSTEP);

                        bossIntro = false;
                        introPlaying = false;
                    }
                }

                return;
            }

            // Do not allow hero motion during the level cinematic scenes
            if (finishStarted || cinematicActive || levelFailed) {
                // Clears any swipe direction so the hero gets no move while input is locked.
                lastSelection = -1;

                return;
            }

            // Holds the pressed state of the pause area for this frame; the release test below
            // acts on the same rectangle.
            climbing = TouchInput.isHeldInLeftArea(0.0f, 0.0f, PicoHeroGame.viewport.offsetY + 0.15f, PicoHeroGame.viewport.extentY + 0.15f);
            // Pause the game by tapping the pause button area
            if (!pauseMenuOpen && TouchInput.wasReleasedInLeftArea(0.0f, 0.0f, PicoHeroGame.viewport.offsetY + 0.15f, PicoHeroGame.viewport.extentY + 0.15f)) {
                // Reset the input manager
                TouchInput.reset();

                // Pause the game
                pauseMenuOpen = true;

                // Reset the sound pitch to default
                AudioManager.setSoundPitch(1.0f);

                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_START.ordinal());

                return;
            }

            // Long press on the weapon button
            if (!switcherOpen && !animating && !fading && !pauseMenuOpen && TouchInput.pressFrames[0] == 30 && TouchInput.isHeldInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f) && TouchInput.isPrevHeldInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                // The long press fires only on the frame where pressFrames is exactly 30, so one
                // hold triggers it once. It also needs the touch to be inside the weapon button on
                // this frame and the previous one. A grenade ignores it.
                if (hero.getCurrentAction().getType() == Weapon.WeaponType.GRENADE) {
                    return;
                }

                // With dynamite the long press sets deployRequested; the hold-to-deploy hint is
                // marked seen only the first time, guarded by deployHintSeen.
                if (hero.getCurrentAction().getType() == Weapon.WeaponType.DYNAMITE) {
                    deployRequested = true;
                    if (!deployHintSeen) {
                        deployHintSeen = true;
                        deployHintShown = false;

                        Board.setHasSeenHoldToDeployHint();
                    }
                } else {
                    hero.startReload();

                    // The hold-to-reload hint shows at most once: reloadHintSeen latches and
                    // reloadHintShown and bonusCounter are cleared.
                    if (!reloadHintSeen && reloadHintShown) {
                        reloadHintSeen = true;

                        reloadHintShown = false;
                        bonusCounter = 0;

                        Board.setHasSeenHoldToReloadHint();
                    }
                }

                return;
            }

            // Short tap on the weapon button opens the weapon switcher
            if (hasMultipleLanes() && !switcherOpen && !animating && !fading && !pauseMenuOpen && TouchInput.pressFrames[0] < 30 && TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                // Reset the input manager
                TouchInput.reset();

                // Show the event-picking dialog
                showSwitcher();

                return;
            }

            // While the switcher is open, a tap on the weapon button closes it, a tap on a slot
            // picks that weapon, and a tap anywhere else just closes it.
            if (switcherOpen && !animating && !fading && !pauseMenuOpen) {
                if (TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY, 0.22f, 0.30f)) {
                    // Reset the input manager
                    TouchInput.reset();

                    hideSwitcher();

                    return;
                }

                // Pick the weapon whose slot was tapped
                int index = 0;
                // index walks slots in step with hero.getActions(), so slot n picks action n. Each
                // slot's hit box is its tweened position shifted by 0.04 from the weapon button
                // origin.
                for (DualTweener slot : slots) {
                    if (TouchInput.wasReleasedInCenter(PicoHeroGame.viewport.offsetX + -0.35f + slot.getX() - 0.04f, PicoHeroGame.heightRatio - 0.19f - PicoHeroGame.viewport.offsetY + slot.getY() - 0.04f, 0.3f, 0.25f)) {
                        TouchInput.reset();
                        // pendingEvent is only set when the picked weapon differs from the current
                        // one, so tapping the equipped weapon just closes the switcher.
                        if (hero.getCurrentAction().getType() != ((Weapon) hero.getActions().get(index)).getType()) {
                            pendingEvent = ((Weapon) hero.getActions().get(index)).getType();
                        }

                        hideSwitcher();

                        return;
                    }
                    index++;
                }

                // A tap anywhere else closes the event-picking dialog
                if (TouchInput.released[0]) {
                    TouchInput.reset();

                    hideSwitcher();
                }

                return;
            }

            if (switcherOpen && !animating && !fading && !pauseMenuOpen && TouchInput.wasReleasedInCenter(0.0f, 0.0f, 1.0f, PicoHeroGame.heightRatio)) {
                // Reset the input manager
                TouchInput.reset();

                hideSwitcher();

                return;
            }

            // Gameplay swipes are read only while neither the switcher nor the pause is up.
            // cooldown counts down here but never below zero.
            if (!switcherOpen && !pauseMenuOpen) {
                lastSelection = -1;

                if (cooldown > 0) {
                    cooldown--;
                }

                if (hero.isDead()) {
                    return;
                }

                if (TouchInput.pressed[0]) {
                    float startEventX = TouchInput.startX[0];
                    float startEventY = TouchInput.startY[0];
                    float releaseEventX = TouchInput.touchX[0];
                    float releaseEventY = TouchInput.touchY[0];

                    // Convert the event motion to polar coordinates
                    float dx = startEventX - releaseEventX;
                    float dy = startEventY - releaseEventY;
                    float deltaR = (float) Math.sqrt(dx * dx + dy * dy);

                    // A move must exceed 5% of the screen width to count. For example, a 40-pixel
                    // drag on an 800-pixel screen gives 0.05, which does not count.
                    if (deltaR / PicoHeroGame.screenWidth > 0.05f) {
                        // dx and dy are start minus current, and atan only covers two quadrants,
                        // so a leftward move gets 180 added. For example, start (100,100) to
                        // current (200,100) gives dx -100 and angle 0. Current (0,100) gives dx
                        // 100, angle 0 plus 180, so 180.
                        int thetaZ = (int) (Math.atan(dy / dx) * 180.0 / Math.PI);
                        // Fix angle for left and right quadrants and normalize it
                        lastSelection = Utils.normalizeAngle(startEventX >= releaseEventX ? (int) (thetaZ + 180.0f) : thetaZ);
                    }
                }
            }
        }
    }

    /**
     * Counts down one slow-motion tick per call and advances the slowMotionGrayscale tween. When the count
     * hits zero it resets slowMotionGrayscale to 0, restores pitch 1.0, and resumes music unless input is
     * locked.
     */
    public final void tickSlowMotion() {
        // Do not update the slow-motion tick when slow-motion is not active
        if (slowMotionTicks != 0) {
            // Do not update the slow-motion while pausing
            if (pauseMenuOpen || switcherOpen || editorMode) { return; }
            slowMotionTicks--;
            slowMotionGrayscale.update();
            if (slowMotionTicks == 0) {
                slowMotionGrayscale.setValue(0.0f);
                // Disable slow-motion after a period of being enabled
                slowMotionBlinkOn = false;
                AudioManager.setSoundPitch(1.0f);
                if (!levelFailed && !finishStarted) {
                    // Resume playing the background music track again
                    AudioManager.playMusic(grid.getMusic());
                    // Play a "slow-motion mode ended" sound effect
                    AudioManager.playSound(AudioManager.SoundEffect.SLOW_MOTION_END.ordinal());
                }
            } else {
                // The toggle runs only on ticks that do not end slow-motion, so blinking stops
                // together with the effect.
                slowMotionBlinkOn = !slowMotionBlinkOn;
            }
        }
    }

    /**
     * Blinking is hidden while paused or while the switcher is open, even though slowMotionBlinkOn keeps
     * its last value.
     */
    public final boolean isSlowMotionBlinking() {
        return slowMotionBlinkOn && !pauseMenuOpen && !switcherOpen;
    }

    public final boolean isSlowMotionOn() {
        return slowMotionTicks > 0;
    }

    public final void startSlowMotion() {
        AudioManager.playSound(AudioManager.SoundEffect.SLOW_MOTION_START.ordinal());
        AudioManager.pauseMusic(grid.getMusic());

        // 1200 ticks, which equals the tween chain below: a 240-tick rise, a 720-tick hold and a
        // 240-tick fall.
        slowMotionTicks = 200 * 6;
        AudioManager.setSoundPitch(0.5f);

        // Rise to 2, hold there, then fall back to 0
        slowMotionGrayscale.start(slowMotionGrayscale.getValue(), 2.0f, 240, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                // Tweens from 2 to 2, which holds the value steady for 720 ticks before the final
                // fall starts.
                slowMotionGrayscale.start(slowMotionGrayscale.getValue(), 2.0f, 120 * 6, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                    @Override
                    public void onComplete() {
                        slowMotionGrayscale.start(slowMotionGrayscale.getValue(), 0.0f, 240, Tween.Easing.SMOOTHERSTEP);
                    }
                });
            }
        });
    }

    /**
     * Runs only while the magnet is active and nothing is paused. Each call advances the swing
     * tween and counts down one tick.
     */
    public final void tickMagnet() {
        if (!pauseMenuOpen && !switcherOpen && magnetActive && !paused && magnetTicks != 0) {
            // Update the tween variable
            magnetTween.update();

            // Play magnet sound effect at regular steps before the timer expires
            if (magnetTicks == 750 || magnetTicks == 600 || magnetTicks == 450 || magnetTicks == 300 || magnetTicks == 150) {
                AudioManager.playSound(AudioManager.SoundEffect.MAGNET.ordinal());
            }

            // Every 20 ticks the tween reverses toward the opposite end, and each swing lasts 20
            // ticks, matching the interval. hidden2 records the direction.
            if (magnetTicks % 20 == 0) {
                if (magnetTween.getValue() > 0.0f) {
                    // Swing the magnet tween back to -1
                    magnetTween.start(magnetTween.getValue(), -1.0f, 20, Tween.Easing.SMOOTHERSTEP);
                    hidden2 = true;
                } else {
                    // Swing the magnet tween back to 1
                    magnetTween.start(magnetTween.getValue(), 1.0f, 20, Tween.Easing.SMOOTHERSTEP);
                    hidden2 = false;
                }
            }

            magnetTicks--;
            // stopMagnet runs on the tick the count reaches zero, so the magnet never sits at zero
            // while still active.
            if (magnetTicks == 0) {
                stopMagnet();
            }
        }
    }

    /**
     * The flag tested here is set right after the add, so repeated calls add BLUE_KEY only once.
     * The other two unlocks follow the same pattern with their own flags.
     */
    public final void addBlueUnlock() {
        if (hasBlueCard) {
            return;
        }

        collectedKeys.add(Actor2.State.BLUE_KEY);

        hasBlueCard = true;
    }

    public final void addRedUnlock() {
        if (hasRedCard) {
            return;
        }

        collectedKeys.add(Actor2.State.RED_KEY);

        hasRedCard = true;
    }

    public final void addGreenUnlock() {
        if (hasGreenCard) {
            return;
        }

        collectedKeys.add(Actor2.State.GREEN_KEY);

        hasGreenCard = true;
    }

    public final void incrementTapCount() {
        seedCount++;
    }

    /**
     * Calling this again while active restarts the full 750 ticks. Stopping the sound first keeps
     * an earlier cue from overlapping.
     */
    public final void startMagnet() {
        AudioManager.stopSound(AudioManager.SoundEffect.MAGNET.ordinal());
        magnetActive = true;
        hidden2 = true;
        magnetTicks = 750;
        magnetTween.start(-1.0f, 1.0f, 20, Tween.Easing.SMOOTHERSTEP);
    }

    /**
     * Also called from tickMagnet on expiry, so the sound stops whether the magnet runs out or is
     * ended early.
     */
    public final void stopMagnet() {
        magnetActive = false;
        hidden2 = true;
        magnetTicks = 0;

        // Stop the magnet sound effect
        AudioManager.stopSound(AudioManager.SoundEffect.MAGNET.ordinal());
    }

    public final boolean isMagnetActive() {
        return magnetActive;
    }

    /**
     * Ignored while input is locked or a fade runs. In the editor it closes the innermost layer:
     * dialog first, then slot machine, otherwise it leaves the level. Otherwise it toggles
     * the pause.
     */
    public final boolean handleBack() {
        if (!finishStarted && !cinematicActive && !active && !levelFailed && !fading) {
            if (editorMode) {
                if (collapsed) {
                    AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
                    refreshDetail();
                } else if (slotState != SlotState.CLOSED && slotState != SlotState.CLOSING) {
                    hideMenu();
                } else {
                    saveLevel();
                    fadeAndRestart();
                }
            } else if (pauseMenuOpen ^= true) {
                // Toggled into the paused state
                AudioManager.setSoundPitch(1.0f);
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_START.ordinal());
            } else {
                AudioManager.playSound(AudioManager.SoundEffect.PAUSE_END.ordinal());
                if (isSlowMotionOn()) {
                    // Resuming must restore the 0.5 pitch that startSlowMotion set, because
                    // pausing forced it to 1.0.
                    AudioManager.setSoundPitch(0.5f);
                }
            }
        }
        // Always false, whatever branch ran.
        return false;
    }

    public final boolean hasMultipleLanes() {
        return hero.getActionCount() > 1;
    }

    /**
     * Shows the index as 1-based, so musicTrack 0 becomes the translated word followed by " #1".
     */
    public final String musicTrackName(int musicTrack) {
        return FrenchTranslations.translate("music") + " #" + String.valueOf(musicTrack + 1);
    }

    /**
     * Codes 0 to 6 map to translated names; any other code returns the empty string.
     */
    public final String colorName(int code) {
        String colorName = "";

        if (code == 0) {
            colorName = FrenchTranslations.translate("green");
        } else if (code == 1) {
            colorName = FrenchTranslations.translate("blue");
        } else if (code == 2) {
            colorName = FrenchTranslations.translate("red");
        } else if (code == 3) {
            colorName = FrenchTranslations.translate("orange");
        } else if (code == 4) {
            colorName = FrenchTranslations.translate("pink");
        } else if (code == 5) {
            colorName = FrenchTranslations.translate("brown");
        } else if (code == 6) {
            colorName = FrenchTranslations.translate("black");
        }

        return colorName;
    }

    /**
     * Enemies other than the hero whose distanceTo value is below 4000000000 get alert() called.
     */
    public final void notifyOthers() {
        // Alert every enemy that is close enough to the hero
        for (Actor actor : sprites) {
            if (actor == hero || actor.getState() != Actor.ActorState.SENTRY || actor.distanceTo(hero) >= 4000000000L) {
                continue;
            }
            actor.alertNearby();
        }
    }

    /**
     * Matches any actor on the tile, including the hero.
     */
    public final boolean hasPlayerAt(int x, int y) {
        for (Actor a : sprites) {
            if (a.getTileX() == x && a.getTileY() == y) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first actor in sprites order on the tile, or null when none is there.
     */
    public final Actor findPlayerAt(int x, int y) {
        for (Actor a : sprites) {
            if (a.getTileX() == x && a.getTileY() == y) {
                return a;
            }
        }

        return null;
    }

    /**
     * A shot on (x, y) always counts; a FALLING shot also counts when it sits one column left, one
     * row below, or one diagonally left-below of (x, y).
     */
    public final boolean hasMarkNear(int x, int y) {
        for (Actor2 s : shots) {
            if (s.getTileX() == x && s.getTileY() == y) return true;
            // a falling one also covers the tiles to its left and below
            if (s.getState() == Actor2.State.FALLING &&
                ((s.getTileX() == x - 1 && s.getTileY() == y) ||
                 (s.getTileX() == x && s.getTileY() == y + 1) ||
                 (s.getTileX() == x - 1 && s.getTileY() == y + 1))) return true;
        }
        return false; }
    public final boolean isCellFixed(int x, int y) {
        return grid.getCell(x, y).isGrounded(); }
    public final boolean isCellSealed(int x, int y) {
        return grid.getCell(x, y).isMotionGroupD(); }
    /**
     * Only the first shot and the first sprite found on the tile are affected, because each loop
     * breaks after one match; a TURRET sprite is also taken out of turrets.
     */
    public final void removeAt(int tx, int ty) {
        for (Actor2 s : shots) { if (s.getTileX() == tx && s.getTileY() == ty) { s.kill(); break; } }
        for (Actor p : sprites) { if (p.getTileX() == tx && p.getTileY() == ty) { if (p.getState() == Actor.ActorState.TURRET) turrets.remove(p); p.markRemoved(); break; } }
    }
    /**
     * Valid coordinates run from 0 to width-1 and 0 to height-1; the frame and restore code calls
     * this before touching cells that may lie off the map.
     */
    public final boolean isInBounds(int gx, int gy) {
        if (gx < 0 || gx >= grid.getWidth()) return false;
        if (gy < 0 || gy >= grid.getHeight()) return false;
        return true;
    }
    // Looks up and left for the frame's top-left tile, then retypes the whole 7x9 frame area
    public final void applyHalo(int startX,int  startY,  int targetId) {
        // The window spans the cell itself up to 6 columns left and 8 rows up, which is where a
        // frame's top-left lies from any of its cells. The break leaves only the inner loop, so
        // the scan goes on and a match in a column further left overwrites an earlier one; within
        // a column the first match, the one with the largest j, wins.
        int startTx = -1, startTy = -1; for (int i = startX; i >= startX - 6; i--) { for (int j = startY; j >= startY - 8; j--) { if (isInBounds(i, j) && grid.getCell(i,  j).getTypeId() == Assets2.SpriteRegion.SPRITE_111.ordinal()) { startTx = i; startTy = j; break; } } }
        // -1 survives only when nothing matched, since isInBounds rejects negative coordinates;
        // then nothing is retyped.
        if (startTx == -1 || startTy == -1) return;
        // silent=true keeps setCellType from calling back into applyHalo for MOTION_25 cells of
        // the same frame. Off-map cells are skipped, so a frame at an edge is retyped only in
        // part.
        for (int i = startTx; i <= startTx + 6; i++) { for (int j = startTy; j <= startTy + 8; j++) { if (isInBounds(i, j)) { setCellType(i, j, targetId, true);  } } }
    }
    // Places a 7x9 frame whose bottom row is centred on (x, y), unless it leaves the map or covers the hero or the current item
    public final void buildStoneFrame(int x, int y, boolean isTop) {
        // Example: x=10, y=20 gives columns 7..13 and rows 12..20, with row 20 the base and row 12
        // the top.
        int w = 7, h = 9, startX = x - w / 2, endX = startX + w - 1, startY = y, endY = startY - h + 1;
        // All checks run before any change, so an abort leaves the grid untouched; one
        // out-of-bounds cell, or the hero or current item inside the area, cancels the frame.
        for (int i = startX; i <= endX; i++) {
            for (int j = startY; j >= endY; j--) {
                if (!isInBounds(i, j)) return;
                if ((hero.getTileX() == i && hero.getTileY() == j) || (currentItem.getTileX() == i && currentItem.getTileY()== j)) return;
            }
        }
        for (int i = startX; i <= endX; i++) {
            for (int j = startY; j >= endY; j--) {
                // When isTop is false, any MOTION_25 cell under the new frame first has its own
                // enclosing frame retyped to TILE_01.
                if (!isTop && grid.getCell(i, j).getMotion() == Actor3.Motion.MOTION_25) applyHalo(i, j, Assets2.SpriteRegion.SPRITE_10.ordinal()); 
                // Border means both side columns, the top row, and every row from endY+3 to the
                // base; with endY=12, rows 15..20 count in full, while rows 13 and 14 count only
                // at startX and endX.
                boolean isBorder = (i == startX || i == endX || j == endY || j >= endY + 3);
                // A shot marking the cell or a player on it is removed before the stone is
                // written.
                if (isBorder) if (hasMarkNear(i, j) || hasPlayerAt(i, j)) { removeAt(i, j);  }
            }
        }
        // Rows are written from the base upward: a base row with an opening pair at +1,+2 and an
        // entrance pair at +4,+5, four wall rows, a ledge, two upper rows with one accent each,
        // and the top row. The top row's FRAME_TOP_LEFT at (startX, startY-8) is what applyHalo
        // searches for. Each call is non-silent and can still be refused by setCellType.
        setCellType(startX, startY, Assets2.SpriteRegion.SPRITE_37.ordinal());
        setCellType(startX + 1, startY, Assets2.SpriteRegion.SPRITE_109.ordinal());
        setCellType(startX + 2, startY, Assets2.SpriteRegion.SPRITE_110.ordinal());
        setCellType(startX + 3, startY, Assets2.SpriteRegion.SPRITE_113.ordinal());
        setCellType(startX + 4, startY, Assets2.SpriteRegion.SPRITE_129.ordinal());
        setCellType(startX + 5, startY, Assets2.SpriteRegion.SPRITE_132.ordinal());
        setCellType(startX + 6, startY, Assets2.SpriteRegion.SPRITE_116.ordinal());
        setCellType(startX, startY - 1, Assets2.SpriteRegion.SPRITE_119.ordinal());
        setCellType(startX + 1, startY - 1, Assets2.SpriteRegion.SPRITE_120.ordinal());
        setCellType(startX + 2, startY - 1, Assets2.SpriteRegion.SPRITE_121.ordinal());
        setCellType(startX + 3, startY - 1, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 4, startY - 1, Assets2.SpriteRegion.SPRITE_135.ordinal());
        setCellType(startX + 5, startY - 1, Assets2.SpriteRegion.SPRITE_123.ordinal());
        setCellType(startX + 6, startY - 1, Assets2.SpriteRegion.SPRITE_124.ordinal());
        setCellType(startX, startY - 2, Assets2.SpriteRegion.SPRITE_119.ordinal());
        setCellType(startX + 1, startY - 2, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 2, startY - 2, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 3, startY - 2, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 4, startY - 2, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 5, startY - 2, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 6, startY - 2, Assets2.SpriteRegion.SPRITE_124.ordinal());
        setCellType(startX, startY - 3, Assets2.SpriteRegion.SPRITE_125.ordinal());
        setCellType(startX + 1, startY - 3, Assets2.SpriteRegion.SPRITE_126.ordinal());
        setCellType(startX + 2, startY - 3, Assets2.SpriteRegion.SPRITE_127.ordinal());
        setCellType(startX + 3, startY - 3, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 4, startY - 3, Assets2.SpriteRegion.SPRITE_126.ordinal());
        setCellType(startX + 5, startY - 3, Assets2.SpriteRegion.SPRITE_127.ordinal());
        setCellType(startX + 6, startY - 3, Assets2.SpriteRegion.SPRITE_128.ordinal());
        setCellType(startX, startY - 4, Assets2.SpriteRegion.SPRITE_119.ordinal());
        setCellType(startX + 1, startY - 4, Assets2.SpriteRegion.SPRITE_120.ordinal());
        setCellType(startX + 2, startY - 4, Assets2.SpriteRegion.SPRITE_121.ordinal());
        setCellType(startX + 3, startY - 4, Assets2.SpriteRegion.SPRITE_122.ordinal());
        setCellType(startX + 4, startY - 4, Assets2.SpriteRegion.SPRITE_120.ordinal());
        setCellType(startX + 5, startY - 4, Assets2.SpriteRegion.SPRITE_121.ordinal());
        setCellType(startX + 6, startY - 4, Assets2.SpriteRegion.SPRITE_124.ordinal());
        setCellType(startX, startY - 5, Assets2.SpriteRegion.SPRITE_131.ordinal());
        setCellType(startX + 1, startY - 5, Assets2.SpriteRegion.SPRITE_133.ordinal());
        setCellType(startX + 2, startY - 5, Assets2.SpriteRegion.SPRITE_133.ordinal());
        setCellType(startX + 3, startY - 5, Assets2.SpriteRegion.SPRITE_133.ordinal());
        setCellType(startX + 4, startY - 5, Assets2.SpriteRegion.SPRITE_133.ordinal());
        setCellType(startX + 5, startY - 5, Assets2.SpriteRegion.SPRITE_133.ordinal());
        setCellType(startX + 6, startY - 5, Assets2.SpriteRegion.SPRITE_134.ordinal());
        setCellType(startX, startY - 6, Assets2.SpriteRegion.SPRITE_115.ordinal());
        setCellType(startX + 1, startY - 6, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 2, startY - 6, Assets2.SpriteRegion.SPRITE_118.ordinal());
        setCellType(startX + 3, startY - 6, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 4, startY - 6, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 5, startY - 6, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 6, startY - 6, Assets2.SpriteRegion.SPRITE_130.ordinal());
        setCellType(startX, startY - 7, Assets2.SpriteRegion.SPRITE_115.ordinal());
        setCellType(startX + 1, startY - 7, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 2, startY - 7, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 3, startY - 7, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 4, startY - 7, Assets2.SpriteRegion.SPRITE_118.ordinal());
        setCellType(startX + 5, startY - 7, Assets2.SpriteRegion.SPRITE_117.ordinal());
        setCellType(startX + 6, startY - 7, Assets2.SpriteRegion.SPRITE_130.ordinal());
        setCellType(startX, startY - 8, Assets2.SpriteRegion.SPRITE_111.ordinal());
        setCellType(startX + 1, startY - 8, Assets2.SpriteRegion.SPRITE_112.ordinal());
        setCellType(startX + 2, startY - 8, Assets2.SpriteRegion.SPRITE_112.ordinal());
        setCellType(startX + 3, startY - 8, Assets2.SpriteRegion.SPRITE_112.ordinal());
        setCellType(startX + 4, startY - 8, Assets2.SpriteRegion.SPRITE_112.ordinal());
        setCellType(startX + 5, startY - 8, Assets2.SpriteRegion.SPRITE_112.ordinal());
        setCellType(startX + 6, startY - 8, Assets2.SpriteRegion.SPRITE_114.ordinal());
    }
    // Retypes the connected area of cells that share the starting cell's motion
    public final void floodSetType(int x, int y, int newId) {
        // Precondition: (x, y) is in bounds; only the neighbours are bounds-checked below.
        if (grid.getCell(x, y).getTypeId() == newId) return;
        // Actor3 is built only to read newId's motion. This check also ends the recursion: once a
        // cell is retyped, its motion no longer equals the region's, so neighbours do not recurse
        // back into it.
        if (new Actor3(newId).getMotion() == grid.getCell(x, y).getMotion()) return;
        // The old motion is saved before retyping because it defines the region being filled.
        Actor3.Motion mtion = grid.getCell(x, y).getMotion(); setCellType(x, y, newId);
        // Cells that become ungrounded lose their shot and sprite. A player in HELD or CARRIED
        // state keeps its place, and so does any shot on that tile, since removeAt is then skipped
        // entirely.
        if (!grid.getCell(x, y).isGrounded()) {
            if (hasPlayerAt(x, y)) { Actor p = findPlayerAt(x, y); if (p.getState() != Actor.ActorState.BARREL && p.getState() != Actor.ActorState.BARREL_LARGE) { removeAt(x, y); } }
            else { removeAt(x, y); } }
        // Depth-first over the four neighbours; each retyped cell adds one stack frame, so
        // recursion depth grows with the region's size.
        if (x - 1 >= 0 && grid.getCell(x - 1, y).getMotion() == mtion) floodSetType(x - 1, y, newId); if (x + 1 < grid.getWidth() && grid.getCell(x + 1, y).getMotion() == mtion) floodSetType(x + 1, y, newId);
        if (y - 1 >= 0 && grid.getCell(x, y - 1).getMotion() == mtion) floodSetType(x, y - 1, newId); if (y + 1 < grid.getHeight() && grid.getCell(x, y + 1).getMotion() == mtion) floodSetType(x, y + 1, newId);
    }
    /**
     * The default form is non-silent, so it can clear a surrounding frame when the old tile has
     * MOTION_25.
     */
    public final void setCellType(int x, int y, int newId) { setCellType(x, y, newId, false);  }
    public final void setCellType(int x, int y, int newId, boolean silent) {
        // On the hero's or current item's tile, the change goes ahead only for a grounded type
        // outside motion group D; anything else is dropped without notice.
        Actor3 nt = new Actor3(newId); if ((hero.getTileX() == x && hero.getTileY() == y) || (currentItem.getTileX() == x && currentItem.getTileY() == y)) { if (!nt.isGrounded() || nt.isMotionGroupD()) return; }
        // This runs before the write below, so the frame is first retyped to TILE_01 and this cell
        // is then overwritten with newId; types with isMotion09 skip the clearing.
        if (!silent && !nt.isMotion09()) { if (grid.getCell(x, y).getMotion() == Actor3.Motion.MOTION_25) { applyHalo(x, y, Assets2.SpriteRegion.SPRITE_10.ordinal()); } }
        // Group D types are refused under any player, but only after the frame clearing above,
        // which may therefore already have happened.
        if (nt.isMotionGroupD() && hasPlayerAt(x, y)) return;
        grid.getCell(x, y).setTypeId(newId); 
        
        // Tested on the cell after the write, so it reflects newId's motion.
        if (!grid.getCell(x, y).isMotion18Or31() && !grid.getCell(x, y).isMotion19Or32() && !grid.getCell(x, y).isMotion20Or33()) removeItem(x, y);
        refreshCell(x, y);
    }
    // Updates the tiles around a changed cell
    public final void refreshCell(int x, int y) { updateRowTiles(x, y, true);
        // The row and border refresh run first and the floor refresh runs last.
        refreshBorderTiles(x, y, true);
        refreshFloorTiles(x, y, true); }


    /**
     * Cap on sprites plus shots together; isFull reports true once the sum reaches this value, not
     * only when it goes past it.
     */
    private static final int MAX_ACTORS = 200;

    /**
     * Picks the row tile for one cell from its left and right neighbours.
     *
     * @param column column whose row segment should be refreshed
     * @param row row to evaluate for edge/inner tile selection
     * @param updateNeighbours whether adjacent neighbours should trigger single-cell refresh
     */
    public final void updateRowTiles(int column, int row, boolean updateNeighbours) {
        // Out-of-range coordinates are a silent no-op, so the neighbour calls below can pass
        // column - 1 or column + 1 at the map edge without checking first.
        if (column < 0 || column >= grid.getWidth() || row < 0 || row >= grid.getHeight()) {
            return;
        }

        // A non-solid cell gets no row tile, but its change can turn a neighbour from an inner
        // piece into an end piece, so the two horizontal neighbours are still refreshed when
        // asked.
        if (!grid.getCell(column, row).isMotion07()) {
            if (updateNeighbours) {
                // Neighbour calls pass false, so the refresh stops one cell out instead of walking
                // along the whole row.
                updateRowTiles(column - 1, row, false);
                updateRowTiles(column + 1, row, false);
            }
            return;
        }

        // Both flags start true so that the map's left and right edges count as solid; a solid
        // cell in column 0 with a solid right neighbour therefore becomes ROW_INNER, not an end
        // piece.
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        int leftColumn = column - 1;
        if (leftColumn >= 0) {
            neighbourLeft = grid.getCell(leftColumn, row).isMotion07();
        }

        int rightColumn = column + 1;
        if (rightColumn < grid.getWidth()) {
            neighbourRight = grid.getCell(rightColumn, row).isMotion07();
        }

        // Only the two horizontal neighbours decide the tile; the rows above and below are never
        // read by this pass.
        if (neighbourLeft && neighbourRight) {
            // The region is stored as the constant's ordinal, so the integer written depends on
            // the declaration order of SpriteRegion.
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_19.ordinal());
        } else if (neighbourLeft) {
            // The bounds check guarantees row is non-negative, so row % 3 is always 0, 1 or 2 and
            // exactly one variant is set; row 7 gives 1 and picks ROW_RIGHT_END_1, cycling three
            // end graphics down the column.
            int variant = row % 3;
            if (variant == 0) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_136.ordinal());
            } else if (variant == 1) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_137.ordinal());
            } else if (variant == 2) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_138.ordinal());
            }
        } else if (neighbourRight) {
            int variant = row % 3;
            if (variant == 0) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_139.ordinal());
            } else if (variant == 1) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_140.ordinal());
            } else if (variant == 2) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_141.ordinal());
            }
        } else {
            int variant = row % 3;
            if (variant == 0) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_136.ordinal());
            } else if (variant == 1) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_137.ordinal());
            } else if (variant == 2) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_138.ordinal());
            }
        }

        // Neighbours read only solid flags, never regions, so refreshing them after this cell
        // gives the same result as refreshing them before it.
        if (updateNeighbours) {
            updateRowTiles(leftColumn, row, false);
            updateRowTiles(rightColumn, row, false);
        }
    }

    /**
     * Recomputes border-wall tile masks for a target cell neighbourhood.
     *
     * @param column target column
     * @param row target row
     * @param updateNeighbours whether the 8 neighbouring cells should be updated in one pass
     */
    public final void refreshBorderTiles(int column, int row, boolean updateNeighbours) {
        // Same bounds rule as the row pass: off-map calls from the neighbour sweep below simply
        // return.
        if (column < 0 || column >= grid.getWidth() || row < 0 || row >= grid.getHeight()) {
            return;
        }

        boolean cellIsBorder = grid.getCell(column, row).isMotionIdle();

        // A cell that is not border still shapes the masks of the cells around it, so all eight of
        // them are refreshed when asked, even though this cell gets no region.
        if (!cellIsBorder) {
            if (updateNeighbours) {
                // The sweep goes clockwise from the cell above, and each call passes false so it
                // reaches exactly one ring of cells.
                refreshBorderTiles(column, row - 1, false);
                refreshBorderTiles(column + 1, row - 1, false);
                refreshBorderTiles(column + 1, row, false);
                refreshBorderTiles(column + 1, row + 1, false);
                refreshBorderTiles(column, row + 1, false);
                refreshBorderTiles(column - 1, row + 1, false);
                refreshBorderTiles(column - 1, row, false);
                refreshBorderTiles(column - 1, row - 1, false);
            }

            return;
        }

        // Defaults of true make off-map cells count as border; a border cell at column 0, row 0
        // sees its top, left and top-left as present.
        boolean neighbourTopLeft = true;
        boolean neighbourTopRight = true;
        boolean neighbourTop = true;
        boolean neighbourBottom = true;
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        // Only the two upper diagonals are read; the lower diagonals never affect the region
        // chosen.
        if (column - 1 >= 0 && row - 1 >= 0) {
            neighbourTopLeft = grid.getCell(column - 1, row - 1).isMotionIdle();
        }

        if (column + 1 < grid.getWidth() && row - 1 >= 0) {
            neighbourTopRight = grid.getCell(column + 1, row - 1).isMotionIdle();
        }

        if (row - 1 >= 0) {
            neighbourTop = grid.getCell(column, row - 1).isMotionIdle();
        }

        if (row + 1 < grid.getHeight()) {
            neighbourBottom = grid.getCell(column, row + 1).isMotionIdle();
        }

        if (column - 1 >= 0) {
            neighbourLeft = grid.getCell(column - 1, row).isMotionIdle();
        }

        if (column + 1 < grid.getWidth()) {
            neighbourRight = grid.getCell(column + 1, row).isMotionIdle();
        }

        // The branches test the four orthogonal neighbours and cover all sixteen combinations, so
        // every border cell gets a region. An upper diagonal is consulted only when both
        // orthogonal neighbours beside it are present, which is why lower corners and the no-top T
        // have a single variant.
        if (!neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_2.ordinal());
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_67.ordinal());
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_68.ordinal());
        } else if (!neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_69.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_70.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_71.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_72.ordinal());
        } else if (neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            // With all four sides present, the diagonals pick the variant: a border top-left and a
            // non-border top-right give BORDER_INNER_NW, and neither gives BORDER_INNER_NONE.
            if (neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_73.ordinal());
            } else if (neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_74.ordinal());
            } else if (neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_75.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_76.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            // Top, left and right are present and bottom is not; all four diagonal combinations
            // are spelled out, so a missing top-left and a present top-right give BORDER_T_NE.
            if (!neighbourTopLeft && !neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_77.ordinal());
            } else if (!neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_78.ordinal());
            } else if (neighbourTopLeft && !neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_79.ordinal());
            } else if (neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_80.ordinal());
            }
        } else if (!neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_81.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            // Only the top-left diagonal is read here, because the right side is open and the
            // top-right diagonal does not sit between two present sides.
            if (neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_82.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_83.ordinal());
            }
        } else if (neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            if (neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_84.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_85.ordinal());
            }
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            // An upper-left corner checks just the top-left diagonal, which lies between its two
            // present sides.
            if (!neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_86.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_87.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            if (!neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_88.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_89.ordinal());
            }
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            // Lower corners take no diagonal variant because the lower diagonals are never read.
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_90.ordinal());
        } else if (!neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_91.ordinal());
        }

        // This sweep runs after the cell's own region is set; neighbour masks depend only on
        // border flags, so the order does not change the result.
        if (updateNeighbours) {
            refreshBorderTiles(column, row - 1, false);
            refreshBorderTiles(column + 1, row - 1, false);
            refreshBorderTiles(column + 1, row, false);
            refreshBorderTiles(column + 1, row + 1, false);
            refreshBorderTiles(column, row + 1, false);
            refreshBorderTiles(column - 1, row + 1, false);
            refreshBorderTiles(column - 1, row, false);
            refreshBorderTiles(column - 1, row - 1, false);
        }
    }

    /**
     * Refreshes floor autotile mask for one cell and optionally its 8-connected neighbourhood.
     * Out-of-bounds neighbours count as floor.
     */
    public final void refreshFloorTiles(int column, int row, boolean updateNeighbours) {
        // Mirrors the border pass rule for rule, but it reads isFloor and writes FLOOR_ regions,
        // so a change to one branch's layout usually has to be made in both.
        if (column < 0 || column >= grid.getWidth() || row < 0 || row >= grid.getHeight()) {
            return;
        }

        boolean cellIsFloor = grid.getCell(column, row).isMotion06();

        // A cell that stops being floor still changes its neighbours' masks, so the ring around it
        // is refreshed while this cell is left unchanged.
        if (!cellIsFloor) {
            if (updateNeighbours) {
                refreshFloorTiles(column, row - 1, false);
                refreshFloorTiles(column + 1, row - 1, false);
                refreshFloorTiles(column + 1, row, false);
                refreshFloorTiles(column + 1, row + 1, false);
                refreshFloorTiles(column, row + 1, false);
                refreshFloorTiles(column - 1, row + 1, false);
                refreshFloorTiles(column - 1, row, false);
                refreshFloorTiles(column - 1, row - 1, false);
            }

            return;
        }

        // Off-map sides default to floor. For example, a floor cell on the bottom row with wall
        // above and floor to its left and right reads top false and bottom true by default, which
        // selects FLOOR_T_NO_UP.
        boolean neighbourTopLeft = true;
        boolean neighbourTopRight = true;
        boolean neighbourTop = true;
        boolean neighbourBottom = true;
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        // Only the upper diagonals are sampled, exactly as in the border pass.
        if (column - 1 >= 0 && row - 1 >= 0) {
            neighbourTopLeft = grid.getCell(column - 1, row - 1).isMotion06();
        }

        if (column + 1 < grid.getWidth() && row - 1 >= 0) {
            neighbourTopRight = grid.getCell(column + 1, row - 1).isMotion06();
        }

        if (row - 1 >= 0) {
            neighbourTop = grid.getCell(column, row - 1).isMotion06();
        }

        if (row + 1 < grid.getHeight()) {
            neighbourBottom = grid.getCell(column, row + 1).isMotion06();
        }

        if (column - 1 >= 0) {
            neighbourLeft = grid.getCell(column - 1, row).isMotion06();
        }

        if (column + 1 < grid.getWidth()) {
            neighbourRight = grid.getCell(column + 1, row).isMotion06();
        }

        // The same sixteen orthogonal combinations as the border pass, so every floor cell is
        // assigned a region.
        if (!neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_10.ordinal());
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_40.ordinal());
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_41.ordinal());
        } else if (!neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_42.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_43.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_44.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_45.ordinal());
        } else if (neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            // Four sides present: both upper diagonals give FLOOR_INNER_ALL, only top-right gives
            // FLOOR_INNER_NE, and neither gives FLOOR_INNER_NONE.
            if (neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_46.ordinal());
            } else if (neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_47.ordinal());
            } else if (neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_48.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_49.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            // With bottom missing, both upper diagonals sit between present sides, so all four of
            // their combinations are distinguished.
            if (!neighbourTopLeft && !neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_50.ordinal());
            } else if (!neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_51.ordinal());
            } else if (neighbourTopLeft && !neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_52.ordinal());
            } else if (neighbourTopLeft && neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_53.ordinal());
            }
        } else if (!neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_54.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            if (neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_55.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_56.ordinal());
            }
        } else if (neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            if (neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_57.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_58.ordinal());
            }
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            if (!neighbourTopLeft) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_59.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_60.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            if (!neighbourTopRight) {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_61.ordinal());
            } else {
                grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_62.ordinal());
            }
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_63.ordinal());
        } else if (!neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.getCell(column, row).setTypeId(Assets2.SpriteRegion.SPRITE_64.ordinal());
        }

        // Refreshes the eight surrounding cells once each with false, so the update never reaches
        // beyond one ring.
        if (updateNeighbours) {
            refreshFloorTiles(column, row - 1, false);
            refreshFloorTiles(column + 1, row - 1, false);
            refreshFloorTiles(column + 1, row, false);
            refreshFloorTiles(column + 1, row + 1, false);
            refreshFloorTiles(column, row + 1, false);
            refreshFloorTiles(column - 1, row + 1, false);
            refreshFloorTiles(column - 1, row, false);
            refreshFloorTiles(column - 1, row - 1, false);
        }
    }

    /**
     * Returns {@code true} when active entity capacity has been exhausted.
     * Includes both sprites and shots in one shared budget.
     */
    public final boolean isFull() {
        // The sum is compared with >=, so 150 sprites and 50 shots (200 in all) already count as
        // full; a check made before each single addition would stop at exactly 200.
        return sprites.size() + shots.size() >= MAX_ACTORS;
    }


  // Creates the actor selected by the current brush at (x, y) and adds it to the scene.
  public final void placeAt(final int x, final int y) {
    // Assigned in exactly one branch and used only inside that branch.
    Actor s;
    // Branches are tested top to bottom, and each compares brush by reference with ==.
    // Phase.Step28 makes the single HERO actor, while Phase.Step29 through Phase.Step39 all make
    // SOLDIER actors.
    if (brush == Phase.Step28) {
      // Hero
      s = new Actor(Actor.ActorState.CHASER);
      // Every branch marks the actor controlled and visible before it sets health, position and
      // actions.
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      // addAction registers a weapon type with 0, and setCurrentAction then selects that same
      // type. Every branch keeps this order and passes the same type to both calls.
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step29) {
      // SOLDIER branches differ only in WeaponType. For example, Phase.Step30 gives Arrow and
      // Phase.Step31 gives Bolt.
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step30) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.PISTOL, 0);
      s.setCurrentAction(Weapon.WeaponType.PISTOL, true);
      sprites.add(s);
    } else if (brush== Phase.Step31) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.SHOTGUN, 0);
      s.setCurrentAction(Weapon.WeaponType.SHOTGUN, true);
      sprites.add(s);
    } else if (brush== Phase.Step32) {
      // Bomb
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.MACHINE_GUN, 0);
      s.setCurrentAction(Weapon.WeaponType.MACHINE_GUN, true);
      sprites.add(s);
    } else if (brush== Phase.Step33) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.MINIGUN, 0);
      s.setCurrentAction(Weapon.WeaponType.MINIGUN, true);
      sprites.add(s);
    } else if (brush== Phase.Step34) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.PLASMA_GUN, 0);
      s.setCurrentAction(Weapon.WeaponType.PLASMA_GUN, true);
      sprites.add(s);
    } else if (brush== Phase.Step35) {
      // Gate
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.LASER_GUN, 0);
      s.setCurrentAction(Weapon.WeaponType.LASER_GUN, true);
      sprites.add(s);
    } else if (brush== Phase.Step36) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.FLAMETHROWER, 0);
      s.setCurrentAction(Weapon.WeaponType.FLAMETHROWER, true);
      sprites.add(s);
    } else if (brush== Phase.Step37) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.GRENADE_LAUNCHER, 0);
      s.setCurrentAction(Weapon.WeaponType.GRENADE_LAUNCHER, true);
      sprites.add(s);
    } else if (brush== Phase.Step38) {
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.ROCKET_LAUNCHER, 0);
      s.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
      sprites.add(s);
    } else if (brush== Phase.Step39) {
      // Coin
      s = new Actor(Actor.ActorState.SENTRY);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.GRENADE, 0);
      s.setCurrentAction(Weapon.WeaponType.GRENADE, true);
      sprites.add(s);
    } else if (brush== Phase.Step63) {
      // Archer
      s = new Actor(Actor.ActorState.CRATE_A);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      // Archer is one of three actor kinds, with spikes and tower, that take level through
      // setKind.
      s.setDroppedItem(itemKind);
      sprites.add(s);
    } else if (brush== Phase.Step64) {
      // Knight
      s = new Actor(Actor.ActorState.CRATE_B);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step65) {
      // Magician
      s = new Actor(Actor.ActorState.CRATE_C);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step66) {
      // Rogue
      s = new Actor(Actor.ActorState.CRATE_D);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step67) {
      // Goblin
      s = new Actor(Actor.ActorState.BARREL);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      // Goblin and guard are the only actors given a facing. They receive the field's current
      // value.
      s.setAiMode(facing);
      sprites.add(s);
    } else if (brush== Phase.Step68) {
      // Guard
      s = new Actor(Actor.ActorState.BARREL_LARGE);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      s.setAiMode(facing);
      sprites.add(s);
    } else if (brush== Phase.Step61) {
      // Treasure
      s = new Actor(Actor.ActorState.TURRET);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      // Treasure, gem, key and chest start with health 0. Every other actor starts with 1.
      s.setTeam(0);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
      // The same instance now sits in both lists, so code that removes it from one list leaves it
      // in the other.
      turrets.add(s);
    } else if (brush== Phase.Step69) {
      s = new Actor(Actor.ActorState.TRAP);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(0);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step70) {
      // Key
      s = new Actor(Actor.ActorState.DOUBLE_TRAP);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(0);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step62) {
      // Chest
      s = new Actor(Actor.ActorState.GATE);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(0);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      sprites.add(s);
    } else if (brush== Phase.Step40) {
      // Spikes
      s = new Actor(Actor.ActorState.BRUTE);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      s.setDroppedItem(itemKind);
      sprites.add(s);
    } else if (brush== Phase.Step41) {
      // Tower
      s = new Actor(Actor.ActorState.FORTRESS);
      s.setControlled(true);
      s.setAutoFireEnabled(true);
      s.setTeam(1);
      s.setTilePos(x, y);
      s.addAction(Weapon.WeaponType.NONE, 0);
      s.setCurrentAction(Weapon.WeaponType.NONE, true);
      s.setDroppedItem(itemKind);
      // This is the last branch and there is no else. An unmatched brush leaves both lists
      // unchanged.
      sprites.add(s);
    }
  }


    /**
     * Places a new Actor2 at the given tile and appends it to shots. No canPlaceShot check is made
     * here, so callers that need one must do it first. Most Phase values map to the Actor2 state
     * of the same name.
     */
    public final void spawnShot(int tileX, int tileY) {
        if (brush == Phase.Step42) {
            Actor2 bullet = new Actor2(Actor2.State.PISTOL);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step43) {
            Actor2 bullet = new Actor2(Actor2.State.SHOTGUN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step44) {
            Actor2 bullet = new Actor2(Actor2.State.MACHINE_GUN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step45) {
            Actor2 bullet = new Actor2(Actor2.State.MINIGUN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step46) {
            Actor2 bullet = new Actor2(Actor2.State.PLASMA_GUN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step47) {
            Actor2 bullet = new Actor2(Actor2.State.LASER_GUN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step48) {
            Actor2 bullet = new Actor2(Actor2.State.FLAMETHROWER);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step49) {
            Actor2 bullet = new Actor2(Actor2.State.GRENADE_LAUNCHER);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step50) {
            Actor2 bullet = new Actor2(Actor2.State.ROCKET_LAUNCHER);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step51) {
            Actor2 bullet = new Actor2(Actor2.State.DYNAMITE);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step52) {
            Actor2 bullet = new Actor2(Actor2.State.GRENADE);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step53) {
            Actor2 bullet = new Actor2(Actor2.State.WALKING);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step55) {
            Actor2 bullet = new Actor2(Actor2.State.MEDIKIT);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step54) {
            Actor2 bullet = new Actor2(Actor2.State.SLOW_MOTION_PILL);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step56) {
            Actor2 bullet = new Actor2(Actor2.State.MAGNET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step57) {
            Actor2 bullet = new Actor2(Actor2.State.BLUE_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step58) {
            Actor2 bullet = new Actor2(Actor2.State.GREEN_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step59) {
            Actor2 bullet = new Actor2(Actor2.State.RED_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.Step60) {
            Actor2 bullet = new Actor2(Actor2.State.SEED);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        }
    }

    /**
     * Resets the blink state, lays out one slot per hero action and starts the main tween from 0
     * to 0.6. For five actions the slots head from the origin to (0,-0.25), (0.28,-0.25),
     * (0.56,-0.25), (0,-0.45) and (0.28,-0.45), each over a duration of 20.
     */
    public final void showSwitcher() {
        switcherOpen = true;
        animating = true;
        blinkOn = true;
        blinkTimer2 = 0;
        // Clearing first keeps slots aligned with the current action list when the switcher is
        // reopened.
        slots.clear();
        int size = hero.getActions().size();
        int fx = 0;
        int fy = 0;
        // lay the slots out in rows of three
        for (int count = 0; count < size; count++) {
            DualTweener anim = new DualTweener(0.0f, 0.0f);
            anim.animateTo(0.28f * ((float) fx), -0.25f - (0.2f * ((float) fy)), 20, Tween.Easing.SMOOTHERSTEP);
            slots.add(anim);
            fx++;
            // Wrapping fx at 3 moves to the next row, which lies 0.2 lower.
            if (fx == 3) {
                fy++;
                fx = 0;
            }
        }
        mainSprite.start(0.0f, 0.6f, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                animating = false;
            }
        });
        AudioManager.playSound(AudioManager.SoundEffect.WEAPON_SWITCHER_SHOW.ordinal());
    }

    /**
     * Every slot returns to the origin and the main tween runs back to 0, undoing showSwitcher.
     */
    public final void hideSwitcher() {
        animating = true;
        for (DualTweener slot : slots) {
            slot.animateTo(0.0f, 0.0f, 20, Tween.Easing.SMOOTHERSTEP);
        }

        Tween tween = mainSprite;
        // Starting from getValue() rather than 0.6 lets a hide issued before the show finished
        // ease back from wherever the tween currently is.
        tween.start(tween.getValue(), 0.0f, 20, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
            @Override
            public void onComplete() {
                switcherOpen = false;
                animating = false;
                // Runs after switcherOpen is cleared, so updateSprites is already unfrozen when
                // onSwitcherHidden executes.
                onSwitcherHidden();
            }
        });
        AudioManager.playSound(AudioManager.SoundEffect.WEAPON_SWITCHER_HIDE.ordinal());
    }

    /**
     * Returns false if the actor lies outside the grid, overlaps any cell that is not blocked
     * (ground units only), or sits too close to another sprite.
     */
    public final boolean canPlaceUnit(Actor actor) {
        // The last valid position is the start of the last row and column, since the checks below
        // also look one tile right and one tile down.
        if (actor.getX() < 0 || actor.getX() > (grid.getWidth() - 1) * PicoHeroGame.currentScreen.tileUnit || actor.getY() < 0 || actor.getY() > (grid.getHeight() - 1) * PicoHeroGame.currentScreen.tileUnit) {
            return false;
        }
        // ground units may not overlap the neighbouring cells by more than a fifth of a tile
        if (actor.getState() != Actor.ActorState.BARREL && actor.getState() != Actor.ActorState.BARREL_LARGE) {
            // Each check covers one of the four cells the actor can straddle. The cut-offs divide
            // before multiplying, so a tileSize of 1000 gives limits of 800 and 200. A
            // sub-position of (300, 100) then overlaps its own cell and the one to the right, but
            // neither cell below.
            if (!grid.getCell(actor.getTileX(), actor.getTileY()).isGrounded() && actor.getSubX() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L && actor.getSubY() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L) {
                return false;
            }
            // The width and height guards keep getCell from being asked for a column or row past
            // the grid edge.
            if (actor.getTileX() + 1 < grid.getWidth() && !grid.getCell(actor.getTileX() + 1, actor.getTileY()).isGrounded() && actor.getSubX() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L && actor.getSubY() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L) {
                return false;
            }
            if (actor.getTileX() + 1 < grid.getWidth() && actor.getTileY() + 1 < grid.getHeight() && !grid.getCell(actor.getTileX() + 1, actor.getTileY() + 1).isGrounded() && actor.getSubX() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L && actor.getSubY() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L) {
                return false;
            }
            if (actor.getTileY() + 1 < grid.getHeight() && !grid.getCell(actor.getTileX(), actor.getTileY() + 1).isGrounded() && actor.getSubX() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L && actor.getSubY() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L) {
                return false;
            }
        }
        // bosses need twice the clearance from other units
        for (Actor other : sprites) {
            // Two units are too close only when both their x and y gaps are under the limit.
            // Identity comparison skips the actor itself, which may already be in sprites.
            if (actor != other && ((actor.isBoss() || other.isBoss()) ? (Math.abs(actor.getX() - other.getX()) < PicoHeroGame.currentScreen.tileUnit && Math.abs(actor.getY() - other.getY()) < PicoHeroGame.currentScreen.tileUnit) : (Math.abs(actor.getX() - other.getX()) < 500000000L && Math.abs(actor.getY() - other.getY()) < 500000000L))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same grid rules as canPlaceUnit, with no flying exemption, and checks spacing only
     * against other shots, using the smaller limit.
     */
    public final boolean canPlaceShot(Actor2 shot) {
        if (shot.getPosX() < 0 || shot.getPosX() > (grid.getWidth() - 1) * PicoHeroGame.currentScreen.tileUnit || shot.getPosY() < 0 || shot.getPosY() > (grid.getHeight() - 1) * PicoHeroGame.currentScreen.tileUnit) {
            return false;
        }
        if (!grid.getCell(shot.getTileX(), shot.getTileY()).isGrounded() && shot.getSubX() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L && shot.getSubY() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L) {
            return false;
        }
        if (shot.getTileX() + 1 < grid.getWidth() && !grid.getCell(shot.getTileX() + 1, shot.getTileY()).isGrounded() && shot.getSubX() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L && shot.getSubY() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L) {
            return false;
        }
        if (shot.getTileX() + 1 < grid.getWidth() && shot.getTileY() + 1 < grid.getHeight() && !grid.getCell(shot.getTileX() + 1, shot.getTileY() + 1).isGrounded() && shot.getSubX() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L && shot.getSubY() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L) {
            return false;
        }
        if (shot.getTileY() + 1 < grid.getHeight() && !grid.getCell(shot.getTileX(), shot.getTileY() + 1).isGrounded() && shot.getSubX() < PicoHeroGame.currentScreen.tileUnit / 10L * 8L && shot.getSubY() > PicoHeroGame.currentScreen.tileUnit / 10L * 2L) {
            return false;
        }
        for (Actor2 other : shots) {
            if (shot != other && Math.abs(shot.getPosX() - other.getPosX()) < 500000000L && Math.abs(shot.getPosY() - other.getPosY()) < 500000000L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the sum of the x and y gaps rather than a square. A hero 300000000 away on each axis
     * (600000000 in total) is near a boss but not near a normal unit.
     */
    public final boolean isNearUnit(Hero hero, Actor actor) {
        if (actor.isBoss()) {
            return Math.abs(actor.getX() - hero.getPosX()) + Math.abs(actor.getY() - hero.getPosY()) < PicoHeroGame.currentScreen.tileUnit;
        }
        return Math.abs(actor.getX() - hero.getPosX()) + Math.abs(actor.getY() - hero.getPosY()) < 500000000L;
    }

    public final boolean isWithinReach(Actor actor, Actor2 shot) {
        // Uses the same summed-gap measure as isNearUnit, with one fixed limit whatever the
        // actor's boss flag.
        return Math.abs(actor.getX() - shot.getPosX()) + Math.abs(actor.getY() - shot.getPosY()) < 700000000L;
    }

    public final boolean isOffsetWithinReach(Actor actor, Actor2 shot) {
        // The gap is measured to a point shifted by half a tile. An actor offset from the shot by
        // +tileSize/2 in x and -tileSize/2 in y scores zero on both terms.
        return Math.abs((actor.getX() - shot.getPosX()) - (PicoHeroGame.currentScreen.tileUnit / 2)) + Math.abs((actor.getY() - shot.getPosY()) + (PicoHeroGame.currentScreen.tileUnit / 2)) < 2000000000L;
    }

    /**
     * Advances the music timer on every call, but actors only while neither the switcher nor game
     * over has frozen the scene.
     */
    public final void updateSprites() {
        Actor actor;
        Actor.updateMusicTimer();
        if (!switcherOpen && !pauseMenuOpen) {
            pieces.clear();
            if (deployRequested) {
                deployRequested = false;
                hero.placeDynamite();
            }
            for (int index = 0; index < sprites.size(); index++) {
                actor = sprites.get(index);
                // while paused only the hero keeps updating
                if (!paused || (paused && actor == hero)) {
                    actor.update();
                }
                // The hero is removed even while paused, and its removal calls failLevel
                // before the list changes.
                if ((actor.isRemoved() && !paused) || (actor.isRemoved() && actor == hero)) {
                    if (actor == hero) {
                        failLevel();
                    }
                    // Matching is by reference, so only the actor stored in currentBoss triggers
                    // onTargetRemoved.
                    if (actor == currentBoss) {
                        onTargetRemoved();
                    }
                    sprites.remove(index);
                    if (actor.getState() == Actor.ActorState.TURRET) {
                        turrets.remove(actor);
                    }
                    // Stepping the index back makes the loop revisit the slot the next actor
                    // shifted into; without it that actor would be skipped this frame.
                    index--;
                } else if (isCellFree(actor.getTileX(), actor.getTileY(), false)) {
                    pieces.add(actor);
                }
            }
        }
    }

    /**
     * Advances each shot unless paused, drops dead ones and rebuilds solidPlatforms from the shots
     * in view. A shot that is not already attacking uses itself on the hero when in reach: falling
     * shots are tested with isOffsetWithinReach, others with isWithinReach. The finishStarted flag only
     * blocks that use; movement and culling still run.
     */
    public final void updateEntities() {
        if (switcherOpen || pauseMenuOpen) return;
        solidPlatforms.clear();
        for (int i = 0; i < shots.size(); i++) {
            Actor2 shot = shots.get(i);
            if (!paused) shot.update();
            if (shot.isDead()) {
                shots.remove(i);
                // Step back after the removal so the element shifted into index i is not skipped.
                i--;
                continue;
            }
            // isCellFree is a bounds test against the unclamped view window, not a test of tile
            // contents.
            if (isCellFree(shot.getTileX(), shot.getTileY(), false)) solidPlatforms.add(shot);
            if (!finishStarted && ((!shot.isAttacking() && shot.getState() != Actor2.State.FALLING
                    && isWithinReach(hero, shot)) || (!shot.isAttacking() && shot.getState() == Actor2.State.FALLING
                    && isOffsetWithinReach(hero, shot)))) {
                shot.useOn(hero);
            }
        }
    }

    public final TileMap getMap() {
        return grid;
    }

    public final void refreshDrawables() {
        if (switcherOpen || pauseMenuOpen) return;
        sortDrawables();
    }

    public final void updateBoss() {
        if (bossFight) {
            // At 70, thirty ticks after the pan ends, a blob boss gets its cinematic again. At 0
            // the camera pans back, or the intro ends at once if the boss is gone.
            if (bossTimer > 0) {
                bossTimer--;
                if (bossTimer == 70) {
                    if (currentBoss != null && !currentBoss.isRemoved() && currentBoss.getState() == Actor.ActorState.BRUTE) {
                        PicoHeroGame.currentScreen.shake.setDriftMode();
                    }
                }
                if (bossTimer == 0) {
                    if (currentBoss == null || currentBoss.isRemoved()) {
                        bossIntro = false;
                        hideCinematicBars(true, null);
                    } else {
                        // pan the camera back from the boss to the hero
                        cameraXTween.start(currentBoss.getFloatX(), hero.getFloatX(), 100,
                                Tween.Easing.SMOOTHERSTEP);
                        cameraYTween.start(currentBoss.getFloatY(false), hero.getFloatY(false),
                                100, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                                    @Override
                                    public void onComplete() {
                                        bossIntro = false;
                                        hideCinematicBars(true, null);
                                        currentBoss.setHoming(true);
                                    }
                                });
                    }
                }
            }
            // While bossFight is set the proximity search below never runs, so only one boss is
            // picked.
            return;
        }
        if (isActive()) return;
        if (finishStarted || levelFailed || switcherOpen || pauseMenuOpen) return;
        if (isEditorMode()) return;
        // The first non-removed candidate whose distanceTo the hero is under the threshold becomes
        // the boss; the candidates after it are not checked.
        for (Actor actor : bossCandidates) {
            if (actor.isRemoved()) continue;
            if (actor.distanceTo(hero) < 13000000000L) {
                currentBoss = actor;
                bossFight = true;
                showCinematicBars(true);
                AudioManager.pauseMusic(grid.getMusic());
                // Save the level's music index in damage before switching, so onTargetRemoved can
                // put it back.
                savedMusicIndex = grid.getMusic();
                grid.setMusic(AudioManager.MusicTrack.MUSIC_BOSS.ordinal());
                Actor.musicTimer = 20;
                // With slowMotionTicks at zero the boss track is restarted here; otherwise only the index
                // changes, and the old track stays paused.
                if (slowMotionTicks == 0) {
                    AudioManager.stopMusic(grid.getMusic());
                    AudioManager.playMusic(grid.getMusic());
                }
                bossIntro = true;
                // pan the camera from the hero to the boss
                cameraXTween.start(hero.getFloatX(), actor.getFloatX(), 300,
                        Tween.Easing.SMOOTHERSTEP);
                cameraYTween.start(hero.getFloatY(false), actor.getFloatY(false), 300,
                        Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
                            @Override
                            public void onComplete() {
                                // A start value of 100 means the blob cinematic repeats at 70 and
                                // the return pan begins at 0.
                                bossTimer = 100;
                                if (currentBoss != null && !currentBoss.isRemoved()) {
                                    if (currentBoss.getState() == Actor.ActorState.BRUTE) {
                                        PicoHeroGame.currentScreen.shake.setDriftMode();
                                        AudioManager.playSound(AudioManager.SoundEffect.BIG_BLOBB.ordinal());
                                    } else if (currentBoss.getState() == Actor.ActorState.FORTRESS) {
                                        PicoHeroGame.currentScreen.shake.setDriftMode();
                                        AudioManager.playSound(AudioManager.SoundEffect.ROBOT.ordinal());
                                    }
                                }
                            }
                        });
                return;
            }
        }
    }

    /**
     * Swaps back from the boss track: stops the current index, restores the index saved in damage
     * and plays it.
     */
    public final void onTargetRemoved() {
        AudioManager.stopMusic(grid.getMusic());
        grid.setMusic(savedMusicIndex);
        AudioManager.playMusic(grid.getMusic());
    }

    /**
     * Drives pulseTween through a 140-tick cycle. At tick 1 it eases to 1.0 over 70, at tick 70 it
     * eases back to 0.0 over 70, and at 140 the counter resets so the next call starts the rise
     * again. Paused ticks freeze both the tween and the counter.
     */
    public final void updatePulse() {
        if (switcherOpen || pauseMenuOpen) return;
        if (paused) return;
        pulseTween.update();
        pulseCounter++;
        if (pulseCounter == 1) pulseTween.start(pulseTween.getValue(), 1.0f, 70,
                Tween.Easing.SMOOTHERSTEP);
        else if (pulseCounter == 70) pulseTween.start(pulseTween.getValue(), 0.0f, 70,
                Tween.Easing.SMOOTHERSTEP);
        else if (pulseCounter >= 140) pulseCounter = 0;
    }

    /**
     * Every 160 ticks, picks a random hazard-kind tile in view and spawns sparkle particles on it.
     * When more than 30 are found, the timer restarts at 90, so the next spawn comes 70 ticks
     * later.
     */
    public final void spawnRandomPickup() {
        if (switcherOpen || pauseMenuOpen) return;
        if (paused) return;
        spawnTimer++;
        if (spawnTimer == 160) {
            int currentMinX = minTileX(true);
            int currentMinY = minTileY(true);
            int currentMaxX = maxTileX(true);
            int currentMaxY = maxTileY(true);

            List<LongPair> hazardCells = new ArrayList<>();

            // Only the lower bounds are forced into the range 2 to size-3; the upper bounds keep
            // the clamp from maxTileX(true). For a 30-wide grid the scan starts no lower than x 2
            // and no higher than x 27.
            if (currentMinX < 2) {
                currentMinX = 2;
            } else if (currentMinX >= grid.getWidth() - 3)
                currentMinX = grid.getWidth() - 3;

            if (currentMinY < 2) {
                currentMinY = 2;
            } else if (currentMinY >= grid.getHeight() - 3)
                currentMinY = grid.getHeight() - 3;

            // Upper bounds are exclusive: with min 3 and max 19 the scan covers x 3 to 18.
            for (int y = currentMinY; y < currentMaxY; y++) {
                for (int x = currentMinX; x < currentMaxX; x++) {
                    Actor3 cell = grid.getCell(x, y);
                    if (cell.getTypeId() == Assets2.SpriteRegion.SPRITE_364.ordinal()) hazardCells.add(new LongPair(x, y));
                }
            }

            if (hazardCells.size() > 0) {
                int randomIndex = Utils.randomInt(0, hazardCells.size() - 1);
                LongPair randomCell = hazardCells.get(randomIndex);
                spawnParticles(randomCell.getFirst(), randomCell.getSecond(), VisualEffect.EffectType.GLOW_A);
            }

            // many hazard tiles in view: spawn again sooner
            if (hazardCells.size() > 30) spawnTimer = 90;
            else spawnTimer = 0;
        }
    }

    public final void updateCamera() {
        if (!cameraPanFinished) {
            centerCameraOnPlayer();
        }
    }

    /**
     * Rebuilds the visible lists. It clamps the hero's tile position, places the camera there
     * (with centerY reduced by 2 on stage 3, level 0), then appends each live sprite, shot, bullet
     * and particle inside the view window to pieces, solidPlatforms, activeBullets and effects. It
     * then sorts and hides the cinematic bars. Those lists are appended to, not cleared, here.
     */
    public final void collectVisible() {
        // center the view on the hero, clamped to the level area
        float centerX = hero.getTileX();
        float centerY = hero.getTileY();

        // restrict center X
        if (centerX > 23.2f) {
            centerX = 23.2f;
        } else if (centerX < 5.8f) {
            centerX = 5.8f;
        }

        // restrict center Y
        if (centerY < 4.5f) {
            centerY = 4.5f;
        } else if (centerY > 24.5f) {
            centerY = 24.5f;
        }

        if (stage == 3 && levelIndex == 0) {
            setViewOffset(centerX, centerY - 2);
        } else {
            setViewOffset(centerX, centerY);
        }
        for (int i = 0; i < sprites.size(); i++) {
            Actor actor = sprites.get(i);

            // skip removed actor
            if (actor.isRemoved()) continue;

            if (!isCellFree(actor.getTileX(), actor.getTileY(), false)) continue;
            pieces.add(actor);
        }
        for (int i = 0; i < shots.size(); i++) {
            Actor2 shot = shots.get(i);

            // skip finished shot
            if (shot.isDead()) continue;

            if (!isCellFree(shot.getTileX(), shot.getTileY(), false)) continue;
            solidPlatforms.add(shot);
        }
        for (int i = 0; i < bullets.size(); i++) {
            Hero bullet = bullets.get(i);

            // skip finished bullet
            if (bullet.isFinished()) continue;

            if (!isCellFree(bullet.getTileX(), bullet.getTileY(), false)) continue;
            activeBullets.add(bullet);
        }
        for (int i = 0; i < particles.size(); i++) {
            VisualEffect particle = particles.get(i);
            // skip finished particle
            if (particle.finished) continue;

            // Particles have float coordinates, truncated to long for the bounds test.
            if (!isCellFree((long) particle.getX(), (long) particle.getY(), false)) continue;
            effects.add(particle);
        }
        sortDrawables();
        hideCinematicBars(false, null);
    }

    /**
     * Only pieces and solidPlatforms enter entities; bullets and effects are not ordered here.
     * Collections.sort is stable, so on equal Y actors stay before shots, and an object of neither
     * type compares as Y 0.
     */
    public final void sortDrawables() {
        entities.clear();
        entities.addAll(pieces);
        entities.addAll(solidPlatforms);
        // draw back to front by vertical position
        Collections.sort(entities, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                float y1 = 0;
                float y2 = 0;
                if (o1 instanceof Actor) y1 = ((Actor) o1).getFloatY(false);
                if (o2 instanceof Actor) y2 = ((Actor) o2).getFloatY(false);
                if (o1 instanceof Actor2) y1 = ((Actor2) o1).getFloatY(false);
                if (o2 instanceof Actor2) y2 = ((Actor2) o2).getFloatY(false);
                return Float.compare(y1, y2);
            }
        });
    }

    /**
     * Example: currentX 0, tileSize 16 and hero x 10 give originX -160 - 8 = -168, which
     * updateGridCoords turns back into cameraX 10.
     */
    public final void centerCameraOnPlayer() {
        originX = currentX - (hero.getFloatX() * PicoHeroGame.currentScreen.tileSize)
                - PicoHeroGame.currentScreen.tileSize / 2.0f;
        originY = currentY + (PicoHeroGame.heightRatio / 2.0f)
                - (hero.getFloatY(false) * PicoHeroGame.currentScreen.tileSize)
                - PicoHeroGame.currentScreen.tileSize / 2.0f;
        updateGridCoords();
    }

    /**
     * Same mapping as centerCameraOnPlayer, for any tile position; setOffsetX and setOffsetY below
     * apply it to one axis.
     */
    public final void setViewOffset(float x, float y) {
        originX = currentX - (x * PicoHeroGame.currentScreen.tileSize) - PicoHeroGame.currentScreen.tileSize / 2.0f;
        originY = currentY + (PicoHeroGame.heightRatio / 2.0f) - (y * PicoHeroGame.currentScreen.tileSize)
                - PicoHeroGame.currentScreen.tileSize / 2.0f;
        updateGridCoords();
    }

    public final void setOffsetX(float x) {
        originX = currentX - (x * PicoHeroGame.currentScreen.tileSize) - PicoHeroGame.currentScreen.tileSize / 2.0f;
        updateGridCoords();
    }

    public final void setOffsetY(float y) {
        originY = currentY + (PicoHeroGame.heightRatio / 2.0f) - (y * PicoHeroGame.currentScreen.tileSize)
                - PicoHeroGame.currentScreen.tileSize / 2.0f;
        updateGridCoords();
    }

    // converts the screen-space origin back into the camera's tile coordinates
    public final void updateGridCoords() {
        // Inverts the setter formulas: adding tileSize/2 and removing currentX (and heightRatio/2
        // on Y) undoes the offsets, and dividing by -tileSize yields the tile.
        cameraX = (originX + PicoHeroGame.currentScreen.tileSize / 2.0f - currentX)
                / -PicoHeroGame.currentScreen.tileSize;
        cameraY = (-currentY + originY + PicoHeroGame.currentScreen.tileSize / 2.0f
                - PicoHeroGame.heightRatio / 2.0f) / -PicoHeroGame.currentScreen.tileSize;
    }

    /**
     * Inclusive at both ends, while the scan and draw loops stop before the max, so a tile exactly
     * at maxTileX counts as visible here but is not drawn.
     */
    public final boolean isCellFree(long x, long y, boolean shouldClamp) {
        return x >= minTileX(shouldClamp) && x <= maxTileX(shouldClamp)
                && y >= minTileY(shouldClamp) && y <= maxTileY(shouldClamp);
    }

    public final int minTileX(boolean shouldClamp) {
        // With originX -168 and tileSize 16 the window runs from (int)(10.5-7.5) = 3 to
        // (int)(10.5+8.5) = 19. The cast truncates toward zero, so -0.5 becomes 0, not -1.
        int ref = (int) (-originX / PicoHeroGame.currentScreen.tileSize - 7.5f);
        if (shouldClamp)
            if (ref < 0) ref = 0;
        return ref;
    }

    public final int maxTileX(boolean shouldClamp) {
        int ref = (int) (-originX / PicoHeroGame.currentScreen.tileSize + 8.5f);
        if (shouldClamp)
            if (ref > grid.getWidth()) ref = grid.getWidth();
        return ref;
    }

    public final int minTileY(boolean shouldClamp) {
        // Y works from cameraY directly: cameraY 10, with aspectRatio*6 truncating to 3, gives
        // rows 3 to 18.
        int ref = (int) cameraY - 4 - (int) (PicoHeroGame.aspectRatio * 6.0f);
        if (shouldClamp)
            if (ref < 0) ref = 0;
        return ref;
    }

    public final int maxTileY(boolean shouldClamp) {
        int ref = (int) cameraY + 5 + (int) (PicoHeroGame.aspectRatio * 6.0f);
        if (shouldClamp)
            if (ref > grid.getHeight()) ref = grid.getHeight();
        return ref;
    }

    public final void drawShadow() {
        // The dark tint stays on the batch; the tile draws below set their own colour back to
        // white.
        PicoHeroGame.batch.setColor(0.1f, 0.1f, 0.1f, 1.0f);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_440, 0.0f, 0.0f, PicoHeroGame.unitScale * 1.2f,
                PicoHeroGame.heightRatio);
    }

    public final void drawSolidTiles() {
        PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        int minTileX = minTileX(true);
        int minTileY = minTileY(true);
        int maxTileX = maxTileX(true);
        int maxTileY = maxTileY(true);
        for (int y = minTileY; y < maxTileY; y++) {
            for (int x = minTileX; x < maxTileX; x++) {
                Actor3 cell = grid.getCell(x, y);
                if (cell.isMotionIdle()) {
                    PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    // Draw x equals currentX + (x - cameraX) * tileSize, so the camera column
                    // lands on currentX. Y adds no half tile because the origin already subtracts
                    // one. The 1.001 scale makes neighbouring tiles overlap slightly.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_365,
                            originX + PicoHeroGame.currentScreen.tileSize * x
                                    + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            originY + PicoHeroGame.currentScreen.tileSize * y,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
    }

    public final void drawHazardTiles() {
        PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        int minTileX = minTileX(true);
        int minTileY = minTileY(true);
        int maxTileX = maxTileX(true);
        int maxTileY = maxTileY(true);
        for (int y = minTileY; y < maxTileY; y++) {
            for (int x = minTileX; x < maxTileX; x++) {
                Actor3 cell = grid.getCell(x, y);
                if (cell.isMotion06()) {
                    PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    // Same window and placement as drawSolidTiles, for cells whose isHazard holds.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_364,
                            originX + PicoHeroGame.currentScreen.tileSize * x
                                    + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            originY + PicoHeroGame.currentScreen.tileSize * y,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
    }


    /**
     * Draws the parts in a fixed order: head, torso, left arm, right arm, left leg, right leg,
     * tail, then ears. Later draws land over earlier ones, so reordering the blocks changes which
     * part covers which. Whenever the method draws anything, the batch is left at opaque white,
     * because every block ends with a white reset before its pose or sparkles.
     */
    public final void drawIntroCast() {
        // Both conditions must hold. Any other stage and level pair skips the whole body,
        // including the introFrame-gated pieces further down.
        if (stage == 3 && levelIndex == 0) {
            // Each part gets a translucent black shadow first, then is drawn in full colour on top.
            if (!cast.headSpringActive) {
                // The head's shadow is skipped while headSpringActive is true, but the head itself
                // is still drawn below. The shadow colour is black at 0.4 alpha.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // Unlike the other shadows, the head's has no pixel nudge and uses the same
                // full-tile box as the head, so it sits directly under it. Example: originX 100,
                // tileSize 16 and headAmplitude 2 give x = 100 + 32 + 8 = 140, and originY 50 with
                // headLimit 1 gives y = 66. The width's sign follows headActive, matching the head
                // drawn next.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.headAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headLimit, PicoHeroGame.currentScreen.tileSize * (cast.headActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            // Resets the colour to opaque white so the pose is not drawn with the 0.4 black set
            // for the shadow. The reset runs even when the shadow was skipped, so the pose's
            // colour never depends on whether that branch ran.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The head is sized to a full tile on both axes, whereas every other part is sized
            // from its own pose's width and height times pixelScale. Dividing by 2.0f keeps the
            // half-tile fractional whatever type tileSize has, so a 15-unit tile gives 7.5 rather
            // than 7.
            RenderUtils.drawCenter(cast.headPose, originX + PicoHeroGame.currentScreen.tileSize * cast.headAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headLimit, PicoHeroGame.currentScreen.tileSize * (cast.headActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);

            // Same shadow-then-pose pattern as the head, keyed by torsoSpringActive and faced by
            // torsoActive.
            if (!cast.torsoSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The torso shadow is nudged -3 pixels in x and +1 pixel in y, each times
                // pixelScale. At pixelScale 4, that moves it -12 in x and +4 in y from the torso's
                // anchor.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoLimit + 1.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize * (cast.torsoActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The width is torsoPose.width times pixelScale, negated when torsoActive is false. A
            // 10-pixel-wide pose at pixelScale 4 is drawn 40 wide, or -40. The height is never
            // negated.
            RenderUtils.drawCenter(cast.torsoPose, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoLimit, cast.torsoPose.width * PicoHeroGame.currentScreen.pixelSize * (cast.torsoActive ? 1 : -1), cast.torsoPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The arm shadows use a +2 pixel y nudge instead of the torso's +1, with the same -3
            // pixel x nudge.
            if (!cast.leftArmSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmLimit + 2.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize * (cast.leftArmActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Each arm has its own amplitude, limit and facing flag, so the two arms can face
            // opposite ways in the same frame. Each arm's shadow follows its own flag, so a shadow
            // always faces the same way as its arm.
            RenderUtils.drawCenter(cast.leftArmPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmLimit, cast.leftArmPose.width * PicoHeroGame.currentScreen.pixelSize * (cast.leftArmActive ? 1 : -1), cast.leftArmPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The right arm mirrors the left-arm block exactly, with only the right-arm fields
            // swapped in.
            if (!cast.rightArmSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmLimit + 2.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize * (cast.rightArmActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(cast.rightArmPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmLimit, cast.rightArmPose.width * PicoHeroGame.currentScreen.pixelSize * (cast.rightArmActive ? 1 : -1), cast.rightArmPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The legs take no facing flag. Neither the shadow width nor the pose width is ever
            // negated, so the legs keep one orientation whatever the other parts do.
            if (!cast.leftLegSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The leg shadow uses the same -3 and +2 pixel nudges as the arms, with a positive
                // full-tile box.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegLimit + 2.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The leg's pose width and height come straight from leftLegPose times pixelScale,
            // with no sign factor. At pixelScale 2, an 8-by-6 pose is drawn 16 by 12.
            RenderUtils.drawCenter(cast.leftLegPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegLimit, cast.leftLegPose.width * PicoHeroGame.currentScreen.pixelSize, cast.leftLegPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The right leg repeats the left-leg block with the right-leg fields, again with no
            // facing flag.
            if (!cast.rightLegSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_351, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 3.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegLimit + 2.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(cast.rightLegPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegLimit, cast.rightLegPose.width * PicoHeroGame.currentScreen.pixelSize, cast.rightLegPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The tail and ears use the smallShadow region with a smaller nudge of -1 pixel on
            // each axis. Unlike the legs, their shadows do take the sign of the part's facing
            // flag.
            if (!cast.tailSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // At pixelScale 3, the -1 nudges put the tail shadow 3 units back along x and 3
                // units back along y from the tail's anchor.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * cast.tailAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f - 1.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.tailLimit + -1.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize * (cast.tailActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The tail pose is faced by tailActive, the same flag as its shadow, so the two always
            // face the same way.
            RenderUtils.drawCenter(cast.tailPose, originX + PicoHeroGame.currentScreen.tileSize * cast.tailAmplitude + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.tailLimit, cast.tailPose.width * PicoHeroGame.currentScreen.pixelSize * (cast.tailActive ? 1 : -1), cast.tailPose.height * PicoHeroGame.currentScreen.pixelSize);

            // The ears take their x offset from cast.ears rather than from an amplitude field. The
            // y offset still comes from earsLimit, and both shadow and pose use the same pair.
            if (!cast.earsSpringActive) {
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * cast.ears + PicoHeroGame.currentScreen.tileSize / 2.0f - 1.0f * PicoHeroGame.currentScreen.pixelSize, originY + PicoHeroGame.currentScreen.tileSize * cast.earsLimit + -1.0f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize * (cast.earsActive ? 1 : -1), PicoHeroGame.currentScreen.tileSize);
            }
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The ears are the last assembled part drawn, so they lie over every part drawn before
            // them. When the introFrame branch below is skipped, this white-tinted draw is the method's
            // final batch call.
            RenderUtils.drawCenter(cast.earsPose, originX + PicoHeroGame.currentScreen.tileSize * cast.ears + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.earsLimit, cast.earsPose.width * PicoHeroGame.currentScreen.pixelSize * (cast.earsActive ? 1 : -1), cast.earsPose.height * PicoHeroGame.currentScreen.pixelSize);

            // Past 1000, every part is also drawn loose with a sparkle at each of its four corners.
            if (introFrame > 1000) {
                // Each loose piece's shadow is drawn unconditionally. Unlike the assembled parts,
                // no SpringActive flag can suppress it.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The loose shadow is offset from its piece diagonally by headSpringTarget: the
                // target is added to the x offset and subtracted from the y offset. Example: with
                // tileSize 16, headSpring 1, headSpringVelocity 2 and target 0.25, the shadow sits
                // at tile offsets (1.25, 1.75) against the piece's (1, 2), which is 4 units apart
                // on each axis. A target of 0 puts the shadow exactly under the piece. The shadow
                // is always a positive full tile.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + cast.headSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - cast.headSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // The loose head uses headSpringPose, not headPose. It is placed with headSpring
                // as its x offset and headSpringVelocity as its y offset, both in tiles. It is
                // never flipped, and it is sized from its pose times pixelScale rather than to a
                // full tile.
                RenderUtils.drawCenter(cast.headSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.headSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.headSpringVelocity.getValue(), cast.headSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.headSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                // The four sparkles sit at plus or minus 0.39 tile on each axis around the piece's
                // anchor, forming the corners of a square. With tileSize 16, each is 6.24 units
                // from the anchor on both axes. Each sparkle is 8 pixels square times pixelScale,
                // so 32 units at pixelScale 4. All of them receive cast.frame, so every
                // sparkle in the frame gets the same value.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                // The sparkles issue no colour change, so they use the opaque white set before the
                // loose pose.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.headSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.headSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                // The loose torso repeats the head's pattern exactly: a target-offset shadow, the
                // pose at the spring offsets, then four corner sparkles.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + cast.torsoSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - cast.torsoSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // torsoSpringPose is sized from its own width and height, with no facing sign,
                // like every loose piece.
                RenderUtils.drawCenter(cast.torsoSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.torsoSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.torsoSpringVelocity.getValue(), cast.torsoSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.torsoSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                // The sparkle offsets are the same 0.39 tile as the head's, so every loose piece
                // gets an identical square of sparkles whatever its pose size.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.torsoSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The left arm's loose shadow shifts by leftArmSpringTarget in the same diagonal
                // direction as the others: plus along x, minus along y.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + cast.leftArmSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - cast.leftArmSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // The loose arm ignores leftArmActive, so it may face differently from the
                // assembled arm drawn earlier.
                RenderUtils.drawCenter(cast.leftArmSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftArmSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftArmSpringVelocity.getValue(), cast.leftArmSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.leftArmSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The right arm's loose shadow uses rightArmSpringTarget in the same diagonal
                // pattern. A negative target moves the shadow the opposite way on both axes.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + cast.rightArmSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - cast.rightArmSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(cast.rightArmSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightArmSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightArmSpringVelocity.getValue(), cast.rightArmSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.rightArmSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightArmSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The left leg's loose shadow uses smallShadow, like all loose pieces, even though
                // the assembled leg used the larger shadow region.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + cast.leftLegSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - cast.leftLegSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(cast.leftLegSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.leftLegSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.leftLegSpringVelocity.getValue(), cast.leftLegSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.leftLegSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.leftLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The right leg's loose shadow uses rightLegSpringTarget in the same diagonal
                // offset as the other loose shadows.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + cast.rightLegSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - cast.rightLegSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(cast.rightLegSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.rightLegSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.rightLegSpringVelocity.getValue(), cast.rightLegSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.rightLegSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.rightLegSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The tail's loose shadow follows the same diagonal offset pattern, using
                // tailSpringTarget.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + cast.tailSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - cast.tailSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(cast.tailSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.tailSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.tailSpringVelocity.getValue(), cast.tailSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.tailSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                // The tail's four sparkles share cast.frame with every other loose piece's
                // sparkles.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.tailSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.tailSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);

                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                // The ears' loose piece is drawn last of all, so its shadow, pose and sparkles lie
                // over everything else drawn by this method.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_352, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + cast.earsSpringTarget.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - cast.earsSpringTarget.getValue()), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                // earsSpringPose is sized from its own dimensions times pixelScale. The loose ears
                // use earsSpring for x, not cast.ears.
                RenderUtils.drawCenter(cast.earsSpringPose, originX + PicoHeroGame.currentScreen.tileSize * cast.earsSpring.getValue() + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * cast.earsSpringVelocity.getValue(), cast.earsSpringPose.width * PicoHeroGame.currentScreen.pixelSize, cast.earsSpringPose.height * PicoHeroGame.currentScreen.pixelSize);

                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() - 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() - 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
                // This final sparkle is the last batch call when introFrame exceeds 1000, and it
                // leaves the colour at the opaque white set before the ears' loose pose.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_353, originX + PicoHeroGame.currentScreen.tileSize * (cast.earsSpring.getValue() + 0.39f) + PicoHeroGame.currentScreen.tileSize / 2.0f, originY + PicoHeroGame.currentScreen.tileSize * (cast.earsSpringVelocity.getValue() + 0.39f), PicoHeroGame.currentScreen.pixelSize * 8.0f, PicoHeroGame.currentScreen.pixelSize * 8.0f, cast.frame, 0.0f, 0.0f);
            }
        }
    }


    /**
     * Walks the visible window row by row and asks grid whether each tile is filled, drawing only
     * for filled tiles.
     */
    public final void drawFilledCells() {
        if (spikeLevel == 0)
            return;
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        // The bounds are read once before the loops, which treat maxX and maxY as exclusive.
        final int minX = minTileX(true);
        final int minY = minTileY(true);
        final int maxX = maxTileX(true);
        final int maxY = maxTileY(true);
        for (int y = minY; y < maxY; y++)
            for (int x = minX; x < maxX; x++)
                if (grid.getCell(x, y).isMotion16Or29()) {
                    // four thin bars per filled cell, their height scaled by spikeLevel
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize * 1.5f, originY + y * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize * spikeLevel / 100 + PicoHeroGame.currentScreen.pixelSize * 5.75f, PicoHeroGame.currentScreen.pixelSize / 2, -PicoHeroGame.currentScreen.tileSize * spikeLevel / 100);
                    // The two bars of each pair sit 1.5 line widths left and right of the cell
                    // centre, each half a line width wide.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2 + PicoHeroGame.currentScreen.pixelSize * 1.5f, originY + y * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize * spikeLevel / 100 + PicoHeroGame.currentScreen.pixelSize * 5.75f, PicoHeroGame.currentScreen.pixelSize / 2, -PicoHeroGame.currentScreen.tileSize * spikeLevel / 100);
                    // Each bar's y start adds cellSize * spikeLevel / 100 and its height subtracts the
                    // same amount, so start plus height is always the row base plus 5.75 line
                    // widths for the first pair or 2.75 for the second. With cellSize 40 and
                    // spikeLevel 50, the start is 20 above that point and the height is -20.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize * 1.5f, originY + y * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize * spikeLevel / 100 + PicoHeroGame.currentScreen.pixelSize * 2.75f, PicoHeroGame.currentScreen.pixelSize / 2, -PicoHeroGame.currentScreen.tileSize * spikeLevel / 100);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2 + PicoHeroGame.currentScreen.pixelSize * 1.5f, originY + y * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize * spikeLevel / 100 + PicoHeroGame.currentScreen.pixelSize * 2.75f, PicoHeroGame.currentScreen.pixelSize / 2, -PicoHeroGame.currentScreen.tileSize * spikeLevel / 100);
                }
    }

    /**
     * Draws every note in doors inside the tile window, choosing the region by kind and whether
     * the note is hit.
     */
    public final void drawMarkers() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        final int minX = minTileX(true);
        final int minY = minTileY(true);
        final int maxX = maxTileX(true);
        final int maxY = maxTileY(true);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        for (final NoteEvent d : doors) {
            // This test is inclusive at both ends, so a note whose lane equals maxX or whose beat
            // equals maxY is still drawn, unlike the exclusive cell loops in drawFilledCells.
            if (d.lane < minX || d.lane > maxX || d.beat < minY || d.beat > maxY) continue;
            // a hit marker draws its background first, then the marker itself with glow
            if (d.kind == NoteEvent.Kind.TAP) {
                if (d.hit) {
                    // Lighting is switched off before the hit background, and nothing in this
                    // method switches it back on.
                    RenderUtils.beginStencilMask(false);
                    // The background is anchored five line widths below the row without the time
                    // offset, so it stays fixed while the marker drawn over it moves with d.time.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_371, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    RenderUtils.beginStencilTest();
                    // cellSize * d.time / 10000f lifts the marker by a fraction of a cell. With
                    // cellSize 40 and time 5000 the lift is 20, half a cell, and the marker is
                    // 40.04 wide (1.001 cells) and 55.055 tall (11/8 of its width).
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_473, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    // Only the marker lies between beginGlow and endGlow, so the background is
                    // drawn without glow.
                    RenderUtils.endStencil(false);
                } else
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_473, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
            } else if (d.kind == NoteEvent.Kind.HOLD) {
                // Same layout and call order as the TAP branch, changing only the region drawn
                // over the hit background.
                if (d.hit) {
                    RenderUtils.beginStencilMask(false);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_371, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    RenderUtils.beginStencilTest();
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_474, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    RenderUtils.endStencil(false);
                } else
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_474, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
            } else if (d.kind == NoteEvent.Kind.FLICK) {
                // Same layout again, using the flick region.
                if (d.hit) {
                    RenderUtils.beginStencilMask(false);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_371, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    RenderUtils.beginStencilTest();
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_475, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
                    RenderUtils.endStencil(false);
                } else
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_475, originX + d.lane * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + d.beat * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.pixelSize * -5 + PicoHeroGame.currentScreen.tileSize * d.time / 10000f, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f * 11f / 8f);
            }
        }
    }


    // Draws the overlay sprites of every idle tile in the visible tile range.
    public final void drawTiles() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        // The upper bounds are exclusive in the loops below, so column toX and row toY are never
        // drawn.
        int fromX = minTileX(true);
        int fromY = minTileY(true);
        int toX = maxTileX(true);
        int toY = maxTileY(true);
        for (int ty = fromY; ty < toY; ty++) {
            for (int tx = fromX; tx < toX; tx++) {
                // Each cell's actor is used directly; only its motion state and type id decide
                // what is drawn.
                Actor3 actor = grid.getCell(tx, ty);
                // Tiles that fail this check get no overlay at all this frame.
                if (actor.isMotionIdle()) {
                    // Resets the tint to opaque white before each idle tile, so every tile's draws
                    // start from the same color.
                    PicoHeroGame.batch.setColor(1, 1, 1, 1);
                    Assets2.SpriteRegion spriteRegion = Assets2.SpriteRegion.SPRITE_162;

                    // The ids are matched against SpriteRegion ordinals, so these rules depend on
                    // the declaration order of those constants. The x term is the tile's left edge
                    // plus half a tile. For example, with originX 10, tileSize 64 and tx 3 it
                    // gives 10 + 192 + 32 = 234. The y term, with originY 0, ty 2, lift 8 and a
                    // pulse of 0.5, gives 128 - 4 = 124. Width and height are 1.001 times the tile
                    // size, so 64 becomes 64.064 and neighbouring sprites overlap slightly.
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_10.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_149, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_45.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_101.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_150, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_46.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_151, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    // The checks are separate ifs, not else-ifs, so one id can trigger several
                    // draws. TILE_TOP draws both this region and OVERLAY_TOP_RIGHT on the next
                    // line, and each of the two bottom-corner lines also fires for TILE_BOTTOM.
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_148.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_54.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_64.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_152, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_147.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_54.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_63.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_153, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_61.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_53.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_62.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_154, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_59.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_53.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_60.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_155, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_47.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_156, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_48.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_157, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    // TILE_TOP_LEFT and TILE_BOTTOM_LEFT already drew a corner region above, so
                    // here they gain a second layer. TILE_COLUMN and TILE_COLUMN_END also draw
                    // OVERLAY_RIGHT on the next line.
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_57.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_44.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_62.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_64.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_40.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_43.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_158, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    // Draws happen in line order, so for ids matching several lines the region
                    // drawn later lands on top of the earlier ones.
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_55.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_60.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_44.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_63.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_40.ordinal() || actor.getTypeId() == Assets2.SpriteRegion.SPRITE_42.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_159, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_65.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_160, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                    // Types not listed on any of these lines draw nothing, even when idle.
                    if (actor.getTypeId() == Assets2.SpriteRegion.SPRITE_66.ordinal()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_161, originX + tx * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2, originY + ty * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(), PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
    }


    // Draws the overlay sprites of every visible tile, shifted by the current pulse.
    public final void drawTiles2() {

        // Resets the tint so overlays are not drawn with the red that drawMap leaves in the editor on
        // the batch.
        PicoHeroGame.batch.setColor(1, 1, 1, 1f);

        int iStart = minTileX(true);
        int jStart = minTileY(true);
        int iEnd = maxTileX(true);
        int jEnd = maxTileY(true);

        // Rows j and columns i run over half-open ranges, so the end bounds themselves are not
        // drawn.
        for (int j = jStart; j < jEnd; j++) {
            for (int i = iStart; i < iEnd; i++) {
                Actor3 cell = grid.getCell(i, j);
                // Cells that fail this test get no overlay at all.
                if (cell.isMotion06()) {
                    PicoHeroGame.batch.setColor(1, 1, 1, 1);
                    SpriteRegion baseRegion = Assets2.SpriteRegion.SPRITE_162;

                    // The checks are independent ifs, not else-if, so one type can stack several
                    // sprites in this order: TYPE_6C2 gets SPRITE_6F5 then SPRITE_6F6, TYPE_6BE
                    // gets SPRITE_6F7 then SPRITE_6F8, and TYPE_6C7 gets SPRITE_6FB then
                    // SPRITE_6FC. Each y is originY + j*tileSize - margin*pulse; with tileSize 16,
                    // margin 4 and pulse 0.5, a cell in row 3 sits at originY + 46.
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_10.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_149, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_45.ordinal() || cell.getTypeId()==Assets2.SpriteRegion.SPRITE_101.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_150, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_46.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_151, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_148.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_54.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_64.ordinal()) {
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_152, originX + i * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2F, originY + j* PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    }
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_147.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_54.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_63.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_153, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_61.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_53.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_62.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_154, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_59.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_53.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_60.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_155, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_47.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_156, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_48.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_157, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    // TYPE_6D2 and TYPE_6CF already drew SPRITE_6F7 or SPRITE_6F5 above, so this
                    // sprite lands on top of those.
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_57.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_44.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_62.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_64.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_40.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_43.ordinal()) {
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_158, originX + i * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2F, originY + j * PicoHeroGame.currentScreen.tileSize - PicoHeroGame.currentScreen.pixelSize * pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    }
                    // TYPE_6C6 and TYPE_6C7 reach here after SPRITE_6FB, and TYPE_6D0 and TYPE_6CD
                    // after SPRITE_6F8 and SPRITE_6F6 respectively, so this sprite is drawn last
                    // on them.
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_55.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_60.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_44.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_63.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_40.ordinal()||cell.getTypeId()==Assets2.SpriteRegion.SPRITE_42.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_159, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_65.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_160, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    if (cell.getTypeId()==Assets2.SpriteRegion.SPRITE_66.ordinal())
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_161, originX+ i * PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.tileSize/2F, originY+j * PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize* pulseTween.getValue(),PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);

                }
            }
        }
    }


    // Draws the visible map tiles and, in the editor, a red frame around the grid.
    public final void drawMap() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1f);

        int iStart = minTileX(true);
        int jStart = minTileY(true);
        int iEnd = maxTileX(true);
        int jEnd = maxTileY(true);

        for (int j = jStart; j < jEnd; j++) {
            for (int i = iStart; i < iEnd; i++) {
                // Type-eight cells are skipped entirely, edges included, while inactive cells
                // still get drawTileEdges below.
                if (!grid.getCell(i, j).isTypeEight()) {
                    if (grid.getCell(i, j).isActive()) {

                        // getDisplayTypeId() must be a valid SpriteRegion ordinal, or values()[]
                        // throws ArrayIndexOutOfBoundsException. The y has no pulse term, so base
                        // tiles stay put while drawTiles2 overlays move.
                        RenderUtils.drawCenter(SpriteRegion.values()[grid.getCell(i, j).getDisplayTypeId()], originX + i * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2F, originY + j * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize*1.001f,PicoHeroGame.currentScreen.tileSize*1.001f);
                    }
                    drawTileEdges(i, j);
                }
            }
        }
        // The frame is fixed at 30 by 30 tiles from the origin, whatever visible bounds the loop
        // above used. The horizontal bars pass x = 15 tiles, the middle of the 30-tile span, and
        // are one margin wider on each side to cover the corners; with tileSize 10 and margin 2,
        // both are 304 wide, the bottom one at y = originY - 2 and the top one at originY + 300.
        if(editorMode) {
            // The colour is not reset after the frame, so later batch draws stay red until
            // something sets it again; drawTiles2 does so at its start.
            PicoHeroGame.batch.setColor(1, 0, 0, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX+15* PicoHeroGame.currentScreen.tileSize, originY+0*PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize, 30*PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.pixelSize*2, PicoHeroGame.currentScreen.pixelSize);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX+15* PicoHeroGame.currentScreen.tileSize, originY+30*PicoHeroGame.currentScreen.tileSize, 30*PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.pixelSize*2, PicoHeroGame.currentScreen.pixelSize);
            // The 0*0 term is zero, so this bar's x is originX - margin/2, half a margin left of
            // the grid, mirroring the right bar at 30 tiles plus margin/2.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX+0*0*PicoHeroGame.currentScreen.tileSize-PicoHeroGame.currentScreen.pixelSize/2, originY+0*PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.pixelSize, 30*PicoHeroGame.currentScreen.tileSize);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, originX+30*PicoHeroGame.currentScreen.tileSize+PicoHeroGame.currentScreen.pixelSize/2, originY+0*PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.pixelSize, 30*PicoHeroGame.currentScreen.tileSize);
        }
    }


    public final void drawHints() {
        if (hidden) return;

        // Hints appear only on level index 1 of stage 0 or stage 1.
        if (stage == 0 && levelIndex == 1 || stage == 1 && levelIndex == 1) {
            // A value of zero or below skips both passes, so a fully faded hint costs no draw
            // calls.
            if (hintMiddle.getValue() > 0) {
                float textOriginTileX;
                float textOriginTileY;

                // Anchor cells in tile units; each is shifted by half a tile so text centres on
                // the cell.
                if (stage == 0 && levelIndex == 1) {
                    textOriginTileX = 10;
                    textOriginTileY = 15.5f;
                } else {
                    textOriginTileX = 16.0f;
                    textOriginTileY = 9.0f;
                }

                // The shadow pass is drawn first at half the hint alpha and a fixed 0.3 tile
                // offset, so the highlight pass lands on top of it.
                RenderUtils.setFont(Assets2.outlinedFont);
                RenderUtils.setFontScale(1.0f);
                RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, hintMiddle.getValue() * 0.5f);

                RenderUtils.drawTextCenter(FrenchTranslations.translate("swipe_to_walk"),
                        originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        originY + PicoHeroGame.currentScreen.tileSize * (textOriginTileY + 0.3f) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        1.0f, false);

                RenderUtils.setFont(Assets2.outlinedFont);
                RenderUtils.setFontScale(1.0f);
                RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, hintMiddle.getValue());

                // The y value in tiles is textOriginTileY + heroTween − 1 + hintMiddle. With
                // heroTween at 1 and hintMiddle at 0.5 on stage 0, that gives 15.5 + 0.5 = 16.0.
                // The shadow stays at 15.8.
                RenderUtils.drawTextCenter(FrenchTranslations.translate("swipe_to_walk"),
                        originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        originY + PicoHeroGame.currentScreen.tileSize * (textOriginTileY + heroTween.getValue() -1 + hintMiddle.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        1.0f, false);
            }

            if (stage == 0 && levelIndex == 1) {
                // The mission hint exists only on stage 0, and it fades on its own tween.
                if (hintRight.getValue() > 0) {
                    float textOriginTileX = 19.5f;
                    float textOriginTileY = 6.0f;

                    RenderUtils.setFont(Assets2.outlinedFont);
                    RenderUtils.setFontScale(1.0f);
                    RenderUtils.setFontColor(0.0f, 0.0f, 0.0f, hintRight.getValue() * 0.5f);

                    RenderUtils.drawTextCenter(FrenchTranslations.translate("mission_rescue_friend"),
                            originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            originY + PicoHeroGame.currentScreen.tileSize * textOriginTileY + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            1.0f, false);

                    RenderUtils.setFont(Assets2.outlinedFont);
                    RenderUtils.setFontScale(1.0f);
                    RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, hintRight.getValue());

                    // This uses 5.7 rather than textOriginTileY. With heroTween and hintRight both
                    // at 1, the text sits at 6.7 tiles while its shadow stays at 6.0.
                    RenderUtils.drawTextCenter(FrenchTranslations.translate("mission_rescue_friend"),
                            originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            originY + PicoHeroGame.currentScreen.tileSize * (heroTween.getValue() + 5.7f - 1 + hintRight.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            1.0f, false);
                }
            }

        }

        if (reloadHintShown) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The icon is placed in screen-ratio units from the top (heightRatio), raised by the
            // bottom inset.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_420, -0.34f, PicoHeroGame.heightRatio - 0.295f - PicoHeroGame.viewport.extentX, 0.0396f, 0.06f);

            RenderUtils.setFont(Assets2.outlinedFont);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);

            // The label sits 0.005 below the icon's y and to its right.
            RenderUtils.drawTextLeft(FrenchTranslations.translate("hold_to_reload"), 0.2f, PicoHeroGame.heightRatio - 0.300f - PicoHeroGame.viewport.extentX, 1.0f, false);
        } else if (deployHintShown) {
            // Draw the "Hold to deploy" icon and text
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_420, -0.34f, PicoHeroGame.heightRatio - 0.295f - PicoHeroGame.viewport.extentX, 0.0396f, 0.06f);

            RenderUtils.setFont(Assets2.outlinedFont);
            RenderUtils.setFontScale(1.0f);
            RenderUtils.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);

            RenderUtils.drawTextLeft(FrenchTranslations.translate("hold_to_deploy"), 0.2f, PicoHeroGame.heightRatio - 0.300f - PicoHeroGame.viewport.extentX, 1.0f, false);
        }
    }

    public final void drawTileHighlights() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        int minX = minTileX(true);
        int minY = minTileY(true);
        int maxX = maxTileX(true);
        int maxY = maxTileY(true);

        // The upper bounds are exclusive, so row maxY and column maxX are never visited.
        for (int y = minY; y < maxY; y++) {
            for (int x = minX; x < maxX; x++) {
                if (grid.getCell(x, y).isGrounded() && grid.getCell(x, y).isMotion08Or38()) {
                    int upY = y + 1;
                    // This bound check keeps the lookup inside the grid, which means a cell in the
                    // top row is never highlighted.
                    if (upY < grid.getHeight() && grid.getCell(x, upY).isMotion08Or38()) {
                        // The region is scaled 1.001 times a tile, so neighbouring highlights
                        // overlap slightly.
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_366,
                                originX + PicoHeroGame.currentScreen.tileSize * x + PicoHeroGame.currentScreen.tileSize / 2.0f,
                                originY + PicoHeroGame.currentScreen.tileSize * y,
                                PicoHeroGame.currentScreen.tileSize * 1.001f,
                                PicoHeroGame.currentScreen.tileSize * 1.001f);
                    }
                }
            }
        }
    }


    /**
     * Draws all edge, corner and shadow overlays for the cell at column x, row y. Sprites are
     * issued in a fixed sequence, so anything drawn later in the method covers what came before at
     * the same place. Every draw reads cellSize from PicoHeroGame.currentScreen, so that screen
     * must be set, and after every tinted draw the batch colour is put back to opaque white.
     */
    public final void drawTileEdges(int x, int y) {
    // The cell itself is fetched without a bounds check, unlike its neighbours, so x and y must
    // already lie inside the grid.
    Actor3 cell = grid.getCell(x, y);
    // The type id is matched against SpriteRegion ordinals below, so the ids returned by getTypeId
    // have to follow the enum's declaration order; inserting or reordering enum constants would
    // change which tiles fall into each group.
    int type = cell.getTypeId();

    // Neighbouring tiles, null where they lie outside the grid
    Actor3 left = (x - 1 >= 0) ? grid.getCell(x - 1, y) : null;
    // A neighbour is left null when its index would fall outside the grid. Every later use sits
    // either inside a block with the same bounds test, or behind a short-circuit test that checks
    // the index before the neighbour is read.
    Actor3 up = (y - 1 >= 0) ? grid.getCell(x, y - 1) : null;
    Actor3 right = (x + 1 < grid.getWidth()) ? grid.getCell(x + 1, y) : null;
    Actor3 down = (y + 1 < grid.getHeight()) ? grid.getCell(x, y + 1) : null;

    // FA cells get a full-cell overlay only in even columns, and the parity of the row picks which
    // of two sprites; at x 4, y 3 the odd row selects SPRITE_51710, while at x 5 nothing is drawn
    // here.
    if (cell.isMotion10()) {
        if (x % 2 == 0) {
            if (y % 2 == 0) {
                // The 1.001 factor makes each quad 0.1% larger than a cell, so at cellSize 32 it
                // spans 32.032 units and neighbouring sprites overlap slightly; the same position
                // and size expressions repeat in every draw below.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_75, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_76, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
    }

    // A Del cell gets three stacked sprites: a base, an optional shadow, then a top layer drawn
    // after the shadow so that the shadow sits between them.
    if (cell.isMotion13()) {
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_340, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        
        // The shadow appears only at the bottom of a vertical run of Del cells, where the cell
        // below is not Del or no row lies below. The height test runs first, so down is never read
        // while null; with height 8 and y 7 the second clause alone makes the condition true.
        if ((y + 1 < grid.getHeight() && !down.isMotion13()) || y + 1 == grid.getHeight()) {
            // The batch colour stays black at 0.4 alpha only for the shadow draw and is reset
            // straight after; without the reset the next sprite would come out darkened.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            // SPRITE_513D8 is the shadow sprite used throughout: here on the cell itself, and in
            // the left pass shifted one column over.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_368, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // Drawn last in the Del block, so it covers both the base and the shadow.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_341, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }

    // 08 cells are built in two layers, a tinted shadow layer first and then a full-colour layer.
    // Within each layer, extra pieces join the cell to matching neighbours on the right and above,
    // and the full-colour layer also joins on the left.
    if (cell.isMotion08Or38()) {
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_339, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        // Everything drawn from here up to the next colour reset is black at 0.4 alpha.
        PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_77, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        // Drawn when the right neighbour is also 08 or the cell is in the last column, so the
        // grid's right border counts as a join. With width 10 and x 9, right is null, but x + 1 <
        // 10 fails first and x == 9 holds, so right is never read.
        if ((x + 1 < grid.getWidth() && right.isMotion08Or38()) || x == grid.getWidth() - 1) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_78, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // Same rule upward: joined when the cell above is 08 or on row 0, where up is null and the
        // y - 1 >= 0 test keeps it from being read.
        if ((y - 1 >= 0 && up.isMotion08Or38()) || y == 0) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_79, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // Colour is restored before the main 08 sprite, so it and the joining pieces after it are
        // drawn untinted.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_367, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        // The left join exists only in the full-colour layer; in column 0 it is always drawn,
        // which follows the border rule used for right and up.
        if ((x - 1 >= 0 && left.isMotion08Or38()) || x == 0) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_80, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // These repeat the right and up tests of the shadow layer, pairing each tinted joining
        // piece with a full-colour one.
        if ((x + 1 < grid.getWidth() && right.isMotion08Or38()) || x == grid.getWidth() - 1) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_81, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        if ((y - 1 >= 0 && up.isMotion08Or38()) || y == 0) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_82, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // Leaves the batch in its opaque white state for the border passes that follow.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    //Upframe drawing
    if (y - 1 >= 0) {
        // GroupC cells get a top border where the cell above is not GroupC; on row 0 the else
        // branch at the end of this pass draws the same sprite unconditionally, treating the area
        // outside the grid as not GroupC.
        if (cell.isMotionGroupC() && !up.isMotionGroupC()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_83, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // An E9 cell shows SPRITE_5171B only when the cell above is none of E9, Idle, E7, GroupD,
        // GroupE, GroupF or F7; any one of those neighbour flags suppresses it.
        if (cell.isMotion09() && !up.isMotion09() && !up.isMotionIdle() && !up.isMotion06() && !up.isMotionGroupD() && !up.isMotionGroupE() && !up.isMotionGroupA() && !up.isMotion11()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_84, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }

        // The first matching group of tile types picks the edge sprites
        if (type == Assets2.SpriteRegion.SPRITE_52.ordinal() || type == Assets2.SpriteRegion.SPRITE_74.ordinal()) {
            // Every tile-type group follows one rule against the cell above. A GroupA neighbour
            // gives the first sprite. A neighbour that is not GroupB and not part of an Idle/E7
            // pairing gives the third sprite if it is E8, and nothing otherwise. The remaining
            // cases, a GroupB neighbour, an Idle cell under E7 or an E7 cell under Idle, give the
            // second sprite.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_85, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_87, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_86, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_51.ordinal() || type == Assets2.SpriteRegion.SPRITE_73.ordinal()) {
            // Types 516BA and 516D4 share this set: SPRITE_51721 for a GroupA neighbour,
            // SPRITE_51722 for the GroupB or Idle/E7 case, and SPRITE_51723 for an E8 neighbour
            // otherwise.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_88, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_90, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_89, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_375.ordinal() || type == Assets2.SpriteRegion.SPRITE_57.ordinal()) {
            // Types 516A7 and 516C1 choose among SPRITE_51724, 51725 and 51726 by the same rule.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_91, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_93, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_92, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_374.ordinal() || type == Assets2.SpriteRegion.SPRITE_56.ordinal()) {
            // Types 516A6 and 516C0 use SPRITE_51727, 51728 and 51729 in the same three roles.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_94, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_96, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_95, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        
        else if (type == Assets2.SpriteRegion.SPRITE_42.ordinal() || type == Assets2.SpriteRegion.SPRITE_377.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_375.ordinal() || type == Assets2.SpriteRegion.SPRITE_374.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_64.ordinal() || type == Assets2.SpriteRegion.SPRITE_59.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_57.ordinal() || type == Assets2.SpriteRegion.SPRITE_56.ordinal())
        {
            // Same rule, with SPRITE_5172A, 5172C and 5172B as the GroupA, E8 and remaining-case
            // sprites.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_97, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_99, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_98, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_369.ordinal() || type == Assets2.SpriteRegion.SPRITE_373.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_53.ordinal() || type == Assets2.SpriteRegion.SPRITE_55.ordinal())
        {
            // Types 516A3, 516A5, 516BD and 516BF pick SPRITE_5172D, 5172E or 5172F by the same
            // rule; a type in none of these groups gets no top piece apart from the GroupC and E9
            // ones above.
            if (up.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_103, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotion06()) && !(cell.isMotion06() && up.isMotionIdle())) {
                if (up.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_105, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_104, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Row 0 has no cell above, so a GroupC cell always gets its top border here, and no
        // type-group top sprite is ever drawn on this row.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_83, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }
    
    //Downframe drawing
    if (y + 1 < grid.getHeight()) {
        // Bottom borders compare with the cell below; GroupC gets SPRITE_51730 when the cell below
        // is not GroupC, and on the last row the closing else draws it unconditionally.
        if (cell.isMotionGroupC() && !down.isMotionGroupC()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_106, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // FA seams are drawn on this cell from either side: an FA cell over a non-FA cell draws
        // SPRITE_51731, and a non-FA cell over an FA cell draws SPRITE_51732, so the seam gets a
        // piece whichever of the two is FA.
        if (cell.isMotion10()) {
            if (!down.isMotion10()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_107, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        } else if (down.isMotion10()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_108, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        
        // The downward type groups differ from the upward ones; SPRITE_516A9 appears in both
        // directions, but SPRITE_516BB has no bottom group. The neighbour tested is down, with the
        // same GroupA / GroupB / Idle-E7 / E8 rule as the top pass.
        if (type == Assets2.SpriteRegion.SPRITE_41.ordinal() || type == Assets2.SpriteRegion.SPRITE_377.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_382.ordinal() || type == Assets2.SpriteRegion.SPRITE_395.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_40.ordinal() || type == Assets2.SpriteRegion.SPRITE_63.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_59.ordinal() || type == Assets2.SpriteRegion.SPRITE_60.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_61.ordinal() || type == Assets2.SpriteRegion.SPRITE_62.ordinal()) 
        { 
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_109, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_111, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_110, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_369.ordinal() || type == Assets2.SpriteRegion.SPRITE_53.ordinal())
        {
            // Types 516A3 and 516BD: SPRITE_51736 for a GroupA neighbour, 51737 for the GroupB or
            // Idle/E7 case, 51738 for E8.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_112, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_114, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_113, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_375.ordinal() || type == Assets2.SpriteRegion.SPRITE_57.ordinal())
        {
            // Downward, 516A7 and 516C1 use SPRITE_51739 to 5173B, a different set from their top
            // border.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_115, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_117, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_116, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_374.ordinal() || type == Assets2.SpriteRegion.SPRITE_56.ordinal())
        {
            // 516A6 and 516C0 use SPRITE_5173C to 5173E in the same three roles.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_118, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_120, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_119, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_370.ordinal() || type == Assets2.SpriteRegion.SPRITE_54.ordinal())
        {
            // 516A4 and 516BE use SPRITE_5173F to 51741; neither type is in any top border group,
            // so only this bottom piece and side pieces apply to them.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_121, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_123, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_122, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_50.ordinal() || type == Assets2.SpriteRegion.SPRITE_49.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_72.ordinal() || type == Assets2.SpriteRegion.SPRITE_71.ordinal())
        {
            // Four types share SPRITE_51742, 51743 and 51744 here.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_124, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_126, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_125, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
        else if (type == Assets2.SpriteRegion.SPRITE_48.ordinal() || type == Assets2.SpriteRegion.SPRITE_47.ordinal() || 
        type == Assets2.SpriteRegion.SPRITE_70.ordinal() || type == Assets2.SpriteRegion.SPRITE_69.ordinal()) 
        {
            // A type outside every group gets no bottom piece apart from the GroupC and FA ones
            // above.
            if (down.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_127, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotion06()) && !(cell.isMotion06() && down.isMotionIdle())) {
                if (down.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_129, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_128, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Last row: a GroupC cell always closes with its bottom border, since nothing lies below.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_106, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }

    //Leftframe drawing
    if (x - 1 >= 0) {
        // An F7 cell whose left neighbour is neither F7 nor GroupF gets a left border; the shadow
        // is added only for the lowest cell of a vertical F7 run, above a non-F7 cell or on the
        // last row.
        if (cell.isMotion11() && !left.isMotion11() && !left.isMotionGroupA()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_130, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            if ((y + 1 < grid.getHeight() && !down.isMotion11()) || y + 1 == grid.getHeight()) {
                // Shadow drawn one tile to the left
                PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
                // Using (x - 1f) in place of x moves the shadow over the neighbouring column: with
                // originX 0 and cellSize 32 at x 3 it lands at 64 + 16 = 80 rather than 112.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_368, originX + PicoHeroGame.currentScreen.tileSize * (x - 1f) + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            }
        }
        // Del cells cast the same shadow into the left column under the same bottom-of-run rule
        // but draw no border sprite here; the shadow at the cell's own position was already drawn
        // in the Del block above.
        if (cell.isMotion13() && !left.isMotion13() && !left.isMotionGroupA()
                && ((y + 1 < grid.getHeight() && !down.isMotion13()) || y + 1 == grid.getHeight())) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_368, originX + PicoHeroGame.currentScreen.tileSize * (x - 1f) + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // SPRITE_51749 is drawn mirrored in both side passes; here it is placed one column to the
        // left, so its position moves back by a full cell.
        if (cell.isMotion10() && !left.isMotion10()) {
            // Negative width mirrors the sprite horizontally
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_131, originX + PicoHeroGame.currentScreen.tileSize * (x - 1f) + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, -PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // For GroupC, a non-GroupC left neighbour gives the straight edge SPRITE_5174A. A GroupC
        // left neighbour instead checks the diagonals and draws a corner piece where the cell
        // above or below continues the group but the diagonal cell on the left does not.
        if (cell.isMotionGroupC()) {
            if (!left.isMotionGroupC()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_132, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (left.isMotionGroupC()) {
                // grid.getActor(x - 1, y - 1) is reached only after y - 1 >= 0 passes, and x - 1
                // is known to be in range from the enclosing test; at (1, 0) the row test fails
                // and no diagonal is read.
                if (y - 1 >= 0 && up.isMotionGroupC() && !grid.getCell(x - 1, y - 1).isMotionGroupC()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_133, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
                // The lower corner test matches the upper one, reading the down-left diagonal only
                // once y + 1 is known to be inside the grid.
                if (y + 1 < grid.getHeight() && down.isMotionGroupC() && !grid.getCell(x - 1, y + 1).isMotionGroupC()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_134, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
        // Left border type group; the neighbour tested is left, with the same GroupA / GroupB /
        // Idle-E7 / E8 rule choosing among SPRITE_5174D, 5174E and 5174F.
        if (type == Assets2.SpriteRegion.SPRITE_52.ordinal() || type == Assets2.SpriteRegion.SPRITE_45.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_50.ordinal() || type == Assets2.SpriteRegion.SPRITE_375.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_373.ordinal() || type == Assets2.SpriteRegion.SPRITE_370.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_376.ordinal() || type == Assets2.SpriteRegion.SPRITE_49.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_46.ordinal() || type == Assets2.SpriteRegion.SPRITE_74.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_67.ordinal() || type == Assets2.SpriteRegion.SPRITE_72.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_57.ordinal() || type == Assets2.SpriteRegion.SPRITE_55.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_54.ordinal() || type == Assets2.SpriteRegion.SPRITE_58.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_71.ordinal() || type == Assets2.SpriteRegion.SPRITE_68.ordinal())
        {
            if (left.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_135, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!left.isMotionGroupB() && !(cell.isMotionIdle() && left.isMotion06()) && !(cell.isMotion06() && left.isMotionIdle())) {
                if (left.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_137, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_136, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Column 0: a GroupC cell always gets its left edge.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_132, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }

    //Rightframe drawing
    if (x + 1 < grid.getWidth()) {
        // The F7 right edge reuses SPRITE_51748, mirrored by negative width at this cell; only an
        // F7 right neighbour suppresses it, and GroupF is not tested as it is on the left.
        if (cell.isMotion11() && !right.isMotion11()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_130, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, -PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        if (cell.isMotion10() && !right.isMotion10()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_131, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, -PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
        // Same GroupC logic as the left pass, with the diagonals taken from column x + 1.
        if (cell.isMotionGroupC()) {
            if (!right.isMotionGroupC()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_138, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (right.isMotionGroupC()) {
                // The upper-right diagonal is read only when row y - 1 exists; column x + 1 is in
                // range from the enclosing test.
                if (y - 1 >= 0 && up.isMotionGroupC() && !grid.getCell(x + 1, y - 1).isMotionGroupC()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_139, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
                if (y + 1 < grid.getHeight() && down.isMotionGroupC() && !grid.getCell(x + 1, y + 1).isMotionGroupC()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_140, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
        // Right border type group; several types, such as SPRITE_516A5 and SPRITE_516BF, are in
        // both this and the left group and so can receive both side borders.
        if (type == Assets2.SpriteRegion.SPRITE_51.ordinal() || type == Assets2.SpriteRegion.SPRITE_43.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_48.ordinal() || type == Assets2.SpriteRegion.SPRITE_373.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_370.ordinal() || type == Assets2.SpriteRegion.SPRITE_376.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_47.ordinal() || type == Assets2.SpriteRegion.SPRITE_374.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_44.ordinal() || type == Assets2.SpriteRegion.SPRITE_73.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_65.ordinal() || type == Assets2.SpriteRegion.SPRITE_70.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_55.ordinal() || type == Assets2.SpriteRegion.SPRITE_54.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_58.ordinal() || type == Assets2.SpriteRegion.SPRITE_69.ordinal() ||
        type == Assets2.SpriteRegion.SPRITE_56.ordinal() || type == Assets2.SpriteRegion.SPRITE_66.ordinal())
        {
            // Example: a cell of type 516BA whose right neighbour is GroupA draws SPRITE_51753 and
            // skips the other two checks.
            if (right.isMotionGroupA()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_141, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else if (!right.isMotionGroupB() && !(cell.isMotionIdle() && right.isMotion06()) && !(cell.isMotion06() && right.isMotionIdle())) {
                if (right.isMotion02()) RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_143, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_142, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Last column: a GroupC cell always gets its right edge.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_138, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }

    // F7 cells on row 0 get their own top edge; this test sits outside the up pass because that
    // row has no up neighbour, and F7 cells on other rows get no top edge from this method.
    if (y - 1 < 0 && cell.isMotion11()) {
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_144, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }
    // F7 bottom edge: drawn above a non-F7 cell, and always drawn on the last row by the else
    // branch.
    if (y + 1 < grid.getHeight()) {
        if (cell.isMotion11() && !down.isMotion11()) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_145, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
        }
    } else if (cell.isMotion11()) {
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_145, originX + x * PicoHeroGame.currentScreen.tileSize + PicoHeroGame.currentScreen.tileSize / 2f, originY + y * PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize * 1.001f, PicoHeroGame.currentScreen.tileSize * 1.001f);
    }
}


    /**
     * Darkens floor cells beside walls at 0.4 alpha and then draws pulse rings and glows, leaving
     * the batch colour white on return.
     */
    public final void drawTileShadows() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        int startX = minTileX(true);
        int startY = minTileY(true);
        // Bounds are exclusive, so the +1 includes the last visible column and +5 includes walls
        // up to five rows below the view, whose shade can reach into visible rows.
        int endX = maxTileX(true) + 1;
        int endY = maxTileY(true) + 5;

        // Only the upper ends are clamped to the grid size; the start values come straight from
        // minTileX and minTileY.
        if (endX > grid.getWidth()) {
            endX = grid.getWidth();
        }
        if (endY > grid.getHeight()) {
            endY = grid.getHeight();
        }

        // One tint serves every shadow in the loop, since drawRegion is called without a colour.
        PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);

        for (int ty = startY; ty < endY; ty++) {
            for (int tx = startX; tx < endX; tx++) {
                if (grid.getCell(tx, ty).getTypeId() != Assets2.SpriteRegion.SPRITE_2.ordinal()) {
                    continue;
                }
                // a wall shades the two columns to its left, up to five rows above it
                for (int dy = 0; dy >= -5; dy--) {
                    int sy = ty + dy;
                    // Rows only shrink as dy falls, so once one is above row 0 the rest are too.
                    if (sy < 0) {
                        break;
                    }
                    int sx = tx - 1;
                    // Blocked cells are never shaded, and in the wall's own row and the row above
                    // (dy 0 and -1) a LEDGE cell is skipped too; higher rows shade ledges. With
                    // tileSize 16 and originX 0, a wall at tx 5 shades sx 4 at x 72 and sx 3 at x
                    // 56.
                    if (sx >= 0 && grid.getCell(sx, sy).getMotion() != Actor3.Motion.MOTION_06
                            && (dy != 0 && dy != -1 || grid.getCell(sx, sy).getMotion() != Actor3.Motion.MOTION_13)) {
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_368,
                                originX + PicoHeroGame.currentScreen.tileSize * sx + PicoHeroGame.currentScreen.tileSize / 2f,
                                originY + PicoHeroGame.currentScreen.tileSize * sy,
                                PicoHeroGame.currentScreen.tileSize * 1.0f,
                                PicoHeroGame.currentScreen.tileSize * 1.0f);
                    }
                    sx = tx - 2;
                    if (sx >= 0 && grid.getCell(sx, sy).getMotion() != Actor3.Motion.MOTION_06
                            && (dy != 0 && dy != -1 || grid.getCell(sx, sy).getMotion() != Actor3.Motion.MOTION_13)) {
                        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_368,
                                originX + PicoHeroGame.currentScreen.tileSize * sx + PicoHeroGame.currentScreen.tileSize / 2f,
                                originY + PicoHeroGame.currentScreen.tileSize * sy,
                                PicoHeroGame.currentScreen.tileSize * 1.0f,
                                PicoHeroGame.currentScreen.tileSize * 1.0f);
                    }
                }
            }
        }

        // Pulse effects are drawn with the colour still at 0.4 alpha black from the shadow pass.
        for (Actor piece : pieces) {
            if (piece.getState() == Actor.ActorState.DOUBLE_TRAP) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_372,
                        originX + PicoHeroGame.currentScreen.tileSize * piece.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * piece.getFloatY(true),
                        PicoHeroGame.currentScreen.tileSize * 1.001f,
                        PicoHeroGame.currentScreen.tileSize * 1.001f);

                // The glow sits one tile left of the piece and is left out in column 0; the check
                // uses the whole tile x while the draw uses the float x.
                if (piece.getTileX() - 1 >= 0) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_378,
                            originX + PicoHeroGame.currentScreen.tileSize * (piece.getFloatX() - 1) + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * piece.getFloatY(true),
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }

        // Restores opaque white so later draws are not left tinted.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    /**
     * Draws an edge mark on solid active cells and the display sprite of hurting active cells,
     * over the visible tile range.
     */
    public final void drawTileMarkers() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        int startX = minTileX(true);
        int startY = minTileY(true);
        int endX = maxTileX(true);
        int endY = maxTileY(true);

        for (int ty = startY; ty < endY; ty++) {
            for (int tx = startX; tx < endX; tx++) {
                if (!grid.getCell(tx, ty).isActive()) {
                    continue;
                }

                // A cell gets an edge mark only when it is solid and the cell above is not, so row
                // 0 never gets one.
                int above = ty - 1;
                if (above >= 0
                        && grid.getCell(tx, ty).isMotionIdle()
                        && !grid.getCell(tx, above).isMotionIdle()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_381,
                            originX + PicoHeroGame.currentScreen.tileSize * tx + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * ty,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }

                if (grid.getCell(tx, ty).isHurting()) {
                    // The cell's display type id must be a valid SpriteRegion ordinal or the array
                    // index throws.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.values()[grid.getCell(tx, ty).getDisplayTypeId()],
                            originX + PicoHeroGame.currentScreen.tileSize * tx + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * ty,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
    }

    /**
     * Draws every animated Npc and every drawable Actor with the batch tinted 0.4 alpha black;
     * this method does not reset the colour.
     */
    public final void drawEntities() {
        PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);

        for (Object entity : entities) {
            if (entity instanceof Actor2) {
                Actor2 npc = (Actor2) entity;
                if (!npc.isAnimated()) {
                    continue;
                }
                // The Npc's item count shifts the sprite right and its health shifts it on y, each
                // by stepSize per unit.
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[npc.getAnimFrame()],
                        originX + PicoHeroGame.currentScreen.tileSize * npc.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.pixelSize * npc.getItemCount(),
                        originY + PicoHeroGame.currentScreen.tileSize * npc.getFloatY(false) + PicoHeroGame.currentScreen.pixelSize * npc.getHealth(),
                        PicoHeroGame.currentScreen.tileSize,
                        PicoHeroGame.currentScreen.tileSize);
                continue;
            }
            // Entries that are neither Npc nor Actor are ignored.
            if (!(entity instanceof Actor)) {
                continue;
            }

            Actor actor = (Actor) entity;

            // sliding actors are drawn only while the tile below is neither empty nor passable
            boolean hasRowBelow = actor.getTileY() + 1 < grid.getHeight();
            // The hasRowBelow check runs first, so cellAt is never asked for a row past the grid's
            // bottom.
            if (actor.getState() == Actor.ActorState.BARREL || actor.getState() == Actor.ActorState.BARREL_LARGE) {
                if (!hasRowBelow
                        || grid.getCell(actor.getTileX(), actor.getTileY() + 1).getMotion() == Actor3.Motion.MOTION_00
                        || grid.getCell(actor.getTileX(), actor.getTileY() + 1).getMotion() == Actor3.Motion.MOTION_14) {
                    continue;
                }
            }

            // The blink icon scales with the tween value t: its size is 13 by 5 steps times t, and
            // y moves by 5 steps times (1 - t). At t 1 it is 13 by 5 with no shift; at t 0.5 it is
            // 6.5 by 2.5, shifted 2.5 steps.
            if (actor.getSpriteId() == Assets2.SpriteRegion.SPRITE_383.ordinal()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getSpriteId()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.pixelSize * (actor.getBounceX() + 0.5f),
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getFloatY(false)
                                + PicoHeroGame.currentScreen.pixelSize * actor.getBounceY()
                                + (PicoHeroGame.currentScreen.pixelSize * 5f - PicoHeroGame.currentScreen.pixelSize * 5f * actor.getTweenValue()),
                        PicoHeroGame.currentScreen.pixelSize * 13.0f * actor.getTweenValue(),
                        PicoHeroGame.currentScreen.pixelSize * 5.0f * actor.getTweenValue());
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getSpriteId()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.pixelSize * actor.getBounceX(),
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getFloatY(false) + PicoHeroGame.currentScreen.pixelSize * actor.getBounceY(),
                        PicoHeroGame.currentScreen.tileSize,
                        PicoHeroGame.currentScreen.tileSize);
            }
        }
    }

    /**
     * Draws item kind icons only when isEditorMode() is true, with an opaque white colour.
     */
    public final void drawPieceEffects() {
        if (!isEditorMode()) {
            return;
        }

        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        for (Object entity : entities) {
            if (!(entity instanceof Actor)) {
                continue;
            }
            Actor actor = (Actor) entity;
            if (actor.getDroppedItem() == ItemKind.Empty) {
                continue;
            }
            drawKindIcon(actor);
        }
    }

    /**
     * The first pass draws Npcs and actor bodies; the second skips them and redraws icons only for
     * visible actors, then draws dialog Npcs last so they sit above everything.
     */
    public final void drawPieces(boolean secondPass) {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        for (Object entity : entities) {
            if (entity instanceof Actor2) {
                if (secondPass) {
                    continue;
                }
                Actor2 npc = (Actor2) entity;
                // Npcs in DIALOG are held back here and drawn after the loop in the second pass.
                if (npc.getState() == Actor2.State.DIALOG) {
                    continue;
                }
                npc.render();
                continue;
            }
            if (!(entity instanceof Actor)) {
                continue;
            }
            Actor actor = (Actor) entity;

            if (secondPass && !actor.hasSecondaryFrame()) {
                continue;
            }

            // The white shader set here stays on for the icons below and is removed further down,
            // before the next entity.
            if (actor.isDamageFlashing()) {
                PicoHeroGame.batch.setShader(RenderUtils.silhouetteShader);
            }

            // Frozen actors draw at 0.4 alpha until the colour is reset to opaque further down.
            if (actor.isFrozen()) {
                PicoHeroGame.batch.setColor(1, 1, 1, 0.4f);
            }

            if (actor.getAiMode() == Mode.Attack && isEditorMode()) {
                drawSelectionBottom(actor);
            } else if (actor.getAiMode() == Mode.Mode3 && isEditorMode()) {
                drawSelectionSide(actor);
            }

            if (!secondPass) {
                drawBody(actor);
            }

            // The primary icon is one tile above the float y and the extra icon two; the width's
            // sign follows isFacingLeft.
            if (actor.hasSecondaryFrame()) {
                // draw primary icon
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getSecondaryFrame()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1f),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize);
            }

            if (actor.hasTertiaryFrame()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getTertiaryFrame()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 2f),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize);
            }

            // After the shader is cleared, the pulse shader goes back on while slow motion is on.
            if (actor.isDamageFlashing()) {
                PicoHeroGame.batch.setShader(null);
                if (isSlowMotionOn()) {
                    applySlowMotionGrayscale();
                }
            }

            if (!secondPass) {
                if (actor.hasActiveAction() && actor.isRotating()) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getCurrentAction().getIconSprite()],
                            originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * actor.getRenderY(),
                            PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                            PicoHeroGame.currentScreen.tileSize,
                            actor.getActionIndex(), 0, 0);
                }
            }

            if (actor.hasActiveAction() && actor.isRotating()) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.values()[actor.getCurrentAction().getIconSprite()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getRenderY(),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize,
                        actor.getActionIndex(), 0, 0);
            }

            // Only frozen actors changed the alpha, so only they need the reset.
            if (actor.isFrozen()) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            }

            // The stun marker and the hero's blinking overlay are drawn in both passes, after the
            // colour and shader are back to normal.
            if (actor.isStunned()) {
                drawMarker(actor);
            }

            if (actor == hero && isMagnetActive()) {
                drawBlinking(actor);
            }
        }

        // Drawn after all actors so dialog Npcs appear on top in the final pass.
        if (secondPass) {
            for (Object entity : entities) {
                if (entity instanceof Actor2) {
                    Actor2 npc = (Actor2) entity;
                    if (npc.getState() == Actor2.State.DIALOG) {
                        npc.render();
                    }
                }
            }
        }
    }


    // === Actors ===

    public final void drawBody(Actor actor) {
        // Every branch picks its sprite with SpriteRegion.values()[actor.getFrame()], so the frame
        // must be a valid ordinal or an ArrayIndexOutOfBoundsException is thrown. DEAD draws 20 x
        // 13 icon units a quarter tile above the row, with the width positive when facing left and
        // negative otherwise.
        if (actor.getState() == Actor.ActorState.BRUTE) {
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.values()[actor.getFrameIndex()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 0.25f),
                    PicoHeroGame.currentScreen.pixelSize * (actor.isFacingLeft() ? 1 : -1) * 20,
                    PicoHeroGame.currentScreen.pixelSize * 13);
        } else if (actor.getState() == Actor.ActorState.FORTRESS) {
            // HURT keeps the DEAD anchor and facing sign but uses 18 x 19 icon units.
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.values()[actor.getFrameIndex()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 0.25f),
                    PicoHeroGame.currentScreen.pixelSize * (actor.isFacingLeft() ? 1 : -1) * 18,
                    PicoHeroGame.currentScreen.pixelSize * 19);
        } else if (actor.getState() == Actor.ActorState.GATE) {
            // FALLING starts two rows up and scales both sides by the tween value t, ignoring
            // facing. The y offset 21i(1 - t) plus height 21it always sums to 21i (i = iconSize),
            // so y + height stays fixed; t = 0.5 gives 7i x 10.5i raised by 10.5i.
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.values()[actor.getFrameIndex()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 2) + (
                            PicoHeroGame.currentScreen.pixelSize * 21 - PicoHeroGame.currentScreen.pixelSize * 21 * actor.getTweenValue()),
                    PicoHeroGame.currentScreen.pixelSize * 14 * actor.getTweenValue(),
                    PicoHeroGame.currentScreen.pixelSize * 21 * actor.getTweenValue());
        } else {
            // Any other state draws one tile square at the row, with the width sign following
            // facingLeft() as above.
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.values()[actor.getFrameIndex()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * actor.getFloatY(true),
                    PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                    PicoHeroGame.currentScreen.tileSize);
        }
    }

    /**
     * Horizontal bar 6.5 tiles wide and iconSize thick, 0.4 tile below the actor's row, drawn at
     * 30% alpha.
     */
    public final void drawSelectionBottom(Actor actor) {
        PicoHeroGame.batch.setColor(1, 1, 1, 0.3f);
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_1,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) + 0.4f),
                PicoHeroGame.currentScreen.tileSize * 6.5f,
                PicoHeroGame.currentScreen.pixelSize);
        // Restores full opacity so the next sprites on the shared batch are not drawn at 30%.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    /**
     * Same bar turned upright: iconSize wide and 6.5 tiles tall, placed 2.75 rows above the actor.
     */
    public final void drawSelectionSide(Actor actor) {
        PicoHeroGame.batch.setColor(1, 1, 1, 0.3f);
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_1,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 2.75f),
                PicoHeroGame.currentScreen.pixelSize,
                PicoHeroGame.currentScreen.tileSize * 6.5f);
        // Restores full opacity for later draws.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawBlinking(Actor actor) {
        // Row lift: airborne raises by two rows, stunned by one; the else-if means airborne wins
        // when both hold.
        float fo = 0;
        if (actor.isBoss()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // Four thin sparkles at column offsets -0.3, -0.2, +0.2 and +0.3 tile, each half an icon
        // wide and two icons tall. They bob by v / 3 tile against the icon's v / 10; for v = 0.6
        // the sparkles move 0.2 tile and the icon 0.06, at alpha 0.8.
        if (!hidden2) {
            PicoHeroGame.batch.setColor(1, 1, 1, (magnetTween.getValue() + 1) / 2);
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.SPRITE_394,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getFloatX() - 0.3f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.pixelSize / 2,
                    PicoHeroGame.currentScreen.pixelSize * 2);
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.SPRITE_394,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getFloatX() - 0.2f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.pixelSize / 2,
                    PicoHeroGame.currentScreen.pixelSize * 2);
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.SPRITE_394,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getFloatX() + 0.2f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.pixelSize / 2,
                    PicoHeroGame.currentScreen.pixelSize * 2);
            RenderUtils.drawCenter(
                    Assets2.SpriteRegion.SPRITE_394,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getFloatX() + 0.3f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.pixelSize / 2,
                    PicoHeroGame.currentScreen.pixelSize * 2);
            // Resets the tint inside the branch so the icon below is always opaque, whether or not
            // sparkles were drawn.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // Drawn even when hidden2 is set: one tile square, one row above the actor plus the lift.
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_257,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1 + fo + magnetTween.getValue() / 10),
                PicoHeroGame.currentScreen.tileSize,
                PicoHeroGame.currentScreen.tileSize);
    }

    public final void drawKindIcon(Actor actor) {
        // Same airborne/stunned lift as drawBlinking.
        float fo = 0;
        if (actor.isBoss()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // The first matching kind wins. Empty, LEVEL_1 and any unlisted value get ICON_EMPTY; a
        // null kind also lands there, because only == comparisons are made.
        Assets2.SpriteRegion kindIcon =
                actor.getDroppedItem() == ItemKind.LEVEL_2 ? Assets2.SpriteRegion.SPRITE_254 :
                        actor.getDroppedItem() == ItemKind.Knight ? Assets2.SpriteRegion.SPRITE_251 :
                                actor.getDroppedItem() == ItemKind.Bishop ? Assets2.SpriteRegion.SPRITE_257 :
                                        actor.getDroppedItem() == ItemKind.LEVEL_5 ? Assets2.SpriteRegion.SPRITE_260 :
                                                actor.getDroppedItem() == ItemKind.King ? Assets2.SpriteRegion.SPRITE_263 :
                                                        actor.getDroppedItem() == ItemKind.LEVEL_7 ? Assets2.SpriteRegion.SPRITE_266 :
                                                                actor.getDroppedItem() == ItemKind.Arrow ? Assets2.SpriteRegion.SPRITE_218 :
                                                                        actor.getDroppedItem() == ItemKind.Bolt ? Assets2.SpriteRegion.SPRITE_221 :
                                                                                actor.getDroppedItem() == ItemKind.Bomb ? Assets2.SpriteRegion.SPRITE_224 :
                                                                                        actor.getDroppedItem() == ItemKind.LEVEL_12 ? Assets2.SpriteRegion.SPRITE_227 :
                                                                                                actor.getDroppedItem() == ItemKind.LEVEL_13 ? Assets2.SpriteRegion.SPRITE_230 :
                                                                                                        actor.getDroppedItem() == ItemKind.Gate ? Assets2.SpriteRegion.SPRITE_233 :
                                                                                                                actor.getDroppedItem() == ItemKind.LEVEL_15 ? Assets2.SpriteRegion.SPRITE_236 :
                                                                                                                        actor.getDroppedItem() == ItemKind.LEVEL_16 ? Assets2.SpriteRegion.SPRITE_239 :
                                                                                                                                actor.getDroppedItem() == ItemKind.LEVEL_17 ? Assets2.SpriteRegion.SPRITE_242 :
                                                                                                                                        actor.getDroppedItem() == ItemKind.Key ? Assets2.SpriteRegion.SPRITE_245 :
                                                                                                                                                actor.getDroppedItem() == ItemKind.Coin ? Assets2.SpriteRegion.SPRITE_248 :
                                                                                                                                                        actor.getDroppedItem() == ItemKind.LEVEL_8 ? Assets2.SpriteRegion.SPRITE_269 :
                                                                                                                                                                Assets2.SpriteRegion.SPRITE_397;
        // Draw order gives the layering: a dark 0.8-tile shadow, then a white 0.7-tile shadow,
        // then the 0.5-tile icon, all 0.3 tile right of the icon column. Their extra y offsets are
        // 0.4, 0.45 and 0.55 tile.
        PicoHeroGame.batch.setColor(0.1f, 0.1f, 0.1f, 1);
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_440,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.3f / 2 + PicoHeroGame.currentScreen.tileSize * 0.25f,
                PicoHeroGame.currentScreen.tileSize * 0.8f,
                PicoHeroGame.currentScreen.tileSize * 0.8f);
        // Back to white so the second shadow and the icon are not tinted dark.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_440,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.3f / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                PicoHeroGame.currentScreen.tileSize * 0.7f,
                PicoHeroGame.currentScreen.tileSize * 0.7f);
        RenderUtils.drawCenter(
                kindIcon,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.5f / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                PicoHeroGame.currentScreen.tileSize * 0.5f,
                PicoHeroGame.currentScreen.tileSize * 0.5f);
    }

    public final void drawMarker(Actor actor) {
        // Same lift rule; the marker has no magnetTween bob, unlike the icons.
        float fo = 0;
        if (actor.isBoss()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // A JUMPING state shifts the marker 1/16 tile left. This checks the state directly,
        // separately from isAirborne(), so the two offsets can combine.
        float fh = 0;
        if (actor.getState() == Actor.ActorState.CHASER) {
            fh = -1f / 16f;
        }
        RenderUtils.drawCenter(
                Assets2.SpriteRegion.SPRITE_398,
                originX + PicoHeroGame.currentScreen.tileSize * (actor.getFloatX() + fh) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.pixelSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1 + fo),
                PicoHeroGame.currentScreen.tileSize,
                PicoHeroGame.currentScreen.tileSize);
    }


    public final void drawParticles() {
        // The pose indexes SpriteRegion.values(), so a pose outside the enum's range throws. x is
        // originX plus cellSize times screenX plus half a cell.
        for (Hero hero : activeBullets) {
            // Translucent shadow pass, offset by the bounce, then the sprite itself
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.values()[hero.getPose()],
                    originX + PicoHeroGame.currentScreen.tileSize * hero.getScreenX() + PicoHeroGame.currentScreen.tileSize / 2f + PicoHeroGame.currentScreen.pixelSize * hero.getBounceX(),
                    originY + PicoHeroGame.currentScreen.tileSize * hero.getScreenY() + PicoHeroGame.currentScreen.pixelSize * hero.getBounceY(), PicoHeroGame.currentScreen.pixelSize * hero.getSpriteWidth(), PicoHeroGame.currentScreen.pixelSize * hero.getSpriteHeight(), hero.getRotation(), 0, 0);
            // Resets the tint to opaque white so the real sprite, and later draws on the shared
            // batch, aren't darkened.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.values()[hero.getPose()],
                    originX + PicoHeroGame.currentScreen.tileSize * hero.getScreenX() + PicoHeroGame.currentScreen.tileSize / 2f,
                    originY + PicoHeroGame.currentScreen.tileSize * hero.getScreenY(), PicoHeroGame.currentScreen.pixelSize * hero.getSpriteWidth(), PicoHeroGame.currentScreen.pixelSize * hero.getSpriteHeight(), hero.getRotation(), 0, 0);
        }
    }

    public final void drawGroundEffects() {
        for (VisualEffect effect : effects) {
            // An effect whose renderKind isn't 0, 1 or 2 is never drawn by any pass.
            if (effect.renderKind != 0) {
                continue;
            }

            effect.render();
        }
    }

    public final void drawEffectsAbovePieces() {
        for (VisualEffect effect : effects) {
            if (effect.renderKind != 1) {
                continue;
            }

            effect.render();
        }
    }

    public final void drawTextEffects() {
        for (VisualEffect effect : effects) {
            if (effect.renderKind != 2) {
                continue;
            }

            effect.render();
        }
    }

    public final void drawConfetti() {
        if (!levelEndPanelShown) {
            return;
        }

        confetti.drawAll();
    }

    public final boolean isActive() {
        // && binds first: active=true, dashing=true, cinematicActive=false gives false;
        // cinematicActive=true always gives true.
        return cinematicActive || active && !dashing;
    }

    public final boolean isEditorMode() {
        return editorMode;
    }

    public final boolean isPaused() {
        return paused;
    }

    /**
     * Draws the HUD when hudVisible (the HUD switch) is set and every blocking flag is clear, or
     * when active is set while dashing is also set. The pause check comes after the flag check, so a paused game
     * draws nothing either way. The order of the steps is the order of layering: overlay, current
     * weapon, bar background, fill, frame, text, right icons, pickups, counter.
     */
    public final void renderHud() {
        if (!hudVisible) {
            return;
        }
        if (!finishStarted && !cinematicActive && (!active || dashing) && !levelEndPanelShown && !levelFailed
                && !pauseMenuOpen && !drawingTitle) {
            if (pauseMenuOpen) {
                return;
            }
            if (switcherOpen) {
                // Dim the whole screen behind the weapon slots
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, mainSprite.getValue());
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, 0.0F, PicoHeroGame.unitScale + 0.2F,
                        PicoHeroGame.heightRatio);
                int index = 0;
                for (Weapon weapon : hero.getActions()) {
                    DualTweener widget = slots.get(index);
                    // The last alpha is mainSprite divided by 0.6, so when the dimming reaches 0.6
                    // it equals 1.0. For example, a tween value of 0.3 passes 0.3 and 0.5.
                    drawHud(weapon, widget.getX(), widget.getY(),
                            mainSprite.getValue(), mainSprite.getValue() / 0.6F, true);
                    index++;
                }
            }
            if (blinkOn && hero.hasActiveAction()) {
                // Drawn at y 0 with fixed alpha 0.6 and 1.0, and false where the overlay slots
                // pass true.
                drawHud(hero.getCurrentAction(), bounce.getValue() + 0.0F, 0.0F, 0.6F, 1.0F, false);
            }
            // Health bar background
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
            // Three pieces laid end to end: the left cap ends at 0.055 + 0.0161 = 0.0711, where
            // the middle starts, and the middle ends at 0.0711 + 0.3559 = 0.427, where the right
            // cap starts.
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_466,
                    PicoHeroGame.viewport.offsetX + 0.055F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.055F, 0.0161F, 0.028F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_467,
                    PicoHeroGame.viewport.offsetX + 0.0711F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.055F, 0.3559F, 0.028F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_468,
                    PicoHeroGame.viewport.offsetX + 0.427F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.055F, 0.01575F, 0.028F);
            // The fill is skipped at zero or negative hp, so only the empty background and the
            // frame remain.
            if (hero.getHealth() > 0) {
                // Damage takes priority over the ratio bands. The damaged colour is the same as
                // the below-0.25 colour, so a hurt hero at low health shows no change of tint.
                if (hero.isDamageFlashing()) {
                    PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
                } else if (hero.getHealthRatio() >= 0.5F) {
                    PicoHeroGame.batch.setColor(0.25882354F, 0.6156863F, 0.23529412F, 1.0F);
                } else if (hero.getHealthRatio() >= 0.25F) {
                    PicoHeroGame.batch.setColor(0.7607843F, 0.79607844F, 0.22352941F, 1.0F);
                } else {
                    PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
                }
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_466,
                        PicoHeroGame.viewport.offsetX + 0.055F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, 0.0161F, 0.028F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_467,
                        PicoHeroGame.viewport.offsetX + 0.0711F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, hero.getHealthRatio() * 0.3559F, 0.028F);
                // The right cap follows the fill's end. At ratio 0.5 the middle is 0.17795 wide
                // and ends at 0.0711 + 0.17795 = 0.24905, which is 0.427 - 0.5 * 0.3559. At ratio
                // 1 it falls back to 0.427, like the background.
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_468,
                        0.427F - (1.0F - hero.getHealthRatio()) * 0.3559F + PicoHeroGame.viewport.offsetX
                        + bounce.getValue(), PicoHeroGame.viewport.extentX + 0.055F, 0.01575F, 0.028F);
                // Mask the filled part so the segments below only show inside it
                RenderUtils.beginStencilMask(true);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // Same geometry as the coloured fill just drawn, in opaque white, so the mask
                // covers exactly the filled length.
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_466,
                        PicoHeroGame.viewport.offsetX + 0.055F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, 0.0161F, 0.028F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_467,
                        PicoHeroGame.viewport.offsetX + 0.0711F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, hero.getHealthRatio() * 0.3559F, 0.028F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_468,
                        0.427F - (1.0F - hero.getHealthRatio()) * 0.3559F + PicoHeroGame.viewport.offsetX
                        + bounce.getValue(), PicoHeroGame.viewport.extentX + 0.055F, 0.01575F, 0.028F);
                RenderUtils.beginStencilTest();
                // Uses the same band choice as the fill above with a second set of colour values,
                // so both layers change tint together.
                if (hero.isDamageFlashing()) {
                    PicoHeroGame.batch.setColor(0.89411765F, 0.22352941F, 0.21176471F, 1.0F);
                } else if (hero.getHealthRatio() >= 0.5F) {
                    PicoHeroGame.batch.setColor(0.30980393F, 0.7254902F, 0.28235295F, 1.0F);
                } else if (hero.getHealthRatio() >= 0.25F) {
                    PicoHeroGame.batch.setColor(0.85490197F, 0.9098039F, 0.23137255F, 1.0F);
                } else {
                    PicoHeroGame.batch.setColor(0.89411765F, 0.22352941F, 0.21176471F, 1.0F);
                }
                // Eleven segments spaced 0.0344 apart. Each spans 0.055 to about 0.0975 before its
                // offset, so neighbours overlap. The last, at offset 0.344, ends near 0.4415,
                // close to the background's end at 0.44275. Segments past the fill are drawn too,
                // and rely on the mask to stay hidden.
                for (int i = 0; i < 11; i++) {
                    Assets2.SpriteRegion region = Assets2.SpriteRegion.SPRITE_466;
                    float segmentX = PicoHeroGame.viewport.offsetX + 0.055F + bounce.getValue();
                    float segmentOffset = i * 0.0344F;
                    RenderUtils.draw(region, segmentX + segmentOffset, PicoHeroGame.viewport.extentX + 0.055F, 0.0161F,
                            0.028F);
                    RenderUtils.draw(Assets2.SpriteRegion.SPRITE_467,
                            PicoHeroGame.viewport.offsetX + 0.0711F + bounce.getValue() + segmentOffset,
                            PicoHeroGame.viewport.extentX + 0.055F, 0.010677F, 0.028F);
                    RenderUtils.draw(Assets2.SpriteRegion.SPRITE_468,
                            PicoHeroGame.viewport.offsetX + 0.08177698F + bounce.getValue() + segmentOffset,
                            PicoHeroGame.viewport.extentX + 0.055F, 0.01575F, 0.028F);
                }
                // Translucent black strips 0.008 high along the bottom edge of the fill, again
                // matching its current length and still inside the mask.
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.3F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_1,
                        PicoHeroGame.viewport.offsetX + 0.055F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, 0.0161F, 0.008F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_1,
                        PicoHeroGame.viewport.offsetX + 0.0711F + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.055F, hero.getHealthRatio() * 0.3559F, 0.008F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_1,
                        0.427F - (1.0F - hero.getHealthRatio()) * 0.3559F + PicoHeroGame.viewport.offsetX
                        + bounce.getValue(), PicoHeroGame.viewport.extentX + 0.055F, 0.01575F, 0.008F);
                // Closes the mask opened at beginMask before the frame is drawn, so the frame is
                // not clipped.
                RenderUtils.endStencil(true);
            }
            // Health bar frame
            if (hero.isDamageFlashing()) {
                PicoHeroGame.batch.setColor(0.7294118F, 0.1882353F, 0.18039216F, 1.0F);
            } else {
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            }
            // Five frame pieces placed end to end: 0.03 + 0.0448 = 0.0748, + 0.119 = 0.1938, +
            // 0.0217 = 0.2155, + 0.21 = 0.4255, + 0.0252 = 0.4507. Any width change must shift
            // every piece after it.
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_461,
                    PicoHeroGame.viewport.offsetX + 0.03F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.0448F, 0.07F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_462,
                    PicoHeroGame.viewport.offsetX + 0.0748F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.119F, 0.07F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_463,
                    PicoHeroGame.viewport.offsetX + 0.1938F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.0217F, 0.07F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_464,
                    PicoHeroGame.viewport.offsetX + 0.2155F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.21000001F, 0.07F);
            RenderUtils.draw(Assets2.SpriteRegion.SPRITE_465,
                    PicoHeroGame.viewport.offsetX + 0.4255F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.0252F, 0.07F);
            // Negative hit points are shown as "+0".
            int hp = hero.getHealth() < 0 ? 0 : hero.getHealth();
            RenderUtils.setFont(Assets2.outlinedFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawTextCenter("+" + String.valueOf(hp),
                    PicoHeroGame.viewport.offsetX + -0.375F + bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.09F, 1.0F, false);
            PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
            // Two black translucent backing rectangles for the right-side icons. The icons drawn
            // after them are offset by 0.005 in x and y, so each backing shows as a drop shadow.
            RenderUtils.drawRight(Assets2.SpriteRegion.SPRITE_1,
                    -0.05F - PicoHeroGame.viewport.offsetY - bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.014F, 0.05F);
            RenderUtils.drawRight(Assets2.SpriteRegion.SPRITE_1,
                    -0.075F - PicoHeroGame.viewport.offsetY - bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.05F, 0.014F, 0.05F);
            // climbing (the pause corner held) switches the icon tint between black and white while
            // the shadows stay black.
            if (climbing) {
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
            } else {
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }
            RenderUtils.drawRight(Assets2.SpriteRegion.SPRITE_1,
                    -0.045F - PicoHeroGame.viewport.offsetY - bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.055F, 0.014F, 0.05F);
            RenderUtils.drawRight(Assets2.SpriteRegion.SPRITE_1,
                    -0.07F - PicoHeroGame.viewport.offsetY - bounce.getValue(),
                    PicoHeroGame.viewport.extentX + 0.055F, 0.014F, 0.05F);
            // Collected pickups, drawn back to front with a shadow under each
            for (int k = collectedKeys.size() - 1; k >= 0; k--) {
                Assets2.SpriteRegion region;
                // Any kind other than PRIMARY or SECONDARY falls back to OTHER_ICON.
                if (collectedKeys.get(k) == Actor2.State.BLUE_KEY) {
                    region = Assets2.SpriteRegion.SPRITE_399;
                } else if (collectedKeys.get(k) == Actor2.State.GREEN_KEY) {
                    region = Assets2.SpriteRegion.SPRITE_400;
                } else {
                    region = Assets2.SpriteRegion.SPRITE_401;
                }
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
                float position = k;
                float iconOffset = position * 0.035F + 0.49F;
                float shadowX = PicoHeroGame.viewport.offsetX + iconOffset + bounce.getValue() - 0.005F;
                float shadowY = PicoHeroGame.viewport.extentX + 0.035F - 0.008F;
                float lift = position * 0.01F;
                // The shadow is 0.07 by 0.075, larger than the 0.06 icon, and starts 0.005 left
                // and 0.008 lower, so it rims the icon on every side.
                RenderUtils.draw(region, shadowX, shadowY + lift, 0.07F, 0.075F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.draw(region,
                        iconOffset + PicoHeroGame.viewport.offsetX + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.035F + lift, 0.06F, 0.06F);
            }
            if (seedCount > 0) {
                float offset;
                // The counter is pushed right to clear the pickup icons: 0.1, 0.14 or 0.18 for one
                // to three pickups. An empty list or four or more pickups gives 0, which places it
                // over the start of the pickup row.
                if (collectedKeys.size() == 1) {
                    offset = 0.1F;
                } else if (collectedKeys.size() == 2) {
                    offset = 0.14F;
                } else if (collectedKeys.size() == 3) {
                    offset = 0.18F;
                } else {
                    offset = 0.0F;
                }
                // Outline drawn by offsetting the icon in four directions
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 1.0F);
                Assets2.SpriteRegion region = Assets2.SpriteRegion.SPRITE_402;
                float iconOffset = 0.48F + offset;
                // Four black copies shifted by 0.006 diagonally, with the white copy drawn over
                // them, leave a dark outline around the icon. For two pickups the icon sits at
                // 0.48 + 0.14 = 0.62.
                RenderUtils.draw(region,
                        PicoHeroGame.viewport.offsetX + iconOffset + bounce.getValue() - 0.006F,
                        PicoHeroGame.viewport.extentX + 0.035F + 0.01F - 0.006F, 0.06F, 0.06F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_402,
                        PicoHeroGame.viewport.offsetX + iconOffset + bounce.getValue() + 0.006F,
                        PicoHeroGame.viewport.extentX + 0.035F + 0.01F - 0.006F, 0.06F, 0.06F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_402,
                        PicoHeroGame.viewport.offsetX + iconOffset + bounce.getValue() - 0.006F,
                        PicoHeroGame.viewport.extentX + 0.035F + 0.01F + 0.006F, 0.06F, 0.06F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_402,
                        PicoHeroGame.viewport.offsetX + iconOffset + bounce.getValue() + 0.006F,
                        PicoHeroGame.viewport.extentX + 0.035F + 0.01F + 0.006F, 0.06F, 0.06F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.draw(Assets2.SpriteRegion.SPRITE_402,
                        iconOffset + PicoHeroGame.viewport.offsetX + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.035F + 0.01F, 0.06F, 0.06F);
                RenderUtils.setFont(Assets2.outlinedFont);
                RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The count text starts at offset + 0.04, so it moves with the same pickup-count
                // offset as the icon.
                RenderUtils.drawTextCenter("x" + String.valueOf(seedCount),
                        offset + 0.04F + PicoHeroGame.viewport.offsetX + bounce.getValue(),
                        PicoHeroGame.viewport.extentX + 0.075F, 1.0F, false);
            }
        }
    }

	
	
	/**
	 * Draws the weapon box at the top left of the view, moved by horizontalOffset and vOffset.
	 * Every x is taken from viewport.x and every y is measured down from heightRatio and adjusted
	 * by viewport.y, so the box follows the camera. Below the charge line only one of three things
	 * is drawn: the reloading label, the round ticks or the weapon's short name.
	 */
	public final void drawHud(Weapon weapon, float horizontalOffset, float vOffset, float darknessTransparency, float hudTransparency, boolean dialogVisible) {
		
		//show weapon data
		PicoHeroGame.batch.setColor(0, 0, 0, darknessTransparency);
		// Translucent background whose alpha is darknessTransparency; the frame strips that follow
		// are drawn opaque.
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.viewport.offsetX + -0.35f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY + vOffset, 0.22f, 0.12f);
		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.viewport.offsetX + -0.44f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY + vOffset, 0.05f, 0.155f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.viewport.offsetX + -0.24f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY + vOffset, 0.005f, 0.155f);

		RenderUtils.drawCenter( Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.viewport.offsetX + -0.34f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY + vOffset, 0.2f, 0.005f);
		RenderUtils.drawCenter( Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.viewport.offsetX + -0.34f + horizontalOffset, PicoHeroGame.heightRatio - 0.065f - PicoHeroGame.viewport.offsetY + vOffset, 0.2f, 0.04f);
		

		// Icon sprite 0 draws no icon. A positive one is used directly as an index into
		// SpriteRegion.values(), so it must stay below that array's length.
		if(weapon.getIconSprite() > 0) {
			PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
			RenderUtils.drawCenter(Assets2.SpriteRegion.values()[weapon.getIconSprite()], PicoHeroGame.viewport.offsetX + -0.32f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.offsetY + vOffset, 8*PicoHeroGame.currentScreen.pixelSize, 8*PicoHeroGame.currentScreen.pixelSize);
		}
		
		// Text drawn from here on uses the UI texture and fades with hudTransparency.
		RenderUtils.setFont(Assets2.mainFont);
		RenderUtils.setFontColor(1, 1, 1, hudTransparency);
		
		// The charge line appears only for weapons with a positive max charge and reads like "3 /
		// 10", with non-breaking spaces around the slash.
		if(weapon.getMaxCharge() > 0) {
			RenderUtils.drawTextRight(String.valueOf(weapon.getCharge()) + "\u00a0/\u00a0" + String.valueOf(weapon.getMaxCharge()), PicoHeroGame.viewport.offsetX + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.1f - PicoHeroGame.viewport.offsetY + vOffset, 1f, false);
		}
		// This branch wins while the switcher is closed, no dialog is open and a reload is
		// under way. The label needs cooldown2 to be at least 10, so below that the slot stays empty
		// and neither the ticks nor the name is drawn.
		if(!switcherOpen && !dialogVisible && hero.isReloading()) {
			if(cooldown2 >= 10) {
				float width = RenderUtils.textWidth(FrenchTranslations.translate("slowMotionBlinkOn"), 1f, false);
				// Long labels fade instead of shrinking: a width of 0.4 gives alpha 0.2/0.4 = 0.5,
				// and labels under 0.2 wide stay opaque. Alpha is set back to 1 right after so
				// later text is not faded.
				if(width >= 0.2f)RenderUtils.setAlpha(0.2f/width);
				
				RenderUtils.drawTextRight(FrenchTranslations.translate("slowMotionBlinkOn"), PicoHeroGame.viewport.offsetX + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.06f - PicoHeroGame.viewport.offsetY + vOffset, 1f , false);
				RenderUtils.setAlpha(1);
			}
		}else if(!dialogVisible && weapon.getLoadedRounds() != -1) {
			PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
			// One tick per unit of getMagazineSize, drawn leftward from x -0.248 in steps of
			// 0.014. Ticks whose index is below getLoadedRounds are white and the rest dark grey; for
			// example, with magazine 5 and 2 rounds, ticks 0 and 1 are white and ticks 2 to 4
			// are grey.
			for(int i = 0;i < weapon.getMagazineSize();i++) {
				if(i < weapon.getLoadedRounds()) PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
				else PicoHeroGame.batch.setColor(0.2f, 0.2f, 0.2f, hudTransparency);
				RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.248f-0.014f*i + PicoHeroGame.viewport.offsetX + horizontalOffset, PicoHeroGame.heightRatio - 0.056f - PicoHeroGame.viewport.offsetY + vOffset, 0.007f, 0.022f);
				
			}
		}else {
			// Reached when the reloading condition fails and a dialog is open or loadedRounds is
			// -1.
			RenderUtils.drawTextRight(weapon.getShortName(), PicoHeroGame.viewport.offsetX + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.06f - PicoHeroGame.viewport.offsetY + vOffset, 1f, false);
		}
		
	}

	/**
	 * Draws only while animating2 is set. It draws a full-screen white layer using the animator's
	 * value as alpha, plus a glow centred vertically at two thirds of that alpha. Coordinates
	 * start at 0 and ignore the viewport, unlike the HUD.
	 */
	public final void drawFlash() {
		if(!animating2)return;
		PicoHeroGame.batch.setColor(1, 1, 1, animator.getValue());
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		PicoHeroGame.batch.setColor(1, 1, 1, animator.getValue()/1.5f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_428, 0, PicoHeroGame.heightRatio/2f - PicoHeroGame.unitScale/2f, PicoHeroGame.unitScale, PicoHeroGame.unitScale);
	}

	public final void drawFade() {
		// A fully clear fade draws nothing; any other value covers the screen in black at that
		// alpha.
		if(fadeTween.getValue() == 0f) return;
		PicoHeroGame.batch.setColor(0, 0, 0, fadeTween.getValue());
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, 0, PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		
	}

	/**
	 * Letterbox bars: two black rectangles one screen high, one starting a full height below the
	 * bottom and one starting at the top edge, each slid inward by the tween value. A value of 0.1
	 * shows a 0.1-high band at the bottom and at the top. Nothing is drawn while the game is
	 * paused.
	 */
	public final void drawCinematic() {
		if(pauseMenuOpen)return;
		if(!cinematicActive) return;
		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, -PicoHeroGame.heightRatio + cinematicTween.getValue(), PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, PicoHeroGame.heightRatio - cinematicTween.getValue(), PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);

	}

	
	/**
	 * offset is the panel's horizontal centre, since the borders sit at offset ± 0.4.
	 * completionStatus tints the controls text white (0), green (1) or red (2); any other value
	 * keeps the tint already set.
	 */
	public final void drawMissionPanel(String controlStr, float offset, int completionStatus) {
		float ratioOffset = 0f;
		// On screens with an aspect ratio below 1.48, every y in the panel is shifted by -0.18.
		if (PicoHeroGame.aspectRatio < 1.48f) {
			ratioOffset = -0.18f;
		}

		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset, ratioOffset + 0.2f,
				0.8f, 0.18f);
		// Opaque title band from 0.2, then a 70% black body above it up to 0.77.
		PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset, 0.38f + ratioOffset, 0.8f,
				0.39f);

		RenderUtils.setFont(Assets2.mainFont);
		if (completionStatus == 0) {
			RenderUtils.setFontColor(1, 1, 1, 1);
		} else if (completionStatus == 1) {
			RenderUtils.setFontColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
		} else if (completionStatus == 2) {
			RenderUtils.setFontColor(0.6627450980392157f, 0.1529411764705882f, 0.12156862745098039f, 1);
		}

		RenderUtils.setAlpha(1f);

		controls.setText(controlStr);
		controls.setOrigin(offset, 0.3f + ratioOffset);
		controls.draw();

		PicoHeroGame.batch.setColor(1, 1, 1, 1);

		RenderUtils.setFont(Assets2.mainFont);
		RenderUtils.setFontColor(1, 1, 1, 1);

		RenderUtils.setAlpha(1f);

		RenderUtils.drawTextCenter(grid.getName(), offset, 0.24f + ratioOffset, 1, false);

		// Row heights depend on slot count. One mission sits at 0.53; two sit at 0.48 and 0.58;
		// three sit at 0.43, 0.53 and 0.63. The third row's text is placed at a fixed 0.65, which
		// is 0.63 + 0.02.
		float yMission1 = 0.53000003f;
		float yMission2 = 0.53000003f;
		float yMission3 = 0.63f;
		
		if(grid.getButtonCount() == 1) {
			// a single mission keeps the default position
		}else if(grid.getButtonCount() == 2) {
			yMission1 = 0.48000002f;
			yMission2 = 0.58000004f;
		}else {
			yMission1 = 0.43f;
		}
		
		
		//first mission
		if(grid.getButtonCount() >= 1) {
			// A row turns green only when progress equals the target exactly; progress above the
			// target stays white. The batch colour tints the icon and the RenderUtils tint colours
			// the text, so both are set.
			if (firstMissionProgress == grid.getParamA()) {
				RenderUtils.setFontColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setFontColor(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()), offset - 0.31f, yMission1 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
	
			String str = getMissionText(grid.getButtonA(), grid.getParamA());
	
	
			RenderUtils.drawTextLeft(str, offset + 0.25f, yMission1 + 0.02f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawTextRight(String.valueOf(firstMissionProgress) + "\u00a0/\u00a0" + String.valueOf(grid.getParamA()), offset - 0.15f, yMission1 + 0.02f + ratioOffset, 1, false);
		}
		

		if(grid.getButtonCount() >= 2) {
			if (rightSlotCount == grid.getParamB()) {
				RenderUtils.setFontColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setFontColor(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()), offset - 0.31f, yMission2 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
			
			String str = getMissionText(grid.getButtonB(), grid.getParamB());
	
			RenderUtils.drawTextLeft(str, offset + 0.25f, yMission2 + 0.02f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawTextRight(String.valueOf(rightSlotCount) + "\u00a0/\u00a0" + String.valueOf(grid.getParamB()), offset - 0.15f, yMission2 + 0.02f + ratioOffset, 1, false);
		}
		if(grid.getButtonCount() >= 3) {
			if (thirdMissionProgress == grid.getParamC()) {
				RenderUtils.setFontColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setFontColor(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonC()), offset - 0.31f, yMission3 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
			
			String str = getMissionText(grid.getButtonC(), grid.getParamC());
	
			RenderUtils.drawTextLeft(str, offset + 0.25f, 0.65f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawTextRight(String.valueOf(thirdMissionProgress) + "\u00a0/\u00a0" + String.valueOf(grid.getParamC() ), offset - 0.15f, 0.65f + ratioOffset, 1, false);
		}


		
		
		// Both colours are set back to white so the frame strips below are drawn white.
		RenderUtils.setFontColor(1, 1, 1, 1);
		PicoHeroGame.batch.setColor(1, 1, 1, 1);

		//bottom
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset,  0.2f-PicoHeroGame.currentScreen.pixelSize/2f + ratioOffset, PicoHeroGame.currentScreen.pixelSize + 0.8f, PicoHeroGame.currentScreen.pixelSize/2f);
		//top 
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset,  0.77f-PicoHeroGame.currentScreen.pixelSize/2f + ratioOffset, PicoHeroGame.currentScreen.pixelSize + 0.8f, PicoHeroGame.currentScreen.pixelSize/2f);
		//left border
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset-0.4f-PicoHeroGame.currentScreen.pixelSize/4f,  ratioOffset + 0.2f, PicoHeroGame.currentScreen.pixelSize/2f, 0.57f);
		//right border
		RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, offset+0.4f+PicoHeroGame.currentScreen.pixelSize/4f,  ratioOffset + 0.2f, PicoHeroGame.currentScreen.pixelSize/2f, 0.57f);
	}

	/**
	 * For count objectives, replaceFirst treats its pattern as a regex, so the brackets of "[1]"
	 * are escaped and the first placeholder becomes the quantity; for example, a quantity of 5
	 * turns "[1]" into "5". An objective not listed here returns an empty string.
	 */
	public String getMissionText(TileMap.Button objective, int quantity) {
		String str = "";
		if(objective == TileMap.Button.BUTTON_6) {
			str = FrenchTranslations.translate("mission_get_to_the_goal");
		}else if(objective == TileMap.Button.BUTTON_7) {
			str = FrenchTranslations.translate("mission_rescue_friend");
		}else if(objective == TileMap.Button.BUTTON_1) {
			str = FrenchTranslations.translate("mission_plant_tree").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.BUTTON_2) {
			str = FrenchTranslations.translate("mission_destroy_crate").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.BUTTON_3) {
			str = FrenchTranslations.translate("mission_collect_coin").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.BUTTON_4) {
			str = FrenchTranslations.translate("mission_destroy_object").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.BUTTON_5) {
			str = FrenchTranslations.translate("mission_defeat_boss");
		}else if(objective == TileMap.Button.BUTTON_0) {
			str = FrenchTranslations.translate("no_mission");
		}
		return str;
	}
	
	/**
	 * Variant without a count: it removes " [1]" together with its leading space, so a translation
	 * without that space before the placeholder keeps the token.
	 */
	public String getMissionText(TileMap.Button objective) {
		String str = "";
		if(objective == TileMap.Button.BUTTON_6) {
			str = FrenchTranslations.translate("mission_get_to_the_goal");
		}else if(objective == TileMap.Button.BUTTON_7) {
			str = FrenchTranslations.translate("mission_rescue_friend");
		}else if(objective == TileMap.Button.BUTTON_1) {
			str = FrenchTranslations.translate("mission_plant_tree") .replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.BUTTON_2) {
			str = FrenchTranslations.translate("mission_destroy_crate").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.BUTTON_3) {
			str = FrenchTranslations.translate("mission_collect_coin").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.BUTTON_4) {
			str = FrenchTranslations.translate("mission_destroy_object").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.BUTTON_5) {
			str = FrenchTranslations.translate("mission_defeat_boss");
		}else if(objective == TileMap.Button.BUTTON_0) {
			str = FrenchTranslations.translate("no_mission");
		}
		return str;
	}


    /**
     * Draws the missions panel at dashX, then, unless dashing, one slot whose side is 0.25 minus
     * cell and whose y is raised by cell/2; with cell 0.02 that is a 0.23 square at heightRatio -
     * 0.74.
     */
    public final void drawMissions() {
        if (!active) return;

        drawMissionPanel(FrenchTranslations.translate("missions"), dashX.getValue(), 0);

        if (!dashing) {

            // The dark panel's tint carries the lit state; the batch is reset to white right after
            // so the light panel is never tinted.
            if (isSoundOn) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            if (isSoundOn) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The badge sits 0.006 right of the slot x at a fixed 0.1 size that does not shrink
            // with cell.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_384, dashX.getValue() + 0.006f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);
        }
    }

    /**
     * Draws the end-of-level panel at the musicBadge x, titled failed or completed by
     * levelFailed, with a large slot at the panel x and two smaller slots 0.2 to either side.
     */
    public final void drawLevelResult() {
        // --- Level result screen ---
        if (!levelEndPanelShown) return;
        if (drawingTitle) return;

        // The third argument is 2 for a failed level and 1 for a completed one.
        drawMissionPanel(FrenchTranslations.translate(levelFailed ? "level_failed" : "level_completed"), musicBadge.getValue(), levelFailed ? 2 : 1);
        if (!levelFailed) {
            if (bouncing2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            if (bouncing2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Two 0.09 badges at offsets -0.012 and +0.024 from the slot x share the bouncing2
            // colour.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_384, musicBadge.getValue() + -0.011999999f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.09f, 0.09f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_384, musicBadge.getValue() + 0.024f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.09f, 0.09f);

            if (frozen2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // Side slots are 0.2 minus cell wide and sit 0.2 higher than the centre slot
            // (heightRatio - 0.55 against - 0.75); with cell 0.02 they are 0.18 square.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (frozen2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_385, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

            if (bouncing3) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (bouncing3) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_476, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

        } else {
            // In the failed layout the centre slot holds the lock driven by bouncing3 and the
            // right slot a star driven by bouncing2; the left dash slot is the same as when
            // completed.
            if (bouncing3) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            if (bouncing3) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_476, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);

            if (frozen2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (frozen2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_385, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

            if (bouncing2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.pixelSize / 2f, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (bouncing2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_445, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.09f, 0.09f);

        }
    }

    /**
     * Draws a translucent 0.8 by 0.14 bar at the dialogTween x with the tile icon, mission text
     * and counter, then a white frame; skipped while paused or when armored is false.
     */
    public final void drawProgress() {
        if (pauseMenuOpen) return;
        if (!armored) return;
        float X = dialogTween.getValue();

        PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, X, 0.20f, 0.8f, 0.14f);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Text
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1f, 1f, 1f, 1f);
        RenderUtils.setFontScale(1f);

        // Only an exact match of row and limit tints both the font and the batch green, so text,
        // icon and counter are all green; any other count, including row above limit, stays white.
        if (animCurrentRow == animLimit) {
            // #6DAA2C
            RenderUtils.setFontColor(109 / 255f, 170 / 255f, 44 / 255f, 1f);
            PicoHeroGame.batch.setColor(109 / 255f, 170 / 255f, 44 / 255f, 1);
        } else {
            RenderUtils.setFontColor(1f, 1f, 1f, 1f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);

        }

        String text = getMissionText(animTileType, animLimit);
        float letter_width = RenderUtils.textWidth("A", 0.46f, true);
        // Text wider than one and a half "A" widths at scale 0.46 gives line_count 0 and moves the
        // text down 0.02; text no wider than that keeps offset 0.
        int line_count = RenderUtils.textWidth(text, 0.46f, true) > letter_width + letter_width / 2f ? 0 : 1;
        // Tile icon (left of text)
        float panelSize = 0.06f;
        RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(animTileType), X - 0.31f, 0.24f, panelSize, panelSize);
        RenderUtils.drawTextLeft(text, 0.25f + X, 0.26f + (line_count == 1 ? 0 : -0.02f), 0.46f, true);
        // Non-breaking spaces keep "row / limit" together; drawn at scale 1 with false as the last
        // argument, unlike the mission text.
        RenderUtils.drawTextRight(animCurrentRow + "\u00A0/\u00A0" + animLimit, X - 0.15f, 0.26f, 1f, false);


        // Colours go back to white so the frame, and any drawing after this method, is not left
        // green.
        RenderUtils.setFontColor(1, 1, 1, 1);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        // Taking x as the centre, the top and bottom strips are 0.8 + cell wide, reaching cell/2
        // past each end of the bar where the caps sit.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, X, 0.20f - PicoHeroGame.currentScreen.pixelSize / 2f + 0.00f, 0.8f + PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.pixelSize / 2f);

        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, X, 0.34f - PicoHeroGame.currentScreen.pixelSize / 2f + 0.00f, 0.8f + PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.pixelSize / 2f);
        // Caps
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, X - 0.4f - PicoHeroGame.currentScreen.pixelSize / 4f, 0.20f, PicoHeroGame.currentScreen.pixelSize / 2f, 0.14f);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, X + 0.4f + PicoHeroGame.currentScreen.pixelSize / 4f, 0.20f, PicoHeroGame.currentScreen.pixelSize / 2f, 0.14f);
    }


    /**
     * Returns at once when GameState.finished is set; otherwise draws only while pauseMenuOpen is true
     * and drawingTitle is false.
     */
    public final void drawPauseMenu() {
        if(finished){
            return;
        }
        if (pauseMenuOpen && !drawingTitle) {
            // Particles render before the panel so that the 60% black tint covers them too.
            pauseMenuSparks.render();
            PicoHeroGame.batch.setColor(0f,0f,0f,0.6f);
            // The panel is 0.2 wider than unitScale and as tall as heightRatio.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0 ,0,PicoHeroGame.unitScale + 0.2f, PicoHeroGame.heightRatio);
            drawMissionPanel(FrenchTranslations.translate("missions"), 0, 0);

            // centerButtonHit picks the up-frame tint here and, inverted, the icon color below.
            if (centerButtonHit) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // Example: with size 0.05 the frame is 0.2 square and its y is heightRatio - 0.75 +
            // 0.025; the icon keeps 0.1 and heightRatio - 0.675 whatever the size.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize/2, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            // Resets to white so the down frame never inherits the tint of the up frame.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380,dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.pixelSize/2, 0.25f - PicoHeroGame.currentScreen.pixelSize, 0.25f - PicoHeroGame.currentScreen.pixelSize);
            if (centerButtonHit) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Only this icon gets the small 0.006 x nudge.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_384,dashX.getValue() + 0.006f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);

            if (lowerLeftButtonHit) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // The middle row sits at heightRatio - 0.46 with x at -0.35 and 0.35; its frames are
            // 0.2 minus size, smaller than the 0.25 top badge.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, -0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, -0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (lowerLeftButtonHit) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_446, -0.35f, PicoHeroGame.heightRatio - 0.46f + 0.05f, 0.1f, 0.1f);

            // Without a sixth mission the right slot of the middle row stays empty, and no
            // placeholder is drawn.
            if (hasSixthMission) {
                if (blinking) {
                    PicoHeroGame.batch.setColor(1, 1, 1, 1);
                } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, 0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, 0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
                if (blinking) {
                    PicoHeroGame.batch.setColor(0, 0, 0, 1);
                } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_447, 0.35f, PicoHeroGame.heightRatio - 0.46f + 0.05f, 0.1f, 0.1f);
            }

            if (flashing) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // The bottom row repeats the middle-row layout at heightRatio - 0.25.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, -0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, -0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (flashing) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_448, -0.35f, PicoHeroGame.heightRatio - 0.25f + 0.05f, 0.1f, 0.1f);

            if (mission5Done) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_379, 0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_380, 0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.pixelSize/2, 0.2f - PicoHeroGame.currentScreen.pixelSize, 0.2f - PicoHeroGame.currentScreen.pixelSize);
            if (mission5Done) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The batch color is not reset after this icon, so the next draw starts from black or
            // white depending on mission5Done.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_449, 0.35f, PicoHeroGame.heightRatio - 0.25f + 0.05f, 0.1f, 0.1f);
        }
    }


    /**
     * Draws the whole overlay in one pass, back to front: backdrop, banner, the five panels, then
     * the scroll bar. All drawing goes through the shared PicoHeroGame.batch and RenderUtils. The
     * batch tint is set to white before the scroll bar, so the method leaves it white.
     */
    public final void renderEditorMenu() {
        // Any failing condition returns before anything is drawn, so a hidden overlay issues no
        // draw calls at all.
        if (!editorMode) {
            return;
        }
        if (!expanded) {
            return;
        }
        if (collapsed) {
            return;
        }
        // top is the shared origin for everything that scrolls: heightRatio, plus the backdrop
        // slide, plus the scroll offset. Example: heightRatio 1.5, backdrop 0 and leftMeter -0.4
        // give a top of 1.1, so every panel and the banner move by -0.4 compared with the
        // unscrolled view.
        float top = PicoHeroGame.heightRatio + backdrop.getValue() + leftMeter.getValue();

        // Fond transparent
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
        // The backdrop is unitScale wide and heightRatio tall, at heightRatio plus the backdrop
        // tween. It leaves out leftMeter, so it does not scroll. The 0.6-alpha black tint set just
        // before this call is what dims it.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                PicoHeroGame.heightRatio + backdrop.getValue(), PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        // The batch keeps its tint between draws, so this switch to 0.7-alpha black must come
        // before the banner. Without it the banner would be drawn with the backdrop's lighter 0.6
        // tint.
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);

        // Bandeau principal
        float barY = top + 0.1F;
        // The banner is 0.8 wide and 0.13 tall and starts 0.1 past top. The four border strips
        // below are placed against these two numbers.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, barY, 0.8F, 0.13F);

        // Bordures
        SpriteBatch batch = PicoHeroGame.batch;
        // thumbDivisor is not used until the scroll bar at the end. Its starting value of 1 is the
        // floor kept when -alpha is below 1.
        float thumbDivisor = 1.0F;
        // A white tint for the four border strips, which are plain blank sprites.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Upper strip at 0.1 - tileSize/2, against the start of the banner. Its width of tileSize
        // + 0.8 matches the outer span of the two side strips, so the four strips frame the
        // banner.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                0.1F - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        // Lower strip. 0.22999999 is 0.1 + 0.13, the banner's far edge, minus the same half tile.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                0.22999999F - PicoHeroGame.currentScreen.pixelSize / 2.0F + top,
                PicoHeroGame.currentScreen.pixelSize + 0.8F, PicoHeroGame.currentScreen.pixelSize / 2.0F);
        // The side strips sit at ±(0.4 + tileSize/4) and are tileSize/2 wide, which matches the
        // tileSize + 0.8 span of the horizontal strips. They are as tall as the 0.13 banner.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                barY, PicoHeroGame.currentScreen.pixelSize / 2.0F, 0.13F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                barY, PicoHeroGame.currentScreen.pixelSize / 2.0F, 0.13F);

        // Nom du niveau
        RenderUtils.setFont(Assets2.mainFont);
        // The texture, tint and scale are always set together before a block of text, so no block
        // inherits another block's settings.
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        // The level name is drawn 0.147 past top, inside the banner, which runs from 0.1 to 0.23.
        RenderUtils.drawTextCenter(grid.getName(), 0.0F, 0.147F + top, 1.0F, false);

        // Bloc Tiles
        float by = rockOffsets[0];
        // by and bh are reused for every panel. by is the header offset taken from rockOffsets,
        // and bh is the animated body height from the lid tween. The fill, the four border strips
        // and the row checks all read these two values.
        float bh = boxLids[0].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        // boxY is the panel's position including the scroll. The fill is drawn in 0.7-alpha black,
        // and the tint switches to white before the borders.
        float boxY = by + top;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        // The lower border sits at by + bh, so the frame grows and shrinks with the lid tween.
        // Example: a bh of 0.26 puts the lower strip 0.26 past the upper one.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by + bh - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        // The side strips stretch to bh, so they lengthen as the lid opens.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        // Header row: a plain square icon at -0.33, the handle at 0.33, and the title at -0.25 in
        // the header font. The offsets 0.022, 0.038 and 0.04 keep all three within the first 0.13
        // of the panel.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        // The extra draw argument comes from boxHandles[0], so the handle is animated by its own
        // tween rather than by the lid height.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_501, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[0].getValue(), 0.0F, 0.0F);
        // Panel titles use headerTexture, while the rows below switch to textTexture.
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        RenderUtils.drawTextRight(FrenchTranslations.translate("tiles"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Rows are skipped only when the state is CLOSED. During CLOSING they still draw, and they
        // disappear one at a time as the lid height drops below each row's threshold.
        if (boxStates[0] != SlotState.CLOSED) {
            // A separator strip, 0.7 wide and tileSize/3 thick, marks the end of the header at
            // 0.13.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.pixelSize / 3.0F);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setFontScale(1.0F);
            // Each row is shown once the box has opened far enough to hold it
            if (boxLids[0].getValue() >= 1 * 0.13F) {
                // Row k puts its icon at k*0.13 + 0.04 and its label at k*0.13 + 0.065, both
                // measured past by + top, with the icon at x 0.3 and the label centred at -0.28.
                // Example: row 1 has its icon at 0.17 and its label at 0.195.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_10, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("grass"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // The rows are separate if tests rather than else-if, so every row whose threshold has
            // been passed draws in the same frame.
            if (boxLids[0].getValue() >= 2 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_39, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("water"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // Example: a lid height of 0.30 passes the 0.13 and 0.26 thresholds but not 0.39, so
            // grass and water show and lava does not show yet.
            if (boxLids[0].getValue() >= 3 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("lava"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 4 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_3, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("concrete"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 5 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_4, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("sand"), -0.28F, 5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 6 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_2, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("soil"), -0.28F, 6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 7 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_19, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("brick_wall"), -0.28F, 7 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 8 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_34, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("tree_base"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 9 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_26, 0.3F, 9 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("cliff"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // Thresholds keep rising by 0.13 per row. Row 10 needs a lid height of 1.3, and all 27
            // tile rows need 3.51.
            if (boxLids[0].getValue() >= 10 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_20, 0.3F, 10 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("street"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 11 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_22, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("sidewalk"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 12 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_21, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("gully"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 13 * 0.13F) {
                // The fence row stacks three sprites at one spot: the base icon, then a shadow
                // tinted 0.4-alpha black, then the overlay in white. The tint must be reset before
                // the overlay, or the overlay would also draw dark.
                float iconY = 13 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_38, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_331, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_332, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("fence"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // The second fence row repeats the same layering with fenceIcon2 and
            // fenceOverlay2Icon. It shares fenceShadowIcon and the same label key with the first
            // fence row.
            if (boxLids[0].getValue() >= 14 * 0.13F) {
                float iconY = 14 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_36, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_331, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_333, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("fence"), -0.28F, 14 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 15 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_27, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("spikes"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 16 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_5, 0.3F, 16 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("moving_spikes"), -0.28F, 16 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[0].getValue() >= 17 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_29, 0.3F, 17 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("freeze_time"), -0.28F, 17 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 18 * 0.13F) {
                // Door icons are 0.11 tall instead of 0.08 and start 0.013 earlier, which is close
                // to half of their extra 0.03 of height.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_473, 0.3F, 18 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("door"), -0.28F, 18 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 19 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_474, 0.3F, 19 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("door"), -0.28F, 19 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 20 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_475, 0.3F, 20 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("door"), -0.28F, 20 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 21 * 0.13F) {
                // The four arrow rows share one label key, so only their icons tell them apart.
                // The same holds for the three door rows.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_11, 0.3F, 21 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("arrow"), -0.28F, 21 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 22 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_12, 0.3F, 22 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("arrow"), -0.28F, 22 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 23 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_13, 0.3F, 23 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("arrow"), -0.28F, 23 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 24 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_14, 0.3F, 24 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("arrow"), -0.28F, 24 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 25 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_37, 0.3F, 25 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("virtual"), -0.28F, 25 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 26 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_7, 0.3F, 26 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("virtual_wall"), -0.28F, 26 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 27 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_9, 0.3F, 27 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("none"), -0.28F, 27 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Enemies
        by = rockOffsets[1];
        // Enemies panel: the same frame as the tiles panel, reading index 1 of each array.
        bh = boxLids[1].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by + bh - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        // The header icon is enemiesIcon instead of the plain square used by the tiles panel.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_403, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_501, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[1].getValue(), 0.0F, 0.0F);
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        RenderUtils.drawTextRight(FrenchTranslations.translate("enemies"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Enemy rows are gated the same way. There are 15 of them, and all show once the lid
        // height reaches 1.95.
        if (boxStates[1] != SlotState.CLOSED) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.pixelSize / 3.0F);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setFontScale(1.0F);
            if (boxLids[1].getValue() >= 1 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_176, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("blobb"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 2 * 0.13F) {
                // The two translated words are joined with no-break spaces (U+00A0) around the
                // slash, which keeps the slash attached to both words.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("unarmed"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 3 * 0.13F) {
                // Armed enemies draw the enemy icon and then the weapon icon at the same spot, so
                // the weapon is drawn on top of the enemy.
                float iconY = 3 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_pistol"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 4 * 0.13F) {
                float iconY = 4 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_shotgun"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 5 * 0.13F) {
                float iconY = 5 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_machine_gun"), -0.28F, 5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 6 * 0.13F) {
                float iconY = 6 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_minigun"), -0.28F, 6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 7 * 0.13F) {
                float iconY = 7 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_plasma_gun"), -0.28F, 7 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 8 * 0.13F) {
                float iconY = 8 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_laser_gun"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 9 * 0.13F) {
                float iconY = 9 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_flamethrower"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 10 * 0.13F) {
                float iconY = 10 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_grenade_launcher"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[1].getValue() >= 11 * 0.13F) {
                float iconY = 11 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_rocket_launcher"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 12 * 0.13F) {
                float iconY = 12 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_grenade"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 13 * 0.13F) {
                // bigBlobb is twice the usual width, 0.16 by 0.104, and starts 0.01 past the row
                // line instead of 0.04, which leaves room for its extra height.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_410, 0.3F, 0.01F + 13 * 0.13F + by + top, 0.16F,
                        0.103999995F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("big_blobb"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[1].getValue() >= 14 * 0.13F) {
                // The robot icon is 0.144 by 0.152 and starts 0.01 before the row line. It is the
                // only enemy icon placed before its row line.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_388, 0.3F, 14 * 0.13F - 0.01F + by + top, 0.144F,
                        0.152F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("robot"), -0.28F, 14 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 15 * 0.13F) {
                // remover is the final enemy row. It appears again as the last row of the weapons
                // and items panels.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_344, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("remover"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Weapons
        by = rockOffsets[2];
        // Weapons panel, index 2. Its rows list the weapons on their own, in the same order as the
        // armed-enemy rows, with dynamite added before grenade and remover last.
        bh = boxLids[2].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by + bh - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        // This header icon is given a width of -0.09 against a height of 0.09, and it starts at
        // 0.02 instead of the 0.022 used by the other square header icons.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_500, -0.33F, 0.02F + by + top, -0.09F, 0.09F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_501, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[2].getValue(), 0.0F, 0.0F);
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        RenderUtils.drawTextRight(FrenchTranslations.translate("weapons"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Weapon rows: 12 in all, and all show once the lid height reaches 1.56.
        if (boxStates[2] != SlotState.CLOSED) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.pixelSize / 3.0F);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setFontScale(1.0F);
            if (boxLids[2].getValue() >= 1 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_pistol"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 2 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_shotgun"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 3 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_machine_gun"), -0.28F, 3 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 4 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_minigun"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 5 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_plasma_gun"), -0.28F, 5 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 6 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_laser_gun"), -0.28F, 6 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 7 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_flamethrower"), -0.28F, 7 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 8 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade_launcher"), -0.28F,
                        8 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[2].getValue() >= 9 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, 0.3F, 9 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_rocket_launcher"), -0.28F,
                        9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[2].getValue() >= 10 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245, 0.3F, 10 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_dynamite"), -0.28F, 10 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 11 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 12 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_344, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("remover"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Items
        by = rockOffsets[3];
        // Items panel, index 3, using the same frame as the panels above.
        bh = boxLids[3].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by + bh - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        // dotIcon is the header icon here. Scaled down to 0.03, it also serves as the knobs in the
        // parameters header.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_404, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_501, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[3].getValue(), 0.0F, 0.0F);
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        RenderUtils.drawTextRight(FrenchTranslations.translate("items"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Item rows: 20 in all, complete at a lid height of 2.6.
        if (boxStates[3] != SlotState.CLOSED) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.pixelSize / 3.0F);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setFontScale(1.0F);
            if (boxLids[3].getValue() >= 1 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_274, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_coin"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 2 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_254, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_slow_motion_pill"), -0.28F,
                        2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 3 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_251, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_medikit"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 4 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_257, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_magnet"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 5 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_260, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_blue"), -0.28F,
                        5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 6 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_263, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_green"), -0.28F,
                        6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 7 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_266, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_red"), -0.28F,
                        7 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 8 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_269, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("item_seed"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 9 * 0.13F) {
                // The music box is two 0.06 sprites. iconY works out to k*0.13 + 0.06, and the
                // first half sits 0.0599 from it, just under its own 0.06 height, so the halves
                // overlap by 0.0001 instead of leaving a gap.
                float iconY = -0.02F + 9 * 0.13F + 0.04F + by + top + 0.04F;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_334, 0.3F, iconY - 0.0599F, 0.06F, 0.06F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_335, 0.3F, iconY, 0.06F, 0.06F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("music_box"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 10 * 0.13F) {
                // The tree icon is 0.12 tall and starts 0.04 earlier than a normal icon. Its far
                // edge therefore lines up with the other icons' far edge at k*0.13 + 0.12.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_396, 0.3F, 10 * 0.13F + 0.04F + by + top - 0.04F,
                        0.08F, 0.12F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("tree"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 11 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_182, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("crate"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 12 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_186, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("crate_explosive"), -0.28F, 12 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 13 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_199, 0.3F, 13 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("barrel"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 14 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_200, 0.3F, 14 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("barrel_explosive"), -0.28F, 14 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 15 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_190, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("object"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 16 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_194, 0.3F, 16 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("object_explosive"), -0.28F, 16 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 17 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_337, 0.3F, 17 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("hydrant"), -0.28F, 17 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 18 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_342, 0.3F, 18 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("street_light"), -0.28F, 18 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 19 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_343, 0.3F, 19 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("house"), -0.28F, 19 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 20 * 0.13F) {
                // remover is again the last row, with a threshold of 2.6.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_344, 0.3F, 20 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("remover"), -0.28F, 20 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
        }

        // Bloc Parameters
        by = rockOffsets[4];
        // Parameters panel, index 4. Unlike the list panels above, its rows show values read from
        // grid.
        bh = boxLids[4].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F,
                by + bh - PicoHeroGame.currentScreen.pixelSize / 2.0F + top, PicoHeroGame.currentScreen.pixelSize + 0.8F,
                PicoHeroGame.currentScreen.pixelSize / 2.0F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4F - PicoHeroGame.currentScreen.pixelSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, PicoHeroGame.currentScreen.pixelSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.pixelSize / 2.0F, bh);
        // Header icon: two bars with a knob on each
        float headerY = 0.022F + by + top;
        // The two bars are 0.08 by 0.01, at 0.02 and 0.05 past headerY. The knobs sit at 0.04 and
        // 0.01, at x -0.32 and -0.34, so the two knobs are offset to opposite sides.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.33F, 0.02F + headerY, 0.08F, 0.01F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.33F, 0.05F + headerY, 0.08F, 0.01F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_404, -0.32000002F, headerY + 0.04F, 0.03F, 0.03F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_404, -0.34F, headerY + 0.01F, 0.03F, 0.03F);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_501, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[4].getValue(), 0.0F, 0.0F);
        RenderUtils.setFont(Assets2.mainFont);
        RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setFontScale(1.0F);
        RenderUtils.drawTextRight(FrenchTranslations.translate("parameters"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Parameter rows are gated the same way: 18 rows, all visible at a lid height of 2.34.
        if (boxStates[4] != SlotState.CLOSED) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.pixelSize / 3.0F);
            RenderUtils.setFont(Assets2.mainFont);
            RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setFontScale(1.0F);
            if (boxLids[4].getValue() >= 1 * 0.13F) {
                // Each parameter row first draws a plain 0.08 square in the current white tint
                // behind its icon. Its label passes x 0.1, width 0.62 and true, where the list
                // panels pass -0.28, 1.0 and false.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                // The name row shows the translated name label followed by the level name itself.
                RenderUtils.drawTextRight(FrenchTranslations.translate("name") + "\u00a0/\u00a0" + grid.getName(),
                        0.1F, 1 * 0.13F + 0.065F + by + top, 0.62F, true);
                // The length check guards substring(0, 1), which would throw on an empty name.
                // With an empty name the square simply stays blank.
                if (grid.getName().length() > 0) {
                    // First letter of the level name on the icon
                    RenderUtils.setFont(Assets2.mainFont);
                    // A black tint makes the letter visible on the white square. The texture, tint
                    // and scale are restored straight afterwards because every later row expects
                    // textTexture in white.
                    RenderUtils.setFontColor(0.0F, 0.0F, 0.0F, 1.0F);
                    RenderUtils.setFontScale(1.0F);
                    RenderUtils.drawTextCenter(grid.getName().substring(0, 1), 0.3F,
                            1 * 0.13F + 0.015F + 0.04F + by + top, 1.0F, false);
                    RenderUtils.setFont(Assets2.mainFont);
                    RenderUtils.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderUtils.setFontScale(1.0F);
                }
            }
            if (boxLids[4].getValue() >= 2 * 0.13F) {
                float iconY = 2 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                // The starting-point icon is drawn over the white square.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_345, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("starting_point"), 0.1F, 2 * 0.13F + 0.065F + by + top, 0.62F,
                        true);
            }
            if (boxLids[4].getValue() >= 3 * 0.13F) {
                float iconY = 3 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                // Exactly one goal branch draws. A goal type outside these six leaves only the
                // white square, with no label.
                if (grid.getGoalType() == TileMap.GoalType.GOAL_0) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_346, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "\u00a0/\u00a0"
                            + FrenchTranslations.translate("dog"), 0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.getGoalType() == TileMap.GoalType.GOAL_1) {
                    // The pig and cow icons are wider than they are tall, 0.1244 and 0.112 by
                    // 0.08, and they sit at x 0.32 instead of 0.3.
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_100, 0.32F, iconY, 0.12444445F, 0.08F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("pig"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.getGoalType() == TileMap.GoalType.GOAL_2) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_347, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("chicken"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.getGoalType() == TileMap.GoalType.GOAL_3) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_348, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("sheep"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.getGoalType() == TileMap.GoalType.GOAL_4) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_386, 0.32F, iconY, 0.112F, 0.08F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("cow"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.getGoalType() == TileMap.GoalType.GOAL_5) {
                    // Training uses two stacked 0.06 halves like the music box, tinted 0.6 grey,
                    // with the tint reset to white before the label. trainingY works out to k*0.13
                    // + 0.07, and the other half sits 0.05999 from it.
                    PicoHeroGame.batch.setColor(0.6F, 0.6F, 0.6F, 1.0F);
                    float trainingY = 0.03F + 3 * 0.13F + 0.04F + by + top;
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_349, 0.3F, trainingY - 0.05999F, 0.06F, 0.06F);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_350, 0.3F, trainingY, 0.06F, 0.06F);
                    PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderUtils.drawTextRight(FrenchTranslations.translate("goal") + "\u00a0/\u00a0"
                            + FrenchTranslations.translate("training"), 0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 4 * 0.13F) {
                float iconY = 4 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                // The mission icon is drawn in near-black (0.1) over the white square.
                // palette.iconFor on the current screen turns the mission value from grid into a
                // sprite region.
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // Which mission a row shows depends on missionIndex(). This row shows missionA
                // when the index is 1 and missionB otherwise, and the next row shows missionA when
                // it is 3 and missionC otherwise. Example: index 1 gives A then C, index 3 gives B
                // then A, and index 2 gives B then C.
                if (grid.getButtonCount() == 1) {
                    RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),
                            0.3F, iconY, 0.08F, 0.08F);
                } else {
                    RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),
                            0.3F, iconY, 0.08F, 0.08F);
                }
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The label repeats the same test, so the icon and the text always describe the
                // same mission. The count passed to getMissionText comes from the matching count
                // getter.
                if (grid.getButtonCount() == 1) {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("mission") + " #1 / "
                            + getMissionText(grid.getButtonB(), grid.getParamB()), 0.1F,
                            4 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("mission") + " #1 / "
                            + getMissionText(grid.getButtonA(), grid.getParamA()), 0.1F,
                            4 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 5 * 0.13F) {
                float iconY = 5 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // When missionIndex is 3, missionA moves into this second row.
                if (grid.getButtonCount() == 3) {
                    RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),
                            0.3F, iconY, 0.08F, 0.08F);
                } else {
                    RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonC()),
                            0.3F, iconY, 0.08F, 0.08F);
                }
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                if (grid.getButtonCount() == 3) {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("mission") + " #2 / "
                            + getMissionText(grid.getButtonB(), grid.getParamB()), 0.1F,
                            5 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else {
                    RenderUtils.drawTextRight(FrenchTranslations.translate("mission") + " #2 / "
                            + getMissionText(grid.getButtonC(), grid.getParamC()), 0.1F,
                            5 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 6 * 0.13F) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // The music icon is 0.07 square, at x 0.299 and 0.045 past the row line. It is
                // drawn in the same dark tint as the mission icons.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_405, 0.299F, 0.045F + 6 * 0.13F + by + top, 0.07F,
                        0.07F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // musicTrackName turns grid.musicTrack() into the displayed name.
                RenderUtils.drawTextRight(FrenchTranslations.translate("music") + "\u00a0/\u00a0"
                        + musicTrackName(grid.getMusicIndex()), 0.1F, 6 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 7 * 0.13F) {
                // The swatch takes its tint from palette.colors at grid.colorIndex(), so that
                // index must lie inside the array or this line throws. colorName supplies the
                // matching label.
                PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[grid.getTheme()]);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("card_color") + "\u00a0/\u00a0"
                        + colorName(grid.getTheme()), 0.1F, 7 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 8 * 0.13F) {
                // Ammo rows read: the translated start_ammunition label, the weapon name, the
                // level's starting amount, a slash padded with no-break spaces, and the weapon's
                // max charge from Weapon. Example: a pistol amount of 3 with a max of 12 ends in
                // "3 / 12".
                float iconY = 8 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_pistol") + " " + String.valueOf(grid.getPistolAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.pistolMaxCharge), 0.1F, 8 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 9 * 0.13F) {
                float iconY = 9 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_shotgun") + " " + String.valueOf(grid.getShotgunAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.shotgunMaxCharge), 0.1F, 9 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 10 * 0.13F) {
                float iconY = 10 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_machine_gun") + " "
                        + String.valueOf(grid.getMachineGunAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.machineGunMaxCharge), 0.1F, 10 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 11 * 0.13F) {
                float iconY = 11 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_minigun") + " " + String.valueOf(grid.getMinigunAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.minigunMaxCharge), 0.1F, 11 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 12 * 0.13F) {
                float iconY = 12 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_plasma_gun") + " "
                        + String.valueOf(grid.getPlasmaGunAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.plasmaGunMaxCharge), 0.1F, 12 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 13 * 0.13F) {
                float iconY = 13 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_laser_gun") + " "
                        + String.valueOf(grid.getLaserGunAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.laserGunMaxCharge), 0.1F, 13 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 14 * 0.13F) {
                float iconY = 14 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_flamethrower") + " "
                        + String.valueOf(grid.getFlamethrowerAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.flamethrowerMaxCharge), 0.1F, 14 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            // Every ammo row follows one pattern. Only the icon, the label key, the grid getter
            // and the Weapon maximum change from row to row.
            if (boxLids[4].getValue() >= 15 * 0.13F) {
                float iconY = 15 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_grenade_launcher") + " "
                        + String.valueOf(grid.getGrenadeLauncherAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.grenadeLauncherMaxCharge), 0.1F, 15 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 16 * 0.13F) {
                float iconY = 16 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_rocket_launcher") + " "
                        + String.valueOf(grid.getRocketLauncherAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.rocketLauncherMaxCharge), 0.1F, 16 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 17 * 0.13F) {
                float iconY = 17 * 0.13F + 0.04F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_dynamite") + " " + String.valueOf(grid.getDynamiteAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.dynamiteMaxCharge), 0.1F, 17 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 18 * 0.13F) {
                // 0.04 + 18*0.13 is the same row formula as the others, written in a different
                // order.
                float iconY = 0.04F + 18 * 0.13F + by + top;
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextRight(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_grenade") + " " + String.valueOf(grid.getGrenadeAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.grenadeMaxCharge), 0.1F, 18 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
        }

        // Scroll bar: track, then a thumb whose size shrinks with the scroll range (clamped to 1..15)
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.45F,
                PicoHeroGame.heightRatio + backdrop.getValue() + 0.1F, 0.005F, PicoHeroGame.heightRatio - 0.35F);
        // The track is drawn 0.005 wide at x 0.45, starting at heightRatio + backdrop + 0.1 and
        // running heightRatio - 0.35 long. It is left out of top, so it does not scroll. negAlpha
        // turns the negative alpha into a positive count for the thumb divisor.
        float negAlpha = -alpha;
        // Clamp: a value above 15 uses 15, a value from 1 to 15 uses negAlpha itself, and a value
        // below 1 keeps the initial 1. Example: alpha -4 gives a divisor of 4, alpha -40 gives 15,
        // and alpha -0.5 gives 1.
        if (negAlpha > 15.0F) {
            thumbDivisor = 15.0F;
        } else if (!(negAlpha < 1.0F)) {
            thumbDivisor = negAlpha;
        }
        // The thumb is heightRatio*0.4/thumbDivisor long and travels the track length minus its
        // own length. leftMeter/alpha is the fraction travelled: 0 when leftMeter is 0, and 1 when
        // leftMeter equals alpha. Example: heightRatio 1.5, alpha -4 and leftMeter -2 give a 0.15
        // thumb, 1.0 of travel and an offset of 0.5.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.45F,
                PicoHeroGame.heightRatio + backdrop.getValue() + 0.1F + leftMeter.getValue() / alpha
                * (PicoHeroGame.heightRatio - 0.35F - PicoHeroGame.heightRatio * 0.4F / thumbDivisor), 0.025F,
                PicoHeroGame.heightRatio * 0.4F / thumbDivisor);
    }
;
    /**
     * Row i (from 1) puts its icon at x 0.3, y i*0.13+0.04 and its text at x -0.28, y
     * i*0.13+0.065, both relative to the origin. Row 0 is the title, with an optional header icon
     * at x -0.33, y 0.022. For example, row 3 places its icon at origin+0.43 and its text at
     * origin+0.455.
     */
    public final void renderPanel() {

        // After this check, dati = heightRatio + detailY + listBar's value is the origin every
        // panel element is offset from. Because listBar sits inside that sum, scrolling moves the
        // fill, frame, title, separator and rows together.
        if (!collapsed)
            return;

        // determine panel coordinates
        float dati = PicoHeroGame.heightRatio+detailY+listBar.getValue();

        // backdrop
        PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.6f);
        // The 60% black layer spans the full width (unitScale) and is heightRatio tall. Its y uses
        // backdrop's value instead of dati, so it does not scroll with the list.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0,PicoHeroGame.heightRatio+backdrop.getValue(),PicoHeroGame.unitScale,PicoHeroGame.heightRatio);

        // panel height grows with the number of listed lines
        float tailTall = detailLineCount*0.13f + 0.165f;

        // tailTall, computed just above, gives each row 0.13 plus 0.165 of room for the title. For
        // example, 4 rows give 0.685, 6 rows give 0.945 and 20 rows give 2.765.
        PicoHeroGame.batch.setColor(0f,0f,0f,0.7f);
        // The panel fill is 0.8 wide at 70% black, starting at the origin and tailTall tall.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0,0+dati,0.8f,tailTall);

        // white frame around the panel
        PicoHeroGame.batch.setColor(1f,1f,1f,1f);
        // The top bar starts rowHeight/2 before the origin and is rowHeight/2 thick. It is
        // 0.8+rowHeight wide so it also spans the two side bars.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0,0+dati-PicoHeroGame.currentScreen.pixelSize/2,0.8f+PicoHeroGame.currentScreen.pixelSize,PicoHeroGame.currentScreen.pixelSize/2);
        // The bottom bar is the top bar moved by tailTall, so it tracks the row count.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0,0+dati-PicoHeroGame.currentScreen.pixelSize/2+tailTall,0.8f+PicoHeroGame.currentScreen.pixelSize,PicoHeroGame.currentScreen.pixelSize/2);
        // The side bars sit at x ±(0.4 + rowHeight/4), are rowHeight/2 wide and tailTall tall.
        // With rowHeight 0.08, for example, they sit at ±0.42 and are 0.04 wide.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,-0.4f-PicoHeroGame.currentScreen.pixelSize/4,0+dati,PicoHeroGame.currentScreen.pixelSize/2,tailTall);
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.4f+PicoHeroGame.currentScreen.pixelSize/4,0+dati,PicoHeroGame.currentScreen.pixelSize/2,tailTall);

        // title, shrunk to fit
        RenderUtils.setFont(Assets2.mainFont);
        // Tint and scale are reset before measuring, so the measurement and the drawn title use a
        // known state whatever the previous draw left.
        RenderUtils.setFontColor(1f,1f,1f,1f);
        RenderUtils.setFontScale(1f);
        // Measured at scale 1 so the shrink factor below can be taken as a plain ratio.
        float l = RenderUtils.textWidth(detailText,1f,false);
        // A title whose width l reaches 0.62 gets scale 0.62/l. For example, l = 0.93 gives about
        // 0.667, bringing the width to 0.62 if width grows in step with scale. Narrower titles
        // keep scale 1.
        if (l>=0.62f)
            RenderUtils.setFontScale(0.62f/l);
        // The title is drawn at x -0.25, y 0.04 past the origin, with the final argument true here
        // but false for every list row.
        RenderUtils.drawTextRight(detailText,-0.25f,0.04f+dati,1f,true);
        // Scale goes back to 1 at once, so the separator and the rows are never drawn shrunk.
        RenderUtils.setFontScale(1f);

        // separator below the title
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0,0.13f+dati,0.7f,PicoHeroGame.currentScreen.pixelSize/3);

        // Every list row uses this large font at full scale and white tint; no branch changes the
        // font.
        RenderUtils.setFont(Assets2.largeFont);
        RenderUtils.setFontColor(1f,1f,1f,1f);
        RenderUtils.setFontScale(1f);

        // Each music row appends a translated "selected" marker in parentheses only when
        // getSelectedSlot() returns that row's slot. Slots 0 to 5 map to rows 1 to 6, so a slot
        // outside 0 to 5 marks no row.
        if (detailType == Button.MUSIC) { // music tracks
            // Two header icons are stacked, the first 0.07999 before the second, so the 0.08-tall
            // icons sit almost exactly one icon height apart.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_406 ,-0.33f,0.022f+dati-0.07999f,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_407 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            // getSelectedSlot() is called again for each row rather than once, so all six rows
            // compare against the value it returns at that moment.
            RenderUtils.drawTextRight(musicTrackName(0) + (grid.getMusicIndex() == 0 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(musicTrackName(1) + (grid.getMusicIndex() == 1 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(musicTrackName(2) + (grid.getMusicIndex() == 2 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(musicTrackName(3) + (grid.getMusicIndex() == 3 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(musicTrackName(4) + (grid.getMusicIndex() == 4 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_408,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(musicTrackName(5) + (grid.getMusicIndex() == 5 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.COUNTER) {
            // COUNTER has a single row. The grid's selected name goes through drawLabel at x 0
            // rather than drawText at -0.28, which every other row uses.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawTextCenter(grid.getName(), 0f, 1*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.CARD_COLOR) { // 7 colors
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            // Each colour row sets the batch colour to palette.colors[i] just before its swatch.
            // This walks indices 0 to 6, so the palette must hold at least seven colours.
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[0]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(0), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[1]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(1), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[2]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(2), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[3]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(3), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[4]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(4), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[5]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(5), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.menu.palette[6]);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,7*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(colorName(6), -0.28f, 7*0.13f+0.065f+0f+dati, 1f, false);
            // White is restored so later draws in this method, including the scrollbar, do not
            // take on the last swatch colour.
            PicoHeroGame.batch.setColor(1f,1f,1f,1f);
        }
        else if (detailType == Button.PISTOL_CHARGE) {
            // The header draws a panel square and then the weapon icon at the same spot, so the
            // icon has a backing square. All the charge branches repeat this.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("7\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("21\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("70\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.SHOTGUN_CHARGE) {
            // Same four-row layout as the pistol branch, with the shotgun icon and
            // Weapon.shotgunMaxCharge as the denominator.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("8\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("24\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("80\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.MACHINE_GUN_CHARGE) {
            // The remaining charge branches follow the same pattern: a backed header icon, then
            // four rows, each pairing the weapon's icon with its own literal count and max field.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("15\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("45\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("150\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.MINIGUN_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("70\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("140\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("300\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.PLASMA_GUN_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("12\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("32\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("120\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.LASER_GUN_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("15\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("30\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("50\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.FLAMETHROWER_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("100\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("200\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("600\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.GRENADE_LAUNCHER_CHARGE) {
            // Header, icons and max field all switch to the grenade launcher. The counts are
            // literals in the text, so changing one means editing only that row's string.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("6\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("18\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("30\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.ROCKET_LAUNCHER_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("1\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("3\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("10\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.DYNAMITE_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("1\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("2\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("6\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.GRENADE_CHARGE) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("0\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("1\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("3\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("8\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.ANIMALS) { // 6 lines
            // The ANIMALS header shows only the backing square, with no icon on top.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_346,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("dog"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            // The pig icon is wider than the usual 0.08 and moves from x 0.3 to 0.32. The cow row
            // does the same with width 0.112.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_100,0.32f,2*0.13f+0.04f+0f+dati,0.12444445f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("pig"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_347,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("chicken"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_348,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("sheep"), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_386,0.32f,5*0.13f+0.04f+0f+dati,0.112f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("cow"), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            // The training row uses two 0.06 squares, the icon 0.0599 before the badge, both
            // shifted 0.03 from the usual icon y.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_349,0.3f,0.03f+6*0.13f+0.04f+0f+dati-0.0599f,0.06f,0.06f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_350,0.3f,0.03f+6*0.13f+0.04f+0f+dati,0.06f,0.06f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("training"), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.HIDDEN || detailType == Button.BLANK) { // missions
            // HIDDEN and BLANK draw the same six rows: a translated "no_mission" row, then
            // getMissionText for mission kinds 1 through 5 in that fixed order.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1 ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_9,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("no_mission"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_421,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(getMissionText(TileMap.Button.BUTTON_1), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_423,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(getMissionText(TileMap.Button.BUTTON_2), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_426,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(getMissionText(TileMap.Button.BUTTON_3), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_430,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(getMissionText(TileMap.Button.BUTTON_4), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_432,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(getMissionText(TileMap.Button.BUTTON_5), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.BET_CHIPS) {
            // palette.regionFor(getChipsSlot()) is looked up again for the header and for every
            // row, so all seven icons show the same region. The amounts 2, 3, 4, 5, 10 and 20 are
            // literals.
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("2", -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("3", -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("4", -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("5", -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("10", -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonA()),0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("20", -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.BET_SCORE) {
            // Same rows as BET_CHIPS, but the region comes from getScoreSlot(), so the two lists
            // differ only in their icon.
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("2", -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("3", -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("4", -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("5", -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("10", -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawCenter(PicoHeroGame.currentScreen.menu.toSpriteReleased(grid.getButtonB()),0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight("20", -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.ITEMS) { // 20 lines
            // ITEMS has no header icon. Row 1 is "none", rows 2 to 9 are items, and rows 10 to 20
            // are weapons in the same order as the *_CHARGE enum values. At 20 rows tailTall is
            // 2.765, and listBar moves all of it through the origin.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_9,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("none"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_274,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_coin"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_254,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_slow_motion_pill"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_251,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_medikit"), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_257,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_magnet"), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_260,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_blue"), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_263,0.3f,7*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_green"), -0.28f, 7*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_266,0.3f,8*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_access_card_red"), -0.28f, 8*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_269,0.3f,9*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("item_seed"), -0.28f, 9*0.13f+0.065f+0f+dati, 1f, false);

            // The weapon rows start here at row 10, pistol first and grenade last at row 20.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218,0.3f,10*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_pistol"), -0.28f, 10*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221,0.3f,11*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_shotgun"), -0.28f, 11*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224,0.3f,12*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_machine_gun"), -0.28f, 12*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227,0.3f,13*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_minigun"), -0.28f, 13*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230,0.3f,14*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_plasma_gun"), -0.28f, 14*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233,0.3f,15*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_laser_gun"), -0.28f, 15*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236,0.3f,16*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_flamethrower"), -0.28f, 16*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239,0.3f,17*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade_launcher"), -0.28f, 17*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242,0.3f,18*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_rocket_launcher"), -0.28f, 18*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245,0.3f,19*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_dynamite"), -0.28f, 19*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248,0.3f,20*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("weapon_grenade"), -0.28f, 20*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.CONTROLS) { // 3 lines
            // stepIconA is used when brush equals Phase.Step20; any other value, null included,
            // gets stepIconB.
            if (brush == Phase.Step20)
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_409 ,-0.33f,0.022f+dati,0.08f,0.08f);
            else
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_499 ,-0.33f,0.022f+dati,0.08f,0.08f);
            // In this branch each element's vertical offset plus half its height comes to 0.04,
            // half the 0.08 icon slot. Here that is 0.03 + 0.01 for the dot, and 0.04-0.005 +
            // 0.005 for the bar below. Dot, bar and arrows therefore share the slot's middle line.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_404,0.3f,1*0.13f+0.04f+0f+dati+0.03f,0.02f,0.02f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("motionless"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            // The left_right row is a thin 0.08 by 0.01 bar with an arrow at each side.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,2*0.13f+0.04f+0f+dati+0.04f-0.005f,0.08f,0.01f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_336,0.33f,2*0.13f+0.04f+0f+dati+0.04f-0.02f,0.04f,0.04f);
            // Identical to the arrow above except for x 0.27 instead of 0.33 and a negated width.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_336,0.27f,2*0.13f+0.04f+0f+dati+0.04f-0.02f,-0.04f,0.04f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("left_right"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            // The up_down row turns the bar upright (0.01 wide, 0.08 tall). The two arrows below
            // use rotations 90 and 270, with offsets -0.01 and +0.05 that put one 0.04 arrow
            // across each end of the bar.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.3f,0.04f+3*0.13f+0f+dati,0.01f,0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_336,0.3f,0.04f+3*0.13f+0f+dati-0.01f,0.04f,0.04f,90f,0f,0f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_336,0.3f,0.04f+3*0.13f+0f+dati+0.05f,0.04f,0.04f,270f,0f,0f);
            RenderUtils.drawTextRight(FrenchTranslations.translate("up_down"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
        }

        // draw scrollbar
        if (rightEnabled) {
            // The track sits at x 0.45, y heightRatio+detailY-0.1, is heightRatio-0.35 long and
            // 0.005 wide. It leaves out listBar's value, so it stays put while the rows scroll.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.45f,PicoHeroGame.heightRatio+detailY - 0.1f,0.005f,PicoHeroGame.heightRatio - 0.35f);
            // thumbScale ends up as -dragDelta clamped to [1, 15]. For example, a range of 20
            // gives 15, 4 gives 4, and 0.5 gives 1.
            float thumbScale = 1f;
            float range = -dragDelta;
            if (range>15f)
                thumbScale=15f;
            else if (!(range<1f))
                thumbScale=range;
            // The thumb is heightRatio*0.4/thumbScale long and starts at the track start plus
            // (listBar/dragDelta) * (track length - thumb length). For example, heightRatio 1.5,
            // dragDelta -4 and listBar -2 give a 0.15 thumb, a 1.15 track and a fraction of 0.5,
            // so the thumb sits 0.5 along.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1,0.45f,PicoHeroGame.heightRatio+detailY - 0.1f + (listBar.getValue()/dragDelta*(PicoHeroGame.heightRatio - 0.35f - PicoHeroGame.heightRatio*0.4f/thumbScale)),0.025f,PicoHeroGame.heightRatio*0.4f/thumbScale);
        }
    }

    /**
     * Every vertical position here adds leftCloud's value, so animating that one tween slides the
     * black layer, the cloud and the label together.
     */
    public final void renderEditorHint() {

        // The comparison with 0 is exact, so the hint disappears only when the tween sits on 0
        // itself.
        if (editorMode && leftCloud.getValue() != 0) {
            // black backdrop
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 1f);
            // The layer is halfHeight+0.2 tall and starts at -(halfHeight+0.2) + value, so its far
            // edge lands exactly on the value. For example, halfHeight 1 and value 0.6 put it from
            // -0.6 to 0.6.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0, -(PicoHeroGame.heightRatio / 2 + 0.2f) + leftCloud.getValue(), PicoHeroGame.unitScale, PicoHeroGame.heightRatio / 2 + 0.2f);
            // White is restored before the cloud and label so they are not drawn black. The cloud
            // appears only once the value exceeds halfHeight+0.3, that is, once the layer's near
            // edge has moved more than 0.1 past 0.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            // editor hint
            if (leftCloud.getValue()>PicoHeroGame.heightRatio / 2+0.3f)
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_338,0,leftCloud.getValue()+-0.2f+ 0.03f,0.08f,0.08f);
            // Font, tint and scale are set here so the label does not inherit whatever state the
            // previous draw left.
            RenderUtils.setFont(Assets2.largeFont);
            RenderUtils.setFontColor(1f,1f,1f,1f);
            RenderUtils.setFontScale(1f);
            // The translated "level_editor" label is drawn at x 0, 0.06 short of the layer's far
            // edge, so it rides with the slide.
            RenderUtils.drawTextCenter(FrenchTranslations.translate("level_editor"), 0,leftCloud.getValue()+ -0.06f,1f,false);
        }
    }


    /**
     * Must run while the shared batch is accepting draws, because every element goes straight to
     * `RenderUtils.drawRegion`. The order is fixed: base rail, center, left, optional middle,
     * right rail, then the phase icon. It leaves the batch tint white on most paths, but the
     * `Step61` branch and the `Step74` goals other than GOAL_6 do not reset it themselves.
     */
    public final void drawStatusIcons() {
        // The bar is drawn only in the editor; in every other state the method draws nothing.
        if (!editorMode) {
            return;
        }
        // An exact float comparison, so any tiny nonzero tween value still draws the bar at a
        // slight offset.
        if (bounceTimer.getValue() == 0) {
            return;
        }

        // Reset to opaque white so the base rail does not inherit a tint left from earlier
        // drawing.
        PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        // Rails span the viewport height plus 0.25, so a rail shifted by a positive `bounceTimer`
        // value of up to 0.25 still reaches the viewport height measured from `heightRatio`. The
        // width is `unitScale`.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0f,
                PicoHeroGame.heightRatio + bounceTimer.getValue(), PicoHeroGame.unitScale, PicoHeroGame.viewport.extentX + 0.25f);

        // The green rail must be drawn before the hub sprite so the sprite sits on top. The white
        // reset after it keeps the hub sprite untinted.
        if(centerLit) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.0f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.2f, PicoHeroGame.viewport.extentX + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // With `centerLit` off, the grey tint set here is what darkens the hub sprite drawn
            // next.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
        }
        // Icons sit 0.035 above the rail origin at 0.08 by 0.08. For example, with `heightRatio`
        // 1.0 and a bounce of 0.1, the hub is drawn at y 1.135.
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_360, 0.0f,
                PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);

        // The same lit/grey pattern as the center column, applied to the left cap at x -0.42.
        if(exiting) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            // The strip starts at -0.4175 and is 0.165 wide, while the cap is drawn from -0.42
            // with a mirrored width of -0.08.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, -0.4175f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // If the middle slot is skipped, this grey stays on the batch until the `rightLit`
            // block resets it. Nothing else is drawn while it is active.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
        }

        // mirrored horizontally by the negative width
        RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_361, -0.42f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                0.035f, -0.08f, 0.08f);

        // The middle slot appears only when the state is not `ACTIVE` and `isBusy()` returns true.
        // `isBusy()` is not called when the state is `ACTIVE`, because `&&` short-circuits.
        if (slotState != SlotState.ACTIVE && isBusy()) {
            if(midLeftLit) {
                PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.2175f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
                PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            } else {
                // The unlit slot fades out as `fadeGauge` rises. A gauge value of 0.25 gives alpha
                // 0.75, and 1 makes the icon invisible. The lit path ignores the gauge and stays
                // fully opaque.
                PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f - fadeGauge.getValue());
            }
            // Both sprites share the same position and size, so `altIcon` only changes which image
            // appears in the slot.
            if(altIcon) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_362, 0.22f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                                0.035f, 0.08f, 0.08f);
            } else {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_363, 0.22f, PicoHeroGame.heightRatio + bounceTimer.getValue() +
                        0.035f, 0.08f, 0.08f);
            }
        }
        // Unlike the other columns, neither branch here leaves grey. The right-hand rail is green
        // or absent, and the phase icon always starts with a white tint.
        if(rightLit) {
            PicoHeroGame.batch.setColor(0.42745098f, 0.6666667f, 0.17254902f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.4175f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue(), 0.165f, PicoHeroGame.viewport.extentX + 0.25f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else {
            // This reset also clears any grey left by the left cap or the middle slot, so no
            // earlier tint reaches the phase icon.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        }

        // icon of the current brush phase
        if (brush == Phase.Step01) {
            // Every phase icon is drawn at x 0.42. Branches without their own sizes use 0.08 by
            // 0.08 at y offset 0.035; the others change offset or size to fit a differently shaped
            // sprite.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_10, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step02) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_39, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step03) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_1, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step04) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_3, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step05) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_4, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step06) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_2, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step07) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_19, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step08) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_34, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step09) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_26, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step10) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_20, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step11) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_22, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step12) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_21, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step13) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_38, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // A 40% black pass of the shadow sprite sits between the base sprite and the overlay,
            // so the overlay is drawn on top of a darkened base.
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_331, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // This reset must come before the overlay, or the overlay would also be drawn black at
            // 40% alpha.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_332, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step14) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_36, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_331, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_333, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step15) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_27, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step16) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_5, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step17) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_29, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step18) {
            // `Step18` to `Step20` use an offset of 0.015 and a height of 0.11. The icon therefore
            // covers 0.015 to 0.125 above the rail origin instead of 0.035 to 0.115.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_473, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step19) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_474, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step20) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_475, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.015f, 0.08f, 0.11f);
        } else if (brush == Phase.Step21) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_11, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step22) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_12, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step23) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_13, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step24) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_14, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step25) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_37, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step26) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_7, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step27) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_9, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step28) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_176, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step29) {
            // `Step29` draws the shared base sprite alone. `Step30` to `Step39` draw the same base
            // and then layer their own sprite over it.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step30) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            // The draw order matters: the step sprite must come after the base to appear on top of
            // it.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step31) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step32) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step33) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step34) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step35) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step36) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step37) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step38) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step39) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_170, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step40) {
            // A wide icon, 0.16 by 0.104, at the usual offset.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_410, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.16f, 0.103999995f);
        } else if (brush == Phase.Step41) {
            // The offset becomes 0.035 - 0.06 = -0.025, and the size grows to 0.144 by 0.152, so
            // this icon extends below the other icons' baseline.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_388, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.06f, 0.144f,
                    0.152f);
        } else if (brush == Phase.Step42) {
            // `Step42` to `Step50` reuse the `Step30` to `Step38` sprites in order, but without
            // the base sprite underneath.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_218, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step43) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_221, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step44) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_224, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step45) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_227, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step46) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_230, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step47) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_233, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step48) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_236, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step49) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_239, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step50) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_242, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step51) {
            // `Step51` has its own sprite and breaks the reuse run. `Step52` then picks up the
            // `Step39` sprite.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_245, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step52) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_248, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step72) {
            // The only phase icon drawn grey-tinted. The white reset that follows keeps the tint
            // from reaching later frames' draws.
            PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_344, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
        } else if (brush == Phase.Step53) {
            // The constants are checked out of numeric order (`Step72` before `Step53`, `Step61`
            // and `Step62` after `Step71`). Each comparison is exact and every branch is
            // exclusive, so the order does not change the result.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_274, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step54) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_254, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step55) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_251, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step56) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_257, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step57) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_260, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step58) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_263, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step59) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_266, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step60) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_269, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step63) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_182, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step64) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_186, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step65) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_199, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step66) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_200, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step67) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_190, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step68) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_194, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step61) {
            // The first sprite is offset by 0.035 - 0.0799 = -0.0449, almost exactly one icon
            // height below the overlay at 0.035, so the two stack vertically.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_334, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.0799f, 0.08f,
                    0.08f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_335, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step69) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_337, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step70) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_342, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step71) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_343, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step62) {
            // The offset is 0.035 - 0.08 = -0.045, with a size of 0.11 by 0.165, about twice an
            // icon's height.
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_396, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.08f, 0.11f,
                    0.16499999f);
        } else if (brush == Phase.Step73) {
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_345, 0.42f,
                    PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
        } else if (brush == Phase.Step74) {
            // `getGoalType()` is called once per tested branch. A goal type not listed here draws
            // no icon for `Step74`.
            if (grid.getGoalType() == TileMap.GoalType.GOAL_0) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_346, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_1) {
                // `GOAL_2` is the only goal drawn wider, at 0.12444445 by 0.08; `GOAL_5` is
                // narrower at 0.112.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_100, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.12444445f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_2) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_347, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_3) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_348, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_4) {
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_386, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.112f, 0.08f);
            } else if (grid.getGoalType() == TileMap.GoalType.GOAL_5) {
                // The 0.6 grey tint covers both `GOAL_6` draws, which stack in the same way as
                // `Step61`: one at -0.0449, the overlay at 0.035.
                PicoHeroGame.batch.setColor(0.6f, 0.6f, 0.6f, 1f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_349, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f - 0.0799f, 0.08f,
                        0.08f);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_350, 0.42f,
                        PicoHeroGame.heightRatio + bounceTimer.getValue() + 0.035f, 0.08f, 0.08f);
                // Restores opaque white so the grey does not carry over to anything drawn after
                // this method.
                PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            }
        }
    }


    /**
     * Does nothing, and being final it cannot be overridden by subclasses.
     */
    public final void dispose() {}

    /**
     * Constants keep declaration order, so ordinal() runs from 0 for Step01 to 73 for Step74.
     */
    enum Phase {
        Step01, Step02, Step03, Step04, Step05, Step06, Step07, Step08, Step09, Step10, Step11, Step12, Step13, Step14, Step15, Step16, Step17, Step18, Step19, Step20,
        Step21, Step22, Step23, Step24, Step25, Step26, Step27, Step28, Step29, Step30, Step31, Step32, Step33, Step34, Step35, Step36, Step37, Step38, Step39, Step40,
        Step41, Step42, Step43, Step44, Step45, Step46, Step47, Step48, Step49, Step50, Step51, Step52, Step53, Step54, Step55, Step56, Step57, Step58, Step59, Step60,
        Step61, Step62, Step63, Step64, Step65, Step66, Step67, Step68, Step69, Step70, Step71, Step72, Step73, Step74
    }
}
