/*
 * Lets code in utils name core.ViewComponentImpl simply as ViewComponent.
 */
package utils

typealias ViewComponent = core.ViewComponentImpl
