/*
 * Holds the live state of a level scene and the per-frame rules applied to it: which actors and
 * shots exist, where they may be placed, how close things are, and the weapon switcher overlay.
 * Positions are long values, checked against the grid extent in tileSize units and against large
 * fixed distances. spawnShot turns the current brush into a new Actor2 in shots. The canPlace
 * checks test positions against the TileMap and existing objects, and updateSprites advances and
 * prunes the sprites list each frame. showSwitcher and hideSwitcher must be paired: the first sets
 * falling, which freezes updateSprites, and only the hide tween's completion clears it again.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    Actor hero;
    /**
     * While true, updateSprites advances only the hero, and removed actors other than the hero
     * stay in the list.
     */
    boolean paused;
    List<Actor> sprites;
    List<Actor2> shots;
    TileMap grid;
    /**
     * Consumed once by the next unfrozen updateSprites call, which clears it and calls
     * hero.fireWeapon().
     */
    boolean collectedCoin;
    /**
     * Rebuilt from scratch on every unfrozen updateSprites call; it holds the surviving actors
     * whose cell isCellFree reports as free.
     */
    List<Actor> pieces;
    /**
     * Kept in step with sprites: an actor in COIN state is dropped from here when it is removed
     * from sprites.
     */
    List<Actor> coins;
    /**
     * Set by showSwitcher and cleared only when the hideSwitcher tween completes; while set,
     * updateSprites skips all actor updates.
     */
    boolean falling;
    Tween mainSprite;
    /**
     * True while a switcher tween is still running; each tween's callback clears it.
     */
    boolean animating;
    boolean blinkOn;
    int blinkTimer2;
    /**
     * One tweener per hero action, in the same order as hero.getActions(); cleared and refilled by
     * showSwitcher.
     */
    List<DualTweener> slots;
    /**
     * Selects which Actor2 state spawnShot creates; a value with no matching branch spawns
     * nothing.
     */
    Phase brush;
    Actor currentBoss;
    boolean gameOver;

    /**
     * Places a new Actor2 at the given tile and appends it to shots. No canPlaceShot check is made
     * here, so callers that need one must do it first. Most Phase values map to the Actor2 state
     * of the same name.
     */
    public final void spawnShot(int tileX, int tileY) {
        if (brush == Phase.PISTOL_BULLET) {
            Actor2 bullet = new Actor2(Actor2.State.PISTOL_BULLET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.SHOTGUN_BULLET) {
            Actor2 bullet = new Actor2(Actor2.State.SHOTGUN_BULLET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.MACHINE_GUN_BULLET) {
            Actor2 bullet = new Actor2(Actor2.State.MACHINE_GUN_BULLET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.MINIGUN_BULLET) {
            Actor2 bullet = new Actor2(Actor2.State.MINIGUN_BULLET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.PLASMA_GUN_SHOT) {
            Actor2 bullet = new Actor2(Actor2.State.PLASMA_GUN_SHOT);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.LASER_GUN_LIGHT_BEAM) {
            Actor2 bullet = new Actor2(Actor2.State.LASER_GUN_LIGHT_BEAM);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.FLAMETHROWER_FIRE) {
            Actor2 bullet = new Actor2(Actor2.State.FLAMETHROWER_FIRE);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.GRENADE_UP) {
            Actor2 bullet = new Actor2(Actor2.State.GRENADE_UP);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.ROCKET_DOWN) {
            Actor2 bullet = new Actor2(Actor2.State.ROCKET_DOWN);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.DYNAMITE_ITEM) {
            Actor2 bullet = new Actor2(Actor2.State.DYNAMITE_ITEM);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.FRAG_GRENADE_ITEM) {
            Actor2 bullet = new Actor2(Actor2.State.FRAG_GRENADE_ITEM);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.BALL_ITEM) {
            Actor2 bullet = new Actor2(Actor2.State.WALKING);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.MEDIKIT) {
            Actor2 bullet = new Actor2(Actor2.State.MEDIKIT);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.STOPWATCH) {
            Actor2 bullet = new Actor2(Actor2.State.STOPWATCH);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.MAGNET) {
            Actor2 bullet = new Actor2(Actor2.State.MAGNET);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.BLUE_KEY) {
            Actor2 bullet = new Actor2(Actor2.State.BLUE_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.GREEN_KEY) {
            Actor2 bullet = new Actor2(Actor2.State.GREEN_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.RED_KEY) {
            Actor2 bullet = new Actor2(Actor2.State.RED_KEY);
            bullet.setTilePos(tileX, tileY);
            shots.add(bullet);
        } else if (brush == Phase.SEED_BULLET) {
            Actor2 bullet = new Actor2(Actor2.State.SEED_BULLET);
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
        falling = true;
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
                falling = false;
                animating = false;
                // Runs after falling is cleared, so updateSprites is already unfrozen when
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
        if (actor.getX2() < 0 || actor.getX2() > (grid.getWidth() - 1) * PicoHeroGame.currentScreen.tileSize || actor.getY() < 0 || actor.getY() > (grid.getHeight() - 1) * PicoHeroGame.currentScreen.tileSize) {
            return false;
        }
        // ground units may not overlap the neighbouring cells by more than a fifth of a tile
        if (actor.getState() != Actor.ActorState.FLYING && actor.getState() != Actor.ActorState.HOVERING) {
            // Each check covers one of the four cells the actor can straddle. The cut-offs divide
            // before multiplying, so a tileSize of 1000 gives limits of 800 and 200. A
            // sub-position of (300, 100) then overlaps its own cell and the one to the right, but
            // neither cell below.
            if (!grid.getCell(actor.getTileX(), actor.getTileY()).isBlocked() && actor.getSubX() < PicoHeroGame.currentScreen.tileSize / 10L * 8L && actor.getSubY() < PicoHeroGame.currentScreen.tileSize / 10L * 8L) {
                return false;
            }
            // The width and height guards keep getCell from being asked for a column or row past
            // the grid edge.
            if (actor.getTileX() + 1 < grid.getWidth() && !grid.getCell(actor.getTileX() + 1, actor.getTileY()).isBlocked() && actor.getSubX() > PicoHeroGame.currentScreen.tileSize / 10L * 2L && actor.getSubY() < PicoHeroGame.currentScreen.tileSize / 10L * 8L) {
                return false;
            }
            if (actor.getTileX() + 1 < grid.getWidth() && actor.getTileY() + 1 < grid.getHeight() && !grid.getCell(actor.getTileX() + 1, actor.getTileY() + 1).isBlocked() && actor.getSubX() > PicoHeroGame.currentScreen.tileSize / 10L * 2L && actor.getSubY() > PicoHeroGame.currentScreen.tileSize / 10L * 2L) {
                return false;
            }
            if (actor.getTileY() + 1 < grid.getHeight() && !grid.getCell(actor.getTileX(), actor.getTileY() + 1).isBlocked() && actor.getSubX() < PicoHeroGame.currentScreen.tileSize / 10L * 8L && actor.getSubY() > PicoHeroGame.currentScreen.tileSize / 10L * 2L) {
                return false;
            }
        }
        // bosses need twice the clearance from other units
        for (Actor other : sprites) {
            // Two units are too close only when both their x and y gaps are under the limit.
            // Identity comparison skips the actor itself, which may already be in sprites.
            if (actor != other && ((actor.isBoss() || other.isBoss()) ? (Math.abs(actor.getX2() - other.getX2()) < 1000000000L && Math.abs(actor.getY() - other.getY()) < 1000000000L) : (Math.abs(actor.getX2() - other.getX2()) < 500000000L && Math.abs(actor.getY() - other.getY()) < 500000000L))) {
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
        if (shot.getPosX() < 0 || shot.getPosX() > (grid.getWidth() - 1) * PicoHeroGame.currentScreen.tileSize || shot.getPosY() < 0 || shot.getPosY() > (grid.getHeight() - 1) * PicoHeroGame.currentScreen.tileSize) {
            return false;
        }
        if (!grid.getCell(shot.getTileX(), shot.getTileY()).isBlocked() && shot.getSubX() < PicoHeroGame.currentScreen.tileSize / 10L * 8L && shot.getSubY() < PicoHeroGame.currentScreen.tileSize / 10L * 8L) {
            return false;
        }
        if (shot.getTileX() + 1 < grid.getWidth() && !grid.getCell(shot.getTileX() + 1, shot.getTileY()).isBlocked() && shot.getSubX() > PicoHeroGame.currentScreen.tileSize / 10L * 2L && shot.getSubY() < PicoHeroGame.currentScreen.tileSize / 10L * 8L) {
            return false;
        }
        if (shot.getTileX() + 1 < grid.getWidth() && shot.getTileY() + 1 < grid.getHeight() && !grid.getCell(shot.getTileX() + 1, shot.getTileY() + 1).isBlocked() && shot.getSubX() > PicoHeroGame.currentScreen.tileSize / 10L * 2L && shot.getSubY() > PicoHeroGame.currentScreen.tileSize / 10L * 2L) {
            return false;
        }
        if (shot.getTileY() + 1 < grid.getHeight() && !grid.getCell(shot.getTileX(), shot.getTileY() + 1).isBlocked() && shot.getSubX() < PicoHeroGame.currentScreen.tileSize / 10L * 8L && shot.getSubY() > PicoHeroGame.currentScreen.tileSize / 10L * 2L) {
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
            return Math.abs(actor.getX2() - hero.getPosX()) + Math.abs(actor.getY() - hero.getPosY()) < 1000000000L;
        }
        return Math.abs(actor.getX2() - hero.getPosX()) + Math.abs(actor.getY() - hero.getPosY()) < 500000000L;
    }

    public final boolean isWithinReach(Actor actor, Actor2 shot) {
        // Uses the same summed-gap measure as isNearUnit, with one fixed limit whatever the
        // actor's boss flag.
        return Math.abs(actor.getX2() - shot.getPosX()) + Math.abs(actor.getY() - shot.getPosY()) < 700000000L;
    }

    public final boolean isOffsetWithinReach(Actor actor, Actor2 shot) {
        // The gap is measured to a point shifted by half a tile. An actor offset from the shot by
        // +tileSize/2 in x and -tileSize/2 in y scores zero on both terms.
        return Math.abs((actor.getX2() - shot.getPosX()) - (PicoHeroGame.currentScreen.tileSize / 2)) + Math.abs((actor.getY() - shot.getPosY()) + (PicoHeroGame.currentScreen.tileSize / 2)) < 2000000000L;
    }

    /**
     * Advances the music timer on every call, but actors only while neither the switcher nor game
     * over has frozen the scene.
     */
    public final void updateSprites() {
        Actor actor;
        Actor.updateMusicTimer();
        if (!falling && !gameOver) {
            pieces.clear();
            if (collectedCoin) {
                collectedCoin = false;
                hero.fireWeapon();
            }
            for (int index = 0; index < sprites.size(); index++) {
                actor = sprites.get(index);
                // while paused only the hero keeps updating
                if (!paused || (paused && actor == hero)) {
                    actor.update();
                }
                // The hero is removed even while paused, and its removal calls completeTraining
                // before the list changes.
                if ((actor.isRemoved() && !paused) || (actor.isRemoved() && actor == hero)) {
                    if (actor == hero) {
                        completeTraining();
                    }
                    // Matching is by reference, so only the actor stored in currentBoss triggers
                    // onTargetRemoved.
                    if (actor == currentBoss) {
                        onTargetRemoved();
                    }
                    sprites.remove(index);
                    if (actor.getState() == Actor.ActorState.COIN) {
                        coins.remove(actor);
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
}
