/*
 * Decides whether a Coil source is an icon container by peeking at its first six bytes, and hands
 * matching sources to IconDecoder; any other source gets null, which declines it.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.fetch.SourceResult;
import coil.request.Options;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;

public final class AdaptiveDecoderFactory implements Decoder.Factory
{
    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader imageLoader)
    {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(options, "options");
        ImageSource source = result.getSource();
        // peek() reads ahead without consuming, so IconDecoder still receives the stream from its
        // first byte.
        BufferedSource header = source.source().peek();
        // Header (little-endian): a short 0, a short 1, then an entry count between 1 and 256.
        if (readShortLe(header) == 0 && readShortLe(header) == 1) {
            short count = readShortLe(header);
            // count is a signed short, so the little-endian bytes 00 80 read as -32768 and fail
            // the count > 0 test, just as a count of 0 or of 257 and above does.
            if (count > 0 && count <= 256) {
                return new IconDecoder(source, options);
            }
        }
        return null;
    }

    private static short readShortLe(BufferedSource source)
    {
        try {
            return source.readShortLe();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
