/*
 * Supplies a Navigator by returning ActivityModule.getActivity(), with no other inputs.
 */
package app.di2;

import app.main.Navigator;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ExecutorFactory2 implements Factory<Navigator> {
    public final ActivityModule module;

    public ExecutorFactory2(ActivityModule module) {
        this.module = module;
    }

    public static ExecutorFactory2 create(ActivityModule module) {
        return new ExecutorFactory2(module);
    }

    /**
     * Proxies {@link ActivityModule#getActivity()}
     */
    public static Navigator provideExecutor(ActivityModule instance) {
        // If getActivity() returns null this throws NullPointerException, so the module must be
        // able to return a value before the first get().
        return checkNotNullFromProvides(instance.getActivity());
    }

    @Override
    public Navigator get() {
        // Asks the module on each call, so the result is whatever getActivity() returns at that
        // moment.
        return provideExecutor(module);
    }
}
