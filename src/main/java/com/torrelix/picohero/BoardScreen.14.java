package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;
import java.util.List;

public class BoardScreen {

    boolean musicOn;
    boolean soundOn;
    boolean flipHintsHidden;

    float angle;

    Color[] colors;

    int stage;

    Tween[] anchors;

    Tween pulseTween;

    float fadeAlpha2;

    List<MenuCard> ballsTop;     // page 2 + 3
    List<MenuCard> ballsMid;     // page 4 + 5
    List<MenuCard> ballsBottom;  // page 6 + 7

    Tween row1Fade;
    Tween row2Fade;
    Tween row3Fade;
    Tween cardTween1;
    Tween cardTween2;
    Tween cameraFade;
    Tween languageFlagAnim;

    int adventureAchievementTotal;
    int trainingAchievementTotal;
    int adventureAchievementsUnlocked;
    int trainingAchievementsUnlocked;

    public final void drawPage(int page, float x) {
        // Each pair of facing pages shares one vertical offset: pages 2 and 3 read anchors[1], and
        // page 12 reads anchors[6]. So anchors needs at least seven entries, and every page in a
        // pair moves by the same amount.
        float y = anchors[page / 2].getValue();

        // Pages 1 and 12 are the covers. They get the fixed brown and their own margin lines; only
        // pages 2 to 11 use colors.
        if (page == 1) {
            PicoHeroGame.batch.setColor(0.54509807f, 0.3529412f, 0.21960784f, 1f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);

            // Left and right margin
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.9f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.22f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.20f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            // Top and bottom margin
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0.018f * PicoHeroGame.heightRatio, 1.0f, 0.007f * PicoHeroGame.unitScale);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0, 0.982f * PicoHeroGame.heightRatio, 1.0f, 0.007f * PicoHeroGame.unitScale);

            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.24f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.25f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.3f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.23f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
        } else if (page >= 2 && page <= 11) {
            // Each pair of facing pages shares one color
            PicoHeroGame.batch.setColor(colors[page / 2]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);
        } else if (page == 12) {
            PicoHeroGame.batch.setColor(0.54509807f, 0.3529412f, 0.21960784f, 1f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, 0, PicoHeroGame.unitScale / 2.0f, PicoHeroGame.heightRatio);
        }

        // The white strip marks the outer edge of each page, and the odd pages also get a faint
        // dark line near the spine.
        if (page == 2 || page == 4 || page == 6 || page == 8 || page == 10) {
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.245f, 0, 0.008f, PicoHeroGame.heightRatio);
        } else if (page == 3 || page == 5 || page == 7 || page == 9 || page == 11) {
            PicoHeroGame.batch.setColor(1f, 1f, 1f, 0.2f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.245f, 0, 0.008f, PicoHeroGame.heightRatio);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.1f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.245f, 0, 0.006f, PicoHeroGame.heightRatio);
        }

        // NUMBER
        if (page == 3 || page == 5 || page == 7 || page == 9 || page == 11) {
            // The tab number counts spreads rather than pages: page 3 gives 1 and page 11 gives 5,
            // which matches the fixed " / 5" total.
            int n = (page - 1) / 2;
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            // These are offset by the viewport, unlike the page background, so the tab keeps its
            // place relative to the screen edge.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f - PicoHeroGame.viewport.x, y + -0.40f, PicoHeroGame.currentScreen.unit * 21.0f / 2.0f, 0.5f + PicoHeroGame.viewport.y);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pageTab, x + 0.15f - PicoHeroGame.viewport.x, y + 0.1f + PicoHeroGame.viewport.y, PicoHeroGame.currentScreen.unit * 21f / 2f, PicoHeroGame.currentScreen.unit * 11f / 2f);
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0, 0, 0, 0.5f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawText(String.valueOf(n) + " / " + String.valueOf(5), x + 0.15f - PicoHeroGame.viewport.x, y + 0.06f + PicoHeroGame.viewport.y, 1.0f, false);
        }

        // COVER
        if (page == 1) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.speechBubble, x + 0.011f, PicoHeroGame.heightRatio * 0.05f, 0.3665285f, 0.18f);

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawText(Translations.translate("starring"), x + 0.011f, PicoHeroGame.heightRatio * 0.2f, 1.0f, false);

            RenderUtils.drawRegion(Assets2.SpriteRegion.iconPico, x - 0.035f, PicoHeroGame.heightRatio * 0.317f, 0.07f, 0.07f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.iconDog, x - 0.05f, PicoHeroGame.heightRatio * 0.417f, 0.07f, 0.07f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.iconPig, x - 0.05f, PicoHeroGame.heightRatio * 0.517f, 0.116666675f, 0.075f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.iconChicken, x - 0.05f, PicoHeroGame.heightRatio * 0.617f, 0.07f, 0.07f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.iconSheep, x - 0.05f, PicoHeroGame.heightRatio * 0.717f, 0.07f, 0.07f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.iconCow, x - 0.06f, PicoHeroGame.heightRatio * 0.817f, 0.105000004f, 0.075f);

            RenderUtils.drawLabel("PICO", x + 0.52f, PicoHeroGame.heightRatio * 0.34f, 1.0f, false);
            RenderUtils.drawLabel(Translations.translate("dog"), x + 0.52f, PicoHeroGame.heightRatio * 0.44f, 1.0f, false);
            RenderUtils.drawLabel(Translations.translate("pig"), x + 0.52f, PicoHeroGame.heightRatio * 0.54f, 1.0f, false);
            RenderUtils.drawLabel(Translations.translate("chicken"), x + 0.52f, PicoHeroGame.heightRatio * 0.64f, 1.0f, false);
            RenderUtils.drawLabel(Translations.translate("sheep"), x + 0.52f, PicoHeroGame.heightRatio * 0.74f, 1.0f, false);
            RenderUtils.drawLabel(Translations.translate("cow"), x + 0.52f, PicoHeroGame.heightRatio * 0.84f, 1.0f, false);

            float buttonY = PicoHeroGame.heightRatio * 0.23f;
            // The dark copy is drawn first, 0.008 lower, so the white button drawn on top leaves
            // it showing as a shadow.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.buttonLeft, x + 0.25f - 0.0936f, buttonY + 0.008f, 0.1872f, 0.13f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.buttonLeft, x + 0.25f - 0.0936f, buttonY, 0.1872f, 0.13f);
        } else if (page == 12) {
            // BACK COVER
            PicoHeroGame.batch.setColor(1, 1, 1, 0.9f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.2f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            // The back cover mirrors the front-cover margins, so the left and right offsets are
            // swapped.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.22f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, 0.018f * PicoHeroGame.heightRatio, PicoHeroGame.unitScale / 2.0f, 0.007f * PicoHeroGame.unitScale);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, 0.982f * PicoHeroGame.heightRatio, PicoHeroGame.unitScale / 2.0f, 0.007f * PicoHeroGame.unitScale);

            RenderUtils.drawRegion(Assets2.SpriteRegion.speechBubble, x - 0.011f, PicoHeroGame.heightRatio * 0.8f, 0.3665285f, 0.18f);

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.drawText(Translations.translate("thank_you"), x - 0.011f, PicoHeroGame.heightRatio * 0.93f, 1.0f, false);

            PicoHeroGame.batch.setColor(1, 1, 1, 0.2f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.24f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x - 0.25f, 0, 0.015f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.3f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.23f, 0, 0.007f * PicoHeroGame.unitScale, PicoHeroGame.heightRatio);

            float buttonY = PicoHeroGame.heightRatio * 0.23f;
            PicoHeroGame.batch.setColor(0, 0, 0, 0.5f);
            // This shadow copy is drawn before the button and 0.008 lower, with the same negative
            // width as the button.
            RenderUtils.drawRegion(Assets2.SpriteRegion.buttonRight, x - 0.25f + 0.035099998f, buttonY + 0.008f, -0.070199996f, 0.13f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.buttonRight, x - 0.25f + 0.035099998f, buttonY, -0.070199996f, 0.13f);
        }

        // Adventure heading
        if (page == 2) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            float adventureWidth = RenderUtils.measureText(Translations.translate("adventure"), 1.0f, false);
            // This shrinks the heading to fit 0.41 wide. For example, a width of 0.5 gives a scale
            // of 0.82. The scale is reset right after the draw so later text is not shrunk too.
            if (adventureWidth >= 0.41f) {
                RenderUtils.setTextScale(0.41f / adventureWidth);
            }
            RenderUtils.drawCaption(Translations.translate("adventure"), x - 0.30f, y + 0.37f, 1.0f, false);
            // The scale is reset so the next heading starts measuring at 1.
            RenderUtils.setTextScale(1.0f);
        }

        // Training heading
        if (page == 4) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            float trainingWidth = RenderUtils.measureText(Translations.translate("training"), 1.0f, false);
            if (trainingWidth >= 0.41f) {
                RenderUtils.setTextScale(0.41f / trainingWidth);
            }
            RenderUtils.drawCaption(Translations.translate("training"), x - 0.30f, y + 0.37f, 1.0f, false);
            RenderUtils.setTextScale(1.0f);
        }

        // My levels heading
        if (page == 6) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            // A my_levels string that has a space and is wider than 0.4 is drawn in the wrapped
            // form at x + 0.30. A string with no space cannot wrap, so it is scaled down instead.
            if (Translations.translate("my_levels").contains(" ")) {
                float myLevelsWidth = RenderUtils.measureText(Translations.translate("my_levels"), 1.0f, false);
                if (myLevelsWidth > 0.4f) {
                    RenderUtils.drawCaption(Translations.translate("my_levels"), x + 0.30f, y + 0.30f, 0.4f, true);
                } else {
                    RenderUtils.drawCaption(Translations.translate("my_levels"), x - 0.30f, y + 0.37f, 1.0f, false);
                }
            } else {
                float myLevelsWidth = RenderUtils.measureText(Translations.translate("my_levels"), 1.0f, false);
                if (myLevelsWidth >= 0.41f) {
                    RenderUtils.setTextScale(0.41f / myLevelsWidth);
                }
                RenderUtils.drawCaption(Translations.translate("my_levels"), x - 0.30f, y + 0.37f, 1.0f, false);
                RenderUtils.setTextScale(1.0f);
            }
        }

        // Achievements
        if (page == 8) {

            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            float achievementsWidth = RenderUtils.measureText(Translations.translate("achievements"), 1.0f, false);
            // When the heading has to be scaled down, it is lowered by 0.01. The scale stays in
            // effect until it is reset a few lines below.
            if (achievementsWidth >= 0.41f) {
                RenderUtils.setTextScale(0.41f / achievementsWidth);
                RenderUtils.drawCaption(Translations.translate("achievements"), x - 0.30f, y + 0.38f + 0.0f, 1.0f, false);
            } else {
                RenderUtils.drawCaption(Translations.translate("achievements"), x - 0.30f, y + 0.37f + 0.0f, 1.0f, false);
            }
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawCaption(Translations.translate("adventure"), x - 0.35f, y + 0.60f + 0.0f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("training"), x - 0.35f, y + 0.75f + 0.0f, 1.0f, false);


            // The weapons block reuses the offsets of the block above it, shifted down by 0.75.
            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawCaption(Translations.translate("weapons"), x - 0.30f, y + 0.37f + 0.75f, 1.0f, false);
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawCaption(Translations.translate("weapon_pistol"), x - 0.35f, y + 0.60f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_shotgun"), x - 0.35f, y + 0.75f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_machine_gun"), x - 0.35f, y + 0.90000004f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_minigun"), x - 0.35f, y + 1.0500001f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_plasma_gun"), x - 0.35f, y + 1.20f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_laser_gun"), x - 0.35f, y + 1.35f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_flamethrower"), x - 0.35f, y + 1.50f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_grenade_launcher"), x - 0.35f, y + 1.6500001f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_rocket_launcher"), x - 0.35f, y + 1.8000001f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_dynamite"), x - 0.35f, y + 1.95f + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("weapon_grenade"), x - 0.35f, y + 2.10f + 0.75f, 1.0f, false);
        }

        // Settings and about
        if (page == 10) {
            PicoHeroGame.batch.setColor(1, 1, 1, 1);

            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            float settingsWidth = RenderUtils.measureText(Translations.translate("settings"), 1.0f, false);
            if (settingsWidth >= 0.41f) {
                RenderUtils.setTextScale(0.41f / settingsWidth);
                RenderUtils.drawCaption(Translations.translate("settings"), x - 0.30f, y + 0.38f, 1.0f, false);
            } else {
                RenderUtils.drawCaption(Translations.translate("settings"), x - 0.30f, y + 0.37f, 1.0f, false);
            }
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            RenderUtils.drawCaption(Translations.translate("language"), x - 0.35f, y + 0.60f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("music"), x - 0.35f, y + 0.75f, 1.0f, false);
            RenderUtils.drawCaption(Translations.translate("sound"), x - 0.35f, y + 0.90000004f, 1.0f, false);

            RenderUtils.bindTexture(Assets2.headingTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);
            float aboutWidth = RenderUtils.measureText(Translations.translate("about"), 1.0f, false);
            if (aboutWidth >= 0.41f) {
                RenderUtils.setTextScale(0.41f / aboutWidth);
            }
            RenderUtils.drawCaption(Translations.translate("about"), x - 0.30f, y + 1.3f, 1.0f, false);
            RenderUtils.setTextScale(1.0f);

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            float policyWidth = RenderUtils.measureText(Translations.translate("privacy_policy"), 1.0f, false);
            // The policy label is first shrunk to fit 0.38. If it still wraps to a height of 0.04
            // or more, it is raised by 0.02 so the wrapped block stays centred on its button row.
            if (policyWidth > 0.38f) {
                RenderUtils.setTextScale(0.38f / policyWidth);
            }
            float policyHeight = RenderUtils.measureWrappedHeight(Translations.translate("privacy_policy"), 1.0f, false);
            if (policyHeight >= 0.04f) {
                RenderUtils.drawCaption(Translations.translate("privacy_policy"), x + 0.27f, y + 1.53f - 0.02f, 0.38f, true);
            } else {
                RenderUtils.drawCaption(Translations.translate("privacy_policy"), x + 0.27f, y + 1.53f, 0.38f, true);
            }
            RenderUtils.setTextScale(1.0f);

            // Each credit block is three lines spaced 0.125 apart, and the blocks are spaced 0.45
            // apart. Each y value here must match the block at the same y on page 11.
            RenderUtils.drawCaption("PICO HERO 1.5.0", x - 0.35f, y + 1.68f, 1.0f, true);
            RenderUtils.drawCaption("SAMPLE STUDIO", x - 0.35f, y + 1.8299999f, 1.0f, true);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 2.1f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 2.11f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 2.235f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 2.36f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 2.55f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 2.56f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 2.685f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 2.8099997f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 2.9999995f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 3.0099998f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 3.1349995f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 3.2599993f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 3.4499993f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 3.4599993f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 3.5849993f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 3.7099993f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 3.8999991f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 3.9099991f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 4.034999f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 4.159999f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 4.349999f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 4.3599987f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 4.4849987f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 4.6099987f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 4.7999988f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 4.8099985f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 4.9349985f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 5.0599985f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 5.2499986f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 5.2599983f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 5.3849983f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 5.5099983f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 5.699999f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 5.7099986f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 5.834999f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 5.9599996f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 6.1499996f, 0.006f, 0.30f);
            RenderUtils.drawCaption("SONG", x - 0.38f, y + 6.16f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 6.2850003f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 6.410001f, 1.0f, true);
            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.5f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x + 0.15f, y + 6.6000013f, 0.006f, 0.30f);
            RenderUtils.drawCaption("LIBRARY", x - 0.38f, y + 6.610001f, 1.0f, true);
            RenderUtils.drawCaption("LINK", x - 0.38f, y + 6.7350016f, 1.0f, true);
            RenderUtils.drawCaption("LICENSE", x - 0.38f, y + 6.860002f, 1.0f, true);
        }

        // Music and library credits
        if (page == 11) {
            float songX = x + 0.35f;
            // These y values follow the blocks on page 10. The link sits 0.1 below the title and
            // the license 0.225 below it, which is slightly above the labels on the facing page.
            RenderUtils.drawLabel("Top City by Artist One", songX, y + 2.11f, 0.38f, true);
            RenderUtils.drawLabel("https://artist-one.example/music/friendship-adventure.shtml", songX, y + 2.21f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 2.335f, 0.38f, true);
            RenderUtils.drawLabel("Getting Started by Artist One", songX, y + 2.56f, 0.38f, true);
            RenderUtils.drawLabel("https://artist-one.example/music/friendship-adventure.shtml", songX, y + 2.6599998f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 2.7849998f, 0.38f, true);
            RenderUtils.drawLabel("Failien Funk by Artist One", songX, y + 3.0099998f, 0.38f, true);
            RenderUtils.drawLabel("https://artist-one.example/music/8-bit-run-and-pun.shtml", songX, y + 3.1099997f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 3.2349994f, 0.38f, true);
            RenderUtils.drawLabel("Nackskott by Artist One", songX, y + 3.4599993f, 0.38f, true);
            RenderUtils.drawLabel("https://artist-one.example/music/nackskott.shtml", songX, y + 3.5599992f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by-sa/3.0/", songX, y + 3.6849992f, 0.38f, true);
            RenderUtils.drawLabel("Curves of a Solar Flare by Artist Two", songX, y + 3.9099991f, 0.38f, true);
            RenderUtils.drawLabel("https://filmmusic.io/song/5704-curves-of-a-solar-flare", songX, y + 4.0099993f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/4.0/", songX, y + 4.1349993f, 0.38f, true);
            RenderUtils.drawLabel("Crunk Knight by Artist Three", songX, y + 4.3599987f, 0.38f, true);
            RenderUtils.drawLabel("https://filmmusic.io/song/3566-crunk-knight", songX, y + 4.459999f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/4.0/", songX, y + 4.584999f, 0.38f, true);
            RenderUtils.drawLabel("Krampus's Workshop by Artist Three", songX, y + 4.8099985f, 0.38f, true);
            RenderUtils.drawLabel("https://filmmusic.io/song/5518-krampus-s-workshop", songX, y + 4.909999f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/4.0/", songX, y + 5.034999f, 0.38f, true);
            RenderUtils.drawLabel("samurairider by Artist Four", songX, y + 5.2599983f, 0.38f, true);
            RenderUtils.drawLabel("https://artist-four.example", songX, y + 5.3599987f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/3.0/", songX, y + 5.4849987f, 0.38f, true);
            RenderUtils.drawLabel("Near End Action by Artist Five", songX, y + 5.7099986f, 0.38f, true);
            RenderUtils.drawLabel("https://filmmusic.io/song/4968-near-end-action", songX, y + 5.809999f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/4.0/", songX, y + 5.9349995f, 0.38f, true);
            RenderUtils.drawLabel("Surf Shimmy by Artist Three", songX, y + 6.16f, 0.38f, true);
            RenderUtils.drawLabel("https://filmmusic.io/song/4448-surf-shimmy", songX, y + 6.26f, 0.38f, true);
            RenderUtils.drawLabel("https://creativecommons.org/licenses/by/4.0/", songX, y + 6.3850007f, 0.38f, true);
            RenderUtils.drawLabel("ZXing barcode scanning library", songX, y + 6.610001f, 0.38f, true);
            RenderUtils.drawLabel("https://github.com/zxing", songX, y + 6.7100015f, 0.38f, true);
            RenderUtils.drawLabel("http://www.apache.org/licenses/LICENSE-2.0", songX, y + 6.835002f, 0.38f, true);
        }

        // Swipe hints
        if (ByteUtils.isEven(page)) {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f * fadeAlpha2);
            if (page == 10) {
                RenderUtils.drawRegion(Assets2.SpriteRegion.swipeHint, x + 0.25f - pulseTween.getValue(), y - 0.1f, 8.0f * PicoHeroGame.currentScreen.unit, 8.0f * PicoHeroGame.currentScreen.unit);
            }

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            float swipeWidth = Math.max(
                    RenderUtils.measureText(Translations.translate("swipe_to_flip_page_1"), 1.0f, false),
                    RenderUtils.measureText(Translations.translate("swipe_to_flip_page_2"), 1.0f, false));
            if (swipeWidth >= 0.47f) {
                RenderUtils.setTextScale(0.47f / swipeWidth);
            }
            RenderUtils.drawCaption(Translations.translate("swipe_to_flip_page_1"), x - 0.25f, y - 0.07f, 1.0f, false);
            RenderUtils.setTextScale(1.0f);
        } else {
            PicoHeroGame.batch.setColor(0, 0, 0, 0.4f * fadeAlpha2);
            // The right-hand swipe icon only appears while angle is at most 1.
            if (angle <= 1.0f) {
                // The hint icon is placed from the anchor of the current stage, not from this
                // page's y, and it moves right only when stage is 2. Because of this it can sit
                // apart from the page being drawn.
                RenderUtils.drawRegion(Assets2.SpriteRegion.swipeHint, x - 0.25f + pulseTween.getValue() * (stage == 2 ? 1.0f : -1.0f), anchors[stage / 2].getValue() + -0.1f, 8.0f * PicoHeroGame.currentScreen.unit, 8.0f * PicoHeroGame.currentScreen.unit);
            }
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            float swipeWidth = Math.max(
                    RenderUtils.measureText(Translations.translate("swipe_to_flip_page_1"), 1.0f, false),
                    RenderUtils.measureText(Translations.translate("swipe_to_flip_page_2"), 1.0f, false));
            if (swipeWidth >= 0.47f) {
                RenderUtils.setTextScale(0.47f / swipeWidth);
            }
            RenderUtils.drawLabel(Translations.translate("swipe_to_flip_page_2"), x + 0.25f, y - 0.07f, 1.0f, false);
            RenderUtils.setTextScale(1.0f);
        }

        // These larger hints sit at y + 0.25 on the first spread and are dropped once
        // flipHintsHidden is set.
        if (!flipHintsHidden) {
            if (page == 2) {
                RenderUtils.bindTexture(Assets2.panelTexture);
                RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
                RenderUtils.setTextScale(1.0f);
                float swipeWidth = Math.max(
                        RenderUtils.measureText(Translations.translate("swipe_to_flip_page_1"), 1.0f, false),
                        RenderUtils.measureText(Translations.translate("swipe_to_flip_page_2"), 1.0f, false));
                if (swipeWidth >= 0.47f) {
                    RenderUtils.setTextScale(0.47f / swipeWidth);
                }
                RenderUtils.drawCaption(Translations.translate("swipe_to_flip_page_1"), x - 0.25f, y + 0.25f, 1.0f, false);
                RenderUtils.setTextScale(1.0f);
            } else if (page == 3) {
                RenderUtils.bindTexture(Assets2.panelTexture);
                RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
                RenderUtils.setTextScale(1.0f);
                float swipeWidth = Math.max(
                        RenderUtils.measureText(Translations.translate("swipe_to_flip_page_1"), 1.0f, false),
                        RenderUtils.measureText(Translations.translate("swipe_to_flip_page_2"), 1.0f, false));
                if (swipeWidth >= 0.47f) {
                    RenderUtils.setTextScale(0.47f / swipeWidth);
                }
                RenderUtils.drawLabel(Translations.translate("swipe_to_flip_page_2"), x + 0.25f, y + 0.25f, 1.0f, false);
                RenderUtils.setTextScale(1.0f);
            }
        }
        // The colour is reset to opaque white so the cards drawn next are not tinted by the hint
        // colour.
        PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Cards with an even index go on the left page and odd ones on the right. A shadow is
        // drawn only while flipTween is at most 1.
        if (page == 2) {
            for (MenuCard card : ballsTop) {
                if (ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        } else if (page == 3) {
            for (MenuCard card : ballsTop) {
                if (!ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        }

        if (page == 4) {
            for (MenuCard card : ballsMid) {
                if (ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        } else if (page == 5) {
            for (MenuCard card : ballsMid) {
                if (!ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }
        }

        if (page == 6) {
            for (MenuCard card : ballsBottom) {
                if (ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }

            // Space taken by the rows of level cards
            float yf = 0.5f + 0.3f * ((ballsBottom.size() + 1) / 2);

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);

            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

            RenderUtils.drawCaption(Translations.translate("create_your_own_levels_1"), x + 0.68f - 0.35f, y + 0.10f + yf, 0.35f, true);
            RenderUtils.drawCaption(Translations.translate("create_your_own_levels_2"), x + 0.68f - 0.35f, y + 0.32f + yf, 0.35f, true);
            RenderUtils.drawCaption(Translations.translate("create_your_own_levels_3"), x + 0.68f - 0.35f, y + 0.76f + yf, 0.35f, true);
        } else if (page == 7) {

            for (MenuCard card : ballsBottom) {
                if (!ByteUtils.isEven(card.index) && card.active) {
                    if (card.flipTween.getValue() <= 1.0f) {
                        drawShadow(card, y, x);
                    }
                    drawBar(card, y, x);
                }
            }

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);

            // This must stay the same formula as on page 6, or the buttons drift away from the
            // text on the facing page.
            float yf = 0.5f + 0.3f * ((ballsBottom.size() + 1) / 2);

            // The three main buttons take their alpha from their own tweens. The link rows below
            // them use a fixed 0.15.
            PicoHeroGame.batch.setColor(0, 0, 0, cardTween1.getValue());
            // The main buttons are spaced 0.22 apart, and the link rows after them are spaced 0.11
            // apart. labelY and iconY share the same steps, so each icon and label stays inside
            // its box.
            float buttonY = y + 0.1f + yf;
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 0.19099998f + yf, 0.04f, 0.01f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 0.176f + yf, 0.01f, 0.04f); // plus sign
            float labelY = y + 0.13f + yf;
            RenderUtils.drawText(Translations.translate("new_level"), x, labelY, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, cardTween2.getValue());
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.22f, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            float iconY = y + 0.16499999f + yf;
            RenderUtils.drawRegion(Assets2.SpriteRegion.galleryIcon, x, iconY + 0.22f, 0.06f, 0.06f);
            RenderUtils.drawText(Translations.translate("gallery"), x, labelY + 0.22f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, cameraFade.getValue());
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.44f, 0.35f, 0.14f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.cameraIcon, x, iconY + 0.44f, 0.06f, 0.06f);
            RenderUtils.drawText(Translations.translate("camera"), x, labelY + 0.44f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.66f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            float linkLabelY = y + 0.125f + yf;
            RenderUtils.drawText("FACEBOOK", x, linkLabelY + 0.66f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.77f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText("X(TWITTER)", x, linkLabelY + 0.77f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.88f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText("REDDIT", x, linkLabelY + 0.88f, 1.0f, false);

            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, buttonY + 0.99f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText("GAME.EXAMPLE", x, linkLabelY + 0.99f, 1.0f, false);

        }

        // Achievement counts and weapon icons
        if (page == 9) {
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);

            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(0.0f, 0.0f, 0.0f, 0.5f);
            RenderUtils.setTextScale(1.0f);
            // These rows use the same y values as the adventure and training labels on page 8 so
            // that the counts line up with them.
            RenderUtils.drawText(String.valueOf(adventureAchievementsUnlocked) + " / " + String.valueOf(adventureAchievementTotal), x - 0.02f, y + 0.60f + 0.0f, 1.0f, true);
            RenderUtils.drawText(String.valueOf(trainingAchievementsUnlocked) + " / " + String.valueOf(trainingAchievementTotal), x - 0.02f, y + 0.75f + 0.0f, 1.0f, true);

            PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            // The icon rows use the weapon label offsets from page 8 minus 0.04, so each icon is
            // centred on its name.
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon1, x - 0.02f, y + 0.56f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon2, x - 0.02f, y + 0.71000004f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon3, x - 0.02f, y + 0.86f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon4, x - 0.02f, y + 1.01f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon5, x - 0.02f, y + 1.1600001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon6, x - 0.02f, y + 1.31f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon7, x - 0.02f, y + 1.46f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon8, x - 0.02f, y + 1.6100001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon9, x - 0.02f, y + 1.76f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon10, x - 0.02f, y + 1.9100001f + 0.75f, 0.08f, 0.08f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.statIcon11, x - 0.02f, y + 2.06f + 0.75f, 0.08f, 0.08f);
        }

        // Settings buttons
        if (page == 11) {
            RenderUtils.bindTexture(Assets2.panelTexture);
            RenderUtils.setTextColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderUtils.setTextScale(1.0f);

            // The first three rows fade with their own tweens. Their y values match the language,
            // music and sound labels on page 10.
            PicoHeroGame.batch.setColor(0f, 0f, 0f, row1Fade.getValue());
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 0.575f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText(Translations.normalizeLanguageCode(Translations.translate("languageString")), x - 0.03f, y + 0.60f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.2f);
            // The flag shadow is drawn first, 0.01 right and 0.01 down, with the same rotation, so
            // the flag covers it.
            RenderUtils.drawRegionRotated(Translations.getLanguageFlag(), x + 0.17f + 0.01f, y + 0.56f, 0.1f, 0.1f, languageFlagAnim.getValue(), 0.0f, 0.0f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegionRotated(Translations.getLanguageFlag(), x + 0.17f, y + 0.55f, 0.1f, 0.1f, languageFlagAnim.getValue(), 0.0f, 0.0f);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, row2Fade.getValue());
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 0.725f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(musicOn ? Assets2.SpriteRegion.checkboxOn : Assets2.SpriteRegion.checkboxOff, x + 0.12f, y + 0.739f, 0.04f, 0.04f);
            RenderUtils.drawText(Translations.translate(musicOn ? "on" : "off"), x - 0.03f, y + 0.75f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, row3Fade.getValue());
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 0.875f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(soundOn ? Assets2.SpriteRegion.checkboxOn : Assets2.SpriteRegion.checkboxOff, x + 0.12f, y + 0.889f, 0.04f, 0.04f);
            RenderUtils.drawText(Translations.translate(soundOn ? "on" : "off"), x - 0.03f, y + 0.90000004f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 1.505f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText(Translations.translate("open"), x, y + 1.530f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 1.655f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText("GAME.EXAMPLE", x, y + 1.680f, 1.0f, false);

            PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, x, y + 1.8050001f, 0.35f, 0.07f);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawText("STUDIO.EXAMPLE", x, y + 1.8299999f, 1.0f, false);
        }
    }

}
