/*
 * Draws two overlays for a level scene: a detail panel that lists the options for whichever Button
 * value is in detailType, and an editor hint that slides in and out. Both methods only read
 * package-visible fields that other code sets. They draw through the shared PicoHeroGame batch and
 * RenderUtils, whose colour, tint, font and scale persist from one draw call to the next, so each
 * section sets that state before drawing. renderPanel works in a fixed order: dim layer, panel
 * fill, white frame, title, separator, the branch chosen by detailType, then an optional
 * scrollbar. Every panel element is positioned relative to one origin that already includes the
 * scroll offset.
 */
package com.torrelix.picohero;

/**
 * Holds the panel and hint state as plain fields, and nothing here writes them. Whatever code
 * picks a detailType must also set detailText, detailLineCount and the scroll fields to match the
 * list that branch draws.
 */
public class LevelScene {

    /**
     * renderPanel compares detailType with these values using ==. NONE has no branch, so it gets
     * only the dim layer, frame, title and separator. HIDDEN and BLANK share one branch.
     */
    enum Button {NONE,
        COUNTER,ANIMALS,MUSIC,BLANK,HIDDEN,
        BET_CHIPS,BET_SCORE,CARD_COLOR,
        /**
         * Each *_CHARGE value below has its own four-row branch of the same shape, differing only
         * in the icon and the Weapon max field shown.
         */
        PISTOL_CHARGE,SHOTGUN_CHARGE,MACHINE_GUN_CHARGE,MINIGUN_CHARGE,PLASMA_GUN_CHARGE,LASER_GUN_CHARGE,
        FLAMETHROWER_CHARGE,GRENADE_LAUNCHER_CHARGE,ROCKET_LAUNCHER_CHARGE,DYNAMITE_CHARGE,GRENADE_CHARGE,
        CONTROLS,ITEMS};

    /**
     * renderEditorHint draws only when this is true and leftCloud's value is non-zero.
     */
    boolean frozen;
    /**
     * Read by renderPanel for the selected slot, the selected name, the chips slot and the score
     * slot.
     */
    TileMap grid;
    /**
     * Only ever compared with Phase.Step20 here, to pick the header icon of the CONTROLS list.
     */
    Phase brush;

    /**
     * renderPanel returns at once while this is false, so the panel and its scrollbar are drawn
     * only while it is true.
     */
    boolean collapsed;
    /**
     * Added to heightRatio both for the content origin and for the scrollbar track. Unlike
     * listBar's value, it moves the track as well as the rows.
     */
    float detailY;
    /**
     * Gates only the scrollbar at the end of renderPanel.
     */
    boolean rightEnabled;
    /**
     * Scroll extent. The thumb code takes -dragDelta as the range and divides listBar's value by
     * dragDelta. So the thumb sits at the start of the track when listBar is 0 and at the end when
     * listBar equals dragDelta.
     */
    float dragDelta;
    /**
     * Selects the list renderPanel draws. Because only == comparisons are used, null matches no
     * branch and leaves just the frame and title.
     */
    Button detailType;
    /**
     * Title text; renderPanel measures it and shrinks it when it is too wide.
     */
    String detailText;
    /**
     * Used only to size the panel, so it must match the chosen branch's row count for the frame to
     * enclose the rows: 6 for MUSIC, 4 for any *_CHARGE, 20 for ITEMS.
     */
    int detailLineCount;

    /**
     * Its value drives every vertical position in renderEditorHint; a value of exactly 0 hides the
     * hint.
     */
    Tween leftCloud;

    /**
     * Scroll position. Its value is added into the panel origin and is also the numerator of the
     * thumb position.
     */
    Tween listBar;
    /**
     * Offsets the dim layer on its own, independent of detailY and of scrolling.
     */
    Tween backdrop;
    /**
     * Row i (from 1) puts its icon at x 0.3, y i*0.13+0.04 and its text at x -0.28, y
     * i*0.13+0.065, both relative to the origin. Row 0 is the title, with an optional header icon
     * at x -0.33, y 0.022. For example, row 3 places its icon at origin+0.43 and its text at
     * origin+0.455.
     */
    public final void renderPanel() {

        // After this check, dati = heightRatio + detailY + listBar's value is the origin every
        // panel element is offset from. Because listBar sits inside that sum, scrolling moves the
        // fill, frame, title, separator and rows together.
        if (!collapsed)
            return;

        // determine panel coordinates
        float dati = PicoHeroGame.heightRatio+detailY+listBar.getValue();

        // backdrop
        PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.6f);
        // The 60% black layer spans the full width (unitScale) and is heightRatio tall. Its y uses
        // backdrop's value instead of dati, so it does not scroll with the list.
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0,PicoHeroGame.heightRatio+backdrop.getValue(),PicoHeroGame.unitScale,PicoHeroGame.heightRatio);

        // panel height grows with the number of listed lines
        float tailTall = detailLineCount*0.13f + 0.165f;

        // tailTall, computed just above, gives each row 0.13 plus 0.165 of room for the title. For
        // example, 4 rows give 0.685, 6 rows give 0.945 and 20 rows give 2.765.
        PicoHeroGame.batch.setColor(0f,0f,0f,0.7f);
        // The panel fill is 0.8 wide at 70% black, starting at the origin and tailTall tall.
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0,0+dati,0.8f,tailTall);

        // white frame around the panel
        PicoHeroGame.batch.setColor(1f,1f,1f,1f);
        // The top bar starts rowHeight/2 before the origin and is rowHeight/2 thick. It is
        // 0.8+rowHeight wide so it also spans the two side bars.
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0,0+dati-PicoHeroGame.currentScreen.rowHeight/2,0.8f+PicoHeroGame.currentScreen.rowHeight,PicoHeroGame.currentScreen.rowHeight/2);
        // The bottom bar is the top bar moved by tailTall, so it tracks the row count.
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0,0+dati-PicoHeroGame.currentScreen.rowHeight/2+tailTall,0.8f+PicoHeroGame.currentScreen.rowHeight,PicoHeroGame.currentScreen.rowHeight/2);
        // The side bars sit at x ±(0.4 + rowHeight/4), are rowHeight/2 wide and tailTall tall.
        // With rowHeight 0.08, for example, they sit at ±0.42 and are 0.04 wide.
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,-0.4f-PicoHeroGame.currentScreen.rowHeight/4,0+dati,PicoHeroGame.currentScreen.rowHeight/2,tailTall);
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.4f+PicoHeroGame.currentScreen.rowHeight/4,0+dati,PicoHeroGame.currentScreen.rowHeight/2,tailTall);

        // title, shrunk to fit
        RenderUtils.bindFont(Assets2.mainFont);
        // Tint and scale are reset before measuring, so the measurement and the drawn title use a
        // known state whatever the previous draw left.
        RenderUtils.setTint(1f,1f,1f,1f);
        RenderUtils.setFontScale(1f);
        // Measured at scale 1 so the shrink factor below can be taken as a plain ratio.
        float l = RenderUtils.measureText(detailText,1f,false);
        // A title whose width l reaches 0.62 gets scale 0.62/l. For example, l = 0.93 gives about
        // 0.667, bringing the width to 0.62 if width grows in step with scale. Narrower titles
        // keep scale 1.
        if (l>=0.62f)
            RenderUtils.setFontScale(0.62f/l);
        // The title is drawn at x -0.25, y 0.04 past the origin, with the final argument true here
        // but false for every list row.
        RenderUtils.drawText(detailText,-0.25f,0.04f+dati,1f,true);
        // Scale goes back to 1 at once, so the separator and the rows are never drawn shrunk.
        RenderUtils.setFontScale(1f);

        // separator below the title
        RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0,0.13f+dati,0.7f,PicoHeroGame.currentScreen.rowHeight/3);

        // Every list row uses this small font at full scale and white tint; no branch changes the
        // font.
        RenderUtils.bindFont(Assets2.smallFont);
        RenderUtils.setTint(1f,1f,1f,1f);
        RenderUtils.setFontScale(1f);

        // Each music row appends a translated "selected" marker in parentheses only when
        // getSelectedSlot() returns that row's slot. Slots 0 to 5 map to rows 1 to 6, so a slot
        // outside 0 to 5 marks no row.
        if (detailType == Button.MUSIC) { // music tracks
            // Two header icons are stacked, the first 0.07999 before the second, so the 0.08-tall
            // icons sit almost exactly one icon height apart.
            RenderUtils.drawRegion(Assets2.SpriteRegion.chipsIconA ,-0.33f,0.022f+dati-0.07999f,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.chipsIconB ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            // getSelectedSlot() is called again for each row rather than once, so all six rows
            // compare against the value it returns at that moment.
            RenderUtils.drawText(musicTrackName(0) + (grid.getSelectedSlot() == 0 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(musicTrackName(1) + (grid.getSelectedSlot() == 1 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(musicTrackName(2) + (grid.getSelectedSlot() == 2 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(musicTrackName(3) + (grid.getSelectedSlot() == 3 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(musicTrackName(4) + (grid.getSelectedSlot() == 4 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.markerIcon,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(musicTrackName(5) + (grid.getSelectedSlot() == 5 ? " (" + FrenchTranslations.translate("selected") + ")" : ""), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.COUNTER) {
            // COUNTER has a single row. The grid's selected name goes through drawLabel at x 0
            // rather than drawText at -0.28, which every other row uses.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawLabel(grid.getSelectedName(), 0f, 1*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.CARD_COLOR) { // 7 colors
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            // Each colour row sets the batch colour to palette.colors[i] just before its swatch.
            // This walks indices 0 to 6, so the palette must hold at least seven colours.
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[0]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(0), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[1]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(1), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[2]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(2), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[3]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(3), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[4]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(4), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[5]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(5), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
            PicoHeroGame.batch.setColor(PicoHeroGame.currentScreen.palette.colors[6]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,7*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(colorName(6), -0.28f, 7*0.13f+0.065f+0f+dati, 1f, false);
            // White is restored so later draws in this method, including the scrollbar, do not
            // take on the last swatch colour.
            PicoHeroGame.batch.setColor(1f,1f,1f,1f);
        }
        else if (detailType == Button.PISTOL_CHARGE) {
            // The header draws a panel square and then the weapon icon at the same spot, so the
            // icon has a backing square. All the charge branches repeat this.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("7\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("21\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("70\u00a0/\u00a0"+Weapon.pistolMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.SHOTGUN_CHARGE) {
            // Same four-row layout as the pistol branch, with the shotgun icon and
            // Weapon.shotgunMaxCharge as the denominator.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("8\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("24\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("80\u00a0/\u00a0"+Weapon.shotgunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.MACHINE_GUN_CHARGE) {
            // The remaining charge branches follow the same pattern: a backed header icon, then
            // four rows, each pairing the weapon's icon with its own literal count and max field.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("15\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("45\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("150\u00a0/\u00a0"+Weapon.machineGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.MINIGUN_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("70\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("140\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("300\u00a0/\u00a0"+Weapon.minigunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.PLASMA_GUN_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("12\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("32\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("120\u00a0/\u00a0"+Weapon.plasmaGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.LASER_GUN_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("15\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("30\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("50\u00a0/\u00a0"+Weapon.laserGunMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.FLAMETHROWER_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("100\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("200\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("600\u00a0/\u00a0"+Weapon.flamethrowerMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.GRENADE_LAUNCHER_CHARGE) {
            // Header, icons and max field all switch to the grenade launcher. The counts are
            // literals in the text, so changing one means editing only that row's string.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("6\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("18\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("30\u00a0/\u00a0"+Weapon.grenadeLauncherMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.ROCKET_LAUNCHER_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("1\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("3\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("10\u00a0/\u00a0"+Weapon.rocketLauncherMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.DYNAMITE_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("1\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("2\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("6\u00a0/\u00a0"+Weapon.dynamiteMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.GRENADE_CHARGE) {
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("0\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,1*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("1\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,2*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("3\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,3*0.13f+0.065f+0f+dati,1f,false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("8\u00a0/\u00a0"+Weapon.grenadeMaxCharge,-0.28f,4*0.13f+0.065f+0f+dati,1f,false);
        }
        else if (detailType == Button.ANIMALS) { // 6 lines
            // The ANIMALS header shows only the backing square, with no icon on top.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.dogIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("dog"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            // The pig icon is wider than the usual 0.08 and moves from x 0.3 to 0.32. The cow row
            // does the same with width 0.112.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pigIcon,0.32f,2*0.13f+0.04f+0f+dati,0.12444445f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("pig"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.chickenIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("chicken"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.sheepIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("sheep"), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.cowIcon,0.32f,5*0.13f+0.04f+0f+dati,0.112f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("cow"), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            // The training row uses two 0.06 squares, the icon 0.0599 before the badge, both
            // shifted 0.03 from the usual icon y.
            RenderUtils.drawRegion(Assets2.SpriteRegion.trainingIcon,0.3f,0.03f+6*0.13f+0.04f+0f+dati-0.0599f,0.06f,0.06f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.trainingBadge,0.3f,0.03f+6*0.13f+0.04f+0f+dati,0.06f,0.06f);
            RenderUtils.drawText(FrenchTranslations.translate("training"), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.HIDDEN || detailType == Button.BLANK) { // missions
            // HIDDEN and BLANK draw the same six rows: a translated "no_mission" row, then
            // missionName for FIRST through FIFTH in that fixed order.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel ,-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.noneIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("no_mission"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.firstMissionIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(missionName(TileMap.Mission.FIRST), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.secondMissionIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(missionName(TileMap.Mission.SECOND), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.thirdMissionIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(missionName(TileMap.Mission.THIRD), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.fourthMissionIcon,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(missionName(TileMap.Mission.FOURTH), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(Assets2.SpriteRegion.fifthMissionIcon,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(missionName(TileMap.Mission.FIFTH), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.BET_CHIPS) {
            // palette.regionFor(getChipsSlot()) is looked up again for the header and for every
            // row, so all seven icons show the same region. The amounts 2, 3, 4, 5, 10 and 20 are
            // literals.
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("2", -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("3", -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("4", -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("5", -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("10", -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getChipsSlot()),0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("20", -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.BET_SCORE) {
            // Same rows as BET_CHIPS, but the region comes from getScoreSlot(), so the two lists
            // differ only in their icon.
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),-0.33f,0.022f+dati,0.08f,0.08f);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("2", -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("3", -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("4", -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("5", -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("10", -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);
            RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.regionFor(grid.getScoreSlot()),0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText("20", -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.ITEMS) { // 20 lines
            // ITEMS has no header icon. Row 1 is "none", rows 2 to 9 are items, and rows 10 to 20
            // are weapons in the same order as the *_CHARGE enum values. At 20 rows tailTall is
            // 2.765, and listBar moves all of it through the origin.
            RenderUtils.drawRegion(Assets2.SpriteRegion.noneIcon,0.3f,1*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("none"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.coinIcon,0.3f,2*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_coin"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.slowMotionIcon,0.3f,3*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_slow_motion_pill"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.medikitIcon,0.3f,4*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_medikit"), -0.28f, 4*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.magnetIcon,0.3f,5*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_magnet"), -0.28f, 5*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.blueCardIcon,0.3f,6*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_access_card_blue"), -0.28f, 6*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.greenCardIcon,0.3f,7*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_access_card_green"), -0.28f, 7*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.redCardIcon,0.3f,8*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_access_card_red"), -0.28f, 8*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.seedIcon,0.3f,9*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("item_seed"), -0.28f, 9*0.13f+0.065f+0f+dati, 1f, false);

            // The weapon rows start here at row 10, pistol first and grenade last at row 20.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pistolIcon,0.3f,10*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_pistol"), -0.28f, 10*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.shotgunIcon,0.3f,11*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_shotgun"), -0.28f, 11*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.machineGunIcon,0.3f,12*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_machine_gun"), -0.28f, 12*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.minigunIcon,0.3f,13*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_minigun"), -0.28f, 13*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.plasmaIcon,0.3f,14*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_plasma_gun"), -0.28f, 14*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.laserIcon,0.3f,15*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_laser_gun"), -0.28f, 15*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.flamethrowerIcon,0.3f,16*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_flamethrower"), -0.28f, 16*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeLauncherIcon,0.3f,17*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_grenade_launcher"), -0.28f, 17*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.rocketIcon,0.3f,18*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_rocket_launcher"), -0.28f, 18*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.dynamiteIcon,0.3f,19*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_dynamite"), -0.28f, 19*0.13f+0.065f+0f+dati, 1f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.grenadeIcon,0.3f,20*0.13f+0.04f+0f+dati,0.08f,0.08f);
            RenderUtils.drawText(FrenchTranslations.translate("weapon_grenade"), -0.28f, 20*0.13f+0.065f+0f+dati, 1f, false);
        }
        else if (detailType == Button.CONTROLS) { // 3 lines
            // stepIconA is used when brush equals Phase.Step20; any other value, null included,
            // gets stepIconB.
            if (brush == Phase.Step20)
                RenderUtils.drawRegion(Assets2.SpriteRegion.stepIconA ,-0.33f,0.022f+dati,0.08f,0.08f);
            else
                RenderUtils.drawRegion(Assets2.SpriteRegion.stepIconB ,-0.33f,0.022f+dati,0.08f,0.08f);
            // In this branch each element's vertical offset plus half its height comes to 0.04,
            // half the 0.08 icon slot. Here that is 0.03 + 0.01 for the dot, and 0.04-0.005 +
            // 0.005 for the bar below. Dot, bar and arrows therefore share the slot's middle line.
            RenderUtils.drawRegion(Assets2.SpriteRegion.dotIcon,0.3f,1*0.13f+0.04f+0f+dati+0.03f,0.02f,0.02f);
            RenderUtils.drawText(FrenchTranslations.translate("motionless"), -0.28f, 1*0.13f+0.065f+0f+dati, 1f, false);
            // The left_right row is a thin 0.08 by 0.01 bar with an arrow at each side.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,2*0.13f+0.04f+0f+dati+0.04f-0.005f,0.08f,0.01f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.arrowIcon,0.33f,2*0.13f+0.04f+0f+dati+0.04f-0.02f,0.04f,0.04f);
            // Identical to the arrow above except for x 0.27 instead of 0.33 and a negated width.
            RenderUtils.drawRegion(Assets2.SpriteRegion.arrowIcon,0.27f,2*0.13f+0.04f+0f+dati+0.04f-0.02f,-0.04f,0.04f);
            RenderUtils.drawText(FrenchTranslations.translate("left_right"), -0.28f, 2*0.13f+0.065f+0f+dati, 1f, false);
            // The up_down row turns the bar upright (0.01 wide, 0.08 tall). The two arrows below
            // use rotations 90 and 270, with offsets -0.01 and +0.05 that put one 0.04 arrow
            // across each end of the bar.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.3f,0.04f+3*0.13f+0f+dati,0.01f,0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.arrowIcon,0.3f,0.04f+3*0.13f+0f+dati-0.01f,0.04f,0.04f,90f,0f,0f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.arrowIcon,0.3f,0.04f+3*0.13f+0f+dati+0.05f,0.04f,0.04f,270f,0f,0f);
            RenderUtils.drawText(FrenchTranslations.translate("up_down"), -0.28f, 3*0.13f+0.065f+0f+dati, 1f, false);
        }

        // draw scrollbar
        if (rightEnabled) {
            // The track sits at x 0.45, y heightRatio+detailY-0.1, is heightRatio-0.35 long and
            // 0.005 wide. It leaves out listBar's value, so it stays put while the rows scroll.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.45f,PicoHeroGame.heightRatio+detailY - 0.1f,0.005f,PicoHeroGame.heightRatio - 0.35f);
            // thumbScale ends up as -dragDelta clamped to [1, 15]. For example, a range of 20
            // gives 15, 4 gives 4, and 0.5 gives 1.
            float thumbScale = 1f;
            float range = -dragDelta;
            if (range>15f)
                thumbScale=15f;
            else if (!(range<1f))
                thumbScale=range;
            // The thumb is heightRatio*0.4/thumbScale long and starts at the track start plus
            // (listBar/dragDelta) * (track length - thumb length). For example, heightRatio 1.5,
            // dragDelta -4 and listBar -2 give a 0.15 thumb, a 1.15 track and a fraction of 0.5,
            // so the thumb sits 0.5 along.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel,0.45f,PicoHeroGame.heightRatio+detailY - 0.1f + (listBar.getValue()/dragDelta*(PicoHeroGame.heightRatio - 0.35f - PicoHeroGame.heightRatio*0.4f/thumbScale)),0.025f,PicoHeroGame.heightRatio*0.4f/thumbScale);
        }
    }

    /**
     * Every vertical position here adds leftCloud's value, so animating that one tween slides the
     * black layer, the cloud and the label together.
     */
    public final void renderEditorHint() {

        // The comparison with 0 is exact, so the hint disappears only when the tween sits on 0
        // itself.
        if (frozen && leftCloud.getValue() != 0) {
            // black backdrop
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 1f);
            // The layer is halfHeight+0.2 tall and starts at -(halfHeight+0.2) + value, so its far
            // edge lands exactly on the value. For example, halfHeight 1 and value 0.6 put it from
            // -0.6 to 0.6.
            RenderUtils.drawRegion(Assets2.SpriteRegion.panel, 0, -(PicoHeroGame.viewport.halfHeight + 0.2f) + leftCloud.getValue(), PicoHeroGame.unitScale, PicoHeroGame.viewport.halfHeight + 0.2f);
            // White is restored before the cloud and label so they are not drawn black. The cloud
            // appears only once the value exceeds halfHeight+0.3, that is, once the layer's near
            // edge has moved more than 0.1 past 0.
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
            // editor hint
            if (leftCloud.getValue()>PicoHeroGame.viewport.halfHeight+0.3f)
                RenderUtils.drawRegion(Assets2.SpriteRegion.cloudIcon,0,leftCloud.getValue()+-0.2f+ 0.03f,0.08f,0.08f);
            // Font, tint and scale are set here so the label does not inherit whatever state the
            // previous draw left.
            RenderUtils.bindFont(Assets2.smallFont);
            RenderUtils.setTint(1f,1f,1f,1f);
            RenderUtils.setFontScale(1f);
            // The translated "level_editor" label is drawn at x 0, 0.06 short of the layer's far
            // edge, so it rides with the slide.
            RenderUtils.drawLabel(FrenchTranslations.translate("level_editor"), 0,leftCloud.getValue()+ -0.06f,1f,false);
        }
    }
}
