package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the create method implementation of [ViewModelProvider.Factory].
 * The provider includes a list of viewModels with their initializers, which will be used to create initialized viewModels.
 */
class InitializerViewModelFactory(private vararg val initializers: Initializer<*>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins
        return (initializers.fold<Initializer<*>, ViewModel?>(null) { viewModel, initializer ->
            if (initializer.clazz == modelClass) {
                // Every matching initializer runs, not just the last. Each result replaces the
                // earlier one.
                initializer.initializer(extras) as? T
            } else {
                // Non-matching entries pass the accumulator through unchanged. If nothing matched
                // it stays null and the call throws.
                viewModel
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")) as T
    }
}
