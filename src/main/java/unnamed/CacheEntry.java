/*
 * Models a disk-cache entry in two unrelated roles, chosen by constructor. The BufferedSource and
 * Response constructors hold response metadata: sent and received times, a handshake flag and
 * headers. writeTo serializes these as newline-terminated lines, and the BufferedSource
 * constructor reads that layout back in the same order. The LruDiskCache constructor instead holds
 * per-key bookkeeping: two clean and two temporary file paths, lengths, and the editor, readable
 * and zombie state that newSnapshot checks before handing out a CacheSnapshot. Fields belonging to
 * the other role stay null or zero.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;


import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public final class CacheEntry {
    /**
     * Both hold Kotlin Lazy values, not parsed objects, and are null in entries built by the
     * LruDiskCache constructor.
     */
    public final Object cacheControl;
    public final Object contentType;
    public final long sentRequestMillis;
    public final long receivedResponseMillis;
    public final boolean hasHandshake;
    public final Headers headers;
    public boolean readable;
    public boolean zombie;
    public CacheEditor currentEditor;
    public int writeCount;
    public final LruDiskCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public CacheEntry(BufferedSource source) throws IOException {
        this.cache = null;
        this.key = null;
        this.lengths = null;
        this.cleanFiles = null;
        this.dirtyFiles = null;
        // Cache-Control and Content-Type are parsed from the headers on first use.
        this.cacheControl = LazyKt.lazy(LazyThreadSafetyMode.NONE, this::parseCacheControl);
        this.contentType = LazyKt.lazy(LazyThreadSafetyMode.NONE, this::parseContentType);
        // Reads in writeTo's order: sent time, received time, handshake flag, header count, then
        // headers. A missing line makes readUtf8LineStrict throw EOFException, and non-numeric
        // text makes the parse throw NumberFormatException.
        this.sentRequestMillis = Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE));
        // Any positive number counts as a handshake; writeTo only writes 1 or 0.
        this.hasHandshake = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE));
        Headers.Builder headersBuilder = new Headers.Builder();
        for (int i = 0; i < headerCount; i++) {
            String line = source.readUtf8LineStrict(Long.MAX_VALUE);
            // Only the first colon splits the line, so a value that contains colons stays whole. A
            // line with no colon aborts the whole read.
            int colon = StringsKt.indexOf(line, ':', 0, false);
            if (colon == -1) {
                String message = "Unexpected header: ".concat(line);
                throw new IllegalArgumentException(message);
            }
            String name = line.substring(0, colon);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            // Only the name is trimmed here. For 'Vary: Accept' the name is 'Vary' and the value
            // passed to add is ' Accept', with its leading space.
            String trimmedName = StringsKt.trim((CharSequence) name).toString();
            colon++;
            String value = line.substring(colon);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            headersBuilder.add(trimmedName, value);
        }
        this.headers = headersBuilder.build();
    }

    public CacheEntry(Response response) {
        this.cache = null;
        this.key = null;
        this.lengths = null;
        this.cleanFiles = null;
        this.dirtyFiles = null;
        // Cache-Control and Content-Type are parsed from the headers on first use.
        this.cacheControl = LazyKt.lazy(LazyThreadSafetyMode.NONE, this::parseCacheControl);
        this.contentType = LazyKt.lazy(LazyThreadSafetyMode.NONE, this::parseContentType);
        this.sentRequestMillis = response.sentRequestAtMillis();
        this.receivedResponseMillis = response.receivedResponseAtMillis();
        // Only whether a handshake exists is kept, not its contents.
        this.hasHandshake = response.handshake() != null;
        this.headers = response.headers();
    }

    /**
     * Each number is written as decimal text followed by byte 10, a newline. For two headers the
     * output is the three metadata lines, a line '2', then two 'name: value' lines. A
     * Response-built entry round-trips through the BufferedSource constructor.
     */
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.writeDecimalLong(this.sentRequestMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedResponseMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.hasHandshake ? 1L : 0L);
        bufferedSink.writeByte(10);
        Headers headers = this.headers;
        bufferedSink.writeDecimalLong(headers.size());
        bufferedSink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            bufferedSink.writeUtf8(headers.name(i));
            bufferedSink.writeUtf8(": ");
            bufferedSink.writeUtf8(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }

    /**
     * In this role headers is null, so writeTo and the lazy parsers cannot be used on such an
     * entry.
     */
    public CacheEntry(LruDiskCache cache, String key) {
        this.cacheControl = null;
        this.contentType = null;
        this.sentRequestMillis = 0L;
        this.receivedResponseMillis = 0L;
        this.hasHandshake = false;
        this.headers = null;
        this.cache = cache;
        this.key = key;
        // Each entry has two slots, so lengths, cleanFiles and dirtyFiles are all indexed 0 and 1.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        // Remembers the length of 'key.' so that each pass truncates back to it. For key 'abc' the
        // paths are abc.0, abc.0.tmp, abc.1 and abc.1.tmp, resolved in the cache directory.
        int length = sb.length();
        for (int index = 0; index < 2; index++) {
            sb.append(index);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    /**
     * Returns null while the entry is unreadable, open in an editor, or a zombie. Otherwise every
     * clean file must exist: if any is missing, the entry is removed from the cache and null is
     * returned. Only when all are present is writeCount incremented and a snapshot returned.
     */
    public final CacheSnapshot newSnapshot() {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList cleanFiles = this.cleanFiles;
        int size = cleanFiles.size();
        int index = 0;
        while (true) {
            LruDiskCache cache = this.cache;
            if (index >= size) {
                this.writeCount++;
                return new CacheSnapshot(cache, this);
            }
            Path token = (Path) cleanFiles.get(index);
            // exists rethrows a file-system IOException as UncheckedIOException, so such an error
            // propagates instead of removing the entry.
            if (!exists(cache.fileSystem, token)) {
                try {
                    // An IOException during removal is swallowed; null is returned either way.
                    cache.removeEntry(this);
                } catch (IOException ignored) {
                }
                return null;
            }
            index++;
        }
    }

    private CacheControl parseCacheControl() {
        return CacheControl.parse(this.headers);
    }

    // A missing or unparsable Content-Type gives null.
    private MediaType parseContentType() {
        String contentType = this.headers.get("Content-Type");
        return contentType == null ? null : MediaType.parse(contentType);
    }

    private static boolean exists(FileSystem fileSystem, Path path) {
        try {
            return fileSystem.exists(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
