package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
    public boolean readable;
    public boolean zombie;
    public CacheEditor currentEditor;
    public int writeCount;
    public final ExceptionStateHolder cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public CacheEntry(ExceptionStateHolder cache, String key) {
        this.cache = cache;
        this.key = key;
        // Two values per entry. For key "abc" the clean files are abc.0 and abc.1, and the dirty
        // files are abc.0.tmp and abc.1.tmp.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            // Trims back to "key." before the next index is appended.
            sb.setLength(length);
        }
    }

    public final CacheSnapshot newSnapshot() {
        // No snapshot is given while the entry is unreadable, being edited or a zombie.
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList cleanFiles = this.cleanFiles;
        int size = cleanFiles.size();
        int index = 0;
        while (true) {
            ExceptionStateHolder cache = this.cache;
            if (index >= size) {
                // writeCount is raised only after every clean file was found, once per snapshot
                // handed out.
                this.writeCount++;
                return new CacheSnapshot(cache, this);
            }
            Token token = (Token) cleanFiles.get(index);
            // A missing clean file removes the whole entry. A failed removal is ignored, and null
            // is returned either way.
            if (!cache.fileSystem.exists(token)) {
                try {
                    // keeps the catch valid when removeEntry does not declare IOException
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.removeEntry(this);
                } catch (IOException ignored) {
                }
                return null;
            }
            index++;
        }
    }
}
