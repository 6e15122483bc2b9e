/*
 * Value type naming a cached context: equality and hash code depend only on the name, so two
 * instances built from the same name through Companion.fromName are equal and hash alike.
 */
package com.google.mlkit.genai.prompt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;

/** A cached context, identified by its name. */
public final class CachedContext {
  public static final Companion Companion = new Companion(null);

  private final String name;

  /**
   * The marker argument is ignored; fromName passes null for it.
   */
  public CachedContext(String name, DefaultConstructorMarker marker) {
    this.name = name;
  }

  /** Returns the name of this CachedContext. */
  public final String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof CachedContext)) {
      return false;
    } else {
      return Equality.areEqual(this.name, ((CachedContext) o).name);
    }
  }

  @Override
  public int hashCode() {
    return this.name.hashCode();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    public static final CachedContext fromName(String name) {
      return new CachedContext(name, null);
    }

    private Companion() {
      throw null;
    }
  }
}
