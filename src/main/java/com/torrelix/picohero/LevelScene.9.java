/*
 * Holds the running state of one level on a tile grid and reacts to game events. It offers
 * collision probes against solid and deadly cells, a walkability check for a hero's position,
 * particle spawning, slide animations set off by trigger tiles, pickup sounds, tutorial hint
 * tweens and music volume driven by nearby enemies. The two slide starters share the anim fields
 * and the left and right slot counters, so a later slide overwrites the parameters of an earlier
 * one. updateHints counts its own calls for the idle bonus, and updateEnemyProximity reads the
 * camera fields after refreshing them.
 */
package com.torrelix.picohero;
import java.util.List;

public class LevelScene {
	Actor hero;
	boolean paused;
	boolean disabled;
	boolean falling;
	boolean musicOn;
	boolean bonusAwarded;
	boolean hintLeftShown;
	boolean hintRightShown;
	List<Countdown> effects2;
	List<Hero> bullets;
	/**
	 * Read as the threat list by updateEnemyProximity; each entry's distance to the camera raises
	 * the music urgency.
	 */
	List<Actor> coins;
	List<VisualEffect> particles;
	TileMap grid;
	float cameraX, cameraY;
	/**
	 * Row range of the current slide animation, written by startSlideHorizontal or
	 * startSlideVertical.
	 */
	int animStartRow, animEndRow, animCurrentRow;
	int animProgress;
	int animLimit;
	TileMap.Button animTileType;
	Tween heroTween, hintMiddle, hintRight;
	int stage;
	/**
	 * Slides already started on each axis; each start adds one, and starts stop once the grid's
	 * limit for that axis is reached.
	 */
	int leftSlotCount;
	int rightSlotCount;
	int bonusCounter;
	boolean expanded, bonusPending, scoreCounting;
	int levelIndex;
	boolean gameOver;

	// Checks whether a point at the given offset inside tile (col,row) overlaps a solid cell there or at a neighbour.
	public boolean touchesSolidCell(int col, int row, long offsetX, long offsetY)
	{
		// The division runs before the multiplication on an integral size, so with a tile size of
		// 32 half is 3*5=15 and lower is 3*3=9, not 16 and 9.6.
		long half = GameScreen.currentScreen.tileSize / 10 * 5;
		long lower = GameScreen.currentScreen.tileSize / 10 * 3;

		// Offsets below half select the current column and row; offsets at or above select the
		// neighbour. The bottom row uses lower instead of half, so an offsetY of 12 with a 32 tile
		// size tests both the upper and the lower cell.
		if (grid.getCell(col, row).isSolid() && offsetX < half && offsetY < half)
			return true;
		// Only col+1 and row+1 are bounds-checked, so callers must pass col and row inside the
		// grid.
		if (col + 1 < grid.getWidth() && grid.getCell(col + 1, row).isSolid() && offsetX >= half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && row + 1 < grid.getHeight() && grid.getCell(col + 1, row + 1).isSolid()
				&& offsetX >= half && offsetY >= lower)
			return true;
		return row + 1 < grid.getHeight() && grid.getCell(col, row + 1).isSolid() && offsetX < half && offsetY >= lower;
	}

	// Same overlap test as touchesSolidCell, against deadly cells.
	public boolean touchesDeadlyCell(int col, int row, long offsetX, long offsetY)
	{
		long half = GameScreen.currentScreen.tileSize / 10 * 5;
		long lower = GameScreen.currentScreen.tileSize / 10 * 3;

		if (grid.getCell(col, row).isDeadly() && offsetX < half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && grid.getCell(col + 1, row).isDeadly() && offsetX >= half && offsetY < half)
			return true;
		if (col + 1 < grid.getWidth() && row + 1 < grid.getHeight() && grid.getCell(col + 1, row + 1).isDeadly()
				&& offsetX >= half && offsetY >= lower)
			return true;
		return row + 1 < grid.getHeight() && grid.getCell(col, row + 1).isDeadly() && offsetX < half && offsetY >= lower;
	}

	public boolean isMoveTargetWalkable(Hero hero)
	{
		if(hero.getState()==Hero.HeroState.DIE || hero.getState()==Hero.HeroState.BLAST || hero.getState()==Hero.HeroState.SPRING)
			return false;
		
		// Rejects pixel positions outside the first to last tile origin before any grid lookup.
		if (hero.getPosX()<0 || hero.getPosX()>((grid.getWidth() -1) * GameScreen.currentScreen.tileSize))
			return false;
		else if (hero.getPosY()<0 || hero.getPosY()>((grid.getHeight() -1) * GameScreen.currentScreen.tileSize))
			return false;
		else if ((int) ((hero.getPosX() + GameScreen.currentScreen.tileSize / 2) / GameScreen.currentScreen.tileSize) > grid.getWidth() - 1)
			return false;
		else if ((int) ((hero.getPosY() + GameScreen.currentScreen.tileSize / 2) / GameScreen.currentScreen.tileSize) > grid.getHeight() - 1)
			return false;
		else
			return grid.getCell((int)((hero.getPosX() + GameScreen.currentScreen.tileSize/2) / GameScreen.currentScreen.tileSize), 
								(int)((hero.getPosY() + GameScreen.currentScreen.tileSize/2) / GameScreen.currentScreen.tileSize)).isWalkable();
	}
	
	/**
	 * Matches the same three states that make isMoveTargetWalkable return false.
	 */
	public boolean isSpecialEvent(Hero hero) {
		return hero.getState() == Hero.HeroState.SPRING 
			|| hero.getState() == Hero.HeroState.DIE 
			|| hero.getState() == Hero.HeroState.BLAST;
	}

	public void addPendingEvent(Hero hero) {
		bullets.add(hero);
	}

	/**
	 * A JUMP state gets an explosion, which also chains debris and a shockwave; every other state
	 * gets a spark burst.
	 */
	public void spawnEventParticles(Hero hero) {
		if (hero.getState() == Hero.HeroState.JUMP) {
			spawnParticles(hero.getScreenX(), hero.getScreenY(), VisualEffect.EffectType.EXPLOSION);
		} else {
			spawnParticles(hero.getScreenX(), hero.getScreenY(), VisualEffect.EffectType.SPARK_BURST);
		}
	}
		
	public void addEffect(long lx, long ly)
	{
		// While disabled, effects are dropped, not queued.
		if (disabled)
			return;
		effects2.add(new Countdown(new LongPair(lx, ly)));
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type)
	{
		// Forwards empty title and args, so only the single-effect branch below ever sees them.
		spawnParticles(x, y, type, "", "");
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type, String title)
	{
		spawnParticles(x, y, type, title, title);
	}

	public void spawnParticles(float x, float y, VisualEffect.EffectType type, String title, String args)
	{
		// These five types add sixty particles each, inserted at index 0 so they come before all
		// existing entries in list order.
		if (type==VisualEffect.EffectType.NONE || type==VisualEffect.EffectType.SMOKE || type==VisualEffect.EffectType.DUST
				|| type==VisualEffect.EffectType.SPLASH || type==VisualEffect.EffectType.PUFF) {
			for (int i=0;i<60;++i) {
				particles.add(0,new VisualEffect(x,y,type));
			}
		} else if (type == VisualEffect.EffectType.SPARK_BURST) {
			for (int i=0;i<5;++i) {
				particles.add(new VisualEffect(x,y,type));
			}
		} else if (type == VisualEffect.EffectType.EXPLOSION) {
			for (int i=0;i<10;++i) {
				particles.add(new VisualEffect(x,y,type));
			}
			// DEBRIS and SHOCKWAVE reach the final branch, so each recursive call adds exactly one
			// particle.
			spawnParticles(x,y,VisualEffect.EffectType.DEBRIS);
			spawnParticles(x,y,VisualEffect.EffectType.SHOCKWAVE);
		} else {
			particles.add(new VisualEffect(x,y,type, title, args));
		}
	}		

	public final void slideInDirection(Actor.ActorState state)
	{
		// The hero's state picks which trigger tile applies: still or frozen uses belts, sliding
		// uses ice, pushed uses stop tiles. The horizontal block is checked first, and the
		// vertical one only when the horizontal one does not match.
		if (state == Actor.ActorState.STATE_STILL || state == Actor.ActorState.STATE_FROZEN) {
			if (grid.getHorizontalBlock() == TileMap.Button.SLIDE_BELT) {
				startSlideHorizontal();
			}
			else if (grid.getVerticalBlock() == TileMap.Button.SLIDE_BELT) {
				startSlideVertical();
			}
		}
		else if (state == Actor.ActorState.STATE_SLIDING || state == Actor.ActorState.STATE_SLIDING_FAST) {
			if (grid.getHorizontalBlock() == TileMap.Button.SLIDE_ICE) {
				startSlideHorizontal();
			}
			else if (grid.getVerticalBlock() == TileMap.Button.SLIDE_ICE) {
				startSlideVertical();
			}
		}
		else if (state == Actor.ActorState.STATE_PUSHED || state == Actor.ActorState.STATE_PUSHED_BACK) {
			if (grid.getHorizontalBlock() == TileMap.Button.SLIDE_STOP) {
				startSlideHorizontal();
			}
			else if (grid.getVerticalBlock() == TileMap.Button.SLIDE_STOP) {
				startSlideVertical();
			}
		}

	}

	public final void startSlideHorizontal()
	{
		// Once the count equals the limit no further slide starts. Otherwise, for a count of 2 and
		// a limit of 4, the animation runs from row 2 to 3 and the count becomes 3.
		if (leftSlotCount == grid.getHorizontalLimit())
			return;
		animStartRow = leftSlotCount;
		animCurrentRow = leftSlotCount;
		leftSlotCount++;
		animLimit = grid.getHorizontalLimit();
		animEndRow = leftSlotCount;
		animTileType = grid.getHorizontalBlock();
		animProgress = 0;
		playDialogIntro();
	}

	public final void startSlideVertical()
	{
		// Same as startSlideHorizontal, but it uses rightSlotCount and the grid's vertical limit
		// and block.
		if (rightSlotCount == grid.getVerticalLimit())
			return;
		animStartRow = rightSlotCount;
		animCurrentRow = rightSlotCount;
		rightSlotCount++;
		animLimit = grid.getVerticalLimit();
		animEndRow = rightSlotCount;
		animTileType = grid.getVerticalBlock();
		animProgress = 0;
		playDialogIntro();
	}
	
	public final void onInventoryFull(Actor picker, Item.State actorState) {
		// Only the hero's pickups make sounds; other pickers are ignored.
		if(picker != hero)
			return;
		AudioManager.playSound(AudioManager.SoundEffect.ITEM_FULL.ordinal());
	}

	public final void onItemPickedUp(Actor picker, Item.State actorState) {
		if(picker != hero)
			return;
		if(actorState == Item.State.COIN)
		{
			AudioManager.playSound(AudioManager.SoundEffect.PICK_UP_COIN.ordinal());
			// Check for slide on pickup tiles
			if (grid.getHorizontalBlock() == TileMap.Button.SLIDE_PICKUP) {
				startSlideHorizontal();
			}
			else if (grid.getVerticalBlock() == TileMap.Button.SLIDE_PICKUP) {
				startSlideVertical();
			}
		}
			
		// MEDIKIT is in this list as well, so a medikit plays the weapon pickup sound and then its
		// own sound below.
		if(actorState == Item.State.PISTOL || actorState == Item.State.SHOTGUN
				|| actorState == Item.State.MACHINE_GUN || actorState == Item.State.MINIGUN 
				|| actorState == Item.State.PLASMA_GUN || actorState == Item.State.LASER_GUN 
				|| actorState == Item.State.FLAMETHROWER || actorState == Item.State.GRENADE_LAUNCHER 
				|| actorState == Item.State.ROCKET_LAUNCHER || actorState == Item.State.DYNAMITE 
				|| actorState == Item.State.GRENADE || actorState == Item.State.MEDIKIT 
				|| actorState == Item.State.SLOW_MOTION_PILL || actorState == Item.State.MAGNET
				|| actorState == Item.State.BLUE_KEY || actorState == Item.State.GREEN_KEY || actorState == Item.State.RED_KEY
				|| actorState == Item.State.SEED)
			AudioManager.playSound(AudioManager.SoundEffect.PICK_UP_WEAPON.ordinal());
		if(actorState == Item.State.MEDIKIT)
			AudioManager.playSound(AudioManager.SoundEffect.MEDIKIT.ordinal());
	}

	public final void updateHints()
	{
		if (gameOver || falling)
			return;
		if(hero == null)
			return;

		// Tutorial hints exist only on level 1 for stages 0 and 1, and their tweens advance once
		// per call there.
		if ((stage == 0 && levelIndex == 1) || (stage == 1 && levelIndex == 1)){

			hintMiddle.update();
			hintRight.update();
			heroTween.update();

			if (stage == 0 && levelIndex == 1) {
				// Fires once, only after the hint is fully shown at value 1. It then fades it from
				// 1 to 0 over 30 steps once the hero reaches tile row 16 or above.
				if (!hintLeftShown && hero.getTileY() <= 16 && hintMiddle.getValue() == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintLeftShown = true;
					hintMiddle.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}

				// The right hint needs the hero both at column 16 or beyond and at row 7 or above.
				if(!hintRightShown && hero.getTileX() >=16 && hero.getTileY() <= 7 && hintRight.getValue() == 1){
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintRightShown = true;
					hintRight.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}
			} else if (stage == 1 && levelIndex == 1) {
				if (!hintLeftShown && hero.getTileY() <= 9 && hintMiddle.getValue() == 1) {
					AudioManager.playSound(AudioManager.SoundEffect.DIALOG_SMALL_HIDE.ordinal());
					hintLeftShown = true;
					hintMiddle.start(1, 0, 30, Tween.Easing.SMOOTHERSTEP);
				}
			}
		}

		// Outside level 1 an idle counter grows by one per qualifying call. Any pending pause or a
		// non-cooling action resets it, and the call after it reaches 600, the 601st in a row,
		// sets bonusPending.
		if (!bonusAwarded && levelIndex != 1) {
			if (hero.hasPendingPause() || !(hero.getCurrentAction().isCooling(hero.autoFire()))) {
				bonusPending = false;
				bonusCounter = 0;
			} else {
				if (bonusCounter < 600)
					bonusCounter++;
				else
					bonusPending = true;
			}
		}
		
		// With music off, scoreCounting simply mirrors whether the current action is the RED_KEY
		// type.
		if (!musicOn) {
			if (hero.getCurrentAction().getType() == Weapon.WeaponType.RED_KEY)
				scoreCounting = true;
			else
				scoreCounting = false;			
		}
	}
	
	public final void updateEnemyProximity() {
		updateGridCoords();
		
		// Urgency starts at 0 when paused, at 1 when expanded and at 0 otherwise. Only the last
		// case goes on to the enemy scan.
		float urgency = paused==true ? 0 : expanded ? 1 : 0;
		
		if (!expanded && !paused) {
			// threat proximity
			for (Actor bad: coins)
			{
				// Manhattan distance in tile units; enemies farther than 13 add nothing.
				float proximity = Math.abs(bad.getFloatX() - cameraX) + Math.abs(bad.getFloatY(false) - cameraY);
				if (proximity > 13)
					continue;
				// The closest enemy sets the level: distance 9 gives 0.5, distance 5 gives 1.0,
				// and distance 1 gives 1.5, which the clamp below caps at 1.
				float threat = Math.max((13 - proximity) / 8, urgency);
				urgency = threat;
			}

			if (urgency > 1)
				urgency = 1;
			else if (urgency < 0)
				urgency = 0;
		}
		// Volume is set on every call, including paused and expanded ones, with the grid's music
		// level and the computed urgency.
		AudioManager.setMusicVolume(grid.getMusicLevel(), urgency);		
	}
}
