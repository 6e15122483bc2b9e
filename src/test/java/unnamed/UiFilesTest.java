/*
 * Covers the URI loader's scheme check, the image picker's stored results and resizing, and file
 * creation for the muxer.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiFilesTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uriLoaderTakesLocalSchemesOnly() {
        ResourceFactory opener = new ImagePickerHelper(context, 1);
        UriFileLoader loader = new UriFileLoader(uri -> opener);
        Uri uri = Uri.parse("android.resource://pkg/1");
        // The android.resource scheme is accepted and https is refused.
        assertTrue(loader.handles(uri));
        assertFalse(loader.handles(Uri.parse("https://example.org/a.png")));
        ResourceHolder data = loader.buildLoadData(uri, 1, 1, new LoadOptions());
        // The key is compared by equality with a new UriFetcher. The factory must be the same
        // object the lambda returns.
        assertEquals(new UriFetcher(uri), data.key);
        assertSame(opener, data.factory);
    }

    @Test
    public void pickerStoresClearsAndResizes() throws Exception {
        ImagePickerHelper picker = new ImagePickerHelper(context);
        // Storing results with a repeated path writes two entries to the picker's preference file,
        // and clearing removes them all.
        picker.storeResults("no_access", null, new ArrayList<>(List.of("/a.jpg", "/a.jpg")));
        SharedPreferences prefs = context.getSharedPreferences("flutter_image_picker_shared_preference", 0);
        assertEquals(2, prefs.getAll().size());
        picker.clearPickedImages();
        assertTrue(prefs.getAll().isEmpty());
        File png = new File(context.getCacheDir(), "x.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40x20 PNG with max width 10 is written to a new file prefixed "scaled_". With no
        // bounds and quality 100, the original path comes back.
        assertTrue(picker.resizeImage(png.getPath(), 10.0, null, 50).endsWith("/scaled_x.png"));
        assertEquals(png.getPath(), picker.resizeImage(png.getPath(), null, null, 100));
    }

    @Test
    public void muxerFileOpensOrFailsAndAclIsNotAnInitialAttribute() throws Exception {
        File dir = Files.createTempDirectory("mux").toFile();
        new FileWriterFactory().create(new File(dir, "a.mp4").getPath());
        assertTrue(new File(dir, "a.mp4").exists());
        // A path whose parent folder is missing makes create throw MuxerException.
        assertThrows(MuxerException.class, () -> new FileWriterFactory().create(new File(dir, "no/a.mp4").getPath()));
        // Passing an ACL attribute when creating a file throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> Files.createFile(new File(dir, "b").toPath(), new AclFileAttribute(new AclEntries())));
    }
}
