/*
 * Runs a tile-based level's per-tick logic and its camera: shots advance and act on the hero, a
 * boss encounter starts when the hero comes close and plays a camera pan with cinematic bars and a
 * music swap, a pulse tween and sparkle spawns run on tick counters, and tiles are drawn for the
 * visible window. The camera is kept in two linked forms, a screen-space origin (originX/originY)
 * and tile coordinates (cameraX/cameraY). Every setter writes the origin, then calls
 * updateGridCoords so both forms agree. The tile window derived from them drives culling in
 * isCellFree and collectVisible, and the scan and draw loops. Most updates return early while
 * falling or gameOver is set.
 */
package com.torrelix.picohero;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LevelScene {
    TileMap grid;
    /**
     * Combined draw list, rebuilt by sortDrawables from pieces and solidPlatforms and ordered by
     * Y.
     */
    List<Object> entities;
    List<Actor> pieces;
    /**
     * Shots inside the view window; cleared and refilled on each updateEntities pass.
     */
    List<Actor2> solidPlatforms;
    boolean disabled;
    Tween cameraXTween;
    Tween cameraYTween;
    /**
     * Camera position in tile units, recomputed from originX/originY by updateGridCoords.
     */
    float cameraX;
    float cameraY;
    float currentX;
    float currentY;
    /**
     * Screen offset of tile 0,0: currentX minus the camera tile times tileSize, minus half a tile
     * (see centerCameraOnPlayer).
     */
    float originX;
    float originY;
    boolean autoStartEnabled;
    List<Actor2> shots;
    List<Actor> bossCandidates;
    List<Actor> sprites;
    Actor hero;
    boolean falling;
    boolean paused;
    boolean bossIntro;
    Actor currentBoss;
    /**
     * Countdown set to 100 when the pan to the boss finishes; the return pan to the hero starts
     * when it reaches 0.
     */
    int bossTimer;
    boolean bossFight;
    boolean cameraFixed;
    /**
     * Holds the music index that was playing before the boss track replaced it; onTargetRemoved
     * restores it.
     */
    int damage;
    int stage;
    Tween pulseTween;
    /**
     * Tick position within the 140-tick cycle of updatePulse.
     */
    int pulseCounter;
    boolean gameOver;
    int ammo;
    List<Hero> activeBullets;
    List<Hero> bullets;
    List<VisualEffect> particles;
    int spawnTimer;
    int levelIndex;
    List<VisualEffect> effects;

    /**
     * Advances each shot unless paused, drops dead ones and rebuilds solidPlatforms from the shots
     * in view. A shot that is not already attacking uses itself on the hero when in reach: falling
     * shots are tested with isOffsetWithinReach, others with isWithinReach. The disabled flag only
     * blocks that use; movement and culling still run.
     */
    public final void updateEntities() {
        if (falling || gameOver) return;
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
            if (!disabled && ((!shot.isAttacking() && shot.getState() != Actor2.Type.FALLING
                    && isWithinReach(hero, shot)) || (!shot.isAttacking() && shot.getState() == Actor2.Type.FALLING
                    && isOffsetWithinReach(hero, shot)))) {
                shot.useOn(hero);
            }
        }
    }

    public final TileMap getMap() {
        return grid;
    }

    public final void refreshDrawables() {
        if (falling || gameOver) return;
        sortDrawables();
    }

    public final void updateBoss() {
        if (bossFight) {
            // At 70, thirty ticks after the pan ends, a blob boss gets its cinematic again. At 0
            // the camera pans back, or the intro ends at once if the boss is gone.
            if (bossTimer > 0) {
                bossTimer--;
                if (bossTimer == 70) {
                    if (currentBoss != null && !currentBoss.isRemoved() && currentBoss.getState() == Actor.Type.BLOB) {
                        PicoHeroGame.currentScreen.scene.showBlobBossCinematic();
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
                                        currentBoss.setActive(true);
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
        if (disabled || autoStartEnabled || falling || gameOver) return;
        if (isFinished()) return;
        // The first non-removed candidate whose distanceTo the hero is under the threshold becomes
        // the boss; the candidates after it are not checked.
        for (Actor actor : bossCandidates) {
            if (actor.isRemoved()) continue;
            if (actor.distanceTo(hero) < 13000000000L) {
                currentBoss = actor;
                bossFight = true;
                showCinematicBars(true);
                SoundManager.pauseMusic(grid.getMusicIndex());
                // Save the level's music index in damage before switching, so onTargetRemoved can
                // put it back.
                damage = grid.getMusicIndex();
                grid.setMusicIndex(SoundManager.Music.MUSIC_BOSS.ordinal());
                Actor.introDelay = 20;
                // With ammo at zero the boss track is restarted here; otherwise only the index
                // changes, and the old track stays paused.
                if (ammo == 0) {
                    SoundManager.stopMusic(grid.getMusicIndex());
                    SoundManager.playMusic(grid.getMusicIndex());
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
                                    if (currentBoss.getState() == Actor.Type.BLOB) {
                                        PicoHeroGame.currentScreen.scene.showBlobBossCinematic();
                                        SoundManager.playSound(SoundManager.Sound.BIG_BLOBB.ordinal());
                                    } else if (currentBoss.getState() == Actor.Type.ROBOT) {
                                        PicoHeroGame.currentScreen.scene.showRobotBossCinematic();
                                        SoundManager.playSound(SoundManager.Sound.ROBOT.ordinal());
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
        SoundManager.stopMusic(grid.getMusicIndex());
        grid.setMusicIndex(damage);
        SoundManager.playMusic(grid.getMusicIndex());
    }

    /**
     * Drives pulseTween through a 140-tick cycle. At tick 1 it eases to 1.0 over 70, at tick 70 it
     * eases back to 0.0 over 70, and at 140 the counter resets so the next call starts the rise
     * again. Paused ticks freeze both the tween and the counter.
     */
    public final void updatePulse() {
        if (falling || gameOver) return;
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
        if (falling || gameOver) return;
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
            } else if (currentMinX >= grid.width() - 3)
                currentMinX = grid.width() - 3;

            if (currentMinY < 2) {
                currentMinY = 2;
            } else if (currentMinY >= grid.height() - 3)
                currentMinY = grid.height() - 3;

            // Upper bounds are exclusive: with min 3 and max 19 the scan covers x 3 to 18.
            for (int y = currentMinY; y < currentMaxY; y++) {
                for (int x = currentMinX; x < currentMaxX; x++) {
                    TileCell cell = grid.getTile(x, y);
                    if (cell.getTileKind() == Assets2.SpriteRegion.HAZARD_TILE.ordinal()) hazardCells.add(new LongPair(x, y));
                }
            }

            if (hazardCells.size() > 0) {
                int randomIndex = Utils.randomInt(0, hazardCells.size() - 1);
                LongPair randomCell = hazardCells.get(randomIndex);
                spawnParticles(randomCell.getFirst(), randomCell.getSecond(), VisualEffect.Type.SPARKLE);
            }

            // many hazard tiles in view: spawn again sooner
            if (hazardCells.size() > 30) spawnTimer = 90;
            else spawnTimer = 0;
        }
    }

    public final void updateCamera() {
        if (!cameraFixed) {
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
            if (ref > grid.width()) ref = grid.width();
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
            if (ref > grid.height()) ref = grid.height();
        return ref;
    }

    public final void drawShadow() {
        // The dark tint stays on the batch; the tile draws below set their own colour back to
        // white.
        PicoHeroGame.batch.setColor(0.1f, 0.1f, 0.1f, 1.0f);
        RenderUtils.drawRegion(Assets2.SpriteRegion.SHADOW, 0.0f, 0.0f, PicoHeroGame.unitScale * 1.2f,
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
                TileCell cell = grid.getTile(x, y);
                if (cell.isSolid()) {
                    PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    // Draw x equals currentX + (x - cameraX) * tileSize, so the camera column
                    // lands on currentX. Y adds no half tile because the origin already subtracts
                    // one. The 1.001 scale makes neighbouring tiles overlap slightly.
                    RenderUtils.drawRegion(Assets2.SpriteRegion.SOLID_TILE,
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
                TileCell cell = grid.getTile(x, y);
                if (cell.isHazard()) {
                    PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    // Same window and placement as drawSolidTiles, for cells whose isHazard holds.
                    RenderUtils.drawRegion(Assets2.SpriteRegion.HAZARD_TILE,
                            originX + PicoHeroGame.currentScreen.tileSize * x
                                    + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            originY + PicoHeroGame.currentScreen.tileSize * y,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }
            }
        }
    }
}
