/*
 * Builds the path-to-entry index a zip file system needs. Entries are sorted by canonical path,
 * stored under a synthetic root and linked into their parents' child lists, with directory entries
 * made up for parents the archive never lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import okio.Path;
import okio.internal.ZipEntry;

/**
 * Zip reading helpers that okio keeps private.
 */
public final class IoHelpers {
    private IoHelpers() {
    }

    public static String toHexString(int value) {
        // Prints the two's-complement bits, so 255 gives 0xff and -1 gives 0xffffffff.
        return "0x" + Integer.toHexString(value);
    }

    /**
     * Indexes entries by path, adding every missing parent directory up to the root so that each
     * directory lists its children.
     */
    public static LinkedHashMap<Path, ZipEntry> toMap(List<ZipEntry> entries) {
        Path root = Path.get("/");
        LinkedHashMap<Path, ZipEntry> result = new LinkedHashMap<>();
        result.put(root, new ZipEntry(root, true, "", -1L, -1L, -1L, -1, null, -1L));
        // Sorted order puts each path after its parent; a later entry under the same path wins.
        ArrayList<ZipEntry> sorted = new ArrayList<>(entries);
        sorted.sort(Comparator.comparing(ZipEntry::getCanonicalPath));
        for (ZipEntry entry : sorted) {
            // A replaced entry's path is already linked to its parent, so the walk is skipped.
            if (result.put(entry.getCanonicalPath(), entry) != null) {
                continue;
            }
            ZipEntry child = entry;
            while (true) {
                // For /a/b.txt alone, the walk makes /a and links b.txt under it, then links /a
                // under the root.
                Path parentPath = child.getCanonicalPath().parent();
                if (parentPath == null) {
                    break;
                }
                ZipEntry parentEntry = result.get(parentPath);
                if (parentEntry != null) {
                    parentEntry.getChildren().add(child.getCanonicalPath());
                    break;
                }
                parentEntry = new ZipEntry(parentPath, true, "", -1L, -1L, -1L, -1, null, -1L);
                result.put(parentPath, parentEntry);
                parentEntry.getChildren().add(child.getCanonicalPath());
                // Continuing from the new directory makes the next pass link it into its own
                // parent.
                child = parentEntry;
            }
        }
        return result;
    }
}
