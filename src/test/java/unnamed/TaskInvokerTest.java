/*
 * Tests TaskInvoker, built with different constructor arguments for each job. It reports a
 * camera's extensions, frame rates, low light and sensor size through a channel reply, and it
 * builds a camera pipeline lazily for an adapter. It deletes one instance's registration and web
 * push keys, and it saves a file into MediaStore behind a pending flag. It also forwards errors
 * unchanged and runs a paste fallback. Answer captures each reply, and camera builds a proxy
 * camera with fixed answers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Range;

import androidx.camera.extensions.ExtensionsManager$ExtensionsAvailability;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class TaskInvokerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Keeps the last answer of a channel call. */
    private static final class Answer implements ResultSink {
        /**
         * value holds the last success, and error holds code, message and details together, so a
         * single assertion can compare all three.
         */
        Object value;
        List<Object> error;

        @Override
        public void success(Object value) {
            this.value = value;
        }

        @Override
        public void error(String code, String message, Object details) {
            error = Arrays.asList(code, message, details);
        }
    }

    /** A camera with id "0", the given fps ranges and sensor size; night mode only where the vendor library says. */
    private static CameraHandle camera(Set<Range<Integer>> fps, Rect sensor) {
        // Only the active array size is set on the characteristics. The proxy answers just the
        // four named methods and throws UnsupportedOperationException for any other, so unexpected
        // calls fail the test.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, sensor);
        Camera2Details details = new Camera2Details("0", characteristics);
        return (CameraHandle) Proxy.newProxyInstance(TaskInvokerTest.class.getClassLoader(),
                new Class[]{CameraHandle.class, CameraDeviceInfo.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "camera2Details": return details;
                        case "getSupportedFpsRanges": return fps;
                        case "isLowLightSupported": return true;
                        case "isTorchOn": return false;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void aCameraReportsItsExtensionsFrameRatesAndSensorAndAnUnknownOneReportsNull() {
        CameraHandle camera = camera(Set.of(new Range<>(30, 60), new Range<>(60, 60)), new Rect(0, 0, 4000, 3000));
        CameraSource source = new CameraSource(List.of(camera));
        // The vendor factory reports an extension as available only for mode 3, whatever the
        // camera id or characteristics.
        ExtenderFactory vendor = mode -> (id, characteristics) -> mode == 3;
        PendingFuture state = new PendingFuture();
        state.complete(new ExtensionsState(ExtensionsManager$ExtensionsAvailability.LIBRARY_AVAILABLE, new Allocator(vendor, source)));
        Answer answer = new Answer();

        new TaskInvoker(new ResultReplier(answer), state, new CameraRegistry(source), "0").invoke();
        // Idling the main looper after invoke lets a posted reply reach Answer before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Map offers = (Map) answer.value;
        // The reply lists "none" and "night". "sixty" is true with the ranges 30-60 and 60-60
        // offered, "lowLight" comes from the proxy, and "sensor" holds the active array's width
        // and height, 4000 and 3000.
        assertEquals(List.of("none", "night"), offers.get("extensions"));
        assertEquals(true, offers.get("sixty"));
        assertEquals(true, offers.get("lowLight"));
        assertEquals(false, offers.get("hdr"));
        assertEquals(List.of(4000, 3000), offers.get("sensor"));

        // The marker shows that the unknown id "9" really answers null rather than leaving the
        // value untouched.
        answer.value = "unset";
        new TaskInvoker(new ResultReplier(answer), new PendingFuture(), new CameraRegistry(source), "9").invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer.value);
    }

    @Test
    public void theCameraPipeIsMadeOnFirstUseAndTheFactoryAdapterHoldsIt() {
        ThreadConfig threads = new ThreadConfig(Runnable::run);
        PipeComponents components = new PipeComponents(new PipeSettings() { }, null);
        // The pipe provider is wrapped in LazyValue and built on first getValue. The adapter must
        // hold that same instance, with the app context and the ThreadConfig executor carried into
        // its config.
        LazyValue pipe = new LazyValue(new TaskInvoker(new CameraPipeProvider(components), context, threads, null, 2));
        CameraFactoryConfig config = new CameraFactoryConfig(pipe, new AdapterCallbacks() { }, null);

        AdapterComponent adapter = (AdapterComponent) new TaskInvoker(context, threads, config, components, 1).invoke();

        assertSame(pipe.getValue(), adapter.cameraPipeline);
        assertSame(context, adapter.cameraPipeline.config.context);
        assertSame(threads.executor, adapter.cameraPipeline.config.threads.scope.executor);
        try {
            // Without components, invoke throws NullPointerException and builds nothing.
            new TaskInvoker(context, threads, config, null, 1).invoke();
            fail();
        } catch (NullPointerException expected) {
            // Nothing is built without the components.
        }
    }

    @Test
    public void removingAnInstanceDropsItsRegistrationAndKeysOnly() {
        SQLiteDatabase registrations = SQLiteDatabase.create(null);
        registrations.execSQL("CREATE TABLE registrations (instance TEXT PRIMARY KEY)");
        WebPushKeyManager keys = new WebPushKeyManager(context);
        SQLiteDatabase keyDb = keys.store.helper.getWritableDatabase();
        // Each of the two instances gets a registration row and a key row.
        for (String instance : new String[]{"chat", "calls"}) {
            registrations.execSQL("INSERT INTO registrations VALUES (?)", new Object[]{instance});
            keyDb.execSQL("INSERT INTO keys VALUES (?, 'a', 'p', 'k')", new Object[]{instance});
        }

        // Removing "chat" returns the instances that remain, {"calls"}, and leaves only the calls
        // row in keys.
        Object left = new TaskInvoker("chat", registrations, keys, new RegistrationStore()).invoke();

        assertEquals(Set.of("calls"), left);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(keyDb, "keys", "instance = 'calls'", null));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(keyDb, "keys"));
    }

    @Test
    public void aFileGoesToTheGalleryHiddenUntilCopiedAndAFailedCopyRemovesTheEntry() throws Exception {
        File film = new File(context.getFilesDir(), "film.mp4");
        Files.write(film.toPath(), new byte[]{1, 2, 3});
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Registers an output stream for the first video row MediaStore will create, id 1, so the
        // copied bytes can be read back.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), 1), copy);

        // Returns the relative folder "Movies/Weft". The insert sets is_pending to 1, and the
        // later update sets it to 0 after the bytes are written.
        assertEquals("Movies/Weft", new TaskInvoker(context, film, "film.mp4", "video/mp4").invoke());
        assertArrayEquals(new byte[]{1, 2, 3}, copy.toByteArray());
        ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("film.mp4", inserted.getAsString("_display_name"));
        assertEquals(1, (int) inserted.getAsInteger("is_pending"));
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));

        // The next insert, an image, is id 2; its source file does not exist, so the copy fails
        // and exactly one delete removes the new entry.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external_primary"), 2),
                new ByteArrayOutputStream());
        try {
            new TaskInvoker(context, new File(context.getFilesDir(), "gone.jpg"), "gone.jpg", "image/jpeg").invoke();
            fail();
        } catch (Exception expected) {
            assertEquals(1, resolver.getDeleteStatements().size());
        }
    }

    @Test
    public void errorsAreForwardedUnchangedAndAPasteWithoutPictureRunsOnlyTheFallback() {
        Answer answer = new Answer();
        // ResultReplier passes code, message and details to error unchanged, and ResultForwarder
        // does the same, nulls included.
        new TaskInvoker(new ResultReplier(answer), "busy", "try later", 3, 0).invoke();
        assertEquals(Arrays.asList("busy", "try later", 3), answer.error);
        Answer other = new Answer();
        new TaskInvoker(new ResultForwarder(2, other), "denied", null, null, 7).invoke();
        assertEquals(Arrays.asList("denied", null, null), other.error);

        List<String> ran = new ArrayList<>();
        // With no picture present, only the fallback supplier runs, so it is the single entry
        // recorded.
        new TaskInvoker(null, (ThrowingSupplier) () -> ran.add("fallback"), null, context, 6).invoke();
        assertEquals(List.of("fallback"), ran);
    }
}
