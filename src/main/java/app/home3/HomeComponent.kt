package app.home3

/** The home screen's component (its children come from the controllers under HomeController). */
interface HomeComponent {
    fun inject(controller: HomeController)
}
