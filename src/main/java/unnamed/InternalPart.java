package unnamed;

import android.graphics.Bitmap;

/**
 * One part of a request to the model service, by kind: 0 text, 1 image, 6 function call, 7
 * function response, 8 tools. Role 0 is the user, 1 the model, 2 the system.
 */
public final class InternalPart {
    public final int role;
    public final String text;
    public final Bitmap image;
    public final InternalFunctionCall functionCall;
    public final InternalFunctionResponse functionResponse;
    public final InternalTools tools;
    public final int kind;

    public InternalPart(int role, String text, Bitmap image, InternalFunctionCall functionCall,
            InternalFunctionResponse functionResponse, InternalTools tools, int kind) {
        this.role = role;
        this.text = text;
        this.image = image;
        this.functionCall = functionCall;
        this.functionResponse = functionResponse;
        this.tools = tools;
        this.kind = kind;
    }

    public static InternalPart text(int role, String text) {
        return new InternalPart(role, text, null, null, null, null, 0);
    }
}
