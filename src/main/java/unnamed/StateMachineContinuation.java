package unnamed;

/**
 * StateMachine 挂起函数的续体。
 */
public final class StateMachineContinuation extends ContinuationBase {

    // 所属状态机实例
    public final StateMachine owner;
    // 协程返回的结果
    public Object result;
    // 用于标记续体状态的整数
    public int label;

    public StateMachineContinuation(StateMachine instance, ContinuationBase parent) {
        super(parent);
        this.owner = instance;
    }

    /**
     * 继续执行被挂起的协程体
     * @param value 传递给协程体的参数
     * @return 协程执行结果
     */
    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit and keeps the low bits: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The continuation itself carries result and label into resume.
        return StateMachine.resume(this.owner, null, this);
    }
}
