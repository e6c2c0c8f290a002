/*
 * Draws a tile level in layers onto the shared PicoHeroGame.batch: wall shadows and pulse rings,
 * tile markers, tinted entity shadows, item icons and then actors and Npcs. Every draw turns a
 * tile coordinate into a position as originX or originY plus tileSize times the coordinate, adds
 * half a tile on x, and takes sprites from Assets.SpriteRegion by ordinal. The methods tint the
 * batch with setColor and swap its shader, so later draws depend on what earlier calls left set.
 * drawPieces is meant to run twice, first with secondPass false and then true, so some parts land
 * on top.
 */
package com.torrelix.picohero;

import java.util.List;

public class LevelScene {

    /**
     * Pixel offset of the grid's origin, added to every x (originX) and y (originY) drawn by this
     * class.
     */
    float originX;
    float originY;
    boolean cursorActive;

    TileMap grid;
    /**
     * Read here only by drawTileShadows, which draws pulse effects for members in the PULSING
     * state.
     */
    List<Actor> pieces;
    /**
     * Mixed list in draw order; only Npc and Actor entries are drawn and anything else is skipped.
     */
    List<Object> entities;
    boolean frozen;

    /**
     * Compared by reference in drawPieces, so the blinking overlay goes only to this exact actor.
     */
    Actor hero;

    /**
     * Read through Actor.getMode in drawPieces: Attack draws the bottom selection and Defend the
     * side selection, both only once isFinished() is true.
     */
    enum Mode {
        Idle,
        Attack,
        Defend
    }

    /**
     * Empty means the actor has no kind icon; drawPieceEffects skips such actors.
     */
    enum ItemKind {
        Empty,
        Coin,
        Gem,
        Key,
        Heart,
        Star,
        Potion,
        Bomb,
        Shield,
        Sword,
        Bow,
        Arrow,
        Boots,
        Ring,
        Scroll,
        Map,
        Chest,
        Lamp,
        Rope,
        Feather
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
                if (grid.cellAt(tx, ty).getTypeId() != Assets.SpriteRegion.WALL.ordinal()) {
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
                    if (sx >= 0 && grid.cellAt(sx, sy).getMotion() != Tile.Motion.BLOCKED
                            && (dy != 0 && dy != -1 || grid.cellAt(sx, sy).getMotion() != Tile.Motion.LEDGE)) {
                        RenderUtils.drawRegion(Assets.SpriteRegion.SHADOW,
                                originX + PicoHeroGame.currentScreen.tileSize * sx + PicoHeroGame.currentScreen.tileSize / 2f,
                                originY + PicoHeroGame.currentScreen.tileSize * sy,
                                PicoHeroGame.currentScreen.tileSize * 1.0f,
                                PicoHeroGame.currentScreen.tileSize * 1.0f);
                    }
                    sx = tx - 2;
                    if (sx >= 0 && grid.cellAt(sx, sy).getMotion() != Tile.Motion.BLOCKED
                            && (dy != 0 && dy != -1 || grid.cellAt(sx, sy).getMotion() != Tile.Motion.LEDGE)) {
                        RenderUtils.drawRegion(Assets.SpriteRegion.SHADOW,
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
            if (piece.getState() == Actor.State.PULSING) {
                RenderUtils.drawRegion(Assets.SpriteRegion.PULSE_RING,
                        originX + PicoHeroGame.currentScreen.tileSize * piece.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * piece.getFloatY(true),
                        PicoHeroGame.currentScreen.tileSize * 1.001f,
                        PicoHeroGame.currentScreen.tileSize * 1.001f);

                // The glow sits one tile left of the piece and is left out in column 0; the check
                // uses the whole tile x while the draw uses the float x.
                if (piece.getTileX() - 1 >= 0) {
                    RenderUtils.drawRegion(Assets.SpriteRegion.PULSE_GLOW,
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
                if (!grid.cellAt(tx, ty).isActive()) {
                    continue;
                }

                // A cell gets an edge mark only when it is solid and the cell above is not, so row
                // 0 never gets one.
                int above = ty - 1;
                if (above >= 0
                        && grid.cellAt(tx, ty).isSolid()
                        && !grid.cellAt(tx, above).isSolid()) {
                    RenderUtils.drawRegion(Assets.SpriteRegion.EDGE_MARK,
                            originX + PicoHeroGame.currentScreen.tileSize * tx + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * ty,
                            PicoHeroGame.currentScreen.tileSize * 1.001f,
                            PicoHeroGame.currentScreen.tileSize * 1.001f);
                }

                if (grid.cellAt(tx, ty).isHurting()) {
                    // The cell's display type id must be a valid SpriteRegion ordinal or the array
                    // index throws.
                    RenderUtils.drawRegion(Assets.SpriteRegion.values()[grid.cellAt(tx, ty).getDisplayTypeId()],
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
            if (entity instanceof Npc) {
                Npc npc = (Npc) entity;
                if (!npc.isAnimated()) {
                    continue;
                }
                // The Npc's item count shifts the sprite right and its health shifts it on y, each
                // by stepSize per unit.
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[npc.getAnimFrame()],
                        originX + PicoHeroGame.currentScreen.tileSize * npc.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.stepSize * npc.getItemCount(),
                        originY + PicoHeroGame.currentScreen.tileSize * npc.getFloatY(false) + PicoHeroGame.currentScreen.stepSize * npc.getHealth(),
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
            if (actor.getState() == Actor.State.SLIDE_LEFT || actor.getState() == Actor.State.SLIDE_RIGHT) {
                if (!hasRowBelow
                        || grid.cellAt(actor.getTileX(), actor.getTileY() + 1).getMotion() == Tile.Motion.EMPTY
                        || grid.cellAt(actor.getTileX(), actor.getTileY() + 1).getMotion() == Tile.Motion.PASSABLE) {
                    continue;
                }
            }

            // The blink icon scales with the tween value t: its size is 13 by 5 steps times t, and
            // y moves by 5 steps times (1 - t). At t 1 it is 13 by 5 with no shift; at t 0.5 it is
            // 6.5 by 2.5, shifted 2.5 steps.
            if (actor.getIconIndex() == Assets.SpriteRegion.BLINK_ICON.ordinal()) {
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getIconIndex()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.stepSize * (actor.getStackCount() + 0.5f),
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getFloatY(false)
                                + PicoHeroGame.currentScreen.stepSize * actor.getHealth()
                                + (PicoHeroGame.currentScreen.stepSize * 5f - PicoHeroGame.currentScreen.stepSize * 5f * actor.getTweenValue()),
                        PicoHeroGame.currentScreen.stepSize * 13.0f * actor.getTweenValue(),
                        PicoHeroGame.currentScreen.stepSize * 5.0f * actor.getTweenValue());
            } else {
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getIconIndex()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f
                                + PicoHeroGame.currentScreen.stepSize * actor.getStackCount(),
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getFloatY(false) + PicoHeroGame.currentScreen.stepSize * actor.getHealth(),
                        PicoHeroGame.currentScreen.tileSize,
                        PicoHeroGame.currentScreen.tileSize);
            }
        }
    }

    /**
     * Draws item kind icons only when isFinished() is true, with an opaque white colour.
     */
    public final void drawPieceEffects() {
        if (!isFinished()) {
            return;
        }

        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        for (Object entity : entities) {
            if (!(entity instanceof Actor)) {
                continue;
            }
            Actor actor = (Actor) entity;
            if (actor.getItemKind() == ItemKind.Empty) {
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
            if (entity instanceof Npc) {
                if (secondPass) {
                    continue;
                }
                Npc npc = (Npc) entity;
                // Npcs in DIALOG are held back here and drawn after the loop in the second pass.
                if (npc.getState() == Npc.State.DIALOG) {
                    continue;
                }
                npc.render();
                continue;
            }
            if (!(entity instanceof Actor)) {
                continue;
            }
            Actor actor = (Actor) entity;

            if (secondPass && !actor.isVisible()) {
                continue;
            }

            // The white shader set here stays on for the icons below and is removed further down,
            // before the next entity.
            if (actor.hasAmmo()) {
                PicoHeroGame.batch.setShader(RenderUtils.whiteShader);
            }

            // Frozen actors draw at 0.4 alpha until the colour is reset to opaque further down.
            if (actor.isFrozen()) {
                PicoHeroGame.batch.setColor(1, 1, 1, 0.4f);
            }

            if (actor.getMode() == Mode.Attack && isFinished()) {
                drawSelectionBottom(actor);
            } else if (actor.getMode() == Mode.Defend && isFinished()) {
                drawSelectionSide(actor);
            }

            if (!secondPass) {
                drawBody(actor);
            }

            // The primary icon is one tile above the float y and the extra icon two; the width's
            // sign follows isFacingLeft.
            if (actor.isVisible()) {
                // draw primary icon
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getPrimaryIconId()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 1f),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize);
            }

            if (actor.hasExtraIcon()) {
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getSecondaryIconId()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * (actor.getFloatY(true) - 2f),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize);
            }

            // After the shader is cleared, the pulse shader goes back on while slow motion is on.
            if (actor.hasAmmo()) {
                PicoHeroGame.batch.setShader(null);
                if (isSlowMotionOn()) {
                    applyPulseShader();
                }
            }

            if (!secondPass) {
                if (actor.hasActiveAction() && actor.isRotates()) {
                    RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getCurrentAction().getFrameIndex()],
                            originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                            originY + PicoHeroGame.currentScreen.tileSize * actor.getOffsetY(),
                            PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                            PicoHeroGame.currentScreen.tileSize,
                            actor.getRotation(), 0, 0);
                }
            }

            if (actor.hasActiveAction() && actor.isRotates()) {
                RenderUtils.drawRegion(Assets.SpriteRegion.values()[actor.getCurrentAction().getFrameIndex()],
                        originX + PicoHeroGame.currentScreen.tileSize * actor.getFloatX() + PicoHeroGame.currentScreen.tileSize / 2f,
                        originY + PicoHeroGame.currentScreen.tileSize * actor.getOffsetY(),
                        PicoHeroGame.currentScreen.tileSize * (actor.isFacingLeft() ? 1 : -1),
                        PicoHeroGame.currentScreen.tileSize,
                        actor.getRotation(), 0, 0);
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
                if (entity instanceof Npc) {
                    Npc npc = (Npc) entity;
                    if (npc.getState() == Npc.State.DIALOG) {
                        npc.render();
                    }
                }
            }
        }
    }
}
