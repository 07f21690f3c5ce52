package app.presenter

/** The view a BasePresenter attaches to. */
interface BaseView
