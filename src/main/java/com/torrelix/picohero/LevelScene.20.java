/*
 * Renders the overlay layer of a level's tile grid. drawTiles walks a rectangle of cells in grid,
 * and for each cell whose actor is idle in motion it maps the actor's integer type id to one or
 * more overlay regions and passes them to RenderUtils.draw. Placement comes from the originX and
 * originY fields plus the shared layout tile size. Every sprite's y has layout.lift times
 * pulseTween's current value subtracted, so all overlays move by the same amount each frame.
 */
package com.torrelix.picohero;

public class LevelScene {

    /**
     * Added to every tile's x; together with originY it places the grid's cell (0,0).
     */
    float originX;

    float originY;

    /**
     * Its current value scales layout.lift into one vertical offset shared by all overlays drawn
     * in a frame; a value of 0 leaves tiles at their grid position.
     */
    Tween pulseTween;

    /**
     * Supplies the actor for each cell through cellAt(tx, ty).
     */
    TileMap grid;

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
                Actor3 actor = grid.cellAt(tx, ty);
                // Tiles that fail this check get no overlay at all this frame.
                if (actor.isMotionIdle()) {
                    // Resets the tint to opaque white before each idle tile, so every tile's draws
                    // start from the same color.
                    PicoHeroGame.batch.setColor(1, 1, 1, 1);
                    Assets.SpriteRegion spriteRegion = Assets.SpriteRegion.DEFAULT;

                    // The ids are matched against SpriteRegion ordinals, so these rules depend on
                    // the declaration order of those constants. The x term is the tile's left edge
                    // plus half a tile. For example, with originX 10, tileSize 64 and tx 3 it
                    // gives 10 + 192 + 32 = 234. The y term, with originY 0, ty 2, lift 8 and a
                    // pulse of 0.5, gives 128 - 4 = 124. Width and height are 1.001 times the tile
                    // size, so 64 becomes 64.064 and neighbouring sprites overlap slightly.
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_SINGLE.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_SINGLE, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_HORIZONTAL.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_HORIZONTAL_END.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_HORIZONTAL, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_CENTER.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_CENTER, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    // The checks are separate ifs, not else-ifs, so one id can trigger several
                    // draws. TILE_TOP draws both this region and OVERLAY_TOP_RIGHT on the next
                    // line, and each of the two bottom-corner lines also fires for TILE_BOTTOM.
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_LEFT_CORNER.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_LEFT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_TOP_LEFT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_RIGHT_CORNER.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_RIGHT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_TOP_RIGHT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_LEFT_CORNER.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_LEFT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_BOTTOM_LEFT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_RIGHT_CORNER.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_RIGHT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_BOTTOM_RIGHT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_INNER_TOP_LEFT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_INNER_TOP_LEFT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_INNER_TOP_RIGHT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_INNER_TOP_RIGHT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    // TILE_TOP_LEFT and TILE_BOTTOM_LEFT already drew a corner region above, so
                    // here they gain a second layer. TILE_COLUMN and TILE_COLUMN_END also draw
                    // OVERLAY_RIGHT on the next line.
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_LEFT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_COLUMN.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_LEFT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_LEFT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_COLUMN_END.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_LEFT_END.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_LEFT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    // Draws happen in line order, so for ids matching several lines the region
                    // drawn later lands on top of the earlier ones.
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_RIGHT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_BOTTOM_RIGHT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_COLUMN.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_TOP_RIGHT.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_COLUMN_END.ordinal() || actor.getTypeId() == Assets.SpriteRegion.TILE_RIGHT_END.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_RIGHT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_INNER_BOTTOM_LEFT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_INNER_BOTTOM_LEFT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                    // Types not listed on any of these lines draw nothing, even when idle.
                    if (actor.getTypeId() == Assets.SpriteRegion.TILE_INNER_BOTTOM_RIGHT.ordinal()) RenderUtils.draw(Assets.SpriteRegion.OVERLAY_INNER_BOTTOM_RIGHT, originX + tx * PicoHeroGame.layout.tileSize + PicoHeroGame.layout.tileSize / 2, originY + ty * PicoHeroGame.layout.tileSize - PicoHeroGame.layout.lift * pulseTween.getValue(), PicoHeroGame.layout.tileSize * 1.001f, PicoHeroGame.layout.tileSize * 1.001f);
                }
            }
        }
    }
}
