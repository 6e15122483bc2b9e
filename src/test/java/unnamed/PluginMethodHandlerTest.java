/*
 * Drives PluginMethodHandler instances, picked by number, with method calls and collects each
 * answer or error code. The log channel hands over its collected entries once and then an empty
 * list, stripAudio without both paths is an args error, and the background channel sets and clears
 * a static config. The last test checks that an execution context built with plus keeps one
 * element per key, keeps the interceptor outermost, and that minusKey of a missing key gives back
 * the same context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginMethodHandlerTest {

    /** Keeps the answer a handler gives. */
    private static final class Answer implements ChannelResult {
        /**
         * Successes keep the value itself, so lists and nulls can be compared as given.
         */
        final List<Object> answers = new ArrayList<>();

        @Override
        public void success(Object result) {
            answers.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    }

    /**
     * An element whose key the test chooses, so two elements can share one key.
     */
    private static final class Element implements ContextElement {
        private final ContextKey key;

        Element(ContextKey key) {
            this.key = key;
        }

        @Override
        public ContextKey getKey() {
            return key;
        }
    }

    /**
     * Adds nothing of its own; only its type matters to the context.
     */
    private static final class Interceptor implements ContextInterceptor {
    }

    @Test
    public void theLogChannelHandsOverTheCollectedEntriesOnce() {
        // The entry list is static, so it is cleared before one line at level 4 is logged.
        AppLog.entries.clear();
        AppLog.log(4, "Test", "first line", null);
        PluginMethodHandler logChannel = new PluginMethodHandler(18);
        Answer answer = new Answer();

        // The first take returns the line as I/Test: first line, the second finds the list
        // emptied, and give is not a method of this channel.
        logChannel.invoke(new ArgumentBundle("take", null), answer);
        logChannel.invoke(new ArgumentBundle("take", null), answer);
        logChannel.invoke(new ArgumentBundle("give", null), answer);

        assertEquals(Arrays.asList("I/Test: first line"), answer.answers.get(0));
        assertEquals(Arrays.asList(), answer.answers.get(1));
        assertEquals("not implemented", answer.answers.get(2));
    }

    @Test
    public void strippingSoundWithoutBothPathsIsAnArgumentsError() {
        Map<String, Object> arguments = new HashMap<>();
        // Only the input path is given; the output path is missing.
        arguments.put("input", "/in.mp4");
        Answer answer = new Answer();
        new PluginMethodHandler(25).invoke(new ArgumentBundle("stripAudio", arguments), answer);
        assertEquals(Arrays.asList("error args"), answer.answers);
    }

    @Test
    public void theBackgroundChannelTurnsTheCamerasBackgroundOnWithAPictureAndOff() {
        PluginMethodHandler backgroundChannel = new PluginMethodHandler(4);
        Answer answer = new Answer();
        Map<String, Object> on = new HashMap<>();
        on.put("on", Boolean.TRUE);
        on.put("image", "/pictures/beach.jpg");

        // on with an image stores a config holding the image path; a call without on clears it to
        // null, and both calls answer success null.
        backgroundChannel.invoke(new ArgumentBundle("set", on), answer);
        assertEquals("/pictures/beach.jpg", BackgroundProcessor.backgroundConfig.imagePath);
        backgroundChannel.invoke(new ArgumentBundle("set", new HashMap<>()), answer);

        assertNull(BackgroundProcessor.backgroundConfig);
        assertEquals(Arrays.asList(null, null), answer.answers);
    }

    @Test
    public void anAddedElementReplacesItsKeyAndTheInterceptorStaysOutermost() {
        ContextKey key = new ContextKey() {
        };
        Interceptor interceptor = new Interceptor();
        Element first = new Element(key);
        Element second = new Element(key);

        // The interceptor goes in first, then two elements under one key, the second replacing the
        // first.
        ExecutionContext context = EmptyExecutionContext.INSTANCE.plus(interceptor).plus(first).plus(second);

        assertSame(second, context.findElement(key));
        // After the plus calls the interceptor is the outermost element of the combined context.
        assertSame(interceptor, ((CombinedContext) context).element);
        // A fresh key matches nothing, so minusKey hands back the very same instance.
        assertSame(context, context.minusKey(new ContextKey() {
        }));
        // Removing the interceptor leaves the lone second element, not a combined context.
        assertTrue(context.minusKey(InterceptorKey.INSTANCE) == second);
    }
}
