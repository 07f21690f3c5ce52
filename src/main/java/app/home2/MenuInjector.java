/*
 * Lets a ScenariosController have its dependencies injected.
 */
package app.home2;

import org.jetbrains.annotations.NotNull;

public interface MenuInjector {
    void inject(@NotNull ScenariosController instance);
}
