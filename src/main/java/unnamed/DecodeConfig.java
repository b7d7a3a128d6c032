/*
 * Holds the options for one decode: target size and scale, bitmap format, color space and pixel
 * flags, disk key, headers, tags, parameters, and the memory, disk and network cache policies.
 * Instances never change after construction. equals and hashCode both cover all fifteen fields, so
 * a DecodeConfig can serve as a key, for example in CacheKeyFactory.createKey.
 */
package unnamed;

import coil.request.CachePolicy;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.Scale;
import coil.size.Size;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class DecodeConfig {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    public final Size targetSize;
    public final Scale scale;
    public final boolean allowRgb565;
    public final boolean allowHardware;
    public final boolean premultiplied;
    public final String diskKey;
    public final Headers headers;
    public final Tags tags;
    public final Parameters parameters;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public DecodeConfig(Context context, Bitmap.Config bitmapConfig, ColorSpace colorSpace, Size targetSize, Scale scale, boolean allowRgb565, boolean allowHardware, boolean premultiplied, String diskKey, Headers headers, Tags tags, Parameters parameters, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        // Arguments are stored as given, without null checks; hashCode needs every field except
        // colorSpace and diskKey to be non-null.
        this.context = context;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.targetSize = targetSize;
        this.scale = scale;
        this.allowRgb565 = allowRgb565;
        this.allowHardware = allowHardware;
        this.premultiplied = premultiplied;
        this.diskKey = diskKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any non-DecodeConfig object are unequal.
        if (!(obj instanceof DecodeConfig)) {
            return false;
        }
        DecodeConfig opt = (DecodeConfig) obj;
        // Memory, disk and network policies, bitmapConfig and scale compare by identity.
        // The other fields go through areEqual.
        if (Intrinsics.areEqual(this.context, opt.context) && this.bitmapConfig == opt.bitmapConfig && Intrinsics.areEqual(this.colorSpace, opt.colorSpace) && Intrinsics.areEqual(this.targetSize, opt.targetSize) && this.scale == opt.scale && this.allowRgb565 == opt.allowRgb565 && this.allowHardware == opt.allowHardware && this.premultiplied == opt.premultiplied && Intrinsics.areEqual(this.diskKey, opt.diskKey) && Intrinsics.areEqual(this.headers, opt.headers) && Intrinsics.areEqual(this.tags, opt.tags) && Intrinsics.areEqual(this.parameters, opt.parameters) && this.memoryCachePolicy == opt.memoryCachePolicy && this.diskCachePolicy == opt.diskCachePolicy && this.networkCachePolicy == opt.networkCachePolicy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order. These are the same
        // fields equals compares, so equal configs hash alike.
        int hashCode = (this.bitmapConfig.hashCode() + (this.context.hashCode() * 31)) * 31;
        ColorSpace colorSpace = this.colorSpace;
        // A null colorSpace, like a null diskKey below, adds 0 instead of throwing.
        int hashCode2 = (((hashCode + (colorSpace == null ? 0 : colorSpace.hashCode())) * 31) + this.targetSize.hashCode()) * 31;
        int flagsHash = mixBoolean(mixBoolean(mixBoolean((this.scale.hashCode() + hashCode2) * 31, 31, this.allowRgb565), 31, this.allowHardware), 31, this.premultiplied);
        String diskKey = this.diskKey;
        // Headers hash by the contents of their name/value array, not by identity.
        int hash = ((flagsHash + (diskKey == null ? 0 : diskKey.hashCode())) * 31 + this.headers.hashCode()) * 31;
        // Tags and Parameters hash by their maps, as their equals compare them.
        hash = (this.tags.hashCode() + hash) * 31;
        hash = (this.parameters.hashCode() + hash) * 31;
        hash = (this.memoryCachePolicy.hashCode() + hash) * 31;
        hash = (this.diskCachePolicy.hashCode() + hash) * 31;
        // The last field is added without a final multiply, as in the usual pattern.
        return this.networkCachePolicy.hashCode() + hash;
    }

    // Folds a boolean in as Boolean.hashCode does (1231 or 1237), then multiplies.
    private static int mixBoolean(int hash, int multiplier, boolean value) {
        // Example: hash 10 with value true gives (10 + 1231) * 31 = 38471.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
