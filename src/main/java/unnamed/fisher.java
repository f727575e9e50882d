package unnamed;

/** Набор общих данных для всего слэша */
public final class
fisher
{
    /**
     * One-byte markers sent over the connection.
     */
    public static final byte whiteMark[] = {0x57/*'W'*/};
    public static final byte blackMark[] = {0x4c/*'L'*/};
    public static final byte oneMark[] = {0x1};
    public static final byte scratch[] = new byte[1];
    public static long timeout;
    static {
        // Milliseconds; SimpleServer may override it from the command line.
        timeout = 30000L;
    }
}
