/*
 * Makes a named method on a fixed receiver callable as a one-argument function: each call looks
 * the method up by name on owner, invokes it on receiver, and rethrows the method's own exception
 * unchanged.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * A bound method as a function: name on receiver, declared by owner, taking arity arguments (only
 * arity 1 is called as a SingleArgFunction).
 */
public final class MethodReference implements SingleArgFunction {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int unused,
            int unused2, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object argument) {
        try {
            // Looks up a public method, declared or inherited, taking exactly one Object
            // parameter; a method with a narrower parameter type is not found.
            Method method = owner.getMethod(name, Object.class);
            Object result = method.invoke(receiver, argument);
            // A void method answers Unit.INSTANCE, as a Kotlin function would, rather than null.
            return method.getReturnType() == void.class ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            // Unwraps the target's own exception and throws it as is, checked or not, so callers
            // see what the method threw.
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method fails with the signature as the message.
            throw new IllegalStateException(signature, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
