package unnamed;

/** Оболочка для логирования */
public final class
charter
{
    private static int level = 2;

    /** Поднимаю уровень лога до стандартного максимума */
    public static synchronized void raiseLevel() {level=4;}
    /** Непосредственно лог: печатает, если уровень сообщения не выше текущего */
    public static synchronized void log(final int exact,final String data) {
        // Lower numbers are more important; level 0 is always printed.
        if (exact<=level)
            System.out.println(data);
    }
}
