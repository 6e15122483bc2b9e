/*
 * Dispatches a channel call by index: it registers a new AspectRatioStrategy, identifies one of
 * the two predefined strategies, or reads a registered strategy's fallback rule or preferred
 * ratio.
 */
package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

import java.util.List;

/** Answers one AspectRatioStrategy call, chosen by index, as the channel names give it. */
public final class AspectRatioHandler extends ApiCallHandler {
    public AspectRatioHandler(ApiHost host, int index) {
        super(host, index);
    }

    @Override
    protected Object answer(List args) {
        switch (index) {
            case 0:
                // The args hold the instance id, the preferred ratio and the fallback rule as
                // Numbers, and the new strategy is stored under that id.
                registrar.instances.put(((Number) args.get(0)).longValue(), new AspectRatioStrategy(
                        ((Number) args.get(1)).intValue(), ((Number) args.get(2)).intValue()));
                return null;
            case 1:
                return registrar.identify(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);
            case 2:
                return registrar.identify(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY);
            case 3:
                return (long) ((AspectRatioStrategy) registrar.instanceAt(args, 0)).getFallbackRule();
            default:
                // Any index other than 0 to 3 reads the preferred aspect ratio, widened to long.
                return (long) ((AspectRatioStrategy) registrar.instanceAt(args, 0)).getPreferredAspectRatio();
        }
    }
}
