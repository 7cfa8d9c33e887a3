package account

/** The app graph as the account views see it (their generatedComponent()). */
typealias AccountComponent = core.ViewComponentImpl
