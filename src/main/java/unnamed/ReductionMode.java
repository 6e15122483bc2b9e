/*
 * A two-valued enum: ordinal 0 is reduced and ordinal 1 is precise.
 */
package unnamed;

public enum ReductionMode {
    reduced,
    precise
}
