package com.torrelix.picohero;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import java.util.List;

public class BoardScreen {
    // True while the selected card is shown over a dimmed screen
    boolean blocked;
    // True while the visible cards are drawn
    boolean canTap;
    // Currently selected card index
    int selectedIndex;
    // Page turn angle in degrees
    float angle;
    int stage;
    // Camera / projection
    PerspectiveCamera camera;
    // Cards on the board
    List<MenuCard> ballsBottom;
    boolean exiting;

    boolean comboActive;
    Tween arrowSprite, cursorSprite;
    Tween cameraZoom, fadeAlpha;
    Tween fadeTweenB, fadeTweenA;

    Tween[] anchors;

    // ===== Fade-out overlay =====
    public final void drawWipe() {
        // The wipe and badge are drawn only while exiting. The two fade tweens control the black
        // cover and the badge separately.
        if (!exiting)
            return;
        PicoHeroGame.batch.setColor(0, 0, 0, fadeTweenB.getValue());
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        PicoHeroGame.batch.setColor(1, 1, 1, fadeTweenA.getValue());
        // Centres the badge vertically while it grows. At scale 0.5 it starts at a quarter of the
        // height and fills half of it.
        RenderUtils.drawRegion(Assets2.badgeRegion, 0, PicoHeroGame.heightRatio * (1 - arrowSprite.getValue()) / 2,
            PicoHeroGame.unitScale * arrowSprite.getValue(), PicoHeroGame.heightRatio * arrowSprite.getValue(), 0);
    }

    public final void drawFadeBar() {
        // A fully transparent bar is not drawn, which saves a full-screen quad.
        if (fadeAlpha.getValue() == 0)
            return;
        PicoHeroGame.batch.setColor(0, 0, 0, fadeAlpha.getValue());
        // The extra 0.2 in width covers the right edge past unitScale.
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0, PicoHeroGame.unitScale + .2f, PicoHeroGame.heightRatio);
    }

    // ===== Visible cards, shadow and bar for each =====
    public final void drawSprites() {
        if (!canTap)
            return;
        float offsetX;
        // Each anchor tween serves two consecutive stages, so anchors must hold at least stage / 2
        // + 1 entries for the highest stage reached.
        float anchor = anchors[stage / 2].getValue();
        for(MenuCard ball: ballsBottom) {
            if(ball.visible) {
                // Even columns shift left and odd columns shift right by a quarter unit, matching
                // the left and right page halves used elsewhere.
                offsetX = Utils.isEven(ball.column) ? -0.25f : 0.25f;
                drawShadow(ball, anchor, offsetX);
                drawBar(ball, anchor, offsetX);
            }
        }
    }

    // ===== Selected card over a dimmed screen =====
    public final void drawSelector() {
        if (!blocked)
            return;
        // Assumes selectedIndex is within the active pile whenever blocked is set; an index
        // outside it throws here.
        MenuCard card = getActivePile().get(selectedIndex);
        PicoHeroGame.batch.setColor(0, 0, 0, cameraZoom.getValue());
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        // At zero zoom the overlay is transparent, so drawing the lifted card's shadow is skipped.
        if (cameraZoom.getValue() > 0)
            drawShadow(card, anchors[stage / 2].getValue(), Utils.isEven(card.column) ? -0.25f : 0.25f);
    }

    // ===== Level badge =====
    public final void drawLevelBadge() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // All badge pieces scale with the cursor tween, so at 0 the badge vanishes and at 1 it
        // reaches full size.
        float tileHeight = PicoHeroGame.heightRatio * 2 * cursorSprite.getValue();
        float tileWidth = PicoHeroGame.unitScale / 2 * cursorSprite.getValue();
        float x = 0.25f - tileWidth / 2;
        // x2 is offset 0.002 left of x and the next fills are raised 0.002. The darker copy sits
        // just behind the brighter one as an edge.
        float x2 = 0.248f - tileWidth / 2;
        RenderUtils.drawRegion(Assets2.SpriteRegion.badgeFrame, x, (PicoHeroGame.heightRatio) / 2 - tileHeight / 2, tileHeight, tileHeight);
        PicoHeroGame.batch.setColor(0.5176471f, 0.20392157f, 0.2f, 1);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x2 + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.002f, PicoHeroGame.currentScreen.cellSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue());
        // The fill bar sits directly above its base block and is 0.7 of the block's height.
        RenderUtils.drawRegion(Assets2.SpriteRegion.barFill, x2 + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.002f + PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue() * 0.7f);
        PicoHeroGame.batch.setColor(0.99607843f, 0.23921569f, 0.16078432f, 1);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2, PicoHeroGame.currentScreen.cellSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue());
        RenderUtils.drawRegion(Assets2.SpriteRegion.barFill, x + 0.1f * cursorSprite.getValue(), (PicoHeroGame.heightRatio + PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 21 / 2 * 0.5f * cursorSprite.getValue(), PicoHeroGame.currentScreen.cellSize * 11 / 2 * cursorSprite.getValue() * 0.7f);
        // Dim one half at the first and at the last stages
        if (stage == 0) {
            // At stage 0 the right half is dimmed; from stage 10 on, the left half. The tint is
            // reset to white afterwards so later draws are not darkened.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.6f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.24f, (PicoHeroGame.heightRatio-PicoHeroGame.heightRatio*cursorSprite.getValue())/2+0.01f, PicoHeroGame.unitScale/2*cursorSprite.getValue(), PicoHeroGame.heightRatio*cursorSprite.getValue());
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
        else if (stage>=10) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.6f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.24f, (PicoHeroGame.heightRatio-PicoHeroGame.heightRatio*cursorSprite.getValue())/2+0.01f, PicoHeroGame.unitScale/2*cursorSprite.getValue(), PicoHeroGame.heightRatio*cursorSprite.getValue());
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
        }
    }

    // ===== Arrows and page turn =====
    public final void drawArrows() {
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Next arrow
        if (!comboActive && isIdle())
            RenderUtils.drawRegion(Assets2.SpriteRegion.arrowRight, 0.25f, 0, PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);
        // Prev arrow
        RenderUtils.drawRegion(Assets2.SpriteRegion.arrowLeft, -0.25f, 0, PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);

        // Page-swap arrow visual
        PicoHeroGame.batch.end();
        // The page-turn arrow is drawn through the perspective camera, so the batch must be ended
        // before its projection changes and begun again after; changing it mid-batch would apply
        // the new matrix to sprites already queued.
        PicoHeroGame.batch.setProjectionMatrix(camera.combined);
        PicoHeroGame.batch.begin();

        // Darkens the arrow toward the middle of the turn: angle 0 or 180 gives 1.0, angle 90
        // gives 1 - 0.6 = 0.4, and angle 45 gives 1 - 0.5 * 0.6 = 0.7.
        float colorFade = 1 - (90 - Math.abs(angle - 90)) / 90 * 0.6f;
        PicoHeroGame.batch.setColor(colorFade, colorFade, colorFade, 1);
        // Up to 90 degrees the front face is drawn scaled by the cursor tween. Past 90 a negative
        // width mirrors the region, so the back face reads correctly once the page has turned
        // over.
        if (angle <= 90)
            RenderUtils.drawRegion(Assets2.SpriteRegion.pageArrow, 0.25f, (PicoHeroGame.heightRatio - PicoHeroGame.heightRatio * cursorSprite.getValue()) / 2 + 0.0f, PicoHeroGame.unitScale / 2 * cursorSprite.getValue(), PicoHeroGame.heightRatio * cursorSprite.getValue());
        else // Mirrored - turn happens in second half of animation
            RenderUtils.drawRegion(Assets2.SpriteRegion.pageArrow, 0.25f, 0.0f, -PicoHeroGame.unitScale / 2, PicoHeroGame.heightRatio);
        PicoHeroGame.batch.setColor(1, 1, 1, 1);

        // Restore screen space
        PicoHeroGame.batch.end();
        // Resets the batch to a pixel orthographic projection of the full screen. Every draw after
        // this method relies on it, so it must run even when the arrow draw above is skipped.
        PicoHeroGame.batch.getProjectionMatrix().setToOrtho2D(0, 0, PicoHeroGame.screenWidth, PicoHeroGame.screenHeight);
        PicoHeroGame.batch.begin();
    }

    // Draws the current page and, when it exists, the page three ahead
    public final void shiftStage() {
        // At stage 10 the page three ahead is drawn first and the current page last, so the
        // current page lands on top. Every other stage uses the opposite order.
        if (stage == 10) {
            // Stage 14 is the last page, so the page three ahead is drawn only while stage + 3
            // stays within it.
            if (stage + 3 <= 14) drawPage(stage + 3, 0.25f);
            drawPage(stage, -0.25f);
        }
        else {
            drawPage(stage, -0.25f);
            if (stage + 3 <= 14) drawPage(stage + 3, 0.25f);
        }
    }


    public final void drawIntro() {
        RenderUtils.beginPass(Assets2.effectTexture, true, 700, 1000, true);

        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0, 1f, 1f / .7f);

        PicoHeroGame.batch.setColor(0.3f, 0.3f, 0.3f, 1); RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0.065f, 0.9f, 1.5f);

        RenderUtils.setTexture(Assets2.particleTexture);
        RenderUtils.setTint(0.26f, 0.26f, 0.26f, 1);
        RenderUtils.setScale(1);
        // The transform is copied before rotating, so it can be restored after the labels; the
        // copy keeps the restore from being affected by the rotation.
        Matrix4 texts = PicoHeroGame.batch.getTransformMatrix().cpy();
        Matrix4 rotatedTransform = new Matrix4();
        // The labels are laid out as a diagonal pattern by rotating the whole batch 45 degrees
        // about the z axis.
        rotatedTransform.rotate(new Vector3(0, 0, 1), 45);
        PicoHeroGame.batch.setTransformMatrix(rotatedTransform);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.50f, 0.60f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.099999994f, 0.80f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.90f, 0.80f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), -0.3f, 1.00f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.50f, 1.00f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 1.30f, 1.00f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.099999994f, 1.20f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.90f, 1.20f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), -0.3f, 1.4000001f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.50f, 1.4000001f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 1.30f, 1.4000001f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.099999994f, 1.60f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.90f, 1.60f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), -0.3f, 1.8000001f, 1, false);
        RenderUtils.drawLabel(FrenchTranslations.translate("url"), 0.50f, 1.8000001f, 1, false);
        PicoHeroGame.batch.setTransformMatrix(texts);

        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.6f, -0.3f, .5f, .5f, 225, 0, 0);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.58f, 1.28f, .5f, .4f, 315, 0, 0);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.674f, 0, .5f, 2);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.674f, 0, .5f, 2);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0, 2f, .07f);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 1.35f, 2f, .1f);

        // Constant-alpha blending applies to the two cut-out corners that follow. It is left set
        // when the pass ends.
        PicoHeroGame.batch.setBlendFunction(GL20.GL_CONSTANT_ALPHA, GL20.GL_CONSTANT_ALPHA);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.7f, -0.2f, -.4f, .4f, 225, 0, 0);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.6f, 1.3f, -.4f, .4f, 315, 0, 0);
        RenderUtils.endPass(Assets2.effectTexture, true);
    }

}
