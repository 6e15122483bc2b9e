package unnamed;

/** Options by key. */
public interface OptionsConfig {
    /** The option's value, or valueIfMissing when it is not set. */
    Object retrieveOption(Object key, Object valueIfMissing);

    /** Hands each option key, in order, to matcher. */
    void findOptions(ListenerEvent matcher);
}
