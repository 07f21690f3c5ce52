package app.screen

/**
 * ScreenController builds this with itself as the navigator for flowId.
 */
class FlowRoute(val flowId: String, val navigator: FlowNavigator)
