/*
 * Runs the game screen around a native engine reached through GL1Lib. onCreate passes the saved
 * high scores, music setting and stage from History into the engine and shows a GLSurfaceView
 * drawn by MyRenderer. Touches, the back key and accelerometer readings are forwarded to the
 * engine. onPause pauses the engine and writes those records, plus the total score, back to
 * History. The accelerometer listener is attached only between onResume and onPause, and the one
 * Sound is shared with the renderer and released in onDestroy.
 */
package com.casual.puzzle.sheeprun.free;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.libs.GL1Lib;
import com.game.libs.History;
import com.game.libs.Sound;

public class MainActivity extends Activity implements SensorEventListener {
	static {
		// Loading the library in the static initializer makes sure it is in place before onCreate
		// or any event handler calls into GL1Lib.
		System.loadLibrary("engine");
	}

	private Sound mSound;
	private SensorManager mSensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSound = new Sound(this);
		// The engine is seeded before the view and renderer exist, so the first frame already sees
		// the saved records; onPause reads the same three values back through the matching
		// nativeSet* calls.
		GL1Lib.nativeGetHighScore(History.getHighScore(this));
		GL1Lib.nativeGetSound(History.getPlayMusic(this));
		GL1Lib.nativeGetStageNum(History.getStageNum(this));
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		GLSurfaceView view = new GLSurfaceView(this);
		// mSound is handed to the renderer so it can play the sound ids the engine reports each
		// frame.
		view.setRenderer(new MyRenderer(mSound));
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause keeps sensor events from arriving while
		// the activity is in the background.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
		// The engine is paused before its records are read, so the values saved reflect the paused
		// state.
		GL1Lib.nativeBackPause();
		History.writeHighScore(this, GL1Lib.nativeSetHighScore());
		History.writePlayMusic(this, GL1Lib.nativeSetSound());
		History.writeStageNum(this, GL1Lib.nativeSetStageNum());
		History.writeScore(this, GL1Lib.nativeGetTotalScore());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GL1Lib.Destroy();
		mSound.release();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			GL1Lib.nativeTouchDown(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			GL1Lib.nativeTouchMove(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			GL1Lib.nativeTouchUp(event.getX(), event.getY());
			break;
		}
		// Every action is reported as consumed, including ones not handled here such as
		// ACTION_CANCEL.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			GL1Lib.nativeBackDown(1);
			// Consuming the back key stops the default handling from finishing the activity; other
			// keys fall through to the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onSensorChanged(SensorEvent event) {
		// Per the Android accelerometer contract, values holds the acceleration along x, y and z
		// in m/s².
		GL1Lib.nativeGravitySense(event.values[0], event.values[1], event.values[2]);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
