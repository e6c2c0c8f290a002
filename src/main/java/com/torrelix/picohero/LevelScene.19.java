/*
 * Draws a tile level's visible contents through the shared PicoHeroGame.batch and RenderUtils,
 * mapping each tile column and row to screen space as origin plus index times
 * PicoHeroGame.currentScreen.cellSize. drawFilledCells paints thin bars in each filled grid cell,
 * with their length scaled by health. drawMarkers paints each NoteEvent in doors by kind, adding a
 * background and glow once the note is hit. Both methods take their visible window from minTileX,
 * minTileY, maxTileX and maxTileY, and read cellSize and lineWidth at draw time.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    /**
     * originX and originY are added to every column times cellSize and every row times cellSize in
     * both draw methods.
     */
    float originX;
    float originY;
    TileMap grid;
    /**
     * Notes for drawMarkers: lane picks the column and beat the row, and both are checked against
     * the tile window before drawing.
     */
    List<NoteEvent> doors;
    /**
     * Percentage scale for the filled-cell bars, whose length is cellSize * health / 100; a value
     * of 0 makes drawFilledCells return at once.
     */
    int health;

    /**
     * Walks the visible window row by row and asks grid whether each tile is filled, drawing only
     * for filled tiles.
     */
    public final void drawFilledCells() {
        if (health == 0)
            return;
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        // The bounds are read once before the loops, which treat maxX and maxY as exclusive.
        final int minX = minTileX(true);
        final int minY = minTileY(true);
        final int maxX = maxTileX(true);
        final int maxY = maxTileY(true);
        for (int y = minY; y < maxY; y++)
            for (int x = minX; x < maxX; x++)
                if (grid.getTile(x, y).isFilled()) {
                    // four thin bars per filled cell, their height scaled by health
                    RenderUtils.drawRegion(Assets.SpriteRegion.filledCell, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2 - PicoHeroGame.currentScreen.lineWidth * 1.5f, originY + y * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize * health / 100 + PicoHeroGame.currentScreen.lineWidth * 5.75f, PicoHeroGame.currentScreen.lineWidth / 2, -PicoHeroGame.currentScreen.cellSize * health / 100);
                    // The two bars of each pair sit 1.5 line widths left and right of the cell
                    // centre, each half a line width wide.
                    RenderUtils.drawRegion(Assets.SpriteRegion.filledCell, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2 + PicoHeroGame.currentScreen.lineWidth * 1.5f, originY + y * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize * health / 100 + PicoHeroGame.currentScreen.lineWidth * 5.75f, PicoHeroGame.currentScreen.lineWidth / 2, -PicoHeroGame.currentScreen.cellSize * health / 100);
                    // Each bar's y start adds cellSize * health / 100 and its height subtracts the
                    // same amount, so start plus height is always the row base plus 5.75 line
                    // widths for the first pair or 2.75 for the second. With cellSize 40 and
                    // health 50, the start is 20 above that point and the height is -20.
                    RenderUtils.drawRegion(Assets.SpriteRegion.filledCell, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2 - PicoHeroGame.currentScreen.lineWidth * 1.5f, originY + y * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize * health / 100 + PicoHeroGame.currentScreen.lineWidth * 2.75f, PicoHeroGame.currentScreen.lineWidth / 2, -PicoHeroGame.currentScreen.cellSize * health / 100);
                    RenderUtils.drawRegion(Assets.SpriteRegion.filledCell, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2 + PicoHeroGame.currentScreen.lineWidth * 1.5f, originY + y * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize * health / 100 + PicoHeroGame.currentScreen.lineWidth * 2.75f, PicoHeroGame.currentScreen.lineWidth / 2, -PicoHeroGame.currentScreen.cellSize * health / 100);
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
                    RenderUtils.setLit(false);
                    // The background is anchored five line widths below the row without the time
                    // offset, so it stays fixed while the marker drawn over it moves with d.time.
                    RenderUtils.drawRegion(Assets.SpriteRegion.hitRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    RenderUtils.beginGlow();
                    // cellSize * d.time / 10000f lifts the marker by a fraction of a cell. With
                    // cellSize 40 and time 5000 the lift is 20, half a cell, and the marker is
                    // 40.04 wide (1.001 cells) and 55.055 tall (11/8 of its width).
                    RenderUtils.drawRegion(Assets.SpriteRegion.tapRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    // Only the marker lies between beginGlow and endGlow, so the background is
                    // drawn without glow.
                    RenderUtils.endGlow(false);
                } else
                    RenderUtils.drawRegion(Assets.SpriteRegion.tapRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
            } else if (d.kind == NoteEvent.Kind.HOLD) {
                // Same layout and call order as the TAP branch, changing only the region drawn
                // over the hit background.
                if (d.hit) {
                    RenderUtils.setLit(false);
                    RenderUtils.drawRegion(Assets.SpriteRegion.hitRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    RenderUtils.beginGlow();
                    RenderUtils.drawRegion(Assets.SpriteRegion.holdRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    RenderUtils.endGlow(false);
                } else
                    RenderUtils.drawRegion(Assets.SpriteRegion.holdRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
            } else if (d.kind == NoteEvent.Kind.FLICK) {
                // Same layout again, using the flick region.
                if (d.hit) {
                    RenderUtils.setLit(false);
                    RenderUtils.drawRegion(Assets.SpriteRegion.hitRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    RenderUtils.beginGlow();
                    RenderUtils.drawRegion(Assets.SpriteRegion.flickRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
                    RenderUtils.endGlow(false);
                } else
                    RenderUtils.drawRegion(Assets.SpriteRegion.flickRegion, originX + d.lane * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2, originY + d.beat * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.lineWidth * -5 + PicoHeroGame.currentScreen.cellSize * d.time / 10000f, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f * 11f / 8f);
            }
        }
    }

}
