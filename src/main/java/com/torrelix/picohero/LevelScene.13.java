/*
 * Keeps a level's tile grid in step with the actors on it when tiles change. Every retype goes
 * through setCellType, which refuses changes under the hero, the current item or a player where
 * the new type forbids them, and clears a surrounding frame first when the old tile has MOTION_25.
 * It then writes the id and runs refreshCell, whose restore steps may rewrite the cell from the
 * LevelTileData tables. buildStoneFrame and applyHalo work on one 7-wide, 9-tall block found by
 * its FRAME_TOP_LEFT tile, and floodSetType spreads one retype across a connected region. removeAt
 * is how these changes kill or remove the shot and sprite on a tile.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
    List<Actor> sprites;
    List<Actor2> shots;
    /**
     * Like hero, its tile blocks buildStoneFrame and limits which types setCellType will write
     * there.
     */
    Actor2 currentItem;
    /**
     * removeAt drops a removed PICKUP sprite from this list as well as marking it removed.
     */
    List<Actor> coins;
    TileMap grid;
    Actor hero;
    /**
     * A shot on (x, y) always counts; a FALLING shot also counts when it sits one column left, one
     * row below, or one diagonally left-below of (x, y).
     */
    public final boolean hasMarkNear(int x, int y) {
        for (Actor2 s : shots) {
            if (s.getTileX() == x && s.getTileY() == y) return true;
            // a falling one also covers the tiles to its left and below
            if (s.getState() == Actor2.State.FALLING &&
                ((s.getTileX() == x - 1 && s.getTileY() == y) ||
                 (s.getTileX() == x && s.getTileY() == y + 1) ||
                 (s.getTileX() == x - 1 && s.getTileY() == y + 1))) return true;
        }
        return false; }
    public final boolean isCellFixed(int x, int y) {
        return grid.getCell(x, y).isGrounded(); }
    public final boolean isCellSealed(int x, int y) {
        return grid.getCell(x, y).isMotionGroupD(); }
    /**
     * Only the first shot and the first sprite found on the tile are affected, because each loop
     * breaks after one match; a PICKUP sprite is also taken out of coins.
     */
    public final void removeAt(int tx, int ty) {
        for (Actor2 s : shots) { if (s.getTileX() == tx && s.getTileY() == ty) { s.kill(); break; } }
        for (Actor p : sprites) { if (p.getTileX() == tx && p.getTileY() == ty) { if (p.getState() == Actor.ActorState.PICKUP) coins.remove(p); p.markRemoved(); break; } }
    }
    /**
     * Valid coordinates run from 0 to width-1 and 0 to height-1; the frame and restore code calls
     * this before touching cells that may lie off the map.
     */
    public final boolean isInBounds(int gx, int gy) {
        if (gx < 0 || gx >= grid.getWidth()) return false;
        if (gy < 0 || gy >= grid.getHeight()) return false;
        return true;
    }
    // Looks up and left for the frame's top-left tile, then retypes the whole 7x9 frame area
    public final void applyHalo(int startX,int  startY,  int targetId) {
        // The window spans the cell itself up to 6 columns left and 8 rows up, which is where a
        // frame's top-left lies from any of its cells. The break leaves only the inner loop, so
        // the scan goes on and a match in a column further left overwrites an earlier one; within
        // a column the first match, the one with the largest j, wins.
        int startTx = -1, startTy = -1; for (int i = startX; i >= startX - 6; i--) { for (int j = startY; j >= startY - 8; j--) { if (isInBounds(i, j) && grid.getCell(i,  j).getTypeId() == Assets2.SpriteRegion.FRAME_TOP_LEFT.ordinal()) { startTx = i; startTy = j; break; } } }
        // -1 survives only when nothing matched, since isInBounds rejects negative coordinates;
        // then nothing is retyped.
        if (startTx == -1 || startTy == -1) return;
        // silent=true keeps setCellType from calling back into applyHalo for MOTION_25 cells of
        // the same frame. Off-map cells are skipped, so a frame at an edge is retyped only in
        // part.
        for (int i = startTx; i <= startTx + 6; i++) { for (int j = startTy; j <= startTy + 8; j++) { if (isInBounds(i, j)) { setCellType(i, j, targetId, true);  } } }
    }
    // Places a 7x9 frame whose bottom row is centred on (x, y), unless it leaves the map or covers the hero or the current item
    public final void buildStoneFrame(int x, int y, boolean isTop) {
        // Example: x=10, y=20 gives columns 7..13 and rows 12..20, with row 20 the base and row 12
        // the top.
        int w = 7, h = 9, startX = x - w / 2, endX = startX + w - 1, startY = y, endY = startY - h + 1;
        // All checks run before any change, so an abort leaves the grid untouched; one
        // out-of-bounds cell, or the hero or current item inside the area, cancels the frame.
        for (int i = startX; i <= endX; i++) {
            for (int j = startY; j >= endY; j--) {
                if (!isInBounds(i, j)) return;
                if ((hero.getTileX() == i && hero.getTileY() == j) || (currentItem.getTileX() == i && currentItem.getTileY()== j)) return;
            }
        }
        for (int i = startX; i <= endX; i++) {
            for (int j = startY; j >= endY; j--) {
                // When isTop is false, any MOTION_25 cell under the new frame first has its own
                // enclosing frame retyped to TILE_01.
                if (!isTop && grid.getCell(i, j).getMotion() == Actor3.Motion.MOTION_25) applyHalo(i, j, Assets2.SpriteRegion.TILE_01.ordinal()); 
                // Border means both side columns, the top row, and every row from endY+3 to the
                // base; with endY=12, rows 15..20 count in full, while rows 13 and 14 count only
                // at startX and endX.
                boolean isBorder = (i == startX || i == endX || j == endY || j >= endY + 3);
                // A shot marking the cell or a player on it is removed before the stone is
                // written.
                if (isBorder) if (hasMarkNear(i, j) || hasPlayerAt(i, j)) { removeAt(i, j);  }
            }
        }
        // Rows are written from the base upward: a base row with an opening pair at +1,+2 and an
        // entrance pair at +4,+5, four wall rows, a ledge, two upper rows with one accent each,
        // and the top row. The top row's FRAME_TOP_LEFT at (startX, startY-8) is what applyHalo
        // searches for. Each call is non-silent and can still be refused by setCellType.
        setCellType(startX, startY, Assets2.SpriteRegion.FRAME_BASE_LEFT.ordinal());
        setCellType(startX + 1, startY, Assets2.SpriteRegion.FRAME_BASE_OPENING_LEFT.ordinal());
        setCellType(startX + 2, startY, Assets2.SpriteRegion.FRAME_BASE_OPENING_RIGHT.ordinal());
        setCellType(startX + 3, startY, Assets2.SpriteRegion.FRAME_BASE_CENTER.ordinal());
        setCellType(startX + 4, startY, Assets2.SpriteRegion.FRAME_BASE_ENTRANCE_LEFT.ordinal());
        setCellType(startX + 5, startY, Assets2.SpriteRegion.FRAME_BASE_ENTRANCE_RIGHT.ordinal());
        setCellType(startX + 6, startY, Assets2.SpriteRegion.FRAME_BASE_RIGHT.ordinal());
        setCellType(startX, startY - 1, Assets2.SpriteRegion.FRAME_WALL_LEFT.ordinal());
        setCellType(startX + 1, startY - 1, Assets2.SpriteRegion.FRAME_OPENING_TOP_LEFT.ordinal());
        setCellType(startX + 2, startY - 1, Assets2.SpriteRegion.FRAME_OPENING_TOP_RIGHT.ordinal());
        setCellType(startX + 3, startY - 1, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 4, startY - 1, Assets2.SpriteRegion.FRAME_ENTRANCE_TOP_LEFT.ordinal());
        setCellType(startX + 5, startY - 1, Assets2.SpriteRegion.FRAME_ENTRANCE_TOP_RIGHT.ordinal());
        setCellType(startX + 6, startY - 1, Assets2.SpriteRegion.FRAME_WALL_RIGHT.ordinal());
        setCellType(startX, startY - 2, Assets2.SpriteRegion.FRAME_WALL_LEFT.ordinal());
        setCellType(startX + 1, startY - 2, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 2, startY - 2, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 3, startY - 2, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 4, startY - 2, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 5, startY - 2, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 6, startY - 2, Assets2.SpriteRegion.FRAME_WALL_RIGHT.ordinal());
        setCellType(startX, startY - 3, Assets2.SpriteRegion.FRAME_WALL_LEFT_MIDDLE.ordinal());
        setCellType(startX + 1, startY - 3, Assets2.SpriteRegion.FRAME_OPENING_BOTTOM_LEFT.ordinal());
        setCellType(startX + 2, startY - 3, Assets2.SpriteRegion.FRAME_OPENING_BOTTOM_RIGHT.ordinal());
        setCellType(startX + 3, startY - 3, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 4, startY - 3, Assets2.SpriteRegion.FRAME_OPENING_BOTTOM_LEFT.ordinal());
        setCellType(startX + 5, startY - 3, Assets2.SpriteRegion.FRAME_OPENING_BOTTOM_RIGHT.ordinal());
        setCellType(startX + 6, startY - 3, Assets2.SpriteRegion.FRAME_WALL_RIGHT_MIDDLE.ordinal());
        setCellType(startX, startY - 4, Assets2.SpriteRegion.FRAME_WALL_LEFT.ordinal());
        setCellType(startX + 1, startY - 4, Assets2.SpriteRegion.FRAME_OPENING_TOP_LEFT.ordinal());
        setCellType(startX + 2, startY - 4, Assets2.SpriteRegion.FRAME_OPENING_TOP_RIGHT.ordinal());
        setCellType(startX + 3, startY - 4, Assets2.SpriteRegion.FRAME_WALL.ordinal());
        setCellType(startX + 4, startY - 4, Assets2.SpriteRegion.FRAME_OPENING_TOP_LEFT.ordinal());
        setCellType(startX + 5, startY - 4, Assets2.SpriteRegion.FRAME_OPENING_TOP_RIGHT.ordinal());
        setCellType(startX + 6, startY - 4, Assets2.SpriteRegion.FRAME_WALL_RIGHT.ordinal());
        setCellType(startX, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE_LEFT.ordinal());
        setCellType(startX + 1, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE.ordinal());
        setCellType(startX + 2, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE.ordinal());
        setCellType(startX + 3, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE.ordinal());
        setCellType(startX + 4, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE.ordinal());
        setCellType(startX + 5, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE.ordinal());
        setCellType(startX + 6, startY - 5, Assets2.SpriteRegion.FRAME_LEDGE_RIGHT.ordinal());
        setCellType(startX, startY - 6, Assets2.SpriteRegion.FRAME_UPPER_LEFT.ordinal());
        setCellType(startX + 1, startY - 6, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 2, startY - 6, Assets2.SpriteRegion.FRAME_UPPER_ACCENT.ordinal());
        setCellType(startX + 3, startY - 6, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 4, startY - 6, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 5, startY - 6, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 6, startY - 6, Assets2.SpriteRegion.FRAME_UPPER_RIGHT.ordinal());
        setCellType(startX, startY - 7, Assets2.SpriteRegion.FRAME_UPPER_LEFT.ordinal());
        setCellType(startX + 1, startY - 7, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 2, startY - 7, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 3, startY - 7, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 4, startY - 7, Assets2.SpriteRegion.FRAME_UPPER_ACCENT.ordinal());
        setCellType(startX + 5, startY - 7, Assets2.SpriteRegion.FRAME_UPPER.ordinal());
        setCellType(startX + 6, startY - 7, Assets2.SpriteRegion.FRAME_UPPER_RIGHT.ordinal());
        setCellType(startX, startY - 8, Assets2.SpriteRegion.FRAME_TOP_LEFT.ordinal());
        setCellType(startX + 1, startY - 8, Assets2.SpriteRegion.FRAME_TOP.ordinal());
        setCellType(startX + 2, startY - 8, Assets2.SpriteRegion.FRAME_TOP.ordinal());
        setCellType(startX + 3, startY - 8, Assets2.SpriteRegion.FRAME_TOP.ordinal());
        setCellType(startX + 4, startY - 8, Assets2.SpriteRegion.FRAME_TOP.ordinal());
        setCellType(startX + 5, startY - 8, Assets2.SpriteRegion.FRAME_TOP.ordinal());
        setCellType(startX + 6, startY - 8, Assets2.SpriteRegion.FRAME_TOP_RIGHT.ordinal());
    }
    // Retypes the connected area of cells that share the starting cell's motion
    public final void floodSetType(int x, int y, int newId) {
        // Precondition: (x, y) is in bounds; only the neighbours are bounds-checked below.
        if (grid.getCell(x, y).getTypeId() == newId) return;
        // Actor3 is built only to read newId's motion. This check also ends the recursion: once a
        // cell is retyped, its motion no longer equals the region's, so neighbours do not recurse
        // back into it.
        if (new Actor3(newId).getMotion() == grid.getCell(x, y).getMotion()) return;
        // The old motion is saved before retyping because it defines the region being filled.
        Actor3.Motion mtion = grid.getCell(x, y).getMotion(); setCellType(x, y, newId);
        // Cells that become ungrounded lose their shot and sprite. A player in HELD or CARRIED
        // state keeps its place, and so does any shot on that tile, since removeAt is then skipped
        // entirely.
        if (!grid.getCell(x, y).isGrounded()) {
            if (hasPlayerAt(x, y)) { Actor p = findPlayerAt(x, y); if (p.getState() != Actor.ActorState.HELD && p.getState() != Actor.ActorState.CARRIED) { removeAt(x, y); } }
            else { removeAt(x, y); } }
        // Depth-first over the four neighbours; each retyped cell adds one stack frame, so
        // recursion depth grows with the region's size.
        if (x - 1 >= 0 && grid.getCell(x - 1, y).getMotion() == mtion) floodSetType(x - 1, y, newId); if (x + 1 < grid.getWidth() && grid.getCell(x + 1, y).getMotion() == mtion) floodSetType(x + 1, y, newId);
        if (y - 1 >= 0 && grid.getCell(x, y - 1).getMotion() == mtion) floodSetType(x, y - 1, newId); if (y + 1 < grid.getHeight() && grid.getCell(x, y + 1).getMotion() == mtion) floodSetType(x, y + 1, newId);
    }
    /**
     * The default form is non-silent, so it can clear a surrounding frame when the old tile has
     * MOTION_25.
     */
    public final void setCellType(int x, int y, int newId) { setCellType(x, y, newId, false);  }
    public final void setCellType(int x, int y, int newId, boolean silent) {
        // On the hero's or current item's tile, the change goes ahead only for a grounded type
        // outside motion group D; anything else is dropped without notice.
        Actor3 nt = new Actor3(newId); if ((hero.getTileX() == x && hero.getTileY() == y) || (currentItem.getTileX() == x && currentItem.getTileY() == y)) { if (!nt.isGrounded() || nt.isMotionGroupD()) return; }
        // This runs before the write below, so the frame is first retyped to TILE_01 and this cell
        // is then overwritten with newId; types with isMotion09 skip the clearing.
        if (!silent && !nt.isMotion09()) { if (grid.getCell(x, y).getMotion() == Actor3.Motion.MOTION_25) { applyHalo(x, y, Assets2.SpriteRegion.TILE_01.ordinal()); } }
        // Group D types are refused under any player, but only after the frame clearing above,
        // which may therefore already have happened.
        if (nt.isMotionGroupD() && hasPlayerAt(x, y)) return;
        grid.getCell(x, y).setTypeId(newId); 
        
        // Tested on the cell after the write, so it reflects newId's motion.
        if (!grid.getCell(x, y).isMotionFBOr03() && !grid.getCell(x, y).isMotionFCOr04() && !grid.getCell(x, y).isMotionFDOr05()) removeItem(x, y);
        refreshCell(x, y);
    }
    // Updates the tiles around a changed cell
    public final void refreshCell(int x, int y) { updateRowTiles(x, y, true);
        refreshBorderTiles(x, y, true);
        // Order matters: each step tests the cell's motion as left by the step before, so a cell
        // rewritten from table five can be rewritten again by table three, table four, the
        // upgrade, table two or table one. The row and border refresh run first and the floor
        // refresh runs last.
        restoreFromTableFive(x, y); restoreFromTableThree(x, y); restoreFromTableFour(x, y);
        upgradeCellType(x, y); restoreFromTableTwo(x, y); restoreFromTableOne(x, y); refreshFloorTiles(x, y, true); }
    /**
     * Each restore returns early for coordinates off the map. The tables are indexed [x][y] and
     * hold type ids plus one, so an entry of 5 restores type 4.
     */
    public final void restoreFromTableOne(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;
        if (!grid.getCell(x, y).isMotionE8()) return; grid.getCell(x, y).setTypeId(LevelTileData.tileIndices[x][y] - 1); }
    public final void restoreFromTableTwo(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        if (!grid.getCell(x, y).isMotionE9()) return; grid.getCell(x, y).setTypeId(LevelTileData.paletteIndices[x][y] - 1); }
    public final void restoreFromTableThree(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        // spriteIndices is also the source that upgradeCellType reads.
        if (!grid.getCell(x, y).isMotionE6()) return; grid.getCell(x, y).setTypeId(LevelTileData.spriteIndices[x][y] - 1); }
    public final void restoreFromTableFour(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        if (!grid.getCell(x, y).isMotionF8()) return; grid.getCell(x, y).setTypeId(LevelTileData.decorIndices[x][y] - 1); }
    public final void upgradeCellType(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        // Starts from the same spriteIndices value as restoreFromTableThree, then swaps four
        // specific tiles for their paired variants; for example, a stored TILE_01 becomes TILE_02,
        // and any other id is written unchanged.
        if (!grid.getCell(x, y).isMotionFA()) return; int id = LevelTileData.spriteIndices[x][y] - 1;
        if (id == Assets2.SpriteRegion.TILE_01.ordinal()) id = Assets2.SpriteRegion.TILE_02.ordinal(); 
        else if (id == Assets2.SpriteRegion.TILE_31.ordinal()) id = Assets2.SpriteRegion.TILE_32.ordinal();
        else if (id == Assets2.SpriteRegion.TILE_33.ordinal()) id = Assets2.SpriteRegion.TILE_34.ordinal(); 
        else if (id == Assets2.SpriteRegion.TILE_35.ordinal()) id = Assets2.SpriteRegion.TILE_36.ordinal(); grid.getCell(x, y).setTypeId(id); }
    public final void restoreFromTableFive(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        // Runs first among the restores in refreshCell, so the later steps can still change its
        // result.
        if (!grid.getCell(x, y).isMotionE5()) return; grid.getCell(x, y).setTypeId(LevelTileData.collisionTypes[x][y] - 1); }
}
