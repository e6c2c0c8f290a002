package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

/**
 * Draws one level card into its banner texture: a level preview, the level number, mission icons
 * with progress text, and a preview grid of the map's cells.
 */
public class BoardScreen {
	Color[] palette;
	Tween emitterOne;
	Tween emitterTwo;
	Tween closeButton;

	/**
	 * The first call for a card builds a temporary LevelScene to read the map data into the card;
	 * later calls only use the cached fields. The scene reference on the current screen is cleared
	 * at the end either way, so nothing else may rely on it after this returns.
	 */
	public final void render(MenuCard card) {
		// card.built is not set here, so the scene is built again on every call until something
		// else marks the card as built.
		if (!card.built) {
			RenderUtils.beginBox(Assets2.panelTexture, true, 500, 400, true);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			PicoHeroGame.currentScreen.levelScene = new LevelScene();
			PicoHeroGame.currentScreen.levelScene.setInputBlocked(true);
			// Stage 0, level 1 is shown using the level at stage 3, index 0 instead of its own
			// data.
			if (card.stage == 0 && card.levelIndex == 1) {
				PicoHeroGame.currentScreen.levelScene.init(3, 0);
			} else {
				PicoHeroGame.currentScreen.levelScene.init(card.stage, card.levelIndex);
			}
			LevelScene levelScene = PicoHeroGame.currentScreen.levelScene;
			// The tutorial is turned off before drawing so the preview shows only the level.
			levelScene.setTutorialActive(false);
			PicoHeroGame.currentScreen.levelScene.collectVisible();
			PicoHeroGame.currentScreen.levelScene.draw();
			// The preview must be drawn into the panel texture before the map getters below are
			// read, because the scene is dropped once this method ends.
			RenderUtils.endDraw(Assets2.panelTexture, false);
			card.colorIndex = PicoHeroGame.currentScreen.levelScene.getMap().getColorIndex();
			card.missionCount = PicoHeroGame.currentScreen.levelScene.getMap().getMissionCount();
			card.firstIcon = PicoHeroGame.currentScreen.levelScene.getMap().getFirstIcon();
			card.secondIcon = PicoHeroGame.currentScreen.levelScene.getMap().getSecondIcon();
			card.thirdIcon = PicoHeroGame.currentScreen.levelScene.getMap().getThirdIcon();
			card.bottomLabel = PicoHeroGame.currentScreen.levelScene.getMap().getBottomLabel();
			card.firstGoal = PicoHeroGame.currentScreen.levelScene.getMap().getFirstGoal();
			card.secondGoal = PicoHeroGame.currentScreen.levelScene.getMap().getSecondGoal();
			card.thirdGoal = PicoHeroGame.currentScreen.levelScene.getMap().getThirdGoal();
			// card.cells is read below as a 500 x 500 grid, indexed y * 500 + x, so it needs at
			// least 250000 entries whenever its length is above 1.
			card.cells = PicoHeroGame.currentScreen.levelScene.getMap().getCellFlags();
		}
		// Boss banners use a texture twice as large (1400 x 2000 against 700 x 1000), so text
		// scales are doubled to keep the same proportions on the card.
		float bannerBorder = card.bossLevel ? 2f : 1f;
		if (card.bossLevel) {
			RenderUtils.beginBox(Assets2.bossBanner, true, 1400, 2000, card.unlocked);
		} else {
			RenderUtils.beginBox(Assets2.cardBanners[card.cardIndex], true, 700, 1000, card.unlocked);
		}
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		if (card.unlocked) {
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0f, 0f, 1f, 2f / 1.40f);
		} else {
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0f, 0f, 1f, 0.8658009f);
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, -0.29f, 0f, 0.5f, 2f / 1.40f);
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0.64f, 0f, 0.5f, 2f / 1.40f);
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0f, 1.3f, 1f, 1f);
		}
		RenderUtils.drawSprite(Assets2.SpriteRegion.panelRegion, 0f, 0.075f, 0.85f, 0.68f);
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, -0.5f, -0.2f, 0.5f, 0.5f, 45f, 0f, 0f);
		RenderUtils.bindTexture(Assets2.fontTexture);
		// card.colorIndex must be a valid index into palette, or every tint lookup in this method
		// throws.
		RenderUtils.setTint(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
		// Longer level numbers get a smaller font. For example, level 150 on a boss card is drawn
		// at 0.90 * 2 = 1.8.
		if (card.levelIndex >= 999) {
			RenderUtils.setFontScale(0.80f * bannerBorder);
		} else if (card.levelIndex >= 99) {
			RenderUtils.setFontScale(0.90f * bannerBorder);
		} else {
			RenderUtils.setFontScale(1.00f * bannerBorder);
		}
		RenderUtils.drawText("#" + String.valueOf(card.levelIndex), -0.37f, 0.10f, 1f, false);
		// Mission icons are laid out from right to left. The last mission sits at x 0.35, and each
		// earlier one steps 0.12 to the left (0.23, then 0.11). Done missions are tinted with the
		// palette colour, and open ones are drawn light grey.
		if (card.missionCount == 1) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.firstIcon);
				RenderUtils.drawSprite(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.firstIcon), 0.35f, 0.005f, 0.14f, 0.14f);
		} else if (card.missionCount == 2) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.secondIcon);
				RenderUtils.drawSprite(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.secondIcon), 0.35f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.firstIcon);
				RenderUtils.drawSprite(iconRegion, 0.22999999f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.firstIcon), 0.22999999f, 0.005f, 0.14f, 0.14f);
		} else if (card.missionCount == 3) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.thirdIcon);
				RenderUtils.drawSprite(iconRegion, 0.35f, 0.005f, 0.14f, 0.14f);
			}
			if (card.thirdDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.thirdIcon), 0.35f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.secondIcon);
				RenderUtils.drawSprite(iconRegion, 0.22999999f, 0.005f, 0.14f, 0.14f);
			}
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.secondIcon), 0.22999999f, 0.005f, 0.14f, 0.14f);
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			{
				Assets2.SpriteRegion iconRegion = iconFor(card.firstIcon);
				RenderUtils.drawSprite(iconRegion, 0.11f, 0.005f, 0.14f, 0.14f);
			}
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.80f, 0.80f, 0.80f, 1f);
			}
			RenderUtils.drawSprite(overlayFor(card.firstIcon), 0.11f, 0.005f, 0.14f, 0.14f);
		}
		// A translucent black strip behind the bottom label keeps the white text readable.
		PicoHeroGame.batch.setColor(0f, 0f, 0f, 0.55f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0f, 0.605f, 0.85f, 0.15f);
		PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
		RenderUtils.bindTexture(Assets2.fontTexture);
		RenderUtils.setTint(1f, 1f, 1f, 1f);
		RenderUtils.setFontScale(0.65f * bannerBorder);
		RenderUtils.drawText(card.bottomLabel, 0f, 0.66f, 1f, false);
		PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
		// These four thin bars draw a 0.5 x 0.5 frame centred at (0.17, 1.075) around the preview
		// area.
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0 + 0.17f, 0.83f, 0.50f, 0.01f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0 + 0.17f, 1.3199999f, 0.50f, 0.01f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, -0.08f, 0.83f, 0.01f, 0.50f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0.42000002f, 0.83f, 0.01f, 0.50f);
		if (card.unlocked) {
			PicoHeroGame.batch.setColor(1f, 1f, 1f, 1f);
			RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0 + 0.17f, 0.84f, 0.48f, 0.48f);
			PicoHeroGame.batch.setColor(0.10f, 0.10f, 0.10f, 1f);
			// A null grid or one of length 0 or 1 means there is no preview, so a plain light
			// square is drawn instead.
			if (card.cells != null && card.cells.length > 1) {
				// level preview: one dot per set flag of a 500 x 500 grid
				for (int y = 0; y < 500; y++) {
					int row = y * 500;
					for (int x = 0; x < 500; x++) {
						if (!card.cells[row + x]) {
							continue;
						}
						// Each cell is about 1/1270 of the card, so the 500 cells span about 0.39
						// units. The grid starts at x -0.03, which puts it near the middle of the
						// frame.
						RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, x / 1270f + -0.030000001f, y / 1270f + 0.88f, 0.00080000004f, 0.00080000004f);
					}
				}
			} else {
				PicoHeroGame.batch.setColor(0.90f, 0.90f, 0.90f, 1f);
				RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, 0 + 0.17f, 0.88f, 0.40f, 0.40f);
			}
		}
		// This matches bannerBorder and is doubled for boss banners for the same reason.
		float barScale = card.bossLevel ? 2f : 1f;
		RenderUtils.bindTexture(Assets2.fontTexture);
		RenderUtils.setTint(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
		RenderUtils.setFontScale(0.65f * barScale);
		if (card.bossLevel) {
			RenderUtils.drawText("MISSIONS", -0.27f, 0.845f, 1f, false);
		} else {
			RenderUtils.drawText(FrenchTranslations.translate("missions"), -0.27f, 0.845f, 1f, false);
		}
		if (card.missionCount >= 1) {
			if (card.firstDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = overlayFor(card.firstIcon);
				// The tween value scales the icon about its size at value 1. The y shift (value -
				// 1) / 30 moves the icon up as it grows; at value 1.3 the icon is 0.091 wide and
				// raised by 0.01.
				RenderUtils.drawSprite(iconRegion, 0 + -0.37f, 0.95f - ((emitterOne.getValue() - 1f) / 30f), emitterOne.getValue() * 0.07f, emitterOne.getValue() * 0.07f);
			}
			RenderUtils.bindTexture(Assets2.fontTexture);
			RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			// The grey tint set just above is overridden right away by the done/open choice below.
			RenderUtils.setFontScale(emitterOne.getValue() * 0.50f * barScale);
			if (card.firstDone) {
				RenderUtils.setTint(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			}
			// The text rises by (value - 1) / 50, which is less than the icon's shift, so the
			// label and icon stay roughly aligned while the tween pulses.
			RenderUtils.drawText(String.valueOf(card.firstMissionProgress) + " / " + String.valueOf(card.firstGoal), 0 + -0.28f + 0.03f, 0.97f - ((emitterOne.getValue() - 1f) / 50f), 1f, true);
		}
		// The three mission rows are stacked 0.13 apart (0.95, 1.08, 1.21), and each is animated
		// by its own tween.
		if (card.missionCount >= 2) {
			if (card.secondDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = overlayFor(card.secondIcon);
				RenderUtils.drawSprite(iconRegion, 0 + -0.37f, 1.0799999f - ((emitterTwo.getValue() - 1f) / 30f), emitterTwo.getValue() * 0.07f, emitterTwo.getValue() * 0.07f);
			}
			RenderUtils.bindTexture(Assets2.fontTexture);
			RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			RenderUtils.setFontScale(emitterTwo.getValue() * 0.50f * barScale);
			if (card.secondDone) {
				RenderUtils.setTint(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			}
			RenderUtils.drawText(String.valueOf(card.secondMissionProgress) + " / " + String.valueOf(card.secondGoal), 0 + -0.28f + 0.03f, 1.10f - ((emitterTwo.getValue() - 1f) / 50f), 1f, true);
		}
		if (card.missionCount >= 3) {
			if (card.thirdDone) {
				PicoHeroGame.batch.setColor(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				PicoHeroGame.batch.setColor(0.60f, 0.60f, 0.60f, 1f);
			}
			{
				Assets2.SpriteRegion iconRegion = overlayFor(card.thirdIcon);
				RenderUtils.drawSprite(iconRegion, 0 + -0.37f, 1.21f - ((closeButton.getValue() - 1f) / 30f), closeButton.getValue() * 0.07f, closeButton.getValue() * 0.07f);
			}
			RenderUtils.bindTexture(Assets2.fontTexture);
			RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			RenderUtils.setFontScale(closeButton.getValue() * 0.50f * barScale);
			if (card.thirdDone) {
				RenderUtils.setTint(palette[card.colorIndex].r, palette[card.colorIndex].g, palette[card.colorIndex].b, 1f);
			} else {
				RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
			}
			RenderUtils.drawText(String.valueOf(card.thirdMissionProgress) + " / " + String.valueOf(card.thirdGoal), 0 + -0.28f + 0.03f, 1.23f - ((closeButton.getValue() - 1f) / 50f), 1f, true);
		}
		RenderUtils.bindTexture(Assets2.fontTexture);
		RenderUtils.setTint(0.60f, 0.60f, 0.60f, 1f);
		RenderUtils.setFontScale(0.50f * barScale);
		RenderUtils.drawText(FrenchTranslations.translate("url"), 0.25f, 1.36f, 1f, false);
		// Constant-alpha blending is used for both factors, so the two rotated squares drawn next
		// are blended using the batch's constant colour alpha, not their own alpha. The blend
		// function is not restored here.
		PicoHeroGame.batch.setBlendFunction(GL20.GL_CONSTANT_ALPHA, GL20.GL_CONSTANT_ALPHA);
		// The two squares rotated by 45 and 135 degrees sit at the top-left and bottom-left
		// corners of the card.
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, -0.7f + 0f, -0.2f + 0f, 0.4f, 0.4f, 45f, 0f, 0f);
		RenderUtils.drawSprite(Assets2.SpriteRegion.whiteRegion, -0.6f + 0f, 1.3f + 0f, 0.4f, 0.4f, 135f, 0f, 0f);
		if (card.bossLevel) {
			// The end call must target the same texture as the beginBox call above, so it picks
			// between the boss banner and the card banner in the same way.
			RenderUtils.endDraw(Assets2.bossBanner, true);
		} else {
			RenderUtils.endDraw(Assets2.cardBanners[card.cardIndex], true);
		}
		PicoHeroGame.currentScreen.levelScene = null;
	}
}
