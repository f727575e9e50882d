/*
 * Holds one move as a from/to byte pair; assumptions.encode reads the package-private fields
 * directly.
 */
package unnamed;

/** "Примитивный" ход */
public final class
feminine
{
    byte from;
    byte to;
    public feminine(byte from,byte to) {
        this.from=from;
        this.to=to;
    }
    /** `cout` friendly transform */
    @Override
    public final String toString() {
        return "{"+this.from+":"+this.to+"}";
    }
}
