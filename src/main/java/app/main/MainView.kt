package app.main

import app.presenter.BaseView

/** The view MainPresenter attaches to (the root activity). */
interface MainView : BaseView
