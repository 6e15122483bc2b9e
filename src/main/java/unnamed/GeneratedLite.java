/*
 * Narrows dynamicMethod to GeneratedLite arguments; the final bridge casts and forwards, and the
 * narrow default returns null.
 */
package unnamed;

public abstract class GeneratedLite extends GeneratedMessageLite {
    public Object dynamicMethod(int method, GeneratedLite arg) {
        return null;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (GeneratedLite) arg);
    }
}
