/*
 * Holds an immutable, possibly nested description of a value's shape: an int type code from
 * FunctionType plus optional constraints such as properties, required names, enum values, an item
 * schema, numeric bounds, length limits, a pattern and anyOf alternatives. Every constructor
 * funnels into the 19-argument one, which stores each argument as given. The shorter overloads
 * fill the trailing arguments with null, and the mask overload nulls the arguments whose bits are
 * set. Because properties, items and anyOf hold further FunctionSchema values, equals, hashCode
 * and toString walk the whole tree. Null stands for an unset constraint throughout.
 */
package com.google.mlkit.genai.schema.tools;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;

/**
 * Restriction of the Schema (sub)-properties allowed in Generative AI.
 */
public final class FunctionSchema {

  /**
   * Meant to hold one of the FunctionType codes 0 to 7. That annotation has source retention only,
   * and no constructor checks the value, so any int is stored.
   */
  @FunctionType private final int type;
  private final String description;
  /**
   * Maps each property name to its nested schema. Together with items and anyOf, this makes a
   * schema a tree of schemas.
   */
  private final Map<String, FunctionSchema> properties;
  private final List<String> required;
  /**
   * Carries a trailing underscore because enum is a reserved word; getEnum returns it and toString
   * prints it under the key enum.
   */
  private final List<String> enum_;
  private final String format;
  /**
   * Boxed so that null can mean unset, which is distinct from an explicit false.
   */
  private final Boolean nullable;
  private final FunctionSchema items;
  /**
   * The Long and Double limits are boxed for the same reason: null means no limit was given, while
   * 0 is a real limit.
   */
  private final Long minItems;
  private final Long maxItems;
  private final Double minimum;
  private final Double maximum;
  private final Long minLength;
  private final Long maxLength;
  private final String pattern;
  /**
   * Alternative schemas, kept in the order the caller's list gives them.
   */
  private final List<FunctionSchema> anyOf;
  private final String title;
  private final Long minProperties;
  private final Long maxProperties;

  // Each argument whose bit is set in mask (bit 1 for description up to bit 18 for maxProperties) is left null.
  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern, List<FunctionSchema> anyOf, String title, Long minProperties, Long maxProperties,
      int mask, DefaultConstructorMarker marker) {
    // Bit 0 (value 1) is never tested, so type is always passed through. For example, mask 0x6
    // leaves description and properties null and passes the other seventeen arguments unchanged,
    // and mask 0 keeps everything. The marker argument is never read.
    this(type, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : properties,
        (mask & 8) != 0 ? null : required, (mask & 0x10) != 0 ? null : enum_,
        (mask & 0x20) != 0 ? null : format, (mask & 0x40) != 0 ? null : nullable,
        (mask & 0x80) != 0 ? null : items, (mask & 0x100) != 0 ? null : minItems,
        (mask & 0x200) != 0 ? null : maxItems, (mask & 0x400) != 0 ? null : minimum,
        (mask & 0x800) != 0 ? null : maximum, (mask & 0x1000) != 0 ? null : minLength,
        (mask & 0x2000) != 0 ? null : maxLength, (mask & 0x4000) != 0 ? null : pattern,
        (mask & 0x8000) != 0 ? null : anyOf, (mask & 0x10000) != 0 ? null : title,
        (mask & 0x20000) != 0 ? null : minProperties, (mask & 0x40000) != 0 ? null : maxProperties);
  }

  @Override
  public boolean equals(Object other0) {
    // The same-instance check returns before any field is compared, which avoids walking a nested
    // tree against itself.
    if (this == other0) return true;
    // A null argument or an object of another class fails this test and gives false.
    if (!(other0 instanceof FunctionSchema)) return false;
    // type is a primitive and is compared with ==. The other eighteen fields go through
    // Equality.areEqual in the listed order, and the && chain stops at the first field that does
    // not match.
    FunctionSchema other = (FunctionSchema) other0;
    // The fields are compared in the same order that hashCode hashes and toString prints them, so
    // a new field needs all three.
    return type == other.type
        && Equality.areEqual(description, other.description)
        && Equality.areEqual(properties, other.properties)
        && Equality.areEqual(required, other.required)
        && Equality.areEqual(enum_, other.enum_)
        && Equality.areEqual(format, other.format)
        && Equality.areEqual(nullable, other.nullable)
        && Equality.areEqual(items, other.items)
        && Equality.areEqual(minItems, other.minItems)
        && Equality.areEqual(maxItems, other.maxItems)
        && Equality.areEqual(minimum, other.minimum)
        && Equality.areEqual(maximum, other.maximum)
        && Equality.areEqual(minLength, other.minLength)
        && Equality.areEqual(maxLength, other.maxLength)
        && Equality.areEqual(pattern, other.pattern)
        && Equality.areEqual(anyOf, other.anyOf)
        && Equality.areEqual(title, other.title)
        && Equality.areEqual(minProperties, other.minProperties)
        && Equality.areEqual(maxProperties, other.maxProperties);
  }

  /**
   * Returns the stored list itself, as given to the constructor.
   */
  public final List<FunctionSchema> getAnyOf() {
    return this.anyOf;
  }

  public final String getDescription() {
    return this.description;
  }

  public final List<String> getEnum() {
    return this.enum_;
  }

  public final String getFormat() {
    return this.format;
  }

  public final FunctionSchema getItems() {
    return this.items;
  }

  public final Long getMaxItems() {
    return this.maxItems;
  }

  public final Long getMaxLength() {
    return this.maxLength;
  }

  public final Long getMaxProperties() {
    return this.maxProperties;
  }

  public final Double getMaximum() {
    return this.maximum;
  }

  public final Long getMinItems() {
    return this.minItems;
  }

  public final Long getMinLength() {
    return this.minLength;
  }

  public final Long getMinProperties() {
    return this.minProperties;
  }

  public final Double getMinimum() {
    return this.minimum;
  }

  public final Boolean getNullable() {
    return this.nullable;
  }

  public final String getPattern() {
    return this.pattern;
  }

  /**
   * Returns the map the constructor received, not a copy. If that map is mutable, changes made to
   * it show up in this schema and in the results of its equals and hashCode.
   */
  public final Map<String, FunctionSchema> getProperties() {
    return this.properties;
  }

  public final List<String> getRequired() {
    return this.required;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Returns whatever int the constructor received, normally a FunctionType constant such as OBJECT
   * (6), without any check.
   */
  public final int getType() {
    return this.type;
  }

  /**
   * Because equals and Objects.hash use the same nineteen fields, equal schemas always hash alike.
   * Hashing also descends into nested schemas through the map and the lists, so its cost grows
   * with the size of the tree.
   */
  @Override
  public int hashCode() {
    // The values follow the field order used by equals.
    return Objects.hash(type, this.description, this.properties, this.required, this.enum_,
        this.format, this.nullable, this.items, this.minItems, this.maxItems, this.minimum, this.maximum,
        this.minLength, this.maxLength, this.pattern, this.anyOf, this.title, this.minProperties,
        this.maxProperties);
  }

  @Override
  public String toString() {
    // Prints every field, with unset ones shown as null, and nested schemas through their own
    // toString. For example, new FunctionSchema(FunctionType.STRING) yields FunctionSchema(type=1,
    // description=null, properties=null, and so on up to maxProperties=null).
    return "FunctionSchema(type=" + type + ", description=" + this.description + ", properties=" + this.properties
        + ", required=" + this.required + ", enum=" + this.enum_ + ", format=" + this.format + ", nullable="
        + this.nullable + ", items=" + this.items + ", minItems=" + this.minItems + ", maxItems=" + this.maxItems
        + ", minimum=" + this.minimum + ", maximum=" + this.maximum + ", minLength=" + this.minLength
        + ", maxLength=" + this.maxLength + ", pattern=" + this.pattern + ", anyOf=" + this.anyOf + ", title="
        + this.title + ", minProperties=" + this.minProperties + ", maxProperties=" + this.maxProperties + ")";
  }

  /**
   * Covers a type plus a description; the remaining seventeen arguments become null.
   */
  public FunctionSchema(@FunctionType int type, String description) {
    this(type, description, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null);
  }

  /**
   * Sets properties but leaves required null, so no property name is listed as required.
   */
  public FunctionSchema(@FunctionType int type, String description, Map<String, FunctionSchema> properties) {
    this(type, description, properties, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null);
  }

  /**
   * Each following overload adds one more trailing argument and passes null for the rest.
   * Arguments therefore come in field order, and setting only a late field such as title means
   * passing every earlier one explicitly, as null if unwanted.
   */
  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required) {
    this(type, description, properties, required, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_) {
    this(type, description, properties, required, enum_, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format) {
    this(type, description, properties, required, enum_, format, null, null, null, null, null, null, null, null,
        null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable) {
    this(type, description, properties, required, enum_, format, nullable, null, null, null, null, null, null,
        null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items) {
    this(type, description, properties, required, enum_, format, nullable, items, null, null, null, null, null,
        null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, null, null, null,
        null, null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, null, null,
        null, null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        null, null, null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, null, null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, null, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, maxLength, null, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, maxLength, pattern, null, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern, List<FunctionSchema> anyOf) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, maxLength, pattern, anyOf, null, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern, List<FunctionSchema> anyOf, String title) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, maxLength, pattern, anyOf, title, null, null);
  }

  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern, List<FunctionSchema> anyOf, String title, Long minProperties) {
    this(type, description, properties, required, enum_, format, nullable, items, minItems, maxItems, minimum,
        maximum, minLength, maxLength, pattern, anyOf, title, minProperties, null);
  }

  /**
   * This is the only constructor that assigns fields, and every other constructor ends here.
   * Arguments are stored as given, with no copying or validation; for example, minItems 5 with
   * maxItems 2 is kept as is, and a null type cannot occur because type is a primitive.
   */
  public FunctionSchema(int type, String description, Map<String, FunctionSchema> properties,
      List<String> required, List<String> enum_, String format, Boolean nullable, FunctionSchema items,
      Long minItems, Long maxItems, Double minimum, Double maximum, Long minLength, Long maxLength,
      String pattern, List<FunctionSchema> anyOf, String title, Long minProperties, Long maxProperties) {
    this.type = type;
    this.description = description;
    this.properties = properties;
    this.required = required;
    this.enum_ = enum_;
    this.format = format;
    this.nullable = nullable;
    this.items = items;
    this.minItems = minItems;
    this.maxItems = maxItems;
    this.minimum = minimum;
    this.maximum = maximum;
    this.minLength = minLength;
    this.maxLength = maxLength;
    this.pattern = pattern;
    this.anyOf = anyOf;
    this.title = title;
    this.minProperties = minProperties;
    this.maxProperties = maxProperties;
  }

  /**
   * Type-only form: the other eighteen fields are null. Two schemas built this way are equal
   * exactly when their type codes match.
   */
  public FunctionSchema(@FunctionType int type) {
    this(type, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null);
  }
}
