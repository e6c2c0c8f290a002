/*
 * Simulates one level object per instance; its ActorState fixes sprites, health, speed, weapons
 * and ability flags at construction, and the object keeps a fixed-point position, hit points, a
 * weapon list and countdown timers. Each tick, update moves a controlled actor toward the hero,
 * advances frames, and runs a weapon state machine that finds a target, spawns Hero projectiles
 * through the scene and handles shot delay, reload and charge. Spike tiles hurt the actor and
 * contact attacks hurt the hero, both through takeDamage, and a lethal hit runs remove, which
 * plays death effects and drops the linked pickup once. The static musicTimer keeps turrets in
 * phase.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A game entity whose behaviour is picked by its ActorState in the constructor; update() runs
 * every per-tick step in a fixed order, and most steps read shared level state through
 * PicoHeroGame.currentScreen.scene.
 */
public class Actor {

    /**
     * Each constant selects one branch of the constructor, and every constant has one. Several
     * update steps also test the state directly: updateChase acts only for FORTRESS, updateBobbing
     * only for BARREL and BARREL_LARGE, updateTween only for GATE, and updateFrame only for the
     * four crates.
     */
    enum ActorState {
        CRATE_A, CRATE_B, CRATE_C, CRATE_D, BOSS, SENTRY, CHASER, BRUTE, FORTRESS,
        BARREL, BARREL_LARGE, TURRET, DECOY, WALL, TRAP, DOUBLE_TRAP, GATE
    }

    /**
     * Shared by every actor. updateMusicTimer advances it once per call and wraps it per track.
     * The TURRET constructor seeds animFrame from it, and updateAnimation copies it into each
     * turret every tick, so all turrets change frames on the same ticks.
     */
    public static int musicTimer;

    private ActorState state;

    /**
     * Sprite index drawn now. updateAnimation and updateEffects overwrite it from baseFrame and
     * attackFrame, and updateFrame swaps it for damaged crate art.
     */
    private int frame;
    /**
     * Idle frame. The idle cycle in updateAnimation alternates between it and baseFrame+1, and
     * FORTRESS holds it while standing.
     */
    private int baseFrame;
    /**
     * First frame of the moving cycle. updateEffects steps from it up to attackFrame+4, depending
     * on state.
     */
    private int attackFrame;
    private int spriteId;
    /**
     * Position in fixed-point units, where one tile spans PicoHeroGame.currentScreen.tileUnit
     * units. getTileX and getTileY divide by that unit, and getSubX and getSubY keep the
     * remainder.
     */
    private long x, y;
    /**
     * Scale applied to the trig-table values in moveAlongAngle, so the distance per tick grows
     * linearly with it. Under the magnet, moveAlongAngle ignores it for controlled actors.
     */
    private int speed;

    /**
     * Weapon inventory. The constructor seeds it with a zero-charge NONE entry, so
     * setCurrentAction can always fall back to NONE. Only DYNAMITE and GRENADE entries are ever
     * taken out of it.
     */
    private List<Weapon> actions;
    /**
     * Weapon used by updateActions. After construction only setCurrentAction reassigns it, always
     * to an entry of actions, so rounds and charge spent through it change that list entry.
     */
    private Weapon currentAction;
    private int actionIndex;
    /**
     * Shot timing. -1 means no firing cycle is running, which lets the minigun and flamethrower
     * play a spin-up pause. A positive value counts down ticks until the next shot. 0 is a cycle
     * that ran out without a new shot, and the end of updateActions turns it back into -1.
     */
    private int shotDelay;
    /**
     * Ticks left until the current weapon's magazine is loaded again; 0 means no reload. While it
     * is positive, updateActions does nothing else.
     */
    private int reloadTimer;
    /**
     * findTarget only picks actors whose team differs from this one, so actors sharing a team
     * never aim at each other.
     */
    private int team;
    private boolean removed;
    /**
     * Set by moveAlongAngle and cleared by stopMoving. updateAnimation and updateEffects use it to
     * choose between the idle and the moving frame cycles.
     */
    private boolean moving;
    private int bounceX, bounceY;
    private boolean facingLeft;
    private int animFrame;
    private int animTick;
    private int bobOffset;
    private boolean controlled;
    /**
     * Heading in degrees for this tick, or -1 for no movement. updateHoming sets it and calls
     * stopMoving when it is -1.
     */
    private int moveAngle;
    private boolean canBeHit;
    /**
     * findTarget skips actors with this set, so they are never chosen as a target even when
     * canBeHit is true.
     */
    private boolean untargetable;
    /**
     * -1 means no extra layer; hasSecondaryFrame and hasTertiaryFrame test for 0 or more.
     */
    private int secondaryFrame;
    private int tertiaryFrame;
    /**
     * Set to 2 by a non-lethal takeDamage and counted down by tickBlink; isDamageFlashing reports
     * it while positive.
     */
    private int blinkTimer;
    /**
     * findTarget skips frozen actors. tickFreeze only clears the flag when freezeTimer counts down
     * to 0, so a flag set with a zero timer, as for DECOY, stays on.
     */
    private boolean frozen;
    private int freezeTimer;
    /**
     * While disabled, takeDamage ignores every hit. As with frozen, only a disableTimer that
     * reaches 0 clears it, so states that start disabled with no timer keep ignoring damage.
     */
    private boolean disabled;
    private int disableTimer;
    private VisualEffect.EffectType deathSprite;
    private int deathSound;
    private boolean walkAnimated;
    private boolean deathAnimated;
    private int health;
    /**
     * busy is set by each shot and by placeDynamite, and busyTicks counts ticks while it is set.
     * fireProjectile uses busyTicks to step the flamethrower sound, and losing the target or the
     * charge resets both.
     */
    private boolean busy;
    private int busyTicks;
    /**
     * Chooses the screen shake in remove: 1 steady, 2 soft, 3 sharp, any other value none.
     */
    private int killCategory;
    /**
     * When 1, remove adds a wobble spark, a scene effect and the explosion sound.
     */
    private int deathEffect;
    private boolean hidden;
    /**
     * updateHoming recomputes homing from canHome, the magnet and the hero distance. canHome lets
     * the actor home without the magnet.
     */
    private boolean homing;
    private boolean canHome;
    private boolean canAttack;
    /**
     * Ticks to wait before the next contact hit; updateContactAttack sets it to 10 after each hit.
     */
    private int attackCooldown;
    public int stunTimer;
    /**
     * Turns true on the first shot, so updateActions calls alertNearby only once per actor.
     */
    private boolean chasing;
    private boolean canShoot;
    /**
     * Only active actors are pulled toward the hero while the magnet is on; FORTRESS, WALL and
     * DECOY start inactive.
     */
    private boolean active;
    private boolean animated;
    /**
     * Patrol axis for the barrels in updateBobbing: Attack moves along x, Mode3 along y, and any
     * other mode keeps them still.
     */
    private LevelScene.Mode aiMode;
    private boolean bobRising;
    /**
     * bobTimer counts up to 120 and back down to 0 between turns, and bobRising says which way it
     * is counting.
     */
    private int bobTimer;
    /**
     * FORTRESS and the two barrel kinds clear this, which makes applySpikeDamage skip them.
     */
    private boolean bobbing;
    /**
     * When false, moveAlongAngle checks only canPlaceUnit and skips the four tile-edge tests.
     */
    private boolean checksCollision;
    private boolean boss;
    private int damage;
    private LevelScene.ItemKind droppedItem;
    private int fireTick;
    /**
     * Position within FORTRESS's scripted attack cycle in updateChase. The constructor starts it
     * at a random point, so two FORTRESS actors do not fire in step.
     */
    private boolean rotates;
    /**
     * When 0 or more, fireProjectile fires along this angle instead of toward the target; -1
     * restores normal aiming. updateChase sets and clears it to script spreads and sweeps.
     */
    public int aimAngle;
    /**
     * Only GATE advances it, in updateTween; startTween restarts it and getTweenValue reads it.
     */
    private Tween tween;
    /**
     * While set, shots and dynamite use no charge, and updateActions fires even at zero charge.
     * loadMagazine receives this flag on every load.
     */
    private boolean autoFire;
    /**
     * Health as left at the end of the constructor, after the state branch. Every constructor path
     * leaves it at 1 or more. heal caps health at it and resetHealth restores it.
     */
    private int maxHealth;

    /**
     * Sets a default for every field first, then overrides only what the chosen state needs, so a
     * field a branch does not touch keeps the default given here. maxHealth is taken after the
     * branch so it matches the branch's health.
     */
    Actor(ActorState state) {
        this.state = state;
        this.frame = Assets2.SpriteRegion.SPRITE_163.ordinal();
        this.baseFrame = Assets2.SpriteRegion.SPRITE_163.ordinal();
        this.attackFrame = Assets2.SpriteRegion.SPRITE_165.ordinal();
        this.spriteId = Assets2.SpriteRegion.SPRITE_169.ordinal();

        this.x = 0;
        this.y = 0;
        this.speed = 100;
        // This NONE weapon is what chooseNextAction settles on when no other weapon has charge.
        this.actions = new ArrayList<Weapon>();
        this.currentAction = new Weapon();
        this.currentAction.setWeapon(Weapon.WeaponType.NONE, 0);
        this.actions.add(currentAction);
        this.actionIndex = 0;
        // Starting at -1 means the first minigun or flamethrower target triggers the spin-up pause
        // rather than an instant shot.
        this.shotDelay = -1;
        this.reloadTimer = 0;
        this.team = 0;
        this.removed = false;
        this.moving = false;
        this.health = 1;
        this.bounceX = 0;
        this.bounceY = 0;
        this.walkAnimated = false;
        this.facingLeft = true;
        this.animFrame = 0;
        this.animTick = 0;
        this.bobOffset = 0;
        this.controlled = false;
        this.moveAngle = -1;
        this.canBeHit = false;
        this.untargetable = false;
        this.secondaryFrame = -1;
        this.tertiaryFrame = -1;
        this.blinkTimer = 0;
        this.frozen = false;
        this.freezeTimer = 0;
        this.disabled = false;
        this.disableTimer = 0;
        this.deathSprite = VisualEffect.EffectType.SPARK_E;
        this.deathSound = AudioManager.SoundEffect.DIE.ordinal();
        this.deathAnimated = false;
        this.busy = false;
        this.busyTicks = 0;
        this.killCategory = 0;
        this.deathEffect = 0;
        this.hidden = false;
        this.homing = false;
        this.canHome = false;
        this.canAttack = false;
        this.attackCooldown = 0;
        this.stunTimer = 0;
        this.chasing = false;
        this.canShoot = false;
        this.active = true;
        this.animated = false;
        this.aiMode = LevelScene.Mode.Idle;
        this.bobRising = false;
        // bobTimer starts halfway through its 0 to 120 range, so a barrel's first patrol leg lasts
        // 60 ticks and every later leg lasts 120.
        this.bobTimer = 60;
        this.bobbing = true;
        this.checksCollision = true;
        this.boss = false;
        this.damage = 0;
        this.droppedItem = LevelScene.ItemKind.Empty;
        this.fireTick = 0;
        this.rotates = true;
        this.aimAngle = -1;
        this.tween = new Tween(1f);

        if (state == ActorState.BOSS) {
            this.speed = 3*250;
            this.frame = Assets2.SpriteRegion.SPRITE_163.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_163.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_165.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_169.ordinal();
            this.walkAnimated = true;
            this.deathAnimated = true;
            this.health = 100;
            this.bounceX = -1;
            // A random start in the 50-tick idle cycle keeps neighbouring actors from switching
            // idle frames on the same tick.
            this.animFrame = Utils.randomInt(0,49);
            this.deathSprite = VisualEffect.EffectType.FADE_MARK;
            this.deathSound = AudioManager.SoundEffect.DIE.ordinal();
            this.animated = true;
        } else if (state == ActorState.SENTRY) {
            this.speed = 3*250;
            this.frame = Assets2.SpriteRegion.SPRITE_170.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_170.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_172.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_169.ordinal();
            this.walkAnimated = true;
            this.deathAnimated = true;
            this.health = 30;
            this.bounceX = -1;
            this.animFrame = Utils.randomInt(0,49);
            this.deathSprite = VisualEffect.EffectType.CRACK;
            this.deathSound = AudioManager.SoundEffect.DIE.ordinal();
            this.canShoot = true;
            this.animated = true;
        } else if (state == ActorState.CHASER) {
            this.speed = 4*100;
            this.frame = Assets2.SpriteRegion.SPRITE_176.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_176.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_178.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_180.ordinal();
            this.walkAnimated = true;
            this.deathAnimated = true;
            this.health = 10;
            this.bounceX = -1;
            this.bounceY = -1;
            this.animFrame = Utils.randomInt(0,49);
            this.deathSprite = VisualEffect.EffectType.CRACK_WIDE;
            this.deathSound = AudioManager.SoundEffect.DIE2.ordinal();
            this.homing = false;
            this.canHome = true;
            this.canAttack = true;
            this.canShoot = true;
            this.animated = true;
            this.damage = 2;
        } else if (state == ActorState.BRUTE) {
            this.speed = 50*4;
            this.frame = Assets2.SpriteRegion.SPRITE_410.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_410.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_412.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_419.ordinal();
            this.walkAnimated = true;
            this.deathAnimated = true;
            this.health = 1000;
            this.bounceX = -9;
            this.bounceY = 3;
            this.animFrame = Utils.randomInt(0,49);
            this.deathSprite = VisualEffect.EffectType.SPARK_B;
            this.deathSound = AudioManager.SoundEffect.DIE2.ordinal();
            this.homing = false;
            this.canHome = true;
            this.canAttack = true;
            this.canShoot = false;
            this.animated = true;
            this.boss = true;
            this.damage = 20;
            this.killCategory = 3;
            this.deathEffect = 1;
        } else if (state == ActorState.FORTRESS) {
            this.frame = Assets2.SpriteRegion.SPRITE_388.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_388.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_388.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_181.ordinal();
            this.walkAnimated = true;
            this.deathAnimated = true;
            this.health = 1700;
            this.bounceX = -1;
            this.bounceY = 13;
            this.deathSprite = VisualEffect.EffectType.SPARK_B;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.speed = 2*100;
            this.homing = false;
            this.canHome = true;
            this.canShoot = false;
            this.animated = true;
            this.boss = true;
            this.killCategory = 3;
            this.deathEffect = 1;

            // FORTRESS starts inactive and not bobbing, so the magnet does not pull it and spike
            // tiles do not hurt it.
            this.active = false;
            this.bobbing = false;
            // autoFire must be set before the addAction calls below, because each new weapon's
            // loadMagazine call receives it.
            this.autoFire = true;
            this.fireTick = Utils.randomInt(1,299);

            // The first call switches the current weapon from NONE to FLAMETHROWER with a full
            // load. The next two are only added, and the list is sorted by weapon index after each
            // call.
            addAction(Weapon.WeaponType.FLAMETHROWER, 0);
            addAction(Weapon.WeaponType.ROCKET_LAUNCHER, 0);
            addAction(Weapon.WeaponType.MINIGUN, 0);
            this.rotates = false;
        } else if (state == ActorState.CRATE_A) {
            this.frame = Assets2.SpriteRegion.SPRITE_182.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_182.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_182.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_198.ordinal();

            this.health = 20;
            this.canBeHit = true;
            this.bounceX = -2;
            this.deathSprite = VisualEffect.EffectType.SPARK_A;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.killCategory = 2;
        } else if (state == ActorState.CRATE_B) {
            this.frame = Assets2.SpriteRegion.SPRITE_186.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_186.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_186.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_198.ordinal();
            this.health = 20;
            this.canBeHit = true;
            this.bounceX = -2;
            this.deathSprite = VisualEffect.EffectType.SPARK_B;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.killCategory = 3;
            this.deathEffect = 1;
        } else if (state == ActorState.BARREL) {
            this.frame = Assets2.SpriteRegion.SPRITE_199.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_199.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_199.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_180.ordinal();
            this.health = 1;
            this.canBeHit = true;
            this.bounceX = 0;
            this.bounceY = 4;
            this.deathSprite = VisualEffect.EffectType.SPARK_D;
            this.deathSound = AudioManager.SoundEffect.OBJECT_DONE.ordinal();
            this.killCategory = 2;
            this.speed = 500;
            this.bobbing = false;
            // Barrels move only through their patrol in updateBobbing and skip the tile-edge
            // collision tests in moveAlongAngle.
            this.checksCollision = false;
        } else if (state == ActorState.BARREL_LARGE) {
            this.frame = Assets2.SpriteRegion.SPRITE_200.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_200.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_200.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_180.ordinal();
            this.health = 1;
            this.canBeHit = true;
            this.bounceX = 0;
            this.bounceY = 4;
            this.deathSprite = VisualEffect.EffectType.SPARK_C;
            this.deathSound = AudioManager.SoundEffect.OBJECT_DONE.ordinal();
            this.killCategory = 3;
            this.deathEffect = 1;
            this.speed = 500;
            this.bobbing = false;
            this.checksCollision = false;
        } else if (state == ActorState.CRATE_C) {
            this.frame = Assets2.SpriteRegion.SPRITE_190.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_190.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_190.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_198.ordinal();
            this.health = 20;
            this.canBeHit = true;
            this.bounceX = -2;
            this.deathSprite = VisualEffect.EffectType.SPARK_E;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.killCategory = 2;
        } else if (state == ActorState.CRATE_D) {
            this.frame = Assets2.SpriteRegion.SPRITE_194.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_194.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_194.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_198.ordinal();
            this.health = 20;
            this.canBeHit = true;
            this.bounceX = -2;
            this.deathSprite = VisualEffect.EffectType.SPARK_B;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.killCategory = 3;
            this.deathEffect = 1;
        } else if (state == ActorState.TURRET) {
            this.frame = Assets2.SpriteRegion.SPRITE_201.ordinal();
            this.secondaryFrame = Assets2.SpriteRegion.SPRITE_202.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_201.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_201.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_198.ordinal();
            this.walkAnimated = true;
            this.health = 20;
            this.canBeHit = true;
            this.bounceX = -2;
            this.untargetable = true;
            // Starting from the shared musicTimer puts a new turret in phase with the turrets
            // already placed.
            this.animFrame = musicTimer;
            this.deathSprite = VisualEffect.EffectType.SPARK_E;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.killCategory = 3;
            this.deathEffect = 1;
        } else if (state == ActorState.WALL) {
            this.frame = Assets2.SpriteRegion.SPRITE_209.ordinal();
            this.secondaryFrame = Assets2.SpriteRegion.SPRITE_209.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_209.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_209.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_210.ordinal();
            this.walkAnimated = false;
            this.canBeHit = true;
            this.untargetable = true;
            // Starts disabled with no timer, so takeDamage ignores hits until setDisable gives it
            // a countdown that runs out.
            this.disabled = true;
            this.hidden = true;
            this.active = false;
        } else if (state == ActorState.TRAP) {
            this.frame = Assets2.SpriteRegion.SPRITE_211.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_212.ordinal();
            this.walkAnimated = false;
            this.canBeHit = true;
            this.untargetable = true;
            this.disabled = true;
            this.hidden = true;
            this.bounceX = -1;
            this.bounceY = -2;
        } else if (state == ActorState.DOUBLE_TRAP) {
            this.frame = Assets2.SpriteRegion.SPRITE_213.ordinal();
            this.secondaryFrame = Assets2.SpriteRegion.SPRITE_214.ordinal();
            this.tertiaryFrame = Assets2.SpriteRegion.SPRITE_215.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_216.ordinal();
            this.walkAnimated = false;
            this.canBeHit = true;
            this.untargetable = true;
            this.disabled = true;
            this.hidden = true;
            this.bounceX = -2;
            this.bounceY = -2;
        } else if (state == ActorState.GATE) {
            this.frame = Assets2.SpriteRegion.SPRITE_217.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_181.ordinal();
            this.walkAnimated = false;
            this.canBeHit = true;
            this.untargetable = true;
            this.disabled = true;
            this.hidden = false;
            this.bounceX = -2;
            this.bounceY = 1;
            this.deathSound = AudioManager.SoundEffect.CRATE_DONE.ordinal();
            this.deathSprite = VisualEffect.EffectType.SPARK_A;
        } else if (state == ActorState.DECOY) {
            this.frame = Assets2.SpriteRegion.SPRITE_216.ordinal();
            this.baseFrame = Assets2.SpriteRegion.SPRITE_216.ordinal();
            this.attackFrame = Assets2.SpriteRegion.SPRITE_216.ordinal();
            this.spriteId = Assets2.SpriteRegion.SPRITE_169.ordinal();
            this.disabled = true;
            // Frozen with a zero timer, so tickFreeze never clears it, and findTarget skips it for
            // that reason as well as for untargetable.
            this.frozen = true;
            this.untargetable = true;
            this.active = false;
        }
        this.maxHealth = this.health;
    }

    /**
     * Each step guards itself by state, flags or scene mode, so update can be called on any actor.
     * The order matters: movement sets moving before the two animation steps read it.
     * updateActions also runs before updateChase, so a weapon FORTRESS picks on one tick fires
     * first on the next.
     */
    public void update() {
        updateHoming();
        updateAnimation();
        updateEffects();
        updateActions();

        tickBlink();
        tickFreeze();
        tickDisable();
        applySpikeDamage();
        updateContactAttack();
        tickStun();
        updateBobbing();
        updateChase();
        updateTween();
    }

    /**
     * Advances the gate tween only while the scene allows play and the editor is off, so gates
     * hold still in the editor.
     */
    public void updateTween() {
        if (state != ActorState.GATE)
            return;
        if (PicoHeroGame.currentScreen.scene.canContinue())
            if (!PicoHeroGame.currentScreen.scene.isEditorMode())
                this.tween.update();
    }

    /**
     * Drives FORTRESS's scripted attacks by switching weapons and setting aimAngle on fixed values
     * of fireTick; updateActions then fires whatever weapon is current. It only acts while the
     * FORTRESS is controlled and a live hero exists outside the editor.
     */
    public void updateChase() {
        if (this.state != ActorState.FORTRESS)
            return;
        if (!this.controlled)
            return;
        if (PicoHeroGame.currentScreen.scene.canContinue()
                && !PicoHeroGame.currentScreen.scene.isEditorMode()
                && PicoHeroGame.currentScreen.scene.hero != null
                && !PicoHeroGame.currentScreen.scene.hero.isRemoved()) {
            // Advances the script by one tick. Above 700 health one cycle is 1100 ticks; at 700 or
            // less it is 460.
            this.fireTick++;
            // In the high-health phase, fireTick 0 to 100 is silent, 450 to 570 fires a
            // three-rocket fan, 740 to 1000 sweeps the minigun, and every other tick picks the
            // flamethrower or the minigun by distance.
            if (this.health > 700) {
                if (this.fireTick >= 0 && this.fireTick <= 100) {
                    if (this.getCurrentAction().getType() != Weapon.WeaponType.NONE)
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                } else if (this.fireTick >= 450 && this.fireTick <= 570) {
                    // Each rocket is fired by re-selecting ROCKET_LAUNCHER with a full load. The
                    // fan aims at the hero's angle minus 30, then at it, then plus 30 on ticks
                    // 500, 520 and 530, and tick 532 returns aiming to the target chosen by
                    // findTarget.
                    if (this.fireTick == 500) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = Utils.normalizeAngle(
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) - 30);
                    } else if (this.fireTick == 520) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = angleTo(this, PicoHeroGame.currentScreen.scene.hero);
                    } else if (this.fireTick == 530) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle =
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) + 30;
                    } else if (this.fireTick == 532) {
                        this.aimAngle = -1;
                    }
                } else if (this.fireTick >= 740 && this.fireTick <= 1000) {
                    if (this.fireTick == 740)
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                    else if (this.fireTick >= 800
                            && this.fireTick <= 980
                            && this.fireTick % 4 == 0) {
                        // Re-selecting MINIGUN with a full load resets shotDelay to -1, but
                        // FORTRESS skips the minigun spin-up in updateActions, so each selection
                        // can fire at once.
                        this.setCurrentAction(Weapon.WeaponType.MINIGUN, true);
                        // The angle rises 12 degrees per shot: tick 800 aims at 0, tick 804 at 12,
                        // tick 980 at 540. fireProjectile normalizes the angle for the velocity,
                        // so the sweep turns one and a half times.
                        this.aimAngle = (this.fireTick - 800) * 3;
                    } else if (this.fireTick == 981) {
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                        this.aimAngle = -1;
                    }
                } else if (this.distanceTo(PicoHeroGame.currentScreen.scene.hero) < 5000000000L) {
                    // flamethrower up close, minigun further away
                    if (this.getCurrentAction().getType() != Weapon.WeaponType.FLAMETHROWER) {
                        // Both distance cases switch only when the weapon differs, because
                        // re-selecting with a full load would reset the shot timing on every tick.
                        // 5000000000 is a Manhattan distance in position units, as distanceTo
                        // returns.
                        this.setCurrentAction(Weapon.WeaponType.FLAMETHROWER, true);
                    }
                } else if (this.getCurrentAction().getType() != Weapon.WeaponType.MINIGUN) {
                    this.setCurrentAction(Weapon.WeaponType.MINIGUN, true);
                }
                // Wrapping after the last window restarts the high-health cycle at its silent
                // phase.
                if (this.fireTick >= 1100) {
                    this.fireTick = 0;
                }
            } else {
                // The wrap happens before the windows are checked, so a value of 460 is handled as
                // 0 in the same tick.
                if (this.fireTick >= 460)
                    this.fireTick = 0;
                // Low-health cycle: 0 to 49 is silent, 50 to 170 fires six rockets in two fans on
                // ticks 100 to 160, 171 to 199 keeps whatever weapon is current, and 200 to 460
                // sweeps the minigun.
                if (this.fireTick >= 0 && this.fireTick < 50) {
                    if (this.getCurrentAction().getType() != Weapon.WeaponType.NONE)
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                } else if (this.fireTick >= 50 && this.fireTick <= 170) {
                    if (this.fireTick == 100) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = Utils.normalizeAngle(
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) - 30);
                    } else if (this.fireTick == 120) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = angleTo(this, PicoHeroGame.currentScreen.scene.hero);
                    } else if (this.fireTick == 130) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle =
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) + 30;
                    } else if (this.fireTick == 140) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = Utils.normalizeAngle(
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) - 30);
                    } else if (this.fireTick == 150) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle = angleTo(this, PicoHeroGame.currentScreen.scene.hero);
                    } else if (this.fireTick == 160) {
                        this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, true);
                        this.aimAngle =
                                angleTo(this, PicoHeroGame.currentScreen.scene.hero) + 30;
                    } else if (this.fireTick == 162) {
                        this.aimAngle = -1;
                    }
                } else if (this.fireTick >= 200 && this.fireTick <= 460) {
                    if (this.fireTick == 200)
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                    else if (this.fireTick >= 260
                            && this.fireTick <= 440
                            && this.fireTick % 4 == 0) {
                        this.setCurrentAction(Weapon.WeaponType.MINIGUN, true);
                        // Here the angle is (fireTick - 240) * 3, so the first sweep shot at tick
                        // 260 aims at 60 and the last at tick 440 aims at 600.
                        this.aimAngle = (this.fireTick - 240) * 3;
                    } else if (this.fireTick == 441) {
                        this.setCurrentAction(Weapon.WeaponType.NONE, true);
                        this.aimAngle = -1;
                    }
                }
            }
        }
    }

    /**
     * Moves the two barrel kinds along one axis at their speed. It does nothing while the scene
     * reports isActive or the editor is on.
     */
    public void updateBobbing() {
        if (PicoHeroGame.currentScreen.scene.isActive()
                || PicoHeroGame.currentScreen.scene.isEditorMode())
            return;
        if (this.state != ActorState.BARREL
                && this.state != ActorState.BARREL_LARGE)
            return;
        // patrol back and forth, turning every 120 ticks
        if (this.aiMode == LevelScene.Mode.Attack) {
            // Counting down moves at 180 degrees until bobTimer reaches 0. Counting up moves at 0
            // degrees until it reaches 120, where the direction flips. From the start value of 60,
            // the first leg is 60 ticks at angle 0.
            if (this.bobRising) {
                if (--this.bobTimer == 0)
                    this.bobRising = false;
                this.moveAngle = 180;
                this.moveAlongAngle(180);
            } else {
                if (++this.bobTimer == 120)
                    this.bobRising = true;
                this.moveAngle = 0;
                this.moveAlongAngle(0);
            }
        } else if (this.aiMode == LevelScene.Mode.Mode3) {
            // Same timing along y: counting up moves at 270 degrees and counting down at 90.
            if (this.bobRising) {
                if (--this.bobTimer == 0)
                    this.bobRising = false;
                this.moveAngle = 90;
                this.moveAlongAngle(90);
            } else {
                if (++this.bobTimer == 120)
                    this.bobRising = true;
                this.moveAngle = 270;
                this.moveAlongAngle(270);
            }
        }
    }

    /**
     * Counts stunTimer down to 0 and stops there; isStunned reports it while positive.
     */
    public void tickStun() {
        if (this.stunTimer == 0)
            return;
        this.stunTimer--;
    }

    /**
     * Plays the spotted sound and sets this actor's stunTimer to 80 ticks. Only actors that can
     * shoot and are not the scene's hero react. updateHoming calls it when homing begins, and
     * updateActions calls it on an actor's first shot.
     */
    public void alertNearby() {
        if (PicoHeroGame.currentScreen.scene.hero == this)
            return;
        if (!this.canShoot)
            return;
        AudioManager.playSound(AudioManager.SoundEffect.SPOTTED.ordinal());
        this.stunTimer = 3*20 + 20;
    }

    public boolean isStunned() {
        if (this.stunTimer > 0) return true;
        return false;
    }

    public int getStunTimer() {
        return this.stunTimer;
    }

    /**
     * Hurts the hero on touch for actors with canAttack, at most once every 11 ticks. After a hit
     * the cooldown of 10 counts down one per tick, and the tick that reaches 0 still returns, so
     * the next hit can only land on the tick after that.
     */
    public void updateContactAttack() {
        if (!this.canAttack)
            return;
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
            return;
        }
        if (!PicoHeroGame.currentScreen.scene.canContinue()
                || PicoHeroGame.currentScreen.scene.hero == null
                || PicoHeroGame.currentScreen.scene.hero.isRemoved()) {
            return;
        }

        // Reach is a Manhattan distance from distanceTo: under 800000000 units for ordinary actors
        // and under 2000000000 for bosses.
        if (!isBoss())
            if (this.distanceTo(PicoHeroGame.currentScreen.scene.hero) >= 800000000L) {
                return;
            }
        if (isBoss())
            if (this.distanceTo(PicoHeroGame.currentScreen.scene.hero) >= 2000000000L) {
                return;
            }

        // The cooldown is set even when fast-forward skips the damage, so the bite sound and
        // particles keep the same pace.
        this.attackCooldown = 10;
        // In fast-forward the hero takes no damage, but the bite sound and chip particles below
        // still play.
        if (!PicoHeroGame.currentScreen.scene.isFastForward()) {
            boolean killed =
                    PicoHeroGame.currentScreen.scene.hero.takeDamage(this.damage);
            // takeDamage returns true only for the hit that removes the hero, so the hero's death
            // particles spawn on that hit.
            if (killed) {

                PicoHeroGame.currentScreen.scene.spawnParticles(
                        PicoHeroGame.currentScreen.scene.hero.getFloatX(),
                        PicoHeroGame.currentScreen.scene.hero.getFloatY(
                                false),
                        PicoHeroGame.currentScreen.scene.hero.getDeathSprite());

                PicoHeroGame.currentScreen.scene.spawnParticles(
                        PicoHeroGame.currentScreen.scene.hero.getFloatX(),
                        PicoHeroGame.currentScreen.scene.hero.getFloatY(
                                false),
                        VisualEffect.EffectType.COUNTDOWN);
            }
        }
        // randomInt(0,1) added to the sound index picks between that sound and the one after it.
        if (!isBoss())
            AudioManager.playSound(AudioManager.SoundEffect.BITE.ordinal() +
                        Utils.randomInt(
                                0,1));
        else
            AudioManager.playSound(AudioManager.SoundEffect.BITE3.ordinal() +
                    Utils.randomInt(
                            0,1));
        PicoHeroGame.currentScreen.scene.spawnParticles(
                PicoHeroGame.currentScreen.scene.hero.getFloatX(),
                PicoHeroGame.currentScreen.scene.hero.getFloatY(
                        false),
                VisualEffect.EffectType.SPARK_CHIP);
    }

    /**
     * A bobbing actor takes 1000 damage when the tile at its corner holds spikes. The corner tested
     * is chosen from the sub-tile offset: tileUnit/10*5 splits the tile on x, and on y the split
     * is *5 for upper tiles and *3 for lower ones. Bounds checks keep getCell inside the grid.
     */
    public void applySpikeDamage() {
        // FORTRESS and the two barrel kinds clear bobbing, so they never take spike damage.
        if (!this.bobbing)
            return;
        // tileUnit/10 is taken before the multiply. With a tileUnit of 1000 the x split is 500 and
        // the lower y split is 300, so an actor at sub-position (600, 350) tests both the
        // right-hand neighbour and the diagonal one below it.
        if ((PicoHeroGame.currentScreen.scene.grid.getCell(getTileX(), getTileY()).isMotion15Or28()
                && getSubX()
                     < PicoHeroGame.currentScreen.tileUnit / 10 *5
                && getSubY()
                <
                PicoHeroGame.currentScreen.tileUnit / 10 *5)
                ||
        (getTileX()+1 < PicoHeroGame.currentScreen.scene.grid.getWidth() &&
                PicoHeroGame.currentScreen.scene.grid.getCell(getTileX()+1, getTileY()).isMotion15Or28()
                && getSubX()
                   >=
                   PicoHeroGame.currentScreen.tileUnit / 10 *5 &&
                getSubY()
           <
           PicoHeroGame.currentScreen.tileUnit / 10 *5

        ) || (getTileX()+1 < PicoHeroGame.currentScreen.scene.grid.getWidth() &&
                getTileY()+1 < PicoHeroGame.currentScreen.scene.grid.getHeight() &&
                PicoHeroGame.currentScreen.scene.grid.getCell(getTileX()+1, getTileY()+1).isMotion15Or28()
                && getSubX() >=
                 PicoHeroGame.currentScreen.tileUnit / 10 *5 &&
                getSubY()
                            >=
                            PicoHeroGame.currentScreen.tileUnit / 10*3

        ) || (getTileY()+1 <
                PicoHeroGame.currentScreen.scene.grid.getHeight() &&
                PicoHeroGame.currentScreen.scene.grid.getCell(getTileX(), getTileY()+1).isMotion15Or28()
                &&
                getSubX()
                             <
                PicoHeroGame.currentScreen.tileUnit / 10*5 && getSubY()
                    >=
                PicoHeroGame.currentScreen.tileUnit / 10*3

        ))

        {
            if (!PicoHeroGame.currentScreen.scene.isFastForward()) {
                // 1000 reaches every starting health set in the constructor except FORTRESS's
                // 1700, and FORTRESS never gets here. BRUTE, at exactly 1000, drops to 0, which
                // counts as a kill. A disabled actor takes nothing.
                boolean killed = this.takeDamage(1000);
                if (killed) {
                    PicoHeroGame.currentScreen.scene.spawnParticles(this.getFloatX(),
                                                                     this.getFloatY(
                                                                             false),
                                                                     this.getDeathSprite());

                    PicoHeroGame.currentScreen.scene.spawnParticles(this.getFloatX(),
                                                                     this.getFloatY(
                                                                             false),
                                                                     VisualEffect.EffectType.COUNTDOWN);
                }
            }
        }
        // When the level is depleted, moving-spike tiles trigger the same 1000 damage using the same
        // corner layout.
        if (PicoHeroGame.currentScreen.scene.isDepleted()) {
            if (   (
                PicoHeroGame.currentScreen.scene.grid.getCell(getTileX(), getTileY()).isMotion16Or29()
                        && getSubX()
                        < PicoHeroGame.currentScreen.tileUnit / 10 *5
                        && getSubY()
                        <
                        PicoHeroGame.currentScreen.tileUnit / 10 *5)
                            ||
            (getTileX()+1 < PicoHeroGame.currentScreen.scene.grid.getWidth() &&
            PicoHeroGame.currentScreen.scene.grid.getCell(getTileX()+1, getTileY()).isMotion16Or29()
                    && getSubX()
                       >=
                       PicoHeroGame.currentScreen.tileUnit / 10 *5 &&
                    getSubY()
                    <
                    PicoHeroGame.currentScreen.tileUnit / 10 *5

            )
            || (getTileX()+1 < PicoHeroGame.currentScreen.scene.grid.getWidth() &&
            getTileY()+1 < PicoHeroGame.currentScreen.scene.grid.getHeight() &&
            PicoHeroGame.currentScreen.scene.grid.getCell(getTileX()+1, getTileY()+1).isMotion16Or29()
                    && getSubX()
                                >=
                                PicoHeroGame.currentScreen.tileUnit / 10 *5 &&
                       getSubY()
                >=
                 PicoHeroGame.currentScreen.tileUnit / 10*3

            )
            ||
            (getTileY()+1 <
                PicoHeroGame.currentScreen.scene.grid.getHeight() &&
                PicoHeroGame.currentScreen.scene.grid.getCell(getTileX(), getTileY()+1).isMotion16Or29()
                        &&
                        getSubX()
                 <
                PicoHeroGame.currentScreen.tileUnit / 10*5 && getSubY()
                 >=
                 PicoHeroGame.currentScreen.tileUnit / 10*3

            ))

            {
                if (!PicoHeroGame.currentScreen.scene.isFastForward()) {
                    boolean killed = this.takeDamage(1000);
                    if (killed) {
                        PicoHeroGame.currentScreen.scene.spawnParticles(
                                this.getFloatX(),
                                this.getFloatY(false),
                                this.getDeathSprite());

                        PicoHeroGame.currentScreen.scene.spawnParticles(
                                this.getFloatX(),
                                this.getFloatY(false),
                                VisualEffect.EffectType.COUNTDOWN);
                    }
                }
            }
        }
    }

    /**
     * The timer only clears frozen when it counts down from a positive value to 0; a freeze set
     * without a timer is left alone.
     */
    public void tickFreeze() {
        if (this.freezeTimer == 0)
            return;
        this.freezeTimer--;
        if (this.freezeTimer == 0) frozen = false;
    }

    /**
     * As with tickFreeze, disabled is only cleared when a positive disableTimer runs down to 0.
     */
    public void tickDisable() {
        if (this.disableTimer == 0)
            return;
        this.disableTimer--;
        if (this.disableTimer == 0) disabled = false;
    }

    /**
     * takeDamage sets the timer to 2, so a hit flashes for two ticks.
     */
    public void tickBlink() {
        if (this.blinkTimer == 0)
            return;
        this.blinkTimer--;
    }

    /**
     * Chooses this tick's heading for controlled actors and moves them along it: toward the hero
     * while homing, otherwise not at all. Homing needs the hero within 8000000000 units, plus
     * either canHome or an active actor under the magnet.
     */
    public void updateHoming() {
        if (!this.controlled)
            return;
        // Outside play, or in the editor, a controlled actor stands still.
        if (!PicoHeroGame.currentScreen.scene.canContinue()
                || PicoHeroGame.currentScreen.scene.isEditorMode()) {
            this.moveAngle = -1;
        } else {
            // && binds tighter than ||, so homing is recomputed every tick except for a BRUTE or
            // FORTRESS that is already homing; those two keep homing once they start.
            if (!this.homing
                    || state != ActorState.BRUTE
                    && state != ActorState.FORTRESS) {
                if (!this.canHome && !(PicoHeroGame.currentScreen.scene.isMagnetActive()
                        && this.active)) {
                    this.homing = false;
                } else if (PicoHeroGame.currentScreen.scene.hero != null
                        && !PicoHeroGame.currentScreen.scene.hero.isRemoved()
                        && this.distanceTo(PicoHeroGame.currentScreen.scene.hero) < 8000000000L) {
                    // alertNearby runs only on the tick homing turns on, not on every tick the
                    // hero stays close.
                    if (!this.homing)
                        this.alertNearby();
                    this.homing = true;
                } else {
                    this.homing = false;
                }
            }
            // Inside 4000000000 units FORTRESS clears homing and stops. On the next tick the
            // recompute above turns homing on again, and this check clears it again, so FORTRESS
            // holds that distance instead of closing in.
            if (this.homing && state == ActorState.FORTRESS) {
                if (PicoHeroGame.currentScreen.scene.hero != null
                        && !PicoHeroGame.currentScreen.scene.hero.isRemoved()) {
                    long dist = this.distanceTo(PicoHeroGame.currentScreen.scene.hero);
                    if (dist < 4000000000L) {
                        this.homing = false;
                    }
                }
            }
            if (this.homing) {
                if (PicoHeroGame.currentScreen.scene.hero != null
                        && !PicoHeroGame.currentScreen.scene.hero.isRemoved()) {
                    this.moveAngle =
                            angleTo(this, PicoHeroGame.currentScreen.scene.hero);
                    // Angles within 2 degrees of an axis snap to it, so 89 becomes 90 and 359
                    // becomes 0, giving a pure one-axis move.
                    if (this.moveAngle >= 88 && this.moveAngle <= 92)
                        this.moveAngle = 90;
                    else if (this.moveAngle >= 358
                            || this.moveAngle <= 2)
                        this.moveAngle = 0;
                    else if (this.moveAngle >= 178
                            && this.moveAngle <= 182)
                        this.moveAngle = 180;
                    else if (this.moveAngle >= 268
                            && this.moveAngle <= 272)
                        this.moveAngle = 270;
                } else {
                    this.moveAngle = -1;
                }
            } else {
                this.moveAngle = -1;
            }
        }
        // In fast-forward the heading is kept but the actor is not moved.
        if (this.moveAngle ==
        -1)
            this.stopMoving();
        else {
            if (!PicoHeroGame.currentScreen.scene.isFastForward())
            this.moveAlongAngle(this.moveAngle);

        }
    }

    /**
     * Drops a dynamite Hero at the actor's position when DYNAMITE is current and has charge. It
     * sets shotDelay to the fire interval and uses one round and, without autoFire, one charge.
     */
    public void placeDynamite() {
        if (PicoHeroGame.currentScreen.scene.isEditorMode())
            return;
        if (PicoHeroGame.currentScreen.scene.finishStarted)
            return;
        if (this.currentAction.getCharge() ==
                0)
            return;
        if (this.currentAction.getType() ==
                Weapon.WeaponType.DYNAMITE) {
            Hero h = new Hero(Hero.HeroState.DIE);
            h.setPosition(this.getX(), this.getY());
            h.setOwner(this);
            PicoHeroGame.currentScreen.scene.addPendingEvent(h);
            this.shotDelay = this.currentAction.getFireInterval();
            AudioManager.playSound(this.currentAction.getShotSound());
            this.currentAction.useRounds(1);
            if (!this.autoFire)
                this.currentAction.addCharge(-1);
            if (!this.autoFire)
                if (this.currentAction.getCharge() == 0) {
                // The weapon is switched before the DYNAMITE entry is removed, so currentAction
                // never points at a weapon that is no longer in the list.
                this.chooseNextAction();
                int index = -1;
                for (int i = 0; i < this.actions.size(); i++) {
                    Weapon w = this.actions.get(i);
                    if (w.getType() ==
                            Weapon.WeaponType.DYNAMITE) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    this.actions.remove(index);
                }
            }
            busy = true;
        }
    }

    /**
     * True only after more than 20 ticks of a reload have passed. With a reload time of 100,
     * reloadTimer runs down from 100, and the check first holds at 79, where 79 + 20 < 100.
     */
    public boolean isReloading() {
        if (this.reloadTimer > 0 && this.reloadTimer + 20 <
                this.currentAction.getReloadTime()) {
            return true;
        }
        return false;
    }

    /**
     * Starts a reload only when none is running, the magazine is not full, and the loaded rounds
     * differ from the remaining charge, so something is left to load. The sound plays only for
     * actors that are not controlled and have a reload sound index of 0 or more.
     */
    public void startReload() {
        if (this.reloadTimer > 0)
            return;
        if (this.currentAction.getLoadedRounds() ==
                this.currentAction.getMagazineSize())
            return;
        if (this.currentAction.getLoadedRounds() ==
                this.currentAction.getCharge())
            return;
        this.reloadTimer = this.currentAction.getReloadTime();
        if (!this.controlled)
            if (this.currentAction.getReloadSound() >= 0)
            AudioManager.playSound(
            this.currentAction.getReloadSound());
    }

    /**
     * Adds charge to an owned weapon of the same type, or creates a new weapon with a loaded
     * magazine. Whenever the current weapon is NONE, the actor switches to the added one. Only the
     * creation path sorts the list.
     */
    public void addAction(Weapon.WeaponType type, int charge) {
        for (Weapon action : this.actions) {
            if (action.getType() ==
                    type) {
                // If the matching weapon is current and has no charge, a reload pause starts here,
                // before the charge is added.
                if (this.currentAction.getType() ==
                        type)
                    if (this.currentAction.getCharge() == 0) {
                    this.reloadTimer = this.currentAction.getReloadTime();
                        if (!this.controlled)
                    if (this.currentAction.getReloadSound() >= 0)
                        AudioManager.playSound(
                                this.currentAction.getReloadSound());
                }
                action.addCharge(charge);
                // Switching without a full load keeps the magazine as it is, and setCurrentAction
                // starts a reload if it is empty.
                if (this.currentAction.getType() ==
                        Weapon.WeaponType.NONE)
                    this.setCurrentAction(action.getType(),
                    false);
                return;
            }
        }

        Weapon action = new Weapon();
        action.setWeapon(type, charge);
        // The new weapon's magazine is loaded now, so it can fire as soon as it becomes current.
        action.loadMagazine(this.autoFire);
        this.actions.add(action);
        if (this.currentAction.getType() ==
                Weapon.WeaponType.NONE) {
            this.setCurrentAction(action.getType(),
                                   true);
        }

        // Sort actions
         Collections.sort(this.actions, new Comparator<Weapon>() {
             @Override
             public int compare(Weapon w1, Weapon w2) {
                 int lhs = w1.getIndex();
                 int rhs = w2.getIndex();
                 return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
             }
         });
     }

    /**
     * Reports isFull of the first owned weapon of the type, or false when none is owned.
     */
    public boolean isActionActive(Weapon.WeaponType type) {
        for (Weapon action : this.actions) {
            if (action.getType() ==
                    type) {
                return action.isFull();
            }
        }
        return false;
    }

    /**
     * True when a weapon of the type is owned and has charge above 0; chooseNextAction's fallback
     * order depends on it.
     */
    public boolean hasActionWithWork(Weapon.WeaponType type) {
        for (Weapon action : this.actions) {
            if (action.getType() ==
                    type) {
                return action.getCharge() > 0;
            }
        }
        return false;
    }

    /**
     * Returns the owned weapon of the type, or null when there is none, so callers must check for
     * null.
     */
    public Weapon findAction(Weapon.WeaponType type) {
        for (Weapon action : this.actions) {
            if (action.getType() ==
                    type) {
                return action;
            }
        }
        return null;
    }

    /**
     * Switches weapons and resets all shot timing. With recharge set, the weapon's magazine
     * is loaded again. Otherwise a reload pause starts only if the magazine is empty.
     */
    public void setCurrentAction(Weapon.WeaponType type,
    boolean recharge) {
        // If no owned weapon has the type, nothing changes, including the timers.
        for (Weapon action : this.actions) {
            if (action.getType() ==
                    type) {
                this.currentAction = action;
                // Switching drops any pending shot delay or reload of the previous weapon and
                // clears the busy state.
                this.actionIndex = 0;
                this.shotDelay = -1;
                this.reloadTimer = 0;
                this.busy = false;
                this.busyTicks = 0;
                if (recharge)
                    this.currentAction.loadMagazine(this.autoFire);
                else {
                    if (this.currentAction.getLoadedRounds() ==
                            0)
                        this.startReload();
                }
                break;
            }
        }
    }

    /**
     * Fallback order when charge runs out, from heaviest weapon to lightest. It ends on NONE.
     */
    public void chooseNextAction() {
        if (this.hasActionWithWork(Weapon.WeaponType.ROCKET_LAUNCHER)) {
            this.setCurrentAction(Weapon.WeaponType.ROCKET_LAUNCHER, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.PLASMA_GUN)) {
            this.setCurrentAction(Weapon.WeaponType.PLASMA_GUN, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.MINIGUN)) {
            this.setCurrentAction(Weapon.WeaponType.MINIGUN, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.MACHINE_GUN)) {
            this.setCurrentAction(Weapon.WeaponType.MACHINE_GUN, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.SHOTGUN)) {
            this.setCurrentAction(Weapon.WeaponType.SHOTGUN, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.LASER_GUN)) {
            this.setCurrentAction(Weapon.WeaponType.LASER_GUN, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.FLAMETHROWER)) {
            this.setCurrentAction(Weapon.WeaponType.FLAMETHROWER, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.GRENADE_LAUNCHER)) {
            this.setCurrentAction(Weapon.WeaponType.GRENADE_LAUNCHER, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.PISTOL)) {
            this.setCurrentAction(Weapon.WeaponType.PISTOL, false);
        } else if (this.hasActionWithWork(Weapon.WeaponType.GRENADE)) {
            this.setCurrentAction(Weapon.WeaponType.GRENADE, false);
        } else {
            // The NONE entry from the constructor is never removed, so this branch always finds a
            // weapon.
            this.setCurrentAction(Weapon.WeaponType.NONE, false);
        }
    }

    /**
     * Returns the live list, so changes made by callers affect firing and the fallback order.
     */
    public List<Weapon> getActions() {
        return actions;
    }

    public void setDroppedItem(LevelScene.ItemKind type) {
        this.droppedItem = type;
    }

    public LevelScene.ItemKind getDroppedItem() {
        return this.droppedItem;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getTeam() {
        return this.team;
    }

    public boolean isAutoFire() {
        return this.autoFire;
    }

    public void setAutoFireEnabled(boolean b) {
        this.autoFire = b;
    }

    /**
     * Converts tile coordinates to fixed-point units: tile (3, 2) becomes (3 * tileUnit, 2 *
     * tileUnit), the start of that tile.
     */
    public void setTilePos(long x, long y) {
        this.x = x* PicoHeroGame.currentScreen.tileUnit;
        this.y = y* PicoHeroGame.currentScreen.tileUnit;
    }

    public void setPos(long x, long y) {
        this.x = x;
        this.y = y;
    }

    public void setPosX(long x) {
        this.x = x;
    }

    public void setPosY(long y) {
        this.y = y;
    }

    public void moveX(long xDiff) {
        this.x += xDiff;
    }

    public void moveY(long yDiff) {
        this.y += yDiff;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public void stopMoving() {
        this.moving = false;
    }

    /**
     * Moves by speed times cosine and sine, with each axis tried and reverted on its own so the
     * actor slides along walls. It sets moving, and stopMoving clears it.
     */
    public void moveAlongAngle(int angle) {

        this.moving = true;
        this.moveAngle = angle;
        int modSpeed;
        // Under the magnet, a controlled actor ignores its own speed: CHASER moves at 500 and
        // every other state at 100.
        if (controlled &&
                PicoHeroGame.currentScreen.scene.isMagnetActive()) {
            if (state == ActorState.CHASER)
                modSpeed = 100 * 5;
            else
                modSpeed = 100;
        }
        else modSpeed = getSpeed();
        long xOld = getX();
        long yOld = getY();
        int move = modSpeed;
        // The step is the speed times the trig-table value, so the distance per axis scales with
        // both; the table's own scale sets the unit.
        long xDiff = move *
                TrigTables.getCosine(this.moveAngle);
        moveX(xDiff);
        // canPlaceUnit is checked first for each axis. The tile-edge tests only run when
        // checksCollision is set, and which one runs depends on the sign of the step:
        // canEnterKindC for positive x, touchesSolidCell for negative x, canEnterKindA for
        // positive y and canEnterKindB for negative y. A true result undoes that axis.
        if (!PicoHeroGame.currentScreen.scene.canPlaceUnit(this)) {
            setPosX(xOld);
        } else if (checksCollision && (xDiff > 0) &&
                PicoHeroGame.currentScreen.scene.canEnterKindC(getTileX(), getTileY(),
                                                               getSubX(),
                                                            getSubY())) {
            setPosX(xOld);
         } else if (checksCollision && (xDiff < 0) &&
                PicoHeroGame.currentScreen.scene.touchesSolidCell(getTileX(),
                                                               getTileY(),
                                                             getSubX(),
                                                             getSubY())) {
            setPosX(xOld);
        }
        move = modSpeed;
        long yDiff = move *
                TrigTables.getSine(this.moveAngle);
        moveY(yDiff);
        if (!PicoHeroGame.currentScreen.scene.canPlaceUnit(this)) {
            setPosY(yOld);
        } else if (checksCollision && (yDiff > 0) &&
                PicoHeroGame.currentScreen.scene.canEnterKindA(getTileX(), getTileY(),
                                                               getSubX(),
                                                            getSubY())) {
            setPosY(yOld);
        } else if (checksCollision && (yDiff < 0) &&
                PicoHeroGame.currentScreen.scene.canEnterKindB(getTileX(), getTileY(),
                                                               getSubX(),
                                                            getSubY())) {
            setPosY(yOld);
        }
        // Facing follows movement only while no shot cycle is running; during firing,
        // fireProjectile sets facing from the aim angle instead.
        if (this.shotDelay == -1)
            this.setFlipped(!(this.moveAngle < 90 || this.moveAngle >= 270));
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    /**
     * Integer division gives the tile index for non-negative positions.
     */
    public int getTileX() {
        return (int) (x /
                PicoHeroGame.currentScreen.tileUnit);
    }

    public int getTileY() {
        return (int) (y /
                PicoHeroGame.currentScreen.tileUnit);
    }

    /**
     * Repeated subtraction gives x modulo tileUnit for non-negative x, the offset inside the
     * current tile; a negative x is returned unchanged.
     */
    public long getSubX() {
        long ret = x;
        while (ret >=
                PicoHeroGame.currentScreen.tileUnit) {
            ret -=
                    PicoHeroGame.currentScreen.tileUnit;
        }
        return ret;
    }

    public long getSubY() {
        long ret = y;
        while (ret >=
                PicoHeroGame.currentScreen.tileUnit) {
            ret -=
                    PicoHeroGame.currentScreen.tileUnit;
        }
        return ret;
    }

    /**
     * Converts to tile units as a float: an x of 2.5 times tileUnit gives 2.5.
     */
    public float getFloatX() {
        float ret = ((float) x);
        ret /= (float)
                PicoHeroGame.currentScreen.tileUnit;
        return ret;
    }

    /**
     * With canMove set, bobOffset, a pixel offset, is added after being divided by tilePixels.
     */
    public float getFloatY(boolean canMove) {
        float ret = ((float) y);
        ret /= (float)
                PicoHeroGame.currentScreen.tileUnit;
        if (canMove) ret += (float) this.bobOffset /
                (float)
                PicoHeroGame.currentScreen.tilePixels;
        return ret;
    }

    /**
     * Render position: adds bobOffset, and while standing still in the later part of the idle
     * cycle (animFrame above 35) adds one more pixel, which is 1/tilePixels of a tile.
     */
    public float getRenderY() {
        float ret = ((float) y);
        ret /= (float)
                PicoHeroGame.currentScreen.tileUnit;
        if (!this.moving && this.animFrame > 35)
            ret += 1 * (1f/(float)
                    PicoHeroGame.currentScreen.tilePixels);
        ret += (float) this.bobOffset /
                (float)
                PicoHeroGame.currentScreen.tilePixels;
        return ret;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getFrameIndex() {
        return this.frame;
    }

    public int getSecondaryFrame() {
        return this.secondaryFrame;
    }

    public int getTertiaryFrame() {
        return this.tertiaryFrame;
    }

    public int getSpriteId() {
        return this.spriteId;
    }

    public boolean hasActiveAction() {
        return this.currentAction.getType() != Weapon.WeaponType.NONE;
    }

    public Weapon getCurrentAction() {
        return this.currentAction;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public int getActionIndex() {
        return this.actionIndex;
    }

    public int getActionCount() {
        return this.actions.size();
    }

    public void setActionIndex(int offset) {
        this.actionIndex = offset;
    }

    public int getBounceX() {
        return this.bounceX;
    }

    public int getBounceY() {
        return this.bounceY;
    }

    public VisualEffect.EffectType getDeathSprite() {
        return this.deathSprite;
    }

    public boolean isFacingLeft() {
        return this.facingLeft;
    }

    /**
     * Only actors with animated set ever change facing; the others keep the facingLeft value from
     * the constructor.
     */
    public void setFlipped(boolean value) {
        if (!this.animated)
        return;
        this.facingLeft = value;
    }

    /**
     * tickFreeze clears the flag when the ticks run down to 0; passing 0 leaves the actor frozen
     * with no countdown.
     */
    public void setFreeze(int ticks) {
        this.frozen = true;
        this.freezeTimer = ticks;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    /**
     * tickDisable clears the flag when the ticks run down to 0; passing 0 leaves the actor
     * disabled with no countdown.
     */
    public void setDisable(int ticks) {
        this.disabled = true;
        this.disableTimer = ticks;
    }

    public boolean canBeHit() {
        return this.canBeHit;
    }

    public boolean hasSecondaryFrame() {
        return this.secondaryFrame >= 0;
    }

    public boolean hasTertiaryFrame() {
        return this.tertiaryFrame >= 0;
    }

    public ActorState getState() {
        return this.state;
    }

    public void setControlled(boolean value) {
        this.controlled = value;
    }

    public boolean isDamageFlashing() {
        if (this.blinkTimer > 0) return true;
        return false;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * updateHoming recomputes homing every tick unless this is a BRUTE or FORTRESS that is already
     * homing, so the value set here can be overwritten on the next update.
     */
    public void setHoming(boolean homing) {
        this.homing = homing;
    }

    public void setAutoFire(boolean autoFire) {
        this.disabled = autoFire;
    }

    public void setAiMode(LevelScene.Mode mode) {
        this.aiMode = mode;
    }

    public LevelScene.Mode getAiMode() {
        return this.aiMode;
    }

    public boolean isRotating() {
        return this.rotates;
    }

    public boolean isBoss() {
        return this.boss;
    }

    public int getHealth() {
        return health;
    }

    public int getMaxHealth() { return maxHealth; }

    /**
     * maxHealth is at least 1 from the constructor; setHealth can push health above it, giving a
     * ratio above 1.
     */
    public float getHealthRatio() { return (float)health / (float)maxHealth; }

    public boolean isFullHealth() { return health == maxHealth; }

    public void setHealth(int health) {
        this.health = health;
    }

    /**
     * Also clears removed, so a removed actor can come back. The sound, effects and drop from
     * remove are not undone.
     */
    public void resetHealth() {
        this.health = this.maxHealth;
        this.removed = false;
    }

    /**
     * Caps at maxHealth: with a maximum of 20 and health 15, heal(10) gives 20.
     */
    public void heal(int amount) {
        health +=amount;
        if (health >maxHealth) {
            health =maxHealth;
        }
    }

    /**
     * A disabled actor ignores the hit and reports no kill. Otherwise, health of 0 or less removes
     * the actor and returns true, and any other hit starts a two-tick flash and refreshes the
     * crate art.
     */
    public boolean takeDamage(int points) {
        if (this.disabled) {
            return false;
        }
        health -= points;
        if (health <= 0) {
            this.remove();
            return true;
        } else {
            this.blinkTimer = 2;
            updateFrame();
            return false;
        }
    }

    public boolean isDead() { return health <= 0; }

    /**
     * Crates switch to more damaged art as health falls: 7 or 8 uses the first stage, 4 to 6 the
     * second, and 3 or less the third. At 9 or more the frame is left as it is, and other states
     * are untouched.
     */
    public void updateFrame() {
        if (this.state == ActorState.CRATE_A) {
            if (this.health <= 3) {
                this.frame = Assets2.SpriteRegion.SPRITE_185.ordinal();
            } else if (this.health <= 6) {
                this.frame = Assets2.SpriteRegion.SPRITE_184.ordinal();
            } else if (this.health <= 8) {
                this.frame = Assets2.SpriteRegion.SPRITE_183.ordinal();
            }
        } else if (this.state == ActorState.CRATE_B) {
            if (this.health <= 3) {
                this.frame = Assets2.SpriteRegion.SPRITE_189.ordinal();
            } else if (this.health <= 6) {
                this.frame = Assets2.SpriteRegion.SPRITE_188.ordinal();
            } else if (this.health <= 8) {
                this.frame = Assets2.SpriteRegion.SPRITE_187.ordinal();
            }
        } else if (this.state == ActorState.CRATE_C) {
            if (this.health <= 3) {
                this.frame = Assets2.SpriteRegion.SPRITE_193.ordinal();
            } else if (this.health <= 6) {
                this.frame = Assets2.SpriteRegion.SPRITE_192.ordinal();
            } else if (this.health <= 8) {
                this.frame = Assets2.SpriteRegion.SPRITE_191.ordinal();
            }
        } else if (this.state == ActorState.CRATE_D) {
            if (this.health <= 3) {
                this.frame = Assets2.SpriteRegion.SPRITE_197.ordinal();
            } else if (this.health <= 6) {
                this.frame = Assets2.SpriteRegion.SPRITE_196.ordinal();
            } else if (this.health <= 8) {
                this.frame = Assets2.SpriteRegion.SPRITE_195.ordinal();
            }
        }
    }

    /**
     * Runs the weapon state machine. shotDelay counts down first, then reloadTimer, which reloads
     * the weapon's magazine when it reaches 0. Only after both does the current weapon try to fire.
     */
    public void updateActions() {
        // No firing in the editor, while the scene reports isActive, or while paused; no weapon
        // timer counts down either.
        if (PicoHeroGame.currentScreen.scene.isEditorMode())
            return;
        if (PicoHeroGame.currentScreen.scene.isActive())
            return;
        if (PicoHeroGame.currentScreen.scene.isPaused())
            return;
        // busyTicks advances before the finish check, which then resets it.
        if (this.busy)
            this.busyTicks++;
        // Once the finish has started, the busy state is cleared and no weapon timer advances.
        if (PicoHeroGame.currentScreen.scene.finishStarted) {
            this.busy = false;
            this.busyTicks = 0;
            return;
        }
        // shotDelay is counted first, so a reload only counts down after the last shot's delay has
        // run out.
        if (this.shotDelay > 0) {
            this.shotDelay--;
            return;
        }
        if (this.reloadTimer > 0) {
            this.reloadTimer--;
            // The reload ends by loading the magazine and returning, so the first shot after a
            // reload comes on the next tick.
            if (this.reloadTimer == 0)
                this.currentAction.loadMagazine(this.autoFire);
            return;
        }
        Actor target = null;
        // Each weapon fires only while it has charge or autoFire is set, and only at a target
        // inside its own reach. A target out of range clears the busy state.
        if (this.currentAction.getType() == Weapon.WeaponType.PISTOL
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            // findTarget(true) requires line of sight, and the range check then compares the
            // weapon's reach constant with the Manhattan distance.
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.pistolReach) {
                    fireProjectile(target, Hero.HeroState.IDLE, dist);
                    // chasing turns on with the first shot, so alertNearby stuns this shooter only
                    // once.
                    if (!chasing) { chasing = true; this.alertNearby(); }
                }
                else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.SHOTGUN
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.shotgunReach) {
                    fireProjectile(target, Hero.HeroState.RUN, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.MACHINE_GUN
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.machineGunReach) {
                    fireProjectile(target, Hero.HeroState.STAND, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.MINIGUN
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                // Minigun and rocket launcher are the only weapons whose range test also accepts a
                // FORTRESS target under 12500000000 units.
                if (dist >= Weapon.minigunReach && !this.distanceToCloseRange(dist)) {
                    this.busy = false;
                    this.busyTicks = 0;
                } else if (this.shotDelay == -1 &&
                        this.state != ActorState.FORTRESS) {
                    // spin-up before the first shot
                    this.shotDelay = 50;
                    AudioManager.playSound(
                            AudioManager.SoundEffect.SHOT_MINIGUN_START.ordinal());
                } else {
                    fireProjectile(target, Hero.HeroState.CRAWL, dist);
                    if (!chasing) {
                        chasing = true;
                        this.alertNearby();
                    }
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.PLASMA_GUN
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.plasmaGunReach) {
                    fireProjectile(target, Hero.HeroState.JUMP, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.LASER_GUN
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.laserGunReach) {
                    fireProjectile(target, Hero.HeroState.SHOOT, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.FLAMETHROWER
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.flamethrowerReach) {
                    // Works like the minigun, but with a 35-tick ignition pause and no range
                    // extension for FORTRESS.
                    if (this.shotDelay == -1) {
                        this.shotDelay = 35;
                        AudioManager.playSound(
                            AudioManager.SoundEffect.SHOT_FLAMETHROWER_START.ordinal());
                    }
                    else {
                        fireProjectile(target, Hero.HeroState.FALL, dist);
                        if (!chasing) {
                            chasing = true;
                            this.alertNearby();
                        }
                    }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.GRENADE_LAUNCHER
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            // Grenade launcher and grenade call findTarget(false), so they can aim at targets with
            // no line of sight.
            target = findTarget(false);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.grenadeLauncherReach) {
                    fireProjectile(target, Hero.HeroState.SPRING, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.ROCKET_LAUNCHER
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(true);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist >= Weapon.rocketLauncherReach && !this.distanceToCloseRange(dist)) {
                    this.busy = false;
                    this.busyTicks = 0;
                } else {
                    fireProjectile(target, Hero.HeroState.BURST, dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                }
            }
        } else if (this.currentAction.getType() == Weapon.WeaponType.GRENADE
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            target = findTarget(false);
            if (target != null) {
                long dist = distanceTo(target);
                if (dist < Weapon.grenadeReach) {
                    fireProjectile(target,
                                    Hero.HeroState.BLAST,
                                   dist);
                    if (!chasing) { chasing = true; this.alertNearby(); }
                } else {
                    this.busy = false;
                    this.busyTicks = 0;
                }
            }
        } else if (this.currentAction.getCharge() == 0) {
            // NONE, and any weapon type not handled above, lands here; without charge the busy
            // state is cleared.
            this.busy = false;
            this.busyTicks = 0;
        }
        // shotDelay is 0 only when the last delay ran out and no shot was fired this tick, because
        // no target was found or it was out of range. The cycle closes to -1, the minigun plays
        // its wind-down sound unless this is FORTRESS, and actionIndex returns to 0.
        if (this.shotDelay == 0) {
            this.shotDelay--;
            if (this.currentAction.getType() == Weapon.WeaponType.MINIGUN
                    && this.state != ActorState.FORTRESS) {
                AudioManager.playSound(
                        AudioManager.SoundEffect.SHOT_MINIGUN_END.ordinal());
            }
            setActionIndex(0);
        }
    }

    /**
     * Spawns the projectile Hero, with velocity taken from the weapon's projectile speed. The fixed aimAngle
     * overrides aiming when it is 0 or more, and burst adds random jitter of plus or minus half
     * the burst count.
     */
    public void fireProjectile(Actor target, Hero.HeroState type, long dist) {

        // The target is still needed for dist and for the fallback angle when aimAngle is -1.
        int angle = this.aimAngle >= 0 ? this.aimAngle:
                            angleTo(this, target);
        int offsetX, offsetY;
        // With a burst count of 6, half is 3, so each axis offset is randomInt(0, 6) minus 3. x
        // and y are drawn separately, so the cosine and sine below can use slightly different
        // angles.
        if (this.currentAction.getBurstCount() > 0) {
            offsetX =
                    Utils.randomInt(0,
                                     this.currentAction.getBurstCount()) -
                            (this.currentAction.getBurstCount() / 2);
            offsetY =
                    Utils.randomInt(0,
                                     this.currentAction.getBurstCount()) -
                            (this.currentAction.getBurstCount() / 2);
        } else {
            offsetX = 0;
            offsetY = 0;
        }

        // The projectile is a Hero starting at the shooter's position, and the HeroState passed in
        // decides its kind.
        Hero h = new Hero(type);
        h.setPosition(this.getX(), this.getY());
        if (type != Hero.HeroState.BLAST &&
                type != Hero.HeroState.SPRING) {
            h.setVelX(TrigTables.getCosine(Utils.normalizeAngle(angle + offsetX)) *
                    this.currentAction.getProjectileSpeed());
            h.setVelY(TrigTables.getSine(Utils.normalizeAngle(angle + offsetY)) *
                    this.currentAction.getProjectileSpeed());
        } else {
            // thrown projectiles travel at a speed that depends on the distance to the target
            int cosine = TrigTables.getCosine(Utils.normalizeAngle(angle + offsetX));
            // Truncated speed: a target 300000000 units away gives 20, and any distance under
            // 15000000 gives 0, a throw with no velocity.
            int throwSpeed = (int) (dist / 15000000L);
            h.setVelX(cosine * throwSpeed);
            h.setVelY(TrigTables.getSine(Utils.normalizeAngle(angle + offsetY)) * throwSpeed);
        }

        h.setRotation(-angle);
        h.setOwner(this);
        PicoHeroGame.currentScreen.scene.addPendingEvent(h);

        // A RUN shot adds four pellets at -12, -6, +6 and +12 degrees from the main angle, with
        // the same offsets, so one shotgun shot spawns five Hero objects but spends only one round
        // and one charge.
        if (type == Hero.HeroState.RUN) {
            int[] arr = new int[]{-12, -6, 6, 12};
            for (int i = 0; i < arr.length; i++) {
                int angle2 = arr[i];
                angle2 += angle;
                Hero spread = new Hero(type);
                spread.setPosition(this.getX(), this.getY());
                spread.setVelX(TrigTables.getCosine(Utils.normalizeAngle(angle2 + offsetX)) *
                        this.currentAction.getProjectileSpeed());
                spread.setVelY(TrigTables.getSine(Utils.normalizeAngle(angle2 + offsetY)) *
                        this.currentAction.getProjectileSpeed());
                spread.setRotation(-angle2);
                spread.setOwner(this);
                PicoHeroGame.currentScreen.scene.addPendingEvent(spread);
            }
        }

        // Muzzle flash kind: FLASH_B for SHOOT, FLASH_C for JUMP, none for FALL and BLAST, and
        // FLASH_A for every other kind. It is placed 0.375 tile above the actor and pushed along
        // the aim by the trig value divided by 200000.
        VisualEffect.EffectType type2 = VisualEffect.EffectType.FLASH_A;
        if (type ==
                Hero.HeroState.SHOOT)
            type2 = VisualEffect.EffectType.FLASH_B;
        else if (type == Hero.HeroState.JUMP)
            type2 = VisualEffect.EffectType.FLASH_C;
        else if (type == Hero.HeroState.FALL || type == Hero.HeroState.BLAST)
            type2 = null;
        if (type2 != null)
        PicoHeroGame.currentScreen.scene.spawnParticles(this.getFloatX() +
                TrigTables.getCosine(Utils.normalizeAngle(angle)) / 200000.0F,
                this.getFloatY(true) - 0.375F +
                TrigTables.getSine(Utils.normalizeAngle(angle)) / 200000.0F,
                type2);
        // The next shot waits the weapon's fire interval, which updateActions counts down.
        this.shotDelay = this.currentAction.getFireInterval();
        // Camera shake only follows shots from the scene's hero: steady for pistol, machine gun,
        // minigun and laser; soft for plasma, shotgun, rocket launcher and grenade launcher; other
        // weapons leave it unchanged.
        if (this == PicoHeroGame.currentScreen.scene.hero) {
            if (this.currentAction.getType() == Weapon.WeaponType.PISTOL ||
                    this.currentAction.getType() ==
                    Weapon.WeaponType.MACHINE_GUN ||
                    this.currentAction.getType() == Weapon.WeaponType.MINIGUN ||
                    this.currentAction.getType() == Weapon.WeaponType.LASER_GUN)
                PicoHeroGame.currentScreen.shake.setSteadyMode();
            else if (this.currentAction.getType() ==
                    Weapon.WeaponType.PLASMA_GUN ||
                    this.currentAction.getType() == Weapon.WeaponType.SHOTGUN ||
                    this.currentAction.getType() == Weapon.WeaponType.ROCKET_LAUNCHER ||

            this.currentAction.getType() == Weapon.WeaponType.GRENADE_LAUNCHER)
                PicoHeroGame.currentScreen.shake.setSoftMode();
        }
        // The flamethrower sound steps through consecutive sound indices. When busyTicks is a
        // multiple of 60 on a shot, it plays the shot sound plus busyTicks / 60, so 0 plays the
        // base sound and 120 the index two above. At 360 or more, busyTicks wraps to 0.
        if (this.currentAction.getType() == Weapon.WeaponType.FLAMETHROWER) {
            if (this.busyTicks % (1 * 60) == 0)
            AudioManager.playSound(this.currentAction.getShotSound() + this.busyTicks / (1 * 60));
            if (this.busyTicks >= 3 * 120) this.busyTicks =
                    0;
        }
        else
        AudioManager.playSound(this.currentAction.getShotSound());

        // Facing comes from the aim: angles from 90 to 269 face left.
        this.setFlipped(!(angle < 90 || angle >= 270));
        // The inner if has its own else, so the later else belongs to this grenade-launcher test.
        // For the grenade launcher, facing right at 60 gives 60 / 2 + 45 = 75 and facing left at
        // 200 gives -315 - 100 = -415. For other weapons, facing right at 30 gives -30 and facing
        // left at 200 gives -20.
        if (this.currentAction.getType() ==
                Weapon.WeaponType.GRENADE_LAUNCHER)
        if (isFacingLeft()) {
            if (angle >= 180)
                this.setActionIndex(-315 - (angle / 2));
            else
                this.setActionIndex(-315 - ((360 - angle) / 2));
        } else {
            if (angle >= 0 && angle <= 180)
                this.setActionIndex((angle / 2) + 45);
            else
                this.setActionIndex(((360 - angle) / 2) + 45);
        }
        else if (isFacingLeft())
            this.setActionIndex(-(angle - 180));
        else
            this.setActionIndex(-angle);

        // Side dust spawns for every weapon except flamethrower, laser, rocket launcher and
        // grenade; the nested ifs without braces all guard the single spawnParticles call.
        if (this.currentAction.getType() !=
                Weapon.WeaponType.FLAMETHROWER) {
            if (this.currentAction.getType() !=
                    Weapon.WeaponType.LASER_GUN) {
                if (this.currentAction.getType() !=
                        Weapon.WeaponType.ROCKET_LAUNCHER)
                    if (this.currentAction.getType() !=
                        Weapon.WeaponType.GRENADE)


                PicoHeroGame.currentScreen.scene.spawnParticles(this.getFloatX(), this.getFloatY(
                        false),
                                        isFacingLeft() ? VisualEffect.EffectType.DUST_LEFT :
                                  VisualEffect.EffectType.DUST_RIGHT);
            }
        }
        // Every shot takes one round from the magazine; charge only drops without autoFire.
        this.currentAction.useRounds(1);
        if (!this.autoFire)
            this.currentAction.addCharge(-1);
        // When charge runs out the actor switches weapons. Otherwise, an emptied magazine starts a
        // reload pause lasting the weapon's reload time.
        if (!this.autoFire && this.currentAction.getCharge() == 0) {
            this.chooseNextAction();
        } else if (this.currentAction.getLoadedRounds() == 0
                && (this.currentAction.getCharge() > 0 || this.autoFire)) {
            // Under autoFire the reload also starts at zero charge. The reload sound only plays
            // for actors that are not controlled and have a reload sound index of 0 or more.
            this.reloadTimer = this.currentAction.getReloadTime();
            if (!this.controlled)
                if (this.currentAction.getReloadSound() >= 0)
                    AudioManager.playSound(
                            this.currentAction.getReloadSound());
        }
        // A used-up GRENADE entry is dropped from the list after chooseNextAction has already
        // switched away from it; under autoFire it is never dropped.
        if (type == Hero.HeroState.BLAST) {
            Weapon action =
                    this.findAction(Weapon.WeaponType.GRENADE);
            if (action != null) {
                if (!this.autoFire)
                if (action.getCharge() == 0) {
                    int index = -1;
                    for (int i = 0; i < this.actions.size(); i++) {
                        Weapon w = this.actions.get(i);
                        if (w.getType() ==
                                Weapon.WeaponType.GRENADE) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) this.actions.remove(index);
                }
            }
        }
        // busy stays set until the target is lost or the charge runs out, and busyTicks keeps
        // growing meanwhile.
        busy = true;
    }

    /**
     * Picks the nearest actor that is not this one, is not frozen, is not untargetable and has a
     * different team. Returns null when nothing qualifies.
     */
    public Actor findTarget(boolean sight) {
        // Scans the scene's sprites list. On a tie the earlier actor is kept, since only a
        // strictly smaller distance replaces it.
        Actor ret = null;
        long minDist = Long.MAX_VALUE;
        for (Actor event : PicoHeroGame.currentScreen.scene.sprites) {
            if (this != event &&
                    !event.frozen &&
                    this.getTeam() != event.getTeam()) {
                if (event.untargetable)
                    continue;
                long dist = distanceTo(event);
                // Most actors ignore anything beyond 8000000000 units; FORTRESS instead accepts
                // only distances under 12500000000 through distanceToCloseRange.
                if (dist > 8000000000L &&
                        this.state != ActorState.FORTRESS) continue;
                if (this.state == ActorState.FORTRESS) if (!distanceToCloseRange(dist)) continue;
                // Line of sight is only tested for actors that already passed the team and range
                // checks.
                if (sight) {
                    if (!this.hasLineOfSight(event))
                        continue;
                }
                if (dist < minDist) {
                    ret = event;
                    minDist = dist;
                }
            }
        }
        return ret;
    }

    /**
     * Moves a point from this actor's tile centre toward the target's centre, 1500 times the trig
     * value per step, for up to 100 steps. Leaving the grid, or entering a cell whose isMirrored
     * is true, blocks the view.
     */
    public boolean hasLineOfSight(Actor target) {
        int angle = angleTo(this, target);
        long beamX = this.getX() +
                PicoHeroGame.currentScreen.tileUnit /
                2;
        long beamY = this.getY() +
                PicoHeroGame.currentScreen.tileUnit /
                2;
        long moveX = TrigTables.getCosine(Utils.normalizeAngle(angle)) * 1500L;
        long moveY = TrigTables.getSine(Utils.normalizeAngle(angle)) * 1500L;
        for (int i = 0; i < 100; i++) {
            long x = beamX /
                    PicoHeroGame.currentScreen.tileUnit;
            long y = beamY /
                    PicoHeroGame.currentScreen.tileUnit;
            if (x < 0)
                return false;
            else if (y < 0)
                return false;
            else if (x >= PicoHeroGame.currentScreen.scene.grid.getWidth())
                return false;
            else if (y >= PicoHeroGame.currentScreen.scene.grid.getHeight())
                return false;
            // The target counts as reached when the point is within 500000000 units of Manhattan
            // distance of its centre. This check comes before the cell test, so a target standing
            // in a blocking cell can still be seen.
            if (Math.abs((target.getX() +
                    PicoHeroGame.currentScreen.tileUnit / 2) -beamX)
                    + Math.abs((target.getY() +
                      PicoHeroGame.currentScreen.tileUnit / 2)- beamY) <
                    500000000L) {
                return true;
            }
            if (PicoHeroGame.currentScreen.scene.grid.getCell((int) x, (int) y).isMirrored())
                return false;
            beamX += moveX;
            beamY += moveY;
        }
        // If 100 steps pass with neither a hit nor a block, the target is treated as visible.
        return true;
    }

    /**
     * Manhattan distance in position units: actors at (0, 0) and (300, 400) are 700 apart. Every
     * range constant in this class is compared with this value.
     */
    public long distanceTo(Actor event) {
        long x1 = Math.abs(getX() - event.getX());
        long x2 = Math.abs(getY() - event.getY());
        return x1 + x2;
    }

    /**
     * Same Manhattan measure as distanceTo, against a point given in position units.
     */
    public long distanceToPoint(long x, long y) {
        long x1 = Math.abs(getX() - x);
        long x2 = Math.abs(getY() - y);
        return x1 + x2;
    }

    /**
     * Returns the direction from a to b in whole degrees, built from the y/x ratio and the
     * quadrant. The same actor twice gives 0, and any exception also gives 0.
     */
    public int angleTo(Actor a, Actor b) {
        if (a == b) return 0;
        try {
            long y = (a.getY() - b.getY());
            long x = (a.getX() - b.getX());
            // Equal x avoids a division by zero: the result is 90 when a's y is smaller than b's,
            // otherwise 270.
            if (x == 0) {
                if (a.getY() < b.getY())
                    return 90;
                return 360 -90;
            }
            // value starts as the truncated integer part of y / x. For opposite signs, both
            // operands are then made positive for the digit loop.
            long value = y / x;
            if (y > 0 && x < 0 || y < 0 && x > 0) {
                if (y <= 0)
                    y = -y;
                if (x <= 0)
                    x = -x;
            }
            // builds the ratio y / x as a fixed-point value by long division, one digit per step
            long sine2 = 0;
            // Each pass adds the current digit times index1, which falls 100000, 10000 and so on
            // down to 1, so sine2 ends as the ratio scaled by 100000 with at most six digits; a
            // zero remainder stops early. For y = 3 and x = 4 the digits are 0, 7 and 5, giving
            // 75000.
            int index1 = 100000;
            int index2 = 0;
            int index3 = 0;
            while (true) {
                if (index3 >= 6)
                    break;
                sine2 += index1 * value;
                index1 = index1 / 10;
                long remaining = y - value * x;
                if (remaining == 0)
                    break;
                y = remaining * 10;
                value = (y / x);
                if (index2 >= 0) index3++;
                index2++;
            }
            // The quadrant is read from the original positions, not the made-positive copies.
            // sineToAngleIndex turns the scaled ratio into an angle, which is then mirrored or
            // shifted by 180 and normalized.
            if (a.getX() > b.getX() && a.getY() < b.getY()) {
                return Utils.normalizeAngle(
                        (TrigTables.sineToAngleIndex(sine2) + 180) * -1);
            }
            if (a.getX() > b.getX() && a.getY() > b.getY()) {
                return Utils.normalizeAngle(
                        (TrigTables.sineToAngleIndex(sine2) + 180));
            }
            if (a.getX() < b.getX() && a.getY() > b.getY()) {
                return Utils.normalizeAngle(TrigTables.sineToAngleIndex(sine2) * -1);
            }
            // A zero ratio means equal y: 0 when b lies at larger x, otherwise 180.
            if (sine2 == 0) {
                if (a.getX() < b.getX())
                    return 0;
                return 180;
            }
            return TrigTables.sineToAngleIndex(sine2);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * A shared beat counter that wraps at each track's loop length. While music is off, in slow
     * motion, or during the first five seconds of the finish, it is pinned at 74.
     */
    public static void updateMusicTimer() {
        // The timer is incremented, then pinned, then wrapped, so while pinned it reads 74 on
        // every call and counts on from 75 once the condition ends. A track outside the seven
        // listed never wraps.
        musicTimer++;
        if ((PicoHeroGame.currentScreen.scene.finishStarted
                && PicoHeroGame.currentScreen.scene.jumpCount < 1 * 60 * 5) ||
                !PicoHeroGame.currentScreen.menu.musicOn ||
                PicoHeroGame.currentScreen.scene.isSlowMotionOn()) musicTimer =
                74;
        // Loop lengths: MUSIC1 144, MUSIC3 220, MUSIC_BOSS 50, and the other listed tracks 96.
        // Reaching the length resets the timer to 0, so under MUSIC1 it counts 0 to 143.
        if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC1.ordinal()) {
            if (musicTimer >= 144) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC2.ordinal()) {
            if (musicTimer >= 96) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC3.ordinal()) {
            if (musicTimer >= 220) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC4.ordinal()) {
            if (musicTimer >= 96) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC5.ordinal()) {
            if (musicTimer >= 96) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC6.ordinal()) {
            if (musicTimer >= 96) musicTimer = 0;
        }
        else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                AudioManager.MusicTrack.MUSIC_BOSS.ordinal()) {
            if (musicTimer >= 50) musicTimer = 0;
        }
    }

    /**
     * Runs only for walkAnimated actors that are standing still or lack deathAnimated; moving
     * actors with deathAnimated get their frames from updateEffects. FORTRESS holds its base
     * frame, TURRET follows musicTimer, and everything else runs the 50-tick idle cycle.
     */
    public void updateAnimation() {
        if (this.walkAnimated) {
            if (!this.moving || !this.deathAnimated) {
                // bobOffset is zeroed so the hop set by updateEffects does not linger once the
                // actor stops.
                this.bobOffset = 0;
                if (this.state == ActorState.FORTRESS)
                this.frame = this.baseFrame;
                else if (this.state == ActorState.TURRET) {
                    // the turret pulses in time with the level music
                    this.animFrame = musicTimer;
                    // Each track has its own beat table. Two-tick pairs of musicTimer values
                    // select the SPRITE_203, SPRITE_205 or SPRITE_207 pair, and any other value
                    // below the track's loop length shows the SPRITE_201 and SPRITE_202 pair.
                    if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC1.ordinal()) {
                    // For MUSIC1: 0 and 1 show the 203 pair; 8, 9, 38, 39, 80, 81, 110 and 111 the
                    // 207 pair; 72 and 73 the 205 pair.
                    if (this.animFrame == 0 ||
                            this.animFrame == 1)
                    {
                        this.frame =
                         Assets2.SpriteRegion.SPRITE_203.ordinal();
                         this.secondaryFrame =
                         Assets2.SpriteRegion.SPRITE_204.ordinal();
                    }
                    else if (this.animFrame == 8 ||
                                this.animFrame == 9 ||
                            this.animFrame == 38 ||
                            this.animFrame == 39 ||
                            this.animFrame == 80 ||
                            this.animFrame == 81 ||
                            this.animFrame == 110 ||
                            this.animFrame == 111
                            ) {
                        this.frame =
                                Assets2.SpriteRegion.SPRITE_207.ordinal();
                        this.secondaryFrame =
                                Assets2.SpriteRegion.SPRITE_208.ordinal();
                     }
                    else if (this.animFrame == 72 ||
                                this.animFrame == 73) {
                        this.frame =
                                Assets2.SpriteRegion.SPRITE_205.ordinal();
                        this.secondaryFrame =
                                Assets2.SpriteRegion.SPRITE_206.ordinal();
                    }
                    else if (this.animFrame < 144) {
                        this.frame =
                                Assets2.SpriteRegion.SPRITE_201.ordinal();
                        this.secondaryFrame =
                                Assets2.SpriteRegion.SPRITE_202.ordinal();
                    }

                     }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC2.ordinal()) {
                        // MUSIC2, MUSIC4, MUSIC5 and MUSIC6 share one table: 0 and 1 show the 203
                        // pair; 8, 9, 38, 39, 56, 57, 86 and 87 the 207 pair; 48 and 49 the 205
                        // pair.
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 8 ||
                                this.animFrame == 9 ||
                                this.animFrame == 38 ||
                                this.animFrame == 39 ||
                                this.animFrame == 56 ||
                                this.animFrame == 57 ||
                                this.animFrame == 86 ||
                                this.animFrame == 87
                        ) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_207.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_208.ordinal();
                        }
                        else if (this.animFrame == 48 ||
                                this.animFrame == 49) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame < 96) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }

                    }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC3.ordinal()) {
                        // MUSIC3 has its own schedule: 0, 1, 110 and 111 show the 203 pair; 55 and
                        // 56 the 207 pair; 165, 166, 186 and 187 the 205 pair.
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 55 ||
                                this.animFrame == 56) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_207.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_208.ordinal();
                        }
                        else if (this.animFrame == 110 ||
                                this.animFrame == 111
                        ) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 165 ||
                                this.animFrame == 166)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame == 186 ||
                                this.animFrame == 187) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame < 220) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }

                    }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC4.ordinal()) {
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 8 ||
                                this.animFrame == 9 ||
                                this.animFrame == 38 ||
                                this.animFrame == 39 ||
                                this.animFrame == 56 ||
                                this.animFrame == 57 ||
                                this.animFrame == 86 ||
                                this.animFrame == 87
                        ) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_207.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_208.ordinal();
                        }
                        else if (this.animFrame == 48 ||
                                this.animFrame == 49) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame < 96) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }

                    }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC5.ordinal()) {
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 8 ||
                                this.animFrame == 9 ||
                                this.animFrame == 38 ||
                                this.animFrame == 39 ||
                                this.animFrame == 56 ||
                                this.animFrame == 57 ||
                                this.animFrame == 86 ||
                                this.animFrame == 87
                        ) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_207.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_208.ordinal();
                        }
                        else if (this.animFrame == 48 ||
                                this.animFrame == 49) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame < 96) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }

                    }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC6.ordinal()) {
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_203.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_204.ordinal();
                        }
                        else if (this.animFrame == 8 ||
                                this.animFrame == 9 ||
                                this.animFrame == 38 ||
                                this.animFrame == 39 ||
                                this.animFrame == 56 ||
                                this.animFrame == 57 ||
                                this.animFrame == 86 ||
                                this.animFrame == 87
                        ) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_207.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_208.ordinal();
                        }
                        else if (this.animFrame == 48 ||
                                this.animFrame == 49) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else if (this.animFrame < 96) {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }

                    }
                    else if (PicoHeroGame.currentScreen.scene.grid.getMusic() ==
                            AudioManager.MusicTrack.MUSIC_BOSS.ordinal()) {
                        // MUSIC_BOSS marks only 0 and 1, with the 205 pair; every other value
                        // shows the 201 pair.
                        if (this.animFrame == 0 ||
                                this.animFrame == 1)
                        {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_205.ordinal();
                            this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_206.ordinal();
                        }
                        else {
                            this.frame =
                                    Assets2.SpriteRegion.SPRITE_201.ordinal();
                                    this.secondaryFrame =
                                    Assets2.SpriteRegion.SPRITE_202.ordinal();
                        }
                    }
                }
                else {
                    // Idle cycle: animFrame 1 to 25 shows baseFrame and 26 to 49 shows
                    // baseFrame+1, while 50 shows baseFrame and resets to 0, so one cycle is 50
                    // ticks.
                    this.animFrame++;
                    if (this.animFrame <= 25) this.frame = this.baseFrame;
                    else if (this.animFrame < 50) this.frame = this.baseFrame+1;
                    else if (this.animFrame == 50) {
                        this.frame = this.baseFrame;
                        this.animFrame = 0;
                    }

                }
                }
        }
    }

    /**
     * Steps the moving frame cycle for deathAnimated actors while they move. animTick counts
     * ticks, and specific values switch frames, so the cycle length depends on state.
     */
    public void updateEffects() {
        if (this.deathAnimated) {
            if (this.moving) {
                this.animTick++;
                // CHASER and BRUTE alternate two frames: attackFrame+1 at tick 20, and attackFrame
                // at tick 40, where the count restarts.
                if (this.state == ActorState.CHASER ||
                        this.state == ActorState.BRUTE) {
                    if (this.animTick ==
                            4 * 10) {
                        this.animTick = 0;
                        this.frame = this.attackFrame;
                    }
                    else if (this.animTick ==
                    4 * 5) this.frame = this.attackFrame+1;
                }
                else if (this.state == ActorState.FORTRESS) {
                    // FORTRESS changes frame at ticks 10, 20, 30, 40, 50 and 60. The restart at 60
                    // shows attackFrame+2 for the next 10 ticks before the sequence begins again
                    // at attackFrame.
                    if (this.animTick ==
                            4 * 2 + 2) this.frame = this.attackFrame;
                    else if (this.animTick ==
                    4 * 5) this.frame = this.attackFrame+1;
                    else if (this.animTick ==
                    4 * 7+2) this.frame = this.attackFrame+2;
                    else if (this.animTick ==
                    4 * 10) this.frame = this.attackFrame+3;
                    else if (this.animTick ==
                    4 * 12+2) this.frame = this.attackFrame+4;
                    else if (this.animTick ==
                    4 * 15) {
                        this.animTick = 0;
                        this.frame = this.attackFrame+2;
                    }
                }
                else {
                    // Other states use a 30-tick cycle. Products such as 4 * 7.5 are doubles, and
                    // animTick equals them at 5, 10, 15, 20, 25 and 30, where the frame advances
                    // and bobOffset steps through -1, -2, 0, -1, -2 and 0 pixels.
                    if (this.animTick ==
                    4 * 7.5) {
                        this.animTick = 0;
                        this.frame = this.baseFrame;
                        this.bobOffset = 0;
                    }
                    else if (this.animTick == 4 * 1.25) {
                        this.frame = this.attackFrame;
                        this.bobOffset = -1;
                    }
                    else if (this.animTick == 4 * 2.5) {
                        this.frame = this.attackFrame+1;
                        this.bobOffset = -2;
                    }
                    else if (this.animTick == 4 * 3.75) {
                        this.frame = this.attackFrame+2;
                        this.bobOffset = 0;
                    }
                    else if (this.animTick == 4 * 5) {
                        this.frame = this.attackFrame+3;
                        this.bobOffset = -1;
                    }
                    else if (this.animTick == 4 * 6.25) {
                        this.frame = this.attackFrame+3;
                        this.bobOffset = -2;
                    }
                }
        }
        }
    }

    /**
     * Runs the death sequence once; a second call returns at once because removed is already set.
     * The order is death sound, shake by killCategory, optional explosion, the scene's
     * slideInDirection with this state, and finally the item drop.
     */
    public void remove() {
        if (this.removed)
            return;
        this.removed = true;
        AudioManager.playSound(this.deathSound);
        if (this.killCategory == 1)
            PicoHeroGame.currentScreen.shake.setSteadyMode();
        else if (this.killCategory == 2)
            PicoHeroGame.currentScreen.shake.setSoftMode();
        else if (this.killCategory == 3)
            PicoHeroGame.currentScreen.shake.setSharpMode();
        if (this.deathEffect == 1) {
           PicoHeroGame.currentScreen.scene.spawnParticles(this.getFloatX(),
                    this.getFloatY(false),
                       VisualEffect.EffectType.SPARK_WOBBLE
       );
           PicoHeroGame.currentScreen.scene.addEffect(this.x, this.y);
            AudioManager.playSound(AudioManager.SoundEffect.EXPLOSION.ordinal());
        }
       PicoHeroGame.currentScreen.scene.slideInDirection(
                this.state);
        this.spawnDroppedItem();
    }

    /**
     * Drops the pickup linked to droppedItem and then clears it, so one actor drops one item.
     */
    public void spawnDroppedItem() {
        // Empty means no drop.
        if (this.droppedItem == LevelScene.ItemKind.Empty) return;

        // Each ItemKind maps to one Actor2 pickup state placed at the actor's position; unlisted
        // kinds fall back to WALKING, the same as LEVEL_1.
        Actor2 a;

        if (this.droppedItem == LevelScene.ItemKind.LEVEL_1) {
            a = new Actor2(Actor2.State.WALKING);
        } else if (this.droppedItem == LevelScene.ItemKind.Arrow) {
            a = new Actor2(Actor2.State.PISTOL);
        } else if (this.droppedItem == LevelScene.ItemKind.Bolt) {
            a = new Actor2(Actor2.State.SHOTGUN);
        } else if (this.droppedItem == LevelScene.ItemKind.Bomb) {
            a = new Actor2(Actor2.State.MACHINE_GUN);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_12) {
            a = new Actor2(Actor2.State.MINIGUN);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_13) {
            a = new Actor2(Actor2.State.PLASMA_GUN);
        } else if (this.droppedItem == LevelScene.ItemKind.Gate) {
            a = new Actor2(Actor2.State.LASER_GUN);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_15) {
            a = new Actor2(Actor2.State.FLAMETHROWER);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_16) {
            a = new Actor2(Actor2.State.GRENADE_LAUNCHER);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_17) {
            a = new Actor2(Actor2.State.ROCKET_LAUNCHER);
        } else if (this.droppedItem == LevelScene.ItemKind.Key) {
            a = new Actor2(Actor2.State.DYNAMITE);
        } else if (this.droppedItem == LevelScene.ItemKind.Coin) {
            a = new Actor2(Actor2.State.GRENADE);
        } else if (this.droppedItem == LevelScene.ItemKind.Knight) {
            a = new Actor2(Actor2.State.MEDIKIT);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_2) {
            a = new Actor2(Actor2.State.SLOW_MOTION_PILL);
        } else if (this.droppedItem == LevelScene.ItemKind.Bishop) {
            a = new Actor2(Actor2.State.MAGNET);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_5) {
            a = new Actor2(Actor2.State.BLUE_KEY);
        } else if (this.droppedItem == LevelScene.ItemKind.King) {
            a = new Actor2(Actor2.State.GREEN_KEY);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_7) {
            a = new Actor2(Actor2.State.RED_KEY);
        } else if (this.droppedItem == LevelScene.ItemKind.LEVEL_8) {
            a = new Actor2(Actor2.State.SEED);
        } else {
            a = new Actor2(Actor2.State.WALKING);
        }
        a.setPos(this.getX(), this.getY());
        // Pickups go into the scene's shots list, while findTarget scans sprites.
        PicoHeroGame.currentScreen.scene.shots.add(a);
        this.droppedItem = LevelScene.ItemKind.Empty;
    }

    /**
     * Sets removed without the sound, shake, effects or drop that remove performs.
     */
    public void markRemoved() {
        if (this.removed)
            return;
        this.removed = true;
    }

    /**
     * Restarts the gate tween from 0.01 to 1 with a duration argument of 100 and Catmull-Rom
     * easing; updateTween advances it.
     */
    public void startTween() {
        this.tween.start(0.01f, 1f, 100, Tween.Easing.CATMULL_ROM);
    }

    public float getTweenValue() {
        return this.tween.getValue();
    }

    /**
     * This is only ever true for the FORTRESS. The minigun and rocket range checks use it so the
     * FORTRESS can fire beyond the normal weapon reaches.
     */
    public boolean distanceToCloseRange(long dist) {
        // findTarget also uses this as FORTRESS's only range limit, in place of the 8000000000
        // cut-off other actors have.
        if (this.state != ActorState.FORTRESS) {
            return false;
        }
        return dist < 12500000000L;
    }
}
