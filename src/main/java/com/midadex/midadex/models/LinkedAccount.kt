/*
 * Holds one linked external account's id, on/off state, type and URL.
 */
package com.midadex.midadex.models

data class LinkedAccount(val id: String, val state: LinkedAccountState, val type: LinkedAccountType, val url: String)
