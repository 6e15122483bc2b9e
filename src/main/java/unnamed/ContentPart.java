/*
 * Wraps one ContentBuilder's fields as a single part.
 */
package unnamed;

public final class ContentPart {
    public final ContentBuilder fields;

    public ContentPart(ContentBuilder fields) {
        this.fields = fields;
    }
}
