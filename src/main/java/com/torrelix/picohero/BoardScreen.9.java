package com.torrelix.picohero;
import com.badlogic.gdx.graphics.Color;
import java.util.List;

public class BoardScreen {

	Color[] colours;
	Tween[] piles;
	List<Burst> bursts;

	int phase;
	boolean placing;
	boolean hitting; // while set, update2 keeps counting down and running the hit animation
	int frame;
	int selected;
	boolean canHit;
	boolean canPlay;
	int middle;

	Tween emitter1;
	Tween emitter2;
	Tween emitter3;

	/**
	 * Each call advances the hit sequence one tick. Only one step (A count, A done, B count, B
	 * done, C count, C done, release) fires per time frame reaches zero, so the checks below run
	 * in that fixed order.
	 */
	public final void update2() {

		if (!hitting) return;

		frame--;

		emitter1.update();
		emitter2.update();
		emitter3.update();

		// Runs every tick while a hit card is shown and no card is being placed. Phase 1 clears
		// the highlight and drops to 0; any other phase sets the highlight, and phase 2 then steps
		// down to 1.
		if (canHit && !placing) {
			MenuCard card = getPile2().get(selected);
			if (phase == 1) {
				phase = 0;
				card.highlighted = false;
				card.needsUpdate = true;
			} else {
				card.highlighted = true;
			}
			// Called every tick, but after the first call the slot is -1 and releaseCard returns
			// at once.
			releaseCard(card);
			if (phase == 2) phase--;

		}

		if (frame <= 0) {
			if (!canHit) { // look for another newly paired card
				if (canPlay) {
					if (process()) { // another card was found and shown
						frame = 20;
					} else {
						frame = 0;
						hitting = false;
					}
				} else {
					frame = 0;
					hitting = false;
				}
			} else { // hit according to phase

				MenuCard card = getPile2().get(selected);
				// Each counted hit waits getFrameCount(delay) ticks; the last hit of a group waits
				// 40 instead, giving a pause before the matching done burst.
				if (card.hitsA < card.targetA) {
					card.hitsA++;
					frame = getFrameCount(card.frameDelayA);
					if (card.hitsA == card.targetA) frame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					emitter1.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					// The burst position is the card position plus the vertical offset of the
					// middle pile. The last factor in y sets the row: 0.61 for A, 0.70000005 for B
					// and 0.79 for C.
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * -0.31F,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.61F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.doneA && card.hitA) {
					card.doneA = true;
					frame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					// The tilt factor shifts by 0.12 per level: level 1 gives 0.29, level 2 gives
					// 0.17. Group B uses level - 2 instead, so level 2 gives 0.29 there.
					float dd = 0.29F - (card.level - 1) * 0.12F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * dd,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.0F,
							Burst.Style.EXPAND, colours[card.offs].r, colours[card.offs].g, colours[card.offs].b, 1F));
				} else if (card.hitsB < card.targetB) {
					card.hitsB++;
					frame = getFrameCount(card.frameDelayB);
					if (card.hitsB == card.targetB) frame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					emitter2.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * -0.31F,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.70000005F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.doneB && card.hitB) {
					card.doneB = true;
					frame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					float dd = 0.29F - (card.level - 2) * 0.12F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * dd,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.0F,
							Burst.Style.EXPAND, colours[card.offs].r, colours[card.offs].g, colours[card.offs].b, 1F));
				} else if (card.hitsC < card.targetC) {
					card.hitsC++;
					frame = getFrameCount(card.frameDelayC);
					if (card.hitsC == card.targetC) frame = 40;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE_COUNTER.ordinal());
					emitter3.start(2.5F, 1F, 15, Tween.Easing.EASE_IN_SINE);
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * -0.31F,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.79F,
							Burst.Style.SHRINK, 0.7F, 0.7F, 0.7F, 0.5F));
				} else if (!card.doneC && card.hitC) {
					card.doneC = true;
					frame = 60;
					AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE.ordinal());
					float py = piles[middle / 2].getValue();
					float dx = Utils.isEven(card.mirrored) ? -0.25F : 0.25F;
					bursts.add(0, new Burst(card.xTween.getValue() + dx + 0.01F + (card.sizeTween.getValue() - 1.0F) * 0.02F + card.sizeTween.getValue() * 0.28F * card.tiltTween.getValue() * 0.29F,
							card.yTween.getValue() + 0.01F + 0.015F + (card.sizeTween.getValue() - 1.0F) * 0.02F + py + 0.4F * card.sizeTween.getValue() * 0.0F,
							Burst.Style.EXPAND, colours[card.offs].r, colours[card.offs].g, colours[card.offs].b, 1F));
				} else { // all hits done: release the card
					// When play continues, the sequence stays active with a 60-tick wait; the next
					// time it reaches zero, canHit decides whether process is called.
					if (canHit && canPlay) {
						frame = 60;
						hideSelectedCard();
						card.highlighted = false;
						card.needsUpdate = true;
						releaseCard(card);
						updatePiles();
						phase = 0;
						// This loop only reads the hit flags and returns either way. process() is
						// what updates them and shows the next card.
						for (MenuCard card2 : getPile2()) { // stop at the first card that newly pairs
							boolean wasHit = card2.hit;
							boolean isPair = Board.isPair(card2.x, card2.y);
							if (!wasHit && isPair) {
								return;
							}
						}
						return;
					} else {
						frame = 0;
						hitting = false;
						card.highlighted = false;
						card.needsUpdate = true;
						releaseCard(card);
						updatePiles();
						phase = 0;
					}
				}
			}
		}
	}

	/**
	 * A slot of -1 marks a card holding no slot, so calling this again does nothing.
	 */
	public final void releaseCard(MenuCard card) {
		if (card.slot == -1) return;
		setSlotUsed(card.slot, false);
		card.slotUsed = false;
		card.slot = -1;
	}

	/**
	 * Refreshes every card's hit flag from Board.isPair. It stops at the first card that changed
	 * from not hit to hit and shows it. Cards after that one are not refreshed until the next
	 * call. Returns false when no card newly pairs.
	 */
	public final boolean process() {
		for (MenuCard card2 : getPile2()) {
			boolean wasDone = card2.hit;
			card2.hit = (Board.isPair(card2.x, card2.y));
			card2.needsUpdate = true;
			if (!wasDone && card2.hit) {
				showCard(card2);
				return true;
			}
		}
		return false;
	}
}
