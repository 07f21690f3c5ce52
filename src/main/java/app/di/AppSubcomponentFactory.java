/*
 * Activity-scoped Dagger subgraph opened from AppComponent with an ActivityModule; from it come
 * either the main-screen subgraph or a per-flow ScreenComponent, and both inherit its bindings.
 */
package app.di;

import app.di2.ActivityModule;
import app.di2.ActivityScope;
import app.di2.FlowModule;
import dagger.Subcomponent;
import app.main.MainModule;
import app.main.MainSubcomponent;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface AppSubcomponentFactory {
    @NotNull
    MainSubcomponent create(@NotNull MainModule mainModule);

    @NotNull
    ScreenComponent createComponent(@NotNull FlowModule flowModule);
}
