/*
 * Draws a mission overlay over a finished level: particle effects, a 60% black panel, a title,
 * then up to six mission badges arranged as one top badge and two rows of two. Each badge is drawn
 * in three passes: an up frame, a white down frame, then an icon. When the badge's flag is set,
 * the up frame is white and the icon black; otherwise the frame is 70% black and the icon white.
 * Badge frames shrink by currentScreen.size, while icons stay at a fixed size.
 */
package com.torrelix.picohero;

public class LevelScene {
    boolean gameOver;
    boolean mission5Done;
    boolean flashing;
    boolean hasSixthMission;
    boolean lowerLeftButtonHit;
    boolean blinking;
    boolean centerButtonHit;
    /**
     * Horizontal position of the top badge, read through getValue on every frame.
     */
    Tween dashX;
    boolean drawingTitle;
    SparkSystem batch;

    /**
     * Returns at once when GameState.finished is set; otherwise draws only while gameOver is true
     * and drawingTitle is false.
     */
    public final void drawMissions2() {
        if(GameState.finished){
            return;
        }
        if (gameOver && !drawingTitle) {
            // Particles render before the panel so that the 60% black tint covers them too.
            batch.render();
            PicoHeroGame.batch.setColor(0f,0f,0f,0.6f);
            // The panel is 0.2 wider than unitScale and as tall as heightRatio.
            RenderUtils.drawRegion(Assets2.ui.panel, 0 ,0,PicoHeroGame.unitScale + 0.2f, PicoHeroGame.heightRatio);
            drawMissionPanel(FrenchTranslations.translate("missions"), 0, 0);

            // centerButtonHit picks the up-frame tint here and, inverted, the icon color below.
            if (centerButtonHit) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // Example: with size 0.05 the frame is 0.2 square and its y is heightRatio - 0.75 +
            // 0.025; the icon keeps 0.1 and heightRatio - 0.675 whatever the size.
            RenderUtils.drawRegion(Assets2.ui.buttonUp, dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.size/2, 0.25f - PicoHeroGame.currentScreen.size, 0.25f - PicoHeroGame.currentScreen.size);
            // Resets to white so the down frame never inherits the tint of the up frame.
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.buttonDown,dashX.getValue(), PicoHeroGame.heightRatio - 0.75f + PicoHeroGame.currentScreen.size/2, 0.25f - PicoHeroGame.currentScreen.size, 0.25f - PicoHeroGame.currentScreen.size);
            if (centerButtonHit) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Only this icon gets the small 0.006 x nudge.
            RenderUtils.drawRegion(Assets2.ui.centerIcon,dashX.getValue() + 0.006f, PicoHeroGame.heightRatio - 0.725f + 0.05f, 0.1f, 0.1f);

            if (lowerLeftButtonHit) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // The middle row sits at heightRatio - 0.46 with x at -0.35 and 0.35; its frames are
            // 0.2 minus size, smaller than the 0.25 top badge.
            RenderUtils.drawRegion(Assets2.ui.buttonUp, -0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.buttonDown, -0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            if (lowerLeftButtonHit) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.leftLowerIcon, -0.35f, PicoHeroGame.heightRatio - 0.46f + 0.05f, 0.1f, 0.1f);

            // Without a sixth mission the right slot of the middle row stays empty, and no
            // placeholder is drawn.
            if (hasSixthMission) {
                if (blinking) {
                    PicoHeroGame.batch.setColor(1, 1, 1, 1);
                } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
                RenderUtils.drawRegion(Assets2.ui.buttonUp, 0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawRegion(Assets2.ui.buttonDown, 0.35f, PicoHeroGame.heightRatio - 0.46f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
                if (blinking) {
                    PicoHeroGame.batch.setColor(0, 0, 0, 1);
                } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
                RenderUtils.drawRegion(Assets2.ui.rightLowerIcon, 0.35f, PicoHeroGame.heightRatio - 0.46f + 0.05f, 0.1f, 0.1f);
            }

            if (flashing) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            // The bottom row repeats the middle-row layout at heightRatio - 0.25.
            RenderUtils.drawRegion(Assets2.ui.buttonUp, -0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.buttonDown, -0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            if (flashing) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.rightMidIcon, -0.35f, PicoHeroGame.heightRatio - 0.25f + 0.05f, 0.1f, 0.1f);

            if (mission5Done) {
                PicoHeroGame.batch.setColor(1, 1, 1, 1);
            } else PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
            RenderUtils.drawRegion(Assets2.ui.buttonUp, 0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.ui.buttonDown, 0.35f, PicoHeroGame.heightRatio - 0.25f + PicoHeroGame.currentScreen.size/2, 0.2f - PicoHeroGame.currentScreen.size, 0.2f - PicoHeroGame.currentScreen.size);
            if (mission5Done) {
                PicoHeroGame.batch.setColor(0, 0, 0, 1);
            } else PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // The batch color is not reset after this icon, so the next draw starts from black or
            // white depending on mission5Done.
            RenderUtils.drawRegion(Assets2.ui.leftMidIcon, 0.35f, PicoHeroGame.heightRatio - 0.25f + 0.05f, 0.1f, 0.1f);
        }
    }

}
