package com.google.mlkit.genai.schema.tools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention lets tools check int arguments at compile time, and nothing remains at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FunctionType {
  /** Unspecified Data type. */
  int UNSPECIFIED = 0;

  /** String Data type. */
  int STRING = 1;

  /** Number Data type. */
  int NUMBER = 2;

  /** Integer Data type. */
  int INTEGER = 3;

  /** Boolean data type. */
  int BOOLEAN = 4;

  /** Array Data Type. */
  int ARRAY = 5;

  /** Object data type. */
  int OBJECT = 6;

  /** Null data type. */
  int NULL = 7;

  Companion COMPANION = Companion.INSTANCE;

  /**
   * This class repeats the interface constants above, so each value must stay equal to its
   * counterpart there.
   */
  final class Companion {
    public static final int UNSPECIFIED = 0;
    public static final int STRING = 1;
    public static final int NUMBER = 2;
    public static final int INTEGER = 3;
    public static final int BOOLEAN = 4;
    public static final int ARRAY = 5;
    public static final int OBJECT = 6;
    public static final int NULL = 7;
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
