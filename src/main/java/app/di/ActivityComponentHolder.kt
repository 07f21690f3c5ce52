/*
 * Exposes the activity's subcomponent factory as a single read-only property.
 */
package app.di

/**
 * The activity that owns the activity component; screens reach their component through it.
 */
interface ActivityComponentHolder {
    val activityComponent: AppSubcomponentFactory
}
