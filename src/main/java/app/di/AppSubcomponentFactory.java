package app.di;

import app.di2.FlowModule;
import app.main.MainModule;
import app.main.MainSubcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * Builds child components, each configured by the module passed in.
 */
public interface AppSubcomponentFactory {
    @NotNull
    MainSubcomponent create(@NotNull MainModule mainModule);

    @NotNull
    ScreenComponent createComponent(@NotNull FlowModule flowModule);
}
