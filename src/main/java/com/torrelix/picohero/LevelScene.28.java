/*
 * Draws the screen overlays of a level: the weapon HUD, a white flash, a black fade, cinematic
 * letterbox bars and the mission panel with progress for each mission. Each draw method reads
 * tween values and scene fields that this class never assigns, so they only show state set
 * elsewhere. Colour is set on the shared PicoHeroGame.batch or through the RenderUtils tint and
 * alpha before each region or text draw, so each draw uses whatever colour the step before it
 * left. The mission panel builds its translated objective lines with getMissionText, which puts
 * the target count in place of the "[1]" placeholder.
 */
package com.torrelix.picohero;

public class LevelScene {
	/**
	 * Shared text object for the mission panel; drawMissionPanel resets its text and origin on
	 * every call.
	 */
	WavyText controls;
	
	
	/**
	 * Draws the weapon box at the top left of the view, moved by horizontalOffset and vOffset.
	 * Every x is taken from viewport.x and every y is measured down from heightRatio and adjusted
	 * by viewport.y, so the box follows the camera. Below the charge line only one of three things
	 * is drawn: the reloading label, the cooldown ticks or the weapon's short name.
	 */
	public final void drawHud(Weapon weapon, float horizontalOffset, float vOffset, float darknessTransparency, float hudTransparency, boolean dialogVisible) {
		
		//show weapon data
		PicoHeroGame.batch.setColor(0, 0, 0, darknessTransparency);
		// Translucent background whose alpha is darknessTransparency; the frame strips that follow
		// are drawn opaque.
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, PicoHeroGame.viewport.x + -0.35f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.y + vOffset, 0.22f, 0.12f);
		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, PicoHeroGame.viewport.x + -0.44f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.y + vOffset, 0.05f, 0.155f);
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, PicoHeroGame.viewport.x + -0.24f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.y + vOffset, 0.005f, 0.155f);

		RenderUtils.drawRegion( Assets2.SpriteRegion.blank, PicoHeroGame.viewport.x + -0.34f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.y + vOffset, 0.2f, 0.005f);
		RenderUtils.drawRegion( Assets2.SpriteRegion.blank, PicoHeroGame.viewport.x + -0.34f + horizontalOffset, PicoHeroGame.heightRatio - 0.065f - PicoHeroGame.viewport.y + vOffset, 0.2f, 0.04f);
		

		// Category 0 draws no icon. A positive category is used directly as an index into
		// SpriteRegion.values(), so it must stay below that array's length.
		if(weapon.getCategory() > 0) {
			PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
			RenderUtils.drawRegion(Assets2.SpriteRegion.values()[weapon.getCategory()], PicoHeroGame.viewport.x + -0.32f + horizontalOffset, PicoHeroGame.heightRatio - 0.18f - PicoHeroGame.viewport.y + vOffset, 8*PicoHeroGame.currentScreen.cellSize, 8*PicoHeroGame.currentScreen.cellSize);
		}
		
		// Text drawn from here on uses the UI texture and fades with hudTransparency.
		RenderUtils.bindTexture(Assets2.uiTexture);
		RenderUtils.setTint(1, 1, 1, hudTransparency);
		
		// The charge line appears only for weapons with a positive max charge and reads like "3 /
		// 10", with non-breaking spaces around the slash.
		if(weapon.getMaxCharge() > 0) {
			RenderUtils.drawText(String.valueOf(weapon.getCharge()) + "\u00a0/\u00a0" + String.valueOf(weapon.getMaxCharge()), PicoHeroGame.viewport.x + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.1f - PicoHeroGame.viewport.y + vOffset, 1f, false);
		}
		// This branch wins while the hero is not falling, no dialog is open and a pause is
		// pending. The label needs cooldown2 to be at least 10, so below that the slot stays empty
		// and neither the ticks nor the name is drawn.
		if(!falling && !dialogVisible && hero.hasPendingPause()) {
			if(cooldown2 >= 10) {
				float width = RenderUtils.measureText(FrenchTranslations.translate("reloading"), 1f, false);
				// Long labels fade instead of shrinking: a width of 0.4 gives alpha 0.2/0.4 = 0.5,
				// and labels under 0.2 wide stay opaque. Alpha is set back to 1 right after so
				// later text is not faded.
				if(width >= 0.2f)RenderUtils.setAlpha(0.2f/width);
				
				RenderUtils.drawText(FrenchTranslations.translate("reloading"), PicoHeroGame.viewport.x + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.06f - PicoHeroGame.viewport.y + vOffset, 1f , false);
				RenderUtils.setAlpha(1);
			}
		}else if(!dialogVisible && weapon.getCooldown() != -1) {
			PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
			// One tick per unit of getLowThreshold, drawn leftward from x -0.248 in steps of
			// 0.014. Ticks whose index is below getCooldown are white and the rest dark grey; for
			// example, with threshold 5 and cooldown 2, ticks 0 and 1 are white and ticks 2 to 4
			// are grey.
			for(int i = 0;i < weapon.getLowThreshold();i++) {
				if(i < weapon.getCooldown()) PicoHeroGame.batch.setColor(1, 1, 1, hudTransparency);
				else PicoHeroGame.batch.setColor(0.2f, 0.2f, 0.2f, hudTransparency);
				RenderUtils.drawRegion(Assets2.SpriteRegion.blank, -0.248f-0.014f*i + PicoHeroGame.viewport.x + horizontalOffset, PicoHeroGame.heightRatio - 0.056f - PicoHeroGame.viewport.y + vOffset, 0.007f, 0.022f);
				
			}
		}else {
			// Reached when the reloading condition fails and a dialog is open or the cooldown is
			// -1.
			RenderUtils.drawText(weapon.getShortName(), PicoHeroGame.viewport.x + -0.75f + horizontalOffset, PicoHeroGame.heightRatio - 0.06f - PicoHeroGame.viewport.y + vOffset, 1f, false);
		}
		
	}

	/**
	 * When true, it suppresses the reloading label in drawHud.
	 */
	boolean falling;
	boolean cinematicActive;
	Actor hero;
	/**
	 * Progress of the first mission; drawMissionPanel compares it with grid.getFirstTarget().
	 */
	int firstMissionProgress;
	TileMap grid;
	/**
	 * Progress of the second mission shown in the panel, compared with grid.getSecondTarget().
	 */
	int rightSlotCount;
	int thirdMissionProgress;

	/**
	 * Draws only while animating2 is set. It draws a full-screen white layer using the animator's
	 * value as alpha, plus a glow centred vertically at two thirds of that alpha. Coordinates
	 * start at 0 and ignore the viewport, unlike the HUD.
	 */
	public final void drawFlash() {
		if(!animating2)return;
		PicoHeroGame.batch.setColor(1, 1, 1, animator.getValue());
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, 0, 0, PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		PicoHeroGame.batch.setColor(1, 1, 1, animator.getValue()/1.5f);
		RenderUtils.drawRegion(Assets2.SpriteRegion.glow, 0, PicoHeroGame.heightRatio/2f - PicoHeroGame.unitScale/2f, PicoHeroGame.unitScale, PicoHeroGame.unitScale);
	}

	public final void drawFade() {
		// A fully clear fade draws nothing; any other value covers the screen in black at that
		// alpha.
		if(fadeTween.getValue() == 0f) return;
		PicoHeroGame.batch.setColor(0, 0, 0, fadeTween.getValue());
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, 0, 0, PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		
	}

	/**
	 * Letterbox bars: two black rectangles one screen high, one starting a full height below the
	 * bottom and one starting at the top edge, each slid inward by the tween value. A value of 0.1
	 * shows a 0.1-high band at the bottom and at the top. Nothing is drawn while the game is
	 * paused.
	 */
	public final void drawCinematic() {
		if(GameState.paused)return;
		if(!cinematicActive) return;
		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, 0, -PicoHeroGame.heightRatio + cinematicTween.getValue(), PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, 0, PicoHeroGame.heightRatio - cinematicTween.getValue(), PicoHeroGame.unitScale+0.2f, PicoHeroGame.heightRatio);

	}

	Tween fadeTween;
	Tween cinematicTween;
	/**
	 * drawHud shows the reloading label only once this reaches 10.
	 */
	int cooldown2;
	Tween animator;
	boolean animating2;

	
	/**
	 * offset is the panel's horizontal centre, since the borders sit at offset ± 0.4.
	 * completionStatus tints the controls text white (0), green (1) or red (2); any other value
	 * keeps the tint already set.
	 */
	public final void drawMissionPanel(String controlStr, float offset, int completionStatus) {
		float ratioOffset = 0f;
		// On screens with an aspect ratio below 1.48, every y in the panel is shifted by -0.18.
		if (PicoHeroGame.aspectRatio < 1.48f) {
			ratioOffset = -0.18f;
		}

		PicoHeroGame.batch.setColor(0, 0, 0, 1f);
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset, ratioOffset + 0.2f,
				0.8f, 0.18f);
		// Opaque title band from 0.2, then a 70% black body above it up to 0.77.
		PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset, 0.38f + ratioOffset, 0.8f,
				0.39f);

		RenderUtils.bindTexture(Assets2.fontTexture);
		if (completionStatus == 0) {
			RenderUtils.setTint(1, 1, 1, 1);
		} else if (completionStatus == 1) {
			RenderUtils.setTint(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
		} else if (completionStatus == 2) {
			RenderUtils.setTint(0.6627450980392157f, 0.1529411764705882f, 0.12156862745098039f, 1);
		}

		RenderUtils.setAlpha(1f);

		controls.setText(controlStr);
		controls.setOrigin(offset, 0.3f + ratioOffset);
		controls.draw();

		PicoHeroGame.batch.setColor(1, 1, 1, 1);

		RenderUtils.bindTexture(Assets2.uiTexture);
		RenderUtils.setTint(1, 1, 1, 1);

		RenderUtils.setAlpha(1f);

		RenderUtils.drawLabel(grid.getTitle(), offset, 0.24f + ratioOffset, 1, false);

		// Row heights depend on slot count. One mission sits at 0.53; two sit at 0.48 and 0.58;
		// three sit at 0.43, 0.53 and 0.63. The third row's text is placed at a fixed 0.65, which
		// is 0.63 + 0.02.
		float yMission1 = 0.53000003f;
		float yMission2 = 0.53000003f;
		float yMission3 = 0.63f;
		
		if(grid.getSlotCount() == 1) {
			// a single mission keeps the default position
		}else if(grid.getSlotCount() == 2) {
			yMission1 = 0.48000002f;
			yMission2 = 0.58000004f;
		}else {
			yMission1 = 0.43f;
		}
		
		
		//first mission
		if(grid.getSlotCount() >= 1) {
			// A row turns green only when progress equals the target exactly; progress above the
			// target stays white. The batch colour tints the icon and the RenderUtils tint colours
			// the text, so both are set.
			if (firstMissionProgress == grid.getFirstTarget()) {
				RenderUtils.setTint(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setTint(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.icon(grid.getFirstMission()), offset - 0.31f, yMission1 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
	
			String str = getMissionText(grid.getFirstMission(), grid.getFirstTarget());
	
	
			RenderUtils.drawSmallText(str, offset + 0.25f, yMission1 + 0.02f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawText(String.valueOf(firstMissionProgress) + "\u00a0/\u00a0" + String.valueOf(grid.getFirstTarget()), offset - 0.15f, yMission1 + 0.02f + ratioOffset, 1, false);
		}
		

		if(grid.getSlotCount() >= 2) {
			if (rightSlotCount == grid.getSecondTarget()) {
				RenderUtils.setTint(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setTint(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.icon(grid.getSecondMission()), offset - 0.31f, yMission2 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
			
			String str = getMissionText(grid.getSecondMission(), grid.getSecondTarget());
	
			RenderUtils.drawSmallText(str, offset + 0.25f, yMission2 + 0.02f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawText(String.valueOf(rightSlotCount) + "\u00a0/\u00a0" + String.valueOf(grid.getSecondTarget()), offset - 0.15f, yMission2 + 0.02f + ratioOffset, 1, false);
		}
		if(grid.getSlotCount() >= 3) {
			if (thirdMissionProgress == grid.getThirdTarget()) {
				RenderUtils.setTint(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
				PicoHeroGame.batch.setColor(0.42745098039215684f, 0.6666666666666666f, 0.17254901960784313f, 1);
			} else {
				RenderUtils.setTint(1, 1, 1, 1);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			}
	
			RenderUtils.drawRegion(PicoHeroGame.currentScreen.palette.icon(grid.getThirdMission()), offset - 0.31f, yMission3 + ratioOffset, 3 * 0.02f, 3 * 0.02f);
			
			String str = getMissionText(grid.getThirdMission(), grid.getThirdTarget());
	
			RenderUtils.drawSmallText(str, offset + 0.25f, 0.65f + ratioOffset, 0.5f*0.92f, true);
	
			RenderUtils.drawText(String.valueOf(thirdMissionProgress) + "\u00a0/\u00a0" + String.valueOf(grid.getThirdTarget() ), offset - 0.15f, 0.65f + ratioOffset, 1, false);
		}


		
		
		// Both colours are set back to white so the frame strips below are drawn white.
		RenderUtils.setTint(1, 1, 1, 1);
		PicoHeroGame.batch.setColor(1, 1, 1, 1);

		//bottom
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset,  0.2f-PicoHeroGame.currentScreen.cellSize/2f + ratioOffset, PicoHeroGame.currentScreen.cellSize + 0.8f, PicoHeroGame.currentScreen.cellSize/2f);
		//top 
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset,  0.77f-PicoHeroGame.currentScreen.cellSize/2f + ratioOffset, PicoHeroGame.currentScreen.cellSize + 0.8f, PicoHeroGame.currentScreen.cellSize/2f);
		//left border
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset-0.4f-PicoHeroGame.currentScreen.cellSize/4f,  ratioOffset + 0.2f, PicoHeroGame.currentScreen.cellSize/2f, 0.57f);
		//right border
		RenderUtils.drawRegion(Assets2.SpriteRegion.blank, offset+0.4f+PicoHeroGame.currentScreen.cellSize/4f,  ratioOffset + 0.2f, PicoHeroGame.currentScreen.cellSize/2f, 0.57f);
	}

	/**
	 * For count objectives, replaceFirst treats its pattern as a regex, so the brackets of "[1]"
	 * are escaped and the first placeholder becomes the quantity; for example, a quantity of 5
	 * turns "[1]" into "5". An objective not listed here returns an empty string.
	 */
	public String getMissionText(TileMap.Button objective, int quantity) {
		String str = "";
		if(objective == TileMap.Button.GOAL) {
			str = FrenchTranslations.translate("mission_get_to_the_goal");
		}else if(objective == TileMap.Button.RESCUE) {
			str = FrenchTranslations.translate("mission_rescue_friend");
		}else if(objective == TileMap.Button.PLANT) {
			str = FrenchTranslations.translate("mission_plant_tree").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.CRATE) {
			str = FrenchTranslations.translate("mission_destroy_crate").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.COIN) {
			str = FrenchTranslations.translate("mission_collect_coin").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.OBJECT) {
			str = FrenchTranslations.translate("mission_destroy_object").replaceFirst("\\[1\\]", String.valueOf(quantity));
		}else if(objective == TileMap.Button.BOSS) {
			str = FrenchTranslations.translate("mission_defeat_boss");
		}else if(objective == TileMap.Button.NONE) {
			str = FrenchTranslations.translate("no_mission");
		}
		return str;
	}
	
	/**
	 * Variant without a count: it removes " [1]" together with its leading space, so a translation
	 * without that space before the placeholder keeps the token.
	 */
	public String getMissionText(TileMap.Button objective) {
		String str = "";
		if(objective == TileMap.Button.GOAL) {
			str = FrenchTranslations.translate("mission_get_to_the_goal");
		}else if(objective == TileMap.Button.RESCUE) {
			str = FrenchTranslations.translate("mission_rescue_friend");
		}else if(objective == TileMap.Button.PLANT) {
			str = FrenchTranslations.translate("mission_plant_tree") .replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.CRATE) {
			str = FrenchTranslations.translate("mission_destroy_crate").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.COIN) {
			str = FrenchTranslations.translate("mission_collect_coin").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.OBJECT) {
			str = FrenchTranslations.translate("mission_destroy_object").replaceFirst(" \\[1\\]", "");
		}else if(objective == TileMap.Button.BOSS) {
			str = FrenchTranslations.translate("mission_defeat_boss");
		}else if(objective == TileMap.Button.NONE) {
			str = FrenchTranslations.translate("no_mission");
		}
		return str;
	}

}
