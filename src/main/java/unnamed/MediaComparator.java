package unnamed;

import androidx.constraintlayout.core.utils.GridCore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

/**
 * Mode fixes the element type. Passing other types throws ClassCastException.
 */
public final class MediaComparator implements Comparator {
    public final int mode;

    public MediaComparator(int mode) {
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // GridCore#a(java.lang.String, java.lang.String)
                return GridCore.a((String)o1, (String)o2);
            case 1:
                // SortUtils#b(com.luck.picture.lib.entity.LocalMedia, com.luck.picture.lib.entity.LocalMedia)
                return SortUtils.b((LocalMedia)o1, (LocalMedia)o2);
            case 2:
                // SortUtils#a(com.luck.picture.lib.entity.LocalMediaFolder, com.luck.picture.lib.entity.LocalMediaFolder)
                return SortUtils.a((LocalMediaFolder)o1, (LocalMediaFolder)o2);
            default:
                // Any mode other than 0 to 2 compares Doubles. NaN sorts last and -0.0 before 0.0.
                return ((Double)o1).compareTo((Double)o2);
        }
    }
}
