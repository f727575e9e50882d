package unnamed;

/**
 * Bot for client byte 8; the lawyer constructor sets the shared static maxDepth to 2, which also
 * changes search depth for every other bot in the process.
 */
public final class lawyer extends quantity
{
	// Constructors
	public lawyer(abused playerColor)
	{
		maxDepth = 2;
		this.color = playerColor;
		if (this.color == abused.WhitePlayer)
		{
			opponent = abused.BlackPlayer;
		}
		else
		{
			opponent = abused.WhitePlayer;
		}
		board = new southwest();
	}

	// Methods

	protected final double evaluate(southwest b, abused p)
	{
		abused o;
		double container;
		int baseFactor, opponentFactor, drafting;
		int removed, penaltyFactor, capital, entered, additional;

        o = p == abused.WhitePlayer ? abused.BlackPlayer : abused.WhitePlayer;

        baseFactor = b.pairCount(p);
		opponentFactor = b.barCount(o);
		drafting = b.singleCount(p);
		removed = b.exposedCount(p);
		penaltyFactor = b.exposureScore(p);
		capital = b.barCount(p);
		entered = b.stackedCount(p);
		additional = b.blockedCount(p);

		// Weighted sum of board features for player p; the weight on the opponent term grows as
		// b.blockedCount(o) falls, e.g. 8 + (6 - 1) * 2 = 18 per unit when it is 1.
		container = 2 * baseFactor + (8 + (6 - b.blockedCount(o)) * 2) * opponentFactor + 4 * (drafting - removed + entered) + -0.6 * penaltyFactor * (7 - additional) + -5 * capital; 

		// Clamped to the win and lose scores so no position rates higher than a win or lower than
		// a loss.
		return Math.max(Math.min(container, winScore), loseScore);
	}
}
