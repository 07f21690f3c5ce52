package health

/** The health sensor service (Google Fit): the app injects it under this name. */
typealias HealthService = app.fit.PacificService
