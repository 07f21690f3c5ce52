/*
 * Dagger members injector for ScenariosController. It reads one value from each provider and
 * writes it straight into the controller's fields. The static helpers set a single field and can
 * also be called on their own.
 */
package app.home2;

import util.TimeFormatter;

public final class MenuMembersInjector implements dagger.MembersInjector<ScenariosController> {

    private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;

    private final javax.inject.Provider<MenuPresenter> presenterProvider;

    public MenuMembersInjector(javax.inject.Provider<TimeFormatter> timeFormatterProvider,
            javax.inject.Provider<MenuPresenter> presenterProvider) {
        this.timeFormatterProvider = timeFormatterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ScenariosController instance) {
        // Each call to get() asks the provider again, so how often the values are shared depends
        // on the providers' scopes.
        injectTimeFormatter(instance, timeFormatterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectTimeFormatter(ScenariosController instance, TimeFormatter timeFormatter) {
        // The TimeFormatter is stored in the controller field named renderer.
        instance.renderer = timeFormatter;
    }

    public static void injectPresenter(ScenariosController instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
