/*
 * Lite message base: dynamicMethod casts its argument to xn5 and forwards it to m, which returns
 * null unless a subclass overrides it.
 */
package unnamed;

public abstract class xn5 extends GeneratedMessageLite {
    public static void h(Class<?> type, xn5 instance) {
        registerDefaultInstance(type, instance);
    }

    public Object m(int method, xn5 arg) {
        return null;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return m(method, (xn5) arg);
    }
}
