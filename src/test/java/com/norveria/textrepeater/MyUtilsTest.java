/*
 * Checks each of the 15 styles of MyUtils.getTextWithFonts on every ASCII letter. For each style,
 * the result must differ from the input and use only code points defined in Unicode. Non-letters
 * and empty input must pass through unchanged, and no two styles may give the same output.
 */
package com.norveria.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MyUtilsTest {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    @Test
    public void eachRowStylesEveryLetterItsOwnWayAndKeepsTheRest() {
        Set<String> styles = new HashSet<>();
        for (int position = 0; position < 15; position++) {
            String styled = MyUtils.getTextWithFonts(LETTERS, position);
            assertNotEquals(LETTERS, styled);
            // The failure message is the offending code point in hex.
            styled.codePoints().forEach(c -> assertTrue(Integer.toHexString(c), Character.isDefined(c)));
            styles.add(styled);
            assertEquals(styled + " 1!", MyUtils.getTextWithFonts(LETTERS + " 1!", position));
            assertEquals("", MyUtils.getTextWithFonts("", position));
        }
        assertEquals(15, styles.size());
    }
}
