/*
 * Wraps a SoundPool for short effects and offers helpers for MediaPlayer music. The constructor
 * creates the pool and loads 15 raw resources under keys 0 to 14, mapping each key to the pool's
 * sample ID. play looks up that ID, stops the stream last started for it and starts a new one, so
 * each effect has at most one tracked stream. pause, resume and stop take the stream IDs that play
 * returns, and release ends the whole pool.
 */
package com.game.libs;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.casual.puzzle.sheeprun.free.R;

import java.io.IOException;
import java.util.HashMap;

public class Sound {
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private int streamVolume;
	private Context mContext;
	private static final int MAX_SOUND_ID = 20;
	
	private final int MAX_STREAM = 100;
	private final int SOUND_QUALITY = 100;
	
	private HashMap<Integer, Integer> soundStreamMap = new HashMap<Integer, Integer>();
	
	public Sound(Context context) {
		mContext = context;
		soundPool =  new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, SOUND_QUALITY);
		soundPoolMap = new HashMap<Integer, Integer>(MAX_SOUND_ID);
		
		loadSfx(R.raw.ljump,		0);
		loadSfx(R.raw.ljumptofloor, 1);
		loadSfx(R.raw.lpushed,		2);
		loadSfx(R.raw.ltouch,		3);
		loadSfx(R.raw.mjump,		4);
		loadSfx(R.raw.mjumptofloor, 5);
		loadSfx(R.raw.mpushed,		6);
		loadSfx(R.raw.mtouch,		7);
		loadSfx(R.raw.sjump,		8);
		loadSfx(R.raw.sjumptofloor, 9);
		loadSfx(R.raw.spushed,		10);
		loadSfx(R.raw.stouch,		11);
		loadSfx(R.raw.barriermove,	12);
		loadSfx(R.raw.switchdoor,	13);
		loadSfx(R.raw.springbed,		14);
		
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public final void loadSfx(int resourceId, int soundKey) {
		// soundKey doubles as the priority argument of SoundPool.load.
		soundPoolMap.put(soundKey, soundPool.load(mContext, resourceId, soundKey)); //store the loaded sound id under soundKey
	};	
	
	public int play(int sound, int loop, int volume) {
		streamVolume = volume;
		
		// Throws NullPointerException on unboxing if sound was never loaded.
		int soundId = soundPoolMap.get(sound);
		int streamId = 0;
		if(soundStreamMap.containsKey(soundId)) {
			streamId = soundStreamMap.get(soundId);
		}
		
		// Zero means there is no earlier stream for this sample, so stop is skipped.
		if(streamId != 0) {
			soundPool.stop(streamId);
		}
		
		// volume is used as a float for both channels; loop follows SoundPool, where 0 plays once
		// and -1 repeats forever.
		streamId = soundPool.play(soundId, streamVolume, streamVolume, 1, loop, 1f);
		soundStreamMap.put(soundId, streamId);
		return streamId;
	}
	
	public final void pause(int streamId) {
		soundPool.pause(streamId);
	}
	
	public final void resume(int streamId) {
		soundPool.resume(streamId);
	}
	
	public final void stop(int streamId) {
		soundPool.stop(streamId);
	}
	
	public final void release() {
		soundPool.release();
	}
	
	//Music manage
	public void playMusic(MediaPlayer music,boolean isloop) {
		// After stop, a MediaPlayer must be prepared again before start, which is why stop,
		// prepare and start run in this order; a player that is already playing is left as it is.
		if(!music.isPlaying()) {
			music.stop();
			music.setLooping(isloop);
			try {
				music.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			music.start();
		}
	}
	
	public void stopMusic(MediaPlayer music) {
		if(music != null) {
			try {
				music.stop();
			} catch(IllegalStateException e) {
				
			}
		}
	}
	
	public void releaseMusic(MediaPlayer music) {
		if(music != null) {
			if(music.isPlaying()) {
				music.stop();
			}
			music.release();
		}
	}

}
