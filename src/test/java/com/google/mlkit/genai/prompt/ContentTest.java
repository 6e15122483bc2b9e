/*
 * Tests the prompt Content builder. A content built with role 1 keeps its text, function-call and
 * function-response parts in the order they were added, and building with no part at all throws
 * IllegalArgumentException.
 */
package com.google.mlkit.genai.prompt;

import static org.junit.Assert.*;

import com.google.mlkit.genai.common.FunctionArgValue;
import com.google.mlkit.genai.common.FunctionCall;
import java.util.Map;
import org.junit.Test;

public class ContentTest {
    @Test
    public void buildsContentWithTextAndFunctionParts() {
        FunctionCall call = new FunctionCall("weather", Map.of("city", new FunctionArgValue.StringValue("Oslo")), "c1");
        // Role 1 is passed in here, and the first assertion expects it to come back as
        // Content.Role.MODEL.
        Content content = ContentKt.content(1, b -> ((Content.Builder) b).text("hi")
                .addPart(FunctionCallPart.Companion.create(call))
                .addPart(FunctionResponsePart.Companion.create("weather", Map.of("temp", 3))));
        assertEquals(Content.Role.MODEL, content.getRole());
        assertEquals("hi", ((TextPart) content.getParts().get(0)).getTextString());
        // A fresh FunctionCallPart around the same call is compared, so the test relies on the
        // part's equality rather than on identity.
        assertEquals(new FunctionCallPart(call), content.getParts().get(1));
        // The Integer 3 is put into the response map and is expected back unchanged under key
        // temp.
        assertEquals(3, ((FunctionResponsePart) content.getParts().get(2)).getResponse().get("temp"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void contentNeedsAPart() {
        Content.Companion.builder().build();
    }

}
