package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * kind fixes the expected data type: Uri, Bitmap, ByteBuffer, Uri, Drawable, File, then Uri for
 * the default. Any other type fails the cast.
 */
public final class DataFetcherFactory implements Factory {
    public final int kind;

    public DataFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, DecodeConfig config) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) data;
                // null means this factory does not handle the data.
                return !UriUtil.isSupported(uri) ? null : new UriFetcher(uri, config, 0);
            case 1:
                Bitmap bitmap = (Bitmap) data;
                return new BitmapFetcher(bitmap, config, 0);
            case 2:
                ByteBuffer buffer = (ByteBuffer) data;
                return new BitmapFetcher(buffer, config, 1);
            case 3:
                Uri uri2 = (Uri) data;
                // The scheme match is exact and case-sensitive, and a URI with no scheme yields
                // null.
                return !Intrinsics.areEqual(uri2.getScheme(), "content") ? null : new UriFetcher(uri2, config, 1);
            case 4:
                Drawable drawable = (Drawable) data;
                return new BitmapFetcher(drawable, config, 2);
            case 5:
                File file = (File) data;
                return new FileMimeFetcher(file);
            default:
                Uri uri3 = (Uri) data;
                return !Intrinsics.areEqual(uri3.getScheme(), "android.resource") ? null : new UriFetcher(uri3, config, 2);
        }
    }
}
