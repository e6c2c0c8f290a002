/*
 * Draws on-screen guidance for the current level: fading hint text anchored to board tiles, a
 * bottom-of-screen hold prompt, and a highlight over certain free tiles. drawHints reads several
 * Tween values each frame, using them both as text alpha and as a vertical offset in tile units.
 * Hint positions come from PicoHeroGame.currentScreen's board origin and tileSize, while tile
 * highlights use this scene's own originX and originY. Both draw methods expect the batch and
 * render state to be ready, and they set tint and texture before each draw.
 */
package com.torrelix.picohero;

public class LevelScene {
    /**
     * Only drawTileHighlights reads this; it decides which cells are playable and free.
     */
    TileMap grid;
    /**
     * Its value drives both the alpha and the vertical slide of the swipe hint.
     */
    Tween hintMiddle;
    Tween hintRight;
    /**
     * Its value is added to the y of both highlighted hint texts, so the hints move with it.
     */
    Tween heroTween;

    int stage;
    int levelIndex;

    /**
     * When set, drawHints returns before drawing anything, including the hold prompt; tile
     * highlights are not affected.
     */
    boolean hidden;
    /**
     * If both this and scoreCounting are set, only the reload prompt is drawn, because it is
     * checked first.
     */
    boolean bonusPending;
    boolean scoreCounting;

    /**
     * These offset tile highlights only; hint text uses the current screen's board origin instead.
     */
    float originX;
    float originY;

    public final void drawHints() {
        if (hidden) return;

        // Hints appear only on level index 1 of stage 0 or stage 1.
        if (stage == 0 && levelIndex == 1 || stage == 1 && levelIndex == 1) {
            // A value of zero or below skips both passes, so a fully faded hint costs no draw
            // calls.
            if (hintMiddle.getValue() > 0) {
                float textOriginTileX;
                float textOriginTileY;

                // Anchor cells in tile units; each is shifted by half a tile so text centres on
                // the cell.
                if (stage == 0 && levelIndex == 1) {
                    textOriginTileX = 10;
                    textOriginTileY = 15.5f;
                } else {
                    textOriginTileX = 16.0f;
                    textOriginTileY = 9.0f;
                }

                // The shadow pass is drawn first at half the hint alpha and a fixed 0.3 tile
                // offset, so the highlight pass lands on top of it.
                RenderUtils.bindTexture(Assets2.shadowTexture);
                RenderUtils.setScale(1.0f);
                RenderUtils.setTint(0.0f, 0.0f, 0.0f, hintMiddle.getValue() * 0.5f);

                RenderUtils.drawText(FrenchTranslations.translate("swipe_to_walk"),
                        PicoHeroGame.currentScreen.board.originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        PicoHeroGame.currentScreen.board.originY + PicoHeroGame.currentScreen.tileSize * (textOriginTileY + 0.3f) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        1.0f, false);

                RenderUtils.bindTexture(Assets2.highlightTexture);
                RenderUtils.setScale(1.0f);
                RenderUtils.setTint(1.0f, 1.0f, 1.0f, hintMiddle.getValue());

                // The y value in tiles is textOriginTileY + heroTween − 1 + hintMiddle. With
                // heroTween at 1 and hintMiddle at 0.5 on stage 0, that gives 15.5 + 0.5 = 16.0.
                // The shadow stays at 15.8.
                RenderUtils.drawText(FrenchTranslations.translate("swipe_to_walk"),
                        PicoHeroGame.currentScreen.board.originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        PicoHeroGame.currentScreen.board.originY + PicoHeroGame.currentScreen.tileSize * (textOriginTileY + heroTween.getValue() -1 + hintMiddle.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                        1.0f, false);
            }

            if (stage == 0 && levelIndex == 1) {
                // The mission hint exists only on stage 0, and it fades on its own tween.
                if (hintRight.getValue() > 0) {
                    float textOriginTileX = 19.5f;
                    float textOriginTileY = 6.0f;

                    RenderUtils.bindTexture(Assets2.shadowTexture);
                    RenderUtils.setScale(1.0f);
                    RenderUtils.setTint(0.0f, 0.0f, 0.0f, hintRight.getValue() * 0.5f);

                    RenderUtils.drawText(FrenchTranslations.translate("mission_rescue_friend"),
                            PicoHeroGame.currentScreen.board.originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            PicoHeroGame.currentScreen.board.originY + PicoHeroGame.currentScreen.tileSize * textOriginTileY + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            1.0f, false);

                    RenderUtils.bindTexture(Assets2.highlightTexture);
                    RenderUtils.setScale(1.0f);
                    RenderUtils.setTint(1.0f, 1.0f, 1.0f, hintRight.getValue());

                    // This uses 5.7 rather than textOriginTileY. With heroTween and hintRight both
                    // at 1, the text sits at 6.7 tiles while its shadow stays at 6.0.
                    RenderUtils.drawText(FrenchTranslations.translate("mission_rescue_friend"),
                            PicoHeroGame.currentScreen.board.originX + PicoHeroGame.currentScreen.tileSize * textOriginTileX + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            PicoHeroGame.currentScreen.board.originY + PicoHeroGame.currentScreen.tileSize * (heroTween.getValue() + 5.7f - 1 + hintRight.getValue()) + PicoHeroGame.currentScreen.tileSize / 2.0f,
                            1.0f, false);
                }
            }

        }

        if (bonusPending) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The icon is placed in screen-ratio units from the top (heightRatio), raised by the
            // bottom inset.
            RenderUtils.drawRegion(Assets2.SpriteRegion.region, -0.34f, PicoHeroGame.heightRatio - 0.295f - PicoHeroGame.viewport.bottomInset, 0.0396f, 0.06f);

            RenderUtils.bindTexture(Assets2.highlightTexture);
            RenderUtils.setScale(1.0f);
            RenderUtils.setTint(1.0f, 1.0f, 1.0f, 1.0f);

            // The label sits 0.005 below the icon's y and to its right.
            RenderUtils.drawLabel(FrenchTranslations.translate("hold_to_reload"), 0.2f, PicoHeroGame.heightRatio - 0.300f - PicoHeroGame.viewport.bottomInset, 1.0f, false);
        } else if (scoreCounting) {
            // Draw the "Hold to deploy" icon and text
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.region, -0.34f, PicoHeroGame.heightRatio - 0.295f - PicoHeroGame.viewport.bottomInset, 0.0396f, 0.06f);

            RenderUtils.bindTexture(Assets2.highlightTexture);
            RenderUtils.setScale(1.0f);
            RenderUtils.setTint(1.0f, 1.0f, 1.0f, 1.0f);

            RenderUtils.drawLabel(FrenchTranslations.translate("hold_to_deploy"), 0.2f, PicoHeroGame.heightRatio - 0.300f - PicoHeroGame.viewport.bottomInset, 1.0f, false);
        }
    }

    public final void drawTileHighlights() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        int minX = minTileX(true);
        int minY = minTileY(true);
        int maxX = maxTileX(true);
        int maxY = maxTileY(true);

        // The upper bounds are exclusive, so row maxY and column maxX are never visited.
        for (int y = minY; y < maxY; y++) {
            for (int x = minX; x < maxX; x++) {
                if (grid.getTile(x, y).isPlayable() && grid.getTile(x, y).isFree()) {
                    int upY = y + 1;
                    // This bound check keeps the lookup inside the grid, which means a cell in the
                    // top row is never highlighted.
                    if (upY < grid.getHeight() && grid.getTile(x, upY).isFree()) {
                        // The region is scaled 1.001 times a tile, so neighbouring highlights
                        // overlap slightly.
                        RenderUtils.drawRegion(Assets2.SpriteRegion.tileRegion,
                                originX + PicoHeroGame.currentScreen.tileSize * x + PicoHeroGame.currentScreen.tileSize / 2.0f,
                                originY + PicoHeroGame.currentScreen.tileSize * y,
                                PicoHeroGame.currentScreen.tileSize * 1.001f,
                                PicoHeroGame.currentScreen.tileSize * 1.001f);
                    }
                }
            }
        }
    }
}
