// Replacement for uCrop (library not served): instead of opening UCropActivity it crops at once on this machine,
// centre square (for a 1:1 aspect ratio) with android.graphics, scaled to the maximum result size, and writes the file.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Crops and hands the result to fragment.onActivityResult, as UCropActivity's result would arrive. */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        // The crop and the result both happen on the calling thread before start returns, whereas
        // uCrop's start only launches UCropActivity, and its result arrives later.
        Intent result = crop(context);
        // On failure the data passed is null, whereas UCropActivity returns RESULT_ERROR with an
        // Intent holding the Throwable under EXTRA_ERROR, so reading the error from the data finds
        // no Intent here.
        fragment.onActivityResult(requestCode, result != null ? Activity.RESULT_OK : RESULT_ERROR, result);
    }

    /** Does UCropActivity's work: returns its result Intent, or null when the image cannot be read or written. */
    public Intent crop(Context context) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        if (options.aspectX > 0 && options.aspectY > 0) {
            // the largest centred rectangle of the wanted aspect ratio
            float ratio = options.aspectX / options.aspectY;
            if (w / (float) h > ratio) {
                cropW = Math.round(h * ratio);
            } else {
                cropH = Math.round(w / ratio);
            }
        }
        int offsetX = (w - cropW) / 2;
        int offsetY = (h - cropH) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropW, cropH);
        int outW = cropW;
        int outH = cropH;
        if (options.maxWidth > 0 && options.maxHeight > 0 && (outW > options.maxWidth || outH > options.maxHeight)) {
            float scale = Math.min(options.maxWidth / (float) outW, options.maxHeight / (float) outH);
            outW = Math.max(1, Math.round(outW * scale));
            outH = Math.max(1, Math.round(outH * scale));
            cropped = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        }
        try (OutputStream out = new FileOutputStream(destination.getPath())) {
            cropped.compress(options.format, options.quality, out);
        } catch (Exception e) {
            return null;
        }
        return new Intent()
                .putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropW / (float) cropH)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, outW)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, outH)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY);
    }

    public static class Options {
        float aspectX;
        float aspectY;
        int maxWidth;
        int maxHeight;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        /** Only shapes the crop screen, which the stand-in does not show. */
        public void setHideBottomControls(boolean hide) {
        }

        /** Only shapes the crop screen, which the stand-in does not show. */
        public void setCircleDimmedLayer(boolean isCircle) {
        }

        /** Only shapes the crop screen, which the stand-in does not show. */
        public void setShowCropGrid(boolean show) {
        }
    }
}
