package com.midadex.midadex.use_cases.auth.control

/** The sign-in state a view shows; AuthPresenter's own nested AuthState hides the plain name. */
typealias UserAuthState = AuthState
