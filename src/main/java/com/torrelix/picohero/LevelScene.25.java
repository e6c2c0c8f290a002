/*
 * Draws one actor's pieces on the level grid through RenderUtils.draw: its body sprite,
 * translucent selection bars, a sparkle overlay with an icon, a kind icon over a two-layer shadow,
 * and a small marker. Every position starts from originX/originY plus tileSize times the actor's
 * column and row, taken from PicoHeroGame.currentScreen. Shared state is the origin, magnetTween,
 * which drives a vertical bob and the sparkle alpha, and hidden2, which hides the sparkles.
 * Methods that tint PicoHeroGame.batch set it back to opaque white before returning, so later
 * draws are not left translucent or dark.
 */
package com.torrelix.picohero;

// Level scene drawing: an actor's body, its selection bars, the sparkle overlay with its icon,
// the kind icon on a shadow, and the small marker.
public class LevelScene {
    /**
     * Grid origin; x positions add tileSize * column + tileSize / 2, so sprites are centred
     * horizontally in their column.
     */
    float originX, originY;
    /**
     * Read by drawBlinking and drawKindIcon but not drawMarker, so it must be set before those two
     * run. A value v gives sparkle alpha (v + 1) / 2: v = -1 gives 0, v = 0 gives 0.5, v = 1 gives
     * 1.
     */
    Tween magnetTween;
    /**
     * When true, drawBlinking skips its four sparkles but still draws its icon.
     */
    boolean hidden2;

    /**
     * drawKindIcon compares kinds with ==, so the constant order is not relied on there; Empty and
     * LEVEL_1 have no icon of their own and fall through to ICON_EMPTY.
     */
    enum ItemKind {
        Empty,
        LEVEL_1,
        LEVEL_2,
        Knight,
        Bishop,
        LEVEL_5,
        King,
        LEVEL_7,
        LEVEL_8,
        Arrow,
        Bolt,
        Bomb,
        LEVEL_12,
        LEVEL_13,
        Gate,
        LEVEL_15,
        LEVEL_16,
        LEVEL_17,
        Key,
        Coin
    }

    // === Actors ===

    public final void drawBody(Actor actor) {
        // Every branch picks its sprite with SpriteRegion.values()[actor.getFrame()], so the frame
        // must be a valid ordinal or an ArrayIndexOutOfBoundsException is thrown. DEAD draws 20 x
        // 13 icon units a quarter tile above the row, with the width positive when facing left and
        // negative otherwise.
        if (actor.getState() == Actor.ActorState.DEAD) {
            RenderUtils.draw(
                    Assets2.SpriteRegion.values()[actor.getFrame()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 0.25f),
                    PicoHeroGame.currentScreen.iconSize * (actor.facingLeft() ? 1 : -1) * 20,
                    PicoHeroGame.currentScreen.iconSize * 13);
        } else if (actor.getState() == Actor.ActorState.HURT) {
            // HURT keeps the DEAD anchor and facing sign but uses 18 x 19 icon units.
            RenderUtils.draw(
                    Assets2.SpriteRegion.values()[actor.getFrame()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 0.25f),
                    PicoHeroGame.currentScreen.iconSize * (actor.facingLeft() ? 1 : -1) * 18,
                    PicoHeroGame.currentScreen.iconSize * 19);
        } else if (actor.getState() == Actor.ActorState.FALLING) {
            // FALLING starts two rows up and scales both sides by the tween value t, ignoring
            // facing. The y offset 21i(1 - t) plus height 21it always sums to 21i (i = iconSize),
            // so y + height stays fixed; t = 0.5 gives 7i x 10.5i raised by 10.5i.
            RenderUtils.draw(
                    Assets2.SpriteRegion.values()[actor.getFrame()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 2) + (
                            PicoHeroGame.currentScreen.iconSize * 21 - PicoHeroGame.currentScreen.iconSize * 21 * actor.getTweenValue()),
                    PicoHeroGame.currentScreen.iconSize * 14 * actor.getTweenValue(),
                    PicoHeroGame.currentScreen.iconSize * 21 * actor.getTweenValue());
        } else {
            // Any other state draws one tile square at the row, with the width sign following
            // facingLeft() as above.
            RenderUtils.draw(
                    Assets2.SpriteRegion.values()[actor.getFrame()],
                    originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * actor.getRow(true),
                    PicoHeroGame.currentScreen.tileSize * (actor.facingLeft() ? 1 : -1),
                    PicoHeroGame.currentScreen.tileSize);
        }
    }

    /**
     * Horizontal bar 6.5 tiles wide and iconSize thick, 0.4 tile below the actor's row, drawn at
     * 30% alpha.
     */
    public final void drawSelectionBottom(Actor actor) {
        PicoHeroGame.batch.setColor(1, 1, 1, 0.3f);
        RenderUtils.draw(
                Assets2.SpriteRegion.SELECTION_BAR,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) + 0.4f),
                PicoHeroGame.currentScreen.tileSize * 6.5f,
                PicoHeroGame.currentScreen.iconSize);
        // Restores full opacity so the next sprites on the shared batch are not drawn at 30%.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    /**
     * Same bar turned upright: iconSize wide and 6.5 tiles tall, placed 2.75 rows above the actor.
     */
    public final void drawSelectionSide(Actor actor) {
        PicoHeroGame.batch.setColor(1, 1, 1, 0.3f);
        RenderUtils.draw(
                Assets2.SpriteRegion.SELECTION_BAR,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 2.75f),
                PicoHeroGame.currentScreen.iconSize,
                PicoHeroGame.currentScreen.tileSize * 6.5f);
        // Restores full opacity for later draws.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawBlinking(Actor actor) {
        // Row lift: airborne raises by two rows, stunned by one; the else-if means airborne wins
        // when both hold.
        float fo = 0;
        if (actor.isAirborne()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // Four thin sparkles at column offsets -0.3, -0.2, +0.2 and +0.3 tile, each half an icon
        // wide and two icons tall. They bob by v / 3 tile against the icon's v / 10; for v = 0.6
        // the sparkles move 0.2 tile and the icon 0.06, at alpha 0.8.
        if (!hidden2) {
            PicoHeroGame.batch.setColor(1, 1, 1, (magnetTween.getValue() + 1) / 2);
            RenderUtils.draw(
                    Assets2.SpriteRegion.SPARKLE,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getColumn() - 0.3f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.iconSize / 2,
                    PicoHeroGame.currentScreen.iconSize * 2);
            RenderUtils.draw(
                    Assets2.SpriteRegion.SPARKLE,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getColumn() - 0.2f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.iconSize / 2,
                    PicoHeroGame.currentScreen.iconSize * 2);
            RenderUtils.draw(
                    Assets2.SpriteRegion.SPARKLE,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getColumn() + 0.2f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.iconSize / 2,
                    PicoHeroGame.currentScreen.iconSize * 2);
            RenderUtils.draw(
                    Assets2.SpriteRegion.SPARKLE,
                    originX + PicoHeroGame.currentScreen.tileSize * (actor.getColumn() + 0.3f) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                    originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1.2f + fo + magnetTween.getValue() / 3),
                    PicoHeroGame.currentScreen.iconSize / 2,
                    PicoHeroGame.currentScreen.iconSize * 2);
            // Resets the tint inside the branch so the icon below is always opaque, whether or not
            // sparkles were drawn.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        // Drawn even when hidden2 is set: one tile square, one row above the actor plus the lift.
        RenderUtils.draw(
                Assets2.SpriteRegion.ICON_BISHOP,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1 + fo + magnetTween.getValue() / 10),
                PicoHeroGame.currentScreen.tileSize,
                PicoHeroGame.currentScreen.tileSize);
    }

    public final void drawKindIcon(Actor actor) {
        // Same airborne/stunned lift as drawBlinking.
        float fo = 0;
        if (actor.isAirborne()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // The first matching kind wins. Empty, LEVEL_1 and any unlisted value get ICON_EMPTY; a
        // null kind also lands there, because only == comparisons are made.
        Assets2.SpriteRegion kindIcon =
                actor.getKind() == ItemKind.LEVEL_2 ? Assets2.SpriteRegion.ICON_LEVEL_2 :
                        actor.getKind() == ItemKind.Knight ? Assets2.SpriteRegion.ICON_KNIGHT :
                                actor.getKind() == ItemKind.Bishop ? Assets2.SpriteRegion.ICON_BISHOP :
                                        actor.getKind() == ItemKind.LEVEL_5 ? Assets2.SpriteRegion.ICON_LEVEL_5 :
                                                actor.getKind() == ItemKind.King ? Assets2.SpriteRegion.ICON_KING :
                                                        actor.getKind() == ItemKind.LEVEL_7 ? Assets2.SpriteRegion.ICON_LEVEL_7 :
                                                                actor.getKind() == ItemKind.Arrow ? Assets2.SpriteRegion.ICON_ARROW :
                                                                        actor.getKind() == ItemKind.Bolt ? Assets2.SpriteRegion.ICON_BOLT :
                                                                                actor.getKind() == ItemKind.Bomb ? Assets2.SpriteRegion.ICON_BOMB :
                                                                                        actor.getKind() == ItemKind.LEVEL_12 ? Assets2.SpriteRegion.ICON_LEVEL_12 :
                                                                                                actor.getKind() == ItemKind.LEVEL_13 ? Assets2.SpriteRegion.ICON_LEVEL_13 :
                                                                                                        actor.getKind() == ItemKind.Gate ? Assets2.SpriteRegion.ICON_GATE :
                                                                                                                actor.getKind() == ItemKind.LEVEL_15 ? Assets2.SpriteRegion.ICON_LEVEL_15 :
                                                                                                                        actor.getKind() == ItemKind.LEVEL_16 ? Assets2.SpriteRegion.ICON_LEVEL_16 :
                                                                                                                                actor.getKind() == ItemKind.LEVEL_17 ? Assets2.SpriteRegion.ICON_LEVEL_17 :
                                                                                                                                        actor.getKind() == ItemKind.Key ? Assets2.SpriteRegion.ICON_KEY :
                                                                                                                                                actor.getKind() == ItemKind.Coin ? Assets2.SpriteRegion.ICON_COIN :
                                                                                                                                                        actor.getKind() == ItemKind.LEVEL_8 ? Assets2.SpriteRegion.ICON_LEVEL_8 :
                                                                                                                                                                Assets2.SpriteRegion.ICON_EMPTY;
        // Draw order gives the layering: a dark 0.8-tile shadow, then a white 0.7-tile shadow,
        // then the 0.5-tile icon, all 0.3 tile right of the icon column. Their extra y offsets are
        // 0.4, 0.45 and 0.55 tile.
        PicoHeroGame.batch.setColor(0.1f, 0.1f, 0.1f, 1);
        RenderUtils.draw(
                Assets2.SpriteRegion.SHADOW,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.3f / 2 + PicoHeroGame.currentScreen.tileSize * 0.25f,
                PicoHeroGame.currentScreen.tileSize * 0.8f,
                PicoHeroGame.currentScreen.tileSize * 0.8f);
        // Back to white so the second shadow and the icon are not tinted dark.
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.draw(
                Assets2.SpriteRegion.SHADOW,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.3f / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                PicoHeroGame.currentScreen.tileSize * 0.7f,
                PicoHeroGame.currentScreen.tileSize * 0.7f);
        RenderUtils.draw(
                kindIcon,
                originX + PicoHeroGame.currentScreen.tileSize * actor.getColumn() + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1 + fo + magnetTween.getValue() / 10) + PicoHeroGame.currentScreen.tileSize * 0.5f / 2 + PicoHeroGame.currentScreen.tileSize * 0.3f,
                PicoHeroGame.currentScreen.tileSize * 0.5f,
                PicoHeroGame.currentScreen.tileSize * 0.5f);
    }

    public final void drawMarker(Actor actor) {
        // Same lift rule; the marker has no magnetTween bob, unlike the icons.
        float fo = 0;
        if (actor.isAirborne()) {
            fo = -2;
        } else if (actor.isStunned()) {
            fo = -1;
        }
        // A JUMPING state shifts the marker 1/16 tile left. This checks the state directly,
        // separately from isAirborne(), so the two offsets can combine.
        float fh = 0;
        if (actor.getState() == Actor.ActorState.JUMPING) {
            fh = -1f / 16f;
        }
        RenderUtils.draw(
                Assets2.SpriteRegion.MARKER_SMALL,
                originX + PicoHeroGame.currentScreen.tileSize * (actor.getColumn() + fh) + PicoHeroGame.currentScreen.tileSize / 2 - PicoHeroGame.currentScreen.iconSize / 2,
                originY + PicoHeroGame.currentScreen.tileSize * (actor.getRow(true) - 1 + fo),
                PicoHeroGame.currentScreen.tileSize,
                PicoHeroGame.currentScreen.tileSize);
    }
}
