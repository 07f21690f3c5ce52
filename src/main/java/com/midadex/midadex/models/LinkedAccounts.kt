package com.midadex.midadex.models

import collections.EmptyLists

/**
 * Defaults to an empty list, so a missing accounts list is never null.
 */
data class LinkedAccounts(val accounts: List<LinkedAccount> = EmptyLists.empty())
