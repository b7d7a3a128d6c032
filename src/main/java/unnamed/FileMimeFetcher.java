package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileMimeFetcher implements Fetcher {
    public final File file;

    public FileMimeFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = Token.SEPARATOR;
        File file = this.file;
        Token token = CollectionsUtil.toToken(file);
        FileStorage storage = FileStorages.SYSTEM;
        Options options = new Options(token, storage, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The MIME type comes from the text after the last dot in the file name, with "" as the
        // fallback when there is no dot. An unknown extension makes the lookup return null.
        return new ImageResult(options, singleton.getMimeTypeFromExtension(StringUtils.substringAfterLast(name, '.', "")), CacheLevel.DISK);
    }
}
