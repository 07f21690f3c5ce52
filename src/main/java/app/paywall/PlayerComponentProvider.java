/*
 * Exposes a held PlayerSubcomponent to code that does not know the holder's type.
 */
package app.paywall;

import org.jetbrains.annotations.NotNull;

public interface PlayerComponentProvider {
    @NotNull
    PlayerSubcomponent getPlayerSubcomponent();
}
