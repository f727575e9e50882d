/*
 * Checks the dice class all: doubles and a two-apart gap, their scores, and that random rolls for
 * either colour stay within 1 to 6.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class allTest
{
	@Test
	public void doublesScoreFourTimesAndGapsDifferByTwo()
	{
		all doubleFour = new all((byte) 4, (byte) 4);
		assertTrue(doubleFour.isDouble());
		// Doubles count four times: 4 × 4 = 16.
		assertEquals(16, doubleFour.score());
		all fiveThree = new all((byte) 5, (byte) 3);
		assertFalse(fiveThree.isDouble());
		assertTrue(fiveThree.isGap());
		// A non-double counts each die once: 5 + 3 = 8.
		assertEquals(8, fiveThree.score());
	}

	@Test
	public void rollsStayOnTheDice()
	{
		for (int i = 0; i < 2000; i++)
		{
			all roll = new all(i % 3 == 0 ? abused.BlackPlayer : abused.WhitePlayer);
			assertTrue(roll.toString(), roll.die1 >= 1 && roll.die1 <= 6 && roll.die2 >= 1 && roll.die2 <= 6);
		}
	}
}
