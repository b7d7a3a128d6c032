package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import coil.ImageLoader;
import coil.fetch.AssetUriFetcher;
import coil.fetch.BitmapFetcher;
import coil.fetch.ByteBufferFetcher;
import coil.fetch.ContentUriFetcher;
import coil.fetch.DrawableFetcher;
import coil.fetch.Fetcher;
import coil.fetch.ResourceUriFetcher;
import coil.request.Options;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind fixes the expected data type: Uri, Bitmap, ByteBuffer, Uri, Drawable, File, then Uri for
 * the default. Any other type fails the cast.
 */
public final class DataFetcherFactory implements Fetcher.Factory {
    public final int kind;

    public DataFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, Options config, ImageLoader imageLoader) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) data;
                // null means this factory does not handle the data.
                return !isAssetUri(uri) ? null : new AssetUriFetcher(uri, config);
            case 1:
                Bitmap bitmap = (Bitmap) data;
                return new BitmapFetcher(bitmap, config);
            case 2:
                ByteBuffer buffer = (ByteBuffer) data;
                return new ByteBufferFetcher(buffer, config);
            case 3:
                Uri uri2 = (Uri) data;
                // The scheme match is exact and case-sensitive, and a URI with no scheme yields
                // null.
                return !Intrinsics.areEqual(uri2.getScheme(), "content") ? null : new ContentUriFetcher(uri2, config);
            case 4:
                Drawable drawable = (Drawable) data;
                return new DrawableFetcher(drawable, config);
            case 5:
                File file = (File) data;
                return new FileMimeFetcher(file);
            default:
                Uri uri3 = (Uri) data;
                return !Intrinsics.areEqual(uri3.getScheme(), "android.resource") ? null : new ResourceUriFetcher(uri3, config);
        }
    }

    // An asset URI is file:///android_asset/...: scheme "file" and "android_asset" as first segment.
    private static boolean isAssetUri(Uri uri) {
        return Intrinsics.areEqual(uri.getScheme(), "file") && !uri.getPathSegments().isEmpty()
                && Intrinsics.areEqual(uri.getPathSegments().get(0), "android_asset");
    }
}
