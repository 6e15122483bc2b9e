package unnamed;

/** One modality's share of a cached prompt: its kind, length and counts. */
public final class ContentBuilder {
    public Object modality;
    public long length;
    public CountSpec count;

    public ContentBuilder(int fieldCount, boolean frozen) {
    }
}
