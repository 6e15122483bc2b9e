/*
 * Answers Dart's ResolutionStrategy calls, choosing the operation by index and resolving instances
 * through registrar. Index 0 builds and stores a strategy, 1 identifies the highest-available
 * constant, 2 returns the bound size's identifier, and any other index returns the fallback rule
 * as a long.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionStrategy;

import java.util.List;

/** Answers one ResolutionStrategy call, chosen by index, as the channel names give it. */
public final class ResolutionStrategyHandler extends ApiCallHandler {
    public ResolutionStrategyHandler(ResolutionStrategyHost host, int index) {
        super(host, index);
    }

    @Override
    protected Object answer(List args) {
        switch (index) {
            case 0:
                // The arguments are the new identifier, the bound size's instance, then the
                // fallback rule.
                registrar.instances.put(((Number) args.get(0)).longValue(), new ResolutionStrategy(
                        (Size) registrar.instanceAt(args, 1), ((Number) args.get(2)).intValue()));
                return null;
            case 1:
                return registrar.identify(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY);
            case 2:
                Size bound = ((ResolutionStrategy) registrar.instanceAt(args, 0)).getBoundSize();
                // A strategy without a bound size answers null instead of an identifier.
                return bound == null ? null : registrar.identify(bound);
            default:
                return (long) ((ResolutionStrategy) registrar.instanceAt(args, 0)).getFallbackRule();
        }
    }
}
