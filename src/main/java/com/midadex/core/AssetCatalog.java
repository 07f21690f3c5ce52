/*
 * Holds a version number and a list of AssetFile entries. The constructor keeps the caller's list
 * itself, and getFiles returns that same list, so changes made through either reference show up in
 * the catalog.
 */
package com.midadex.core;

import java.util.ArrayList;

/**
* asset catalog structures
*/
public final class AssetCatalog {
    /*package*/ final int version;
    /*package*/ final ArrayList<AssetFile> files;

    public AssetCatalog(int version, ArrayList<AssetFile> files) {
        this.version = version;
        this.files = files;
    }

    public ArrayList<AssetFile> getFiles() {
        return files;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "AssetCatalog{" +
                "version=" + version +
                ",files=" + files +
                "}";
    }
}
