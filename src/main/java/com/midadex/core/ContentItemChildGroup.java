/*
 * Groups child descriptors for content items into a tree: listItems holds ContentItemChildDescr
 * entries and listGroups holds nested groups, each with its own mustHave and exclusive flags.
 * ContentSpecs returns this type from canHaveForType and canHaveForInstance. The lists are kept as
 * the caller's own references, and toString recurses through the nested groups.
 */
package com.midadex.core;

import java.util.ArrayList;

public final class ContentItemChildGroup {
    /*package*/ final boolean mustHave;
    /*package*/ final boolean exclusive;
    /*package*/ final ArrayList<ContentItemChildDescr> listItems;
    /*package*/ final ArrayList<ContentItemChildGroup> listGroups;

    /**
     * Arguments go in the order mustHave, exclusive, listItems, listGroups, and the two booleans
     * can be swapped without a compile error.
     */
    public ContentItemChildGroup(boolean mustHave, boolean exclusive, ArrayList<ContentItemChildDescr> listItems, ArrayList<ContentItemChildGroup> listGroups) {
        this.mustHave = mustHave;
        this.exclusive = exclusive;
        this.listItems = listItems;
        this.listGroups = listGroups;
    }

    public boolean getExclusive() {
        return exclusive;
    }

    public ArrayList<ContentItemChildGroup> getListGroups() {
        return listGroups;
    }

    public ArrayList<ContentItemChildDescr> getListItems() {
        return listItems;
    }

    public boolean getMustHave() {
        return mustHave;
    }

    @Override
    public String toString() {
        return "ContentItemChildGroup{" +
                "mustHave=" + mustHave +
                ",exclusive=" + exclusive +
                ",listItems=" + listItems +
                ",listGroups=" + listGroups +
                "}";
    }
}
