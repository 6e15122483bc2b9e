package unnamed;

/** The points a focus and metering run looks at. */
public interface MeteringRequest {
}
