package Pd

typealias AppComponent = core.ViewComponentImpl
typealias ViewComponent = core.ViewComponentImpl
