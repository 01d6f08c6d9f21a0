/*
 * Tests for Sound. The effect keys 0 to 14 map in order to the raw resources listed in the first
 * test, and play takes a key, a loop count and a volume. Key 15 has no sound and throws. The music
 * helpers start, stop and release a MediaPlayer, and passing them null or an already released
 * player does not throw.
 */
package com.game.libs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.casual.puzzle.sheeprun.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private Context mContext = RuntimeEnvironment.getApplication();
	private Sound mSound = new Sound(mContext);

	@Test
	public void effectsPlayByKeyWithLoopAndVolume() {
		// The position of each resource in this array is the key passed to play.
		int[] raw = {R.raw.ljump, R.raw.ljumptofloor, R.raw.lpushed, R.raw.ltouch, R.raw.mjump, R.raw.mjumptofloor,
				R.raw.mpushed, R.raw.mtouch, R.raw.sjump, R.raw.sjumptofloor, R.raw.spushed, R.raw.stouch,
				R.raw.barriermove, R.raw.switchdoor, R.raw.springbed};
		// The SoundPool is read from its private field so the shadow can report which resources
		// were played and how.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(mSound, "soundPool"));
		for (int i = 0; i < raw.length; i++) {
			// A non-zero return is the stream id of the effect that started.
			assertNotEquals(0, mSound.play(i, 0, 1));
			assertTrue(pool.wasResourcePlayed(raw[i]));
		}
		int streamId = mSound.play(3, -1, 1);
		// Index 1 is the second playback of ltouch, because key 3 was already played once in the
		// loop above; the -1 loop count is passed through unchanged.
		assertEquals(-1, pool.getResourcePlaybacks(R.raw.ltouch).get(1).loop);
		assertEquals(1f, pool.getResourcePlaybacks(R.raw.ltouch).get(1).leftVolume, 0f);
		mSound.pause(streamId);
		mSound.resume(streamId);
		mSound.stop(streamId);
		mSound.release();
	}

	@Test
	public void keyWithNoSoundThrows() {
		assertThrows(NullPointerException.class, () -> mSound.play(15, 0, 1));
	}

	@Test
	public void musicPlaysStopsAndReleases() throws Exception {
		// Registering media info for the "music" source lets the shadow player prepare and play
		// it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("music"), new MediaInfo(1000, 0));
		MediaPlayer music = new MediaPlayer();
		music.setDataSource("music");
		music.prepare();
		mSound.playMusic(music, true);
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		mSound.playMusic(music, false);
		// Calling playMusic with false leaves looping switched on; it does not turn it off.
		assertTrue(music.isLooping());

		mSound.stopMusic(music);
		assertFalse(music.isPlaying());
		// A null player is ignored without throwing.
		mSound.stopMusic(null);
		mSound.releaseMusic(music);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		// With EMULATE, calls on the released player behave as on a real device instead of failing
		// the test, so stopMusic must cope with a player in the END state.
		shadowOf(music).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		mSound.stopMusic(music);
		mSound.releaseMusic(null);
	}
}
