package bindings

/** The same view as [FullWidthBinding] (res/layout/full_width.xml), under the name that its holder imports. */
typealias FullWidthItemBinding = FullWidthBinding
