/*
 * Runs one of fifteen small jobs as a Kotlin Function0, with the job picked by the kind code fixed
 * at construction and the stored target cast to the type that job needs. Most kinds read a value
 * from a fragment, activity, dialog argument or response object, or call a dismiss or init method
 * on it and return Unit. Kind 4 decodes an image source into a BitmapDrawable in three passes over
 * one buffered stream and applies EXIF flips and rotations. Kind 10 turns the class loader's file
 * directories and jar files into okio file systems. Any throwable, checked or not, leaves invoke()
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.biz.ask.AskArticleListFragment;
import com.welbevel.cangjingge.biz.ask.ArticleListTypeToken;
import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;
import com.welbevel.cangjingge.biz.common.ArticleWebViewActivity;
import com.welbevel.cangjingge.biz.user.FeedbackActivity;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;
import com.welbevel.cangjingge.entity.article.ArticleListResponse;
import com.welbevel.cangjingge.entity.search.SearchTrending;
import com.welbevel.cangjingge.entity.user.UserCommentsListResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import coil.decode.DecodeResult;
import coil.decode.ExifOrientationPolicy;
import coil.decode.ExifUtilsKt;
import coil.decode.ImageSource;
import coil.size.Scale;
import coil.size.Size;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Source;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/**
 * Both fields are final and set only by the constructor, so an instance can be invoked repeatedly
 * and runs the same job each time.
 */
public final class BackgroundTask implements Function0 {

    /**
     * Selects the branch in invoke(). Values 0 through 13 have their own cases, and every other
     * value falls to the UserProfileCommentsFragment branch at the end.
     */
    public final int kind;
    /**
     * Object the chosen branch works on. It must match the type that branch casts to, or the cast
     * throws ClassCastException inside invoke().
     */
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The outer try exists only to route every throwable through sneakyThrow; no branch
        // recovers here.
        try {
            switch (this.kind) {
                case 0: {
                    ArticleCommentsDialog dialog = (ArticleCommentsDialog) target;
                    Bundle arguments = dialog.getArguments();
                    // Missing arguments and a missing article_id key both yield an empty string
                    // rather than null, so this kind always returns a String.
                    if (arguments != null) {
                        String articleId = arguments.getString("article_id");
                        return articleId != null ? articleId : "";
                    }
                    return "";
                }
                case 1:
                    return ((ArticleListResponse) target).getGameList();
                case 2: {
                    ArticleWebViewActivity activity = (ArticleWebViewActivity) target;
                    Intent intent = activity.getIntent();
                    String url = intent.getStringExtra("url");
                    // Same fallback as kind 0: an absent url extra becomes an empty string.
                    return url != null ? url : "";
                }
                case 3: {
                    AskArticleListFragment fragment = (AskArticleListFragment) target;
                    List articles;
                    try {
                        Type type = new ArticleListTypeToken().getType();
                        Gson gson = new Gson();
                        Bundle arguments = fragment.getArguments();
                        String json = arguments != null ? arguments.getString("articles") : null;
                        // A missing argument becomes "", for which Gson.fromJson returns null.
                        // checkNotNull then throws, and the catch below turns that into an empty
                        // list, just as it does for malformed JSON.
                        if (json == null) {
                            json = "";
                        }

                        Object parsed = gson.fromJson(json, type);
                        Intrinsics.checkNotNull(parsed);
                        articles = (List) parsed;
                    } catch (Exception unused) {
                        // Any failure, including the null check above, gives a new empty ArrayList
                        // instead of an exception.
                        articles = new ArrayList();
                    }

                    return articles;
                }
                case 4: {
                    DecodeRequest request = (DecodeRequest) target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeConfig config = request.config;
                    Source readable = request.source.source();
                    // Every read goes through catchingSource. After each pass its exception field
                    // is checked and rethrown, so a read failure surfaces even when BitmapFactory
                    // itself returns normally.
                    ExceptionCatchingSource catchingSource = new ExceptionCatchingSource(readable);
                    BufferedSource bufferedSource = Okio.buffer(catchingSource);

                    // First pass only reads the image bounds and mime type.
                    options.inJustDecodeBounds = true;
                    // peek() reads ahead without consuming bufferedSource, so the bounds pass
                    // leaves every byte in place for the later passes.
                    BufferedSource boundsSource = bufferedSource.peek();
                    BitmapFactory.decodeStream(boundsSource.inputStream(), null, options);
                    Exception boundsError = (Exception) catchingSource.exception;
                    if (boundsError != null) {
                        throw boundsError;
                    }

                    options.inJustDecodeBounds = false;
                    // outMimeType, outWidth and outHeight come from the bounds pass above. A null
                    // mime type under mode ordinal 1 skips EXIF reading.
                    String mimeType = options.outMimeType;
                    ExifOrientationPolicy mode = request.mode;
                    int modeOrdinal = mode.ordinal();
                    ExifOrientation modeFlag;
                    // Mode ordinal 0 never reads EXIF. Ordinal 1 reads it only for mime types in
                    // coil's EXIF list and falls back to ExifOrientation.DEFAULT when the mime type is
                    // unknown. Ordinal 2 always reads it.
                    if (modeOrdinal == 0) {
                        modeFlag = ExifOrientation.DEFAULT;
                    } else if (modeOrdinal == 1 && (mimeType == null || !ExifUtilsKt.supports(mode, mimeType))) {
                        modeFlag = ExifOrientation.DEFAULT;
                    } else if (modeOrdinal == 1 || modeOrdinal == 2) {
                        // A second peek gives the EXIF reader its own view of the same bytes,
                        // again without consuming the buffer.
                        BufferedSource exifSource = bufferedSource.peek();
                        java.io.InputStream exifStream = exifSource.inputStream();
                        ExifInterfaceInputStream limitedStream = new ExifInterfaceInputStream(exifStream);
                        ExifInterface exif = new ExifInterface(limitedStream);
                        boolean exifFlipped = exif.isFlipped();
                        int exifRotation = exif.getRotationDegrees();
                        modeFlag = new ExifOrientation(exifRotation, exifFlipped);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }

                    int rotationDegrees = modeFlag.rotationDegrees;
                    boolean isFlipped = modeFlag.isFlipped;
                    // Checked again after the EXIF pass because that pass also reads through the
                    // same catching source.
                    Exception exifError = (Exception) catchingSource.exception;
                    if (exifError != null) {
                        throw exifError;
                    }

                    options.inMutable = false;
                    ColorSpace colorSpace = config.colorSpace;
                    Context context = config.context;
                    Size targetSize = config.targetSize;
                    if (colorSpace != null) {
                        // Only a non-null configured color space overrides BitmapFactory's own
                        // choice.
                        options.inPreferredColorSpace = colorSpace;
                    }

                    options.inPremultiplied = config.premultiplied;
                    Bitmap.Config bitmapConfig = config.bitmapConfig;
                    // Transformed bitmaps are drawn through a Canvas, which cannot target hardware bitmaps.
                    if ((isFlipped || rotationDegrees > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                        bitmapConfig = Bitmap.Config.ARGB_8888;
                    }

                    if (config.allowHardware && bitmapConfig == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        bitmapConfig = Bitmap.Config.RGB_565;
                    }

                    // A source that the bounds pass reported as RGBA_F16 overrides any earlier
                    // choice, including the ARGB_8888 or RGB_565 set above, unless HARDWARE was
                    // requested.
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                        bitmapConfig = Bitmap.Config.RGBA_F16;
                    }

                    // The config left by the three checks above is the one BitmapFactory is asked
                    // for. Their order matters because each check can overwrite the previous one.
                    options.inPreferredConfig = bitmapConfig;
                    ImageSource.Metadata resultSource = request.source.getMetadata();
                    // A DensityMetadata at ORIGINAL size is never sampled. BitmapFactory scales it
                    // from its density to the screen density. A density of
                    // 160 on a 480 dpi screen triples each side.
                    if (resultSource instanceof DensityMetadata && Intrinsics.areEqual(targetSize, Size.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((DensityMetadata) resultSource).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        // Non-positive bounds mean the first pass learned no size, so the decode
                        // runs unsampled and unscaled through the else branch below.
                        if (outWidth > 0 && outHeight > 0) {
                            // Sizes are compared in displayed orientation. A 4000x3000 image with
                            // 90 or 270 degrees of rotation counts as 3000 wide and 4000 tall.
                            int srcWidth = rotationDegrees == 90 || rotationDegrees == 270 ? outHeight : outWidth;
                            int srcHeight = rotationDegrees == 90 || rotationDegrees == 270 ? outWidth : outHeight;

                            Scale precision = config.scale;
                            Size original = Size.ORIGINAL;
                            // With an ORIGINAL target the destination equals the source, so both
                            // ratios below come out as 1.
                            int dstWidth = Intrinsics.areEqual(targetSize, original) ? srcWidth : UriUtil.computeSize(targetSize.getWidth(), precision);
                            int dstHeight = Intrinsics.areEqual(targetSize, original) ? srcHeight : UriUtil.computeSize(targetSize.getHeight(), precision);
                            // Integer.highestOneBit rounds each ratio down to a power of two.
                            // Example: a 4000x3000 source and a 1000x1000 target give ratios
                            // highestOneBit(4)=4 and highestOneBit(3)=2. Scale ordinal 0 takes the
                            // smaller, 2, and ordinal 1 the larger, 4.
                            int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                            int heightRatio = Integer.highestOneBit(srcHeight / dstHeight);
                            int sampleOrdinal = precision.ordinal();
                            int sampleSize;
                            if (sampleOrdinal == 0) {
                                sampleSize = Math.min(widthRatio, heightRatio);
                            } else if (sampleOrdinal == 1) {
                                sampleSize = Math.max(widthRatio, heightRatio);
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }

                            // A destination larger than the source makes the integer quotient 0,
                            // as in 500/1000, and highestOneBit(0) is 0. The clamp keeps
                            // inSampleSize at least 1.
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }

                            options.inSampleSize = sampleSize;
                            double sample = sampleSize;
                            // The scale finishes what sampling left. Continuing the 4000x3000
                            // example with sample 2: widthScale = 1000/2000 = 0.5 and heightScale
                            // = 1000/1500 ≈ 0.667, and ordinal 0 takes 0.667, giving 1333x1000.
                            // With ordinal 1 and sample 4: widthScale = 1000/1000 = 1 and
                            // heightScale ≈ 1.333, so the minimum is 1.0 and no scaling happens.
                            double widthScale = dstWidth / (srcWidth / sample);
                            double heightScale = dstHeight / (srcHeight / sample);
                            int scaleOrdinal = precision.ordinal();
                            double scale;
                            if (scaleOrdinal == 0) {
                                scale = Math.max(widthScale, heightScale);
                            } else if (scaleOrdinal == 1) {
                                scale = Math.min(widthScale, heightScale);
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }

                            if (config.allowRgb565 && scale > 1.0) {
                                scale = 1.0;
                            }

                            // Exactly 1.0 turns scaling off. Any other value is handed to
                            // BitmapFactory through the density pair.
                            boolean unscaled = scale == 1.0;
                            options.inScaled = !unscaled;
                            if (!unscaled) {
                                // Express the scale as a density ratio for BitmapFactory.
                                if (scale > 1.0) {
                                    // BitmapFactory scales by inTargetDensity/inDensity, so
                                    // pinning one side at Integer.MAX_VALUE keeps the ratio
                                    // fine-grained. For scale 2, inDensity = round(2147483647 / 2)
                                    // = 1073741824 against 2147483647. For scale 0.5, the same
                                    // 1073741824 becomes inTargetDensity.
                                    options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / scale);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * scale);
                                }
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }

                    Bitmap bitmap;
                    try {
                        // This last pass reads bufferedSource itself and consumes it. If decoding
                        // throws, closeFinally closes the source, attaches any close error as
                        // suppressed, and the original throwable is rethrown.
                        bitmap = BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(bufferedSource, e);
                        throw e;
                    }

                    bufferedSource.close();
                    // The stored read error is checked before the null check, so a failing source
                    // reports its own exception rather than the generic message below.
                    Exception decodeError = (Exception) catchingSource.exception;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }

                    // Gives the bitmap the screen density, the same density the resources passed
                    // to BitmapDrawable below carry.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    // The flip is applied first and the rotation second, both about the bitmap
                    // centre, and then the mapped bounds are shifted back to the origin. Example:
                    // a 100x50 bitmap rotated 90 degrees about (50,25) maps to left 25, top -25,
                    // right 75, bottom 75. It is therefore translated by (-25, 25) to fill a
                    // 50x100 target.
                    if (isFlipped || rotationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2f;
                        float centerY = bitmap.getHeight() / 2f;
                        if (isFlipped) {
                            matrix.postScale(-1f, 1f, centerX, centerY);
                        }

                        if (rotationDegrees > 0) {
                            matrix.postRotate((float) rotationDegrees, centerX, centerY);
                        }

                        RectF bounds = new RectF(0f, 0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                        matrix.mapRect(bounds);
                        if (bounds.left != 0f || bounds.top != 0f) {
                            matrix.postTranslate(-bounds.left, -bounds.top);
                        }

                        // For 90 and 270 degrees the new bitmap swaps width and height. A bitmap
                        // with no reported config is redrawn as ARGB_8888.
                        Bitmap transformed = rotationDegrees == 90 || rotationDegrees == 270 ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
                        new Canvas(transformed).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                        // The untransformed bitmap is recycled once drawn, since only the
                        // transformed copy is returned.
                        bitmap.recycle();
                        bitmap = transformed;
                    }

                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    // Any sample size above 1 or any density scaling marks the result as sampled,
                    // enlargements included. The DensityMetadata branch sets inScaled to true, so
                    // its results are always reported as sampled.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(drawable, sampled);
                }
                case 5: {
                    Ref.ObjectRef holder = (Ref.ObjectRef) target;
                    // An unset element makes Intrinsics throw UninitializedPropertyAccessException
                    // naming mDialog. The throw null after it is never reached, and dismiss runs
                    // only when a dialog is stored.
                    if (holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }

                    ((BottomSheetDialog) holder.element).dismiss();
                    return Unit.INSTANCE;
                }
                case 6: {
                    FeedbackActivity activity = (FeedbackActivity) target;
                    activity.dismissLoading();
                    return Unit.INSTANCE;
                }
                case 7:
                    // Kinds 7 and 12 hand the target back unchanged; kind 7 additionally requires
                    // it to be a List through the cast.
                    return (List) target;
                case 8: {
                    Http2Connection connection = (Http2Connection) target;
                    try {
                        // Sends one HTTP/2 PING frame that is not an acknowledgement, carrying the
                        // payload values 2 and 0. If writing fails, the connection is closed with
                        // PROTOCOL_ERROR as both the connection and stream code and the
                        // IOException as cause. Either way Unit is returned.
                        connection.getWriter().ping(false, 2, 0);
                    } catch (IOException e) {
                        ErrorCode err = ErrorCode.PROTOCOL_ERROR;
                        connection.close$okhttp(err, err, e);
                    }

                    return Unit.INSTANCE;
                }
                case 9: {
                    MainActivity activity = (MainActivity) target;
                    activity.initData();
                    return Unit.INSTANCE;
                }
                case 10: {
                    ClassPathLoader loaderHolder = (ClassPathLoader) target;
                    final ClassLoader loader = loaderHolder.classLoader;
                    final FileSystem fileSystem = loaderHolder.fileSystem;
                    // The empty resource name yields the loader's root URLs. Only file: URLs among
                    // them become roots, each paired with the supplied file system and the
                    // directory's path.
                    Enumeration<URL> resources = loader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    List<URL> directoryUrls = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(directoryUrls, "list(...)");
                    ArrayList<ObjectPair> directoryRoots = new ArrayList<>();
                    for (final URL url : directoryUrls) {
                        ObjectPair pair;
                        Intrinsics.checkNotNull(url);
                        // A URL with any other protocol is dropped by mapping it to null.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            pair = new ObjectPair(fileSystem, Path.get(new File(url.toURI())));
                        }

                        if (pair != null) {
                            directoryRoots.add(pair);
                        }
                    }

                    // Jars are reached through their manifest entries, whose URLs take the form
                    // jar:file:...!/META-INF/MANIFEST.MF; other forms are skipped below.
                    Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(manifests, "getResources(...)");
                    List<URL> manifestUrls = Collections.list(manifests);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(...)");

                    ArrayList<ObjectPair> jarRoots = new ArrayList<>();
                    for (final URL url : manifestUrls) {
                        ObjectPair pair;
                        Intrinsics.checkNotNull(url);
                        String manifestUrl = url.toString();
                        Intrinsics.checkNotNullExpressionValue(manifestUrl, "toString(...)");
                        if (!StringsKt.startsWith(manifestUrl, "jar:file:", false)) {
                            pair = null;
                        } else {
                            // The jar path ends at the last "!". Example:
                            // "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF" gives substring(4,
                            // index) = "file:/app/lib.jar", which URI.create and File turn into
                            // the jar's path. URLs without "!" are skipped.
                            int index = manifestUrl.lastIndexOf("!");
                            if (index == -1) {
                                pair = null;
                            } else {
                                String jarPath = manifestUrl.substring(4, index);
                                Intrinsics.checkNotNullExpressionValue(jarPath, "substring(...)");
                                Path zipPath = Path.get(new File(URI.create(jarPath)));
                                // The handle is closed on both paths below. On failure, close
                                // errors are suppressed into the thrown one; on success, close
                                // errors are ignored.
                                FileHandle zip = fileSystem.openReadOnly(zipPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // Scan backwards for the end of central directory record.
                                    long scanOffset = zip.size() - 22;
                                    // The end of central directory record is at least 22 bytes, so
                                    // a shorter file is rejected. For a 100-byte file the scan
                                    // starts at offset 78.
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + zip.size());
                                    }

                                    // A zip comment of up to 65535 bytes may follow the record, so
                                    // the backward scan covers at most 65536 further offsets and
                                    // stops at byte 0. The 100-byte example scans offsets 78 down
                                    // to 0.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    BufferedSource eocd;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long diskEntryCount;
                                    short totalEntryCount;
                                    found:
                                    {
                                        do {
                                            // Each probe opens a fresh buffered source at
                                            // scanOffset and reads a little-endian int. A miss
                                            // closes it and steps back one byte.
                                            eocd = Okio.buffer(zip.source(scanOffset));
                                            try {
                                                if (eocd.readIntLe() == 101010256) {
                                                    // The first three 16-bit fields are masked to
                                                    // unsigned values. The total entry count stays
                                                    // signed here and is masked in the comparison below.
                                                    diskNumber = eocd.readShortLe() & 0xffff;
                                                    centralDirectoryDisk = eocd.readShortLe() & 0xffff;
                                                    diskEntryCount = eocd.readShortLe() & 0xffff;
                                                    totalEntryCount = eocd.readShortLe();
                                                    // Leaving by break keeps eocd open, positioned after
                                                    // the four 16-bit fields, so the next block
                                                    // continues reading the same record and closes it
                                                    // afterwards.
                                                    break found;
                                                }
                                            } catch (Throwable e) {
                                                eocd.close();
                                                throw e;
                                            }

                                            eocd.close();
                                            scanOffset += -1L;
                                        } while (scanOffset >= stopOffset);
                                        throw new IOException("not a zip: end of central directory signature not found");
                                    }

                                    int commentLength;
                                    CentralDirectory directory;
                                    try {
                                        // The archive must sit on a single disk: entries on this
                                        // disk must equal total entries, and both disk numbers
                                        // must be 0.
                                        if (diskEntryCount != (totalEntryCount & 0xffff) || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }

                                        // Skips the 4-byte central directory size. The offset that
                                        // follows is read as unsigned 32 bits, so values above
                                        // Integer.MAX_VALUE stay positive.
                                        eocd.skip(4L);
                                        long centralDirectoryOffset = eocd.readIntLe() & 0xffffffffL;
                                        commentLength = eocd.readShortLe() & 0xffff;
                                        directory = new CentralDirectory(commentLength, diskEntryCount, centralDirectoryOffset);
                                        // Reading the comment only requires all commentLength
                                        // bytes to be present; the text itself is not kept.
                                        eocd.readUtf8(commentLength);
                                    } catch (Throwable e) {
                                        eocd.close();
                                        throw e;
                                    }

                                    eocd.close();

                                    // A zip64 locator, if present, sits right before the end record.
                                    long locatorOffset = scanOffset - 20;
                                    // The zip64 locator is 20 bytes, so it would start 20 bytes
                                    // before the end record. When that position is at or before
                                    // byte 0, no locator is looked for.
                                    if (locatorOffset > 0L) {
                                        BufferedSource locator = Okio.buffer(zip.source(locatorOffset));
                                        try {
                                            // Without the locator signature, the 32-bit values
                                            // from the end record stand. With it, the locator must
                                            // report exactly one disk with the zip64 record on
                                            // disk 0, and the zip64 record below replaces those
                                            // values.
                                            if (locator.readIntLe() == 117853008) {
                                                int zip64EocdDisk = locator.readIntLe();
                                                long zip64EocdOffset = locator.readLongLe();
                                                if (locator.readIntLe() != 1 || zip64EocdDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }

                                                BufferedSource zip64Eocd = Okio.buffer(zip.source(zip64EocdOffset));
                                                try {
                                                    int signature = zip64Eocd.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + IoHelpers.toHexString(101075792) + " but was "
                                                                + IoHelpers.toHexString(signature));
                                                    }

                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields to reach the disk numbers.
                                                    zip64Eocd.skip(12L);
                                                    int zip64DiskNumber = zip64Eocd.readIntLe();
                                                    int zip64CentralDirectoryDisk = zip64Eocd.readIntLe();
                                                    long zip64EntryCount = zip64Eocd.readLongLe();
                                                    // Same single-disk rule as for the 32-bit record,
                                                    // now with 64-bit entry counts.
                                                    if (zip64EntryCount != zip64Eocd.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }

                                                    // Skips the 8-byte central directory size before the
                                                    // 64-bit offset. The comment length from the 32-bit
                                                    // record is carried over.
                                                    zip64Eocd.skip(8L);
                                                    long zip64CentralDirectoryOffset = zip64Eocd.readLongLe();
                                                    directory = new CentralDirectory(commentLength, zip64EntryCount, zip64CentralDirectoryOffset);
                                                } catch (Throwable e) {
                                                    // A close failure during an error is added as
                                                    // suppressed, so the original throwable is the one
                                                    // that propagates; the other cleanup blocks follow
                                                    // the same rule.
                                                    try {
                                                        zip64Eocd.close();
                                                    } catch (Throwable closeError) {
                                                        ExceptionsKt.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }

                                                zip64Eocd.close();
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                locator.close();
                                            } catch (Throwable closeError) {
                                                ExceptionsKt.addSuppressed(e, closeError);
                                            }
                                            throw e;
                                        }

                                        locator.close();
                                    }

                                    ArrayList<ZipEntry> entries = new ArrayList<>();
                                    // Entries are read one after another from the central
                                    // directory offset, using the entry count from whichever end
                                    // record was accepted last.
                                    BufferedSource entrySource = Okio.buffer(zip.source(directory.offset));
                                    try {
                                        long entryCount = directory.entryCount;
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                            ZipEntry entry = ZipFilesKt.readEntry(entrySource);
                                            // Every local header must lie before the central
                                            // directory; one entry pointing at or past it aborts
                                            // the whole archive. Entries whose names end in
                                            // .class are still read past but
                                            // are dropped.
                                            if (entry.getOffset() >= directory.offset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            if (!StringsKt.endsWith(entry.getCanonicalPath().name(), ".class", true)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            entrySource.close();
                                        } catch (Throwable closeError) {
                                            ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                        throw e;
                                    }

                                    entrySource.close();
                                    // The collected entries go to IoHelpers.toMap. The resulting
                                    // map, the jar path and the outer file system back the
                                    // ZipFileSystem, which receives null for its comment.
                                    LinkedHashMap map = IoHelpers.toMap(entries);
                                    zipFileSystem = new ZipFileSystem(zipPath, fileSystem, map, null);
                                } catch (Throwable e) {
                                    if (zip != null) {
                                        try {
                                            zip.close();
                                        } catch (Throwable closeError) {
                                            ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                    }
                                    throw e;
                                }

                                try {
                                    // On success, close failures are swallowed, so a built
                                    // ZipFileSystem is kept even if releasing the handle fails.
                                    zip.close();
                                } catch (Throwable throwable) {
                                }

                                // Unlike directory roots, jar roots pair their zip file system
                                // with ClassPathLoader.TOKEN rather than with a path.
                                pair = new ObjectPair(zipFileSystem, ClassPathLoader.TOKEN);
                            }
                        }

                        if (pair != null) {
                            jarRoots.add(pair);
                        }
                    }
                    // Directory roots come first and jar roots second in what
                    // CollectionUtilsKt.plus receives.
                    return CollectionUtilsKt.plus(directoryRoots, jarRoots);
                }
                case 11:
                    return ((SearchTrending) target).getGame();
                case 12:
                    return target;
                case 13:
                    return ((UserCommentsListResponse) target).getGameList();
            }

            // Reached for every kind outside 0 to 13, since no case above handles them.
            UserProfileCommentsFragment fragment = (UserProfileCommentsFragment) target;
            fragment.dismissLoading();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from the branches above, such as IOException or
            // URISyntaxException, leave invoke() as they are, neither wrapped nor declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
