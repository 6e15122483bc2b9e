package unnamed;

/** Work that answers through reply, a function that takes the answer. */
public interface ReplyingAction {
    void invoke(SingleArgFunction reply);
}
