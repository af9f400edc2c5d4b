/*
 * Builds a string key for a File: the path alone, or the path, a colon and lastModified when
 * useModifiedTime is set, for example "/img/a.png:1700000000000".
 */
package app.filekey;

import app.request.Options;

import java.io.File;

public final class FileKeyer implements Keyer {
    public final boolean useModifiedTime;

    public FileKeyer(boolean useModifiedTime) {
        this.useModifiedTime = useModifiedTime;
    }

    @Override
    public final String toKey(Object data, Options options) {
        File file = (File) data;
        // A file that does not exist gets 0 from lastModified, so its key becomes the path
        // followed by ":0".
        return this.useModifiedTime ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
