/*
 * Builds a Content: set the role (USER by default), let the block fill the builder, then build,
 * which needs at least one part.
 */
package com.google.mlkit.genai.prompt;

import unnamed.UnaryFunction;

public final class ContentKt {
    public static final Content content(UnaryFunction block) {
        return content(Content.Role.USER, block);
    }

    public static final Content content(@Content.Role int role, UnaryFunction block) {
        Content.Builder builder = Content.Companion.builder();
        builder.setRole(role);
        block.invoke(builder);
        return builder.build();
    }
}
