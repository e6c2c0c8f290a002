/*
 * Draws a scrolling level-information overlay: a dimmed backdrop, a banner with the level name,
 * five collapsible panels listing tiles, enemies, weapons, items and the level's parameters, and a
 * scroll bar. Every vertical position is offset from one value, top, built from the backdrop and
 * leftMeter tweens, so sliding or scrolling moves everything together. Each panel also adds its
 * own rockOffsets entry. A panel's body height comes from its boxLids tween, and its rows appear
 * one by one as that height passes multiples of 0.13. The batch tint and the text settings are
 * shared and stay in force between draws, so each step sets them before drawing.
 */
package com.torrelix.picohero;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds the animation state for the overlay. The tween arrays, boxStates and rockOffsets are read
 * by panel index 0 to 4, so each must have at least five entries before render2 runs. render2 only
 * reads these fields and never writes them.
 */
public class LevelScene {
    /**
     * Per-panel open state. render2 only tests for CLOSED, so ACTIVE, ACTIVE2 and CLOSING all draw
     * the panel's rows, which are then limited by the lid height.
     */
    enum SlotState {
        CLOSED, ACTIVE, ACTIVE2, CLOSING
    }

    /**
     * frozen, expanded and collapsed together gate drawing: render2 shows the overlay only when
     * frozen and expanded are true and collapsed is false.
     */
    boolean frozen;
    boolean collapsed;
    boolean expanded;
    /**
     * Source of everything level-specific on screen: the name, goal type, mission choices and
     * counts, music track, card colour index and the starting ammunition for each weapon.
     */
    TileMap grid;
    /**
     * Scroll extent, read as a negative number. The scroll bar uses -alpha, clamped to 1..15, to
     * size the thumb, and divides leftMeter by alpha to place it.
     */
    float alpha;
    /**
     * Indexed 0 tiles, 1 enemies, 2 weapons, 3 items, 4 parameters, which is the same order used
     * for boxLids, boxHandles and rockOffsets.
     */
    SlotState[] boxStates;
    /**
     * Its value shifts the backdrop, the scroll track and, through top, all content, so this tween
     * slides the whole overlay at once.
     */
    Tween backdrop;
    /**
     * Each value is the current body height of one panel. It sets the height of the panel's dark
     * fill and side strips, places its lower border, and decides how many 0.13-high rows are
     * shown.
     */
    Tween[] boxLids;
    /**
     * Each value is passed to the handle sprite's draw call after its size, so the handle in a
     * panel's header follows this tween independently of the lid.
     */
    Tween[] boxHandles;
    /**
     * Scroll offset. It is added into top so the banner and panels move with it, but it is left
     * out of the backdrop and the track, which stay put while the contents scroll.
     */
    Tween leftMeter;
    /**
     * Offset of each panel's header from top. The panel's first row sits 0.13 past this offset.
     */
    float[] rockOffsets;

    /**
     * Draws the whole overlay in one pass, back to front: backdrop, banner, the five panels, then
     * the scroll bar. All drawing goes through the shared PicoHeroGame.batch and RenderUtils. The
     * batch tint is set to white before the scroll bar, so the method leaves it white.
     */
    public final void render2() {
        // Any failing condition returns before anything is drawn, so a hidden overlay issues no
        // draw calls at all.
        if (!frozen) {
            return;
        }
        if (!expanded) {
            return;
        }
        if (collapsed) {
            return;
        }
        // top is the shared origin for everything that scrolls: heightRatio, plus the backdrop
        // slide, plus the scroll offset. Example: heightRatio 1.5, backdrop 0 and leftMeter -0.4
        // give a top of 1.1, so every panel and the banner move by -0.4 compared with the
        // unscrolled view.
        float top = PicoHeroGame.heightRatio + backdrop.getValue() + leftMeter.getValue();

        // Fond transparent
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
        // The backdrop is unitScale wide and heightRatio tall, at heightRatio plus the backdrop
        // tween. It leaves out leftMeter, so it does not scroll. The 0.6-alpha black tint set just
        // before this call is what dims it.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                PicoHeroGame.heightRatio + backdrop.getValue(), PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        // The batch keeps its tint between draws, so this switch to 0.7-alpha black must come
        // before the banner. Without it the banner would be drawn with the backdrop's lighter 0.6
        // tint.
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);

        // Bandeau principal
        float barY = top + 0.1F;
        // The banner is 0.8 wide and 0.13 tall and starts 0.1 past top. The four border strips
        // below are placed against these two numbers.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, barY, 0.8F, 0.13F);

        // Bordures
        SpriteBatch batch = PicoHeroGame.batch;
        // thumbDivisor is not used until the scroll bar at the end. Its starting value of 1 is the
        // floor kept when -alpha is below 1.
        float thumbDivisor = 1.0F;
        // A white tint for the four border strips, which are plain blank sprites.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Upper strip at 0.1 - tileSize/2, against the start of the banner. Its width of tileSize
        // + 0.8 matches the outer span of the two side strips, so the four strips frame the
        // banner.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                0.1F - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        // Lower strip. 0.22999999 is 0.1 + 0.13, the banner's far edge, minus the same half tile.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                0.22999999F - PicoHeroGame.currentScreen.tileSize / 2.0F + top,
                PicoHeroGame.currentScreen.tileSize + 0.8F, PicoHeroGame.currentScreen.tileSize / 2.0F);
        // The side strips sit at ±(0.4 + tileSize/4) and are tileSize/2 wide, which matches the
        // tileSize + 0.8 span of the horizontal strips. They are as tall as the 0.13 banner.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                barY, PicoHeroGame.currentScreen.tileSize / 2.0F, 0.13F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                barY, PicoHeroGame.currentScreen.tileSize / 2.0F, 0.13F);

        // Nom du niveau
        RenderUtils.setTextTexture(Assets2.textTexture);
        // The texture, tint and scale are always set together before a block of text, so no block
        // inherits another block's settings.
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        // The level name is drawn 0.147 past top, inside the banner, which runs from 0.1 to 0.23.
        RenderUtils.drawText(grid.getName(), 0.0F, 0.147F + top, 1.0F, false);

        // Bloc Tiles
        float by = rockOffsets[0];
        // by and bh are reused for every panel. by is the header offset taken from rockOffsets,
        // and bh is the animated body height from the lid tween. The fill, the four border strips
        // and the row checks all read these two values.
        float bh = boxLids[0].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        // boxY is the panel's position including the scroll. The fill is drawn in 0.7-alpha black,
        // and the tint switches to white before the borders.
        float boxY = by + top;
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        // The lower border sits at by + bh, so the frame grows and shrinks with the lid tween.
        // Example: a bh of 0.26 puts the lower strip 0.26 past the upper one.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by + bh - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        // The side strips stretch to bh, so they lengthen as the lid opens.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        // Header row: a plain square icon at -0.33, the handle at 0.33, and the title at -0.25 in
        // the header font. The offsets 0.022, 0.038 and 0.04 keep all three within the first 0.13
        // of the panel.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        // The extra draw argument comes from boxHandles[0], so the handle is animated by its own
        // tween rather than by the lid height.
        RenderUtils.drawSprite(Assets2.SpriteRegion.handleIcon, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[0].getValue(), 0.0F, 0.0F);
        // Panel titles use headerTexture, while the rows below switch to textTexture.
        RenderUtils.setTextTexture(Assets2.headerTexture);
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        RenderUtils.drawTextCentered(FrenchTranslations.translate("tiles"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Rows are skipped only when the state is CLOSED. During CLOSING they still draw, and they
        // disappear one at a time as the lid height drops below each row's threshold.
        if (boxStates[0] != SlotState.CLOSED) {
            // A separator strip, 0.7 wide and tileSize/3 thick, marks the end of the header at
            // 0.13.
            RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.tileSize / 3.0F);
            RenderUtils.setTextTexture(Assets2.textTexture);
            RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setTextScale(1.0F);
            // Each row is shown once the box has opened far enough to hold it
            if (boxLids[0].getValue() >= 1 * 0.13F) {
                // Row k puts its icon at k*0.13 + 0.04 and its label at k*0.13 + 0.065, both
                // measured past by + top, with the icon at x 0.3 and the label centred at -0.28.
                // Example: row 1 has its icon at 0.17 and its label at 0.195.
                RenderUtils.drawSprite(Assets2.SpriteRegion.grassIcon, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("grass"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // The rows are separate if tests rather than else-if, so every row whose threshold has
            // been passed draws in the same frame.
            if (boxLids[0].getValue() >= 2 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.waterIcon, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("water"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // Example: a lid height of 0.30 passes the 0.13 and 0.26 thresholds but not 0.39, so
            // grass and water show and lava does not show yet.
            if (boxLids[0].getValue() >= 3 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.lavaIcon, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("lava"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 4 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.concreteIcon, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("concrete"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 5 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.sandIcon, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("sand"), -0.28F, 5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 6 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.soilIcon, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("soil"), -0.28F, 6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 7 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.brickWallIcon, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("brick_wall"), -0.28F, 7 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 8 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.treeBaseIcon, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("tree_base"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 9 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.cliffIcon, 0.3F, 9 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("cliff"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // Thresholds keep rising by 0.13 per row. Row 10 needs a lid height of 1.3, and all 27
            // tile rows need 3.51.
            if (boxLids[0].getValue() >= 10 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.streetIcon, 0.3F, 10 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("street"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 11 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.sidewalkIcon, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("sidewalk"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 12 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.gullyIcon, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("gully"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 13 * 0.13F) {
                // The fence row stacks three sprites at one spot: the base icon, then a shadow
                // tinted 0.4-alpha black, then the overlay in white. The tint must be reset before
                // the overlay, or the overlay would also draw dark.
                float iconY = 13 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceIcon, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceShadowIcon, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceOverlayIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("fence"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            // The second fence row repeats the same layering with fenceIcon2 and
            // fenceOverlay2Icon. It shares fenceShadowIcon and the same label key with the first
            // fence row.
            if (boxLids[0].getValue() >= 14 * 0.13F) {
                float iconY = 14 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceIcon2, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.4F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceShadowIcon, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.fenceOverlay2Icon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("fence"), -0.28F, 14 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 15 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.spikesIcon, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("spikes"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 16 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.movingSpikesIcon, 0.3F, 16 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("moving_spikes"), -0.28F, 16 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[0].getValue() >= 17 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.freezeTimeIcon, 0.3F, 17 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("freeze_time"), -0.28F, 17 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 18 * 0.13F) {
                // Door icons are 0.11 tall instead of 0.08 and start 0.013 earlier, which is close
                // to half of their extra 0.03 of height.
                RenderUtils.drawSprite(Assets2.SpriteRegion.doorIcon1, 0.3F, 18 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("door"), -0.28F, 18 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 19 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.doorIcon2, 0.3F, 19 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("door"), -0.28F, 19 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 20 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.doorIcon3, 0.3F, 20 * 0.13F + 0.04F + by + top - 0.013F,
                        0.08F, 0.11F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("door"), -0.28F, 20 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 21 * 0.13F) {
                // The four arrow rows share one label key, so only their icons tell them apart.
                // The same holds for the three door rows.
                RenderUtils.drawSprite(Assets2.SpriteRegion.arrowIcon1, 0.3F, 21 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("arrow"), -0.28F, 21 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 22 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.arrowIcon2, 0.3F, 22 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("arrow"), -0.28F, 22 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 23 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.arrowIcon3, 0.3F, 23 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("arrow"), -0.28F, 23 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 24 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.arrowIcon4, 0.3F, 24 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("arrow"), -0.28F, 24 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 25 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.virtualIcon, 0.3F, 25 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("virtual"), -0.28F, 25 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[0].getValue() >= 26 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.virtualWallIcon, 0.3F, 26 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("virtual_wall"), -0.28F, 26 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[0].getValue() >= 27 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.noneIcon, 0.3F, 27 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("none"), -0.28F, 27 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Enemies
        by = rockOffsets[1];
        // Enemies panel: the same frame as the tiles panel, reading index 1 of each array.
        bh = boxLids[1].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by + bh - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        // The header icon is enemiesIcon instead of the plain square used by the tiles panel.
        RenderUtils.drawSprite(Assets2.SpriteRegion.enemiesIcon, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.handleIcon, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[1].getValue(), 0.0F, 0.0F);
        RenderUtils.setTextTexture(Assets2.headerTexture);
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        RenderUtils.drawTextCentered(FrenchTranslations.translate("enemies"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Enemy rows are gated the same way. There are 15 of them, and all show once the lid
        // height reaches 1.95.
        if (boxStates[1] != SlotState.CLOSED) {
            RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.tileSize / 3.0F);
            RenderUtils.setTextTexture(Assets2.textTexture);
            RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setTextScale(1.0F);
            if (boxLids[1].getValue() >= 1 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.blobbIcon, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("blobb"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 2 * 0.13F) {
                // The two translated words are joined with no-break spaces (U+00A0) around the
                // slash, which keeps the slash attached to both words.
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("unarmed"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 3 * 0.13F) {
                // Armed enemies draw the enemy icon and then the weapon icon at the same spot, so
                // the weapon is drawn on top of the enemy.
                float iconY = 3 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.pistolIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_pistol"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 4 * 0.13F) {
                float iconY = 4 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.shotgunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_shotgun"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 5 * 0.13F) {
                float iconY = 5 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.machineGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_machine_gun"), -0.28F, 5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 6 * 0.13F) {
                float iconY = 6 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.minigunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_minigun"), -0.28F, 6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 7 * 0.13F) {
                float iconY = 7 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.plasmaGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_plasma_gun"), -0.28F, 7 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 8 * 0.13F) {
                float iconY = 8 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.laserGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_laser_gun"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 9 * 0.13F) {
                float iconY = 9 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.flamethrowerIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_flamethrower"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 10 * 0.13F) {
                float iconY = 10 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeLauncherIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_grenade_launcher"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[1].getValue() >= 11 * 0.13F) {
                float iconY = 11 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.rocketLauncherIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_rocket_launcher"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 12 * 0.13F) {
                float iconY = 12 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.enemyIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("enemy") + "\u00a0/\u00a0"
                        + FrenchTranslations.translate("weapon_grenade"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 13 * 0.13F) {
                // bigBlobb is twice the usual width, 0.16 by 0.104, and starts 0.01 past the row
                // line instead of 0.04, which leaves room for its extra height.
                RenderUtils.drawSprite(Assets2.SpriteRegion.bigBlobbIcon, 0.3F, 0.01F + 13 * 0.13F + by + top, 0.16F,
                        0.103999995F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("big_blobb"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[1].getValue() >= 14 * 0.13F) {
                // The robot icon is 0.144 by 0.152 and starts 0.01 before the row line. It is the
                // only enemy icon placed before its row line.
                RenderUtils.drawSprite(Assets2.SpriteRegion.robotIcon, 0.3F, 14 * 0.13F - 0.01F + by + top, 0.144F,
                        0.152F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("robot"), -0.28F, 14 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[1].getValue() >= 15 * 0.13F) {
                // remover is the final enemy row. It appears again as the last row of the weapons
                // and items panels.
                RenderUtils.drawSprite(Assets2.SpriteRegion.removerIcon, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("remover"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Weapons
        by = rockOffsets[2];
        // Weapons panel, index 2. Its rows list the weapons on their own, in the same order as the
        // armed-enemy rows, with dynamite added before grenade and remover last.
        bh = boxLids[2].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by + bh - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        // This header icon is given a width of -0.09 against a height of 0.09, and it starts at
        // 0.02 instead of the 0.022 used by the other square header icons.
        RenderUtils.drawSprite(Assets2.SpriteRegion.slotIcon, -0.33F, 0.02F + by + top, -0.09F, 0.09F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.handleIcon, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[2].getValue(), 0.0F, 0.0F);
        RenderUtils.setTextTexture(Assets2.headerTexture);
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        RenderUtils.drawTextCentered(FrenchTranslations.translate("weapons"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Weapon rows: 12 in all, and all show once the lid height reaches 1.56.
        if (boxStates[2] != SlotState.CLOSED) {
            RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.tileSize / 3.0F);
            RenderUtils.setTextTexture(Assets2.textTexture);
            RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setTextScale(1.0F);
            if (boxLids[2].getValue() >= 1 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.pistolIcon, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_pistol"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 2 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.shotgunIcon, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_shotgun"), -0.28F, 2 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 3 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.machineGunIcon, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_machine_gun"), -0.28F, 3 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 4 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.minigunIcon, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_minigun"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 5 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.plasmaGunIcon, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_plasma_gun"), -0.28F, 5 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 6 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.laserGunIcon, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_laser_gun"), -0.28F, 6 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 7 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.flamethrowerIcon, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_flamethrower"), -0.28F, 7 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 8 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeLauncherIcon, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_grenade_launcher"), -0.28F,
                        8 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[2].getValue() >= 9 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.rocketLauncherIcon, 0.3F, 9 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_rocket_launcher"), -0.28F,
                        9 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[2].getValue() >= 10 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.dynamiteIcon, 0.3F, 10 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_dynamite"), -0.28F, 10 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[2].getValue() >= 11 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeIcon, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("weapon_grenade"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[2].getValue() >= 12 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.removerIcon, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("remover"), -0.28F, 12 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
        }

        // Bloc Items
        by = rockOffsets[3];
        // Items panel, index 3, using the same frame as the panels above.
        bh = boxLids[3].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by + bh - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        // dotIcon is the header icon here. Scaled down to 0.03, it also serves as the knobs in the
        // parameters header.
        RenderUtils.drawSprite(Assets2.SpriteRegion.dotIcon, -0.33F, 0.022F + by + top, 0.08F, 0.08F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.handleIcon, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[3].getValue(), 0.0F, 0.0F);
        RenderUtils.setTextTexture(Assets2.headerTexture);
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        RenderUtils.drawTextCentered(FrenchTranslations.translate("items"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Item rows: 20 in all, complete at a lid height of 2.6.
        if (boxStates[3] != SlotState.CLOSED) {
            RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.tileSize / 3.0F);
            RenderUtils.setTextTexture(Assets2.textTexture);
            RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setTextScale(1.0F);
            if (boxLids[3].getValue() >= 1 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.coinIcon, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_coin"), -0.28F, 1 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 2 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.slowMotionIcon, 0.3F, 2 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_slow_motion_pill"), -0.28F,
                        2 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 3 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.medikitIcon, 0.3F, 3 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_medikit"), -0.28F, 3 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 4 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.magnetIcon, 0.3F, 4 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_magnet"), -0.28F, 4 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 5 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.accessCardBlueIcon, 0.3F, 5 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_access_card_blue"), -0.28F,
                        5 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 6 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.accessCardGreenIcon, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_access_card_green"), -0.28F,
                        6 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 7 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.accessCardRedIcon, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_access_card_red"), -0.28F,
                        7 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 8 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.seedIcon, 0.3F, 8 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("item_seed"), -0.28F, 8 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 9 * 0.13F) {
                // The music box is two 0.06 sprites. iconY works out to k*0.13 + 0.06, and the
                // first half sits 0.0599 from it, just under its own 0.06 height, so the halves
                // overlap by 0.0001 instead of leaving a gap.
                float iconY = -0.02F + 9 * 0.13F + 0.04F + by + top + 0.04F;
                RenderUtils.drawSprite(Assets2.SpriteRegion.musicBoxIcon1, 0.3F, iconY - 0.0599F, 0.06F, 0.06F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.musicBoxIcon2, 0.3F, iconY, 0.06F, 0.06F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("music_box"), -0.28F, 9 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 10 * 0.13F) {
                // The tree icon is 0.12 tall and starts 0.04 earlier than a normal icon. Its far
                // edge therefore lines up with the other icons' far edge at k*0.13 + 0.12.
                RenderUtils.drawSprite(Assets2.SpriteRegion.treeIcon, 0.3F, 10 * 0.13F + 0.04F + by + top - 0.04F,
                        0.08F, 0.12F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("tree"), -0.28F, 10 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 11 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.crateIcon, 0.3F, 11 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("crate"), -0.28F, 11 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 12 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.crateExplosiveIcon, 0.3F, 12 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("crate_explosive"), -0.28F, 12 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 13 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.barrelIcon, 0.3F, 13 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("barrel"), -0.28F, 13 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 14 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.barrelExplosiveIcon, 0.3F, 14 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("barrel_explosive"), -0.28F, 14 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 15 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.objectIcon, 0.3F, 15 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("object"), -0.28F, 15 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 16 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.objectExplosiveIcon, 0.3F, 16 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("object_explosive"), -0.28F, 16 * 0.13F + 0.065F + by + top,
                        1.0F, false);
            }
            if (boxLids[3].getValue() >= 17 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.hydrantIcon, 0.3F, 17 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("hydrant"), -0.28F, 17 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 18 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.streetLightIcon, 0.3F, 18 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("street_light"), -0.28F, 18 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
            if (boxLids[3].getValue() >= 19 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.houseIcon, 0.3F, 19 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("house"), -0.28F, 19 * 0.13F + 0.065F + by + top, 1.0F, false);
            }
            if (boxLids[3].getValue() >= 20 * 0.13F) {
                // remover is again the last row, with a threshold of 2.6.
                RenderUtils.drawSprite(Assets2.SpriteRegion.removerIcon, 0.3F, 20 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("remover"), -0.28F, 20 * 0.13F + 0.065F + by + top, 1.0F,
                        false);
            }
        }

        // Bloc Parameters
        by = rockOffsets[4];
        // Parameters panel, index 4. Unlike the list panels above, its rows show values read from
        // grid.
        bh = boxLids[4].getValue();
        PicoHeroGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.7F);
        boxY = by + top;
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, boxY, 0.8F, bh);
        PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F,
                by + bh - PicoHeroGame.currentScreen.tileSize / 2.0F + top, PicoHeroGame.currentScreen.tileSize + 0.8F,
                PicoHeroGame.currentScreen.tileSize / 2.0F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.4F - PicoHeroGame.currentScreen.tileSize / 4.0F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, PicoHeroGame.currentScreen.tileSize / 4.0F + 0.4F,
                boxY, PicoHeroGame.currentScreen.tileSize / 2.0F, bh);
        // Header icon: two bars with a knob on each
        float headerY = 0.022F + by + top;
        // The two bars are 0.08 by 0.01, at 0.02 and 0.05 past headerY. The knobs sit at 0.04 and
        // 0.01, at x -0.32 and -0.34, so the two knobs are offset to opposite sides.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.33F, 0.02F + headerY, 0.08F, 0.01F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, -0.33F, 0.05F + headerY, 0.08F, 0.01F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.dotIcon, -0.32000002F, headerY + 0.04F, 0.03F, 0.03F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.dotIcon, -0.34F, headerY + 0.01F, 0.03F, 0.03F);
        RenderUtils.drawSprite(Assets2.SpriteRegion.handleIcon, 0.33F, 0.038F + by + top, 0.03F, 0.05F,
                boxHandles[4].getValue(), 0.0F, 0.0F);
        RenderUtils.setTextTexture(Assets2.headerTexture);
        RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
        RenderUtils.setTextScale(1.0F);
        RenderUtils.drawTextCentered(FrenchTranslations.translate("parameters"), -0.25F, by + 0.04F + top, 1.0F, false);
        // Parameter rows are gated the same way: 18 rows, all visible at a lid height of 2.34.
        if (boxStates[4] != SlotState.CLOSED) {
            RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.0F, by + 0.13F + top, 0.7F,
                    PicoHeroGame.currentScreen.tileSize / 3.0F);
            RenderUtils.setTextTexture(Assets2.textTexture);
            RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.setTextScale(1.0F);
            if (boxLids[4].getValue() >= 1 * 0.13F) {
                // Each parameter row first draws a plain 0.08 square in the current white tint
                // behind its icon. Its label passes x 0.1, width 0.62 and true, where the list
                // panels pass -0.28, 1.0 and false.
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, 1 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                // The name row shows the translated name label followed by the level name itself.
                RenderUtils.drawTextCentered(FrenchTranslations.translate("name") + "\u00a0/\u00a0" + grid.getName(),
                        0.1F, 1 * 0.13F + 0.065F + by + top, 0.62F, true);
                // The length check guards substring(0, 1), which would throw on an empty name.
                // With an empty name the square simply stays blank.
                if (grid.getName().length() > 0) {
                    // First letter of the level name on the icon
                    RenderUtils.setTextTexture(Assets2.headerTexture);
                    // A black tint makes the letter visible on the white square. The texture, tint
                    // and scale are restored straight afterwards because every later row expects
                    // textTexture in white.
                    RenderUtils.setTextTint(0.0F, 0.0F, 0.0F, 1.0F);
                    RenderUtils.setTextScale(1.0F);
                    RenderUtils.drawText(grid.getName().substring(0, 1), 0.3F,
                            1 * 0.13F + 0.015F + 0.04F + by + top, 1.0F, false);
                    RenderUtils.setTextTexture(Assets2.textTexture);
                    RenderUtils.setTextTint(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderUtils.setTextScale(1.0F);
                }
            }
            if (boxLids[4].getValue() >= 2 * 0.13F) {
                float iconY = 2 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                // The starting-point icon is drawn over the white square.
                RenderUtils.drawSprite(Assets2.SpriteRegion.startingPointIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("starting_point"), 0.1F, 2 * 0.13F + 0.065F + by + top, 0.62F,
                        true);
            }
            if (boxLids[4].getValue() >= 3 * 0.13F) {
                float iconY = 3 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                // Exactly one goal branch draws. A goal type outside these six leaves only the
                // white square, with no label.
                if (grid.goalType() == TileMap.GoalType.DOG) {
                    RenderUtils.drawSprite(Assets2.SpriteRegion.dogIcon, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "\u00a0/\u00a0"
                            + FrenchTranslations.translate("dog"), 0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.goalType() == TileMap.GoalType.PIG) {
                    // The pig and cow icons are wider than they are tall, 0.1244 and 0.112 by
                    // 0.08, and they sit at x 0.32 instead of 0.3.
                    RenderUtils.drawSprite(Assets2.SpriteRegion.pigIcon, 0.32F, iconY, 0.12444445F, 0.08F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("pig"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.goalType() == TileMap.GoalType.CHICKEN) {
                    RenderUtils.drawSprite(Assets2.SpriteRegion.chickenIcon, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("chicken"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.goalType() == TileMap.GoalType.SHEEP) {
                    RenderUtils.drawSprite(Assets2.SpriteRegion.sheepIcon, 0.3F, iconY, 0.08F, 0.08F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("sheep"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.goalType() == TileMap.GoalType.COW) {
                    RenderUtils.drawSprite(Assets2.SpriteRegion.cowIcon, 0.32F, iconY, 0.112F, 0.08F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "/ " + FrenchTranslations.translate("cow"),
                            0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else if (grid.goalType() == TileMap.GoalType.TRAINING) {
                    // Training uses two stacked 0.06 halves like the music box, tinted 0.6 grey,
                    // with the tint reset to white before the label. trainingY works out to k*0.13
                    // + 0.07, and the other half sits 0.05999 from it.
                    PicoHeroGame.batch.setColor(0.6F, 0.6F, 0.6F, 1.0F);
                    float trainingY = 0.03F + 3 * 0.13F + 0.04F + by + top;
                    RenderUtils.drawSprite(Assets2.SpriteRegion.trainingIcon1, 0.3F, trainingY - 0.05999F, 0.06F, 0.06F);
                    RenderUtils.drawSprite(Assets2.SpriteRegion.trainingIcon2, 0.3F, trainingY, 0.06F, 0.06F);
                    PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("goal") + "\u00a0/\u00a0"
                            + FrenchTranslations.translate("training"), 0.1F, 3 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 4 * 0.13F) {
                float iconY = 4 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                // The mission icon is drawn in near-black (0.1) over the white square.
                // palette.iconFor on the current screen turns the mission value from grid into a
                // sprite region.
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // Which mission a row shows depends on missionIndex(). This row shows missionA
                // when the index is 1 and missionB otherwise, and the next row shows missionA when
                // it is 3 and missionC otherwise. Example: index 1 gives A then C, index 3 gives B
                // then A, and index 2 gives B then C.
                if (grid.missionIndex() == 1) {
                    RenderUtils.drawSprite(PicoHeroGame.currentScreen.palette.iconFor(grid.missionA()),
                            0.3F, iconY, 0.08F, 0.08F);
                } else {
                    RenderUtils.drawSprite(PicoHeroGame.currentScreen.palette.iconFor(grid.missionB()),
                            0.3F, iconY, 0.08F, 0.08F);
                }
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The label repeats the same test, so the icon and the text always describe the
                // same mission. The count passed to getMissionText comes from the matching count
                // getter.
                if (grid.missionIndex() == 1) {
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("mission") + " #1 / "
                            + getMissionText(grid.missionA(), grid.countA()), 0.1F,
                            4 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else {
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("mission") + " #1 / "
                            + getMissionText(grid.missionB(), grid.countB()), 0.1F,
                            4 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 5 * 0.13F) {
                float iconY = 5 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // When missionIndex is 3, missionA moves into this second row.
                if (grid.missionIndex() == 3) {
                    RenderUtils.drawSprite(PicoHeroGame.currentScreen.palette.iconFor(grid.missionA()),
                            0.3F, iconY, 0.08F, 0.08F);
                } else {
                    RenderUtils.drawSprite(PicoHeroGame.currentScreen.palette.iconFor(grid.missionC()),
                            0.3F, iconY, 0.08F, 0.08F);
                }
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                if (grid.missionIndex() == 3) {
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("mission") + " #2 / "
                            + getMissionText(grid.missionA(), grid.countA()), 0.1F,
                            5 * 0.13F + 0.065F + by + top, 0.62F, true);
                } else {
                    RenderUtils.drawTextCentered(FrenchTranslations.translate("mission") + " #2 / "
                            + getMissionText(grid.missionC(), grid.countC()), 0.1F,
                            5 * 0.13F + 0.065F + by + top, 0.62F, true);
                }
            }
            if (boxLids[4].getValue() >= 6 * 0.13F) {
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, 6 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(0.1F, 0.1F, 0.1F, 1.0F);
                // The music icon is 0.07 square, at x 0.299 and 0.045 past the row line. It is
                // drawn in the same dark tint as the mission icons.
                RenderUtils.drawSprite(Assets2.SpriteRegion.musicIcon, 0.299F, 0.045F + 6 * 0.13F + by + top, 0.07F,
                        0.07F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // musicTrackName turns grid.musicTrack() into the displayed name.
                RenderUtils.drawTextCentered(FrenchTranslations.translate("music") + "\u00a0/\u00a0"
                        + musicTrackName(grid.musicTrack()), 0.1F, 6 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 7 * 0.13F) {
                // The swatch takes its tint from palette.colors at grid.colorIndex(), so that
                // index must lie inside the array or this line throws. colorName supplies the
                // matching label.
                PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[grid.colorIndex()]);
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, 7 * 0.13F + 0.04F + by + top, 0.08F, 0.08F);
                PicoHeroGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("card_color") + "\u00a0/\u00a0"
                        + colorName(grid.colorIndex()), 0.1F, 7 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 8 * 0.13F) {
                // Ammo rows read: the translated start_ammunition label, the weapon name, the
                // level's starting amount, a slash padded with no-break spaces, and the weapon's
                // max charge from Weapon. Example: a pistol amount of 3 with a max of 12 ends in
                // "3 / 12".
                float iconY = 8 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.pistolIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_pistol") + " " + String.valueOf(grid.pistolAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.pistolMaxCharge), 0.1F, 8 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 9 * 0.13F) {
                float iconY = 9 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.shotgunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_shotgun") + " " + String.valueOf(grid.shotgunAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.shotgunMaxCharge), 0.1F, 9 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 10 * 0.13F) {
                float iconY = 10 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.machineGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_machine_gun") + " "
                        + String.valueOf(grid.machineGunAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.machineGunMaxCharge), 0.1F, 10 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 11 * 0.13F) {
                float iconY = 11 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.minigunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_minigun") + " " + String.valueOf(grid.minigunAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.minigunMaxCharge), 0.1F, 11 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 12 * 0.13F) {
                float iconY = 12 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.plasmaGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_plasma_gun") + " "
                        + String.valueOf(grid.plasmaAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.plasmaGunMaxCharge), 0.1F, 12 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 13 * 0.13F) {
                float iconY = 13 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.laserGunIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_laser_gun") + " "
                        + String.valueOf(grid.laserAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.laserGunMaxCharge), 0.1F, 13 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 14 * 0.13F) {
                float iconY = 14 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.flamethrowerIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_flamethrower") + " "
                        + String.valueOf(grid.flamethrowerAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.flamethrowerMaxCharge), 0.1F, 14 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            // Every ammo row follows one pattern. Only the icon, the label key, the grid getter
            // and the Weapon maximum change from row to row.
            if (boxLids[4].getValue() >= 15 * 0.13F) {
                float iconY = 15 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeLauncherIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_grenade_launcher") + " "
                        + String.valueOf(grid.grenadeLauncherAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.grenadeLauncherMaxCharge), 0.1F, 15 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 16 * 0.13F) {
                float iconY = 16 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.rocketLauncherIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_rocket_launcher") + " "
                        + String.valueOf(grid.rocketAmmo()) + "\u00a0/\u00a0"
                        + String.valueOf(Weapon.rocketLauncherMaxCharge), 0.1F, 16 * 0.13F + 0.065F + by + top, 0.62F, true);
            }
            if (boxLids[4].getValue() >= 17 * 0.13F) {
                float iconY = 17 * 0.13F + 0.04F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.dynamiteIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_dynamite") + " " + String.valueOf(grid.dynamiteAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.dynamiteMaxCharge), 0.1F, 17 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
            if (boxLids[4].getValue() >= 18 * 0.13F) {
                // 0.04 + 18*0.13 is the same row formula as the others, written in a different
                // order.
                float iconY = 0.04F + 18 * 0.13F + by + top;
                RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawSprite(Assets2.SpriteRegion.grenadeIcon, 0.3F, iconY, 0.08F, 0.08F);
                RenderUtils.drawTextCentered(FrenchTranslations.translate("start_ammunition") + " "
                        + FrenchTranslations.translate("weapon_grenade") + " " + String.valueOf(grid.grenadeAmmo())
                        + "\u00a0/\u00a0" + String.valueOf(Weapon.grenadeMaxCharge), 0.1F, 18 * 0.13F + 0.065F + by + top,
                        0.62F, true);
            }
        }

        // Scroll bar: track, then a thumb whose size shrinks with the scroll range (clamped to 1..15)
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.45F,
                PicoHeroGame.heightRatio + backdrop.getValue() + 0.1F, 0.005F, PicoHeroGame.heightRatio - 0.35F);
        // The track is drawn 0.005 wide at x 0.45, starting at heightRatio + backdrop + 0.1 and
        // running heightRatio - 0.35 long. It is left out of top, so it does not scroll. negAlpha
        // turns the negative alpha into a positive count for the thumb divisor.
        float negAlpha = -alpha;
        // Clamp: a value above 15 uses 15, a value from 1 to 15 uses negAlpha itself, and a value
        // below 1 keeps the initial 1. Example: alpha -4 gives a divisor of 4, alpha -40 gives 15,
        // and alpha -0.5 gives 1.
        if (negAlpha > 15.0F) {
            thumbDivisor = 15.0F;
        } else if (!(negAlpha < 1.0F)) {
            thumbDivisor = negAlpha;
        }
        // The thumb is heightRatio*0.4/thumbDivisor long and travels the track length minus its
        // own length. leftMeter/alpha is the fraction travelled: 0 when leftMeter is 0, and 1 when
        // leftMeter equals alpha. Example: heightRatio 1.5, alpha -4 and leftMeter -2 give a 0.15
        // thumb, 1.0 of travel and an offset of 0.5.
        RenderUtils.drawSprite(Assets2.SpriteRegion.blank, 0.45F,
                PicoHeroGame.heightRatio + backdrop.getValue() + 0.1F + leftMeter.getValue() / alpha
                * (PicoHeroGame.heightRatio - 0.35F - PicoHeroGame.heightRatio * 0.4F / thumbDivisor), 0.025F,
                PicoHeroGame.heightRatio * 0.4F / thumbDivisor);
    }
}
