/*
 * Caches libGDX Sound and Music objects in static arrays indexed by enum ordinal, and loads each
 * one lazily from "data/" plus the lowercased constant name plus ".mp3". Boolean flag arrays run
 * parallel to the object arrays and gate playing, stopping and disposing. The first playSound
 * request for a sound only loads it and queues its id in pendingSounds. playPendingSounds later
 * plays queued ids and drops each one once play returns a non-negative id. resetAudioState must
 * run before playPendingSounds, since it creates the pending list.
 */
package com.torrelix.picohero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AudioManager
{
	// Sound
	public static final int SOUND_COUNT = SoundEffect.values().length;
	/**
	 * Indexed by SoundEffect ordinal; an entry is non-null only after a load, and disposeAll sets
	 * it back to null.
	 */
	public static final Sound[] sSounds = new Sound[SOUND_COUNT];
	/**
	 * A flag stays true until disposeAll or resetAudioState clears it; resetAudioState clears
	 * flags without disposing or nulling the Sound objects.
	 */
	public static boolean[] sSoundLoaded = new boolean[SOUND_COUNT];
	
	// Music
	public static final int MUSIC_COUNT = MusicTrack.values().length;
	/**
	 * Indexed by MusicTrack ordinal, so an id outside 0 to MUSIC_COUNT-1 passed to any music
	 * method throws ArrayIndexOutOfBoundsException.
	 */
	public static final Music[] musics = new Music[MUSIC_COUNT];
	public static boolean[] musicLoaded = new boolean[MUSIC_COUNT];
	/**
	 * Stays null until resetAudioState runs; playSound queues into it only when it is non-null and
	 * holds each id at most once.
	 */
	public static List<Integer> pendingSounds;

	/**
	 * Ordinals act as the int sound ids, for example SHOT_PISTOL is id 0 and loads
	 * data/shot_pistol.mp3.
	 */
	public enum SoundEffect
	{
		SHOT_PISTOL,
		SHOT_SHOTGUN,
		SHOT_MINIGUN,
		SHOT_MINIGUN_END,
		SHOT_MINIGUN_START,
		SHOT_MACHINE_GUN,
		SHOT_PLASMA_GUN,
		SHOT_LASER_GUN,
		SHOT_FLAMETHROWER_START,
		SHOT_FLAMETHROWER_LOOP1,
		SHOT_FLAMETHROWER_LOOP2,
		SHOT_FLAMETHROWER_LOOP3,
		SHOT_FLAMETHROWER_LOOP4,
		SHOT_FLAMETHROWER_LOOP5,
		SHOT_FLAMETHROWER_LOOP6,
		SHOT_FLAMETHROWER_LOOP7,
		SHOT_ROCKET_LAUNCHER,
		DYNAMITE,
		WALK,
		IMPACT,
		CRATE_DONE,
		PAGE_FLIP1,
		PAGE_FLIP2,
		PAGE_FLIP3,
		PAGE_CLOSE1,
		PAGE_CLOSE2,
		PAGE_CLOSE3,
		CARD_SHOW1,
		CARD_SHOW2,
		CARD_HIDE,
		ERROR,
		WEAPON_SWITCHER_SHOW,
		WEAPON_SWITCHER_HIDE,
		TRAINING_GOAL,
		START,
		RELOAD,
		RELOAD_SHOTGUN,
		DIALOG_SHOW,
		DIALOG_SHOW2,
		DIALOG_HIDE,
		DIALOG_SMALL_SHOW,
		DIALOG_SMALL_HIDE,
		DIE,
		DIE2,
		DOG,
		PAUSE_START,
		PAUSE_END,
		TAP,
		TICK,
		PIG,
		REVIVE,
		EXPLOSION,
		MISSION_DONE,
		MISSION_DONE_COUNTER,
		MISSION_DONE2,
		MISSION_INCREASE,
		PICK_UP_COIN,
		PICK_UP_WEAPON,
		ITEM_FULL,
		MEDIKIT,
		SLOW_MOTION_START,
		SLOW_MOTION_END,
		SHOT_GRENADE,
		BOUNCE_GRENADE,
		SHOT_GRENADE_LAUNCHER,
		MENU_OPEN,
		MENU_CLOSE,
		DELETE,
		SET,
		REMOVE,
		SPIKES_OUT,
		SPIKES_IN,
		SPOTTED,
		BITE,
		BITE2,
		BITE3,
		BITE4,
		OBJECT_DONE,
		MAGNET,
		BIG_BLOBB,
		DOOR,
		DOOR_GRANTED,
		DOOR_DENIED,
		FREEZE_START,
		FREEZE_END,
		CHICKEN,
		SHEEP,
		COW,
		ROBOT,
		TREE,
		SEED_NEEDED,
	};

	/**
	 * Applied to each sound instance right after it starts, so a change affects only sounds
	 * started afterwards.
	 */
	private static float mSoundPitch = 1.0f;

	public static enum MusicTrack
	{
		/**
		 * The first argument sets looping and the second sets ambient; END, for example, plays
		 * once and is gated by the sound setting.
		 */
		MUSIC1(true, false),
		MUSIC2(true, false),
		MUSIC3(true, false),
		MUSIC4(true, false),
		MUSIC5(true, false),
		MUSIC6(true, false),
		MUSIC_MENU(true, false),
		MUSIC_FINISHED(true, false),
		MUSIC_BOSS(true, false),
		MUSIC_INTRO(false, false),
		END(false, true),
		DRONES(false, true);

		public boolean looping;
		public boolean ambient;

		private MusicTrack(boolean pLooping, boolean pAmbient)
		{
			looping = pLooping;
			ambient = pAmbient;
		}
	}

	/**
	 * On first use the track is loaded; if that throws GdxRuntimeException, loadMusic frees all
	 * audio and tries once more before playback.
	 */
	public static final void playMusic(final int id)
	{
		// Ambient tracks follow the sound setting, the others the music setting
		if (MusicTrack.values()[id].ambient)
		{
			if (!Board.isSoundOn())
				return;
		}
		else
		{
			if (!Board.isMusicOn())
				return;
		}

		if (!musicLoaded[id])
		{
			try
			{
				musics[id] = Gdx.audio.newMusic(Gdx.files.internal("data/" + MusicTrack.values()[id].name().toLowerCase(Locale.ENGLISH) + ".mp3"));
			}
			catch (GdxRuntimeException ex)
			{
				// loadMusic stops, disposes and unflags every cached sound and track before
				// retrying, so other audio has to be loaded again afterwards.
				loadMusic(id);
			}
			finally
			{
				// If both load attempts failed, musics[id] is still null here and the track is
				// skipped.
				if (musics[id] != null)
				{
					musics[id].setLooping(MusicTrack.values()[id].looping);
					musicLoaded[id] = true;
					// The listener does nothing, so the end of a non-looping track triggers no
					// follow-up action.
					musics[id].setOnCompletionListener(new Music.OnCompletionListener()
					{	
						@Override
						public void onCompletion(Music music)
						{
						}
					});
				}
			}
		}

		// The flag is still false here only when both load attempts failed, so nothing plays.
		if (musicLoaded[id])
			musics[id].play();
	}

	/**
	 * Clears all cached audio, then loads this one track again, swallowing errors from both the
	 * clearing and the loading steps.
	 */
	private static final void loadMusic(final int pTrack)
	{
		try
		{
			stopNonAmbientMusic();
			disposeAll();
			resetAudioState();
		}
		catch (Exception ex)
		{
			try
			{
				musicLoaded[pTrack] = false;
				musics[pTrack].dispose();
				musics[pTrack] = null;
			}
			catch (Exception e) {} // If something goes wrong here, we can go as best as we can
		}
		finally
		{
			try
			{
				musics[pTrack] = Gdx.audio.newMusic(Gdx.files.internal("data/" + MusicTrack.values()[pTrack].name().toLowerCase(Locale.ENGLISH) + ".mp3"));
			}
			catch (Exception ex)
			{
				try
				{
					musicLoaded[pTrack] = false;
					musics[pTrack].dispose();
					musics[pTrack] = null;
				}
				catch (Exception e) {} // If something goes wrong here, we can go as best as we can
			}
			finally
			{
				if (musics[pTrack] != null)
				{
					musics[pTrack].setLooping(MusicTrack.values()[pTrack].looping);
					// The flag is set only when the track was loaded.
					musicLoaded[pTrack] = true;
				}
			}
		}
	}

	/**
	 * Returns false for a track that was never loaded or has been unloaded.
	 */
	public static final boolean isMusicPlaying(final int id)
	{
		final Music music = musics[id];
		if (music == null)
			return false;
		return music.isPlaying();
	}

	public static final void pauseMusic(final int id)
	{
		final Music music = musics[id];
		if (music == null)
			return;
		if (music.isPlaying())
			musics[id].pause();
	}

	public static final void stopMusic(final int id)
	{
		final Music music = musics[id];
		if (music == null)
			return;
		music.stop();
	}

	/**
	 * Disposal happens only while the flag is set; after resetAudioState has cleared the flag, a
	 * non-null track is stopped but kept.
	 */
	public static final void unloadMusic(final int id)
	{
		final Music music = musics[id];
		if (music == null)
			return;
		if (music.isPlaying())
			musics[id].stop();
		if (musicLoaded[id])
		{
			try
			{
				musicLoaded[id] = false;
				musics[id].dispose();
				musics[id] = null;
			}
			catch (Exception e) {} // Cant do anything here
		}
	}

	public static final void setMusicVolume(final int id, final float pVolume)
	{
		Music music = musics[id];
		if (music == null)
			return;
		music.setVolume(pVolume);
	}

	/**
	 * loadMusic calls this before disposing everything; ambient tracks are left untouched.
	 */
	public static final void stopNonAmbientMusic()
	{
		for (int i = 0; i < MUSIC_COUNT; i++)
		{
			if (musics[i] != null && musicLoaded[i])
			{
				if (!MusicTrack.values()[i].ambient)
					musics[i].stop();
			}
		}
	}

	/**
	 * Every loaded sound is stopped, but only ambient tracks that are playing are stopped, so
	 * non-ambient music keeps playing.
	 */
	public static final void stopAllPlayback()
	{
		for (int i = 0; i < SOUND_COUNT; i++)
		{
			if (sSounds[i] != null && sSoundLoaded[i])
			{
				sSounds[i].stop();
			}
		}

		for (int i = 0; i < (int)MUSIC_COUNT; i++)
		{
			if (musics[i] != null && musicLoaded[i])
			{
				if (MusicTrack.values()[i].ambient && musics[i].isPlaying())
					musics[i].stop();
			}
		}
	}

	/**
	 * Replaces the pending list with an empty one, dropping any queued ids, and clears every
	 * loaded flag without disposing anything.
	 */
	public static final void resetAudioState()
	{
		pendingSounds = new ArrayList<Integer>();

		for (int i = 0; i < SOUND_COUNT; i++)
		{
			sSoundLoaded[i] = false;
		}

		for (int i = 0; i < (int)MUSIC_COUNT; i++)
		{
			musicLoaded[i] = false;
		}
	}

	/**
	 * Each flag is cleared before dispose, so an entry is marked unloaded even if dispose throws,
	 * in which case its reference stays non-null.
	 */
	public static final void disposeAll()
	{
		for (int i = 0; i < SOUND_COUNT; i++)
		{
			if (sSoundLoaded[i])
			{
				try
				{
					sSoundLoaded[i] = false;
					sSounds[i].dispose();
					sSounds[i] = null;
				}
				catch (Exception e) {} // Cant do anything here
			}
		}

		for (int i = 0; i < MUSIC_COUNT; i++)
		{
			if (musicLoaded[i])
			{
				try
				{
					musicLoaded[i] = false;
					musics[i].dispose();
					musics[i] = null;
				}
				catch (Exception e) {} // Cant do anything here
			}
		}
	}

	/**
	 * Preloads a sound without playing or queueing it, and does nothing while sound is off.
	 */
	public static final void loadSound(final int pSound)
	{
		if (!Board.isSoundOn())
			return;

		if (!sSoundLoaded[pSound])
		{
			sSounds[pSound] = Gdx.audio.newSound(Gdx.files.internal("data/" + SoundEffect.values()[pSound].name().toLowerCase(Locale.ENGLISH) + ".mp3"));
			sSoundLoaded[pSound] = true;
		}
	}

	/**
	 * A sound's first request only loads and queues it, so that call never produces audio
	 * directly.
	 */
	public static final void playSound(final int pSound)
	{
		if (!Board.isSoundOn())
			return;

		if (!sSoundLoaded[pSound])
		{
			sSounds[pSound] = Gdx.audio.newSound(Gdx.files.internal("data/" + SoundEffect.values()[pSound].name().toLowerCase(Locale.ENGLISH) + ".mp3"));
			sSoundLoaded[pSound] = true;
			// Freshly loaded sounds are played later by playPendingSounds
			if (pendingSounds != null)
				if (!pendingSounds.contains(pSound))
					pendingSounds.add(pSound);
			return;
		}

		final long lID = sSounds[pSound].play();
		// The pitch is set on the instance id returned by play, leaving other instances of the
		// same sound unchanged.
		sSounds[pSound].setPitch(lID, mSoundPitch);
	}

	public static final void setSoundPitch(final float pNewPitch)
	{
		mSoundPitch = pNewPitch;
	}

	/**
	 * Unlike playSound, this ignores the sound setting, so stopping a sound that is not loaded
	 * loads it first.
	 */
	public static final void stopSound(final int pSound)
	{
		if (!sSoundLoaded[pSound])
		{
			sSounds[pSound] = Gdx.audio.newSound(Gdx.files.internal("data/" + SoundEffect.values()[pSound].name().toLowerCase(Locale.ENGLISH) + ".mp3"));
			sSoundLoaded[pSound] = true;
		}

		sSounds[pSound].stop();
	}

	/**
	 * Removes played entries while walking by index. With pending [5, 9], 5 plays and is removed
	 * at index 0, i drops back to -1 and then becomes 0, so 9 is checked next rather than skipped.
	 */
	public static final void playPendingSounds()
	{
		for (int i = 0; i < pendingSounds.size(); i++)
		{
			int id = pendingSounds.get((i));
			final long lID = sSounds[id].play();
			// A negative id means the sound could not be played yet; keep it pending
			if (lID >= 0)
			{
				sSounds[id].setPitch(lID, mSoundPitch);
				pendingSounds.remove(i); i--; continue;
			}
		}
	}
}
