/*
 * Mutable holder for the JSON Schema keywords one schema can carry; all fields are reference types
 * that start as null, and items nests another Schema for array elements.
 */
package unnamed;

/** A tool's parameter or response schema, as JSON Schema describes one. */
public final class Schema {
    public Object type;
    public String format;
    public String description;
    public String title;
    public Boolean nullable;
    public wg7 enumValues;
    public Schema items;
    public Long minItems;
    public Long maxItems;
    public Double minimum;
    public Double maximum;
    public Long minProperties;
    public Long maxProperties;
    public Long minLength;
    public Long maxLength;
    public String pattern;
    public java.util.Collection required;
    public nl7 properties;
    public wg7 anyOf;
}
