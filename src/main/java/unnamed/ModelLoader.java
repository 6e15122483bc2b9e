package unnamed;

/** Loads the data of models of one kind. */
public interface ModelLoader {
    boolean handles(Object model);

    ResourceHolder buildLoadData(Object model, int width, int height, LoadOptions options);
}
