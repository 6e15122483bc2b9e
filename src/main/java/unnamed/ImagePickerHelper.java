/*
 * Uses an integer kind to choose between several roles. For raw resources, kind 1 uses
 * AssetFileDescriptor and every other kind uses InputStream, and getDataClass, openResource and
 * closeData agree on this. createDataFetcher picks a fetcher by kind. The same object starts a
 * one-thread background initialization and builds a provider component from cached factories
 * around the stored context. It also does image-picker work: it shrinks or re-encodes an image
 * file into the cache directory, copies its Exif data across, and saves or clears picked results
 * in a private SharedPreferences file. The public context field is shared by the component,
 * fetcher, resize and preference code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImagePickerHelper implements ResourceFactory, Initializer, Closer {
    /**
     * Read by buildComponent, createDataFetcher, saveScaledBitmap and both preference methods. The
     * no-argument constructor leaves it null, so it must be assigned before any of those run.
     */
    public Context context;
    /**
     * Chooses the branch in each switch-based method. Kind 1 selects AssetFileDescriptor handling,
     * kinds 1 and 2 pass this helper to StreamFetcher, and kind 6 selects FileFetcher. The fixed
     * constructors set 5, 3 or 0, which all take the default branches.
     */
    public final int kind;

    public ImagePickerHelper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Kind 5 matches no case, so every switch uses its InputStream or registry-loader default.
     */
    public ImagePickerHelper(Activity activity, ExifCopier exifCopier) {
        this.kind = 5;
        this.context = activity;
    }

    /**
     * Keeps the application context instead of the one passed in, so the helper holds the
     * longer-lived context.
     */
    public ImagePickerHelper(Context context) {
        this.kind = 3;
        context = context.getApplicationContext();
        this.context = context;
    }

    /**
     * Leaves context null. buildComponent then throws IllegalStateException, and saveScaledBitmap
     * fails on getCacheDir, unless the field is set first.
     */
    public ImagePickerHelper() {
        this.kind = 0;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 1:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void closeData(Object data) throws IOException {
        // The cast follows kind, so data must be the type that getDataClass reports for this kind.
        // Any other object throws ClassCastException before close is reached.
        switch (this.kind) {
            case 1:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override
    public final Object openResource(Resources.Theme theme, Resources resources, int resourceId) {
        // Kind 1 opens a file descriptor on the raw resource, and other kinds open a plain stream;
        // closeData later closes it the same way. The theme argument plays no part.
        switch (this.kind) {
            case 1:
                return resources.openRawResourceFd(resourceId);
            default:
                return resources.openRawResource(resourceId);
        }
    }

    @Override
    public final void initialize(InitializationCallback callback) {
        // The pool has zero core threads and at most one thread. With core timeout allowed, its
        // single worker stops after 15 idle seconds, so no thread stays once the task ends. Extra
        // tasks would wait in the unbounded deque. The runnable receives the callback and the
        // executor itself.
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        TimeUnit unit = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                15L, unit, queue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitRunnable(this, callback, threadPoolExecutor, 14));
    }

    /**
     * Fails fast without a context, then wires the graph step by step. Each step reads component
     * fields set just above it, so the order of assignments matters. The shared provider is one
     * cached instance that is passed several times into the triple, quint, multi and registry
     * factories. mainProvider is assembled last from those three factories.
     */
    public final ProviderComponent buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ProviderComponent component = new ProviderComponent();
        component.rootProvider = CachedProviders.cache(RootFactory.INSTANCE);
        ContextHolder holder = new ContextHolder(context);
        component.contextHolder = holder;
        HolderFactory holderFactory = new HolderFactory(21, holder);
        component.contextProvider = CachedProviders.cache(new PairFactory(14, holder, holderFactory));
        component.contextWrapper = new WrapperFactory(16, component.contextHolder);
        CachedProvider contextCache = CachedProviders.cache(new ContextFactory(7, component.contextHolder));
        CachedProvider shared = CachedProviders.cache(new FlagFactory(13, component.contextWrapper, contextCache, false));
        component.sharedProvider = shared;
        IndexFactory indexFactory = new IndexFactory(18);
        TripleFactory triple = new TripleFactory(component.contextHolder, shared, indexFactory, 1);
        CachedProvider root = component.rootProvider;
        CachedProvider contextProvider = component.contextProvider;
        QuintFactory quint = new QuintFactory(root, contextProvider, triple, shared, shared);
        MultiFactory multi = new MultiFactory(component.contextHolder, contextProvider, shared, triple, root,
                shared, shared, 14);
        RegistryFactory registry = new RegistryFactory(root, shared, triple, shared, 19, false);
        component.mainProvider = CachedProviders.cache(new TripleFactory(quint, multi, registry, 12));
        return component;
    }

    @Override
    public final DataFetcher createDataFetcher(LoaderRegistry registry) {
        switch (this.kind) {
            case 1:
                return new StreamFetcher(this.context, this);
            case 2:
                return new StreamFetcher(this.context, this);
            case 6:
                return new FileFetcher(this.context, 1);
            default:
                return new StreamFetcher(this.context,
                        registry.loaderFor(Integer.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Clears every key in the picker preference file, including the paths and error entries
     * written by storeResults. apply commits this asynchronously.
     */
    public final void clearPickedImages() {
        context.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /**
     * Returns the same path when the size can't be read, when no bound and no quality below 100
     * are asked, or when the real decode fails. Returns null after an IOException. Otherwise
     * returns the path of a scaled copy in the cache directory.
     */
    public final String resizeImage(String imagePath, Double maxWidth, Double maxHeight, int imageQuality) {
        double targetWidth;
        double targetHeight;
        boolean shrinkHeight = false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the bounds, not the pixels. For a file it can't decode,
        // outWidth and outHeight stay -1, which the early return catches.
        options.inJustDecodeBounds = true;
        int sampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);
        float width = options.outWidth;
        float height = options.outHeight;
        DebugLog.logValue("width", width);
        DebugLog.logValue("height", height);
        // A quality below 100 alone still forces a re-encode at full size, even with both bounds
        // null.
        if (width == -1.0f || height == -1.0f || (maxWidth == null && maxHeight == null && imageQuality >= 100)) {
            return imagePath;
        }
        try {
            String[] segments = imagePath.split("/");
            // The last path segment becomes the base of the output name.
            String fileName = segments[segments.length - 1];
            double originalWidth = width;
            double originalHeight = height;
            double aspectRatio = originalWidth / originalHeight;
            boolean hasMaxWidth = maxWidth != null;
            boolean hasMaxHeight = maxHeight != null;
            if (hasMaxWidth) {
                // Math.round gives a long, and min keeps the target at or below the original, so
                // bounds only shrink the image and never enlarge it.
                targetWidth = Math.min(originalWidth, Math.round(maxWidth.doubleValue()));
            } else {
                targetWidth = originalWidth;
            }
            if (hasMaxHeight) {
                targetHeight = Math.min(originalHeight, Math.round(maxHeight.doubleValue()));
            } else {
                targetHeight = originalHeight;
            }
            // These flags compare the raw, unrounded bounds with the original size. Bounds at or
            // above the image leave its size unchanged.
            boolean shrinkWidth = hasMaxWidth && maxWidth.doubleValue() < originalWidth;
            if (hasMaxHeight && maxHeight.doubleValue() < originalHeight) {
                shrinkHeight = true;
            }
            // Keep the aspect ratio when a bound is smaller than the image
            if (shrinkWidth || shrinkHeight) {
                double widthForHeight = targetHeight * aspectRatio;
                double heightForWidth = targetWidth / aspectRatio;
                // Whichever bound binds decides the other side. For a 4000x3000 image with max
                // width 1000: heightForWidth = 1000 / (4/3) = 750, which is not above 3000, so the
                // result is 1000x750.
                if (heightForWidth > targetHeight) {
                    // Taken when the width bound would make the image too tall. For 3000x4000 with
                    // both bounds 1000, heightForWidth = 1000 / 0.75 ≈ 1333 > 1000, so the width
                    // becomes round(1000 * 0.75) = 750 and the result is 750x1000.
                    targetWidth = Math.round(widthForHeight);
                } else {
                    targetHeight = Math.round(heightForWidth);
                }
            }
            float scaledWidth = (float) targetWidth;
            float scaledHeight = (float) targetHeight;
            DebugLog.logValue("width", scaledWidth);
            DebugLog.logValue("height", scaledHeight);

            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            int sourceWidth = (int) width;
            int sourceHeight = (int) height;
            int requestedHeight = (int) scaledHeight;
            int requestedWidth = (int) scaledWidth;
            // Picks the largest power-of-two sample that keeps the decoded image at least the
            // target size. For 4000x3000 to 1000x750, the halves are 2000x1500: sample 1 passes
            // and becomes 2, sample 2 passes (1500/2 = 750, 2000/2 = 1000) and becomes 4, and
            // sample 4 fails. The result is 4, which decodes to 1000x750.
            if (sourceHeight <= requestedHeight && sourceWidth <= requestedWidth) {
                sampleSize = 1;
            } else {
                int halfHeight = sourceHeight / 2;
                int halfWidth = sourceWidth / 2;
                while (halfHeight / sampleSize >= requestedHeight && halfWidth / sampleSize >= requestedWidth) {
                    sampleSize *= 2;
                }
            }
            scaledOptions.inSampleSize = sampleSize;
            // Decodes at about the requested size or larger. saveScaledBitmap then scales the
            // bitmap to the exact target.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, scaledOptions);
            if (bitmap == null) {
                return imagePath;
            }
            File scaledFile = saveScaledBitmap(bitmap, (double) scaledWidth, (double) scaledHeight, imageQuality, fileName);
            String path = scaledFile.getPath();
            try {
                // An Exif failure is only logged and the scaled path is still returned, so lost
                // metadata never fails the resize.
                ExifCopier.copyAttributes(new ExifSource(imagePath), new ExifSource(path));
            } catch (Exception exifError) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: " + exifError);
            }
            return scaledFile.getPath();
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }


    /**
     * Scales to exactly width by height, truncated to int, without filtering. A bitmap with alpha
     * is written as PNG, where quality has no effect; all others are written as JPEG at
     * imageQuality. The whole image is compressed into memory first and then written to a file
     * under the cache directory, named from "/scaled_" and the original name.
     */
    public final File saveScaledBitmap(Bitmap bitmap, Double width, Double height, int imageQuality, String fileName) throws IOException {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width.intValue(), height.intValue(), false);
        String scaledName = VersionFormatter.concat("/scaled_", fileName);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        boolean hasAlpha = scaledBitmap.hasAlpha();
        if (hasAlpha) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
        }
        scaledBitmap.compress(hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, imageQuality, byteArrayOutputStream);
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, scaledName);
        // If the folder can't be made, FileOutputStream throws FileNotFoundException, which
        // resizeImage turns into null.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream even when the write throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        }
        return file;
    }

    /**
     * Writes each argument only when it is non-null, so a null leaves any earlier value for that
     * key in place. Paths are stored as a set, which drops duplicates and order. Keys written here
     * are removed by clearPickedImages.
     */
    public final void storeResults(String errorCode, String errorMessage, ArrayList paths) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE)
                .edit();
        if (paths != null) {
            editor.putStringSet("flutter_image_picker_image_path", new HashSet(paths));
        }
        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        editor.apply();
    }
}
