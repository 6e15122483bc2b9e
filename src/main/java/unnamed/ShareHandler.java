package unnamed;

/** Takes a share once its files are copied: a map of its title, text, type and files. */
public interface ShareHandler {
    Object invoke(Object share);
}
