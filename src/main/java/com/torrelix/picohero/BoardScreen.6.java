package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;

public class BoardScreen {

    enum Phase { EMPTY, FIRST, EXIT_MENU, DELETE_CONFIRM, CLOSING, LANGUAGE }

    // Touch
    boolean dialogOpen;
    boolean isInvincible;

    // Palette; index 5 is the language popup background
    Color[] colors;

    Phase phase;

    // ========== POPUPS ==========

    // Layout constants
    private static final float POPUP_WIDTH_RATIO = 0.8f;
    private static final float POPUP_TITLE_HEIGHT = 0.5f;
    private static final float POPUP_SEPARATOR_WIDTH = 0.56f;
    private static final float POPUP_SEPARATOR_HEIGHT = 0.34825f;
    private static final float POPUP_BUTTON_WIDTH = 0.7f;
    private static final float POPUP_BUTTON_HEIGHT = 0.15f;
    private static final float POPUP_TEXT_SCALE = 1.0f;
    private static final float POPUP_TEXT_PADDING = 0.11f;

    public final void drawPopup() {
        float popupLeft = 0f;
        // The popup is one unit tall and centred vertically, so it starts half a unit above the
        // screen middle. For example, heightRatio 1.5 gives popupY 0.25, so the popup spans 0.25
        // to 1.25.
        float popupY = PicoHeroGame.heightRatio / 2 - 0.5f;
        float popupHeight = 1f;

        // Every branch falls through to the matching endView at the end of the method. An early
        // return added here would leave the HUD view open.
        RenderUtils.beginView(Assets2.hudMatrix, false);

        // White background
        PicoHeroGame.batch.setColor(1, 1, 1, 1);
        RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, popupLeft, popupY, POPUP_WIDTH_RATIO, popupHeight);

        if (phase == BoardScreen.Phase.EMPTY) {
            // Red title bar: "Oops"
            PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panelRegion,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("oops"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("no_level_card_found"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button (dark while dialogOpen, grey otherwise)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // The label starts 0.15 to the right of the popup's left edge and 0.05 below the top
            // of the button, and it wraps within the button width.
            RenderUtils.drawText(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.FIRST) {
            // Red title bar: "oops"
            PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panelRegion,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("oops"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // Two translated keys are joined with a single space. This is the only difference from
            // the EMPTY popup's body text.
            RenderUtils.drawText(FrenchTranslations.translate("no_level_card_found") + " " + FrenchTranslations.translate("please_try_again"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.DELETE_CONFIRM) {
            // Purple title bar: "delete card?"
            PicoHeroGame.batch.setColor(0.4f, 0.39215687f, 0.54901963f, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // This panel uses its own height of 0.35555556 rather than POPUP_SEPARATOR_HEIGHT, so
            // changing that constant leaves this popup unchanged.
            RenderUtils.drawRegion(Assets2.SpriteRegion.confirmPanel,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, 0.35555556f);
            // Title text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("delete_card"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("do_you_want_to_delete_this_card"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // Buttons y position (shared)
            float buttonY = popupY + popupHeight * 0.8f;

            // "no!" button (grey)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    -0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);
            // "yes!" button (red)
            if (isInvincible) {
                PicoHeroGame.batch.setColor(1, 0.21960784f, 0.21960784f, 1);
            } else {
                PicoHeroGame.batch.setColor(1, 0.3647059f, 0.3647059f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);

            // Button text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // Each label's x is its button's x plus 0.35. For example, -0.185 + 0.35 = 0.165 and
            // 0.185 + 0.35 = 0.535. Moving a button means moving its label by the same amount.
            RenderUtils.drawText(
                    FrenchTranslations.translate("no!"),
                    0.16499999f,
                    popupY + 0.85f,
                    0.3f, true);

            RenderUtils.drawText(FrenchTranslations.translate("yes!"),
                    0.53499997f,
                    popupY + 0.85f,
                    0.3f, true);

        } else if (phase == BoardScreen.Phase.EXIT_MENU) {
            // Blue title bar (no text!)
            PicoHeroGame.batch.setColor(0.19215687f, 0.50980395f, 0.64705884f, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Icons (left one mirrored by its negative width)
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            // Both icons use the same y and the same height of 0.24, so they line up. The right
            // icon is wider at 0.3733.
            RenderUtils.drawRegion(Assets2.SpriteRegion.exitIconLeft, popupLeft - 0.155f, popupY + 0.15f, -0.24000001f, 0.24000001f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.exitIconRight,0.15f, popupY + 0.15f, 0.37333333f, 0.24000001f);
            // Body text: "Do you want to quit the game?"
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // This popup has no title text or separator, so its body text sits higher, at 0.61
            // instead of 0.7.
            RenderUtils.drawText(FrenchTranslations.translate("do_you_want_to_quit_the_game"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.61f,
                    0.78f, true);

            // Buttons y position (shared)
            float buttonY = popupY + popupHeight * 0.8f;

            // "no!" button (grey)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    -0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);
            // "yes!" button (grey)
            if (isInvincible) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    0.185f,
                    buttonY,
                    0.3f, POPUP_BUTTON_HEIGHT);

            // Button text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(
                    FrenchTranslations.translate("no!"),
                    0.16499999f,
                    popupY + 0.85f,
                    0.3f, true);
            RenderUtils.drawText(FrenchTranslations.translate("yes!"),
                    0.53499997f,
                    popupY + 0.85f,
                    0.3f, true);

        } else if (phase == BoardScreen.Phase.CLOSING) {
            // Orange title bar: "UPDATE"
            PicoHeroGame.batch.setColor(0.8509804f, 0.53333336f, 0.16862746f, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, POPUP_TITLE_HEIGHT);
            // Separator
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(Assets2.SpriteRegion.panelRegion,
                    popupLeft, popupY + 0.1f,
                    POPUP_SEPARATOR_WIDTH, POPUP_SEPARATOR_HEIGHT);
            // Title text
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // This title is a fixed string and is not passed through translate, so it reads the
            // same in every language.
            RenderUtils.drawText("UPDATE",
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.56f,
                    0.78f, true);

            // Body text
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(0.3f, 0.3f, 0.3f, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("update_needed"),
                    popupLeft + POPUP_TEXT_PADDING,
                    popupY + 0.7f,
                    0.78f, true);

            // OK button (same as empty popup)
            if (dialogOpen) {
                PicoHeroGame.batch.setColor(0.2627451f, 0.2627451f, 0.2627451f, 1);
            } else {
                PicoHeroGame.batch.setColor(0.49411765f, 0.49411765f, 0.49411765f, 1);
            }
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY + popupHeight * 0.8f,
                    POPUP_BUTTON_WIDTH, POPUP_BUTTON_HEIGHT);
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            RenderUtils.drawText(FrenchTranslations.translate("ok"),
                    popupLeft + 0.15f,
                    popupY + 0.85f,
                    POPUP_BUTTON_WIDTH, true);

        } else if (phase == BoardScreen.Phase.LANGUAGE) {
            // The colours array must hold at least six entries, with index 5 set. A shorter array
            // throws here, and the background replaces the white panel entirely.
            PicoHeroGame.batch.setColor(colors[5]);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel,
                    popupLeft, popupY, POPUP_WIDTH_RATIO, popupHeight);
            RenderUtils.setFont(Assets2.font);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // This header is also a fixed string and is not translated. It uses left alignment
            // with no wrap, unlike the other popup titles.
            RenderUtils.drawText("LANGUAGE", 0, popupY + 0.05f, 1f, false);
            RenderUtils.setFont(Assets2.smallFont);
            RenderUtils.setTextColor(1, 1, 1, 1);
            RenderUtils.setTextScale(POPUP_TEXT_SCALE);
            // Each language row follows the same order: a 15% black strip, the label, then the
            // flag drawn in untinted white. The strip must come before the label and flag so that
            // it lies underneath them.
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            // Rows are 0.1 apart. The label sits 0.025 lower than the strip and the flag 0.005
            // lower. For example, the row at offset 0.1 has its strip at popupY + 0.28, its label
            // at popupY + 0.305 and its flag at popupY + 0.285.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.0f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("en"), 0.25f, popupY + 0.205f + 0.0f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("en"), -0.31f, popupY + 0.185f + 0.0f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.1f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("fr"), 0.25f, popupY + 0.205f + 0.1f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("fr"), -0.31f, popupY + 0.185f + 0.1f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.2f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("es"), 0.25f, popupY + 0.205f + 0.2f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("es"), -0.31f, popupY + 0.185f + 0.2f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.3f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("pl"), 0.25f, popupY + 0.205f + 0.3f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("pl"), -0.31f, popupY + 0.185f + 0.3f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.4f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("ru"), 0.25f, popupY + 0.205f + 0.4f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("ru"), -0.31f, popupY + 0.185f + 0.4f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, -0.19f, popupY + 0.18f + 0.5f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("ko"), 0.25f, popupY + 0.205f + 0.5f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("ko"), -0.31f, popupY + 0.185f + 0.5f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            // The second column is shifted 0.38 to the right. Its strip moves from -0.19 to 0.19,
            // its label from 0.25 to 0.63, and its flag from -0.31 to 0.07. The left column holds
            // six rows, at offsets 0.0 to 0.5, and this column holds five, at offsets 0.0 to 0.4.
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.19f, popupY + 0.18f + 0.0f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("de"), 0.25f + 0.38f, popupY + 0.205f + 0.0f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("de"), -0.31f + 0.38f, popupY + 0.185f + 0.0f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.19f, popupY + 0.18f + 0.1f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("it"), 0.25f + 0.38f, popupY + 0.205f + 0.1f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("it"), -0.31f + 0.38f, popupY + 0.185f + 0.1f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.19f, popupY + 0.18f + 0.2f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("pt"), 0.25f + 0.38f, popupY + 0.205f + 0.2f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("pt"), -0.31f + 0.38f, popupY + 0.185f + 0.2f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.19f, popupY + 0.18f + 0.3f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("tr"), 0.25f + 0.38f, popupY + 0.205f + 0.3f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("tr"), -0.31f + 0.38f, popupY + 0.185f + 0.3f, 0.06f, 0.06f);
            PicoHeroGame.batch.setColor(0, 0, 0, 0.15f);
            RenderUtils.drawRegion(Assets2.SpriteRegion.pixel, 0.19f, popupY + 0.18f + 0.4f, 0.35f, 0.07f);
            RenderUtils.drawLabel(FrenchTranslations.normalizeLanguageCode("ja"), 0.25f + 0.38f, popupY + 0.205f + 0.4f, 1f, false);
            PicoHeroGame.batch.setColor(1, 1, 1, 1);
            RenderUtils.drawRegion(FrenchTranslations.parseLanguage("ja"), -0.31f + 0.38f, popupY + 0.185f + 0.4f, 0.06f, 0.06f);
        }

        // The matrix and flag passed here must match the beginView call at the top of the method.
        RenderUtils.endView(Assets2.hudMatrix,false);
    }
}
