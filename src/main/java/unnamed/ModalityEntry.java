/*
 * Wraps the builder holding one modality entry's fields.
 */
package unnamed;

public final class ModalityEntry {
    public final MetricsBuilder fields;

    public ModalityEntry(MetricsBuilder fields) {
        this.fields = fields;
    }
}
