package androidx.fragment.app;

/**
 * One class for several editor callbacks, chosen by kind with target cast to match:
 * 2 the drip editor's segmentation failure (DripActivity), 3 the erase canvas's undo/redo
 * listener (EraseActivity), 4 the pattern editor's gradient selection (PatternActivity),
 * 5 the profile editor's frame selection (ProfileActivity).
 */
public final class l_2 {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
