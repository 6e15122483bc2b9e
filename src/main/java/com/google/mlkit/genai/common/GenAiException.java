package com.google.mlkit.genai.common;

import unnamed.GenAiBaseException;

/** A failure of the on-device model service, with its error code. */
public class GenAiException extends GenAiBaseException {
    public GenAiException(String message, int errorCode) {
        super(message, errorCode);
    }

    public GenAiException(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
