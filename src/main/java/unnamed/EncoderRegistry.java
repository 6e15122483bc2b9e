/*
 * Declares a MessageInfo lookup by class and a boolean test by class.
 */
package unnamed;

public interface EncoderRegistry {
    MessageInfo findEncoder(Class type);
    boolean hasEncoder(Class type);

}
