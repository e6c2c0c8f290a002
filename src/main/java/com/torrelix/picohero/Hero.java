/*
 * Models a short-lived moving object that belongs to an Actor, carries a damage value and ends by
 * setting a finished flag. The constructor picks the sprite region, size, damage, lifetime,
 * solidity and bounce values from the HeroState kind. update runs once per tick: it adds velocity
 * to position, counts the timer down, and runs each kind's motion, resizing and pose changes,
 * calling particle, sound and screen-shake code on PicoHeroGame.currentScreen. Callers report hits
 * through explode, markHit and canHit, which decide per kind whether the object ends, passes
 * through or stops dealing damage.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.List;

public class Hero {
    /**
     * Position in sub-tile units; dividing by currentScreen.tileUnit gives tiles, as getTileX and
     * getScreenX do.
     */
    private long posX = 0;
    private long posY = 0;
    /**
     * Per-tick velocity in the same units, added to the position at the start of each update.
     */
    private int velX = 0;
    private int velY = 0;
    /**
     * Holds the ordinal of an Assets2.SpriteRegion constant, not the constant itself; DIE steps it
     * forward during update.
     */
    private int poseIndex = Assets2.SpriteRegion.SPRITE_298.ordinal();
    /**
     * Ticks left before finished is set: 100 unless the kind sets 80, 120 or 230. The kind
     * timelines in update compare against exact values of this counter, so changing a start value
     * shifts them.
     */
    private long timer = 100;
    private boolean finished = false;
    /**
     * spriteHeight also shifts the Y value returned by getScreenY, and FALL rewrites both
     * dimensions while it runs.
     */
    private int spriteWidth = 1;
    private int spriteHeight = 1;
    private int rotation = 0;
    /**
     * When false, getRotation reports 0 whatever rotation holds.
     */
    private boolean rotates = false;
    private HeroState state;
    private int damage;
    /**
     * Set by markHit for every kind except SHOOT; once set, getDamage returns 0.
     */
    private boolean dead;
    private boolean solid;
    private int bounceX;
    private int bounceY;
    /**
     * Actors already struck; created only for SHOOT, and read or written only in that state.
     */
    private List<Actor> hitActors;
    private Actor owner;

    enum HeroState {
        IDLE,
        RUN,
        STAND,
        CRAWL,
        JUMP,
        SHOOT,
        FALL,
        SPRING,
        BURST,
        DIE,
        BLAST;
    }

    /**
     * Shared defaults are assigned first and each branch then overrides some of them. For example,
     * FALL ends with damage 1, timer 80, size 2 by 2 and solid false, while IDLE keeps everything
     * except damage, which becomes 4.
     */
    Hero(HeroState kind) {
        this.state = kind;
        this.damage = 1;
        this.dead = false;
        this.solid = true;
        this.bounceX = -1;
        this.bounceY = 2;
        if (kind == HeroState.IDLE) {
            this.damage = 4;
        } else if (kind == HeroState.RUN) {
            spriteWidth = 3;
            rotates = true;
            this.damage = 4;
        } else if (kind == HeroState.STAND) {
            this.damage = 4;
        } else if (kind == HeroState.CRAWL) {
            spriteWidth = 2;
            rotates = true;
            this.damage = 4;
        } else if (kind == HeroState.JUMP) {
            poseIndex = Assets2.SpriteRegion.SPRITE_299.ordinal();
            spriteWidth = 8;
            spriteHeight = 8;
            rotates = true;
            this.damage = 8;
        } else if (kind == HeroState.SHOOT) {
            poseIndex = Assets2.SpriteRegion.SPRITE_300.ordinal();
            spriteWidth = 8;
            rotates = true;
            this.damage = 10;
            // Only SHOOT gets this list, which lets it strike several actors once each.
            hitActors = new ArrayList<Actor>();
        } else if (kind == HeroState.FALL) {
            poseIndex = Assets2.SpriteRegion.SPRITE_301.ordinal();
            spriteWidth = 2;
            spriteHeight = 2;
            rotates = true;
            this.damage = 1;
            timer = 80;
            this.solid = false;
        } else if (kind == HeroState.SPRING) {
            poseIndex = Assets2.SpriteRegion.SPRITE_302.ordinal();
            spriteWidth = 8;
            spriteHeight = 8;
            rotates = true;
            this.damage = 100;
            this.bounceX = 0;
            this.bounceY = 0;
            timer = 120;
        } else if (kind == HeroState.BURST) {
            poseIndex = Assets2.SpriteRegion.SPRITE_303.ordinal();
            spriteWidth = 8;
            spriteHeight = 8;
            rotates = true;
            this.damage = 100;
        } else if (kind == HeroState.DIE) {
            poseIndex = Assets2.SpriteRegion.SPRITE_305.ordinal();
            spriteWidth = 8;
            spriteHeight = 8;
            rotates = false;
            this.damage = 0;
            timer = 230;
            this.solid = false;
            this.bounceX = -2;
            this.bounceY = 0;
        } else if (kind == HeroState.BLAST) {
            poseIndex = Assets2.SpriteRegion.SPRITE_304.ordinal();
            spriteWidth = 8;
            spriteHeight = 8;
            rotates = true;
            this.damage = 0;
            timer = 230;
            this.solid = false;
            this.bounceX = 0;
            this.bounceY = 0;
        }
    }

    /**
     * Position moves before the timer ticks, so the first update sees the timer one below its
     * start (99, 119 or 229), and the kind timelines below are keyed to those counts. finished
     * becomes true only when the counter reaches exactly 0; further calls keep decreasing it below
     * 0.
     */
    public final void update() {
        posX += velX;
        posY += velY;
        timer--;
        if (timer == 0) {
            finished = true;
        }

        if (state == HeroState.FALL) {
            // From timer 21 down to 3 the size shrinks by one every three ticks, from 7 to 1.
            // Earlier, the fallback grows it by one at each multiple of 10 while below 7: starting
            // at 2, it reaches 3 at 70, 4 at 60, 5 at 50, 6 at 40 and 7 at 30.
            if (timer == 21) {
                spriteWidth = 7;
                spriteHeight = 7;
            } else if (timer == 18) {
                spriteWidth = 6;
                spriteHeight = 6;
            } else if (timer == 15) {
                spriteWidth = 5;
                spriteHeight = 5;
            } else if (timer == 12) {
                spriteWidth = 4;
                spriteHeight = 4;
            } else if (timer == 9) {
                spriteWidth = 3;
                spriteHeight = 3;
            } else if (timer == 6) {
                spriteWidth = 2;
                spriteHeight = 2;
            } else if (timer == 3) {
                spriteWidth = 1;
                spriteHeight = 1;
            } else {
                // This also fires at timer 10 during the shrink, raising 4 by 4 to 5 by 5 for one
                // tick before timer 9 sets 3.
                if (spriteWidth < 7 && timer % 10 == 0) {
                    spriteWidth += 1;
                    spriteHeight += 1;
                }
            }

            // slow both velocity components towards zero
            int air = 1000000;
            // Each component is clamped at zero rather than crossing it, e.g. 2,500,000 becomes
            // 1,500,000, then 500,000, then 0.
            if (velX > 0) {
                velX -= air;
                if (velX <= 0) {
                    velX = 0;
                }
            } else if (velX < 0) {
                velX += air;
                if (velX >= 0) {
                    velX = 0;
                }
            }
            if (velY > 0) {
                velY -= air;
                if (velY <= 0) {
                    velY = 0;
                }
            } else if (velY < 0) {
                velY += air;
                if (velY >= 0) {
                    velY = 0;
                }
            }
        } else if (state == HeroState.BURST) {
            // From timer 90 to 60 inclusive, each component grows by a fourteenth of itself per
            // tick, using integer division, so a value smaller than 14 in size never changes. Over
            // these 31 ticks the speed compounds to roughly eight and a half times.
            if (timer <= 90 && timer >= 60) {
                velX += velX / 14;
                velY += velY / 14;
            }
            // A zero velX counts as the right-hand case.
            if (velX < 0) {
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.DUST_LEFT);
            } else {
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.DUST_RIGHT);
            }
        } else if (state == HeroState.DIE) {
            // step through the dying poses every 45 ticks
            if (timer % 45 == 0) {
                // From a start of 230, multiples of 45 occur at 225, 180, 135, 90, 45 and 0. The
                // four pose changes happen by 90, and the checks at 45 and 0 leave the last pose
                // in place.
                if (poseIndex == Assets2.SpriteRegion.SPRITE_305.ordinal()) {
                    poseIndex = Assets2.SpriteRegion.SPRITE_306.ordinal();
                } else if (poseIndex == Assets2.SpriteRegion.SPRITE_306.ordinal()) {
                    poseIndex = Assets2.SpriteRegion.SPRITE_307.ordinal();
                } else if (poseIndex == Assets2.SpriteRegion.SPRITE_307.ordinal()) {
                    poseIndex = Assets2.SpriteRegion.SPRITE_308.ordinal();
                } else if (poseIndex == Assets2.SpriteRegion.SPRITE_308.ordinal()) {
                    poseIndex = Assets2.SpriteRegion.SPRITE_309.ordinal();
                }
            }
            // The spark offset drifts with the timer: x goes from about 0.17 at timer 229 to 0.5
            // at 0, and y from about -0.09 to 0.2.
            PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX() + 0.5f - ((float)timer / 700.0f), getScreenY() + 0.2f - ((float)timer / 800.0f), VisualEffect.EffectType.SPARK_SMALL);
            // The same sequence of spark, scene effect, explosion sound and glide shake closes
            // DIE, BLAST and SPRING, and runs in explode for BURST.
            if (timer == 0) {
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.SPARK_WOBBLE);
                PicoHeroGame.currentScreen.scene.addEffect(posX, posY);
                AudioManager.playSound(AudioManager.SoundEffect.EXPLOSION.ordinal());
                PicoHeroGame.currentScreen.shake.setGlideMode();
            }
        } else if (state == HeroState.BLAST) {
            // Runs on the first update only. The target is where the object would be after 120
            // more ticks at its current velocity, converted to tile units with the same Y lift
            // that getScreenY applies.
            if (timer == 229) {
                long tarposX = posX + velX * 120L;
                long tarposY = posY + velY * 120L;
                PicoHeroGame.currentScreen.scene.particles.add(new VisualEffect(getScreenX(), getScreenY(), VisualEffect.EffectType.TWEEN_BURST,
                        "", "", (float)tarposX / PicoHeroGame.currentScreen.tileUnit, ((tarposY + (PicoHeroGame.currentScreen.tileUnit / 2.0f) - (((spriteHeight - 1.0f) / 8.0f) * PicoHeroGame.currentScreen.tileUnit / 2.0f)) / PicoHeroGame.currentScreen.tileUnit)));
            }
            // From 229 to 170, posY is reduced by 118,000,000 and then by 2,000,000 less each
            // tick, down to 0. From 169 to 110 it is increased by 2,000,000, growing to
            // 120,000,000. The totals are 3,540,000,000 and 3,660,000,000, so posY ends
            // 120,000,000 beyond where velocity alone would put it.
            if (timer >= 170) {
                posY -= 120000000 - ((230 - timer) * 2000000);
                rotation += 5;
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.FADE_OUT);
            } else if (timer >= 110) {
                posY += 120000000 - ((timer - 110) * 2000000);
                rotation += 4;
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.FADE_OUT);
            } else if (timer >= 50) {
                velX = 0;
                velY = 0;
            }
            // The sound marks the tick where the increasing half of the arc ends.
            if (timer == 110) {
                AudioManager.playSound(AudioManager.SoundEffect.BOUNCE_GRENADE.ordinal());
            }

            if (timer == 0) {
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.SPARK_WOBBLE);
                PicoHeroGame.currentScreen.scene.addEffect(posX, posY);
                AudioManager.playSound(AudioManager.SoundEffect.EXPLOSION.ordinal());
                PicoHeroGame.currentScreen.shake.setGlideMode();
            }
        } else if (state == HeroState.SPRING) {
            // Same target particle as BLAST, timed for SPRING's 120-tick life.
            if (timer == 119) {
                long tarposX = posX + velX * 120L;
                long tarposY = posY + velY * 120L;
                PicoHeroGame.currentScreen.scene.particles.add(new VisualEffect(getScreenX(), getScreenY(), VisualEffect.EffectType.TWEEN_BURST,
                        "", "", (float)tarposX / PicoHeroGame.currentScreen.tileUnit, ((tarposY + (PicoHeroGame.currentScreen.tileUnit / 2.0f) - (((spriteHeight - 1.0f) / 8.0f) * PicoHeroGame.currentScreen.tileUnit / 2.0f)) / PicoHeroGame.currentScreen.tileUnit)));
            }
            // posY is reduced by 118,000,000 at 119, shrinking to 0 at 60, then increased by
            // 2,000,000 at 59, growing to 120,000,000 at 0. Unlike BLAST there is no rotation step
            // and no velocity reset.
            if (timer >= 60) {
                posY -= 120000000 - ((120 - timer) * 2000000);
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.FADE_OUT);
            } else {
                posY += 120000000 - (timer * 2000000);
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.FADE_OUT);
            }

            if (timer == 0) {
                PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.SPARK_WOBBLE);
                PicoHeroGame.currentScreen.scene.addEffect(posX, posY);
                AudioManager.playSound(AudioManager.SoundEffect.EXPLOSION.ordinal());
                PicoHeroGame.currentScreen.shake.setGlideMode();
            }
        }
    }

    public final void setTilePosition(int tileX, int tileY) {
        // The arguments are tile coordinates converted to position units; velX and velY are left
        // unchanged.
        this.posX = tileX * PicoHeroGame.currentScreen.tileUnit;
        this.posY = tileY * PicoHeroGame.currentScreen.tileUnit;
    }

    public final void setPosition(long posX, long posY) {
        this.posX = posX;
        this.posY = posY;
    }

    /**
     * The owner is only stored here; nothing else in this class reads it.
     */
    public final void setOwner(Actor actor) {
        this.owner = actor;
    }

    public final Actor getOwner() {
        return this.owner;
    }

    public final void setPosX(long posX) {
        this.posX = posX;
    }

    public final void setPosY(long posY) {
        this.posY = posY;
    }

    public final void movePosX(int deltaX) {
        this.posX += deltaX;
    }

    public final void movePosY(int deltaY) {
        this.posY += deltaY;
    }

    public long getPosX() {
        return posX;
    }

    public long getPosY() {
        return posY;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * SHOOT ignores hits that are not on a tile, so it passes through actors and ends only on a
     * tile. FALL halves its velocity on every call, e.g. 3,000,001 becomes 1,500,000, and also
     * ends only on a tile. BURST plays the explosion sequence before ending, and every other kind
     * just ends.
     */
    public void explode(boolean tileHit) {
        if (state == HeroState.SHOOT) {
            if (tileHit) {
                finished = true;
            }
            return;
        } else if (state == HeroState.FALL) {
            velX = velX / 2;
            velY = velY / 2;
            if (tileHit) {
                finished = true;
            }
            return;
        }
        if (state == HeroState.BURST) {
            PicoHeroGame.currentScreen.scene.spawnParticles(getScreenX(), getScreenY(), VisualEffect.EffectType.SPARK_WOBBLE);
            PicoHeroGame.currentScreen.scene.addEffect(posX, posY);
            AudioManager.playSound(AudioManager.SoundEffect.EXPLOSION.ordinal());
            PicoHeroGame.currentScreen.shake.setGlideMode();
        }
        finished = true;
    }

    /**
     * For SHOOT a null actor is ignored and a repeated actor is added again. For every other kind
     * the actor is ignored and the object stops dealing damage.
     */
    public void markHit(Actor actor) {
        if (state == HeroState.SHOOT) {
            if (actor != null) {
                hitActors.add(actor);
            }
        } else {
            dead = true;
        }
    }

    /**
     * Only SHOOT filters by actor, returning false once markHit has recorded it. Other kinds
     * always return true, even after they stop dealing damage.
     */
    public boolean canHit(Actor actor) {
        if (state == HeroState.SHOOT) {
            return !hitActors.contains(actor);
        }
        return true;
    }

    /**
     * Integer division truncates toward zero, so a position of minus half a tile gives tile 0
     * rather than -1.
     */
    public long getTileX() {
        return posX / PicoHeroGame.currentScreen.tileUnit;
    }

    public long getTileY() {
        return posY / PicoHeroGame.currentScreen.tileUnit;
    }

    /**
     * Unlike getTileX, this keeps the fraction, e.g. 2.5 for a position of two and a half
     * tileUnits.
     */
    public float getScreenX() {
        return (float)posX / PicoHeroGame.currentScreen.tileUnit;
    }

    public float getScreenY() {
        // Vertical position is lifted by a fraction of half a tile that depends on spriteHeight: height
        // 1 adds half a tile, height 8 adds 1/16 of a tile.
        return (posY + (PicoHeroGame.currentScreen.tileUnit / 2.0f) - (((spriteHeight - 1.0f) / 8.0f) * PicoHeroGame.currentScreen.tileUnit / 2.0f)) / PicoHeroGame.currentScreen.tileUnit;
    }

    public int getVelX() {
        return velX;
    }

    public int getVelY() {
        return velY;
    }

    public void setVelX(int velX) {
        this.velX = velX;
    }

    public void setVelY(int velY) {
        this.velY = velY;
    }

    public int getPose() {
        return poseIndex;
    }

    public void setPose(int pose) {
        this.poseIndex = pose;
    }

    public int getRotation() {
        // Kinds built with rotates false, such as DIE, always report zero even though rotation still
        // holds a value.
        if (!rotates) {
            return 0;
        }
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getSpriteWidth() {
        return spriteWidth;
    }

    public void setSpriteWidth(int spriteWidth) {
        this.spriteWidth = spriteWidth;
    }

    public int getSpriteHeight() {
        return spriteHeight;
    }

    public void setSpriteHeight(int spriteHeight) {
        this.spriteHeight = spriteHeight;
    }

    public HeroState getState() {
        return state;
    }

    /**
     * Defaults are -1 and 2; SPRING and BLAST set both to 0, and DIE sets -2 and 0. This class
     * only stores these values.
     */
    public int getBounceX() {
        return bounceX;
    }

    public int getBounceY() {
        return bounceY;
    }

    /**
     * Returns the per-kind value, e.g. 10 for SHOOT or 100 for SPRING, until markHit sets dead;
     * SHOOT never becomes dead through markHit.
     */
    public int getDamage() {
        if (dead) {
            return 0;
        }
        return damage;
    }

    /**
     * False for FALL, DIE and BLAST and true for the rest, fixed in the constructor.
     */
    public boolean isSolid() {
        return solid;
    }
}
