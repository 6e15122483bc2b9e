package unnamed;

/** Starts work that completes completer; what it returns names the work. */
public interface CompleterResolver {
    Object attachCompleter(Completer completer) throws Exception;
}
