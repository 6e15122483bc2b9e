package com.google.mlkit.genai.schema.guided;

import unnamed.TargetClass;

/**
 * An interface for classes that provide {@link GenerableDetail}.
 */
public interface GenerableProvider {
  /**
   * Returns the detail for the target type; the wildcard leaves its type argument open.
   */
  GenerableDetail<?> getGenerableDetail();

  TargetClass getTargetClass();
}
