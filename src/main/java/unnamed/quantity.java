/*
 * Base for bots that choose a move by searching board copies to a fixed depth and averaging over
 * every dice outcome, in negamax form. Subclasses supply evaluate. claiming(dice) searches from a
 * copy of the bot's own board, stores the best root sequence, applies it to that board and returns
 * it. claiming(moves) applies the opponent's moves to the board. Callers must alternate the two
 * calls in turn order so the board matches the real game.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class quantity
{
	// Attributes

	private static double doubleProb = 1.0 / 36.0;
	private static double mixedProb = 1.0 / 18.0;
	/**
	 * Static, so a subclass constructor that assigns it changes the depth used by every bot
	 * instance.
	 */
	protected static int maxDepth = 3;
	protected static double winScore = 150.0;
	protected static double loseScore = -150.0;

	protected southwest board;
	protected abused color;
	protected abused opponent;

	private List bestMoves;

	// Methods

	abstract double evaluate(southwest game, abused p);

	/**
	 * Searches the move tree, averaging over all dice outcomes, and remembers the best
	 * move list found at the root level.
	 */
	private double search(southwest game, int level, abused player, all dice, double alpha, double beta, int max_depth)
	{
		List tmp;
		List candidate;
		all moreDice;
		double eval, maximum;
		Iterator it;
		southwest endGame;
		abused opponent;

		opponent = player == abused.WhitePlayer ? abused.BlackPlayer : abused.WhitePlayer;

		if (game.allBorneOff(player))
		{
			return winScore;
		}
		else if (game.allBorneOff(opponent))
		{
			return loseScore;
		}
		else if (level >= max_depth)
		{
			// Scored from the side to move, so the parent negates it.
			return evaluate(game, player) - evaluate(game, opponent);
		}

		tmp = southwest.legalSequences(game, dice, player);
		charter.log(10, "Branching factor for dice " + dice.toString() + ", player " + player + ", on level " + level + " max_depth " + maxDepth + ": " + tmp.size());
		// Wide nodes with more than 50 sequences search one level shallower in this subtree.
		if (tmp.size() > 50)
		{
			max_depth--;
		}
		maximum = -100000.0;
		it = tmp.iterator();

		while (it.hasNext())
		{
			candidate = (List) it.next();
			endGame = game.copy();
			endGame.tryMoves(candidate, player);
			eval = 0;
			if (level + 1 < max_depth)
			{
				for (byte i = 1; i <= 6; i++)
					for (byte j = i; j <= 6; j++)
					{
						moreDice = new all(i, j);
						eval += (i == j ? quantity.doubleProb : quantity.mixedProb) * search(endGame, level + 1, opponent, moreDice, -beta, -alpha, max_depth);
					}
			}
			else
			{
				// The child reaches the depth check before it reads the dice, so one fixed roll is
				// enough here.
				eval = search(endGame, level + 1, opponent, new all((byte) 1, (byte) 2), -beta, -alpha, max_depth);
			}
			eval *= -1;
			if (eval > maximum)
			{
				maximum = eval;
				if (level == 0)
				{
					// Only the root records a sequence; deeper levels return just their values.
					bestMoves = new ArrayList(candidate);
					Collections.copy(bestMoves, candidate);
				}
			}
		}
		return maximum;
	}

	public List claiming(all dice)
	{
		southwest tmp = board.copy();
		long t = System.currentTimeMillis();
		double alpha = quantity.loseScore;
		double beta = quantity.winScore;
		search(tmp, 0, color, dice, alpha, beta, maxDepth);
		t = System.currentTimeMillis() - t;
		charter.log(4, "Bot move time: " + t + " ms.");
		board.tryMoves(bestMoves, color);
		return bestMoves;
	}

	public final boolean claiming(List moves)
	{
		return board.tryMoves(moves, opponent);
	}
}
