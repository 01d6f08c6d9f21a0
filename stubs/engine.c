/* Stand-in for the game's native engine, which is not part of this project: it runs no game and
 * draws nothing. It keeps the records the game hands it and hands them back, and every other call
 * writes one line naming itself and its arguments to standard error. */
#include <jni.h>
#include <stdio.h>

#define FN(type, name) JNIEXPORT type JNICALL Java_com_game_libs_GL1Lib_##name
#define LOG(...) (fprintf(stderr, "engine: " __VA_ARGS__), fputc('\n', stderr), fflush(stderr))
#define HIGH_SCORES 21

static jint highScore[HIGH_SCORES];
static jint sound, stage, stateNum;

FN(void, InitGLEnviornment)(JNIEnv *env, jclass c, jint w, jint h, jobject renderer) { LOG("InitGLEnviornment %d %d", w, h); }
FN(void, Render)(JNIEnv *env, jclass c, jobject renderer) { LOG("Render"); }
FN(void, Step)(JNIEnv *env, jclass c) { LOG("Step"); }
FN(void, Destroy)(JNIEnv *env, jclass c) { LOG("Destroy"); }
FN(void, LoadTexture)(JNIEnv *env, jclass c, jint id, jbyteArray data) {
	LOG("LoadTexture %d %d", id, data ? (*env)->GetArrayLength(env, data) : 0);
}
FN(void, nativeTouchDown)(JNIEnv *env, jclass c, jfloat x, jfloat y) { LOG("nativeTouchDown %g %g", x, y); }
FN(void, nativeTouchMove)(JNIEnv *env, jclass c, jfloat x, jfloat y) { LOG("nativeTouchMove %g %g", x, y); }
FN(void, nativeTouchUp)(JNIEnv *env, jclass c, jfloat x, jfloat y) { LOG("nativeTouchUp %g %g", x, y); }
FN(jint, nativeStateNum)(JNIEnv *env, jclass c) { return stateNum; }
FN(void, nativeSetStateNum)(JNIEnv *env, jclass c, jint flag) { stateNum = flag; }
FN(void, nativeGravitySense)(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) { LOG("nativeGravitySense %g %g %g", x, y, z); }
FN(jint, nativeGameState)(JNIEnv *env, jclass c) { return 0; }
FN(jint, nativeGameScene)(JNIEnv *env, jclass c) { return 0; }
FN(void, nativeBackDown)(JNIEnv *env, jclass c, jint flag) { LOG("nativeBackDown %d", flag); }
FN(void, nativeResize)(JNIEnv *env, jclass c) { LOG("nativeResize"); }
FN(void, nativeDelete)(JNIEnv *env, jclass c) { LOG("nativeDelete"); }
FN(void, nativeBackPause)(JNIEnv *env, jclass c) { LOG("nativeBackPause"); }
FN(void, nativeGetHighScore)(JNIEnv *env, jclass c, jintArray highScores) { (*env)->GetIntArrayRegion(env, highScores, 0, HIGH_SCORES, highScore); }
FN(jint, nativeSetSound)(JNIEnv *env, jclass c) { return sound; }
FN(jint, nativeSoundId0)(JNIEnv *env, jclass c) { return -1; }
FN(jint, nativeSoundId1)(JNIEnv *env, jclass c) { return -1; }
FN(jint, nativeSoundId2)(JNIEnv *env, jclass c) { return -1; }
FN(void, nativeGetSound)(JNIEnv *env, jclass c, jint playMusic) { sound = playMusic; }
FN(jintArray, nativeSetHighScore)(JNIEnv *env, jclass c) {
	jintArray a = (*env)->NewIntArray(env, HIGH_SCORES);
	(*env)->SetIntArrayRegion(env, a, 0, HIGH_SCORES, highScore);
	return a;
}
FN(jint, nativeSetStageNum)(JNIEnv *env, jclass c) { return stage; }
FN(void, nativeGetStageNum)(JNIEnv *env, jclass c, jint stageNum) { stage = stageNum; }
FN(jint, nativeGetTotalScore)(JNIEnv *env, jclass c) {
	jint total = 0;
	for (int i = 0; i < HIGH_SCORES; i++)
		total += highScore[i];
	return total;
}
