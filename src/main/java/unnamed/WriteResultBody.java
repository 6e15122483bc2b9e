package unnamed;

/** Takes the result of a write. */
public interface WriteResultBody {
    void accept(ResultValue value);
}
