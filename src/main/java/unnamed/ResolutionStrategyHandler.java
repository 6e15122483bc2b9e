package unnamed;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionStrategy;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** Answers one ResolutionStrategy call, chosen by index, as the channel names give it. */
public final class ResolutionStrategyHandler implements MessageChannel.Handler {
    public final ResolutionStrategyHost host;
    public final int index;

    public ResolutionStrategyHandler(ResolutionStrategyHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, Consumer<Object> reply) {
        List args = (List) message;
        ApiRegistrar registrar = host.registrar;
        List answer;
        try {
            Object result = null;
            switch (index) {
                case 0:
                    registrar.instances.put(((Number) args.get(0)).longValue(), new ResolutionStrategy(
                            (Size) registrar.instanceAt(args, 1), ((Number) args.get(2)).intValue()));
                    break;
                case 1:
                    result = registrar.identify(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY);
                    break;
                case 2:
                    Size bound = ((ResolutionStrategy) registrar.instanceAt(args, 0)).getBoundSize();
                    result = bound == null ? null : registrar.identify(bound);
                    break;
                default:
                    result = (long) ((ResolutionStrategy) registrar.instanceAt(args, 0)).getFallbackRule();
                    break;
            }
            answer = Collections.singletonList(result);
        } catch (RuntimeException e) {
            answer = ApiRegistrar.wrapError(e);
        }
        reply.accept(answer);
    }
}
