/*
 * Renders a tile level in two passes over the cells picked by the
 * minTileX/minTileY/maxTileX/maxTileY bounds. drawMap draws each cell's base sprite and edges,
 * plus a red frame when frozen; drawTiles2 then lays overlay sprites on cells that pass
 * isMotionE7, lowered by the shared pulseTween value. Both place a cell at originX + i*tileSize +
 * tileSize/2 and originY + j*tileSize, so overlays line up with their base tiles apart from the
 * pulse offset. Both map cell type ids to SpriteRegion by ordinal, so reordering that enum changes
 * what gets drawn.
 */
package com.torrelix.picohero;

import com.torrelix.picohero.Assets.SpriteRegion;

public class LevelScene {
    /**
     * World position of cell (0,0); every tile and frame coordinate in both draw methods is offset
     * from it.
     */
    float originX;
    float originY;

    TileMap grid;

    /**
     * Its getValue() scales the downward shift of every overlay in drawTiles2 and is read again
     * for each sprite drawn.
     */
    PulseTween pulseTween;
    /**
     * drawMap checks this after drawing the tiles, so the frame is drawn over them.
     */
    boolean frozen;

    // Draws the overlay sprites of every visible tile, shifted by the current pulse.
    public final void drawTiles2() {

        // Resets the tint so overlays are not drawn with the red that a frozen drawMap leaves on
        // the batch.
        Globals.batch.setColor(1, 1, 1, 1f);

        int iStart = minTileX(true);
        int jStart = minTileY(true);
        int iEnd = maxTileX(true);
        int jEnd = maxTileY(true);

        // Rows j and columns i run over half-open ranges, so the end bounds themselves are not
        // drawn.
        for (int j = jStart; j < jEnd; j++) {
            for (int i = iStart; i < iEnd; i++) {
                Actor3 cell = grid.getCell(i, j);
                // Cells that fail this test get no overlay at all.
                if (cell.isMotionE7()) {
                    Globals.batch.setColor(1, 1, 1, 1);
                    SpriteRegion baseRegion = SpriteRegion.SPRITE_3DE;

                    // The checks are independent ifs, not else-if, so one type can stack several
                    // sprites in this order: TYPE_6C2 gets SPRITE_6F5 then SPRITE_6F6, TYPE_6BE
                    // gets SPRITE_6F7 then SPRITE_6F8, and TYPE_6C7 gets SPRITE_6FB then
                    // SPRITE_6FC. Each y is originY + j*tileSize - margin*pulse; with tileSize 16,
                    // margin 4 and pulse 0.5, a cell in row 3 sits at originY + 46.
                    if (cell.getTypeId()==SpriteRegion.TYPE_6D5.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F2, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6CB.ordinal() || cell.getTypeId()==SpriteRegion.TYPE_6C3.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F3, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6D4.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F4, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6CE.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C2.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6CF.ordinal()) {
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F5, originX + i * Globals.metrics.tileSize + Globals.metrics.tileSize / 2F, originY + j* Globals.metrics.tileSize - Globals.metrics.margin * pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    }
                    if (cell.getTypeId()==SpriteRegion.TYPE_6CC.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C2.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6CD.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F6, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6D3.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6BE.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6D2.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F7, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6D1.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6BE.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6D0.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F8, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6C1.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6F9, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6C0.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6FA, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    // TYPE_6D2 and TYPE_6CF already drew SPRITE_6F7 or SPRITE_6F5 above, so this
                    // sprite lands on top of those.
                    if (cell.getTypeId()==SpriteRegion.TYPE_6C5.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C6.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6D2.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6CF.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C7.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C9.ordinal()) {
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6FB, originX + i * Globals.metrics.tileSize + Globals.metrics.tileSize / 2F, originY + j * Globals.metrics.tileSize - Globals.metrics.margin * pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    }
                    // TYPE_6C6 and TYPE_6C7 reach here after SPRITE_6FB, and TYPE_6D0 and TYPE_6CD
                    // after SPRITE_6F8 and SPRITE_6F6 respectively, so this sprite is drawn last
                    // on them.
                    if (cell.getTypeId()==SpriteRegion.TYPE_6C4.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6D0.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C6.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6CD.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C7.ordinal()||cell.getTypeId()==SpriteRegion.TYPE_6C8.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6FC, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6BD.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6FD, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    if (cell.getTypeId()==SpriteRegion.TYPE_6BF.ordinal())
                        RenderUtils.drawRegion(SpriteRegion.SPRITE_6FE, originX+ i * Globals.metrics.tileSize+Globals.metrics.tileSize/2F, originY+j * Globals.metrics.tileSize-Globals.metrics.margin* pulseTween.getValue(),Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);

                }
            }
        }
    }


    // Draws the visible map tiles and, when frozen, a red frame around the grid.
    public final void drawMap() {
        Globals.batch.setColor(1, 1, 1, 1f);

        int iStart = minTileX(true);
        int jStart = minTileY(true);
        int iEnd = maxTileX(true);
        int jEnd = maxTileY(true);

        for (int j = jStart; j < jEnd; j++) {
            for (int i = iStart; i < iEnd; i++) {
                // Type-eight cells are skipped entirely, edges included, while inactive cells
                // still get drawTileEdges below.
                if (!grid.getCell(i, j).isTypeEight()) {
                    if (grid.getCell(i, j).isActive()) {

                        // getDisplayTypeId() must be a valid SpriteRegion ordinal, or values()[]
                        // throws ArrayIndexOutOfBoundsException. The y has no pulse term, so base
                        // tiles stay put while drawTiles2 overlays move.
                        RenderUtils.drawRegion(SpriteRegion.values()[grid.getCell(i, j).getDisplayTypeId()], originX + i * Globals.metrics.tileSize + Globals.metrics.tileSize / 2F, originY + j * Globals.metrics.tileSize, Globals.metrics.tileSize*1.001f,Globals.metrics.tileSize*1.001f);
                    }
                    drawTileEdges(i, j);
                }
            }
        }
        // The frame is fixed at 30 by 30 tiles from the origin, whatever visible bounds the loop
        // above used. The horizontal bars pass x = 15 tiles, the middle of the 30-tile span, and
        // are one margin wider on each side to cover the corners; with tileSize 10 and margin 2,
        // both are 304 wide, the bottom one at y = originY - 2 and the top one at originY + 300.
        if(frozen) {
            // The colour is not reset after the frame, so later batch draws stay red until
            // something sets it again; drawTiles2 does so at its start.
            Globals.batch.setColor(1, 0, 0, 1);
            RenderUtils.drawRegion(SpriteRegion.SPRITE_19E, originX+15* Globals.metrics.tileSize, originY+0*Globals.metrics.tileSize-Globals.metrics.margin, 30*Globals.metrics.tileSize+Globals.metrics.margin*2, Globals.metrics.margin);
            RenderUtils.drawRegion(SpriteRegion.SPRITE_19E, originX+15* Globals.metrics.tileSize, originY+30*Globals.metrics.tileSize, 30*Globals.metrics.tileSize+Globals.metrics.margin*2, Globals.metrics.margin);
            // The 0*0 term is zero, so this bar's x is originX - margin/2, half a margin left of
            // the grid, mirroring the right bar at 30 tiles plus margin/2.
            RenderUtils.drawRegion(SpriteRegion.SPRITE_19E, originX+0*0*Globals.metrics.tileSize-Globals.metrics.margin/2, originY+0*Globals.metrics.tileSize, Globals.metrics.margin, 30*Globals.metrics.tileSize);
            RenderUtils.drawRegion(SpriteRegion.SPRITE_19E, originX+30*Globals.metrics.tileSize+Globals.metrics.margin/2, originY+0*Globals.metrics.tileSize, Globals.metrics.margin, 30*Globals.metrics.tileSize);
        }
    }
}
