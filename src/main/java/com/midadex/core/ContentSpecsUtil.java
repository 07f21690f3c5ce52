package com.midadex.core;

/**
 * Static access to the ContentSpecs validation and utility functions
 * for manipulating content item trees.
 */
public final class ContentSpecsUtil {
    /**
     * Checks whether verifyItem can be deleted relative to the given item
     */
    public static boolean canDelete(ContentItem verifyItem, ContentItem group) {
        // Every method here forwards straight to ContentSpecs.CppProxy with no checks of its own.
        // Null items, null types and unknown type strings are passed on as they are.
        return ContentSpecs.CppProxy.canDelete(group, verifyItem);
    }

    /**
     * Provides desired group of child nodes for given node instance
     */
    public static ContentItemChildGroup getChildGroupForInstance(ContentItem item) {
        // The name differs from the proxy call it forwards to, canHaveForInstance. Search for both
        // names when tracing.
        return ContentSpecs.CppProxy.canHaveForInstance(item);
    }

    /**
     * Provides desired group of child nodes for given node type
     */
    public static ContentItemChildGroup getChildGroupForType(ContentItemTypes type) {
        // Likewise, this forwards to canHaveForType.
        return ContentSpecs.CppProxy.canHaveForType(type);
    }

    /**
     * Translates content type enum into its string code
     */
    public static String contentTypeToString(ContentItemTypes itemType) {
        return ContentSpecs.CppProxy.contentTypeToString(itemType);
    }

    /**
     * Creates new instance of ContentItem
     */
    public static ContentItem createItem(ContentItemTypes type) {
        return ContentSpecs.CppProxy.createItem(type);
    }

    /**
     * Numeric version of content specs
     */
    public static int getVersion() {
        return ContentSpecs.CppProxy.getVersion();
    }

    /**
     * Translates string code into content type enum
     */
    public static ContentItemTypes stringToContentType(String typeString) {
        return ContentSpecs.CppProxy.stringToContentType(typeString);
    }

    /**
     * Verifies the given item instance
     */
    public static boolean verifyInstance(ContentItem verifyItem) {
        return ContentSpecs.CppProxy.verifyInstance(verifyItem);
    }
}
