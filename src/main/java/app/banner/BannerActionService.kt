package app.banner

/** The handler of banner actions (BannerActionHandler); it works until disposed. */
interface BannerActionService : io.reactivex.rxjava3.disposables.Disposable

/** The name the activity and its module hold the handler under. */
typealias Disposable = BannerActionService
