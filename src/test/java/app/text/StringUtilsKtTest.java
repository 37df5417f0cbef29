/*
 * Checks that substringAfterLast splits at the last dot only. A trailing dot gives an empty
 * string, no dot gives the whole input, and null throws NullPointerException.
 */
package app.text;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsKtTest {

    @Test
    public void substringAfterLastDot() {
        assertEquals("png", StringUtilsKt.substringAfterLast("photo.v2.png"));
        assertEquals("", StringUtilsKt.substringAfterLast("photo."));
        assertEquals("photo", StringUtilsKt.substringAfterLast("photo"));
        assertThrows(NullPointerException.class, () -> StringUtilsKt.substringAfterLast(null));
    }
}
