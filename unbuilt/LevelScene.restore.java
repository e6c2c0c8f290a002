// Left out of the build: LevelScene's restore steps of another version. They read LevelTileData's
// tables, which this program does not have, and test cell types Actor3 has no equivalent for;
// nothing calls them (refreshCell runs the row, border and floor refreshes only).
package com.torrelix.picohero;

public class LevelScene {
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
        if (id == Assets2.SpriteRegion.SPRITE_10.ordinal()) id = Assets2.SpriteRegion.SPRITE_39.ordinal(); 
        else if (id == Assets2.SpriteRegion.SPRITE_31.ordinal()) id = Assets2.SpriteRegion.SPRITE_32.ordinal();
        else if (id == Assets2.SpriteRegion.SPRITE_33.ordinal()) id = Assets2.SpriteRegion.SPRITE_15.ordinal(); 
        else if (id == Assets2.SpriteRegion.SPRITE_16.ordinal()) id = Assets2.SpriteRegion.SPRITE_17.ordinal(); grid.getCell(x, y).setTypeId(id); }
    public final void restoreFromTableFive(int x, int y) { if (x < 0 || x >= grid.getWidth()) return; if (y < 0 || y >= grid.getHeight()) return;  
        // Runs first among the restores in refreshCell, so the later steps can still change its
        // result.
        if (!grid.getCell(x, y).isMotionE5()) return; grid.getCell(x, y).setTypeId(LevelTileData.collisionTypes[x][y] - 1); }
}
