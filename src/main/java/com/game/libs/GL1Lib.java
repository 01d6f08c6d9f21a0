/*
 * Declares the static native methods through which Java code drives native code: surface setup,
 * per-frame render and step, teardown, texture upload, touch, back-key and tilt input, and reads
 * or writes of game state, scene, stage, sound, high score and total score. None of them has a
 * Java body, so each call goes straight to its native implementation.
 */
package com.game.libs;

import com.casual.puzzle.sheeprun.free.MyRenderer;

public class GL1Lib {

	public static native void InitGLEnviornment(int a_iWidth, int a_iHeight, MyRenderer rendererClass);

	public static native void Render(MyRenderer rendererClass);

	public static native void Step();

	public static native void Destroy();

	public static native void LoadTexture(int a_iId, byte[] a_cData);

	public static native void nativeTouchDown(float a_fX, float a_fY);

	public static native void nativeTouchMove(float a_fX, float a_fY);

	public static native void nativeTouchUp(float a_fX, float a_fY);

	public static native int nativeStateNum();

	public static native void nativeSetStateNum(int flag);

	public static native void nativeGravitySense(float x, float y, float z);

	public static native int nativeGameState();

	public static native int nativeGameScene();

	public static native void nativeBackDown(int flag);

	public static native void nativeResize();

	public static native void nativeDelete();

	public static native void nativeBackPause();

	/**
	 * Passes an int array into native code, while nativeSetHighScore below returns one, so the
	 * direction of each transfer follows the signature.
	 */
	public static native void nativeGetHighScore(int[] highScore);

	public static native int nativeSetSound();

	public static native int nativeSoundId0();

	public static native int nativeSoundId1();

	public static native int nativeSoundId2();

	public static native void nativeGetSound(int playMusic);

	public static native int[] nativeSetHighScore();

	public static native int nativeSetStageNum();

	public static native void nativeGetStageNum(int stage);

	public static native int nativeGetTotalScore();

}
