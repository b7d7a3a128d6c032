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

import java.util.Arrays;

/**
 * Decode options for one request. All fields are final, and equals and hashCode cover every field.
 */
public final class DecodeConfig {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    public final Size targetSize;
    public final Scale precision;
    public final boolean allowRgb565;
    public final boolean allowHardware;
    public final boolean premultiplied;
    public final String diskKey;
    public final Headers transformations;
    public final Tags cachePolicy;
    public final Parameters lifecycle;
    public final CachePolicy placeholder;
    public final CachePolicy errorImage;
    public final CachePolicy fallbackImage;

    public DecodeConfig(Context context, Bitmap.Config bitmapConfig, ColorSpace colorSpace, Size targetSize, Scale precision, boolean allowRgb565, boolean allowHardware, boolean premultiplied, String diskKey, Headers transformations, Tags cachePolicy, Parameters lifecycle, CachePolicy placeholder, CachePolicy errorImage, CachePolicy fallbackImage) {
        this.context = context;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.targetSize = targetSize;
        this.precision = precision;
        this.allowRgb565 = allowRgb565;
        this.allowHardware = allowHardware;
        this.premultiplied = premultiplied;
        this.diskKey = diskKey;
        this.transformations = transformations;
        this.cachePolicy = cachePolicy;
        this.lifecycle = lifecycle;
        this.placeholder = placeholder;
        this.errorImage = errorImage;
        this.fallbackImage = fallbackImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeConfig)) {
            return false;
        }
        DecodeConfig opt = (DecodeConfig) obj;
        // Placeholder, error and fallback images, bitmapConfig and precision compare by identity.
        // The other fields go through areEqual.
        if (Intrinsics.areEqual(this.context, opt.context) && this.bitmapConfig == opt.bitmapConfig && Intrinsics.areEqual(this.colorSpace, opt.colorSpace) && Intrinsics.areEqual(this.targetSize, opt.targetSize) && this.precision == opt.precision && this.allowRgb565 == opt.allowRgb565 && this.allowHardware == opt.allowHardware && this.premultiplied == opt.premultiplied && Intrinsics.areEqual(this.diskKey, opt.diskKey) && Intrinsics.areEqual(this.transformations, opt.transformations) && Intrinsics.areEqual(this.cachePolicy, opt.cachePolicy) && Intrinsics.areEqual(this.lifecycle, opt.lifecycle) && this.placeholder == opt.placeholder && this.errorImage == opt.errorImage && this.fallbackImage == opt.fallbackImage) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds fields with multiplier 31 in declaration order, so reordering changes every hash.
        // Only colorSpace and diskKey may be null, and each counts as 0. The other fields are
        // dereferenced.
        int hashCode = (this.bitmapConfig.hashCode() + (this.context.hashCode() * 31)) * 31;
        ColorSpace colorSpace = this.colorSpace;
        int hashCode2 = (((hashCode + (colorSpace == null ? 0 : colorSpace.hashCode())) * 31) + this.targetSize.hashCode()) * 31;
        int flagsHash = mixBoolean(mixBoolean(mixBoolean((this.precision.hashCode() + hashCode2) * 31, 31, this.allowRgb565), 31, this.allowHardware), 31, this.premultiplied);
        String diskKey = this.diskKey;
        // Headers hash by the contents of their name/value array, not by identity.
        int hash = ((flagsHash + (diskKey == null ? 0 : diskKey.hashCode())) * 31 + this.transformations.hashCode()) * 31;
        // Tags and Parameters hash by their maps, as their equals compare them.
        hash = (this.cachePolicy.hashCode() + hash) * 31;
        hash = (this.lifecycle.hashCode() + hash) * 31;
        // hashCode on identity-compared options stays consistent with ==, because the same object
        // always yields the same hash.
        hash = (this.placeholder.hashCode() + hash) * 31;
        hash = (this.errorImage.hashCode() + hash) * 31;
        return this.fallbackImage.hashCode() + hash;
    }

    // Folds a boolean in as Boolean.hashCode does (1231 or 1237), then multiplies.
    private static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
