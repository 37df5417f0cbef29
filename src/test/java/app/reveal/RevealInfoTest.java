/*
 * Checks that the RevealInfo copy constructor takes the centerX, centerY and radius values at that
 * moment, so later writes to either object don't reach the other.
 */
package app.reveal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RevealInfoTest {

    @Test
    public void copyKeepsItsOwnValues() {
        RevealInfo original = new RevealInfo(1f, 2f, 3f);
        RevealInfo copy = new RevealInfo(original);
        original.radius = 9f;
        copy.centerX = 5f;
        assertEquals(3f, copy.radius, 0f);
        assertEquals(2f, copy.centerY, 0f);
        assertEquals(1f, original.centerX, 0f);
    }
}
