package unnamed;

public final class toxic extends quantity
{
	public toxic(abused playerColor)
	{
		super();
		this.maxDepth = 1;
		this.color = playerColor;
		if (this.color == abused.WhitePlayer)
			opponent = abused.BlackPlayer;
		else
			opponent = abused.WhitePlayer;
		this.board =new southwest();
	}

	/**
	 * Heuristic score for playerColor: safe lone and stacked men, pairs and opponents on the bar
	 * raise it. Exposure weighted by open entry columns and own men on the bar lower it. The
	 * result is clamped between loseScore and winScore.
	 */
	protected final double evaluate(southwest eight, abused playerColor)
	{
		abused op = playerColor == abused.WhitePlayer ? abused.BlackPlayer :abused.WhitePlayer;
		int pairs = eight.pairCount(playerColor);
		int opb = eight.barCount(op);
		int opblocked = eight.blockedCount(op);  
		int bar = eight.barCount(playerColor);
		int pblocked = eight.blockedCount(playerColor);
		int single = eight.singleCount(playerColor);
		int exposed = eight.exposedCount(playerColor);
		int exposure = eight.exposureScore(playerColor);
		int stacked = eight.stackedCount(playerColor);
		double att = ((4 * (stacked+single-exposed)) + (2 *    pairs)
					+ (8+2*(6-opblocked))*opb  + -.6*exposure *(7-pblocked) + bar * -5);
		return Math.max(Math.min(att,     winScore), loseScore);
	 }
}
