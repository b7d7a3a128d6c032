/*
 * Decodes an icon in one pass: the whole stream is read into memory and always closed, then
 * BitmapFactory decodes it in the requested config and the bitmap is wrapped as a drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.request.Options;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.coroutines.Continuation;

/**
 * Decodes a Windows icon (.ico), which AdaptiveDecoderFactory recognises by its header. The
 * platform decoder reads ICO and picks its largest image.
 */
public final class IconDecoder implements Decoder {
    private final ImageSource source;
    private final Options options;

    public IconDecoder(ImageSource source, Options options) {
        this.source = source;
        this.options = options;
    }

    /**
     * Finishes without suspending and returns the result object directly.
     */
    @Override
    public Object decode(Continuation continuation) {
        byte[] bytes;
        try {
            try {
                bytes = source.source().readByteArray();
            } finally {
                source.close();
            }
        } catch (IOException e) {
            // decode declares no checked exceptions, so read failures are rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = options.getConfig();
        // BitmapFactory signals undecodable bytes with null rather than an exception, hence the
        // check below.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        if (bitmap == null) {
            throw new IllegalStateException("BitmapFactory returned a null bitmap for the icon.");
        }
        // false means not sampled; no inSampleSize was set.
        return new DecodeResult(new BitmapDrawable(options.getContext().getResources(), bitmap), false);
    }
}
