/*
 * Coil fetcher that serves a local file as an image source read through okio's system file system,
 * reporting the data as coming from disk.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okio.FileSystem;
import okio.Path;

public final class FileMimeFetcher implements Fetcher {
    public final File file;

    public FileMimeFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        File file = this.file;
        Path path = Path.get(file);
        FileSystem fileSystem = FileSystem.SYSTEM;
        ImageSource source = ImageSources.create(path, fileSystem, null, null);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The MIME type comes from the text after the last dot, so "a.b.png" gives "png"; a name
        // with no dot gives an empty extension, and an unknown extension leaves the result with a
        // null MIME type.
        return new SourceResult(source, mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(name, '.', "")), DataSource.DISK);
    }
}
