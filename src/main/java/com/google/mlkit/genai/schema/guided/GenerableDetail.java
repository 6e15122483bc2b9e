package com.google.mlkit.genai.schema.guided;

import com.google.mlkit.genai.schema.tools.FunctionSchema;

/** How the model's output is guided into a type T: the schema its answer must follow. */
public final class GenerableDetail<T> {
    public final FunctionSchema schema;

    public GenerableDetail(FunctionSchema schema) {
        this.schema = schema;
    }
}
