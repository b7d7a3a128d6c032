package unnamed;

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
    public final ImageSize targetSize;
    public final LoadMode precision;
    public final boolean allowRgb565;
    public final boolean allowHardware;
    public final boolean premultiplied;
    public final String diskKey;
    public final TransformationList transformations;
    public final PolicyTable cachePolicy;
    public final LifecycleHolder lifecycle;
    public final ImageOption placeholder;
    public final ImageOption errorImage;
    public final ImageOption fallbackImage;

    public DecodeConfig(Context context, Bitmap.Config bitmapConfig, ColorSpace colorSpace, ImageSize targetSize, LoadMode precision, boolean allowRgb565, boolean allowHardware, boolean premultiplied, String diskKey, TransformationList transformations, PolicyTable cachePolicy, LifecycleHolder lifecycle, ImageOption placeholder, ImageOption errorImage, ImageOption fallbackImage) {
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
        int flagsHash = InlineHelpers.mixBoolean(InlineHelpers.mixBoolean(InlineHelpers.mixBoolean((this.precision.hashCode() + hashCode2) * 31, 31, this.allowRgb565), 31, this.allowHardware), 31, this.premultiplied);
        String diskKey = this.diskKey;
        // Transformations hash by the contents of their values array, not by identity.
        int hash = ((flagsHash + (diskKey == null ? 0 : diskKey.hashCode())) * 31 + Arrays.hashCode(this.transformations.values)) * 31;
        // Hashes cachePolicy.entries and lifecycle.myLifecycleRegistry, while equals compares the
        // whole objects. Those classes' equals must agree with these parts, or equal configs could
        // hash differently.
        hash = (this.cachePolicy.entries.hashCode() + hash) * 31;
        hash = (this.lifecycle.myLifecycleRegistry.hashCode() + hash) * 31;
        // hashCode on identity-compared options stays consistent with ==, because the same object
        // always yields the same hash.
        hash = (this.placeholder.hashCode() + hash) * 31;
        hash = (this.errorImage.hashCode() + hash) * 31;
        return this.fallbackImage.hashCode() + hash;
    }
}
