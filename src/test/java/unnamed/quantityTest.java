/*
 * Runs each of the four bot types, built from a colour, through opening rolls: the moves a bot
 * returns must pass tryRoll on a matching board, including a black bot's answer after it has been
 * fed White's opening.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class quantityTest
{
	private static all roll(int die1, int die2)
	{
		return new all((byte) die1, (byte) die2);
	}

	@Test
	public void botsAnswerWithLegalMoves()
	{
		List<Function<abused, quantity>> bots = Arrays.asList(indonesia::new, blame::new, toxic::new, lawyer::new);
		for (Function<abused, quantity> make : bots)
		{
			// claiming with dice returns the bot's chosen moves; tryRoll checks them against the
			// roll and applies them.
			assertTrue(new southwest().tryRoll(make.apply(abused.WhitePlayer).claiming(roll(3, 1)), roll(3, 1), abused.WhitePlayer));
			if (!(make.apply(abused.WhitePlayer) instanceof lawyer))
				assertTrue(new southwest().tryRoll(make.apply(abused.WhitePlayer).claiming(roll(2, 2)), roll(2, 2), abused.WhitePlayer));

			// White makes its 5 point; the bot, black, must see it closed.
			quantity bot = make.apply(abused.BlackPlayer);
			southwest board = new southwest();
			List<feminine> opening = Arrays.asList(new feminine((byte) 8, (byte) 3), new feminine((byte) 6, (byte) 1));
			assertTrue(board.tryRoll(opening, roll(3, 1), abused.WhitePlayer));
			// claiming with a move list feeds the opponent's moves to the bot, which must accept
			// them before it answers 4-1.
			assertTrue(bot.claiming(opening));
			assertTrue(board.tryRoll(bot.claiming(roll(4, 1)), roll(4, 1), abused.BlackPlayer));
		}
	}
}
