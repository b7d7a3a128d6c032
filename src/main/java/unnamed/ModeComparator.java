package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import okio.Path;
import okio.internal.ZipEntry;

/**
 * Comparator whose rule is chosen by mode. Mode 0 compares strings, mode 1 uses natural order, and
 * any other value compares the canonical paths of zip entries, with null paths first.
 */
public final class ModeComparator implements Comparator
{
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    final public int compare(Object o, Object o1)
    {
        switch(this.mode)
        {
            case 0:
            {
                final String roleId1 = (String)o;
                final String roleId2 = (String)o1;
                Intrinsics.checkNotNullParameter(roleId1, "a");
                Intrinsics.checkNotNullParameter(roleId2, "b");

                // The first four characters are not compared.
                final int minLength = Math.min(roleId1.length(), roleId2.length());
                // The scan starts at index 4. For example, "abcd1" and "wxyz1" match from index 4
                // on and have the same length, so they compare as 0.
                for(int i = 4; i < minLength; ++i)
                {
                    final char charAt = roleId1.charAt(i);
                    final char charAt2 = roleId2.charAt(i);
                    if(charAt == charAt2)
                    {
                        continue;
                    }
                    return (Intrinsics.compare(charAt, charAt2) >= 0) ? 1 : -1;
                }

                // All compared characters match, so the shorter string sorts first.
                final int length = roleId1.length();
                final int length2 = roleId2.length();
                if(length == length2)
                {
                    return 0;
                }

                if(length >= length2)
                {
                    return 1;
                }

                return -1;
            }

            case 1:
            {
                final Comparable a = (Comparable)o;
                final Comparable b = (Comparable)o1;
                return a.compareTo(b);
            }

            default:
            {
                final Path a = ((ZipEntry)o).getCanonicalPath();
                final Path b = ((ZipEntry)o1).getCanonicalPath();

                if(a == b)
                {
                    return 0;
                }

                // A null token sorts before any non-null token. Two nulls are caught by the
                // identity check above.
                if(a == null)
                {
                    return -1;
                }

                if(b == null)
                {
                    return 1;
                }

                return a.compareTo(b);
            }
        }
    }
}
