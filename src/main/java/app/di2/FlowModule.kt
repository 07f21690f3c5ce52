package app.di2

import dagger.Module

/**
 * Seeds a screen component; it binds nothing itself.
 */
@Module
class FlowModule
