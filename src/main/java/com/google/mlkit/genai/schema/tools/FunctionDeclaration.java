/*
 * Holds an immutable function declaration: a name, a description and two optional FunctionSchema
 * values, one for parameters and one for the response. The shorter constructors and the mask
 * constructor pass null for any omitted schema into the four-argument constructor, which is the
 * only one that assigns fields. equals, hashCode and toString all read the same four fields.
 */
package com.google.mlkit.genai.schema.tools;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Equality;
import unnamed.VersionFormatter;

/**
 * A representation of a function declaration: its name, description, parameters and response
 * schema.
 */
public final class FunctionDeclaration {

  private final String name;
  private final String description;
  private final FunctionSchema parameters;
  private final FunctionSchema responseSchema;

  /**
   * Declares a function with no parameters and no response schema, so both stay null.
   */
  public FunctionDeclaration(String name, String description) {
    this(name, description, null, null);
  }

  @Override
  public boolean equals(Object other0) {
    if (this == other0) return true;
    // A null argument or an object of another class fails this test and gives false.
    if (!(other0 instanceof FunctionDeclaration)) return false;
    FunctionDeclaration other = (FunctionDeclaration) other0;
    return Equality.areEqual(name, other.name)
        && Equality.areEqual(description, other.description)
        && Equality.areEqual(parameters, other.parameters)
        && Equality.areEqual(responseSchema, other.responseSchema);
  }

  public final String getDescription() {
    return description;
  }

  public final String getName() {
    return name;
  }

  public final FunctionSchema getParameters() {
    return parameters;
  }

  public final FunctionSchema getResponseSchema() {
    return responseSchema;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal declarations hash alike; null
    // fields are accepted.
    return Objects.hash(name, description, parameters, responseSchema);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Name and description are passed through VersionFormatter.appendAll. The two schemas are then
    // appended directly, each as its own toString or as null.
    VersionFormatter.appendAll(builder, "FunctionDeclaration(name=", name, ", description=", description);
    return builder.append(", parameters=").append(parameters).append(", responseSchema=").append(responseSchema)
        .append(')').toString();
  }

  public FunctionDeclaration(String name, String description, FunctionSchema parameters) {
    this(name, description, parameters, null);
  }

  public FunctionDeclaration(
      String name, String description, FunctionSchema parameters, FunctionSchema responseSchema) {
    this.name = name;
    this.description = description;
    this.parameters = parameters;
    this.responseSchema = responseSchema;
  }

  // Each schema whose bit is set in mask (4: parameters, 8: responseSchema) is left null.
  public FunctionDeclaration(String name, String description, FunctionSchema parameters,
      FunctionSchema responseSchema, int mask, DefaultConstructorMarker marker) {
    // The marker argument is never read. For example, mask 4 drops the given parameters and keeps
    // responseSchema, while mask 12 drops both.
    this(name, description, (mask & 4) != 0 ? null : parameters, (mask & 8) != 0 ? null : responseSchema);
  }
}
