package rating

/** The step of the rating stepper being rated. */
enum class RatedStep { RatedStore, RatedShipping, RatedProduct }

/** How a step of the rating stepper is drawn. */
enum class StepState { NotCompleted, OnProgress, Completed }

/** Where the order's rating stands. */
enum class StepperStatus { RateStore, RateShipping, RateProduct, Complete }
