/*
 * Comparator whose rule is chosen by the mode given at construction. Each branch casts its
 * arguments, so passing elements of another type throws ClassCastException.
 */
package unnamed;

import androidx.constraintlayout.core.utils.GridCore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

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
                // GridCore's span entries "index:span", by index
                return GridCore.compareSpansByIndex((String)o1, (String)o2);
            case 1:
                // Media by the time they were added, newest first
                return SortUtils.compareByAddedTime((LocalMedia)o1, (LocalMedia)o2);
            case 2:
                // Folders by size, largest first
                return SortUtils.compareFoldersBySize((LocalMediaFolder)o1, (LocalMediaFolder)o2);
            // Any other mode unboxes both values as Double and uses Double.compareTo, which puts
            // NaN after every other value and -0.0 before 0.0; a null element throws
            // NullPointerException.
            default:
                return ((Double)o1).compareTo((Double)o2);
        }
    }
}
