package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Stores a viewModel class and its initializer delegate
 */

class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
