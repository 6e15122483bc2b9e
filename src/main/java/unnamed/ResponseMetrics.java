/*
 * Holds one MetricsBuilder, fixed at construction, as its fields.
 */
package unnamed;

public final class ResponseMetrics {
    public final MetricsBuilder fields;

    public ResponseMetrics(MetricsBuilder fields) {
        this.fields = fields;
    }
}
