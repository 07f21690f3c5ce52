/*
 * Describes one named parameter: a type tag from ItemParamTypes, a name, a value and a
 * description. The value is kept as a String whatever the tag is, so the reader of a PARFLOAT or
 * PARBOOL item still has to parse it. Nothing here checks that the value and the tag agree.
 */
package com.midadex.core;

public final class ItemParam {
    /* package */ final ItemParamTypes type;
    /* package */ final String name;
    /* package */ final String value;
    /* package */ final String descr;

    public ItemParam(
            ItemParamTypes type,
            String name,
            String value,
            String descr) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.descr = descr;
    }

    public String getDescr() {
        return descr;
    }

    public String getName() {
        return name;
    }

    public ItemParamTypes getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ItemParam{" +
                "type=" + type +
                ",name=" + name +
                ",value=" + value +
                ",descr=" + descr +
                "}";
    }
}
