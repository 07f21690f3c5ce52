/*
 * Describes one asset as three strings: its path, its destination path and its etag. The fields
 * are final, but the constructor stores each argument without checks, so any of them may be null,
 * and toString then prints "null".
 */
package com.midadex.core;

public final class AssetFile {
    /*package*/ final String path;
    /*package*/ final String destinationPath;
    /*package*/ final String etag;

    public AssetFile(String path, String destinationPath, String etag) {
        this.path = path;
        this.destinationPath = destinationPath;
        this.etag = etag;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public String getEtag() {
        return etag;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "AssetFile{" +
                "path=" + path +
                ",destinationPath=" + destinationPath +
                ",etag=" + etag +
                "}";
    }
}
