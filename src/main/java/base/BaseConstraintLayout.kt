package base

/** The same injected ConstraintLayout as [BaseStepperView]. */
typealias BaseConstraintLayout = BaseStepperView
