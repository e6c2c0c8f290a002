/*
 * Models one world object whose behaviour is fixed by its State: a walking critter, a DEAD marker
 * that gives off sparks, a two-tile FALLING display whose sprites follow the scene's animalIndex,
 * a help-text bubble, or a pickup such as a weapon, consumable, coloured key or seed. The
 * constructor picks the starting sprites and timers. Each tick, update runs updateState for
 * animation, then tickCooldown, then aimAtTarget, which moves active objects along the angle to
 * the scene's hero and checks each axis against the scene. useOn applies a pickup to an Actor and
 * marks it dead through kill, unless the user is already full; in that case a 170-tick cooldown
 * makes it blink. render draws every state from the frame, flip and offsets that update left
 * behind, and all world state comes from PicoHeroGame.currentScreen and its scene.
 */
package com.torrelix.picohero;

import com.torrelix.picohero.Assets2.SpriteRegion;
import com.torrelix.picohero.Weapon.WeaponType;

/**
 * Positions are held in sub-tile units; one tile is tileUnit units, so tileX and tileY are not
 * tile indices despite their names.
 */
public class Actor2 {
    /**
     * Read and written only through getItemCount and setItemCount. The constructor presets it to
     * -3 for FALLING; every other state leaves it at the int default.
     */
    private int moveDelay;
    /**
     * Vertical sprite shift in pixelSize units, applied only by the default branch of render.
     * WALKING and every item state start at -2, and nothing here changes it afterwards.
     */
    private int zOffset;
    /**
     * Divided by tilePixels and added to the Y that getFloatY(true) returns, which every draw in
     * render uses.
     */
    private int elevation;
    /**
     * Assigned once in the constructor and never reassigned by any method here. The constructor,
     * updateState, useOn and render all branch on it.
     */
    private State state;
    /**
     * Sub-tile X position; getTileX divides it by tileUnit to get the tile column.
     */
    private long tileX;
    /**
     * Sub-tile Y position, in the same unit as tileX. getTileY and getSubY split it into a tile
     * row and an offset inside that tile.
     */
    private long tileY;
    /**
     * Set by kill, which useOn calls after a pickup succeeds. isDead exposes it, and no other code
     * in this class reads it.
     */
    private boolean dead;
    /**
     * Its meaning depends on the state. DEAD uses it as a 130-tick spark countdown, FALLING as a
     * reload countdown that render also reads, and WALKING as a 6-tick pose countdown. Item states
     * count it up through a 48-tick idle cycle, and SEED counts it through a 90-tick cycle.
     */
    private int stepTimer;
    /**
     * Becomes true once useOn passes its game-over and interactable checks. It is set back to
     * false only when a pickup is refused because the user is already full.
     */
    private boolean attacking;
    /**
     * Ordinal into Assets2.SpriteRegion. render turns it back into a region with
     * SpriteRegion.values(), so it must stay a valid ordinal.
     */
    private int frameIndex;
    /**
     * Returned by getAnimFrame. It is SPRITE_278 for WALKING and the items and SPRITE_281 for
     * FALLING; DEAD and DIALOG never set it.
     */
    private int stepSpriteIndex;
    /**
     * False only for DIALOG. That makes useOn return before it sets attacking or applies any
     * effect.
     */
    private boolean interactable;
    /**
     * Ticks left after a refused pickup. useOn sets it to 170 and tickCooldown counts it down to
     * zero. While it is above zero, item states stop their idle cycle and hold their base frame.
     */
    private int cooldown;
    /**
     * When true, render passes a negative width, so the frame is drawn mirrored horizontally.
     */
    private boolean spriteFlipped;
    /**
     * Horizontal sprite shift in pixelSize units (sprite pixels), toggled between 0 and 1 to make the sprite
     * blink.
     */
    private int blinkOffset;
    /**
     * Checked by aimAtTarget before any movement. DEAD, FALLING and DIALOG clear it, so those
     * states never move by themselves.
     */
    private boolean active;
    /**
     * Exposed by isAnimated and not read anywhere else in this class. DEAD and DIALOG set it
     * false; every other state sets it true.
     */
    private boolean animated;
    /**
     * Created only by the DIALOG constructor branch. updateState and render use it only for
     * DIALOG, so other states may leave it null.
     */
    private WavyText helpText;
    /**
     * Plain value behind getHealth and setHealth; nothing in this class reads it.
     */
    private int health;

    /**
     * Sets the shared defaults first, then one branch per state picks the first frame, the
     * secondary sprite, zOffset and timers. Every State constant has a branch here, so a newly
     * added constant would keep frameIndex at 0 unless a branch is added for it.
     */
    Actor2(State type) {
        this.state = type;
        tileX = 0L;
        tileY = 0L;
        dead = false;
        stepTimer = 0;
        attacking = false;
        interactable = true;
        spriteFlipped = false;
        blinkOffset = 0;
        zOffset = 0;
        cooldown = 0;
        active = true;
        // The four variants match the four poses of the walk cycle in updateState: 275, 276, 277,
        // then 276 mirrored. This lets each walker start at a different pose, and stepTimer is
        // also randomised inside the 6-tick step.
        if (type == State.WALKING) {
            frameIndex = Assets2.SpriteRegion.SPRITE_275.ordinal();
            int spriteVariant = Utils.randomInt(0, 3);
            if (spriteVariant == 0) {
                frameIndex = Assets2.SpriteRegion.SPRITE_275.ordinal();
                spriteFlipped = false;
            } else if (spriteVariant == 1) {
                frameIndex = Assets2.SpriteRegion.SPRITE_276.ordinal();
                spriteFlipped = false;
            } else if (spriteVariant == 2) {
                frameIndex = Assets2.SpriteRegion.SPRITE_277.ordinal();
                spriteFlipped = false;
            } else if (spriteVariant == 3) {
                frameIndex = Assets2.SpriteRegion.SPRITE_276.ordinal();
                spriteFlipped = true;
            }
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            stepTimer = Utils.randomInt(0, 6);
            zOffset = -2;
        } else if (type == State.PISTOL) {
            frameIndex = Assets2.SpriteRegion.SPRITE_218.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.SHOTGUN) {
            frameIndex = Assets2.SpriteRegion.SPRITE_221.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.MACHINE_GUN) {
            frameIndex = Assets2.SpriteRegion.SPRITE_224.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.MINIGUN) {
            frameIndex = Assets2.SpriteRegion.SPRITE_227.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.PLASMA_GUN) {
            frameIndex = Assets2.SpriteRegion.SPRITE_230.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.LASER_GUN) {
            frameIndex = Assets2.SpriteRegion.SPRITE_233.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.FLAMETHROWER) {
            frameIndex = Assets2.SpriteRegion.SPRITE_236.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.GRENADE_LAUNCHER) {
            frameIndex = Assets2.SpriteRegion.SPRITE_239.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.ROCKET_LAUNCHER) {
            frameIndex = Assets2.SpriteRegion.SPRITE_242.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.DYNAMITE) {
            frameIndex = Assets2.SpriteRegion.SPRITE_245.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.GRENADE) {
            frameIndex = Assets2.SpriteRegion.SPRITE_248.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.MEDIKIT) {
            frameIndex = Assets2.SpriteRegion.SPRITE_251.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.SLOW_MOTION_PILL) {
            frameIndex = Assets2.SpriteRegion.SPRITE_254.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.MAGNET) {
            frameIndex = Assets2.SpriteRegion.SPRITE_257.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.BLUE_KEY) {
            frameIndex = Assets2.SpriteRegion.SPRITE_260.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.GREEN_KEY) {
            frameIndex = Assets2.SpriteRegion.SPRITE_263.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.RED_KEY) {
            frameIndex = Assets2.SpriteRegion.SPRITE_266.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.SEED) {
            frameIndex = Assets2.SpriteRegion.SPRITE_269.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_278.ordinal();
            animated = true;
            zOffset = -2;
            stepTimer = Utils.randomInt(0, 47);
        } else if (type == State.DEAD) {
            frameIndex = Assets2.SpriteRegion.SPRITE_279.ordinal();
            animated = false;
            active = false;
        } else if (type == State.FALLING) {
            frameIndex = Assets2.SpriteRegion.SPRITE_280.ordinal();
            stepSpriteIndex = Assets2.SpriteRegion.SPRITE_281.ordinal();
            animated = true;
            moveDelay = -3;
            active = false;
        } else if (type == State.DIALOG) {
            frameIndex = Assets2.SpriteRegion.SPRITE_469.ordinal();
            animated = false;
            interactable = false;
            helpText = new WavyText();
            helpText.reset();
            helpText.setText(FrenchTranslations.translate("help!"));
            active = false;
        }
    }

    /**
     * The order matters. updateState reads cooldown before tickCooldown lowers it, so a fresh
     * cooldown of 170 toggles blinkOffset at 170, 165, 160 and so on. The movement in aimAtTarget
     * runs after the animation for the tick.
     */
    public void update() {
        updateState();
        tickCooldown();
        aimAtTarget();
    }

    /**
     * Moves the object only when the scene allows play, this object is active, and the hero exists
     * and is not removed. The hero must also lie within a Manhattan distance of 8,000,000,000
     * sub-tile units. Otherwise the angle becomes the -1 sentinel and the object stays put.
     */
    public final void aimAtTarget() {
        if (PicoHeroGame.currentScreen.scene.hero != null) {
            int angle;
            if (PicoHeroGame.currentScreen.scene.canContinue() && active
                    && PicoHeroGame.currentScreen.scene.hero != null
                    && !PicoHeroGame.currentScreen.scene.hero.isRemoved()
                    && distanceTo(PicoHeroGame.currentScreen.scene.hero) < 8000000000L
                    && PicoHeroGame.currentScreen.scene.hero != null
                    && !PicoHeroGame.currentScreen.scene.hero.isRemoved()) {
                // Angles within 2 of a right angle are snapped to it exactly. For example, 89
                // becomes 90, 181 becomes 180, and 359 or 1 becomes 0; an angle such as 45 is left
                // unchanged.
                angle = angleTo(this, PicoHeroGame.currentScreen.scene.hero);
                if ((angle >= 88) && (angle <= 92)) {
                    angle = 90;
                } else if ((angle >= 358) || (angle <= 2)) {
                    angle = 0;
                } else if ((angle >= 178) && (angle <= 182)) {
                    angle = 180;
                } else if ((angle >= 268) && (angle <= 272)) {
                    angle = 270;
                }
            } else {
                // -1 marks that no move should happen this tick; no real angle from the snapping
                // above can produce it.
                angle = -1;
            }
            // A paused scene blocks the move even when an angle was computed, so the position only
            // changes while play runs.
            if ((angle != -1) && !PicoHeroGame.currentScreen.scene.isPaused()) {
                moveByAngle(angle);
            }
        }
    }

    /**
     * Finds the direction from one object to a target by turning dy/dx into a fixed-point ratio.
     * It passes that ratio to TrigTables.sineToAngleIndex, then picks a quadrant from the signs of
     * the X and Y differences and normalises the result with Utils.normalizeAngle.
     */
    public final int angleTo(Actor2 from, Actor target) {
        int dir = 0;
        try {
            long dy = from.getPosY() - target.getY();
            long dx = from.getPosX() - target.getX();
            // A zero X difference is handled before any division. It returns 90 when from has the
            // smaller Y and 270 otherwise, which includes two objects at the same position.
            if (dx == 0L) {
                if (from.getPosY() < target.getY()) {
                    return 90;
                }
                return 270;
            }
            // First integer digit of the ratio. Java long division truncates toward zero, so dy 7
            // and dx 2 give 3.
            long quotient = dy / dx;
            // When the signs of dy and dx differ, both are replaced by their magnitudes before the
            // digit loop.
            if ((dy > 0L && dx < 0L) || (dy < 0L && dx > 0L)) {
                if (dy <= 0L) {
                    dy = -dy;
                }
                if (dx <= 0L) {
                    dx = -dx;
                }
            }
            // Long division of dy by dx into a fixed-point value with six decimal digits
            int scale = 100000;
            // The ratio comes out as dy/dx times 100000. For example, dy 1 and dx 2 give quotient
            // 0, so ratio stays 0 on the first pass; the remainder 1 becomes dy 10 and the next
            // quotient is 5. The second pass adds 5 × 10000 = 50000, then the remainder 10 − 10 =
            // 0 stops the loop, leaving 50000 for 0.5.
            long ratio = 0L;
            int digits = 0;
            int iterations = 0;
            // The loop makes at most six passes, with scale running from 100000 down to 1. The
            // iterations check is always true, so digits grows on each pass that leaves a
            // remainder.
            while (digits < 6) {
                ratio += scale * quotient;
                scale /= 10;
                long remainder = dy - quotient * dx;
                // An exact division stops the loop early. For example, dy 4 and dx 2 give quotient
                // 2, ratio 200000 and remainder 0 after one pass.
                if (remainder == 0L) {
                    break;
                }
                dy = remainder * 10L;
                quotient = dy / dx;
                if (iterations >= 0) {
                    digits++;
                }
                iterations++;
            }
            // The quadrant is chosen by comparing positions. If from has larger X and smaller Y,
            // the result is the negated table angle plus 180. If it has larger X and larger Y, the
            // result is the table angle plus 180. If it has smaller X and larger Y, the result is
            // the negated table angle. Each result is normalised.
            if (from.getPosX() > target.getX() && from.getPosY() < target.getY()) {
                dir = Utils.normalizeAngle((TrigTables.sineToAngleIndex(ratio) + 180) * -1);
            } else if (from.getPosX() > target.getX() && from.getPosY() > target.getY()) {
                dir = Utils.normalizeAngle(TrigTables.sineToAngleIndex(ratio) + 180);
            } else if (from.getPosX() < target.getX() && from.getPosY() > target.getY()) {
                dir = Utils.normalizeAngle(TrigTables.sineToAngleIndex(ratio) * -1);
            } else if (ratio == 0L) {
                if (from.getPosX() < target.getX()) {
                    dir = 0;
                } else {
                    dir = 180;
                }
            } else {
                // This branch is reached only when from has smaller X and smaller Y than the
                // target and the ratio is nonzero. The table result is returned without
                // adjustment.
                dir = TrigTables.sineToAngleIndex(ratio);
            }
        } catch (Exception e) {
            return 0;
        }
        return dir;
    }

    /**
     * Moves one step along the angle, X first and then Y. Each axis is undone on its own when the
     * scene rejects the new position. A blocked X therefore still lets Y move, and the Y checks
     * run with the X already settled.
     */
    public void moveByAngle(int angle) {
        long startX = getPosX();
        long startY = getPosY();
        // The table cosine is scaled by 100 into sub-tile units, and the same factor is applied to
        // the sine below. The step size therefore depends only on the table values and the angle.
        long dx = TrigTables.getCosine(angle) * 100L;
        moveX(dx);
        // canPlaceShot is checked first for both signs. If it returns false, X goes back to where
        // the call started, whatever direction the step had.
        if (!PicoHeroGame.currentScreen.scene.canPlaceShot(this)) {
            setPosX(startX);
        } else if ((dx > 0L)
                && PicoHeroGame.currentScreen.scene.canEnterKindC(getTileX(), getTileY(), getSubX(), getSubY())) {
            // A rightward step is also undone when canEnterKindC reports true for the new tile and
            // offset. A leftward step is undone when touchesSolidCell does, and a zero dx skips
            // both checks.
            setPosX(startX);
        } else if ((dx < 0L)
                && PicoHeroGame.currentScreen.scene.touchesSolidCell(getTileX(), getTileY(), getSubX(), getSubY())) {
            setPosX(startX);
        }
        // Y moves only after the X result is fixed, so the checks below see the final X tile and
        // offset.
        long dy = TrigTables.getSine(angle) * 100L;
        moveY(dy);
        if (!PicoHeroGame.currentScreen.scene.canPlaceShot(this)) {
            setPosY(startY);
        } else if ((dy > 0L)
                && PicoHeroGame.currentScreen.scene.canEnterKindA(getTileX(), getTileY(), getSubX(), getSubY())) {
            // A downward-signed step, dy > 0, is undone when canEnterKindA reports true. A
            // negative step is undone when canEnterKindB does, mirroring the pair used for X.
            setPosY(startY);
        } else if ((dy < 0L)
                && PicoHeroGame.currentScreen.scene.canEnterKindB(getTileX(), getTileY(), getSubX(), getSubY())) {
            setPosY(startY);
        }
    }

    /**
     * Manhattan distance in sub-tile units, summed as longs. For example, offsets of 300 and 400
     * give 700. aimAtTarget compares this value with its 8,000,000,000 range.
     */
    public final long distanceTo(Actor other) {
        return Math.abs(getPosX() - other.getX()) + Math.abs(getPosY() - other.getY());
    }

    /**
     * Takes whole-tile coordinates and scales them by tileUnit, so the object lands at offset 0
     * inside the tile. Tile 3 becomes 3 × tileUnit.
     */
    public final void setTilePos(long tx, long ty) {
        this.tileX = tx * PicoHeroGame.currentScreen.tileUnit;
        this.tileY = ty * PicoHeroGame.currentScreen.tileUnit;
    }

    /**
     * Takes raw sub-tile values with no scaling, unlike setTilePos. Passing tile indices here
     * would place the object almost at the origin.
     */
    public final void setPos(long dx, long dy) {
        this.tileX = dx;
        this.tileY = dy;
    }

    /**
     * Raw sub-tile assignment. moveByAngle uses it to roll X back to the saved start when a step
     * is rejected.
     */
    public final void setPosX(long dx) {
        this.tileX = dx;
    }

    public final void setPosY(long dy) {
        this.tileY = dy;
    }

    /**
     * Adds a raw sub-tile offset with no collision check. Callers that need blocking must check
     * and roll back themselves, as moveByAngle does.
     */
    public final void moveX(long dx) {
        this.tileX += dx;
    }

    public final void moveY(long dy) {
        this.tileY += dy;
    }

    /**
     * Raw sub-tile X. angleTo and distanceTo compare it directly with the target Actor's getX, so
     * both must use the same unit.
     */
    public long getPosX() {
        return this.tileX;
    }

    public long getPosY() {
        return this.tileY;
    }

    /**
     * Integer division truncates toward zero before the cast to int. For example, 350 with a
     * tileUnit of 100 gives tile 3.
     */
    public int getTileX() {
        return (int) (this.tileX / PicoHeroGame.currentScreen.tileUnit);
    }

    public int getTileY() {
        return (int) (this.tileY / PicoHeroGame.currentScreen.tileUnit);
    }

    /**
     * Repeated subtraction gives the offset inside the current tile for non-negative positions.
     * For example, 350 with a tileUnit of 100 gives 50. A negative position is returned unchanged,
     * and the loop runs once per tile of distance from the origin.
     */
    public long getSubX() {
        long sx = this.tileX;
        while (sx >= PicoHeroGame.currentScreen.tileUnit) {
            sx -= PicoHeroGame.currentScreen.tileUnit;
        }
        return sx;
    }

    public long getSubY() {
        long sy = this.tileY;
        while (sy >= PicoHeroGame.currentScreen.tileUnit) {
            sy -= PicoHeroGame.currentScreen.tileUnit;
        }
        return sy;
    }

    /**
     * Position in fractional tiles, for example 350 / 100 = 3.5. render multiplies it by tileSize
     * and adds scene.originX.
     */
    public float getFloatX() {
        return (float) this.tileX / PicoHeroGame.currentScreen.tileUnit;
    }

    /**
     * With zfloat set, the elevation scaled by tilePixels (pixels per tile) is added to the Y used for drawing.
     */
    public float getFloatY(boolean zfloat) {
        return (float) this.tileY / PicoHeroGame.currentScreen.tileUnit
                + (zfloat ? (float) this.elevation / PicoHeroGame.currentScreen.tilePixels : 0.0f);
    }

    public int getFrameIndex() {
        return this.frameIndex;
    }

    /**
     * Returns the secondary sprite ordinal chosen in the constructor, not the frame that
     * updateState animates.
     */
    public int getAnimFrame() {
        return this.stepSpriteIndex;
    }

    public boolean isDead() {
        return this.dead;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    /**
     * Returns moveDelay; only the FALLING constructor presets it, to -3.
     */
    public int getItemCount() {
        return this.moveDelay;
    }

    public void setItemCount(int qte) {
        this.moveDelay = qte;
    }

    public int getHealth() {
        return this.health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    /**
     * Does nothing at zero, so cooldown never goes negative. Reaching zero clears blinkOffset, so
     * the sprite ends unshifted even if the last toggle had left it at 1.
     */
    public void tickCooldown() {
        int remaining = this.cooldown;
        if (remaining > 0) {
            --remaining;
            this.cooldown = remaining;
            if (remaining == 0) {
                this.blinkOffset = 0;
            }
        }
    }

    // Items turn around in a 48-tick cycle; while the cooldown runs they blink sideways instead.
    public void updateState() {
        // Spawns SPARK_B particles at the marker every 130 ticks. This branch does not check
        // isPaused, so the sparks keep coming during a pause.
        if (this.state == State.DEAD) {
            if (--this.stepTimer <= 0) {
                this.stepTimer = 130;
                PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(false),
                        VisualEffect.EffectType.SPARK_B);
            }
        } else if (this.state == State.FALLING) {
            // A paused world freezes this countdown. The reload length depends on
            // the scene's animalIndex; any value outside 0 to 4 leaves the timer at or below zero, so
            // the branch runs again every tick.
            if (!PicoHeroGame.currentScreen.scene.isPaused() && --this.stepTimer <= 0) {
                // The reload lengths by animalIndex are 20, 40, 120, 40 and 40 for indexes 0 to 4.
                // render compares the countdown against thresholds inside these ranges to choose
                // the weapon pose.
                if (PicoHeroGame.currentScreen.scene.animalIndex == 0) {
                    this.stepTimer = 20;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 1) {
                    this.stepTimer = 40;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 2) {
                    this.stepTimer = 120;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 3) {
                    this.stepTimer = 40;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 4) {
                    this.stepTimer = 40;
                }
            }
        } else if (this.state == State.DIALOG) {
            // Advances the wavy text animation by one frame each tick. This relies on helpText,
            // which only the DIALOG constructor branch creates.
            this.helpText.advanceFrame();
        } else if (this.state == State.WALKING) {
            // Each pose lasts 6 ticks, so the full cycle of 275, 276, 277, 276 mirrored and back
            // to 275 takes 24 ticks. Every pair of frame and flip that the constructor can produce
            // is matched here.
            if (--stepTimer <= 0) {
                stepTimer = 6;
                if (!spriteFlipped && frameIndex == Assets2.SpriteRegion.SPRITE_275.ordinal()) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_276.ordinal();
                } else if (!spriteFlipped && frameIndex == Assets2.SpriteRegion.SPRITE_276.ordinal()) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_277.ordinal();
                } else if (!spriteFlipped && frameIndex == Assets2.SpriteRegion.SPRITE_277.ordinal()) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_276.ordinal();
                } else if (spriteFlipped && frameIndex == Assets2.SpriteRegion.SPRITE_276.ordinal()) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_275.ordinal();
                }
            }
        } else if (this.state == State.PISTOL) {
            // During a cooldown the pistol holds frame 218 unmirrored. blinkOffset flips whenever
            // cooldown is a multiple of 5, so 170 sets it to 1, 165 back to 0, and so on, giving a
            // sideways blink every 5 ticks.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_218.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // stepTimer is incremented before it is read and wraps from 48 to 0, giving eight
                // 6-tick phases: 218, 219, 220, 219 mirrored, 218 mirrored, 219 mirrored, 220,
                // 219. For example, a value of 20 falls in the 18 to 23 phase and shows 219
                // mirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_218.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_219.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_220.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_219.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_218.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_219.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_220.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_219.ordinal();
                }
            }
        } else if (this.state == State.SHOTGUN) {
            // The shotgun holds its base frame 221 while the cooldown runs and blinks on the same
            // multiple-of-5 rule as the pistol.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_221.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // This is the same 48-tick, eight-phase cycle over frames 221 to 223. A value of
                // 40, for example, falls in the 36 to 41 phase and shows 223 unmirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_221.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_222.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_223.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_222.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_221.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_222.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_223.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_222.ordinal();
                }
            }
        } else if (this.state == State.MACHINE_GUN) {
            // The machine gun's cooldown pose is 224 unmirrored, with blinkOffset flipping on each
            // multiple of 5.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_224.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 224 to 226 cycle here. A value of 27 falls in the 24 to 29 phase and
                // shows the base frame 224 mirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_224.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_225.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_226.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_225.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_224.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_225.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_226.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_225.ordinal();
                }
            }
        } else if (this.state == State.MINIGUN) {
            // The minigun holds 227 during its cooldown; the blink toggles only when cooldown is
            // divisible by 5.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_227.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 227 to 229 cycle here. Once stepTimer has wrapped to 0, phase 0 to 5
                // shows 227 unmirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_227.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_228.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_229.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_228.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_227.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_228.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_229.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_228.ordinal();
                }
            }
        } else if (this.state == State.PLASMA_GUN) {
            // The plasma gun freezes on 230 and blinks during its cooldown, exactly like the other
            // weapons.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_230.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 230 to 232 cycle over 48 ticks. A value of 13 falls in the 12 to 17 phase
                // and shows 232.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_230.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_231.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_232.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_231.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_230.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_231.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_232.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_231.ordinal();
                }
            }
        } else if (this.state == State.LASER_GUN) {
            // The laser gun's cooldown pose is 233, with the blink toggle on multiples of 5.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_233.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 233 to 235 cycle here. A value of 45 falls in the 42 to 47 phase and
                // shows 234 unmirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_233.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_234.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_235.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_234.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_233.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_234.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_235.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_234.ordinal();
                }
            }
        } else if (this.state == State.FLAMETHROWER) {
            // The flamethrower holds 236 and blinks while its cooldown is above zero.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_236.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 236 to 238 cycle here. A value of 31 falls in the 30 to 35 phase and
                // shows 237 mirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_236.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_237.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_238.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_237.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_236.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_237.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_238.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_237.ordinal();
                }
            }
        } else if (this.state == State.GRENADE_LAUNCHER) {
            // The grenade launcher holds 239 during its cooldown and blinks on multiples of 5.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_239.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 239 to 241 cycle here. A value of 7 falls in the 6 to 11 phase and shows
                // 240.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_239.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_240.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_241.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_240.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_239.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_240.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_241.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_240.ordinal();
                }
            }
        } else if (this.state == State.ROCKET_LAUNCHER) {
            // The rocket launcher holds 242 during its cooldown with the same blink.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_242.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 242 to 244 cycle here. A value of 19 falls in the 18 to 23 phase and
                // shows 243 mirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_242.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_243.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_244.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_243.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_242.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_243.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_244.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_243.ordinal();
                }
            }
        } else if (this.state == State.DYNAMITE) {
            // Dynamite holds 245 and blinks while its cooldown runs.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_245.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 245 to 247 cycle here. A value of 38 falls in the 36 to 41 phase and
                // shows 247.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_245.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_246.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_247.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_246.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_245.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_246.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_247.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_246.ordinal();
                }
            }
        } else if (this.state == State.GRENADE) {
            // The grenade holds 248 during its cooldown and blinks like the weapons.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_248.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 248 to 250 cycle here. A value of 25 falls in the 24 to 29 phase and
                // shows 248 mirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_248.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_249.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_250.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_249.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_248.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_249.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_250.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_249.ordinal();
                }
            }
        } else if (this.state == State.MEDIKIT) {
            // The medikit holds 251 during its cooldown with the usual blink. Its refusal rule in
            // useOn is full health rather than an active weapon.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_251.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Unlike the other items, every phase here leaves spriteFlipped false, so the
                // medikit cycles 251, 252, 253, 252 twice per 48 ticks without ever mirroring.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_251.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_252.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_253.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_252.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_251.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_252.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_253.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_252.ordinal();
                }
            }
        } else if (this.state == State.SLOW_MOTION_PILL) {
            // The slow-motion pill holds 254 when a cooldown is set. useOn never sets one for this
            // item, so this branch runs only if cooldown was already above zero.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_254.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 254 to 256 cycle with the same mirrored middle phases as the weapons.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_254.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_255.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_256.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_255.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_254.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_255.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_256.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_255.ordinal();
                }
            }
        } else if (this.state == State.MAGNET) {
            // The magnet holds 257 when a cooldown is set. useOn never refuses a magnet, so it
            // gives this item no cooldown.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_257.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 257 to 259 cycle over 48 ticks, mirrored for the phases from 18 to 35.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_257.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_258.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_259.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_258.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_257.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_258.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_259.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_258.ordinal();
                }
            }
        } else if (this.state == State.BLUE_KEY) {
            // The blue key holds 260 if a cooldown is set; its pickup in useOn has no refusal
            // path.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_260.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 260 to 262 cycle here. A value of 10 falls in the 6 to 11 phase and shows
                // 261.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_260.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_261.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_262.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_261.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_260.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_261.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_262.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_261.ordinal();
                }
            }
        } else if (this.state == State.GREEN_KEY) {
            // The green key holds 263 if a cooldown is set, with the same blink rule.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_263.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 263 to 265 cycle here, mirrored for the phases from 18 to 35.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_263.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_264.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_265.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_264.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_263.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_264.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_265.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_264.ordinal();
                }
            }
        } else if (this.state == State.RED_KEY) {
            // The red key holds 266 if a cooldown is set, toggling blinkOffset on multiples of 5.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_266.ordinal();
                if (cooldown % 5 == 0) {
                    if (blinkOffset == 0) {
                        blinkOffset = 1;
                    } else {
                        blinkOffset = 0;
                    }
                }
            } else {
                // Frames 266 to 268 cycle here. A value of 47 falls in the last phase and shows
                // 267 unmirrored.
                if (++stepTimer >= 48) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if (frame >= 0 && frame < 6) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_266.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_267.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_268.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_267.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_266.ordinal();
                } else if (frame >= 30 && frame < 36) {
                    spriteFlipped = true;
                    frameIndex = Assets2.SpriteRegion.SPRITE_267.ordinal();
                } else if (frame >= 36 && frame < 42) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_268.ordinal();
                } else if (frame >= 42 && frame < 48) {
                    spriteFlipped = false;
                    frameIndex = Assets2.SpriteRegion.SPRITE_267.ordinal();
                }
            }
        } else if (this.state == State.SEED) {
            // Unlike the other items, a seed under cooldown does not blink: blinkOffset is forced
            // to 0 every tick.
            if (cooldown > 0) {
                spriteFlipped = false;
                frameIndex = Assets2.SpriteRegion.SPRITE_269.ordinal();
                blinkOffset = 0;
            } else {
                // A 90-tick cycle. Frames 270 to 273 each show for 6 ticks between 6 and 29, and
                // frame 269 covers ticks 0 to 5 and the remaining 60 ticks. For example, a value
                // of 20 shows 272 and a value of 50 shows 269, and spriteFlipped is never changed
                // here.
                if (++stepTimer >= 90) {
                    stepTimer = 0;
                }
                int frame = stepTimer;
                if ((frame >= 0 && frame < 6) || frame >= 30) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_269.ordinal();
                } else if (frame >= 6 && frame < 12) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_270.ordinal();
                } else if (frame >= 12 && frame < 18) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_271.ordinal();
                } else if (frame >= 18 && frame < 24) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_272.ordinal();
                } else if (frame >= 24 && frame < 30) {
                    frameIndex = Assets2.SpriteRegion.SPRITE_273.ordinal();
                }
            }
        }
    }

    public boolean isAttacking() {
        return this.attacking;
    }

    public State getState() {
        return this.state;
    }

    /**
     * Safe to call more than once: a second call returns at once and leaves dead true.
     */
    public void kill() {
        if (dead) {
            return;
        }
        dead = true;
    }

    /**
     * Applies this object to the user. DEAD and FALLING only record an action, and WALKING just
     * spawns particles. Weapons and the medikit may be refused when the user is full. Every other
     * accepted path notifies the scene and ends with kill.
     */
    public void useOn(Actor user) {
        if (PicoHeroGame.currentScreen.scene.isGameOver()) {
            return;
        }
        if (!interactable) {
            return;
        }
        attacking = true;
        // These two states record an action and return without kill, so the object stays in the
        // world and can be used again. attacking stays true.
        if (state == State.DEAD) {
            PicoHeroGame.currentScreen.scene.recordFirstAction();
            return;
        }
        if (state == State.FALLING) {
            PicoHeroGame.currentScreen.scene.recordSecondAction();
            return;
        } else if (state == State.WALKING) {
            // WALKING matches none of the branches below, so after these particles it falls
            // through to onItemPickedUp and kill like a pickup.
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_19);
        }
        if (state == State.PISTOL) {
            // A refused pickup keeps the object alive. The scene notice and red 'full' text are
            // shown only when cooldown is 0, so repeated touches produce them at most once per 170
            // ticks.
            if (user.isActionActive(WeaponType.PISTOL)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_pistol"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            // The amounts given per weapon are 21 for the pistol, 16 for the shotgun, 30 for the
            // machine gun, 70 for the minigun, 24 for plasma, 15 for the laser, 150 for the
            // flamethrower, 6 for the grenade launcher, 2 for the rocket launcher, and 1 each for
            // dynamite and the grenade.
            user.addAction(WeaponType.PISTOL, 21);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_01);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_pistol"));
        } else if (state == State.SHOTGUN) {
            if (user.isActionActive(WeaponType.SHOTGUN)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_shotgun"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            // The shotgun adds 16 through addAction after the same isActionActive check that
            // guards every weapon.
            user.addAction(WeaponType.SHOTGUN, 16);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_02);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_shotgun"));
        } else if (state == State.MACHINE_GUN) {
            if (user.isActionActive(WeaponType.MACHINE_GUN)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_machine_gun"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.MACHINE_GUN, 30);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_03);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_machine_gun"));
        } else if (state == State.MINIGUN) {
            if (user.isActionActive(WeaponType.MINIGUN)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_minigun"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            // The minigun adds 70 and shows its own ITEM_04 effect and name text.
            user.addAction(WeaponType.MINIGUN, 70);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_04);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_minigun"));
        } else if (state == State.PLASMA_GUN) {
            if (user.isActionActive(WeaponType.PLASMA_GUN)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_plasma_gun"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.PLASMA_GUN, 24);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_05);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_plasma_gun"));
        } else if (state == State.LASER_GUN) {
            if (user.isActionActive(WeaponType.LASER_GUN)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_laser_gun"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.LASER_GUN, 15);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_06);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_laser_gun"));
        } else if (state == State.FLAMETHROWER) {
            if (user.isActionActive(WeaponType.FLAMETHROWER)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_flamethrower"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            // The flamethrower adds 150, the largest amount of any weapon here.
            user.addAction(WeaponType.FLAMETHROWER, 150);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_07);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_flamethrower"));
        } else if (state == State.GRENADE_LAUNCHER) {
            if (user.isActionActive(WeaponType.GRENADE_LAUNCHER)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_grenade_launcher"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.GRENADE_LAUNCHER, 6);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_08);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_grenade_launcher"));
        } else if (state == State.ROCKET_LAUNCHER) {
            if (user.isActionActive(WeaponType.ROCKET_LAUNCHER)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_rocket_launcher"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            // The rocket launcher adds only 2 when the pickup is accepted.
            user.addAction(WeaponType.ROCKET_LAUNCHER, 2);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_09);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_rocket_launcher"));
        } else if (state == State.DYNAMITE) {
            if (user.isActionActive(WeaponType.DYNAMITE)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_dynamite"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.DYNAMITE, 1);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_10);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_dynamite"));
        } else if (state == State.GRENADE) {
            if (user.isActionActive(WeaponType.GRENADE)) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("weapon_grenade"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.addAction(WeaponType.GRENADE, 1);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_11);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("weapon_grenade"));
        } else if (state == State.MEDIKIT) {
            // The medikit is refused by isFullHealth rather than by an active weapon. Otherwise it
            // heals the user by 10.
            if (user.isFullHealth()) {
                attacking = false;
                if (cooldown == 0) {
                    PicoHeroGame.currentScreen.scene.onInventoryFull(user, state);
                    PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true), VisualEffect.EffectType.TEXT_RED, FrenchTranslations.translate("item_medikit"), FrenchTranslations.translate("full"));
                    cooldown = 170;
                }
                return;
            }
            user.heal(10);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_12);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_medikit"));
        } else if (state == State.SLOW_MOTION_PILL) {
            // The slow-motion pill, magnet, keys and seed have no refusal check, so touching them
            // always consumes them.
            PicoHeroGame.currentScreen.scene.startSlowMotion();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_13);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_slow_motion_pill"));
        } else if (state == State.MAGNET) {
            PicoHeroGame.currentScreen.scene.startMagnet();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_14);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_magnet"));
        } else if (state == State.BLUE_KEY) {
            // Each key colour calls its own scene unlock method before the shared pickup notice.
            PicoHeroGame.currentScreen.scene.addBlueUnlock();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_15);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_access_card_blue"));
        } else if (state == State.GREEN_KEY) {
            PicoHeroGame.currentScreen.scene.addGreenUnlock();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_16);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_access_card_green"));
        } else if (state == State.RED_KEY) {
            PicoHeroGame.currentScreen.scene.addRedUnlock();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_17);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_access_card_red"));
        } else if (state == State.SEED) {
            // A seed only increments the scene's tap count, then shows its effect and name text.
            PicoHeroGame.currentScreen.scene.incrementTapCount();
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.ITEM_18);
            PicoHeroGame.currentScreen.scene.spawnParticles(getFloatX(), getFloatY(true),
                    VisualEffect.EffectType.TEXT_PLAIN, FrenchTranslations.translate("item_seed"));
        }
        // Every accepted path reaches here. The scene is notified with the user and state before
        // kill marks this object dead.
        PicoHeroGame.currentScreen.scene.onItemPickedUp(user, state);
        kill();
    }

    /**
     * Draws at the camera offset plus position times tileSize. The batch colour is reset to
     * opaque white after each tinted draw, so later sprites are not tinted.
     */
    public void render() {
        // A half-transparent SPRITE_424, 8 by 12 pixelSize units, is drawn 1.5 tiles off the
        // object's position. The colour is reset right after so the tint does not leak into later
        // draws.
        if (state == State.DEAD) {
            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
            RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_424, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)) - PicoHeroGame.currentScreen.tileSize * 1.5f, (8f * PicoHeroGame.currentScreen.pixelSize), (12f * PicoHeroGame.currentScreen.pixelSize));
            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            if (state == State.FALLING) {
                // The FALLING body is two tiles wide: 283 at the object's tile and 284 one tile
                // further along X.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_283, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_284, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * (getFloatX() + 1f)) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                // The 40 percent black tint applies to the shadow-like sprite below. It uses
                // SPRITE_278 when animalIndex is 2 and 282 otherwise, shifted 2 pixelSize units
                // along X.
                PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.4f);
                if (PicoHeroGame.currentScreen.scene.animalIndex == 2) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_278, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f + 2f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)) - PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                } else {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_282, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f + 2f * PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)) - PicoHeroGame.currentScreen.pixelSize, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                }
                PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                int weaponSprite;
                // dx is 4 pixelSize units unless animalIndex 1 or 3 overrides it with 5 or 3.
                int dx = 4;
                int dy;
                // With animalIndex 0 the reload is 20, so render sees stepTimer from 20 down to 1.
                // Values 20 to 11 show 286 and 10 to 1 show 285, about half of each reload.
                if (PicoHeroGame.currentScreen.scene.animalIndex == 0) {
                    // The sprite switches to its firing pose once the reload countdown rises above
                    // the threshold; dx and dy are offsets in pixelSize units.
                    weaponSprite = (stepTimer > 10) ? Assets2.SpriteRegion.SPRITE_286.ordinal() : Assets2.SpriteRegion.SPRITE_285
                            .ordinal();
                    dy = 0;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 1) {
                    // With animalIndex 1 the reload is 40, so 288 shows for values 40 to 21 and
                    // 287 for 20 to 1.
                    weaponSprite = (stepTimer > 20) ? Assets2.SpriteRegion.SPRITE_288.ordinal() : Assets2.SpriteRegion.SPRITE_287
                            .ordinal();
                    dx = 5;
                    dy = -1;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 2) {
                    // With animalIndex 2 the reload is 120, so 290 shows only in two 9-tick
                    // windows, 21 to 29 and 41 to 49, and 289 shows the rest of the time.
                    weaponSprite = ((stepTimer > 20 && stepTimer < 30) || (stepTimer > 40 && stepTimer < 50)) ? Assets2.SpriteRegion.SPRITE_290.ordinal() : Assets2.SpriteRegion.SPRITE_289.ordinal();
                    dy = 0;
                } else if (PicoHeroGame.currentScreen.scene.animalIndex == 3) {
                    weaponSprite = (stepTimer > 20) ? Assets2.SpriteRegion.SPRITE_294.ordinal() : Assets2.SpriteRegion.SPRITE_293
                            .ordinal();
                    dx = 3;
                    dy = -2;
                } else {
                    // This branch covers animalIndex 4 and any other value. Outside 0 to 4 the
                    // countdown stays at or below zero, so the timer never exceeds 20 and 291 is
                    // always shown.
                    weaponSprite = (stepTimer > 20) ? Assets2.SpriteRegion.SPRITE_292.ordinal() : Assets2.SpriteRegion.SPRITE_291
                            .ordinal();
                    dy = -2;
                }
                // The width sign mirrors the weapon sprite. It stays 1 for animalIndex 3 or when
                // the hero's X minus half a tile is at or left of scene.currentItem's position,
                // and becomes -1 otherwise.
                int flipH = ((PicoHeroGame.currentScreen.scene.animalIndex == 3) || (PicoHeroGame.currentScreen.scene.hero.getX() - PicoHeroGame.currentScreen.tileUnit / 2L <= PicoHeroGame.currentScreen.scene.currentItem.getPosX())) ? 1 : -1;
                RenderUtils.drawCenter(SpriteRegion.values()[weaponSprite], PicoHeroGame.currentScreen.scene.originX + PicoHeroGame.currentScreen.tileSize * getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f + PicoHeroGame.currentScreen.pixelSize * dx, PicoHeroGame.currentScreen.scene.originY + PicoHeroGame.currentScreen.tileSize * getFloatY(true) - PicoHeroGame.currentScreen.pixelSize + PicoHeroGame.currentScreen.pixelSize * dy, SpriteRegion.values()[weaponSprite].width * PicoHeroGame.currentScreen.pixelSize * flipH, SpriteRegion.values()[weaponSprite].height * PicoHeroGame.currentScreen.pixelSize);
                // The 295 and 296 pair is drawn only while scene.frameCounter is 140 or less.
                if (PicoHeroGame.currentScreen.scene.frameCounter <= 140) {
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_295, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_296, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * (getFloatX() + 1f)) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)), PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                }
                if (PicoHeroGame.currentScreen.scene.frameCounter <= 240) {
                    // The offset grows with frameCounter after 140. For example, 140 gives 0, 190
                    // gives -1.0 and 240 gives -2.0, and past 240 this pair is not drawn at all.
                    float heatOffset = -Math.max(0, PicoHeroGame.currentScreen.scene.frameCounter - 140) / 50f;
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_280, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * (getFloatY(true) - 1f)) + heatOffset, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                    RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_297, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * (getFloatX() + 1f)) + PicoHeroGame.currentScreen.tileSize / 2f, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * (getFloatY(true) - 1f)) + heatOffset, PicoHeroGame.currentScreen.tileSize, PicoHeroGame.currentScreen.tileSize);
                }
            } else if (state == State.DIALOG) {
                // The font colour and 0.75 alpha apply to the bubble and its text; the alpha is
                // set back to 1 after the text is drawn.
                RenderUtils.setFontColor(0.1254902f, 0.1254902f, 0.1254902f, 1.0f);
                RenderUtils.setAlpha(0.75f);
                String text = FrenchTranslations.translate("help!");
                float textWidth = RenderUtils.textWidth(text, 1.0f, false);
                // Text width converted to half-scale units plus one. For example, a width of 0.1
                // with pixelSize 0.01 gives 0.1/0.01/2 = 5, plus 1 = 6.
                int textWidthTile = ((int) (textWidth / PicoHeroGame.currentScreen.pixelSize / 2f))
                        + 1;
                // The batch colour is forced back to opaque white so the bubble pieces are not
                // drawn with a tint left by earlier draws.
                PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                // The left cap sits at 5.5 − textWidthTile − 1 pixelSize units from the object's
                // X, so wider text pushes it further left. With textWidthTile 6 it sits at -1.5.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_469, PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                    + PicoHeroGame.currentScreen.pixelSize * (5.5f - textWidthTile - 1f),
                            PicoHeroGame.currentScreen.scene.originY
                            + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                            - PicoHeroGame.currentScreen.tileSize * 2.5f,
                            3f * PicoHeroGame.currentScreen.pixelSize,
                            12f * PicoHeroGame.currentScreen.pixelSize);

                // textWidthTile / 2 uses integer division, so 7 gives 3. The left strip is then
                // centred at 5.5 − 3 = 2.5 pixelSize units and is textWidthTile units wide.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_472,
                        PicoHeroGame.currentScreen.scene.originX
                                + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                                + PicoHeroGame.currentScreen.pixelSize
                                        * (5.5f - textWidthTile / 2),
                        PicoHeroGame.currentScreen.scene.originY
                                + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                                - PicoHeroGame.currentScreen.tileSize * 2.5f,
                        textWidthTile * PicoHeroGame.currentScreen.pixelSize,
                        12f * PicoHeroGame.currentScreen.pixelSize);
                // The centre piece stays fixed at 5.5 units and 5 units wide, whatever the text
                // width.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_470,
                        PicoHeroGame.currentScreen.scene.originX
                                + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                                + PicoHeroGame.currentScreen.pixelSize * 5.5f,
                        PicoHeroGame.currentScreen.scene.originY
                                + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                                - PicoHeroGame.currentScreen.tileSize * 2.5f,
                        5f * PicoHeroGame.currentScreen.pixelSize,
                        12f * PicoHeroGame.currentScreen.pixelSize);
                // The right strip mirrors the left one around the centre piece. Its centre is
                // textWidthTile / 2 + 6.5, so 9.5 for a textWidthTile of 6.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_472,
                        PicoHeroGame.currentScreen.scene.originX
                                + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                                + PicoHeroGame.currentScreen.pixelSize * (textWidthTile / 2 + 6.5f),
                        PicoHeroGame.currentScreen.scene.originY
                                + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                                - PicoHeroGame.currentScreen.tileSize * 2.5f,
                        textWidthTile * PicoHeroGame.currentScreen.pixelSize,
                        12f * PicoHeroGame.currentScreen.pixelSize);

                // The right cap is placed at textWidthTile + 7.5 units, so 13.5 for a
                // textWidthTile of 6.
                RenderUtils.drawCenter(Assets2.SpriteRegion.SPRITE_471,
                        PicoHeroGame.currentScreen.scene.originX
                                + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                                + PicoHeroGame.currentScreen.pixelSize
                                        * (textWidthTile + 6.5f + 1f),
                        PicoHeroGame.currentScreen.scene.originY
                                + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                                - PicoHeroGame.currentScreen.tileSize * 2.5f,
                        3f * PicoHeroGame.currentScreen.pixelSize,
                        12f * PicoHeroGame.currentScreen.pixelSize);
                // The text origin is 6 pixelSize units along X and 2.15 tiles up from the object,
                // while the frame pieces sit at 2.5 tiles.
                helpText.setOrigin(
                        PicoHeroGame.currentScreen.scene.originX
                                + (PicoHeroGame.currentScreen.tileSize * getFloatX())
                                + PicoHeroGame.currentScreen.pixelSize * 6f,
                        PicoHeroGame.currentScreen.scene.originY
                                + (PicoHeroGame.currentScreen.tileSize * getFloatY(true))
                                - PicoHeroGame.currentScreen.tileSize * 2.15f);
                helpText.draw();
                // Restores full alpha so later text and sprites are not drawn at 0.75.
                RenderUtils.setAlpha(1f);
            } else {
                // Used for WALKING and every item state. blinkOffset shifts X by whole pixelSize
                // units, zOffset shifts Y, and a mirrored frame is drawn with negative width.
                RenderUtils.drawCenter(SpriteRegion.values()[getFrameIndex()], PicoHeroGame.currentScreen.scene.originX + (PicoHeroGame.currentScreen.tileSize * getFloatX()) + PicoHeroGame.currentScreen.tileSize / 2f
                    + PicoHeroGame.currentScreen.pixelSize * blinkOffset, PicoHeroGame.currentScreen.scene.originY + (PicoHeroGame.currentScreen.tileSize * getFloatY(true)) + PicoHeroGame.currentScreen.pixelSize * zOffset, PicoHeroGame.currentScreen.tileSize * ((spriteFlipped) ? -1f : 1f), PicoHeroGame.currentScreen.tileSize);
            }
        }
    }

    /**
     * The first four constants get their own handling in every method. The weapons, consumables,
     * keys and seed share the pickup pattern in updateState and useOn and are drawn by the default
     * branch of render.
     */
    enum State {
        WALKING,
        DEAD,
        FALLING,
        DIALOG,

        PISTOL,
        SHOTGUN,
        MACHINE_GUN,
        MINIGUN,
        PLASMA_GUN,
        LASER_GUN,
        FLAMETHROWER,
        GRENADE_LAUNCHER,
        ROCKET_LAUNCHER,
        DYNAMITE,
        GRENADE,

        MEDIKIT,
        SLOW_MOTION_PILL,
        MAGNET,

        BLUE_KEY,
        GREEN_KEY,
        RED_KEY,
        SEED
    }
}
