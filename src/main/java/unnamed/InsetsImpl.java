/*
 * Default behaviour behind an InsetsHolder. Each consume method hands back the host holder
 * unchanged; the getters report empty lists, InsetValues.NONE, null or fixed flags; and the other
 * void methods do nothing. equals and hashCode read the same five getters, so a subclass that
 * overrides them stays consistent.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base insets behaviour: no insets, no cutout, not consumed, every type visible.
 */
public class InsetsImpl {
    /**
     * Built once at class initialisation. Each consume call returns a holder whose impl takes the
     * next call, in the order cutout, stable insets, system-window insets.
     */
    public static final InsetsHolder CONSUMED;
    public final InsetsHolder host;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // The highest threshold met picks the builder: SDK 33, for example, stops at the S test
        // and uses InsetsBuilder31. Below Q the plain InsetsBuilder is used.
        CONSUMED = (sdk >= 36 ? new InsetsBuilder36()
                : sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsBuilder35()
                : sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new InsetsBuilder34()
                : sdk >= Build.VERSION_CODES.S ? new InsetsBuilder31()
                : sdk >= Build.VERSION_CODES.R ? new InsetsBuilder30()
                : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilder29()
                : new InsetsBuilder()).build().impl
                .consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }

    public InsetsImpl(InsetsHolder host) {
        this.host = host;
    }

    public InsetsHolder consumeDisplayCutout() {
        return host;
    }

    public InsetsHolder consumeStableInsets() {
        return host;
    }

    public InsetsHolder consumeSystemWindowInsets() {
        return host;
    }

    public void copyRootViewBounds(View view) {}

    public List<Rect> getBoundingRects(int typeMask) {
        // Collections.EMPTY_LIST is a shared immutable raw list, so adding to the result throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof admits any subclass, so instances of two different subclasses are equal when
        // the five compared values match; per-type insets and visibility are not compared.
        if (!(obj instanceof InsetsImpl)) {
            return false;
        }
        InsetsImpl that = (InsetsImpl) obj;
        return this.isConsumed() == that.isConsumed()
                && this.isRound() == that.isRound()
                && Objects.equals(this.getStableInsetsValue(), that.getStableInsetsValue())
                && Objects.equals(this.getTappableElementInsets(), that.getTappableElementInsets())
                && Objects.equals(this.getDisplayCutout(), that.getDisplayCutout());
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return Collections.EMPTY_LIST;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetValues getInsets(int typeMask) {
        return InsetValues.NONE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getStableInsetsValue(), getTappableElementInsets(),
                getDisplayCutout());
    }

    /**
     * Mandatory gesture, system gesture and waterfall insets all default to getStableInsetsValue,
     * so overriding that one method changes all three.
     */
    public InsetValues getMandatorySystemGestureInsets() {
        return getStableInsetsValue();
    }

    public InsetValues getTappableElementInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getSystemGestureInsets() {
        return getStableInsetsValue();
    }

    public InsetValues getStableInsetsValue() {
        return InsetValues.NONE;
    }

    public InsetValues getWaterfallInsets() {
        return getStableInsetsValue();
    }

    public void setRootView(View view) {}

    public void refresh() {}

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Every mask reports visible, including 0.
     */
    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setShapeInfo(ShapeInfo shape) {}

    public void setInsetsArray(InsetValues[] insetsArray) {}

    public void setRootWindowInsets(InsetsHolder rootInsets) {}

    public void setRootViewData(InsetValues visibleInsets) {}

    public void setVisibility(int visibleTypes) {}

    public void setBoundingRects(Rect[][] boundingRects) {}

    public void setTouchableRegions(Rect[][] touchableRegions) {}
}
