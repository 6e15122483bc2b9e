package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelEngineTest {
    private final ChannelEngine engine = new ActiveEngine(RuntimeEnvironment.getApplication()).engine;
    private final StandardCallCodec codec = StandardCallCodec.INSTANCE;

    /**
     * Sends an encoded method call as if Dart made it and returns the reply kept under the
     * returned id; a missing reply fails the assertion, while a kept null is returned as null.
     */
    private ByteBuffer callFromDart(String channel, String method, Object arguments) {
        int id = engine.jni.callFromDart(channel, codec.encodeMethodCall(new ArgumentBundle(method, arguments)));
        assertTrue(engine.jni.replies.containsKey(id));
        return engine.jni.replies.get(id);
    }

    @Test
    public void aSecondActivityHandsThePluginsBackWhenItGoes() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        List<Activity> shown = new ArrayList<>();
        engine.attachToActivity(first);
        // The plugin is added while the first activity is attached, which puts first at the head
        // of the list; second and then first again come from the attach and the detach.
        engine.plugins.add(new EnginePlugin() {
            @Override
            public void onAttachedToActivity(Activity activity) {
                shown.add(activity);
            }
        });
        engine.attachToActivity(second);
        engine.detachFromActivity(second);
        assertEquals(List.of(first, second, first), shown);
        // The pop reaches the activity the engine is back on after the detach, so that is the one
        // finishing.
        callFromDart("flutter/platform", "SystemNavigator.pop", null);
        assertTrue(first.isFinishing());
    }

    @Test
    public void answersComeBackAsSuccessErrorOrNotImplemented() {
        ChannelBridge bridge = new ChannelBridge(engine.host, "weft/test");
        List<String> answers = new ArrayList<>();
        MethodResult callback = new MethodResult() {
            @Override
            public void success(Object result) {
                answers.add("success " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        };
        for (int i = 0; i < 3; i++) {
            bridge.send("ask", Collections.singletonMap("n", i), callback);
        }
        // Each send is recorded with its own reply id, and each reply is routed by that id to the
        // callback of its send.
        List<FlutterJNI.Message> sent = engine.jni.sent;
        engine.jni.replyFromDart(sent.get(0).replyId, codec.encodeSuccessEnvelope(List.of(1L, "two")));
        engine.jni.replyFromDart(sent.get(1).replyId, codec.encodeErrorEnvelope("busy", "not now"));
        // A null reply decodes as not implemented.
        engine.jni.replyFromDart(sent.get(2).replyId, null);
        assertEquals(List.of("success [1, two]", "error busy not now", "not implemented"), answers);

        // No handler is set on "weft/nobody", so the recorded reply is null.
        assertNull(callFromDart("weft/nobody", "hello", null));
        bridge.setHandler((call, result) -> {
            throw new IllegalStateException("broken " + call.method);
        });
        try {
            // The handler's exception becomes an error envelope, and decodeEnvelope throws
            // EnvelopeError with code "error".
            codec.decodeEnvelope(callFromDart("weft/test", "hello", null));
            fail("a failing handler answers with an error");
        } catch (StandardCallCodec.EnvelopeError expected) {
            assertEquals("error", expected.code);
        }
    }
}
