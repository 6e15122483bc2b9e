/*
 * Predicate over sidecar display features that returns true unless the feature's rect has zero
 * width and zero height; invoke casts its untyped argument to a feature before testing it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class NonEmptyFeatureFilter extends ArityLambda implements UnaryFunction {
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean isNonEmpty(SidecarDisplayFeature sidecarDisplayFeature) {
        sidecarDisplayFeature.getClass();
        // Both sides must be zero to reject, so a 0×100 rect still counts as non-empty.
        return Boolean.valueOf(!(sidecarDisplayFeature.getRect().width() == 0 && sidecarDisplayFeature.getRect().height() == 0));
    }

    @Override
    public final Object invoke(Object o) {
        return isNonEmpty((SidecarDisplayFeature) o);
    }

    public NonEmptyFeatureFilter(int arity) {
        super(arity);
    }
}
