/*
 * Sets BaseController's two lateinit injected properties from Java, each method calling one
 * property setter on the given controller; the class has no state and cannot be instantiated.
 */
package app.presenter;

import analytics.events.StateSource;

import android.content.Context;

/** Sets the injected fields that every BaseController has. */
public final class BaseControllerInjector {
    private BaseControllerInjector() {
    }

    public static void injectContext(BaseController<?> instance, Context context) {
        instance.setContext(context);
    }

    public static void injectEventService(BaseController<?> instance, StateSource eventService) {
        instance.setEventService(eventService);
    }
}
