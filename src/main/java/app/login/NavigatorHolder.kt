package app.login

/**
 * Holds a FreemiumService under the name navigator and adds no behaviour of its own.
 */
class NavigatorHolder(val navigator: FreemiumService)
