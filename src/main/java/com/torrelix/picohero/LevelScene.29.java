/*
 * Draws three overlays on a level screen, each placed by a Tween: a missions panel with one badge
 * slot, a level-result panel whose layout depends on whether the level failed, and a progress bar
 * with a mission counter. Each draw method returns early on its own flags. It reads its horizontal
 * position from its tween on every call, so to move a panel you drive that tween instead of
 * editing coordinates. The batch colour is set before each sprite and is not always white on
 * return, so later drawing must set its own colour.
 */
package com.torrelix.picohero;

public class LevelScene {
    /**
     * Gates drawMissions entirely; when false nothing is drawn.
     */
    boolean active;
    /**
     * When true the missions panel is still drawn but its badge slot is skipped.
     */
    boolean dashing;
    /**
     * Current x of the missions panel; the slot and badge are offset from this same value so they
     * move with it.
     */
    Tween dashX;
    /**
     * Must be true, with drawingTitle false, for drawLevelResult to draw anything.
     */
    boolean dragging;
    /**
     * x of the result panel and of all three of its slots.
     */
    Tween musicBadge;

    /**
     * Chooses the result layout: true gives the failed title, style 2 and lock/dash/star slots;
     * false gives the completed title, style 1 and a badges slot with dash and lock slots beside
     * it.
     */
    boolean autoStartEnabled;

    /**
     * Lit state of the missions badge slot: true draws an opaque white backing with a black badge,
     * false a 70% black backing with a white badge.
     */
    boolean isSoundOn;
    /**
     * Lit flags for result slots, same rule as isSoundOn: bouncing2 drives the badges when
     * completed and the right star when failed, bouncing3 the right lock when completed and the
     * centre lock when failed, frozen2 the left dash icon in both.
     */
    boolean bouncing2;
    boolean bouncing3;
    boolean frozen2;

    /**
     * x of the progress bar.
     */
    Tween dialogTween;
    /**
     * Must be true, and the game not paused, for drawProgress to draw.
     */
    boolean armored;
    /**
     * Counter shown as "row / limit"; equal values turn the row green.
     */
    int animCurrentRow;
    int animLimit;
    /**
     * Mission tile type that selects both the mission text and the icon beside it.
     */
    TileMap.Button animTileType;

    /**
     * When true suppresses the result panel even if dragging is set.
     */
    boolean drawingTitle;

    /**
     * Draws the missions panel at dashX, then, unless dashing, one slot whose side is 0.25 minus
     * cell and whose y is raised by cell/2; with cell 0.02 that is a 0.23 square at heightRatio -
     * 0.74.
     */
    public final void drawMissions() {
        if (!active) return;

        drawMissionPanel(FrenchTranslations.translate("missions"), dashX.getValue(), 0);

        if (!dashing) {

            // The dark panel's tint carries the lit state; the batch is reset to white right after
            // so the light panel is never tinted.
            if (isSoundOn) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            if (isSoundOn) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The badge sits 0.006 right of the slot x at a fixed 0.1 size that does not shrink
            // with cell.
            RenderUtils.drawSprite(Assets2.regions.badge, dashX.getValue() + 0.006f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);
        }
    }

    /**
     * Draws the end-of-level panel at the musicBadge x, titled failed or completed by
     * autoStartEnabled, with a large slot at the panel x and two smaller slots 0.2 to either side.
     */
    public final void drawLevelResult() {
        // --- Level result screen ---
        if (!dragging) return;
        if (drawingTitle) return;

        // The third argument is 2 for a failed level and 1 for a completed one.
        drawMissionPanel(FrenchTranslations.translate(autoStartEnabled ? "level_failed" : "level_completed"), musicBadge.getValue(), autoStartEnabled ? 2 : 1);
        if (!autoStartEnabled) {
            if (bouncing2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            if (bouncing2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Two 0.09 badges at offsets -0.012 and +0.024 from the slot x share the bouncing2
            // colour.
            RenderUtils.drawSprite(Assets2.regions.badge, musicBadge.getValue() + -0.011999999f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.09f, 0.09f);
            RenderUtils.drawSprite(Assets2.regions.badge, musicBadge.getValue() + 0.024f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.09f, 0.09f);

            if (frozen2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // Side slots are 0.2 minus cell wide and sit 0.2 higher than the centre slot
            // (heightRatio - 0.55 against - 0.75); with cell 0.02 they are 0.18 square.
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            if (frozen2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.dashIcon, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

            if (bouncing3) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            if (bouncing3) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.lockIcon, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

        } else {
            // In the failed layout the centre slot holds the lock driven by bouncing3 and the
            // right slot a star driven by bouncing2; the left dash slot is the same as when
            // completed.
            if (bouncing3) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.cell / 2f, 0.25f - PicoHeroGame.currentScreen.cell, 0.25f - PicoHeroGame.currentScreen.cell);
            if (bouncing3) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.lockIcon, musicBadge.getValue(), PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);

            if (frozen2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            if (frozen2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.dashIcon, musicBadge.getValue() + -0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.1f, 0.1f);

            if (bouncing2) PicoHeroGame.batch.setColor(1, 1, 1, 1);
            else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawSprite(Assets2.regions.panelDark, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.panelLight, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + PicoHeroGame.currentScreen.cell / 2f, 0.2f - PicoHeroGame.currentScreen.cell, 0.2f - PicoHeroGame.currentScreen.cell);
            if (bouncing2) PicoHeroGame.batch.setColor(0, 0, 0, 1);
            else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawSprite(Assets2.regions.starIcon, musicBadge.getValue() + 0.2f, PicoHeroGame.heightRatio - 0.55f + 0.05f, 0.09f, 0.09f);

        }
    }

    /**
     * Draws a translucent 0.8 by 0.14 bar at the dialogTween x with the tile icon, mission text
     * and counter, then a white frame; skipped while paused or when armored is false.
     */
    public final void drawProgress() {
        if (GameState.paused) return;
        if (!armored) return;
        float X = dialogTween.getValue();

        PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
        RenderUtils.drawSprite(Assets2.regions.bar, X, 0.20f, 0.8f, 0.14f);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Text
        RenderUtils.bindTexture(Assets2.fontTexture);
        RenderUtils.setTint(1f, 1f, 1f, 1f);
        RenderUtils.setFontScale(1f);

        // Only an exact match of row and limit tints both the font and the batch green, so text,
        // icon and counter are all green; any other count, including row above limit, stays white.
        if (animCurrentRow == animLimit) {
            // #6DAA2C
            RenderUtils.setTint(109 / 255f, 170 / 255f, 44 / 255f, 1f);
            PicoHeroGame.batch.setColor(109 / 255f, 170 / 255f, 44 / 255f, 1);
        } else {
            RenderUtils.setTint(1f, 1f, 1f, 1f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);

        }

        String text = getMissionText(animTileType, animLimit);
        float letter_width = RenderUtils.measureText("A", 0.46f, true);
        // Text wider than one and a half "A" widths at scale 0.46 gives line_count 0 and moves the
        // text down 0.02; text no wider than that keeps offset 0.
        int line_count = RenderUtils.measureText(text, 0.46f, true) > letter_width + letter_width / 2f ? 0 : 1;
        // Tile icon (left of text)
        float panelSize = 0.06f;
        RenderUtils.drawSprite(PicoHeroGame.currentScreen.palette.panelFor(animTileType), X - 0.31f, 0.24f, panelSize, panelSize);
        RenderUtils.drawText(text, 0.25f + X, 0.26f + (line_count == 1 ? 0 : -0.02f), 0.46f, true);
        // Non-breaking spaces keep "row / limit" together; drawn at scale 1 with false as the last
        // argument, unlike the mission text.
        RenderUtils.drawTextSized(animCurrentRow + "\u00A0/\u00A0" + animLimit, X - 0.15f, 0.26f, 1f, false);


        // Colours go back to white so the frame, and any drawing after this method, is not left
        // green.
        RenderUtils.setTint(1, 1, 1, 1);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        // Taking x as the centre, the top and bottom strips are 0.8 + cell wide, reaching cell/2
        // past each end of the bar where the caps sit.
        RenderUtils.drawSprite(Assets2.regions.bar, X, 0.20f - PicoHeroGame.currentScreen.cell / 2f + 0.00f, 0.8f + PicoHeroGame.currentScreen.cell, PicoHeroGame.currentScreen.cell / 2f);

        RenderUtils.drawSprite(Assets2.regions.bar, X, 0.34f - PicoHeroGame.currentScreen.cell / 2f + 0.00f, 0.8f + PicoHeroGame.currentScreen.cell, PicoHeroGame.currentScreen.cell / 2f);
        // Caps
        RenderUtils.drawSprite(Assets2.regions.bar, X - 0.4f - PicoHeroGame.currentScreen.cell / 4f, 0.20f, PicoHeroGame.currentScreen.cell / 2f, 0.14f);
        RenderUtils.drawSprite(Assets2.regions.bar, X + 0.4f + PicoHeroGame.currentScreen.cell / 4f, 0.20f, PicoHeroGame.currentScreen.cell / 2f, 0.14f);
    }

}
