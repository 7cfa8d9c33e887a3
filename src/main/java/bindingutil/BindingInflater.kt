package bindingutil

/** The layout-id inflater of the `databinding` package's bindings. */
typealias BindingInflater = viewbinding.ViewBindingInflater
