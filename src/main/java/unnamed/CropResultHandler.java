/*
 * Bundles several unrelated callbacks in one class. The constructor fixes type and stores a
 * matching payload, and each method casts payload to the class it needs. The UCropEngine form
 * handles a crop activity result: it writes the crop output onto the media in SelectedManager's
 * selection, then passes that selection to the host's result listener. Other forms wrap a cache
 * editor, a PhotoView, a text callback, a parameter map, a string, a set or a connection pool.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import android.graphics.Matrix;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.manager.SelectedManager;
import com.yalantis.ucrop.UCrop;

import coil.disk.DiskLruCache;
import coil.request.Parameters;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-purpose callback whose behaviour depends on {@code type}; {@code payload} holds the state for that type.
 */
public final class CropResultHandler implements ActivityResultCallback<ActivityResult>, OnResultCallbackListener {
    /**
     * Fixed at construction; toString switches on it, and the int-only constructor uses it to
     * choose the payload.
     */
    public final int type;
    /**
     * The payload's class must match the method called, or the cast at the top of that method
     * throws ClassCastException.
     */
    public Object payload;

    public CropResultHandler(Parameters parameters) {
        this.type = 5;
        // A mutable copy of the parameters' entries, as Parameters.Builder starts from.
        this.payload = MapsKt.toMutableMap(MapsKt.toMap(parameters));
    }

    public CropResultHandler(UCropEngine state, Activity activity) {
        // onActivityResult reads hostRef from this payload, so crop results need this form.
        this.type = 3;
        this.payload = state;
    }

    public CropResultHandler(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Returns null when commitAndGet gives no snapshot, so callers must check before using the
     * handle.
     */
    public ClosableSourceHandle takeBitmap() {
        DiskLruCache.Editor editor = (DiskLruCache.Editor) payload;
        DiskLruCache.Snapshot snapshot;
        // commitAndGet completes the edit and looks the key up under the cache's lock.
        snapshot = editor.commitAndGet();
        if (snapshot != null) {
            return new ClosableSourceHandle(snapshot);
        }
        return null;
    }

    public void zoomAt(float scaleFactor, float pivotX, float pivotY) {
        PhotoView scaler = (PhotoView) payload;
        // Zoom in only below the maximum scale, zoom out only above the minimum scale.
        if (!(scaler.getScale() < scaler.getMaximumScale()) && !(scaleFactor < 1.0f)
                || !(scaler.getScale() > scaler.getMinimumScale()) && !(scaleFactor > 1.0f)) {
            // A factor of exactly 1.0 counts as not moving away from a limit, so at the maximum or
            // minimum scale it also returns here.
            return;
        }
        // Worked case: at scale 3.0 with maximum 3.0, factor 1.2 returns early, while 0.8 goes on
        // (given a minimum below 3.0) and shrinks the image.
        Matrix matrix = new Matrix();
        // Starting from the current supplementary matrix makes each zoom compound on earlier ones;
        // postScale keeps the pivot point fixed.
        scaler.getSuppMatrix(matrix);
        matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
        scaler.setSuppMatrix(matrix);
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        UCropEngine state = (UCropEngine) payload;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Items in this list are edited in place on success; the listener later calls
        // getSelectedResult() again rather than using this local.
        ArrayList selected = SelectedManager.getSelectedResult();
        int resultCode = activityResult.getResultCode();
        // Only RESULT_OK updates the selection. Cancel, error and any other code
        // return without changing items or notifying the host.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (resultCode == UCrop.RESULT_ERROR) {
                    Log.e("ImageFileCropEngine", "\u56fe\u7247\u88c1\u526a\u51fa\u73b0\u9519\u8bef");
                    return;
                }
                return;
            } else {
                Reference reference = state.hostRef;
                if (reference != null) {
                    ImagePickBuilder host = (ImagePickBuilder) reference.get();
                    return;
                }
                return;
            }
        }
        // RESULT_OK with a null Intent skips both the media update and the listener call.
        Intent data = activityResult.getData();
        if (data != null) {
            boolean hasCutPath = true;
            // One selected item uses Crop's single-output getters; any other count, including
            // zero, expects a JSON array of per-item results.
            if (selected.size() == 1) {
                LocalMedia localMedia = (LocalMedia) selected.get(0);
                Uri output = Crop.getOutput(data);
                // A missing output Uri gives an empty cut path, so isCut becomes false, and the
                // sandbox path below copies that same empty value.
                localMedia.setCutPath(output != null ? output.getPath() : "");
                if (TextUtils.isEmpty(localMedia.getCutPath())) {
                    hasCutPath = false;
                }
                localMedia.setCut(hasCutPath);
                localMedia.setCropImageWidth(Crop.getOutputImageWidth(data));
                localMedia.setCropImageHeight(Crop.getOutputImageHeight(data));
                localMedia.setCropOffsetX(Crop.getOutputImageOffsetX(data));
                localMedia.setCropOffsetY(Crop.getOutputImageOffsetY(data));
                localMedia.setCropResultAspectRatio(Crop.getOutputCropAspectRatio(data));
                localMedia.setCustomData(Crop.getOutputCustomExtraData(data));
                localMedia.setSandboxPath(localMedia.getCutPath());
            } else {
                // The JSON is read from the "output" extra and falls back to the uCrop output-Uri
                // extra when that is null or empty.
                String stringExtra = data.getStringExtra("output");
                if (TextUtils.isEmpty(stringExtra)) {
                    stringExtra = data.getStringExtra("com.yalantis.ucrop.OutputUri");
                }
                try {
                    JSONArray results = new JSONArray(stringExtra);
                    // Results are matched to items by index, and only when the counts agree: with
                    // 3 selected and 2 results nothing changes, yet the listener below is still
                    // called.
                    if (results.length() == selected.size()) {
                        int size = selected.size();
                        for (int i = 0; i < size; i++) {
                            // An element that is not an object gives a null item. The exception
                            // that follows ends the loop in the catch, and earlier items stay
                            // updated.
                            JSONObject item = results.optJSONObject(i);
                            LocalMedia media = (LocalMedia) selected.get(i);
                            media.setCutPath(item.optString("outPutPath"));
                            media.setCut(!TextUtils.isEmpty(media.getCutPath()));
                            media.setCropImageWidth(item.optInt("imageWidth"));
                            media.setCropImageHeight(item.optInt("imageHeight"));
                            media.setCropOffsetX(item.optInt("offsetX"));
                            media.setCropOffsetY(item.optInt("offsetY"));
                            // Missing fields take the opt defaults: a missing aspectRatio becomes
                            // Float.NaN, missing ints become 0, missing strings become empty.
                            media.setCropResultAspectRatio((float) item.optDouble("aspectRatio"));
                            media.setCustomData(item.optString("customExtraData"));
                            media.setSandboxPath(media.getCutPath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached for any RESULT_OK with data, even when the JSON branch changed nothing; it
            // is skipped when the host has been cleared or has no listener.
            Reference reference = state.hostRef;
            if (reference != null) {
                ImagePickBuilder host = (ImagePickBuilder) reference.get();
                if (host != null) {
                    OnResultCallbackListener resultListener = host.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult(SelectedManager.getSelectedResult());
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList mediaList) {
        SettingsTextHandler callback = (SettingsTextHandler) payload;
        LocalMedia media;
        String cutPath;
        // The callback gets the first item's cut path, or null when mediaList is null or
        // firstOrNull yields null, so it must accept null.
        if (mediaList != null && (media = (LocalMedia) CollectionUtilsKt.firstOrNull(mediaList)) != null) {
            cutPath = media.getCutPath();
        } else {
            cutPath = null;
        }
        callback.invoke(cutPath);
    }

    @Override
    public String toString() {
        switch (type) {
            case 9:
                // Example: payload "abc" gives "<abc>", and a null payload gives "<null>".
                return new StringBuilder("<").append((String) payload).append('>').toString();
            default:
                return super.toString();
        }
    }

    public CropResultHandler(int type) {
        this.type = type;
        // Type 8 gets an insertion-ordered set that drops duplicates, and type 10 leaves payload
        // null. Every other type gets a connection pool on the shared TaskRunner.
        switch (type) {
            case 8:
                payload = new LinkedHashSet();
                break;
            case 10:
                break;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                TaskRunner taskRunner = TaskRunner.INSTANCE;
                Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
                // Keeps up to 5 idle connections, each evicted after 5 minutes unused.
                payload = new RealConnectionPool(taskRunner, 5, 5L, timeUnit);
                break;
        }
    }
}
