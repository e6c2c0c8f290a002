/*
 * Runs the per-frame logic of one level scene. Its update methods each gate on the shared state
 * flags (dialog, music badge, finish sequence, camera tweens, frozen animations), so calling all
 * of them every frame runs only the parts whose flags are set. The finish sequence drives the
 * camera tweens, the rescue pan, the music badge and the exit dialog. Hero movement eases a view
 * offset toward the selected angle. A sorted spawn list of NoteEvent entries, keyed by lane and
 * beat, can be edited with add, lookup and remove.
 */
package com.torrelix.picohero;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LevelScene
{
	//step for easing the current offset towards its target
	public static final float HERO_SPEED = 0.006f;

	//frames until the mission counter sound plays
	public static final int MISSION_ANIM_DURATION = 60;

	/**
	 * Completion hook that panCamera runs after the pan back to the hero, in beginExit and
	 * updateExitCountdown.
	 */
	public abstract static class Callback
	{
		public abstract void onFinished();
	}

	boolean active; //dialog shown
	boolean active2; //exit sequence already started
	boolean dashing; //dialog is sliding out
	boolean isSoundOn; //first dialog button pressed while allowed
	boolean dragging; //music badge shown
	boolean falling; //follower animation running
	boolean frozen; //scene locked for the cloud and rock animations
	boolean gameOver;
	boolean disabled; //finish sequence running
	boolean bossIntro; //camera offset is driven by the camera tweens
	boolean bouncing; //set once the camera has panned back to the hero
	boolean facingRight; //set when the scene is rebuilt
	boolean expanded; //rock animation running
	boolean cinematicActive; //camera tweens running
	int animCurrentRow, animEndRow, animLimit, animProgress; //mission counter state
	int stage, levelIndex;
	int frameCounter; //frames of the finish sequence while not paused
	int exitCountdown; //frames until the camera pans back to the hero
	int jumpCount; //frames elapsed in the finish sequence
	int cooldown; //walking sound cooldown
	int lastSelection; //movement angle, -1 when not moving
	int bannerTimer; //frames until the animal sound
	int animalIndex; //id of rescued pet

	boolean autoStartEnabled;
	boolean canPlayBanner;
	boolean armored; //mission counter shown

	Actor hero;
	Tween mainSprite;
	List<DualTweener> slots;
	Actor2 currentItem; //rescue item

	Weapon.WeaponType pendingEvent; //queued action for the hero
	TileMap grid; //tile logic and graphics
	List<NoteEvent> doors; //spawn list, sorted by beat

	WavyText controls;
	Actor2 exitTrigger;

	float currentX, currentY; //eased movement offset
	float targetX, targetY; //movement offset for the current angle

	Tween cinematicTween;
	Tween cameraXTween;
	Tween cameraYTween;
	Tween bounce;
	Tween backdrop;
	Tween dashX; //dialog slide
	/**
	 * Stacked rock positions: updateRocks recomputes indices 1 to 4 each frame from index 0, which
	 * is never written here.
	 */
	float[] rockOffsets;

	Tween leftCloud;
	Tween bounceTimer;
	Tween fadeGauge;
	Tween[] boxLids;
	Tween[] boxHandles;

	Tween musicIcon, musicBadge;
	Tween dialogTween; //mission counter tween
	Snowflake camera;

/*
 * hands the queued action to the hero unless the scene is locked
 */
	public final void dispatchPendingEvent()
	{
		// While any lock is set the queued event is kept, not dropped, so a later call delivers it
		// once the scene unlocks.
		if (disabled ||
			cinematicActive ||
			active ||
			gameOver ||
			autoStartEnabled ||
			frozen) return;

		if (!falling && pendingEvent != null)
		{
			hero.setCurrentAction(pendingEvent, false);
			// Cleared after handing over, so each queued action reaches the hero exactly once.
			pendingEvent = null;
		}
	}

/* moves the hero along the selected angle and follows him with the camera
 */
	public final void updateWalking()
	{
		if (falling || gameOver) return;

		//determine if an angle was set
		if (lastSelection == -1)
		{
			//halt hero if no angle was set
			hero.stopMoving();
			AudioManager.stopSound(AudioManager.SoundEffect.WALK.ordinal());
		}
		else
		{
			//otherwise move him along the desired angle
			hero.moveAlongAngle(lastSelection);

			//restart the walking sound when the cooldown allows
			if (cooldown == 0)
			{
				AudioManager.playSound(AudioManager.SoundEffect.WALK.ordinal());
				// Nothing in this class lowers cooldown, so the walking sound restarts here only
				// when cooldown reads zero again.
				cooldown = 30;
			}

			//target offset from the cosine/sine tables
			targetX = -TrigTables.getCosine(lastSelection) / 700_000f;
			targetY = -TrigTables.getSine(lastSelection) / 700_000f;

			//ease the current offset towards the target by a fixed step
			if (currentX > targetX)
			{
				// Fixed-step easing with clamping: with currentX 0 and targetX -0.01, one call
				// gives -0.006 and the next -0.012, clamped to -0.01, so the offset never
				// overshoots.
				currentX -= HERO_SPEED;
				if (currentX < targetX) currentX = targetX;
			}
			else if (currentX < targetX)
			{
				currentX += HERO_SPEED;
				if (currentX > targetX) currentX = targetX;
			}

			if (currentY > targetY)
			{
				currentY -= HERO_SPEED;
				if (currentY < targetY) currentY = targetY;
			}
			else if (currentY < targetY)
			{
				currentY += HERO_SPEED;
				if (currentY > targetY) currentY = targetY;
			}
		}

		// The camera also follows a hero who is standing still; it is skipped while the camera
		// tweens or the frozen animations own the view.
		if (!cinematicActive && !frozen)
			centerCameraOnPlayer();
	}

/* updates the main sprite tween and every follower
 */
	public final void updateFollowers()
	{
		// Runs only while the follower animation plays, and stops for game over or while frozen.
		if (!falling || gameOver || frozen) return;

		mainSprite.update();

		for (DualTweener s : slots)
		{
			s.update();
		}
	}

/* updates the camera tweens and applies them as view offset when they drive the camera
 */
	public final void updateIntroTweens()
	{
		if (!cinematicActive) return;

		cinematicTween.update();
		cameraXTween.update();
		cameraYTween.update();

		if (bossIntro)
		{
			// All three tweens advance while cinematicActive, but their values move the view only
			// once bossIntro is set, which startRescueTween does.
			setViewOffset(cameraXTween.getValue(), cameraYTween.getValue());
		}
	}

/* plays the animal sound once the banner timer runs out
 */
	public final void advanceBannerTimer()
	{
		// Counts up to 70 and then stops. If the game is paused on the frame the count reaches 70,
		// the sound is skipped for good.
		if (bannerTimer >= 70) return;

		bannerTimer++;

		if (bannerTimer == 70 && !grid.isPaused())
			playAnimalSound();
	}

/* finish sequence: particles, camera pan between hero and rescue item, music badge
 */
	public final void updateMissionSequence()
	{
		if (!disabled) return;
		// jumpCount counts every frame up to 300, while frameCounter only counts frames that are
		// neither paused nor auto start, so the two timelines can drift apart.
		if (jumpCount >= 300) return;

		jumpCount++;

		if (!grid.isPaused() && !autoStartEnabled)
		{
			frameCounter++;

			// Full sequence: at frame 140 the particles, rescue callback and camera pan start; at
			// 240 the dust and animal sound play; at jumpCount 300 the music badge appears.
			if (frameCounter == 140)
			{
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.SPARKLE);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.STAR);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.HEART);
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) + 0.4f, VisualEffect.EffectType.BURST);
				AudioManager.playSound(AudioManager.SoundEffect.CRATE_DONE.ordinal());

				PicoHeroGame.Layout.Scene.onRescueComplete();
				startRescueTween();
			}
			else if (frameCounter == 240)
			{
				spawnParticles(currentItem.getFloatX() + 0.5f, currentItem.getFloatY(false) - 2, VisualEffect.EffectType.DUST);
				playAnimalSound();
			}
			else if (jumpCount == 300)
			{
				startMusicEnd();
				camera.spawn();
			}
		}
		else
		{
			//paused or auto start: shortened sequence
			if (jumpCount == 60 && !autoStartEnabled)
			{
				startRescueTween();
			}
			else if (jumpCount == 120)
			{
				startMusicEnd();
				if (!autoStartEnabled) camera.spawn();
			}
		}
	}

/* pans the camera from the hero to the rescue item and back, over and over,
 * by chaining the completion callbacks of the camera tweens
 */
	public final void startRescueTween()
	{
		// Hands the view offset to the camera tweens through updateIntroTweens.
		bossIntro = true;

		Tween.Callback secondTweenFinished = new Tween.Callback()
		{
			@Override
			public void onComplete() {
				// Keeps a reference to this callback so the hero-to-item leg can hand it on again,
				// which closes the loop: item to hero, then hero to item, then again.
				final Tween.Callback restart = this;
				Tween.Callback backToItem = new Tween.Callback()
				{
					@Override
					public void onComplete() {
						// Each leg lasts 180 frames and rereads the hero and item positions when
						// it starts. The X tween has no callback; it ends on the same frame as the
						// Y tween, which carries the chain.
						cameraXTween.start(hero.getFloatX(), currentItem.getFloatX() + 0.5f, 180, Tween.Easing.SMOOTHERSTEP);
						cameraYTween.start(hero.getFloatY(false), currentItem.getFloatY(true) - 2, 180, Tween.Easing.SMOOTHERSTEP, restart);
					}
				};
				cameraXTween.start(currentItem.getFloatX() + 0.5f, hero.getFloatX(), 180, Tween.Easing.SMOOTHERSTEP);
				cameraYTween.start(currentItem.getFloatY(true) - 2, hero.getFloatY(false), 180, Tween.Easing.SMOOTHERSTEP, backToItem);
			}
		};
		cameraXTween.start(hero.getFloatX(), currentItem.getFloatX() + 0.5f, 180, Tween.Easing.SMOOTHERSTEP);
		cameraYTween.start(hero.getFloatY(false), currentItem.getFloatY(true) - 2, 180, Tween.Easing.SMOOTHERSTEP, secondTweenFinished);
	}

/* different animal, different sound
 */
	public final void playAnimalSound()
	{
		// Indices outside 0 to 4 play nothing.
		if (animalIndex == 0)
		{
			AudioManager.playSound(AudioManager.SoundEffect.DOG.ordinal());
		}
		else if (animalIndex == 1)
		{
			AudioManager.playSound(AudioManager.SoundEffect.PIG.ordinal());
		}
		else if (animalIndex == 2)
		{
			AudioManager.playSound(AudioManager.SoundEffect.CHICKEN.ordinal());
		}
		else if (animalIndex == 3)
		{
			AudioManager.playSound(AudioManager.SoundEffect.SHEEP.ordinal());
		}
		else if (animalIndex == 4)
		{
			AudioManager.playSound(AudioManager.SoundEffect.COW.ordinal());
		}
	}

/* end level
 * runs only once
 */
	public final void beginExit()
	{
		// active2 makes any repeat call a no-op.
		if (active2) return;

		active2 = true;

		//restart the level music if the exit countdown was still running
		if (exitCountdown > 0)
		{
			AudioManager.stopNonAmbientMusic();
			AudioManager.playMusic(grid.getMusicTrack());

			Actor.musicIndex = 0;
		}
		// Zeroing the countdown makes updateExitCountdown return early, so the pan back and the
		// dialog cannot be started a second time from there.
		exitCountdown = 0;

		// Pans from the current camera tween values to the hero. The callback removes the exit
		// trigger if present and then opens the dialog.
		panCamera(cameraXTween.getValue(), cameraYTween.getValue(), hero.getFloatX(), hero.getFloatY(false), true,
			new Callback()
			{
				@Override
				public void onFinished()
				{
					if (exitTrigger != null)
						exitTrigger.kill();

					bouncing = true;

					showDialog();
				}
			}
		);
	}

/* counts the exit countdown down, then restarts the level music and pans the camera back to the hero
 */
	public final void updateExitCountdown()
	{
		if (exitCountdown == 0) return;

		exitCountdown--;

		// With a countdown starting at 300, the warning fires after 200 frames and the pan back
		// after 300.
		if (exitCountdown == 100)
		{
			PicoHeroGame.Layout.Scene.warnExitSoon();
		}
		else if (exitCountdown == 0)
		{
			AudioManager.stopNonAmbientMusic();
			AudioManager.playMusic(grid.getMusicTrack());

			panCamera(cameraXTween.getValue(), cameraYTween.getValue(), hero.getFloatX(), hero.getFloatY(false), false,
				new Callback()
				{
					@Override
					public void onFinished()
					{
						if (exitTrigger != null)
							exitTrigger.kill();

						bouncing = true;
						showDialog();
					}
				}
			);
		}
	}

/* slides the dialog in
 */
	public final void showDialog()
	{
		active = true;
		// Slides in from -1.5 to 0 over 30 frames. updateDialogPanel advances it only while active
		// is set.
		dashX.start(-1.5f, 0, 30, Tween.Easing.CATMULL_ROM);

		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW.ordinal());
		PicoHeroGame.Layout.Scene.refreshOverlay();
	}

/* slides the dialog out and resets it when done
 */
	public final void hideDialog()
	{
		// dashing blocks a second slide out from restarting the tween mid-way.
		if (dashing) return;

		dashing = true;
		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_HIDE.ordinal());

		// Starts from the current value, not 0, so hiding during the slide in does not jump. The
		// callback clears both flags and sets the value back to 0 for the next showDialog.
		dashX.start(dashX.getValue(), 1.5f, 40, Tween.Easing.SMOOTHERSTEP, new Tween.Callback()
		{
			@Override
			public void onComplete()
			{
				active = false;
				dashing = false;
				dashX.setValue(0);
			}
		});
	}

/* update dialog slide and button state
 */
	public final void updateDialogPanel()
	{
		if (!active) return;

		dashX.update();

		// Recomputed only while the dialog is active; once the dialog is hidden it keeps its last
		// value.
		isSoundOn = canPlayBanner && TouchInput.pressed[0];
	}

/* shows the music badge and plays the finishing music
 */
	public final void startMusicEnd()
	{
		dragging = true;
		// Badge and icon both take 30 frames; updateMusicBadge advances them only while dragging
		// is set.
		musicBadge.start(-1.5f, 0, 30, Tween.Easing.CATMULL_ROM);

		AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SHOW.ordinal());
		// The icon tween also sets the music volume, so the finishing music rises from 0.5 to 0.6
		// over 30 frames.
		musicIcon.start(0.5f, 0.6f, 30, Tween.Easing.EASE_IN_QUAD);
		AudioManager.stopNonAmbientMusic();
		AudioManager.playMusic(AudioManager.MusicTrack.MUSIC_FINISHED.ordinal());
		PicoHeroGame.Layout.Scene.refreshOverlay();
	}

/* update music badge tweens
 */
	public final void updateMusicBadge()
	{
		if (!dragging) return;

		musicBadge.update();
		musicIcon.update();

		//music volume follows the icon tween
		AudioManager.setMusicVolume(AudioManager.MusicTrack.MUSIC_FINISHED.ordinal(), musicIcon.getValue());
	}

/* mission counter: plays a sound once the counter animation has run
 */
	public final void updateMissionBadge()
	{
		// Stops advancing during game over or the follower animation, which delays the sound.
		if (!armored || gameOver || falling) return;

		dialogTween.update();
		animProgress++;

		// animProgress keeps counting after 60, so the sound plays once per counter run; any reset
		// of it happens outside this class.
		if (animProgress == MISSION_ANIM_DURATION)
		{
			animCurrentRow = animEndRow;

			// Reaching animLimit plays the completion sound; any other row plays the increase
			// sound.
			if (animCurrentRow == animLimit)
			{
				AudioManager.playSound(AudioManager.SoundEffect.MISSION_DONE2.ordinal());
			}
			else
			{
				AudioManager.playSound(AudioManager.SoundEffect.MISSION_INCREASE.ordinal());
			}
		}
	}

	public final void updateHud()
	{
		bounce.update();
	}

/* updates the text while the dialog, the music badge or game over is shown
 */
	public final void updateOverlay()
	{
		// The text animates only while the dialog, the music badge or game over is on screen.
		if (!active && !dragging && !gameOver) return;

		controls.update();
	}

	public final void updateClouds()
	{
		if (!frozen) return;

		leftCloud.update();
		bounceTimer.update();
		fadeGauge.update();
	}

/*
 * updates the rock tweens and stacks their offsets, each after the previous one
 */
	public final void updateRocks()
	{
		// Both the frozen scene and the rock animation must be running.
		if (!frozen) return;
		if (!expanded) return;

		backdrop.update();

		boxLids[0].update();
		boxHandles[0].update();
		boxLids[1].update();
		boxHandles[1].update();
		boxLids[2].update();
		boxHandles[2].update();
		boxLids[3].update();
		boxHandles[3].update();
		boxLids[4].update();
		boxHandles[4].update();

		// Each rock sits on the one before it, plus its lid value, plus a 0.1 gap: with
		// rockOffsets[0] at 0 and boxLids[0] at 0.5, rockOffsets[1] becomes 0.6.
		rockOffsets[1] = rockOffsets[0] + boxLids[0].getValue() + 0.1f;
		rockOffsets[2] = rockOffsets[1] + boxLids[1].getValue() + 0.1f;
		rockOffsets[3] = rockOffsets[2] + boxLids[2].getValue() + 0.1f;
		rockOffsets[4] = rockOffsets[3] + boxLids[3].getValue() + 0.1f;
	}

/*
 * rebuild level
 */
	public final void resetScene()
	{
		// Rebuilds from the stored stage and level. The flags below are set after init and
		// fadeOut, so they hold whatever those calls leave.
		init(stage, levelIndex);
		fadeOut();

		expanded = false;
		frozen = false;
		facingRight = true;
	}

/*
 * add new item to spawn list
 */
	public final void addSpawnedItem(int x, int y, NoteEvent.Kind type)
	{
		// x is stored as lane and y as beat; the remaining fields start cleared.
		NoteEvent n = new NoteEvent();
		n.lane = x;
		n.beat = y;
		n.kind = type;
		n.time = 0;
		n.hit = false;
		n.score = 0;

		doors.add(n);
		// The whole list is sorted by beat after every add. Collections.sort is stable, so entries
		// with the same beat keep their insertion order. Duplicates are not rejected; use
		// containsItem first to avoid them.
		Collections.sort(doors, new Comparator<NoteEvent>()
		{
			@Override
			public int compare(NoteEvent lhs, NoteEvent rhs)
			{
				return Integer.compare(lhs.beat, rhs.beat);
			}
		});
	}

/*
 * true if a spawnable item with same co-ordinate exists
 */
	public final boolean containsItem(int x, int y)
	{
		// Linear scan that matches both lane and beat; an empty list gives false.
		for (NoteEvent d : doors)
		{
			if (d.lane != x) continue;
			if (d.beat != y) continue;

			return true;
		}

		return false;
	}

/*
 * delete an item from spawnable list
 */
	public final void removeItem(int x, int y)
	{
		for (int i = 0; i < doors.size(); i++)
		{
			NoteEvent d = doors.get(i);

			if (d.lane != x) continue;
			if (d.beat != y) continue;

			// Only the first matching entry is removed, and the break ends the loop right after,
			// so shifting indices after the removal never matter.
			doors.remove(i);
			break;
		}
	}
}
