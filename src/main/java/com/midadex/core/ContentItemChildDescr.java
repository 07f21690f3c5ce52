/*
 * Describes one child type that a content item may hold, with two flags named mustHave and unique.
 * The class only carries the values; nothing here checks them against actual children.
 */
package com.midadex.core;

public final class ContentItemChildDescr {
    /*package*/ final ContentItemTypes type;
    /*package*/ final boolean mustHave;
    /*package*/ final boolean unique;

    public ContentItemChildDescr(ContentItemTypes type, boolean mustHave, boolean unique) {
        this.type = type;
        this.mustHave = mustHave;
        this.unique = unique;
    }

    public boolean getMustHave() {
        return mustHave;
    }

    public ContentItemTypes getType() {
        return type;
    }

    public boolean getUnique() {
        return unique;
    }

    @Override
    public String toString() {
        return "ContentItemChildDescr{" +
                "type=" + type +
                ",mustHave=" + mustHave +
                ",unique=" + unique +
                "}";
    }
}
