/*
 * Drives the engine from the GL thread. Each surface size change sets up the engine's GL
 * environment at the new width and height. Each frame advances the game, renders it, and then
 * plays up to three sound ids that the engine reports.
 */
package com.casual.puzzle.sheeprun.free;

import android.opengl.GLSurfaceView;

import com.game.libs.GL1Lib;
import com.game.libs.Sound;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer implements GLSurfaceView.Renderer {
	private Sound mSound;

	public MyRenderer(Sound sound) {
		mSound = sound;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	public void onSurfaceChanged(GL10 gl, int a_iWidth, int a_iHeight) {
		GL1Lib.InitGLEnviornment(a_iWidth, a_iHeight, this);
	}

	public void onDrawFrame(GL10 gl) {
		GL1Lib.Step();
		GL1Lib.Render(this);
		playSound(GL1Lib.nativeSoundId0());
		playSound(GL1Lib.nativeSoundId1());
		playSound(GL1Lib.nativeSoundId2());
	}

	private void playSound(int a_iId) {
		// A negative id means that slot has no sound this frame; otherwise the effect plays once,
		// with loop 0 and volume 1.
		if(a_iId >= 0) {
			mSound.play(a_iId, 0, 1);
		}
	}
}
