/*
 * Draws the borders, corner pieces and shadows that sit on top of one grid cell of a level.
 * drawTileEdges reads the cell and its four side neighbours from the shared TileMap. It then runs
 * fixed passes in order: whole-cell overlays chosen by the cell's own motion flags, then the up,
 * down, left and right borders, then extra top and bottom edges for F7 cells. Each border pass
 * compares flags of the cell and one neighbour to pick a sprite, and at the grid boundary a GroupC
 * cell always gets its edge. Shadow sprites are drawn between setting PicoHeroGame.batch to black
 * at 0.4 alpha and resetting it to white.
 */
package com.torrelix.picohero;

import com.torrelix.picohero.Assets.SpriteRegion;

/**
 * Places a tile grid on screen and renders the edge decoration of each cell; grid, originX and
 * originY must be assigned before drawTileEdges is called, since every lookup and position depends
 * on them.
 */
public class LevelScene {

  /**
   * Offset added to every drawn position: a sprite for cell (x, y) goes to originX + x * cellSize
   * + cellSize / 2 horizontally and originY + y * cellSize vertically, so with originX 10,
   * cellSize 32 and x 3 the x coordinate is 10 + 96 + 16 = 122.
   */
  float originX, originY;
  /**
   * Source of every actor read here, addressed as getActor(column, row); its getWidth and
   * getHeight bound all neighbour lookups.
   */
  TileMap grid;

    /**
     * Draws all edge, corner and shadow overlays for the cell at column x, row y. Sprites are
     * issued in a fixed sequence, so anything drawn later in the method covers what came before at
     * the same place. Every draw reads cellSize from PicoHeroGame.currentScreen, so that screen
     * must be set, and after every tinted draw the batch colour is put back to opaque white.
     */
    public final void drawTileEdges(int x, int y) {
    // The cell itself is fetched without a bounds check, unlike its neighbours, so x and y must
    // already lie inside the grid.
    Actor3 cell = grid.getActor(x, y);
    // The type id is matched against SpriteRegion ordinals below, so the ids returned by getTypeId
    // have to follow the enum's declaration order; inserting or reordering enum constants would
    // change which tiles fall into each group.
    int type = cell.getTypeId();

    // Neighbouring tiles, null where they lie outside the grid
    Actor3 left = (x - 1 >= 0) ? grid.getActor(x - 1, y) : null;
    // A neighbour is left null when its index would fall outside the grid. Every later use sits
    // either inside a block with the same bounds test, or behind a short-circuit test that checks
    // the index before the neighbour is read.
    Actor3 up = (y - 1 >= 0) ? grid.getActor(x, y - 1) : null;
    Actor3 right = (x + 1 < grid.getWidth()) ? grid.getActor(x + 1, y) : null;
    Actor3 down = (y + 1 < grid.getHeight()) ? grid.getActor(x, y + 1) : null;

    // FA cells get a full-cell overlay only in even columns, and the parity of the row picks which
    // of two sprites; at x 4, y 3 the odd row selects SPRITE_51710, while at x 5 nothing is drawn
    // here.
    if (cell.isMotionFA()) {
        if (x % 2 == 0) {
            if (y % 2 == 0) {
                // The 1.001 factor makes each quad 0.1% larger than a cell, so at cellSize 32 it
                // spans 32.032 units and neighbouring sprites overlap slightly; the same position
                // and size expressions repeat in every draw below.
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5170F, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51710, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
    }

    // A Del cell gets three stacked sprites: a base, an optional shadow, then a top layer drawn
    // after the shadow so that the shadow sits between them.
    if (cell.isMotionDel()) {
        RenderUtils.drawRegion(SpriteRegion.SPRITE_5130A, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        
        // The shadow appears only at the bottom of a vertical run of Del cells, where the cell
        // below is not Del or no row lies below. The height test runs first, so down is never read
        // while null; with height 8 and y 7 the second clause alone makes the condition true.
        if ((y + 1 < grid.getHeight() && !down.isMotionDel()) || y + 1 == grid.getHeight()) {
            // The batch colour stays black at 0.4 alpha only for the shadow draw and is reset
            // straight after; without the reset the next sprite would come out darkened.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            // SPRITE_513D8 is the shadow sprite used throughout: here on the cell itself, and in
            // the left pass shifted one column over.
            RenderUtils.drawRegion(SpriteRegion.SPRITE_513D8, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // Drawn last in the Del block, so it covers both the base and the shadow.
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51327, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }

    // 08 cells are built in two layers, a tinted shadow layer first and then a full-colour layer.
    // Within each layer, extra pieces join the cell to matching neighbours on the right and above,
    // and the full-colour layer also joins on the left.
    if (cell.isMotion08()) {
        RenderUtils.drawRegion(SpriteRegion.SPRITE_512B1, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        // Everything drawn from here up to the next colour reset is black at 0.4 alpha.
        PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51712, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        // Drawn when the right neighbour is also 08 or the cell is in the last column, so the
        // grid's right border counts as a join. With width 10 and x 9, right is null, but x + 1 <
        // 10 fails first and x == 9 holds, so right is never read.
        if ((x + 1 < grid.getWidth() && right.isMotion08()) || x == grid.getWidth() - 1) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51713, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // Same rule upward: joined when the cell above is 08 or on row 0, where up is null and the
        // y - 1 >= 0 test keeps it from being read.
        if ((y - 1 >= 0 && up.isMotion08()) || y == 0) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51714, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // Colour is restored before the main 08 sprite, so it and the joining pieces after it are
        // drawn untinted.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawRegion(SpriteRegion.SPRITE_5132D, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        // The left join exists only in the full-colour layer; in column 0 it is always drawn,
        // which follows the border rule used for right and up.
        if ((x - 1 >= 0 && left.isMotion08()) || x == 0) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51715, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // These repeat the right and up tests of the shadow layer, pairing each tinted joining
        // piece with a full-colour one.
        if ((x + 1 < grid.getWidth() && right.isMotion08()) || x == grid.getWidth() - 1) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51716, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        if ((y - 1 >= 0 && up.isMotion08()) || y == 0) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51717, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // Leaves the batch in its opaque white state for the border passes that follow.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    //Upframe drawing
    if (y - 1 >= 0) {
        // GroupC cells get a top border where the cell above is not GroupC; on row 0 the else
        // branch at the end of this pass draws the same sprite unconditionally, treating the area
        // outside the grid as not GroupC.
        if (cell.isMotionGroupC() && !up.isMotionGroupC()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51718, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // An E9 cell shows SPRITE_5171B only when the cell above is none of E9, Idle, E7, GroupD,
        // GroupE, GroupF or F7; any one of those neighbour flags suppresses it.
        if (cell.isMotionE9() && !up.isMotionE9() && !up.isMotionIdle() && !up.isMotionE7() && !up.isMotionGroupD() && !up.isMotionGroupE() && !up.isMotionGroupF() && !up.isMotionF7()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_5171B, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }

        // The first matching group of tile types picks the edge sprites
        if (type == SpriteRegion.SPRITE_516BB.ordinal() || type == SpriteRegion.SPRITE_516D5.ordinal()) {
            // Every tile-type group follows one rule against the cell above. A GroupA neighbour
            // gives the first sprite. A neighbour that is not GroupB and not part of an Idle/E7
            // pairing gives the third sprite if it is E8, and nothing otherwise. The remaining
            // cases, a GroupB neighbour, an Idle cell under E7 or an E7 cell under Idle, give the
            // second sprite.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5171D, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51720, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5171F, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516BA.ordinal() || type == SpriteRegion.SPRITE_516D4.ordinal()) {
            // Types 516BA and 516D4 share this set: SPRITE_51721 for a GroupA neighbour,
            // SPRITE_51722 for the GroupB or Idle/E7 case, and SPRITE_51723 for an E8 neighbour
            // otherwise.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51721, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51723, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51722, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A7.ordinal() || type == SpriteRegion.SPRITE_516C1.ordinal()) {
            // Types 516A7 and 516C1 choose among SPRITE_51724, 51725 and 51726 by the same rule.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51724, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51726, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51725, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A6.ordinal() || type == SpriteRegion.SPRITE_516C0.ordinal()) {
            // Types 516A6 and 516C0 use SPRITE_51727, 51728 and 51729 in the same three roles.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51727, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51729, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51728, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        
        else if (type == SpriteRegion.SPRITE_516B1.ordinal() || type == SpriteRegion.SPRITE_516A9.ordinal() || 
        type == SpriteRegion.SPRITE_516A7.ordinal() || type == SpriteRegion.SPRITE_516A6.ordinal() || 
        type == SpriteRegion.SPRITE_516CB.ordinal() || type == SpriteRegion.SPRITE_516C3.ordinal() || 
        type == SpriteRegion.SPRITE_516C1.ordinal() || type == SpriteRegion.SPRITE_516C0.ordinal())
        {
            // Same rule, with SPRITE_5172A, 5172C and 5172B as the GroupA, E8 and remaining-case
            // sprites.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5172A, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_5172C, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5172B, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A3.ordinal() || type == SpriteRegion.SPRITE_516A5.ordinal() || 
        type == SpriteRegion.SPRITE_516BD.ordinal() || type == SpriteRegion.SPRITE_516BF.ordinal())
        {
            // Types 516A3, 516A5, 516BD and 516BF pick SPRITE_5172D, 5172E or 5172F by the same
            // rule; a type in none of these groups gets no top piece apart from the GroupC and E9
            // ones above.
            if (up.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5172D, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!up.isMotionGroupB() && !(cell.isMotionIdle() && up.isMotionE7()) && !(cell.isMotionE7() && up.isMotionIdle())) {
                if (up.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_5172F, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5172E, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Row 0 has no cell above, so a GroupC cell always gets its top border here, and no
        // type-group top sprite is ever drawn on this row.
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51718, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }
    
    //Downframe drawing
    if (y + 1 < grid.getHeight()) {
        // Bottom borders compare with the cell below; GroupC gets SPRITE_51730 when the cell below
        // is not GroupC, and on the last row the closing else draws it unconditionally.
        if (cell.isMotionGroupC() && !down.isMotionGroupC()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51730, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // FA seams are drawn on this cell from either side: an FA cell over a non-FA cell draws
        // SPRITE_51731, and a non-FA cell over an FA cell draws SPRITE_51732, so the seam gets a
        // piece whichever of the two is FA.
        if (cell.isMotionFA()) {
            if (!down.isMotionFA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51731, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        } else if (down.isMotionFA()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51732, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        
        // The downward type groups differ from the upward ones; SPRITE_516A9 appears in both
        // directions, but SPRITE_516BB has no bottom group. The neighbour tested is down, with the
        // same GroupA / GroupB / Idle-E7 / E8 rule as the top pass.
        if (type == SpriteRegion.SPRITE_516B0.ordinal() || type == SpriteRegion.SPRITE_516A9.ordinal() || 
        type == SpriteRegion.SPRITE_516AD.ordinal() || type == SpriteRegion.SPRITE_516AE.ordinal() || 
        type == SpriteRegion.SPRITE_516AF.ordinal() || type == SpriteRegion.SPRITE_516CA.ordinal() || 
        type == SpriteRegion.SPRITE_516C3.ordinal() || type == SpriteRegion.SPRITE_516C7.ordinal() || 
        type == SpriteRegion.SPRITE_516C8.ordinal() || type == SpriteRegion.SPRITE_516C9.ordinal()) 
        { 
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51733, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51735, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51734, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A3.ordinal() || type == SpriteRegion.SPRITE_516BD.ordinal())
        {
            // Types 516A3 and 516BD: SPRITE_51736 for a GroupA neighbour, 51737 for the GroupB or
            // Idle/E7 case, 51738 for E8.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51736, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51738, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51737, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A7.ordinal() || type == SpriteRegion.SPRITE_516C1.ordinal())
        {
            // Downward, 516A7 and 516C1 use SPRITE_51739 to 5173B, a different set from their top
            // border.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51739, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_5173B, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5173A, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A6.ordinal() || type == SpriteRegion.SPRITE_516C0.ordinal())
        {
            // 516A6 and 516C0 use SPRITE_5173C to 5173E in the same three roles.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5173C, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_5173E, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5173D, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516A4.ordinal() || type == SpriteRegion.SPRITE_516BE.ordinal())
        {
            // 516A4 and 516BE use SPRITE_5173F to 51741; neither type is in any top border group,
            // so only this bottom piece and side pieces apply to them.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5173F, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51741, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51740, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516B9.ordinal() || type == SpriteRegion.SPRITE_516B8.ordinal() || 
        type == SpriteRegion.SPRITE_516D3.ordinal() || type == SpriteRegion.SPRITE_516D2.ordinal())
        {
            // Four types share SPRITE_51742, 51743 and 51744 here.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51742, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51744, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51743, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
        else if (type == SpriteRegion.SPRITE_516B7.ordinal() || type == SpriteRegion.SPRITE_516B6.ordinal() || 
        type == SpriteRegion.SPRITE_516D1.ordinal() || type == SpriteRegion.SPRITE_516D0.ordinal()) 
        {
            // A type outside every group gets no bottom piece apart from the GroupC and FA ones
            // above.
            if (down.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51745, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!down.isMotionGroupB() && !(cell.isMotionIdle() && down.isMotionE7()) && !(cell.isMotionE7() && down.isMotionIdle())) {
                if (down.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51747, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51746, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Last row: a GroupC cell always closes with its bottom border, since nothing lies below.
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51730, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }

    //Leftframe drawing
    if (x - 1 >= 0) {
        // An F7 cell whose left neighbour is neither F7 nor GroupF gets a left border; the shadow
        // is added only for the lowest cell of a vertical F7 run, above a non-F7 cell or on the
        // last row.
        if (cell.isMotionF7() && !left.isMotionF7() && !left.isMotionGroupF()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51748, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            if ((y + 1 < grid.getHeight() && !down.isMotionF7()) || y + 1 == grid.getHeight()) {
                // Shadow drawn one tile to the left
                PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
                // Using (x - 1f) in place of x moves the shadow over the neighbouring column: with
                // originX 0 and cellSize 32 at x 3 it lands at 64 + 16 = 80 rather than 112.
                RenderUtils.drawRegion(SpriteRegion.SPRITE_513D8, originX + PicoHeroGame.currentScreen.cellSize * (x - 1f) + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            }
        }
        // Del cells cast the same shadow into the left column under the same bottom-of-run rule
        // but draw no border sprite here; the shadow at the cell's own position was already drawn
        // in the Del block above.
        if (cell.isMotionDel() && !left.isMotionDel() && !left.isMotionGroupF()
                && ((y + 1 < grid.getHeight() && !down.isMotionDel()) || y + 1 == grid.getHeight())) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f);
            RenderUtils.drawRegion(SpriteRegion.SPRITE_513D8, originX + PicoHeroGame.currentScreen.cellSize * (x - 1f) + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // SPRITE_51749 is drawn mirrored in both side passes; here it is placed one column to the
        // left, so its position moves back by a full cell.
        if (cell.isMotionFA() && !left.isMotionFA()) {
            // Negative width mirrors the sprite horizontally
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51749, originX + PicoHeroGame.currentScreen.cellSize * (x - 1f) + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, -PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // For GroupC, a non-GroupC left neighbour gives the straight edge SPRITE_5174A. A GroupC
        // left neighbour instead checks the diagonals and draws a corner piece where the cell
        // above or below continues the group but the diagonal cell on the left does not.
        if (cell.isMotionGroupC()) {
            if (!left.isMotionGroupC()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5174A, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (left.isMotionGroupC()) {
                // grid.getActor(x - 1, y - 1) is reached only after y - 1 >= 0 passes, and x - 1
                // is known to be in range from the enclosing test; at (1, 0) the row test fails
                // and no diagonal is read.
                if (y - 1 >= 0 && up.isMotionGroupC() && !grid.getActor(x - 1, y - 1).isMotionGroupC()) {
                    RenderUtils.drawRegion(SpriteRegion.SPRITE_5174B, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
                }
                // The lower corner test matches the upper one, reading the down-left diagonal only
                // once y + 1 is known to be inside the grid.
                if (y + 1 < grid.getHeight() && down.isMotionGroupC() && !grid.getActor(x - 1, y + 1).isMotionGroupC()) {
                    RenderUtils.drawRegion(SpriteRegion.SPRITE_5174C, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
                }
            }
        }
        // Left border type group; the neighbour tested is left, with the same GroupA / GroupB /
        // Idle-E7 / E8 rule choosing among SPRITE_5174D, 5174E and 5174F.
        if (type == SpriteRegion.SPRITE_516BB.ordinal() || type == SpriteRegion.SPRITE_516B4.ordinal() ||
        type == SpriteRegion.SPRITE_516B9.ordinal() || type == SpriteRegion.SPRITE_516A7.ordinal() ||
        type == SpriteRegion.SPRITE_516A5.ordinal() || type == SpriteRegion.SPRITE_516A4.ordinal() ||
        type == SpriteRegion.SPRITE_516A8.ordinal() || type == SpriteRegion.SPRITE_516B8.ordinal() ||
        type == SpriteRegion.SPRITE_516B5.ordinal() || type == SpriteRegion.SPRITE_516D5.ordinal() ||
        type == SpriteRegion.SPRITE_516CE.ordinal() || type == SpriteRegion.SPRITE_516D3.ordinal() ||
        type == SpriteRegion.SPRITE_516C1.ordinal() || type == SpriteRegion.SPRITE_516BF.ordinal() ||
        type == SpriteRegion.SPRITE_516BE.ordinal() || type == SpriteRegion.SPRITE_516C2.ordinal() ||
        type == SpriteRegion.SPRITE_516D2.ordinal() || type == SpriteRegion.SPRITE_516CF.ordinal())
        {
            if (left.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5174D, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!left.isMotionGroupB() && !(cell.isMotionIdle() && left.isMotionE7()) && !(cell.isMotionE7() && left.isMotionIdle())) {
                if (left.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_5174F, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_5174E, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Column 0: a GroupC cell always gets its left edge.
        RenderUtils.drawRegion(SpriteRegion.SPRITE_5174A, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }

    //Rightframe drawing
    if (x + 1 < grid.getWidth()) {
        // The F7 right edge reuses SPRITE_51748, mirrored by negative width at this cell; only an
        // F7 right neighbour suppresses it, and GroupF is not tested as it is on the left.
        if (cell.isMotionF7() && !right.isMotionF7()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51748, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, -PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        if (cell.isMotionFA() && !right.isMotionFA()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51749, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, -PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
        // Same GroupC logic as the left pass, with the diagonals taken from column x + 1.
        if (cell.isMotionGroupC()) {
            if (!right.isMotionGroupC()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51750, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (right.isMotionGroupC()) {
                // The upper-right diagonal is read only when row y - 1 exists; column x + 1 is in
                // range from the enclosing test.
                if (y - 1 >= 0 && up.isMotionGroupC() && !grid.getActor(x + 1, y - 1).isMotionGroupC()) {
                    RenderUtils.drawRegion(SpriteRegion.SPRITE_51751, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
                }
                if (y + 1 < grid.getHeight() && down.isMotionGroupC() && !grid.getActor(x + 1, y + 1).isMotionGroupC()) {
                    RenderUtils.drawRegion(SpriteRegion.SPRITE_51752, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
                }
            }
        }
        // Right border type group; several types, such as SPRITE_516A5 and SPRITE_516BF, are in
        // both this and the left group and so can receive both side borders.
        if (type == SpriteRegion.SPRITE_516BA.ordinal() || type == SpriteRegion.SPRITE_516B2.ordinal() ||
        type == SpriteRegion.SPRITE_516B7.ordinal() || type == SpriteRegion.SPRITE_516A5.ordinal() ||
        type == SpriteRegion.SPRITE_516A4.ordinal() || type == SpriteRegion.SPRITE_516A8.ordinal() ||
        type == SpriteRegion.SPRITE_516B6.ordinal() || type == SpriteRegion.SPRITE_516A6.ordinal() ||
        type == SpriteRegion.SPRITE_516B3.ordinal() || type == SpriteRegion.SPRITE_516D4.ordinal() ||
        type == SpriteRegion.SPRITE_516CC.ordinal() || type == SpriteRegion.SPRITE_516D1.ordinal() ||
        type == SpriteRegion.SPRITE_516BF.ordinal() || type == SpriteRegion.SPRITE_516BE.ordinal() ||
        type == SpriteRegion.SPRITE_516C2.ordinal() || type == SpriteRegion.SPRITE_516D0.ordinal() ||
        type == SpriteRegion.SPRITE_516C0.ordinal() || type == SpriteRegion.SPRITE_516CD.ordinal())
        {
            // Example: a cell of type 516BA whose right neighbour is GroupA draws SPRITE_51753 and
            // skips the other two checks.
            if (right.isMotionGroupA()) {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51753, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else if (!right.isMotionGroupB() && !(cell.isMotionIdle() && right.isMotionE7()) && !(cell.isMotionE7() && right.isMotionIdle())) {
                if (right.isMotionE8()) RenderUtils.drawRegion(SpriteRegion.SPRITE_51755, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            } else {
                RenderUtils.drawRegion(SpriteRegion.SPRITE_51754, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
            }
        }
    } else if (cell.isMotionGroupC()) {
        // Last column: a GroupC cell always gets its right edge.
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51750, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }

    // F7 cells on row 0 get their own top edge; this test sits outside the up pass because that
    // row has no up neighbour, and F7 cells on other rows get no top edge from this method.
    if (y - 1 < 0 && cell.isMotionF7()) {
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51756, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }
    // F7 bottom edge: drawn above a non-F7 cell, and always drawn on the last row by the else
    // branch.
    if (y + 1 < grid.getHeight()) {
        if (cell.isMotionF7() && !down.isMotionF7()) {
            RenderUtils.drawRegion(SpriteRegion.SPRITE_51757, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
        }
    } else if (cell.isMotionF7()) {
        RenderUtils.drawRegion(SpriteRegion.SPRITE_51757, originX + x * PicoHeroGame.currentScreen.cellSize + PicoHeroGame.currentScreen.cellSize / 2f, originY + y * PicoHeroGame.currentScreen.cellSize, PicoHeroGame.currentScreen.cellSize * 1.001f, PicoHeroGame.currentScreen.cellSize * 1.001f);
    }
}
}
