package com.calreren.textrecognition;

/**
 * Back on the details screen. It finishes nothing, so the screen stays open; the caller then only
 * hides the keyboard.
 */
public class KeyboardHelper {

    public static void handleBack() {
    }
}
