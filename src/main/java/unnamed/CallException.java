/*
 * Unchecked exception carrying only an integer code, with no message or cause. Equality and hash
 * code depend on the code alone, and toString hands a prefix, the code and a closing suffix to
 * Binder.appendAndBuild.
 */
package unnamed;

public final class CallException extends RuntimeException {
    public final int code;

    public CallException(int code) {
        super();
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CallException) return code == ((CallException)other).code;
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CallException(code=[");
        return Binder.appendAndBuild(code, "])", builder);
    }
}
