/*
 * Checks that an optional engine is attached only when its class can be loaded. An unknown class
 * name is refused and adds nothing, while the nested Carried class, built from the context,
 * becomes the engine's first plugin.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionalEngineTest {
    /** A calling engine that this build carries. */
    public static final class Carried implements EnginePlugin {
        public final Context context;

        public Carried(Context context) {
            this.context = context;
        }
    }

    @Test
    public void onlyAnEngineInTheBuildIsAdded() {
        Context context = RuntimeEnvironment.getApplication();
        ActiveEngine engine = new ActiveEngine(context);
        // attach reports false for this class name and leaves the plugin list empty.
        assertFalse(new OptionalEngine("tgcalls", "net.ralvelor.weft.tgcalls.Engine", "telegram").attach(engine, context));
        assertTrue(engine.plugins.isEmpty());
        assertTrue(new OptionalEngine("carried", Carried.class.getName(), "test").attach(engine, context));
        assertTrue(engine.plugins.get(0) instanceof Carried);
    }
}
