/*
 * Checks southwest rules on hits, entering, bearing off and full use of the dice, plus the legal
 * sequences it lists for a roll.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class southwestTest
{
	private static feminine move(int from, int die)
	{
		return new feminine((byte) from, (byte) die);
	}

	@Test
	public void hitManMustEnterAndClosedPointsRefuse()
	{
		southwest board = new southwest();
		// Black goes from 1 by 4 to point 5, a lone man, which White's 6 by 1 then hits onto the
		// bar.
		board.applyMove(move(1, 4), abused.BlackPlayer);
		assertTrue(board.canMove(move(6, 1), abused.WhitePlayer));
		board.applyMove(move(6, 1), abused.WhitePlayer);
		assertEquals(1, board.barCount(abused.BlackPlayer));
		// With a man on the bar Black must enter first, so the move from 12 is refused.
		assertFalse(board.canMove(move(12, 2), abused.BlackPlayer));
		// Entering from 30 with a 6 is refused as closed, while a 3 is open.
		assertFalse(board.canMove(move(30, 6), abused.BlackPlayer));
		assertTrue(board.canMove(move(30, 3), abused.BlackPlayer));
		// 13 by 1 lands on point 12, which is closed to White.
		assertFalse(board.canMove(move(13, 1), abused.WhitePlayer));
	}

	@Test
	public void bearOffNeedsAllHomeAndOvershootsOnlyFromRearmost()
	{
		southwest board = new southwest();
		// Bearing off at the start is refused because not every man is home.
		assertFalse(board.canMove(move(6, 6), abused.WhitePlayer));
		// Each row is from-point, distance and count, applied without dice: 2 men go 24 to 5, 5 go
		// 13 to 5, 3 go 8 to 3 and 5 go 6 to 3, leaving 7 on 5 and 8 on 3.
		int[][] toHome = { { 24, 19, 2 }, { 13, 8, 5 }, { 8, 5, 3 }, { 6, 3, 5 } };
		for (int[] m : toHome)
			for (int i = 0; i < m[2]; i++)
				board.applyMove(move(m[0], m[1]), abused.WhitePlayer);
		// A 6 overshoots from 5, allowed since 5 is the rearmost point; from 3 the same die is
		// refused, while an exact 3 is allowed.
		assertTrue(board.canMove(move(5, 6), abused.WhitePlayer));
		assertFalse(board.canMove(move(3, 6), abused.WhitePlayer));
		assertTrue(board.canMove(move(3, 3), abused.WhitePlayer));
	}

	@Test
	public void rollMustUseEveryPlayableDie()
	{
		all roll = new all((byte) 3, (byte) 1);
		// Playing only the 3 of a 3-1 when the 1 is also playable is refused, as is using the 3
		// twice.
		assertFalse(new southwest().tryRoll(Arrays.asList(move(8, 3)), roll, abused.WhitePlayer));
		assertFalse(new southwest().tryRoll(Arrays.asList(move(8, 3), move(6, 3)), roll, abused.WhitePlayer));
		assertTrue(new southwest().tryRoll(Arrays.asList(move(8, 3), move(6, 1)), roll, abused.WhitePlayer));
	}

	@Test
	public void legalSequencesAreMaximalAndDistinct()
	{
		all roll = new all((byte) 3, (byte) 1);
		List sequences = southwest.legalSequences(new southwest(), roll, abused.WhitePlayer);
		assertTrue(sequences.size() > 1);
		southwest[] after = new southwest[sequences.size()];
		for (int i = 0; i < after.length; i++)
		{
			// Every sequence uses both dice, and the j loop compares each resulting board with all
			// earlier ones, so no two sequences reach the same position.
			assertEquals(2, ((List) sequences.get(i)).size());
			after[i] = new southwest();
			assertTrue(after[i].tryRoll((List) sequences.get(i), roll, abused.WhitePlayer));
			for (int j = 0; j < i; j++)
				assertNotEquals(after[j], after[i]);
		}
	}
}
