/*
 * Holds a pair of dice; the constructor that takes a player rolls them pseudo-randomly but tilts
 * the result toward a player who trails the opponent in doubles, gaps (dice two apart) or total
 * score. The static counters are indexed 0 for WhitePlayer and 1 for BlackPlayer and are shared by
 * every instance, so each roll depends on all earlier rolls. score counts a double four times, so
 * [3,3] scores 12.
 */
package unnamed;

/** Пара бросков кубиков */
public final class all {
    public byte die1,die2;
    /**
     * The counters only grow, and only through the player constructor; pairs built from given
     * values do not touch them.
     */
    private static int[] doublesCount = new int[2];
    private static int[] gapsCount = new int[2];
    private static int[] scores = new int[2];
    // begin behaviour settings
    private static int doubleThreshold = 2;
    private static int gapThreshold = 4;
    private static int scoreThreshold = 30;
    private static double doubleChance = 1.0/6;
    private static double gapChance = 2.0/9;
    // end behaviour settings
    /** Пара с заданными значениями кубиков */
    public all(byte die1,byte die2) {
        this.die1 = die1;
        this.die2 = die2;
    }
    /** Конструктор бросков псевдослучайных кубиков методом Monte-Carlo
     * + подтягивание отстающего игрока
     * */
    public all(abused player) {
        int
            target = (player == abused.WhitePlayer)?0:1,
            counterTarget = 1-target;
        // A double is forced only when the opponent leads in doubles by more than doubleThreshold,
        // with a chance that grows with the lead: a lead of 4 gives 1/6*(1+4-2)=0.5.
        if (doublesCount[counterTarget]-doublesCount[target] > doubleThreshold &&
            Math.random() < doubleChance*(1+doublesCount[counterTarget]-doublesCount[target]-doubleThreshold)) {
            this.die1 = (byte)(1+Math.floor(Math.random()*6));
            this.die2 = this.die1;
            ++doublesCount[target];
            scores[target] += this.score();
            return;
        } else if (gapsCount[counterTarget]-gapsCount[target] > gapThreshold &&
            Math.random() < gapChance*(1+gapsCount[counterTarget]-gapsCount[target]-gapThreshold)) {
            this.die1 = (byte)(1+Math.floor(Math.random()*6));
            // die2 is kept in 1..6: 1 or 2 gives die1+2, 5 or 6 gives die1-2, and 3 or 4 picks +2
            // or -2 at random.
            if (this.die1 < 3)
                this.die2 = (byte)(this.die1 + 2);
            else if (this.die1 > 4)
                this.die2 = (byte)(this.die1 - 2);
            else
                this.die2 = (byte)(this.die1 + 2*((Math.random()<0.5)?-1:1));
            ++gapsCount[target];
            scores[target] += this.score();
            return;
        }
        // A player trailing by more than 30 points rerolls until the score is at least 7; a double
        // counts as four times its face.
        if (scores[counterTarget]-scores[target] > scoreThreshold)
            do {
                this.die1 = (byte)(1+Math.floor(Math.random()*6));
                this.die2 = (byte)(1+Math.floor(Math.random()*6));
            } while (this.score() < 7);
        else {
            this.die1 = (byte)(1+Math.floor(Math.random()*6));
            this.die2 = (byte)(1+Math.floor(Math.random()*6));
        }
        // An ordinary roll can still land a double or gap and is counted the same way; the forced
        // branches return early after updating their own counter.
        if (this.isDouble())
            ++doublesCount[target];
        if (this.isGap())
            ++gapsCount[target];
        scores[target] += this.score();
    }

    /** преобразование в строку
     * удобно для отладки
     */
    @Override
    public final String toString() {
        return "["+this.die1+", "+this.die2+"]";
    }
    /** проверка на equality двух кубиков */
    public final boolean isDouble() {return (this.die1>0 && this.die1==this.die2);}
    /** вычисление суммы значений на кубиках */
    public final int score() {return this.isDouble()?this.die1<<2:this.die1+this.die2;}
    /** проверка на gap двух кубиков */
    public final boolean isGap() {return (Math.abs(this.die1-this.die2)==2);}
}
