/*
 * Factory that reports InputStream as its data class and wraps each given source in a new
 * InputStreamRewinder, all sharing the one bitmapPool passed at construction.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamDecoderFactory implements DataRewinderFactory {
    public final eo1 bitmapPool;

    public InputStreamDecoderFactory(eo1 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataRewinder build(Object source) {
        InputStream inputStream = (InputStream) source;
        return new InputStreamRewinder(inputStream, bitmapPool);
    }
}
