package com.torrelix.picohero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;
import java.util.List;

public class BoardScreen {
	boolean flipHintsHidden;
	List<Burst> particles;
	boolean busy;
	PerspectiveCamera camera;
	float angle;
	float cameraFar;
	Color[] colors;
	int stage;
	boolean dealing;
	boolean locked;
	boolean finished;
	boolean pageClosePlayed;
	boolean canTap;
	int selectedIndex;
	List<MenuCard> ballsTop;
	List<MenuCard> ballsMid;
	List<MenuCard> ballsBottom;
	CardTween cardTween;
	boolean centerHit;
	boolean bonusActive;
	boolean exitRequested;
	boolean farLeftHit;
	boolean farRightHit;
	boolean[] checked;
	boolean animating2;
	boolean blocked;
	int cardPhase;
	boolean awaitingLoad;
	boolean exiting;
	boolean fast;
	boolean dragReleased;
	int loadingFrames;
	boolean hasChanged;
	boolean debugMode;

	/**
	 * Updates page turning from touch input and rotates the camera
	 */
	public final void update3() {
		if (!isReady()) {
			return;
		}

		if (!finished && !busy && !animating2 && !awaitingLoad && !exiting) {

			if (!fast)
				if (stage > 0) fast = true;


			if (dragReleased) return;



			// Flip hints are hidden once, when stage 4 is first reached.
			if (!flipHintsHidden && stage == 4) {
				Board.hideFlipHints();
				flipHintsHidden = true;
			}

			// After leaving stage 0 the autoscroll speed doubles from 3 to 6 degrees per frame.
			float pushVal = fast ? 6 : 3;
			// Set when a page comes to rest, so the close sound can play
			boolean cuePending = false;
			
			// Autoscroll towards the target angle
			if (dealing)
				if (cameraFar > angle) {
					rotateCamera(pushVal);
					if (cameraFar < angle) {
						cameraFar = angle;
						dealing = false;
						locked = false;
						cuePending = true;
					}
				} else if (cameraFar < angle) {
					rotateCamera(-pushVal);
					if (cameraFar > angle) {
						cameraFar = angle;
						dealing = false;
						locked = false;
						cuePending = true;
					}
				} else if (cameraFar == angle) {
					dealing = false;
					locked = false;
					if (stage != 12 || angle != 0)
						cuePending = true;
				}
			else {
				// Start dragging if possible
				if (TouchInput.pressed[0] && !canTap && !blocked) {
					
					if (!finished)
						if (!locked)
							if (Math.abs(TouchInput.startX[0] - TouchInput.lastX[0]) / PicoHeroGame.screenWidth > 0.02f)
								if (Math.abs(TouchInput.startY[0] - TouchInput.lastY[0]) / PicoHeroGame.screenWidth < 0.02f) {
									locked = true;
									// Picks one of the page flip sounds; this assumes the variants
									// follow PAGE_FLIP1 in enum order.
									AudioManager.playSound(AudioManager.SoundEffect.PAGE_FLIP1.ordinal() + Utils.randomInt(0, 2));
								}
					
					if (locked) {
						// Converts the horizontal drag into degrees, with a full screen width of
						// drag equal to 450 degrees.
						float diff = -TouchInput.deltaX[0] / PicoHeroGame.screenWidth * 450;
						cameraFar += diff;
						// The camera trails the drag target by at most 14 degrees per frame;
						// within that range it snaps to the target.
						if (Math.abs(cameraFar - angle) < 14) {
							rotateCamera(diff);
							cameraFar = angle;
						} else if (cameraFar > angle) {
							rotateCamera(14);
							if (cameraFar < angle) cameraFar = angle;
						} else if (cameraFar < angle) {
							rotateCamera(-14);
							if (cameraFar > angle) cameraFar = angle;
						}
					}
				
				} else {
					
					// Angle correction
					if (angle <= 90 && angle > 0) {
						rotateCamera(-2.5f);
						cameraFar = angle;
					} else if (angle > 90 && angle < 180) {
						rotateCamera(2.5f);
						cameraFar = angle;
					} else if (locked) {
						locked = false;
						if (stage != 0 || angle != 0)
							if (stage != 12)
								cuePending = true;
					}


				}
			}
			
			
			
			// Swipe left or right detected. Autoscroll to next card based on this
			if (!canTap && !dealing && !blocked && TouchInput.released[0] && TouchInput.pressFrames[0] < 40) {
				// A quick swipe (under 40 frames) of more than 10% of screen width commits to
				// turning the page fully, to 180 degrees leftward or back to 0 rightward.
				if ((TouchInput.startX[0] - TouchInput.releaseX[0]) / PicoHeroGame.screenWidth > 0.1f) {
					cameraFar = 180;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if ((TouchInput.startX[0] - TouchInput.releaseX[0]) / PicoHeroGame.screenWidth < -0.1f) {
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				}
			} else if (!TouchInput.pressed[0])
				if (stage == 0 && angle != 180) {
					cameraFar = 180;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if (stage == 10 && angle != 0) {
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				} else if (stage == 12 && angle == 0) {
					stage = 10;
					rotateCamera(179);
					cameraFar = 0;
					dealing = true;
					locked = true;
					TouchInput.reset();
				}
			
			
			// Correct forward angle when exceeded
			if (angle >= 180) {
				// Wrapping forward resets the angle to zero and advances two stages, so stage
				// moves in steps of two and colors is indexed by stage / 2.
				rotateCamera(-angle);
				stage += 2;
				cameraFar = angle;
			} else if (angle < 0) {
				// Wrapping backward adds 180 to the negative angle; for example -5 becomes 175
				// while stage drops by two.
				rotateCamera(180 - angle);
				stage -= 2;
				cameraFar = angle;
			}
			// Stepping back past the first stage is undone: the angle returns to zero and stage
			// goes back up by two, so stage never stays negative.
			if (stage < 0) {
				rotateCamera(-angle);
				stage += 2;
				cameraFar = angle;
				TouchInput.reset();
			}
			// From stage 12 on, any forward angle is cancelled, which pins the last page flat.
			if (stage >= 12) {
				if (angle > 0) {
					rotateCamera(-angle);
					cameraFar = angle;
					TouchInput.reset();
				}
			}
			
			
			// Finally, update camera
			camera.update();

			
			// Play the page close sound, skipping the frame right after it was played
			if (pageClosePlayed)
			{
				pageClosePlayed = false;
			}
			else if (cuePending) {
				pageClosePlayed = true;
				// Same ordinal offset rule as the flip sound, starting from PAGE_CLOSE1.
				AudioManager.playSound(AudioManager.SoundEffect.PAGE_CLOSE1.ordinal() + Utils.randomInt(0, 2));
			}
			
		}

	}

	/**
	 * Initialise ID sections
	 */
	private final void initSections() {
		
		if (debugMode) {
			Assets2.reload();
			Assets2.refresh();
		}

		// Reset ID data to start fresh
		resetState();
	}

	/**
	 * Build fresh ID cycle ready for dealing
	 */
	public final void resetState() {

		// Reset ID runtime state
		for (MenuCard ball : ballsTop) {
			ball.selected = false;
			ball.targetIndex = -1;
			ball.revealed = false;
		}
		for (MenuCard ball : ballsMid) {
			ball.selected = false;
			ball.targetIndex = -1;
			ball.revealed = false;
		}
		for (MenuCard ball : ballsBottom) {
			ball.selected = false;
			ball.targetIndex = -1;
			ball.revealed = false;
		}
		// Only the first sectionCount entries are cleared, so checked must hold at least that
		// many.
		for (int i = 0; i < Assets2.sectionCount; i++)
			checked[i] = false;

		drawIntro();

		// The popup is redrawn only while exiting.
		if (exiting)
			drawPopup();

		// Initialise and position camera
		setupCamera();

		
	}

	/**
	 * Create the camera and rotate it to the current angle
	 */
	public final void setupCamera() {

		// Create camera and move it back from the screen centre
		camera = new PerspectiveCamera(67, PicoHeroGame.screenWidth, PicoHeroGame.screenHeight);
		camera.position.set(0, 0, 0);
		camera.translate(PicoHeroGame.halfWidth, PicoHeroGame.halfHeight, PicoHeroGame.screenHeight * 0.755f);
		camera.near = 0;
		camera.far = 30000;

		// Rotate camera to desired angle
		camera.rotateAround(new Vector3(PicoHeroGame.halfWidth, PicoHeroGame.halfHeight, 0), new Vector3(0, 1, 0), angle);

		// Update the camera with new properties
		camera.update();

	}

	/**
	 * Enable/disable debug mode
	 */
	public final void setEnabled(boolean value) {
		hasChanged = true;
		debugMode = value;
		// Toggling debug while a card animates in tap mode moves the card to phase 2.
		if (canTap && animating2) cardPhase = 2;
		
		// Refresh cards if required
		if (canTap) getActivePile().get(selectedIndex).needsRefresh = true;
	}
	
	/**
	 * Render ID ball button overlay
	 */
	public final void renderButtons() {
		
		if (!canTap) return;
		
		// White centre bottom pop up
		PicoHeroGame.batch.setColor(1, 1, 1, 1);
		RenderUtils.draw(Assets2.SpriteRegion.white, 0, PicoHeroGame.heightRatio + cardTween.getValue(), PicoHeroGame.unitScale, PicoHeroGame.viewport.bottomInset + 0.25f);
		
		// Draw centre dot
		if (centerHit) {
			// The highlight colour comes from stage / 2, so colors needs an entry for every even
			// stage reached here.
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.draw(Assets2.SpriteRegion.white, 0, PicoHeroGame.heightRatio + cardTween.getValue(), 0.2f, PicoHeroGame.viewport.bottomInset + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		RenderUtils.draw(Assets2.SpriteRegion.centerIcon, 0, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		
		
		// Far left button
		if (farLeftHit) {
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.draw(Assets2.SpriteRegion.white, -0.4175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.bottomInset + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		RenderUtils.draw(Assets2.SpriteRegion.leftIcon, -0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);


		// Two extra buttons on stage 6
		if (stage == 6) {
			if (bonusActive) {
				PicoHeroGame.batch.setColor(colors[stage / 2]);
				RenderUtils.draw(Assets2.SpriteRegion.white, -0.2175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.bottomInset + 0.25f);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			} else
				PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
			RenderUtils.draw(Assets2.SpriteRegion.bonusIcon, -0.22f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);

			if (exitRequested) {
				PicoHeroGame.batch.setColor(colors[stage / 2]);
				RenderUtils.draw(Assets2.SpriteRegion.white, 0.2175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.bottomInset + 0.25f);
				PicoHeroGame.batch.setColor(1, 1, 1, 1);
			} else
				PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
			RenderUtils.draw(Assets2.SpriteRegion.exitIcon, 0.22f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		}

		// Far right button
		if (farRightHit) {
			PicoHeroGame.batch.setColor(colors[stage / 2]);
			RenderUtils.draw(Assets2.SpriteRegion.white, 0.4175f, PicoHeroGame.heightRatio + cardTween.getValue(), 0.165f, PicoHeroGame.viewport.bottomInset + 0.25f);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
		} else
			PicoHeroGame.batch.setColor(0.4f, 0.4f, 0.4f, 1);
		
		// Far right icon differs on iOS
		if (PicoHeroGame.isIos)
			RenderUtils.draw(Assets2.SpriteRegion.menuIconIos, 0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		else
			RenderUtils.draw(Assets2.SpriteRegion.menuIcon, 0.42f, PicoHeroGame.heightRatio + cardTween.getValue() + 0.035f, 0.08f, 0.08f);
		
		
	}

	/**
	 * Render ID particle effects
	 */
	public final void updateParticles() {

		for (Burst particle : particles) {
			particle.draw();

		}

	}

	/**
	 * Render ID loading overlay
	 */
	public final void renderLoading() {

		if (loadingFrames > 0) {

			// Render semi-transparent overlay black background
			PicoHeroGame.batch.setColor(0, 0, 0, 0.7f);
			RenderUtils.draw(Assets2.SpriteRegion.white, 0, 0, PicoHeroGame.unitScale, PicoHeroGame.heightRatio);
			PicoHeroGame.batch.setColor(1, 1, 1, 1);
			RenderUtils.draw(Assets2.SpriteRegion.white, 0, PicoHeroGame.heightRatio / 2 - 0.15f, PicoHeroGame.unitScale, 0.30f);



			// Display loading message
			RenderUtils.setFont(Assets2.font);
			RenderUtils.setFontColor(0.1f, 0.1f, 0.1f, 1);
			RenderUtils.setFontScale(1.0f);
			RenderUtils.drawText(FrenchTranslations.translate("preparing"), 0, PicoHeroGame.heightRatio / 2 - 0.15f + 0.12f, 1.0f, false);



		}

	}


}
