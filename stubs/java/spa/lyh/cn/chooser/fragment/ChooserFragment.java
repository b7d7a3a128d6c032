// Stand-in for the spa.lyh.cn chooser's ChooserFragment (library not served): on API 33+ it stands for the system photo
// picker; here it takes the newest image with an offered MIME type from the app's Pictures folder and reports its Uri.
package spa.lyh.cn.chooser.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooserFragment extends Fragment {
    /** MIME types offered when only images may be picked. */
    public static final ArrayList<String> imageMimeTypes = new ArrayList<>();
    /** MIME types offered otherwise (images and videos). */
    public static final ArrayList<String> mediaMimeTypes = new ArrayList<>();

    public boolean imageOnly;
    public Callback callback;
    /** The caller's pick settings, kept with the fragment while the pick runs. */
    public Object builder;

    public interface Callback {
        void onImagesSelected(List<Uri> result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> offered = imageOnly ? imageMimeTypes : mediaMimeTypes;
        File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && offered.contains(mimeTypeOf(f.getName()))
                        && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        ArrayList<Uri> result = new ArrayList<>();
        if (newest != null) {
            result.add(Uri.fromFile(newest));
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // an empty list means the user backed out of the picker
        if (callback != null) {
            callback.onImagesSelected(result);
        }
    }

    private static String mimeTypeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            default:
                return "";
        }
    }
}
