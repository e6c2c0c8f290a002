/*
 * Turns a tileset graphic id into a tile category and four gameplay flags: walkable, stops shots,
 * visible and elevated. It then answers queries about that category. The constructor calls
 * setTileId, which stores the id and runs assignType. assignType walks an if-else chain that
 * compares the id with Tileset.Graphic ordinals and rewrites all five derived fields. Most
 * is-predicates read only the category, but isDoor and isAnimatedTile read the raw id, and the
 * flag getters read the flags. getRenderTileId also reads the shared game animation clock to pick
 * which frame to draw.
 */
package com.torrelix.picohero;

public class Tile {

    // is it visible?
    private boolean visible;
    // is it a tile that can be traversed by the player or adversary characters?
    private boolean walkable;
    // is it elevated?
    private boolean elevated;
    // does it stop bullets?
    private boolean stoppingShots;
    // The id of the tile graphic that represents this tile in the tileset
    private int tileId;
    /**
     * Category derived from tileId by assignType and never assigned anywhere else, so every
     * type-based predicate below changes only when setTileId runs.
     */
    private TileType type;

    /**
     * Goes through setTileId rather than assigning the field, so a tile never exists with an id
     * but a null type and default flags. Any int is accepted; an id matching no graphic falls to
     * the last branch of assignType.
     */
    public Tile (int id) {
        setTileId(id);
    }

    public int getTileId() {
        return tileId;
    }

    /**
     * The id and the derived state change together. assignType overwrites the type and all four
     * flags, so an earlier setWalkable or setStoppingShots call on this tile is discarded. Any
     * such override must be applied again after each setTileId.
     */
    public void setTileId(int id) {
        this.tileId = id;
        assignType();
    }

    /**
     * Compares tileId with Tileset.Graphic ordinals, which are each constant's declaration
     * position, so reordering or inserting Graphic constants changes which ids land in which
     * branch. Branches are tested top to bottom and the first match wins. Each branch sets all
     * five fields, so nothing carries over from the tile's previous id.
     */
    private void assignType() {
        if (tileId == Tileset.Graphic.BLANK_1.ordinal()
                || tileId == Tileset.Graphic.BLANK_2.ordinal()
                || tileId == Tileset.Graphic.BLANK_3.ordinal()
                || tileId == Tileset.Graphic.BLANK_4.ordinal()
                || tileId == Tileset.Graphic.BLANK_5.ordinal()
                || tileId == Tileset.Graphic.BLANK_6.ordinal()
                || tileId == Tileset.Graphic.BLANK_7.ordinal()
                || tileId == Tileset.Graphic.BLANK_8.ordinal()
                || tileId == Tileset.Graphic.BLANK_9.ordinal()
                || tileId == Tileset.Graphic.BLANK_10.ordinal()
                || tileId == Tileset.Graphic.BLANK_11.ordinal()
                || tileId == Tileset.Graphic.BLANK_12.ordinal()
                || tileId == Tileset.Graphic.BLANK_13.ordinal()
                || tileId == Tileset.Graphic.BLANK_14.ordinal()
                || tileId == Tileset.Graphic.BLANK_15.ordinal()
                || tileId == Tileset.Graphic.BLANK_16.ordinal()
                || tileId == Tileset.Graphic.BLANK_17.ordinal()
                || tileId == Tileset.Graphic.BLANK_18.ordinal()
                || tileId == Tileset.Graphic.BLANK_19.ordinal()
                || tileId == Tileset.Graphic.BLANK_20.ordinal()
                || tileId == Tileset.Graphic.BLANK_21.ordinal()
                || tileId == Tileset.Graphic.BLANK_22.ordinal()
                || tileId == Tileset.Graphic.BLANK_23.ordinal()
                || tileId == Tileset.Graphic.BLANK_24.ordinal()
                || tileId == Tileset.Graphic.BLANK_25.ordinal()
                || tileId == Tileset.Graphic.BLANK_26.ordinal()
                || tileId == Tileset.Graphic.BLANK_27.ordinal()
                || tileId == Tileset.Graphic.BLANK_28.ordinal())
        {
            // Blank and solid tiles both block movement but let shots pass and stay drawn.
            type = TileType.BLANK;
            walkable = false;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.SOLID_1.ordinal()
                || tileId == Tileset.Graphic.SOLID_2.ordinal()
                || tileId == Tileset.Graphic.SOLID_3.ordinal()
                || tileId == Tileset.Graphic.SOLID_4.ordinal()
                || tileId == Tileset.Graphic.SOLID_5.ordinal()
                || tileId == Tileset.Graphic.SOLID_6.ordinal()
                || tileId == Tileset.Graphic.SOLID_7.ordinal()
                || tileId == Tileset.Graphic.SOLID_8.ordinal()
                || tileId == Tileset.Graphic.SOLID_9.ordinal()
                || tileId == Tileset.Graphic.SOLID_10.ordinal()
                || tileId == Tileset.Graphic.SOLID_11.ordinal()
                || tileId == Tileset.Graphic.SOLID_12.ordinal()
                || tileId == Tileset.Graphic.SOLID_13.ordinal()
                || tileId == Tileset.Graphic.SOLID_14.ordinal()
                || tileId == Tileset.Graphic.SOLID_15.ordinal()
                || tileId == Tileset.Graphic.SOLID_16.ordinal()
                || tileId == Tileset.Graphic.SOLID_17.ordinal()
                || tileId == Tileset.Graphic.SOLID_18.ordinal()
                || tileId == Tileset.Graphic.SOLID_19.ordinal()
                || tileId == Tileset.Graphic.SOLID_20.ordinal()
                || tileId == Tileset.Graphic.SOLID_21.ordinal()
                || tileId == Tileset.Graphic.SOLID_22.ordinal()
                || tileId == Tileset.Graphic.SOLID_23.ordinal()
                || tileId == Tileset.Graphic.SOLID_24.ordinal()
                || tileId == Tileset.Graphic.SOLID_25.ordinal()
                || tileId == Tileset.Graphic.SOLID_26.ordinal()) {
            type = TileType.SOLID;
            walkable = false;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.EMPTY.ordinal()) {
            // EMPTY is typed NONE and is both invisible and unwalkable. The final else also yields
            // NONE, but walkable and visible, so isNone alone cannot tell an EMPTY tile from an
            // unrecognised id.
            type = TileType.NONE;
            walkable = false;
            stoppingShots = false;
            visible = false;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR.ordinal()) {
            // OUTDOOR and IMPASSABLE below share every flag except walkable, and each keeps its
            // own type.
            type = TileType.OUTDOOR;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.IMPASSABLE.ordinal()) {
            // IMPASSABLE is unwalkable here, but its type is not one of those isBlocking checks.
            type = TileType.IMPASSABLE;
            walkable = false;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.PLAIN_1.ordinal()
                || tileId == Tileset.Graphic.PLAIN_2.ordinal()
                || tileId == Tileset.Graphic.PLAIN_3.ordinal()
                || tileId == Tileset.Graphic.PLAIN_4.ordinal()
                || tileId == Tileset.Graphic.PLAIN_5.ordinal()
                || tileId == Tileset.Graphic.PLAIN_6.ordinal())
        {
            type = TileType.PLAIN;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.SPECIAL_1.ordinal()
                || tileId == Tileset.Graphic.SPECIAL_2.ordinal()
                || tileId == Tileset.Graphic.SPECIAL_3.ordinal()
                || tileId == Tileset.Graphic.SPECIAL_4.ordinal()) {
            // Special and decoration tiles are walkable and let shots pass; isBlocking counts
            // SPECIAL but not DECORATION.
            type = TileType.SPECIAL;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.DECORATION_1.ordinal()
                || tileId == Tileset.Graphic.DECORATION_2.ordinal()
                || tileId == Tileset.Graphic.DECORATION_3.ordinal()
                || tileId == Tileset.Graphic.DECORATION_4.ordinal()) {
            type = TileType.DECORATION;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.LOW_WALL.ordinal()) {
            // Low and elevated walls, indoor and outdoor, are walkable and let shots pass. The
            // elevated flag stays false even for ELEVATED_WALL, since assignType sets it only for
            // elevated ramps and CLIFF; isElevatedWall finds these walls by type instead.
            type = TileType.LOW_WALL;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_LOW_WALL.ordinal()) {
            type = TileType.OUTDOOR_LOW_WALL;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.ELEVATED_WALL.ordinal()) {
            type = TileType.ELEVATED_WALL;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_ELEVATED_WALL.ordinal()) {
            type = TileType.OUTDOOR_ELEVATED_WALL;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.SOFT_COVER.ordinal()) {
            type = TileType.SOFT_COVER;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_SOFT_COVER.ordinal()) {
            type = TileType.OUTDOOR_SOFT_COVER;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.HEAVY_COVER.ordinal()) {
            // Heavy, light and glass cover, with their outdoor forms, both block movement and stop
            // shots, while the soft cover types above are walkable and let shots through.
            type = TileType.HEAVY_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.LIGHT_COVER.ordinal()) {
            type = TileType.LIGHT_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.GLASS_COVER.ordinal()) {
            type = TileType.GLASS_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_HEAVY_COVER.ordinal()) {
            type = TileType.OUTDOOR_HEAVY_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_LIGHT_COVER.ordinal()) {
            type = TileType.OUTDOOR_LIGHT_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_GLASS_COVER.ordinal()) {
            type = TileType.OUTDOOR_GLASS_COVER;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.BRICK_A.ordinal()) {
            // Brick variants A to D and their outdoor forms are walkable floor. isMixed groups all
            // eight, and each isBrickVariant method pairs an indoor type with its outdoor twin.
            type = TileType.BRICK_A;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.BRICK_B.ordinal()) {
            type = TileType.BRICK_B;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.BRICK_C.ordinal()) {
            type = TileType.BRICK_C;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.BRICK_D.ordinal()) {
            type = TileType.BRICK_D;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_BRICK_A.ordinal()) {
            type = TileType.OUTDOOR_BRICK_A;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_BRICK_B.ordinal()) {
            type = TileType.OUTDOOR_BRICK_B;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_BRICK_C.ordinal()) {
            type = TileType.OUTDOOR_BRICK_C;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_BRICK_D.ordinal()) {
            type = TileType.OUTDOOR_BRICK_D;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.STAIRS_1.ordinal()
                || tileId == Tileset.Graphic.STAIRS_2.ordinal()
                || tileId == Tileset.Graphic.STAIRS_3.ordinal()
                || tileId == Tileset.Graphic.STAIRS_4.ordinal())
        {
            // Stairs, ladders, bridges and pits are walkable and let shots pass; isStepTerrain
            // groups them with ramps and cliffs.
            type = TileType.STAIRS;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.RAMP_1.ordinal()
                || tileId == Tileset.Graphic.RAMP_2.ordinal()
                || tileId == Tileset.Graphic.RAMP_3.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_1.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_2.ordinal()
                || tileId == Tileset.Graphic.RAMP_4.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_3.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_4.ordinal()
                || tileId == Tileset.Graphic.RAMP_5.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_5.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_6.ordinal()
                || tileId == Tileset.Graphic.RAMP_6.ordinal()
                || tileId == Tileset.Graphic.RAMP_7.ordinal()
                || tileId == Tileset.Graphic.RAMP_8.ordinal()
                || tileId == Tileset.Graphic.RAMP_9.ordinal()
                || tileId == Tileset.Graphic.RAMP_10.ordinal()
                || tileId == Tileset.Graphic.RAMP_11.ordinal()
                || tileId == Tileset.Graphic.RAMP_12.ordinal()
                || tileId == Tileset.Graphic.RAMP_13.ordinal()
                || tileId == Tileset.Graphic.RAMP_14.ordinal()
                || tileId == Tileset.Graphic.RAMP_15.ordinal()
                || tileId == Tileset.Graphic.WALKABLE_RAMP_1.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_7.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_8.ordinal()
                || tileId == Tileset.Graphic.WALKABLE_RAMP_2.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_9.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_10.ordinal()
                || tileId == Tileset.Graphic.ELEVATED_RAMP_11.ordinal())
        {
            // Every ramp starts unwalkable and shot-stopping, then the two checks below adjust it.
            // The id lists are disjoint: WALKABLE_RAMP ids change only movement and shots, and
            // ELEVATED_RAMP ids change only elevated. Example: ELEVATED_RAMP_3 ends unwalkable,
            // stopping shots and elevated, while WALKABLE_RAMP_2 ends walkable, letting shots
            // through and not elevated.
            type = TileType.RAMP;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
            if (tileId == Tileset.Graphic.WALKABLE_RAMP_1.ordinal()
                    || tileId == Tileset.Graphic.WALKABLE_RAMP_2.ordinal())
            {
                walkable = true;
                stoppingShots = false;
            }
            if (tileId == Tileset.Graphic.ELEVATED_RAMP_1.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_2.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_3.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_4.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_5.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_6.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_7.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_8.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_9.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_10.ordinal()
                    || tileId == Tileset.Graphic.ELEVATED_RAMP_11.ordinal())
            {
                elevated = true;
            }
        } else if (tileId == Tileset.Graphic.SUNK_1.ordinal()
                || tileId == Tileset.Graphic.SUNK_2.ordinal()
                || tileId == Tileset.Graphic.SUNK_3.ordinal()
                || tileId == Tileset.Graphic.SUNK_4.ordinal()
                || tileId == Tileset.Graphic.SUNK_5.ordinal()
                || tileId == Tileset.Graphic.SUNK_6.ordinal()
                || tileId == Tileset.Graphic.SUNK_7.ordinal())
        {
            // Sunk and grass tiles block movement and stop shots, the same flags as the hard cover
            // types.
            type = TileType.SUNK;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.GRASS.ordinal()) {
            type = TileType.GRASS;
            walkable = false;
            stoppingShots = true;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.LADDER_1.ordinal()
                || tileId == Tileset.Graphic.LADDER_2.ordinal()
                || tileId == Tileset.Graphic.LADDER_3.ordinal())
        {
            type = TileType.LADDER;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.BRIDGE_1.ordinal()
                || tileId == Tileset.Graphic.BRIDGE_2.ordinal()
                || tileId == Tileset.Graphic.BRIDGE_3.ordinal()
                || tileId == Tileset.Graphic.BRIDGE_4.ordinal())
        {
            type = TileType.BRIDGE;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.PIT.ordinal()) {
            type = TileType.PIT;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.CLIFF.ordinal()) {
            // CLIFF is the only type outside the ramp branch whose elevated flag is true.
            type = TileType.CLIFF;
            walkable = false;
            stoppingShots = false;
            visible = true;
            elevated = true;
        } else if (tileId == Tileset.Graphic.ROAD.ordinal()) {
            // ROAD gets the same flags as EMPTY, unwalkable and invisible, but keeps its own type
            // so isRoad can still pick it out.
            type = TileType.ROAD;
            walkable = false;
            stoppingShots = false;
            visible = false;
            elevated = false;
        } else if (tileId == Tileset.Graphic.FLAT.ordinal()) {
            type = TileType.FLAT;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else if (tileId == Tileset.Graphic.OUTDOOR_FLAT.ordinal()) {
            type = TileType.OUTDOOR_FLAT;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        } else {
            // Fallback for every id no branch matched, including negative or out-of-range values:
            // typed NONE, walkable, visible, not stopping shots and not elevated.
            type = TileType.NONE;
            walkable = true;
            stoppingShots = false;
            visible = true;
            elevated = false;
        }
    }

    /**
     * Reads the shared Game.instance.animationClock on every call, so the result can change
     * between frames with no change to the tile. Example: tileId 36 with ticks 30 renders as 37,
     * with ticks 10 renders as 36, and tileId 12 renders as 12 at any tick count.
     */
    public int getRenderTileId() {
        // animated tiles show the following tile id during the later part of the cycle
        int renderId = tileId;
        // At 25 ticks or more the graphic one id past tileId is drawn, so each animated id uses
        // the next id as its second frame.
        if (isAnimatedTile() && (Game.instance.animationClock.ticks >= 25))
            renderId += 1;

        return renderId;
    }

    /**
     * Tests the raw id rather than the type, so exactly these two ids animate whichever branch of
     * assignType classified them.
     */
    public boolean isAnimatedTile() {
        return tileId == 36 || tileId == 59;
    }

    public boolean isBlank () {
        return type == TileType.BLANK;
    }

    /**
     * A literal id check, not a type check, and not tied to Tileset.Graphic ordinals, so
     * reordering that enum leaves this test unchanged.
     */
    public boolean isDoor() {
        return tileId == 8;
    }

    public boolean isSolidType() {
        return type == TileType.SOLID;
    }

    public boolean isPlain() {
        return type == TileType.PLAIN;
    }

    public boolean isStairs() {
        return type == TileType.STAIRS;
    }

    public boolean isLadder() { return type == TileType.LADDER; }
    public boolean isBridge() { return type == TileType.BRIDGE; }
    public boolean isPit() { return type == TileType.PIT; }
    public boolean isRamp() { return type == TileType.RAMP; }
    public boolean isCliff() { return type == TileType.CLIFF; }
    public boolean isRoad() { return type == TileType.ROAD; }
    public boolean isFlat() { return type == TileType.FLAT || type == TileType.OUTDOOR_FLAT; }
    /**
     * True for six types: stairs, ladder, bridge, pit, ramp and cliff. It reads the type only, so
     * a walkable ramp and an elevated, unwalkable ramp both qualify.
     */
    public boolean isStepTerrain() { return isStairs() || isLadder() || isBridge()
            || isPit() || isRamp() || isCliff();
    }

    public boolean isSpecialType() {
        return type == TileType.SPECIAL;
    }

    /**
     * Built only from type predicates, never from the walkable or stoppingShots flags, so it can
     * disagree with them. A SPECIAL tile is walkable yet blocking, while BLANK, SOLID, IMPASSABLE,
     * ROAD and RAMP tiles are unwalkable but not blocking. Outdoor cover and wall types match both
     * through isOutdoor and through their own checks.
     */
    public boolean isBlocking() {
        return isSpecialType() || isOutdoor() || isSmooth() || isMixed() || isNone()
                || isSunk() || isHeavyCover() || isLightCover() || isGlassCover()
                || isGrass() || isSoftCover();
    }

    public boolean isDecoration() {
        return type == TileType.DECORATION;
    }

    /**
     * Covers OUTDOOR and every OUTDOOR_ variant. A new outdoor type needs a line here for
     * isOutdoor, and through it isBlocking, to include it.
     */
    public boolean isOutdoor() {
        return type == TileType.OUTDOOR || type == TileType.OUTDOOR_ELEVATED_WALL
                || type == TileType.OUTDOOR_LOW_WALL
                || type == TileType.OUTDOOR_BRICK_A
                || type == TileType.OUTDOOR_BRICK_B
                || type == TileType.OUTDOOR_BRICK_C
                || type == TileType.OUTDOOR_BRICK_D
                || type == TileType.OUTDOOR_SOFT_COVER
                || type == TileType.OUTDOOR_HEAVY_COVER
                || type == TileType.OUTDOOR_LIGHT_COVER
                || type == TileType.OUTDOOR_GLASS_COVER
                || type == TileType.OUTDOOR_FLAT
        ;
    }

    /**
     * Groups low and elevated walls of both settings. isBlocking counts all four, though
     * assignType makes every one of them walkable.
     */
    public boolean isSmooth() {
        return type == TileType.LOW_WALL || type == TileType.OUTDOOR_LOW_WALL
                || type == TileType.ELEVATED_WALL || type == TileType.OUTDOOR_ELEVATED_WALL;
    }

    public boolean isElevatedWall() {
        return type == TileType.ELEVATED_WALL || type == TileType.OUTDOOR_ELEVATED_WALL;
    }

    public boolean isLowWall() {
        return type == TileType.LOW_WALL || type == TileType.OUTDOOR_LOW_WALL;
    }

    public boolean isSoftCover() {
        return type == TileType.SOFT_COVER || type == TileType.OUTDOOR_SOFT_COVER;
    }

    public boolean isHeavyCover() {
        return type == TileType.HEAVY_COVER || type == TileType.OUTDOOR_HEAVY_COVER;
    }

    public boolean isLightCover () {
        return type == TileType.LIGHT_COVER || type == TileType.OUTDOOR_LIGHT_COVER;
    }

    public boolean isGlassCover() {
        return type == TileType.GLASS_COVER || type == TileType.OUTDOOR_GLASS_COVER;
    }

    /**
     * Mixed means any of the eight brick types, indoor or outdoor.
     */
    public boolean isMixed() {
        return type == TileType.BRICK_A || type == TileType.BRICK_B
                || type == TileType.BRICK_C || type == TileType.BRICK_D
                || type == TileType.OUTDOOR_BRICK_A || type == TileType.OUTDOOR_BRICK_B
                || type == TileType.OUTDOOR_BRICK_C || type == TileType.OUTDOOR_BRICK_D;
    }

    public boolean isBrickVariantA () {
        return type == TileType.BRICK_A || type == TileType.OUTDOOR_BRICK_A;
    }

    public boolean isBrickVariantB () {
        return type == TileType.BRICK_B || type == TileType.OUTDOOR_BRICK_B;
    }

    public boolean isBrickVariantC () {
        return type == TileType.BRICK_C || type == TileType.OUTDOOR_BRICK_C;
    }

    public boolean isBrickVariantD () {
        return type == TileType.BRICK_D || type == TileType.OUTDOOR_BRICK_D;
    }

    public boolean isSunk() {
        return type == TileType.SUNK;
    }

    public boolean isGrass() {
        return type == TileType.GRASS;
    }

    public boolean isNone() {
        return type == TileType.NONE;
    }

    /**
     * Returns the category itself; TileType has package access, so only code in this package can
     * name the returned type.
     */
    public TileType getType() { return type; }

    /**
     * False only for tiles whose id is EMPTY or ROAD, since every other branch sets visible to
     * true.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * There is no setter, so only setTileId changes this, and it is true only for elevated ramps
     * and CLIFF.
     */
    public boolean isElevated() {
        return elevated;
    }


    public boolean isWalkable () { return walkable; }

    /**
     * Overrides the derived flag only until the next setTileId, which recomputes it from the id.
     */
    public void setWalkable(boolean walkable) {
        this.walkable = walkable;
    }

    public boolean isStoppingShots() {
        return stoppingShots;
    }

    /**
     * Same lifetime as setWalkable: a later setTileId replaces this value with the one assignType
     * derives.
     */
    public void setStoppingShots(boolean stoppingShots) {
        this.stoppingShots = stoppingShots;
    }

    /**
     * Classification is done by explicit branches in assignType, not by ordinal, so this enum's
     * order is independent of Tileset.Graphic. NONE covers both EMPTY and unrecognised ids.
     */
    enum TileType {
        NONE,
        BLANK,
        PLAIN,
        STAIRS,
        DECORATION,
        SPECIAL,
        SOLID,
        SUNK,
        FLAT,
        GRASS,
        LADDER,
        BRIDGE,
        PIT,
        CLIFF,
        ROAD,
        ELEVATED_WALL,
        LOW_WALL,
        SOFT_COVER,
        HEAVY_COVER,
        LIGHT_COVER,
        GLASS_COVER,
        BRICK_A,
        BRICK_B,
        BRICK_C,
        BRICK_D,
        RAMP,
        OUTDOOR,
        IMPASSABLE,
        OUTDOOR_ELEVATED_WALL,
        OUTDOOR_LOW_WALL,
        OUTDOOR_SOFT_COVER,
        OUTDOOR_HEAVY_COVER,
        OUTDOOR_LIGHT_COVER,
        OUTDOOR_GLASS_COVER,
        OUTDOOR_BRICK_A,
        OUTDOOR_BRICK_B,
        OUTDOOR_BRICK_C,
        OUTDOOR_BRICK_D,
        OUTDOOR_FLAT,
    }

}
