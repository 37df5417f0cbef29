package tools;

/**
 * The tools of the editors' tool strips. The editors switch on these constants by name; NONE and
 * TEXT are on no strip.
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
