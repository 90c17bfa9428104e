package com.norveria.textrepeater;

public class MyUtils {

    // For each of the 15 rows, the code point of its styled "A" and of its styled "a": the
    // mathematical bold, bold italic, bold script, bold fraktur, sans-serif, sans-serif bold,
    // sans-serif italic, sans-serif bold italic and monospace alphabets, circled, fullwidth,
    // squared and negative circled letters (the last two have capitals only). A row with no
    // alphabet (0) puts its combining mark, strike-through or underline, after each letter.
    private static final int[] UPPER = {0x1D400, 0x1D468, 0x1D4D0, 0x1D56C, 0x1D5A0, 0x1D5D4,
            0x1D608, 0x1D63C, 0x1D670, 0x24B6, 0xFF21, 0x1F130, 0x1F150, 0, 0};
    private static final int[] LOWER = {0x1D41A, 0x1D482, 0x1D4EA, 0x1D586, 0x1D5BA, 0x1D5EE,
            0x1D622, 0x1D656, 0x1D68A, 0x24D0, 0xFF41, 0x1F130, 0x1F150, 0x0336, 0x0332};

    public static String getTextWithFonts(String text, int position) {
        StringBuilder styled = new StringBuilder();
        for (char c : text.toCharArray()) {
            boolean upper = c >= 'A' && c <= 'Z';
            if (!upper && (c < 'a' || c > 'z')) {
                styled.append(c);
            } else if (UPPER[position] == 0) {
                styled.append(c).append((char) LOWER[position]);
            } else {
                styled.appendCodePoint(upper ? UPPER[position] + c - 'A' : LOWER[position] + c - 'a');
            }
        }
        return styled.toString();
    }
}
