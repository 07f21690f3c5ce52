package app.di2

import javax.inject.Scope

/**
 * One instance per component that carries this scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PacificScope
