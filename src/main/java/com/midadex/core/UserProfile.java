/*
 * Immutable holder for a user's user name, first and last name, e-mail address and gender. The
 * constructor stores each argument unchanged, with no null or format checks, and the getters
 * return them as stored. Equality is not overridden, so two profiles with identical fields are
 * still unequal under equals.
 */
package com.midadex.core;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class UserProfile {

    public UserProfile(String userName, String firstName, String lastName, String eMailAddress, UserGender gender) {
        mUserName = userName;
        mFirstName = firstName;
        mLastName = lastName;
        mEMailAddress = eMailAddress;
        mGender = gender;
    }

    public final String getUserName() {
        return mUserName;
    }

    public final String getFirstName() {
        return mFirstName;
    }

    public final String getLastName() {
        return mLastName;
    }

    public final String getEMailAddress() {
        return mEMailAddress;
    }

    public final UserGender getGender() {
        return mGender;
    }

    // Prints every field, the e-mail address included, and renders null values as the text null.
    @Override
    public final String toString() {
        return "UserProfile{" +
                "mUserName=" + mUserName + "," +
                "mFirstName=" + mFirstName + "," +
                "mLastName=" + mLastName + "," +
                "mEMailAddress=" + mEMailAddress + "," +
                "mGender=" + mGender + "}";
    }

    final String mUserName;
    final String mFirstName;
    final String mLastName;
    final String mEMailAddress;
    final UserGender mGender;

}
