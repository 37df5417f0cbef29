package adjust;

/**
 * One slider of an adjust tool. The slider runs from seekMin to seekMax and starts at position 0,
 * which gives initial; seekMin gives from and seekMax gives to, linearly in between on each side.
 */
public final class AdjustRange {
    public final float from;
    public final float initial;
    public final float to;
    public final float seekMin;
    public final float seekMax;
    public float position;

    public AdjustRange(float from, float initial, float to, float seekMin, float seekMax) {
        this.from = from;
        this.initial = initial;
        this.to = to;
        this.seekMin = seekMin;
        this.seekMax = seekMax;
    }

    /**
     * The filter value of the current slider position.
     */
    public final float getValue() {
        if (this.position < 0.0f) {
            return this.initial + ((this.from - this.initial) * (this.position / this.seekMin));
        }
        return this.initial + ((this.to - this.initial) * (this.position / this.seekMax));
    }
}
