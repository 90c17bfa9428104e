/*
 * Holds two public string constants that any class can read statically.
 */
package com.norveria.textrepeater;

public class MyConstant {

    public static final String PREF_MAIN_TEXT_REPEATER = "pref_main_text_repeater";
    public static final String PREF_STYLISH_TEXT_STRING = "pref_stylish_text_string";
}
