/*
 * A base message class. dynamicMethod casts its argument to fy6 and forwards it to j, which
 * returns null unless a subclass overrides it. e registers a default instance for a type.
 */
package unnamed;

public abstract class fy6 extends GeneratedMessageLite {
    public static void e(Class<?> type, fy6 instance) {
        registerDefaultInstance(type, instance);
    }

    public Object j(int method, fy6 arg) {
        return null;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return j(method, (fy6) arg);
    }
}
