/*
 * Builds the system picker intent for choosing several media items, extending the AndroidX
 * multi-pick contract. The public fields selectedMimeType and ignoreMimeFilter can be changed
 * after construction to restrict the picker to the image list or the full MIME list.
 */
package spa.lyh.cn.chooser.request;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;

public final class PickMultipleRequest extends ActivityResultContracts.PickMultipleVisualMedia {
    public final int maxCount;
    public final ArrayList imageMimeTypes;
    public final ArrayList allMimeTypes;
    /**
     * Only values equal to SelectMimeType.ofAll() or ofImage() add a MIME extra; any other value
     * leaves the intent unfiltered.
     */
    public int selectedMimeType;
    // When set, no MIME type filter is added to the intent
    public boolean ignoreMimeFilter;

    @Override
    public final Intent createIntent(Context context, PickVisualMediaRequest input) {
        Intent intent = super.createIntent(context, input);
        // Filtering starts off because the constructor sets ignoreMimeFilter to true.
        if (!this.ignoreMimeFilter) {
            if (this.selectedMimeType == SelectMimeType.ofAll()) {
                intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) this.allMimeTypes.toArray(new String[0]));
            } else if (this.selectedMimeType == SelectMimeType.ofImage()) {
                intent.putExtra("android.intent.extra.MIME_TYPES", (String[]) this.imageMimeTypes.toArray(new String[0]));
            }
        }

        // The item-cap extra is added only on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", this.maxCount);
        }

        return intent;
    }

    public PickMultipleRequest(int maxItems, ArrayList imageMimeTypeList, ArrayList allMimeTypeList) {
        // The superclass gets the same cap that maxCount keeps for the extra.
        super(maxItems);
        this.maxCount = maxItems;
        this.imageMimeTypes = imageMimeTypeList;
        this.allMimeTypes = allMimeTypeList;
        this.selectedMimeType = SelectMimeType.ofAll();
        this.ignoreMimeFilter = true;
    }
}
