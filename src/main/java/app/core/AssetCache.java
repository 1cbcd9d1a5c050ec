package app.core;

import okio.FileSystem;
import okio.Path;

/** Disk cache of assets: at most maxSize bytes in directory. */
public final class AssetCache {
    public final long maxSize;
    public final FileSystem fileSystem;
    public final Path directory;

    public AssetCache(long maxSize, FileSystem fileSystem, Path directory) {
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        this.directory = directory;
    }
}
