/*
 * Named frame-output modes, each listing its sizes best first. DEFAULT and HIGH are the two
 * built-in modes, and ALL lists them in that order.
 */
package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.List;

/** A way of sending frames out, with the sizes it prefers, best first. */
public final class OutputMode {
    public static final OutputMode DEFAULT = new OutputMode("default",
            Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)));
    public static final OutputMode HIGH = new OutputMode("high",
            Arrays.asList(new Size(3840, 2160), new Size(1920, 1080)));
    /**
     * Arrays.asList lists have fixed size, so adding or removing modes or sizes throws.
     */
    public static final List ALL = Arrays.asList(DEFAULT, HIGH);

    public final String name;
    public final List outputSizes;

    public OutputMode(String name, List outputSizes) {
        this.name = name;
        this.outputSizes = outputSizes;
    }

    @Override
    public String toString() {
        return name;
    }
}
