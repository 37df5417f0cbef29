package tools;

/**
 * The tools of the editors' tool strips. The switches on ordinal() rely on this order:
 * 1 PROFILE, 2 DRIP, 4 STICKER, 5 PATTERN, 6 DEGRADE, 7 COLOR, 8 ADJUST, 9 ERASE, 10 MAGIC,
 * 11 LASSO, 12 RESTORE, 13 ZOOM; NONE and TEXT keep the places of 0 and 3.
 */
public enum EditTool {
    NONE,
    PROFILE,
    DRIP,
    TEXT,
    STICKER,
    PATTERN,
    DEGRADE,
    COLOR,
    ADJUST,
    ERASE,
    MAGIC,
    LASSO,
    RESTORE,
    ZOOM
}
