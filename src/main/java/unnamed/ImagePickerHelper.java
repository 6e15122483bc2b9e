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

/**
 * Behaviour depends on kind: the constructors set it to the given value, 5, 3 or 0, and each
 * interface method switches on it.
 */
public final class ImagePickerHelper implements ResourceFactory, Initializer, Closer {
    public Context context;
    public final int kind;

    public ImagePickerHelper(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    public ImagePickerHelper(Activity activity, ExifCopier exifCopier) {
        this.kind = 5;
        this.context = activity;
    }

    /**
     * Keeps the application context rather than the one passed in, with kind 3.
     */
    public ImagePickerHelper(Context context) {
        this.kind = 3;
        context = context.getApplicationContext();
        this.context = context;
    }

    /**
     * No context is set here, so buildComponent throws IllegalStateException for an instance made
     * this way.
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
    public final void closeData(Object obj) throws IOException {
        switch (this.kind) {
            case 1:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Object openResource(Resources.Theme theme, Resources resources, int i) {
        switch (this.kind) {
            case 1:
                return resources.openRawResourceFd(i);
            default:
                return resources.openRawResource(i);
        }
    }

    @Override
    public final void initialize(InitializationCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque concurrentLinkedDeque = new LinkedBlockingDeque();
        TimeUnit unit = TimeUnit.SECONDS;
        // With no core threads and at most one thread, queued tasks run one at a time. The thread
        // ends after 15 idle seconds. The deque is unbounded, so execute never rejects.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1,
                15L, unit, concurrentLinkedDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitRunnable(this, callback, threadPoolExecutor, 14));
    }

    /**
     * The context must be set first. Cached providers are built before the factories that take
     * them. The one shared provider fills several argument slots, so every consumer sees the same
     * cached instance.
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
     * Removes every key in the picker preference file, including the paths and error entries
     * written by storeResults.
     */
    public final void clearPickedImages() {
        context.getSharedPreferences("flutter_image_picker_shared_preference", 0)
                .edit().clear().apply();
    }

    /**
     * Returns the original path when the bounds cannot be read, or when no bound is given and
     * quality is at least 100. It also does so when decoding fails. It returns null on
     * IOException, and otherwise the path of a scaled copy in the cache directory.
     */
    public final String resizeImage(String str, Double d, Double d2, int i) {
        double d3;
        double d4;
        double d5;
        String str2 = str;
        boolean z = false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        int i2 = 1;
        BitmapFactory.decodeFile(str2, options);
        float f = options.outWidth;
        float f2 = options.outHeight;
        DebugLog.logValue("width", f);
        DebugLog.logValue("height", f2);
        // BitmapFactory reports -1 when the file could not be decoded.
        if (f == -1.0f || f2 == -1.0f || (d == null && d2 == null && i >= 100)) {
            return str2;
        }
        try {
            String[] strArrSplit = str2.split("/");
            // The output is named after the last path segment, so two sources with the same file
            // name share one cached output file.
            String str3 = strArrSplit[strArrSplit.length - 1];
            double dRound = f;
            double dRound2 = f2;
            double d6 = dRound / dRound2;
            int i3 = d != null ? 1 : 0;
            int i4 = d2 != null ? 1 : 0;
            if (i3 != 0) {
                d5 = d.doubleValue();
                // Bounds are rounded and capped at the original size, so the image is never
                // enlarged.
                d3 = Math.min(dRound, Math.round(d5));
            } else {
                d3 = dRound;
            }
            if (i4 != 0) {
                d5 = d2.doubleValue();
                d4 = Math.min(dRound2, Math.round(d5));
            } else {
                d4 = dRound2;
            }
            boolean z2 = i3 != 0 && d.doubleValue() < dRound;
            if (i4 != 0 && d2.doubleValue() < dRound2) {
                z = true;
            }
            // Keep the aspect ratio when a bound is smaller than the image
            if (z2 || z) {
                double d7 = d4 * d6;
                double d8 = d3 / d6;
                // Whichever bound binds decides the other side. For a 4000x3000 image with max
                // width 1000: d8 = 1000 / (4/3) = 750, which is not above 3000, so the result is
                // 1000x750.
                if (d8 > d4) {
                    d3 = Math.round(d7);
                } else {
                    d4 = Math.round(d8);
                }
            }
            float f3 = (float) d3;
            float f4 = (float) d4;
            DebugLog.logValue("width", f3);
            DebugLog.logValue("height", f4);

            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            int i5 = (int) f;
            int i6 = (int) f2;
            int i7 = (int) f4;
            int i8 = (int) f3;
            // inSampleSize is the largest power of two for which half the size divided by it still
            // reaches the target. This keeps the decoded bitmap at least target size, and
            // saveScaledBitmap then scales exactly. For 4000x3000 to 1000x750: 1500/2 >= 750 and
            // 2000/2 >= 1000 give 4, while 8 fails.
            if (i6 <= i7 && i5 <= i8) {
                i2 = 1;
            } else {
                int i9 = i6 / 2;
                int i10 = i5 / 2;
                while (i9 / i2 >= i7 && i10 / i2 >= i8) {
                    i2 *= 2;
                }
            }
            scaledOptions.inSampleSize = i2;
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(str2, scaledOptions);
            if (bitmapDecodeFile == null) {
                return str2;
            }
            File filesaveScaledBitmap = saveScaledBitmap(bitmapDecodeFile, (double) f3, (double) f4, i, str3);
            String path = filesaveScaledBitmap.getPath();
            try {
                // A failed Exif copy is only logged; the scaled file is still returned.
                ExifCopier.copyAttributes(new ExifSource(str2), new ExifSource(path));
            } catch (Exception e2) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: " + e2);
            }
            return filesaveScaledBitmap.getPath();
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        }
    }


    /**
     * Bitmaps with alpha are written as PNG, which ignores the quality value. The whole encoded
     * image is held in memory before it is written to the cache directory.
     */
    public final File saveScaledBitmap(Bitmap bitmap, Double d, Double d2, int i, String str) throws IOException {
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, d.intValue(), d2.intValue(), false);
        String strH = VersionFormatter.concat("/scaled_", str);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        boolean zHasAlpha = bitmapCreateScaledBitmap.hasAlpha();
        if (zHasAlpha) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
        }
        bitmapCreateScaledBitmap.compress(zHasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, strH);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        }
        return file;
    }

    /**
     * A null argument leaves that key as it was. Paths are stored as a set, so duplicates and
     * their order are lost.
     */
    public final void storeResults(String str, String str2, ArrayList arrayList) {
        SharedPreferences.Editor editorEdit = context
                .getSharedPreferences("flutter_image_picker_shared_preference", 0)
                .edit();
        if (arrayList != null) {
            editorEdit.putStringSet("flutter_image_picker_image_path", new HashSet(arrayList));
        }
        if (str != null) {
            editorEdit.putString("flutter_image_picker_error_code", str);
        }
        if (str2 != null) {
            editorEdit.putString("flutter_image_picker_error_message", str2);
        }
        editorEdit.apply();
    }
}
