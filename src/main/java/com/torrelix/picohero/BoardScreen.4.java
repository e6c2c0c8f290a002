package com.torrelix.picohero;

import java.util.List;

/**
 * Board screen.
 *
 * Shows three piles of cards and a row of buttons under the selected card.
 */
public class BoardScreen
{
	/* ===================================================================== */
	/* Fields                                                                */
	/* ===================================================================== */

	List<Burst> particles;


	Tween fadeAlpha;

	boolean busy;
	boolean dragging;
	int stage;

	boolean dealing;
	Tween[] anchors; // vertical offset per column, indexed by column + 1

	boolean locked;
	boolean finished;
	boolean canTap;

	int selectedIndex;

	List<MenuCard> ballsTop, ballsMid, ballsBottom;
	boolean animating;
	Tween cardTween;
	boolean noTouch;

	boolean centerHit, leftHit, rightHit, farLeftHit, farRightHit;

	boolean exitRequested;

	int levelIndex;

	boolean blocked;
	boolean awaitingLoad;
	boolean exiting;
	int loadingFrames;

	enum Phase {
		EMPTY,
		OPENING,
		SHOWING,
		CONFIRMING,
		CLOSING,
		CLOSED
	}

	/* ===================================================================== */
	/* Update                                                                */
	/* ===================================================================== */
	public final void updateScene() {
		fadeAlpha.update();
	}

	public final void updateEffects() {
		for (int i = 0; i < particles.size(); i++) {
			Burst p = particles.get(i);
			p.update();
			if (p.finished) {
				particles.remove(i);
				i--;
			}
		}
	}

	public final void updatePiles() {
		for (MenuCard b : ballsTop) updateCard(b);
		for (MenuCard b : ballsMid) updateCard(b);

		for (int i = 0; i < ballsBottom.size(); i++) {
			final MenuCard b = ballsBottom.get(i);
			updateCard(b);

			if (b.removed) {
				// Removing the card shifts every later card down one index, so the inner loop
				// starting at i visits exactly the cards that followed it.
				ballsBottom.remove(b);

				// Emptying the bottom pile resets levelIndex, so the next card loaded from data
				// starts again at level 1.
				if (ballsBottom.size() == 0) {
					levelIndex = 0;
					Board.onPileEmptied();
				}

				boolean hasCards = false;

				/* slide remaining cards together -------------------------- */
				for (int j = i; j < ballsBottom.size(); j++) {
					final MenuCard b2 = ballsBottom.get(j);

					hasCards = true;
					// Each later card takes the slot one lower, and its base height is recomputed
					// from it, two slots per row: slot 5 gives 5 / 2 * 0.3 + 0.5 = 1.1.
					b2.slot--;

					b2.offsetX = 0f;
					b2.baseY = b2.slot / 2 * 0.3f + 0.5f;

					// Input stays blocked until the second vertical tween of a sliding card
					// completes; with several cards sliding, the first to finish clears it.
					blocked = true;
					// Slide phase 1
					b2.tweenX.start(
							Utils.isEven(b2.slot) ? 0.5f : -0.5f,
							0.0f, 30, Tween.Easing.SMOOTHERSTEP
					);

					// Slide phase 2
					b2.tweenY.start(
							b2.tweenY.getValue(),
							b2.slot / 2 * 0.3f + 0.5f - 0.3f,
							15, Tween.Easing.SMOOTHERSTEP,
							new Tween.Callback() {
								// The card first rises 0.3 above its new base height, then settles
								// back onto it, 15 frames for each half.
								@Override
								public void onComplete() {
									// Return to base position
									b2.tweenY.start(
											b2.tweenY.getValue(),
											0.5f + b2.slot / 2 * 0.3f,
											15, Tween.Easing.SMOOTHERSTEP, new Tween.Callback() {
												@Override
												public void onComplete() {
													blocked = false;
												}
											});
								}
							}
					);
				}

				if (hasCards)
					AudioManager.playSound(AudioManager.SoundEffect.CARD_SHOW2.ordinal());

				// Without this step back, the card that moved into index i would be skipped until
				// the next frame.
				i--; // the list shrank, so this index holds the next card now
			}
		}
	}

	/* ===================================================================== */
	/* Card update                                                           */
	/* ===================================================================== */
	public final void updateCard(MenuCard card) {
		card.tweenX.update();
		card.tweenY.update();
		card.tweenRot.update();
		card.tweenScale.update();
		card.tweenAlpha.update();

		// Anchors are indexed by column + 1, so a column of -1 reads the first entry; the card
		// counts as visible while its base height plus the column offset lies strictly between
		// -0.3 and 2.33.
		card.inRange = card.baseY + anchors[card.column + 1].getValue() > -0.3f
				&& card.baseY + anchors[card.column + 1].getValue() < 2.33f;

		// a card leaving the visible band frees its slot, one entering it takes a free one
		if (!card.inRange && card.attached && card.faceUp && !card.faceDown) {
			setSlotUsed(card.slotIndex, false);
			card.attached = false;
			card.slotIndex = -1;
			card.leaving = true;
		} else if (card.inRange && !card.attached && card.faceUp) {
			int slot = findFreeSlot();
			setSlotUsed(slot, true);
			card.slotIndex = slot;
			card.attached = true;

			render(card);
			card.highlighted = false;
			card.dimmed = false;
		}
	}


	/* ===================================================================== */
	/* Input                                                                 */
	/* ===================================================================== */
	public final List<MenuCard> getActivePile() {
		return stage == 2 ? ballsTop : (stage == 4 ? ballsMid : (stage == 6 ? ballsBottom : null));
	}


	public final void updateInput2() {
		cardTween.update();

		/* hover state of the buttons under the selected card ------------ */
		farLeftHit = TouchInput.isOver(-0.4f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		leftHit = TouchInput.isOver(-0.2f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		rightHit = TouchInput.isOver(0.2f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		centerHit = TouchInput.isOver(0.0f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;
		farRightHit = TouchInput.isOver(0.4f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)
				&& !noTouch && !exiting;

		// A tap is handled only when none of the animation, loading or exit flags is set, so no
		// tap can act on a card that is still moving or a screen that is changing.
		if (canTap && !animating && !blocked && !locked && !dealing && !finished
				&& !dragging && !busy && !exitRequested && !awaitingLoad && !exiting) {
			// The active pile is null unless stage is 2, 4 or 6, so this read relies on the stage
			// being one of those while taps are allowed.
			MenuCard card = getActivePile().get(selectedIndex);

			if (TouchInput.wasTapped(-0.4f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.consume();
				closeSelection();
			} else if (stage == 6
					&& TouchInput.wasTapped(-0.2f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.consume();
				setState(Phase.CONFIRMING);
			} else if (stage == 6
					&& TouchInput.wasTapped(0.2f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.consume();
				AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
				// Clearing the level also zeroes the card's own open flags and counts so that its
				// redraw matches the cleared state.
				Board.clearLevel(card.level);
				card.openTop = false;
				card.openMid = false;
				card.openBottom = false;
				card.countTop = 0;
				card.countMid = 0;
				card.countBottom = 0;
				refreshCard(card);
			} else if (TouchInput.wasTapped(0.0f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.consume();
				activateCard(card);
				if (card.column == 0 && card.level == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.TAP.ordinal());
				}
			} else if (TouchInput.wasTapped(0.4f, PicoHeroGame.bottomY + cardTween.getValue(), 0.2f, 0.4f)) {
				TouchInput.consume();
				openNextScreen();
			}
		}
	}

	/* ===================================================================== */
	/* Logic                                                                 */
	/* ===================================================================== */
	public final void openNextScreen() {
		loadingFrames = 2;
	}

	/* ===================================================================== */
	/* Draw                                                                  */
	/* ===================================================================== */
	public final void drawCard() {
		MenuCard card = getActivePile().get(selectedIndex);

		Assets2.prepare();

		/* temporarily switch the card's display flags ------------------- */
		card.highlighted = card.hidden = false;
		// The card is drawn once with selected and dimmed display flags and no open sections or
		// counts, and every changed field is put back straight after the render.
		card.selected = card.dimmed = true;

		boolean ot = card.openTop;
		int ct = card.countTop;

		boolean om = card.openMid;
		int cm = card.countMid;

		boolean ob = card.openBottom;
		int cb = card.countBottom;

		card.openTop = card.openMid = card.openBottom = false;
		card.countTop = card.countMid = card.countBottom = 0;

		render(card);

		/* restore original overlay -------------------------------------- */
		card.hidden = true;
		card.selected = card.highlighted = card.dimmed = false;

		card.openTop = ot;
		card.countTop = ct;

		card.openMid = om;
		card.countMid = cm;

		card.openBottom = ob;
		card.countBottom = cb;

		/* display preview ----------------------------------------------- */
		{
			RenderUtils.drawScaled(
					Assets2.background, true,
					1600, 2400,
					true
			);

			PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderUtils.drawSprite(
					Assets2.SpriteRegion.shadow,
					0.0f, -0.2f, 2.0f, 3.0f
			);

			PicoHeroGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.6f);
			// The shadow copy sits 0.01 right and up from the card and uses a 7:10 aspect, 0.8
			// wide and about 1.143 tall.
			RenderUtils.drawSprite(
					Assets2.cardSprite,
					0.0f + 0.01f, 0.15f + 0.01f,
					0.8f, 0.8f * 10.0f / 7.0f,
					0.0f, 0.0f, 0.0f
			);

			PicoHeroGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderUtils.drawSprite(
					Assets2.cardSprite,
					0.0f, 0.15f,
					0.8f, 0.8f * 10.0f / 7.0f,
					0.0f, 0.0f, 0.0f
			);

			RenderUtils.flushSprite(Assets2.background, true);
		}

		/* clean up and push this frame ---------------------------------- */
		Assets2.clearOverlay();
		Assets2.refresh();

		PicoHeroGame.platform.flush();
	}

	/* ===================================================================== */
	/* Card collection                                                       */
	/* ===================================================================== */
	public final void addCardFromData(byte[] data, float newY) {

		TileMap tm = new TileMap();
		int loaded = tm.load(data, levelIndex + 1);

		// A load result of 0 means no card was read and the screen goes empty; -1 closes it; any
		// other result adds a card.
		if (loaded == 0) {
			setState(Phase.EMPTY);
			return;
		}

		if (loaded == -1) {
			setState(Phase.CLOSING);
			return;
		}

		int top = ballsBottom.size();

		MenuCard b = new MenuCard();

		b.offsetX = 0.0f;
		// The new card takes the next free slot at the bottom of the pile, and its height follows
		// the same two-per-row rule as a sliding card.
		b.baseY = top / 2 * 0.3f + 0.5f;

		b.tweenX = new Tween(b.offsetX);

		b.tweenY = new Tween(b.baseY);
		// Starting rotation is between -7 and 7, depending on the bounds randomInt uses.
		b.tweenRot = new Tween(Utils.randomInt(0, 14) - 7);

		b.slot = top;
		b.column = 2;

		b.level = levelIndex + 1;
		b.tweenScale = new Tween(1.0f);
		b.tweenAlpha = new Tween(1.0f);

		b.inRange = false;
		b.attached = false;
		b.slotIndex = -1;

		b.faceUp = true;
		b.faceDown = !b.faceUp;
		b.highlighted = false;
		b.dimmed = false;

		b.openTop = Board.isOpen(b.column, b.level, 1);
		b.openMid = Board.isOpen(b.column, b.level, 2);
		b.openBottom = Board.isOpen(b.column, b.level, 3);

		b.countTop = Board.countAt(b.column, b.level, 1);
		b.countMid = Board.countAt(b.column, b.level, 2);
		b.countBottom = Board.countAt(b.column, b.level, 3);

		// The saved copies keep the board state as it was when the card was added, separate from
		// later edits to the live fields.
		b.savedOpenTop = b.openTop;
		b.savedOpenMid = b.openMid;
		b.savedOpenBottom = b.openBottom;
		b.savedCountTop = b.countTop;
		b.savedCountMid = b.countMid;
		b.savedCountBottom = b.countBottom;

		ballsBottom.add(b);
		// levelIndex goes up only after a card is added, so the next load asks for the following
		// level.
		levelIndex++;

		Board.onCardAdded();
		Board.onLevelAdded(b.level);

		showCard(b, newY);
	}

}
