package app.injection;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * The e-mail code screen's component (ScreenComponent.createInjector); the argument is declared not-null.
 */
@Subcomponent(modules = EmailAddress.class)
public interface InjectorTarget {
    void inject(@NotNull EmailController controller);
}
