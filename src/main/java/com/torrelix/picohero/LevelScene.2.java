/*
 * Builds and resets the full state of one level scene in initLevel. A TileMap is made for the
 * current stage and level, and its start tiles, weapon counts, sprites, shots and cells become the
 * hero, the player entity and lists that group actors by role. A grid pass then turns special
 * cells into stone frames and spawned note items. After that, every timer, flag, tween and the
 * five box slots get their starting values. stage and level must be set before the call, and each
 * call replaces every list, so nothing from an earlier level carries over.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;

import com.torrelix.picohero.Armory.WeaponType;

/**
 * Fields other than the constant have no initializers, so the lists, arrays and tweens stay null
 * until initLevel has run once.
 */
public class LevelScene {
    /**
     * Starting camera offset used in initLevel: added to X and subtracted from Y, but only when
     * the map does not use a death start.
     */
    private static final float CAMERA_MOVE_AMOUNT = 0.5F;

    // Fields
    WavyText dialog;
    boolean cursorActive;
    Actor hero;
    boolean bossIntroActive;
    boolean paused;
    int animal;
    Actor2 currentItem;
    int frameCounter;         // global frame counter
    int damage;
    /**
     * Holds every actor in the level, the hero first and then the map's sprites; coins and
     * bossCandidates hold references to actors from this same list.
     */
    List<Actor> sprites;
    /**
     * Holds the player entity, then the optional DIALOG trigger, then the map's shots, in the
     * order initLevel adds them.
     */
    List<Actor2> shots;
    int stage;
    int level;
    int firstMissionProgress;
    int rightSlotCount;
    int thirdMissionProgress;
    TileMap map;
    boolean collectedCoin;
    boolean disabled;
    int jumpCount;
    boolean bonusAwarded;
    boolean musicOn;
    List<Actor> pieces;
    List<Actor2> platforms;
    List<Hero> bullets;
    List<Hero> activeBullets;
    List<VisualEffect> particles;
    List<VisualEffect> effects;
    List<Object> entities;
    List<Actor> coins;
    List<Actor> bossCandidates;
    List<Actor2.State> achievements;
    List<NoteEvent> doors;
    /**
     * Stores the tile coordinates of PICKUP sprites as pairs, not the actors themselves.
     */
    List<LongPair> pickups;
    int quakeTimer;
    int cooldown;
    boolean facingRight;
    boolean falling;
    WeaponType pendingWeapon;
    Tween mainSprite;
    boolean animating;
    boolean blinkOn;
    int blinkTimer;
    /**
     * Refers to the same DIALOG trigger actor that initLevel also adds to shots.
     */
    Actor2 exitTrigger;
    boolean cinematicActive;
    Tween cinematicTween;
    Tween cameraXTween, cameraYTween;  // camera follow easing
    int bossIntroTimer;
    boolean active;
    boolean dashing;
    Tween dashX;
    Tween bounce;

    // Music vars
    boolean musicInitiated;
    Tween musicBadge, musicBadge2;

    int autoStartTimer;
    boolean autoStartTriggered;
    int bannerTimer;          // level banner animation timer
    SparkSystem batch;
    Snowflake camera;
    boolean button1Pressed;
    boolean button2Pressed;
    boolean stomping;
    boolean active2;
    boolean mission5Done;
    boolean isSoundOn;
    boolean climbing;
    boolean bossAlert;
    boolean bouncing;
    boolean bouncing2;
    boolean bouncing3;
    boolean active3;
    List<Countdown> effects2;
    boolean bossIntroDone;
    int ammo;
    boolean reloading;
    Tween gravity;
    Tween dialogTween;
    boolean armored;
    int animStartRow;
    int animEndRow;
    int animCurrentRow;
    int animLimit;
    TileMap.Button animTileType;
    int animProgress;
    int cooldown2;
    boolean mirrored;
    Phase brush;
    Tween leftCloud;
    Tween bounceTimer;
    boolean rightLit;
    boolean exiting;
    boolean centerLit;
    boolean broken;
    Tween backdrop;
    boolean expanded;
    SlotState slotState;
    Tween fadeGauge;
    boolean locked;
    float alpha;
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

        map = new TileMap();
        // Uses the current stage and level fields, which is why they must hold the wanted values
        // before initLevel runs.
        map.setSize(stage, level);
        // Keeps only the ordinal, so animal is the position of the map's animal in its enum's
        // declaration order.
        animal = map.getAnimal().ordinal();

        // Fresh lists on every call mean entries from a previous level are dropped, not merged.
        particles = new ArrayList<VisualEffect>();
        effects = new ArrayList<VisualEffect>();
        sprites = new ArrayList<Actor>();
        pieces = new ArrayList<Actor>();
        shots = new ArrayList<Actor2>();
        platforms = new ArrayList<Actor2>();
        bullets = new ArrayList<Hero>();
        activeBullets = new ArrayList<Hero>();
        entities = new ArrayList<Object>();
        coins = new ArrayList<Actor>();
        bossCandidates = new ArrayList<Actor>();
        achievements = new ArrayList<Actor2.State>();
        doors = new ArrayList<NoteEvent>();
        pickups = new ArrayList<LongPair>();


        // Create hero
        hero = new Actor(Actor.ActorState.IDLE);
        // The hero starts with no weapon; the checks below change that only when the map grants at
        // least one weapon.
        hero.setCurrentAction(WeaponType.NONE, true);

        hero.setTilePos(map.getHeroStart().getFirst(), map.getHeroStart().getSecond());

        // Each granted weapon is added with its count and then made current, in this fixed order.
        // When several counts are positive, the last setCurrentAction call comes from the latest
        // one in the list, so if rockets and a pistol are both granted, ROCKET_LAUNCHER is
        // selected last.
        if (map.getDynamiteCount() > 0) {
            hero.addAction(WeaponType.DYNAMITE, map.getDynamiteCount());
            hero.setCurrentAction(WeaponType.DYNAMITE, true);
        }
        if (map.getGrenadeCount() > 0) {
            hero.addAction(WeaponType.GRENADE, map.getGrenadeCount());
            hero.setCurrentAction(WeaponType.GRENADE, true);
        }
        if (map.getPistolCount() > 0) {
            hero.addAction(WeaponType.PISTOL, map.getPistolCount());
            hero.setCurrentAction(WeaponType.PISTOL, true);
        }
        if (map.getGrenadeLauncherCount() > 0) {
            hero.addAction(WeaponType.GRENADE_LAUNCHER, map.getGrenadeLauncherCount());
            hero.setCurrentAction(WeaponType.GRENADE_LAUNCHER, true);
        }
        if (map.getFlamethrowerCount() > 0) {
            hero.addAction(WeaponType.FLAMETHROWER, map.getFlamethrowerCount());
            hero.setCurrentAction(WeaponType.FLAMETHROWER, true);
        }
        if (map.getLaserGunCount() > 0) {
            hero.addAction(WeaponType.LASER_GUN, map.getLaserGunCount());
            hero.setCurrentAction(WeaponType.LASER_GUN, true);
        }
        if (map.getShotgunCount() > 0) {
            hero.addAction(WeaponType.SHOTGUN, map.getShotgunCount());
            hero.setCurrentAction(WeaponType.SHOTGUN, true);
        }
        if (map.getMachineGunCount() > 0) {
            hero.addAction(WeaponType.MACHINE_GUN, map.getMachineGunCount());
            hero.setCurrentAction(WeaponType.MACHINE_GUN, true);
        }
        if (map.getMinigunCount() > 0) {
            hero.addAction(WeaponType.MINIGUN, map.getMinigunCount());
            hero.setCurrentAction(WeaponType.MINIGUN, true);
        }
        if (map.getPlasmaGunCount() > 0) {
            hero.addAction(WeaponType.PLASMA_GUN, map.getPlasmaGunCount());
            hero.setCurrentAction(WeaponType.PLASMA_GUN, true);
        }
        if (map.getRocketLauncherCount() > 0) {
            hero.addAction(WeaponType.ROCKET_LAUNCHER, map.getRocketLauncherCount());
            hero.setCurrentAction(WeaponType.ROCKET_LAUNCHER, true);
        }
        centerCameraOnPlayer();
        sprites.add(hero);

        // Create player entity
        if (map.isDeathStart()) {
            // A death start puts the player entity in DEAD state, spawns a PUFF effect at its
            // position, and creates no DIALOG trigger.
            currentItem = new Actor2(Actor2.State.DEAD);
            currentItem.setTilePos(map.getStart().getFirst(), map.getStart().getSecond());
            shots.add(currentItem);
            spawnParticles(currentItem.getFloatX(), currentItem.getFloatY(false), VisualEffect.EffectType.PUFF);
        } else {
            currentItem = new Actor2(Actor2.State.FALLING);
            currentItem.setTilePos(map.getStart().getFirst(), map.getStart().getSecond());
            shots.add(currentItem);
            // The DIALOG trigger shares the start tile with the player entity.
            if (!hidden) {
                Actor2 dialogTrigger = new Actor2(Actor2.State.DIALOG);
                dialogTrigger.setTilePos(map.getStart().getFirst(), map.getStart().getSecond());
                shots.add(dialogTrigger);
                exitTrigger = dialogTrigger;
            }
        }


        // Map sprites are appended after the hero, so the sorting loop below also examines the
        // hero.
        sprites.addAll(map.getSprites());

        // Sort sprites into coins, pickups and boss candidates
        for (Actor s : sprites) {
            // The else-if chain puts each sprite in at most one group, with COIN checked first, so
            // a coin that is also a boss goes only to coins.
            if (s.getState() == Actor.ActorState.COIN) {
                coins.add(s);
            } else if (s.getState() == Actor.ActorState.PICKUP) {
                pickups.add(new LongPair(s.getTileX(), s.getTileY()));
            } else if (s.isBoss()) {
                bossCandidates.add(s);
            }
        }

        // Add the map shots to shots list
        shots.addAll(map.getShots());

        // Rows are the outer loop and columns the inner one, but cellAt takes the column first, as
        // cellAt(i, j).
        for (int j = 0; j < map.getRows(); j++) {
            for (int i = 0; i < map.getColumns(); i++) {

                // The stone frame is built at an offset from the cell, so a stone at column 2, row
                // 1 calls buildStoneFrame(5, 9, true).
                if (map.cellAt(i, j).getSpriteIndex() == Atlas.SpriteRegion.STONE.ordinal()) {
                    buildStoneFrame(i + 3, j + 8, true);
                }

                // refreshCell runs for every cell, whatever the cell holds.
                refreshCell(i, j);

                // A cell yields at most one spawned item, with TAP checked before HOLD and HOLD
                // before FLICK.
                if (map.cellAt(i, j).isTap()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.TAP);
                } else if (map.cellAt(i, j).isHold()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.HOLD);
                } else if (map.cellAt(i, j).isFlick()) {
                    addSpawnedItem(i, j, NoteEvent.Kind.FLICK);
                }

            }


        }


        // Runs only after the whole grid pass, so it sees every cell already refreshed.
        updateCellFlags();

        quakeTimer = 0;
        cooldown = 0;

        facingRight = true;

        falling = false;

        pendingWeapon = null;

        mainSprite = new Tween(0);

        animating = false;
        blinkOn = true;
        blinkTimer = 0;
        disabled = false;
        cinematicActive = false;
        cinematicTween = new Tween(0);

        // With the player entity at x 4.0 and y 7.0 on a normal start, the camera tweens begin at
        // 4.5 and 6.5; on a death start they begin exactly on the entity.
        cameraXTween = new Tween(currentItem.getFloatX()
                + (map.isDeathStart() ? 0 : CAMERA_MOVE_AMOUNT));
        cameraYTween = new Tween(currentItem.getFloatY(false)
                - (map.isDeathStart() ? 0 : CAMERA_MOVE_AMOUNT));


        bossIntroActive = false;
        jumpCount = 0;
        bossIntroTimer = 130;

        active = false;
        dashing = false;
        dashX = new Tween(0);
        bounce = new Tween(0);

        musicInitiated = false;
        musicBadge = new Tween(0);
        musicBadge2 = new Tween(0);
        gameOver = false;

        autoStartTimer = 0;
        autoStartTriggered = false;


        // Called after both camera tweens exist.
        updateGridCoords();

        bannerTimer = 0;

        frameCounter = 0;
        // createSparks is called right after the system is constructed.
        batch = new SparkSystem();
        batch.createSparks();

        camera = new Snowflake();
        dialog = new WavyText();
        dialog.reset();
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

        ammo = 0;
        reloading = false;
        gravity = new Tween(0);
        // Starts at -2, unlike the other fresh tweens here, which start at 0.
        dialogTween = new Tween(-2);
        armored = false;


        animStartRow = 0;
        animEndRow = 0;
        animCurrentRow = 0;
        animLimit = 0;
        animTileType = TileMap.Button.NONE;
        animProgress = 0;
        cooldown2 = 0;

        collectedCoin = false;
        // FLOOR_Y is static, so this value applies to every Actor, not just those in this scene.
        Actor.FLOOR_Y = -140;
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

        detailType = DetailType.NONE;
        detailText = "";
        detailLineCount = 0;
        altIcon = false;

        pulseTween = new Tween(0);
        pulseCounter = 0;

        spawnTimer = 0;

        // health starts at 0 here.
        health = 0;

        spikesUp = true;
        spikeTimer = 0;
        cursorActive = false;

        magnetTicks = 0;
        magnetTween = new Tween(0);
        hidden2 = false;

        // The boss fight state is cleared, so no boss is current until one is set later.
        facing = Mode.Idle;
        bossFight = false;
        currentBoss = null;
        damage = 0;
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
        heldItem = ItemKind.Empty;

        drawingTitle = false;

        queued = 0;
        seedCooldown = 0;

        score = 0;

        // The intro and death state and the hint tweens are reset together.
        deathFinished = false;
        introDone = false;
        heroTween = new Tween(0);
        hintLeftShown = false;
        hintMiddle = new Tween(1);
        hintRightShown = false;
        hintRight = new Tween(1);

        // bonusAwarded and musicOn are read from Board, not reset, so their values carry over into
        // the new level.
        bonusAwarded = Board.isBonusAwarded();
        musicOn = Board.isMusicOn();
        bonusPending = false;
        scoreCounting = false;
        bonusCounter = 0;
    }
}
