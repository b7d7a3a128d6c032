package unnamed;


import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

/**
 * Multi-purpose callback whose behaviour depends on {@code type}; {@code payload} holds the state for that type.
 */
public final class CropResultHandler implements OnResultCallbackListener {
    /**
     * The type decides what payload holds, and each method casts payload to its own expected
     * class, so calling a method meant for another type throws ClassCastException.
     */
    public final int type;
    public Object payload;

    public CropResultHandler(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList mediaList) {
        // Passes the first item's cut path. It passes null when the list is null or empty.
        SettingsTextHandler callback = (SettingsTextHandler) payload;
        LocalMedia media;
        String cutPath;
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
                // Only type 9 has its own text form, built from payload as a String.
                return "<" + (String) payload + ">";
            default:
                return super.toString();
        }
    }

    public CropResultHandler(int type) {
        this.type = type;
        // Type 8 gets an insertion-ordered set that drops duplicates, and type 10 leaves payload
        // null. Every other type gets an OkHttp connection pool.
        switch (type) {
            case 8:
                payload = new LinkedHashSet();
                break;
            case 10:
                break;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                ConnectionPool queue = new ConnectionPool(5, 5L, timeUnit);
                payload = queue;
                break;
        }
    }
}
