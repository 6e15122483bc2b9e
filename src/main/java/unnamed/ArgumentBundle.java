package unnamed;

import java.util.Map;

/** One method call on a channel: the method's name and its arguments, usually a map. */
public final class ArgumentBundle {
    public final String method;
    public final Object arguments;

    public ArgumentBundle(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The argument under key, when the arguments are a map; null when they are null.
     *
     * @throws ClassCastException when the arguments are neither a map nor null
     */
    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        throw new ClassCastException("The arguments of " + method + " are not a map");
    }

    public Object get(String key) {
        return argument(key);
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
