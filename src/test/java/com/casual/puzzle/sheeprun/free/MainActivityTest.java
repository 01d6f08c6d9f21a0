/*
 * Robolectric tests that drive MainActivity and MyRenderer against the engine. They check that
 * records stored in History reach the engine on launch and come back on pause. They also feed
 * frames, touches, accelerometer readings and the back key through the real Android entry points,
 * and call the remaining GL1Lib methods directly.
 */
package com.casual.puzzle.sheeprun.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.game.libs.GL1Lib;
import com.game.libs.History;
import com.game.libs.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void launchHandsTheRecordsToTheEngineAndPauseSavesThemBack() {
		// The seeded high scores are 1 through 21, one per slot.
		int[] highScore = new int[21];
		for (int i = 0; i < 21; i++) {
			highScore[i] = i + 1;
		}
		History.writeHighScore(mContext, highScore);
		History.writePlayMusic(mContext, 0);
		History.writeStageNum(mContext, 5);
		// setup() runs create, start and resume, so the engine has been seeded before the view is
		// inspected.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		controller.pause();
		assertArrayEquals(highScore, History.getHighScore(mContext));
		// 231 is 1 + 2 + … + 21, the sum of the seeded high scores, which is the total score
		// onPause is expected to save.
		assertEquals(231, History.getScore(mContext));
		assertEquals(0, History.getPlayMusic(mContext));
		assertEquals(5, History.getStageNum(mContext));
		controller.stop().destroy();
	}

	@Test
	public void framesAndInputReachTheEngine() {
		// The accelerometer has to be added to the shadow manager before setup, so that
		// getDefaultSensor in onResume finds it and the listener can attach.
		ShadowSensorManager sensorManager = shadowOf((SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensorManager.addSensor(accelerometer);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyRenderer renderer = new MyRenderer(new Sound(mContext));
		// The renderer never uses its GL10 or EGLConfig arguments itself, so null is passed for
		// them; 480 by 800 is the surface size given to the engine.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);

		// dispatchTouchEvent returns true because onTouchEvent reports every action as consumed.
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15, 25, 0)));
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 15, 25, 0)));
		assertTrue(sensorManager.hasListener(activity, accelerometer));
		sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {1, 2, 9.8f}).build());
		// The back key is reported as handled because onKeyDown consumes KEYCODE_BACK.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void otherEngineCallsReturn() {
		// Building the controller instantiates MainActivity, which runs its static block and loads
		// the engine library before GL1Lib is called directly.
		Robolectric.buildActivity(MainActivity.class);
		GL1Lib.LoadTexture(1, new byte[16]);
		GL1Lib.nativeSetStateNum(3);
		// The value set with nativeSetStateNum is expected to be read back unchanged.
		assertEquals(3, GL1Lib.nativeStateNum());
		assertEquals(0, GL1Lib.nativeGameState());
		assertEquals(0, GL1Lib.nativeGameScene());
		GL1Lib.nativeResize();
		GL1Lib.nativeDelete();
	}
}
