/*
 * Keeps the level's tile grid and its live sprites and shots, and picks which sprite-sheet region
 * each grid cell draws by looking at the kinds of cells around it. Three autotile passes share the
 * same pattern: one for row tiles on solid cells, and eight-neighbour masks for border cells and
 * for floor cells. Each pass reads cell flags from the grid and writes a region ordinal back into
 * the cell. Passing updateNeighbours true re-runs the same pass once on the adjacent cells with
 * false, so editing one cell repaints its surroundings without spreading further. Off-map cells
 * count as matching the cell's own kind, and isFull checks sprites and shots against one shared
 * cap.
 */
package com.torrelix.picohero;
import com.torrelix.picohero.SpriteSheet.SpriteRegion;
import java.util.List;

/**
 * State shared by all methods: the grid is read and written by the three tile passes, while the
 * two lists are only counted, by isFull.
 */
public class LevelScene {

    /**
     * Cap on sprites plus shots together; isFull reports true once the sum reaches this value, not
     * only when it goes past it.
     */
    private static final int MAX_ACTORS = 200;

    /**
     * Live sprites; only their count is read here, where it is added to the shot count.
     */
    List<Sprite> sprites;
    /**
     * Live shots, counted against the same cap as sprites.
     */
    List<Shot> shots;

    /**
     * Grid that every pass queries through width, height and cellAt, and whose cells receive their
     * region; it must be set before any pass runs, because each pass checks its bounds first.
     */
    TileMap grid;

    /**
     * Picks the row tile for one cell from its left and right neighbours.
     *
     * @param column column whose row segment should be refreshed
     * @param row row to evaluate for edge/inner tile selection
     * @param updateNeighbours whether adjacent neighbours should trigger single-cell refresh
     */
    public final void updateRowTiles(int column, int row, boolean updateNeighbours) {
        // Out-of-range coordinates are a silent no-op, so the neighbour calls below can pass
        // column - 1 or column + 1 at the map edge without checking first.
        if (column < 0 || column >= grid.width() || row < 0 || row >= grid.height()) {
            return;
        }

        // A non-solid cell gets no row tile, but its change can turn a neighbour from an inner
        // piece into an end piece, so the two horizontal neighbours are still refreshed when
        // asked.
        if (!grid.cellAt(column, row).isSolid()) {
            if (updateNeighbours) {
                // Neighbour calls pass false, so the refresh stops one cell out instead of walking
                // along the whole row.
                updateRowTiles(column - 1, row, false);
                updateRowTiles(column + 1, row, false);
            }
            return;
        }

        // Both flags start true so that the map's left and right edges count as solid; a solid
        // cell in column 0 with a solid right neighbour therefore becomes ROW_INNER, not an end
        // piece.
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        int leftColumn = column - 1;
        if (leftColumn >= 0) {
            neighbourLeft = grid.cellAt(leftColumn, row).isSolid();
        }

        int rightColumn = column + 1;
        if (rightColumn < grid.width()) {
            neighbourRight = grid.cellAt(rightColumn, row).isSolid();
        }

        // Only the two horizontal neighbours decide the tile; the rows above and below are never
        // read by this pass.
        if (neighbourLeft && neighbourRight) {
            // The region is stored as the constant's ordinal, so the integer written depends on
            // the declaration order of SpriteRegion.
            grid.cellAt(column, row).setRegion(SpriteRegion.ROW_INNER.ordinal());
        } else if (neighbourLeft) {
            // The bounds check guarantees row is non-negative, so row % 3 is always 0, 1 or 2 and
            // exactly one variant is set; row 7 gives 1 and picks ROW_RIGHT_END_1, cycling three
            // end graphics down the column.
            int variant = row % 3;
            if (variant == 0) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_0.ordinal());
            } else if (variant == 1) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_1.ordinal());
            } else if (variant == 2) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_2.ordinal());
            }
        } else if (neighbourRight) {
            int variant = row % 3;
            if (variant == 0) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_LEFT_END_0.ordinal());
            } else if (variant == 1) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_LEFT_END_1.ordinal());
            } else if (variant == 2) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_LEFT_END_2.ordinal());
            }
        } else {
            int variant = row % 3;
            if (variant == 0) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_0.ordinal());
            } else if (variant == 1) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_1.ordinal());
            } else if (variant == 2) {
                grid.cellAt(column, row).setRegion(SpriteRegion.ROW_RIGHT_END_2.ordinal());
            }
        }

        // Neighbours read only solid flags, never regions, so refreshing them after this cell
        // gives the same result as refreshing them before it.
        if (updateNeighbours) {
            updateRowTiles(leftColumn, row, false);
            updateRowTiles(rightColumn, row, false);
        }
    }

    /**
     * Recomputes border-wall tile masks for a target cell neighbourhood.
     *
     * @param column target column
     * @param row target row
     * @param updateNeighbours whether the 8 neighbouring cells should be updated in one pass
     */
    public final void refreshBorderTiles(int column, int row, boolean updateNeighbours) {
        // Same bounds rule as the row pass: off-map calls from the neighbour sweep below simply
        // return.
        if (column < 0 || column >= grid.width() || row < 0 || row >= grid.height()) {
            return;
        }

        boolean cellIsBorder = grid.cellAt(column, row).isBorder();

        // A cell that is not border still shapes the masks of the cells around it, so all eight of
        // them are refreshed when asked, even though this cell gets no region.
        if (!cellIsBorder) {
            if (updateNeighbours) {
                // The sweep goes clockwise from the cell above, and each call passes false so it
                // reaches exactly one ring of cells.
                refreshBorderTiles(column, row - 1, false);
                refreshBorderTiles(column + 1, row - 1, false);
                refreshBorderTiles(column + 1, row, false);
                refreshBorderTiles(column + 1, row + 1, false);
                refreshBorderTiles(column, row + 1, false);
                refreshBorderTiles(column - 1, row + 1, false);
                refreshBorderTiles(column - 1, row, false);
                refreshBorderTiles(column - 1, row - 1, false);
            }

            return;
        }

        // Defaults of true make off-map cells count as border; a border cell at column 0, row 0
        // sees its top, left and top-left as present.
        boolean neighbourTopLeft = true;
        boolean neighbourTopRight = true;
        boolean neighbourTop = true;
        boolean neighbourBottom = true;
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        // Only the two upper diagonals are read; the lower diagonals never affect the region
        // chosen.
        if (column - 1 >= 0 && row - 1 >= 0) {
            neighbourTopLeft = grid.cellAt(column - 1, row - 1).isBorder();
        }

        if (column + 1 < grid.width() && row - 1 >= 0) {
            neighbourTopRight = grid.cellAt(column + 1, row - 1).isBorder();
        }

        if (row - 1 >= 0) {
            neighbourTop = grid.cellAt(column, row - 1).isBorder();
        }

        if (row + 1 < grid.height()) {
            neighbourBottom = grid.cellAt(column, row + 1).isBorder();
        }

        if (column - 1 >= 0) {
            neighbourLeft = grid.cellAt(column - 1, row).isBorder();
        }

        if (column + 1 < grid.width()) {
            neighbourRight = grid.cellAt(column + 1, row).isBorder();
        }

        // The branches test the four orthogonal neighbours and cover all sixteen combinations, so
        // every border cell gets a region. An upper diagonal is consulted only when both
        // orthogonal neighbours beside it are present, which is why lower corners and the no-top T
        // have a single variant.
        if (!neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_ISOLATED.ordinal());
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_UP.ordinal());
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_DOWN.ordinal());
        } else if (!neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_LEFT.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_RIGHT.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_UP_DOWN.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_LEFT_RIGHT.ordinal());
        } else if (neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            // With all four sides present, the diagonals pick the variant: a border top-left and a
            // non-border top-right give BORDER_INNER_NW, and neither gives BORDER_INNER_NONE.
            if (neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_INNER_ALL.ordinal());
            } else if (neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_INNER_NE.ordinal());
            } else if (neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_INNER_NW.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_INNER_NONE.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            // Top, left and right are present and bottom is not; all four diagonal combinations
            // are spelled out, so a missing top-left and a present top-right give BORDER_T_NE.
            if (!neighbourTopLeft && !neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_DIAG.ordinal());
            } else if (!neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NE.ordinal());
            } else if (neighbourTopLeft && !neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NW.ordinal());
            } else if (neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NW_NE.ordinal());
            }
        } else if (!neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_UP.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            // Only the top-left diagonal is read here, because the right side is open and the
            // top-right diagonal does not sit between two present sides.
            if (neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_RIGHT_NW.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_RIGHT.ordinal());
            }
        } else if (neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            if (neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_LEFT_NE.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_T_NO_LEFT.ordinal());
            }
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            // An upper-left corner checks just the top-left diagonal, which lies between its two
            // present sides.
            if (!neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_UL.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_UL_NW.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            if (!neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_UR.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_UR_NE.ordinal());
            }
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            // Lower corners take no diagonal variant because the lower diagonals are never read.
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_DL.ordinal());
        } else if (!neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.BORDER_CORNER_DR.ordinal());
        }

        // This sweep runs after the cell's own region is set; neighbour masks depend only on
        // border flags, so the order does not change the result.
        if (updateNeighbours) {
            refreshBorderTiles(column, row - 1, false);
            refreshBorderTiles(column + 1, row - 1, false);
            refreshBorderTiles(column + 1, row, false);
            refreshBorderTiles(column + 1, row + 1, false);
            refreshBorderTiles(column, row + 1, false);
            refreshBorderTiles(column - 1, row + 1, false);
            refreshBorderTiles(column - 1, row, false);
            refreshBorderTiles(column - 1, row - 1, false);
        }
    }

    /**
     * Refreshes floor autotile mask for one cell and optionally its 8-connected neighbourhood.
     * Out-of-bounds neighbours count as floor.
     */
    public final void refreshFloorTiles(int column, int row, boolean updateNeighbours) {
        // Mirrors the border pass rule for rule, but it reads isFloor and writes FLOOR_ regions,
        // so a change to one branch's layout usually has to be made in both.
        if (column < 0 || column >= grid.width() || row < 0 || row >= grid.height()) {
            return;
        }

        boolean cellIsFloor = grid.cellAt(column, row).isFloor();

        // A cell that stops being floor still changes its neighbours' masks, so the ring around it
        // is refreshed while this cell is left unchanged.
        if (!cellIsFloor) {
            if (updateNeighbours) {
                refreshFloorTiles(column, row - 1, false);
                refreshFloorTiles(column + 1, row - 1, false);
                refreshFloorTiles(column + 1, row, false);
                refreshFloorTiles(column + 1, row + 1, false);
                refreshFloorTiles(column, row + 1, false);
                refreshFloorTiles(column - 1, row + 1, false);
                refreshFloorTiles(column - 1, row, false);
                refreshFloorTiles(column - 1, row - 1, false);
            }

            return;
        }

        // Off-map sides default to floor. For example, a floor cell on the bottom row with wall
        // above and floor to its left and right reads top false and bottom true by default, which
        // selects FLOOR_T_NO_UP.
        boolean neighbourTopLeft = true;
        boolean neighbourTopRight = true;
        boolean neighbourTop = true;
        boolean neighbourBottom = true;
        boolean neighbourLeft = true;
        boolean neighbourRight = true;

        // Only the upper diagonals are sampled, exactly as in the border pass.
        if (column - 1 >= 0 && row - 1 >= 0) {
            neighbourTopLeft = grid.cellAt(column - 1, row - 1).isFloor();
        }

        if (column + 1 < grid.width() && row - 1 >= 0) {
            neighbourTopRight = grid.cellAt(column + 1, row - 1).isFloor();
        }

        if (row - 1 >= 0) {
            neighbourTop = grid.cellAt(column, row - 1).isFloor();
        }

        if (row + 1 < grid.height()) {
            neighbourBottom = grid.cellAt(column, row + 1).isFloor();
        }

        if (column - 1 >= 0) {
            neighbourLeft = grid.cellAt(column - 1, row).isFloor();
        }

        if (column + 1 < grid.width()) {
            neighbourRight = grid.cellAt(column + 1, row).isFloor();
        }

        // The same sixteen orthogonal combinations as the border pass, so every floor cell is
        // assigned a region.
        if (!neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_ISOLATED.ordinal());
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_UP.ordinal());
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_DOWN.ordinal());
        } else if (!neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_LEFT.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_RIGHT.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_UP_DOWN.ordinal());
        } else if (!neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_LEFT_RIGHT.ordinal());
        } else if (neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            // Four sides present: both upper diagonals give FLOOR_INNER_ALL, only top-right gives
            // FLOOR_INNER_NE, and neither gives FLOOR_INNER_NONE.
            if (neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_INNER_ALL.ordinal());
            } else if (neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_INNER_NE.ordinal());
            } else if (neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_INNER_NW.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_INNER_NONE.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && neighbourLeft) {
            // With bottom missing, both upper diagonals sit between present sides, so all four of
            // their combinations are distinguished.
            if (!neighbourTopLeft && !neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_DIAG.ordinal());
            } else if (!neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NE.ordinal());
            } else if (neighbourTopLeft && !neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NW.ordinal());
            } else if (neighbourTopLeft && neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NW_NE.ordinal());
            }
        } else if (!neighbourTop && neighbourRight && neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_UP.ordinal());
        } else if (neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            if (neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_RIGHT_NW.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_RIGHT.ordinal());
            }
        } else if (neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            if (neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_LEFT_NE.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_T_NO_LEFT.ordinal());
            }
        } else if (neighbourTop && !neighbourRight && !neighbourBottom && neighbourLeft) {
            if (!neighbourTopLeft) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_UL.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_UL_NW.ordinal());
            }
        } else if (neighbourTop && neighbourRight && !neighbourBottom && !neighbourLeft) {
            if (!neighbourTopRight) {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_UR.ordinal());
            } else {
                grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_UR_NE.ordinal());
            }
        } else if (!neighbourTop && !neighbourRight && neighbourBottom && neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_DL.ordinal());
        } else if (!neighbourTop && neighbourRight && neighbourBottom && !neighbourLeft) {
            grid.cellAt(column, row).setRegion(SpriteRegion.FLOOR_CORNER_DR.ordinal());
        }

        // Refreshes the eight surrounding cells once each with false, so the update never reaches
        // beyond one ring.
        if (updateNeighbours) {
            refreshFloorTiles(column, row - 1, false);
            refreshFloorTiles(column + 1, row - 1, false);
            refreshFloorTiles(column + 1, row, false);
            refreshFloorTiles(column + 1, row + 1, false);
            refreshFloorTiles(column, row + 1, false);
            refreshFloorTiles(column - 1, row + 1, false);
            refreshFloorTiles(column - 1, row, false);
            refreshFloorTiles(column - 1, row - 1, false);
        }
    }

    /**
     * Returns {@code true} when active entity capacity has been exhausted.
     * Includes both sprites and shots in one shared budget.
     */
    public final boolean isFull() {
        // The sum is compared with >=, so 150 sprites and 50 shots (200 in all) already count as
        // full; a check made before each single addition would stop at exactly 200.
        return sprites.size() + shots.size() >= MAX_ACTORS;
    }

}
