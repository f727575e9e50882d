package unnamed;

/** Обозначение игроков */
public enum abused {
    /**
     * Declaration order matters: index 0 is white and 1 is black in per-player arrays.
     */
    WhitePlayer,
    BlackPlayer;
}
