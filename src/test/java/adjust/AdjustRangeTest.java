/*
 * Checks AdjustRange's mapping from a slider position to a filter value, both for a slider centred
 * on its initial value and for a one-sided slider.
 */
package adjust;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdjustRangeTest {
    private static float at(AdjustRange range, float position) {
        range.position = position;
        return range.getValue();
    }

    @Test
    public void centredSliderMapsEachSideToItsEnd() {
        // Contrast: -50..50 with 1.0 in the middle, 0.5 and 1.7 at the ends.
        AdjustRange range = new AdjustRange(0.5f, 1.0f, 1.7f, -50.0f, 50.0f);
        // With no position set, the value is the middle value.
        assertEquals(1.0f, range.getValue(), 1e-6f);
        assertEquals(0.5f, at(range, -50.0f), 1e-6f);
        // -25 is halfway from 0 to -50, so the value is halfway from 1.0 to 0.5.
        assertEquals(0.75f, at(range, -25.0f), 1e-6f);
        // Halfway towards 1.7: 1.0 + 0.5 × 0.7 = 1.35.
        assertEquals(1.35f, at(range, 25.0f), 1e-6f);
        assertEquals(1.7f, at(range, 50.0f), 1e-6f);
    }

    @Test
    public void oneSidedSliderRunsFromInitialTowardsTo() {
        // Highlights: 0..100 starting at 1.0 and falling to -0.5.
        AdjustRange range = new AdjustRange(1.0f, 1.0f, -0.5f, 0.0f, 100.0f);
        assertEquals(1.0f, range.getValue(), 1e-6f);
        // Halfway from 1.0 towards -0.5: 1.0 + 0.5 × -1.5 = 0.25.
        assertEquals(0.25f, at(range, 50.0f), 1e-6f);
        assertEquals(-0.5f, at(range, 100.0f), 1e-6f);
    }
}
