// Stand-in for constraintlayout-core's GridCore (not in the served constraintlayout-core 1.0.4): only the order
// its span parser sorts "index:rowsxcolumns" span entries in.
package androidx.constraintlayout.core.utils;

public class GridCore {
    /** Orders span entries such as "3:2x1" by their leading widget index. */
    public static int compareSpansByIndex(String span1, String span2) {
        return Integer.parseInt(span1.split(":")[0]) - Integer.parseInt(span2.split(":")[0]);
    }
}
