/*
 * Lists four session states: undefined, logged out, logged in and waiting.
 */
package com.midadex.core;

@SuppressWarnings("unused")
public enum ClientSessionState {
    EDL_SESSION_UNDEFINED,
    EDL_SESSION_LOGGED_OUT,
    EDL_SESSION_LOGGED_IN,
    EDL_SESSION_WAITING
}
