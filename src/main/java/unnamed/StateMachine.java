package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call written as steps; resume runs the step that the continuation's label names. */
public abstract class StateMachine {
    public static Object resume(StateMachine machine, Object argument, Continuation continuation) {
        return machine.step(argument, continuation);
    }

    protected abstract Object step(Object argument, Continuation continuation);
}
