package bindings

/** The same view as [ProductGalleryBinding] (res/layout/product_gallery.xml), under the name that its holder imports. */
typealias DigitalDetailsHolder = databinding.ProductGalleryBinding
