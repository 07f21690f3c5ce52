/*
 * Type tags for ItemParam; ordinals run from PARFLOAT at 0 to PARMODE at 8.
 */
package com.midadex.core;

public enum ItemParamTypes {
    PARFLOAT,
    PARINT64,
    PARBOOL,
    PARASSETFILE,
    PARSTRING,
    PARNOTE,
    PARNOTEGENERATOR,
    PARLISTOFINSTRUMENTS,
    PARMODE
}
