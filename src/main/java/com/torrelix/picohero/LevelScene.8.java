/*
 * Runs per-call level logic on a tile grid: planting trees from a stock of queued seeds, pausing
 * the hero when it overlaps a B-solid cell, opening doors that need coloured access cards, and
 * cycling spikes up and down. The hero is treated as covering a 2x2 block of cells starting at its
 * tile, and findFreeCell, the door test and the canEnterKind checks all examine that same block.
 * Each counter moves one step per call. The flags gameOver, falling, bouncing, active and dashing
 * are shared guards. updateFreeze sets paused, which makes updateDoors and updateSpikes do
 * nothing.
 */
package com.torrelix.picohero;

import java.util.List;

public class LevelScene {
    /**
     * Actors in the scene; growTree appends each new tree here.
     */
    List<Actor> sprites;

    /**
     * Cells that already hold a planted tree, so growTree never plants twice on the same cell.
     */
    List<LongPair> pickups;

    /**
     * Doors waiting to be opened or finishing their opening; updateDoors removes them once fully
     * processed.
     */
    List<NoteEvent> doors;

    Actor hero;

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

    TileMap grid;

    /**
     * health is used by updateSpikes as the spike phase and stays in the range 0 (raised) to -50
     * (lowered).
     */
    int health, spikeTimer, deniedCooldown, seedCooldown, freezeTimer;

    /**
     * Number of seeds available; each planted tree consumes one.
     */
    int queued;

    boolean dashing, active;

    /**
     * disabled holds the spikes where they are while they are raised.
     */
    boolean spikesUp, disabled;

    boolean hasBlueCard, hasGreenCard, hasRedCard;
    
    /**
     * paused is set and cleared only by updateFreeze.
     */
    boolean falling, paused;

    boolean gameOver;

    boolean finished;

    float cameraX, cameraY;

    /**
     * When false, door and spike updates are skipped and entering a freeze plays no effect.
     */
    boolean bouncing;

    /**
     * True while a freeze tween runs; the tween's completion callback clears it.
     */
    boolean animating2;

    Tween animator;

    /**
     * Plants a tree on the first free cell of the hero's 2x2 block if a seed is queued; otherwise
     * it shows a throttled warning. On success it records the cell, adds a solid tree actor, sets
     * the cell sprite, may start a slide, and refreshes the scene.
     */
    public final void growTree()
    {
        if (gameOver || falling || isFinished())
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
        long px = actor.getPixelX(), py = actor.getPixelY();

        // The pixel arguments are ignored by findFreeCell, so only the tile position matters.
        LongPair pos = findFreeCell(x, y, px, py);

        if (pos == null)
        {
            return;
        }

        // The lookup compares coordinates, not references, because each planted cell is stored as
        // a new LongPair.
        for (LongPair o : pickups)
        {
            if (pos.getFirst() == o.getFirst() && pos.getSecond() == o.getSecond())
            {
                return;
            }
        }

        // Without seeds, a warning appears at most once every TREE_TIOS calls. For example, a
        // warning at call 0 sets the cooldown to 180, and the next warning can only come after 180
        // decrements.
        if (queued == 0)
        {
            if (seedCooldown == 0)
            {
                seedCooldown = TREE_TIOS;

                if (canContinue())
                {
                    spawnParticles(pos.getFirst(), pos.getSecond(), VisualEffect.EffectType.WARNING, FrenchTranslations.translate("seed_needed"));
                    AudioManager.playSound(AudioManager.SoundEffect.SEED_NEEDED.ordinal());
                }
            }
            return;
        }

        // The seed is consumed only after every check has passed, so a blocked or duplicate cell
        // costs nothing.
        queued--;

        pickups.add(new LongPair(pos.getFirst(), pos.getSecond()));

        Actor tree = new Actor(Actor.ActorState.PATROL);
        tree.setControlled(true);
        tree.setSolid(true);
        tree.setSpeed(0);
        tree.setTile(pos.getFirst(), pos.getSecond());
        tree.addAction(Weapon.WeaponType.NONE, 0);
        tree.setCurrentAction(Weapon.WeaponType.NONE, true);
        sprites.add(tree);
        tree.startTween();

        // Fertile cells get the big tree sprite and all other cells the small one.
        if (grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).isFertile())
        {
            grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).setSprite(Assets2.SpriteRegion.TREE_BIG.ordinal());
        }
        else
        {
            grid.getCell((int) pos.getFirst(), (int) pos.getSecond()).setSprite(Assets2.SpriteRegion.TREE_SMALL.ordinal());
        }

        AudioManager.playSound(AudioManager.SoundEffect.TREE.ordinal());

        // Only one slide starts: the upper button takes priority over the lower one.
        if (grid.getUpperButton() == TileMap.Button.PRESSED)
        {
            startSlideHorizontal();
        }
        else if (grid.getLowerButton() == TileMap.Button.PRESSED)
        {
            startSlideVertical();
        }

        spawnParticles(tree.getRenderX(), tree.getRenderY(true), VisualEffect.EffectType.SPARKLE);

        PicoHeroGame.currentScreen.scene.refresh();
    }

    public final void updateFreeze()
    {
        // The tween advances on every call, even during game over, so a running freeze animation
        // still completes.
        animator.update();

        if (gameOver || falling || isFinished())
        {
            return;
        }

        // The previous state is compared with the current overlap to find the entering, staying
        // and leaving transitions.
        boolean was = paused;
        boolean is = overlapsSolidB(hero.getTileX(), hero.getTileY(), hero.getPixelX(), hero.getPixelY());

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
        if (gameOver || falling || !bouncing || active || dashing)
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
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.WARNING, FrenchTranslations.translate("blue_access_card_need"));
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
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.WARNING, FrenchTranslations.translate("green_access_card_need"));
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
                                spawnParticles(door.lane, door.beat, VisualEffect.EffectType.WARNING, FrenchTranslations.translate("red_access_card_need"));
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
                        grid.getCell(door.lane, door.beat).setBlocked(true);
                        grid.getCell(door.lane, door.beat).setOccupied(false);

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
        if (gameOver || falling || !bouncing || active || dashing)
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
        // 10+60+50+120 = 240 calls. The equality tests only match if health starts at 0 or another
        // multiple of 5 in that range. When spikesUp and disabled are both set, neither branch
        // runs.
        if (spikesUp && !disabled)
        {
            if (health == 0)
            {
                if (isHazardNearby())
                {
                    AudioManager.playSound(AudioManager.SoundEffect.SPIKES_OUT.ordinal());
                }
            }

            health -= 5;

            if (health == -50)
            {
                spikesUp = false;
                spikeTimer = SPIKE_INTERVAL;
            }
        }
        else if (!spikesUp)
        {
            // The sound plays only on the first step of each phase and only when a solid cell is
            // near the camera.
            if (health == -50)
            {
                if (isHazardNearby())
                {
                    AudioManager.playSound(AudioManager.SoundEffect.SPIKES_IN.ordinal());
                }
            }

            health++;

            if (health == 0)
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
                    if (grid.getCell(centerX + x, centerY + y).isSolid())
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
        if (grid.getCell(cx, cy).isFree())
        {
            return new LongPair(cx, cy);
        }
        if (cx + 1 < grid.getWidth() && grid.getCell(cx + 1, cy).isFree())
        {
            return new LongPair(cx + 1, cy);
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && grid.getCell(cx + 1, cy + 1).isFree())
        {
            return new LongPair(cx + 1, cy + 1);
        }
        if (cy + 1 < grid.getHeight() && grid.getCell(cx, cy + 1).isFree())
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
        if ((grid.getCell(cx, cy).isKindA()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isKindA()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isKindA()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isKindA()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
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
        if ((grid.getCell(cx, cy).isKindB()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isKindB()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isKindB()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isKindB()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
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
        if ((grid.getCell(cx, cy).isKindC()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && (grid.getCell(cx + 1, cy).isKindC()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py < PicoHeroGame.currentScreen.width / 10 * 5))
        {
            return true;
        }
        if (cx + 1 < grid.getWidth() && cy + 1 < grid.getHeight() && (grid.getCell(cx + 1, cy + 1).isKindC()) && (px >= PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
        {
            return true;
        }
        if (cy + 1 < grid.getHeight() && (grid.getCell(cx, cy + 1).isKindC()) && (px < PicoHeroGame.currentScreen.width / 10 * 5 && py >= PicoHeroGame.currentScreen.width / 10 * 3))
        {
            return true;
        }
        return false;
    }
}
