/*
 * Three gender values: UNDEFINED, MALE and FEMALE.
 */
package com.midadex.core;

@SuppressWarnings("unused")
public enum UserGender {
    UNDEFINED,
    MALE,
    FEMALE
}
