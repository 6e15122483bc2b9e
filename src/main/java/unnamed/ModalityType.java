/*
 * The two modality kinds an entry can name: text and image.
 */
package unnamed;

public enum ModalityType {
    MODALITY_TYPE_TEXT,
    MODALITY_TYPE_IMAGE
}
