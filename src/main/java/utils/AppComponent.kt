/*
 * Gives core.ViewComponentImpl a second name, AppComponent, inside the utils package.
 */
package utils

typealias AppComponent = core.ViewComponentImpl
