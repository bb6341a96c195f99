// Stand-in for Firebase ML Vision's recognized text (not served by any registry).
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
