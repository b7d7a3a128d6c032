/*
 * Builds one Coil fetcher per data type, with the type fixed by kind: asset, content and resource
 * URIs, bitmaps, byte buffers, drawables and files. The URI kinds return null when the scheme does
 * not match. Coil reads that null as this factory declining the data, and another factory is
 * tried.
 */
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

public final class DataFetcherFactory implements Fetcher.Factory {
    public final int kind;

    public DataFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fetcher create(Object data, Options options, ImageLoader imageLoader) {
        // data must have the type this kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                Uri uri = (Uri) data;
                return !isAssetUri(uri) ? null : new AssetUriFetcher(uri, options);
            case 1:
                Bitmap bitmap = (Bitmap) data;
                return new BitmapFetcher(bitmap, options);
            case 2:
                ByteBuffer buffer = (ByteBuffer) data;
                return new ByteBufferFetcher(buffer, options);
            case 3:
                Uri contentUri = (Uri) data;
                // Only content URIs qualify; a null scheme compares unequal and yields null.
                return !Intrinsics.areEqual(contentUri.getScheme(), "content") ? null : new ContentUriFetcher(contentUri, options);
            case 4:
                Drawable drawable = (Drawable) data;
                return new DrawableFetcher(drawable, options);
            case 5:
                File file = (File) data;
                // Files go to FileMimeFetcher, which takes no options.
                return new FileMimeFetcher(file);
            default:
                Uri resourceUri = (Uri) data;
                return !Intrinsics.areEqual(resourceUri.getScheme(), "android.resource") ? null : new ResourceUriFetcher(resourceUri, options);
        }
    }

    // An asset URI is file:///android_asset/...: scheme "file" and "android_asset" as first segment.
    private static boolean isAssetUri(Uri uri) {
        return Intrinsics.areEqual(uri.getScheme(), "file") && !uri.getPathSegments().isEmpty()
                && Intrinsics.areEqual(uri.getPathSegments().get(0), "android_asset");
    }
}
