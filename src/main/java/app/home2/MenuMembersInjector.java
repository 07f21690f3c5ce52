package app.home2;

import util.TimeFormatter;

public final class MenuMembersInjector implements dagger.MembersInjector<ScenariosController> {

    /**
     * These setters only assign fields, so their call order is irrelevant.
     */
    public static void injectTimeFormatter(ScenariosController instance, TimeFormatter timeFormatter) {
        instance.timeFormatter = timeFormatter;
    }

    public static void injectPresenter(ScenariosController instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
