/*
 * Collects class and initializer pairs in order and turns them into an
 * InitializerViewModelFactory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Dsl builder for [InitializerViewModelFactory]
 */
class InitializerBuilder {

    private val initializers: MutableList<Initializer<*>> = mutableListOf()

    /**
     * Registering one class twice keeps both entries; the factory uses the later one.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras.() -> T)) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    /**
     * The list is copied, so later additions don't reach a factory that was already built.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())
}
