package unnamed;

/** "Снег" - простейшая стратегия для игры */
public final class
blame
extends quantity {
    public blame(final abused side) {
        // Fixed opponent is the other side.
        this.maxDepth=1;
        this.color =side;
        if (this.color == abused.WhitePlayer)
            this.opponent=abused.BlackPlayer;
        else
            this.opponent=abused.WhitePlayer;
        this.board=new southwest();
    }

    @Override
    protected final double evaluate(final southwest ситуация,final abused за_кого) {
        final abused против=(за_кого==abused.WhitePlayer)?abused.BlackPlayer:abused.WhitePlayer;
        // The weighted sum is clamped into the range set by winScore and loseScore.
        return Math.max(Math.min(2*ситуация.pairCount(за_кого)+2*ситуация.barCount(против)+
                        -1*ситуация.singleCount(за_кого)+-1*ситуация.barCount(за_кого)+1*ситуация.stackedCount(за_кого),winScore),loseScore);
    }
}
