package com.google.mlkit.genai.common;

/** Takes the model's answer piece by piece while it is written. */
public interface StreamingCallback {
    void onNewText(String text);
}
