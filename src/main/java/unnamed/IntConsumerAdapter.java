package unnamed;

import java.util.function.IntConsumer;

/**
 * IntConsumer接口的适配器实现类
 * 将IntConsumer接口的accept方法委托给Recorder实例处理
 */
public final class IntConsumerAdapter implements IntConsumer {
    public final RecorderHost host;

    public IntConsumerAdapter(RecorderHost host) {
        this.host = host;
    }

    /**
     * 执行IntConsumer的accept操作
     *
     * @param value 需要处理的整型值
     */
    @Override
    public void accept(int value) {
        Recorder recorder = (Recorder) this.host.recorder;
        // Values that arrive after the recorder closes are dropped instead of recorded.
        if (recorder.closed) {
            return;
        }
        // Each value is recorded with the fixed arguments 1 and 19.
        recorder.record(1, value, 19);
    }
}
