/*
 * Persists player progress and settings in one private SharedPreferences file named "record", with
 * a static write and read method for each value. Each method fetches the preferences from the
 * given Context and reads or writes one key. Writes go through commit(), which saves before
 * returning. High scores are kept as 21 separate int keys, and the read and write pair always work
 * on all 21 slots together. A missing key falls back to the default set in its getter.
 */
package com.game.libs;

import android.content.Context;
import android.content.SharedPreferences;

public class History {
	
	/**
	 * Every key below lives in this one file, so a value stored by a writer is what the matching
	 * getter returns later, across app restarts too.
	 */
	private static final String CONSTANCE_XML_NAME = "record";
	private static final String CONSTANCE_FLAG_SCORE = "score";
	private static final String CONSTANCE_FLAG_NICKNAME = "nickname";
	private static final String CONSTANCE_FLAG_PLAYMUSIC = "playmusic";
	private static final String CONSTANT_FLAG_SHOWLEADER = "showleader";
	private static final String CONSTANT_FLAG_STAGE = "stage";
	private static final String CONSTANT_FLAG_HIGHSCORE = "highScore";

	/*Writing the score information*/
	public static void writeScore(Context context, int score) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		// commit() writes synchronously on the calling thread, and its boolean success result is
		// discarded.
		mSharedPreferences.edit().putInt(CONSTANCE_FLAG_SCORE, score).commit();
	}
	
	/*Get the score information*/
	public static int getScore(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		int score = mSharedPreferences.getInt(CONSTANCE_FLAG_SCORE, 0);
		return score;
	}
	
	/*Writing the nick name information*/
	public static void writeNickName(Context context, String strNickName) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putString(CONSTANCE_FLAG_NICKNAME, strNickName).commit();
	}
	
	/*Get the nick name information*/
	public static String getNickName(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		// Returns null until writeNickName has stored a value.
		String strNickNameString = mSharedPreferences.getString(CONSTANCE_FLAG_NICKNAME, null);
		return strNickNameString;
	}
	
	/*Writing the playmusic information*/
	public static void writePlayMusic(Context context, int playMusic) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putInt(CONSTANCE_FLAG_PLAYMUSIC, playMusic).commit();
	}
	
	/*Get the playmusic information*/
	public static int getPlayMusic(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		// Defaults to 1 when never written, so a first run reads 1 rather than 0.
		int playMusic = mSharedPreferences.getInt(CONSTANCE_FLAG_PLAYMUSIC, 1);
		return playMusic;
	}
	
	/*Writing the leader information*/
	public static void writeLeaderflag(Context context,int showleaderflag) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putInt(CONSTANT_FLAG_SHOWLEADER, showleaderflag).commit();	
	}
	
	/*Get the leader information*/
	public static int getLeaderflag(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		int showleaderflag = mSharedPreferences.getInt(CONSTANT_FLAG_SHOWLEADER,1);
		return showleaderflag;
	}
	
	/*Writing the stage information*/
	public static void writeStageNum(Context context, int stage) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit().putInt(CONSTANT_FLAG_STAGE, stage).commit();
	}
	
	/*Get the stage information*/
	public static int getStageNum(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
		// A first run reads stage 1, while score and high scores default to 0.
		int stage = mSharedPreferences.getInt(CONSTANT_FLAG_STAGE, 1);
		return stage;
	}
	
	/*Get the highscore information*/
	public static int[] getHighScore(Context context) {
		int[] highScore = new int[21];
		for (int i = 0; i < 21; i++) {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(
					CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
			// The key is the prefix plus the index, so slot 0 reads "highScore0" and slot 20 reads
			// "highScore20"; unwritten slots read 0.
			highScore[i] = mSharedPreferences.getInt(CONSTANT_FLAG_HIGHSCORE+i, 0);
		}
		return highScore;
	}
	
	/*Writing the highscore information*/
	public static void writeHighScore(Context context, int[] highScore) {
		for (int i = 0; i < 21; i++) {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(
					CONSTANCE_XML_NAME, Context.MODE_PRIVATE);
			// Each slot is committed separately, so this makes 21 writes; an array shorter than 21
			// throws ArrayIndexOutOfBoundsException after the earlier slots are already saved, and
			// entries past index 20 are ignored.
			mSharedPreferences.edit().putInt(CONSTANT_FLAG_HIGHSCORE+i, highScore[i]).commit();
		}
	}

}
