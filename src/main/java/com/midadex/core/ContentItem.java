/*
 * Builds a content tree node from a type, a list of ItemParam values and a list of child
 * ContentItem nodes. The constructor and getters share the caller's lists, so edits made through
 * any getter change the node.
 */
package com.midadex.core;

import java.util.ArrayList;

public final class ContentItem {
    /*package*/ final ContentItemTypes type;
    /*package*/ final ArrayList<ItemParam> params;
    /*package*/ final ArrayList<ContentItem> children;

    public ContentItem(ContentItemTypes type, ArrayList<ItemParam> params, ArrayList<ContentItem> children) {
        this.type = type;
        this.params = params;
        this.children = children;
    }

    public ArrayList<ContentItem> getChildren() {
        return children;
    }

    public ArrayList<ItemParam> getParams() {
        return params;
    }

    public ContentItemTypes getType() {
        return type;
    }

    @Override
    public String toString() {
        // toString descends into the children, so printing a node prints its whole subtree.
        return "ContentItem{" +
                "type=" + type +
                ",params=" + params +
                ",children=" + children +
                "}";
    }
}
