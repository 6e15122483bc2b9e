/*
 * Four fix states, from Unknown to NotFixed, with their values kept as entries.
 */
package unnamed;

public enum FixStatus {
    Unknown,
    Fixed,
    NotApplicable,
    NotFixed;

    private static final EnumValues entries = new EnumValueList(values());
}
