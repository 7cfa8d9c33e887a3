package app.views.productcell

/**
 * What a product cell's generatedComponent() gives (Hilt's generated injector entry point for
 * ProductCellView and ProductCellView2): the app's view component.
 */
typealias ProductCellViewInjector = core.ViewComponentImpl

typealias ProductCellView2Injector = core.ViewComponentImpl
