/*
 * Bounded disk cache: an access-ordered map holds the entries, size tracks their total length
 * against maxSize, and each change is appended as a line through journalWriter. trimToSize evicts
 * through removeEntry, and rewriteJournal swaps in a compact journal. All three methods are
 * synchronized on the cache, so size, map and writer change under one lock.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okio.BufferedSink;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

/**
 * Disk LRU cache whose entries (CacheEntry) keep two files each under directory. A journal in the
 * directory records every change; CacheCleanupTask trims the cache and rewrites the journal.
 */
public final class LruDiskCache {
    public final FileSystem fileSystem;
    public final Path directory;
    public final long maxSize;
    public final Path journalFile;
    public final Path journalFileTmp;
    // Access order: the least recently used entry comes first.
    public final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Sum of all entries' lengths; removeEntry subtracts from it and trimToSize compares it with
     * maxSize.
     */
    public long size;
    public int operationsSinceRewrite;
    /**
     * Null until rewriteJournal opens it; while it is null, removeEntry writes no journal line.
     */
    public BufferedSink journalWriter;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;

    public LruDiskCache(FileSystem fileSystem, Path directory, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.maxSize = maxSize;
        this.journalFile = directory.resolve("journal");
        this.journalFileTmp = directory.resolve("journal.tmp");
    }

    /**
     * Deletes the entry's clean files and forgets it. An entry that is being read or edited is only
     * marked as a zombie and goes when that ends.
     */
    public synchronized boolean removeEntry(CacheEntry entry) throws IOException {
        // A reader or editor still uses the files, so they are not deleted now; the entry stays in
        // the map and size is unchanged.
        if (entry.writeCount > 0 || entry.currentEditor != null) {
            entry.zombie = true;
            return true;
        }
        ArrayList cleanFiles = entry.cleanFiles;
        // Each entry has two clean files; e.g. lengths 10 and 30 with size 100 leave size 60 and
        // both lengths 0.
        for (int i = 0; i < 2; i++) {
            fileSystem.delete((Path) cleanFiles.get(i), false);
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        operationsSinceRewrite++;
        if (journalWriter != null) {
            journalWriter.writeUtf8("REMOVE ").writeUtf8(entry.key).writeByte('\n');
            // Flushed at once so the REMOVE line reaches the file before the entry leaves the map.
            journalWriter.flush();
        }
        lruEntries.remove(entry.key);
        return true;
    }

    /** Removes least recently used entries until the cache fits maxSize again. */
    public synchronized void trimToSize() throws IOException {
        // Each pass removes the oldest live entry or marks it zombie, which the scan then skips,
        // so the loop ends; e.g. size 130, maxSize 100, oldest entry of 40 goes and 90 stops it.
        while (size > maxSize) {
            CacheEntry oldest = null;
            for (CacheEntry entry : lruEntries.values()) {
                if (!entry.zombie) {
                    oldest = entry;
                    break;
                }
            }
            if (oldest == null) {
                // Only zombies are left: return with size still over maxSize and
                // mostRecentTrimFailed unchanged.
                return;
            }
            removeEntry(oldest);
        }
        mostRecentTrimFailed = false;
    }

    /** Writes a fresh journal holding only the current entries, then appends to it from then on. */
    public synchronized void rewriteJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        fileSystem.createDirectories(directory, false);
        // Written to the temporary file first, so a failure here leaves the old journal whole.
        BufferedSink sink = Okio.buffer(fileSystem.sink(journalFileTmp, false));
        try {
            sink.writeUtf8("libcore.io.DiskLruCache").writeByte('\n');
            sink.writeUtf8("1").writeByte('\n');
            sink.writeDecimalLong(1).writeByte('\n');
            sink.writeDecimalLong(2).writeByte('\n');
            sink.writeByte('\n');
            for (CacheEntry entry : lruEntries.values()) {
                // An entry under edit has no settled lengths, so only its key is written.
                if (entry.currentEditor != null) {
                    sink.writeUtf8("DIRTY ").writeUtf8(entry.key).writeByte('\n');
                } else {
                    sink.writeUtf8("CLEAN ").writeUtf8(entry.key);
                    for (long length : entry.lengths) {
                        sink.writeByte(' ').writeDecimalLong(length);
                    }
                    sink.writeByte('\n');
                }
            }
        } finally {
            sink.close();
        }
        // The temporary file replaces the journal only after it is complete and closed.
        fileSystem.atomicMove(journalFileTmp, journalFile);
        journalWriter = Okio.buffer(fileSystem.appendingSink(journalFile, false));
        operationsSinceRewrite = 0;
        mostRecentRebuildFailed = false;
    }
}
