package customviews

/** The same injected ConstraintLayout as base.BaseStepperView. */
typealias BaseCustomView = base.BaseStepperView
