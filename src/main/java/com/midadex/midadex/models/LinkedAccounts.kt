/*
 * Wraps the list of linked accounts, which is empty by default.
 */
package com.midadex.midadex.models

data class LinkedAccounts(val accounts: List<LinkedAccount> = emptyList())
