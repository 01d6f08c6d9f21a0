/*
 * Tests for History's stored records: their defaults in fresh storage, write-then-read round
 * trips, and a high-score array that is too short.
 */
package com.game.libs;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	private Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void recordsStartAtTheirDefaultsAndAreReadBack() {
		// In fresh storage the defaults are score 0, no nickname, music 1, leaderboard flag 1,
		// stage 1, and 21 zero high scores.
		assertEquals(0, History.getScore(mContext));
		assertNull(History.getNickName(mContext));
		assertEquals(1, History.getPlayMusic(mContext));
		assertEquals(1, History.getLeaderflag(mContext));
		assertEquals(1, History.getStageNum(mContext));
		assertArrayEquals(new int[21], History.getHighScore(mContext));

		int[] highScore = new int[21];
		for (int i = 0; i < 21; i++) {
			highScore[i] = 100 + i;
		}
		History.writeScore(mContext, 42);
		History.writeNickName(mContext, "sheep");
		History.writePlayMusic(mContext, 0);
		History.writeLeaderflag(mContext, 0);
		History.writeStageNum(mContext, 7);
		History.writeHighScore(mContext, highScore);
		assertEquals(42, History.getScore(mContext));
		assertEquals("sheep", History.getNickName(mContext));
		assertEquals(0, History.getPlayMusic(mContext));
		assertEquals(0, History.getLeaderflag(mContext));
		assertEquals(7, History.getStageNum(mContext));
		assertArrayEquals(highScore, History.getHighScore(mContext));
	}

	@Test
	public void stageIsSavedWhenItIsTheFirstRecordOpened() {
		// Writing the stage is the first History call in this test, so the value has to be saved
		// even when nothing else has been stored yet.
		History.writeStageNum(mContext, 3);
		assertEquals(3, History.getStageNum(mContext));
	}

	@Test
	public void shortHighScoreArrayThrowsAfterSavingItsSlots() {
		// The two given slots are stored before writing runs past the end of the array and throws.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> History.writeHighScore(mContext, new int[] {5, 6}));
		int[] highScore = History.getHighScore(mContext);
		assertEquals(5, highScore[0]);
		assertEquals(6, highScore[1]);
		// Slot 2 still holds its default of 0, so a failed write leaves the slots it never reached
		// unchanged.
		assertEquals(0, highScore[2]);
	}
}
