package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** Answers one AspectRatioStrategy call, chosen by index, as the channel names give it. */
public final class AspectRatioHandler implements MessageChannel.Handler {
    public final ApiHost host;
    public final int index;

    public AspectRatioHandler(ApiHost host, int index) {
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
                    registrar.instances.put(((Number) args.get(0)).longValue(), new AspectRatioStrategy(
                            ((Number) args.get(1)).intValue(), ((Number) args.get(2)).intValue()));
                    break;
                case 1:
                    result = registrar.identify(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);
                    break;
                case 2:
                    result = registrar.identify(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY);
                    break;
                case 3:
                    result = (long) ((AspectRatioStrategy) registrar.instanceAt(args, 0)).getFallbackRule();
                    break;
                default:
                    result = (long) ((AspectRatioStrategy) registrar.instanceAt(args, 0)).getPreferredAspectRatio();
                    break;
            }
            answer = Collections.singletonList(result);
        } catch (RuntimeException e) {
            answer = ApiRegistrar.wrapError(e);
        }
        reply.accept(answer);
    }
}
