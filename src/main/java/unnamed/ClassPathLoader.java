/*
 * Immutable pair of a class loader and an okio FileSystem; TOKEN is parsed once and is the single
 * root path every instance shares.
 */
package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * A class loader whose class path entries are read through fileSystem; each root is mounted at TOKEN.
 */
public final class ClassPathLoader {
    public static final Path TOKEN = Path.get("/");
    public final ClassLoader classLoader;
    public final FileSystem fileSystem;

    public ClassPathLoader(ClassLoader classLoader, FileSystem fileSystem) {
        this.classLoader = classLoader;
        this.fileSystem = fileSystem;
    }
}
