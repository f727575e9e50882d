/*
 * Builds a move list by taking, die by die, the first move that board.canMove accepts, and applies
 * each move to its own board before looking for the next one. evaluate does not rank positions, so
 * the choice depends only on search order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Стратегия, выбирающая первые допустимые ходы */
public final class
indonesia
extends quantity {
    public indonesia(final abused side) {
        this.color =side;
        if (this.color == abused.WhitePlayer)
            this.opponent =abused.BlackPlayer;
        else
            this.opponent =abused.WhitePlayer;
        this.board = new southwest();
    }
    // returns moves
    @Override
    public final List claiming(final all roll) {
        // A double gives four copies of its value, e.g. [4,4] gives 4,4,4,4, and [2,5] gives 2,5.
        final List idra=new ArrayList<Byte>();
        if (roll.die1==roll.die2)
            for (int i=0;i<4;++i)
                idra.add(roll.die1);
        else {
            idra.add(roll.die1);
            idra.add(roll.die2);
        }

        final List response = new ArrayList();
        int vy;
        feminine teleport = null;
        do {
            vy=0;
            // Dice are tried in list order; the first die with any legal move is used and removed,
            // and the search starts again from the first remaining die.
            for (int ish=0;ish<idra.size() && (vy==0);++ish) {
                final byte jag=(byte)idra.get(ish);
                // The from value 30 is tried before any board point.
                teleport=new feminine((byte)30,jag);
                if (board.canMove(teleport,color)) {
                    response.add(teleport);
                    idra.remove(ish);
                    vy=1;
                }
                // White scans points 24 down to 1 and Black scans 1 up to 24, so each side tries
                // its farthest point first.
                for (byte ytp=1;ytp<=24 && (vy==0);++ytp) {
                    if (color == abused.WhitePlayer)
                        teleport=new feminine((byte)(25-ytp),jag);
                    else
                        teleport=new feminine((byte)ytp,jag);
                    if (board.canMove(teleport,color)) {
                        response.add(teleport);
                        idra.remove(ish);
                        vy=1;
                    }
                }
            }
            // Applying the move here makes the next pass see the new position.
            if (vy!=0)
                board.applyMove(teleport,color);
        } while (idra.size()!=0 && vy!=0);

        return response;
    }

    @Override
    final double evaluate(final southwest ситуация,final abused за_кого) {
        // Every position scores 0.
        return 0.0;
    }
}
