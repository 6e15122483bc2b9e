/*
 * Abstract base that joins MessageBase with MessageContract and fixes VALUE at 0.
 */
package unnamed;

public abstract class BaseConfig extends MessageBase implements MessageContract {
    public static final int VALUE = 0;
}
