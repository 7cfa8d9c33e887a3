package databinding

/** The rows of app.ui.holder under the names they import: the upload, nested-list and wrap rows. */
typealias FileUploadItemBinding = bindings.FileUploadItemBinding
typealias NestedListItemBinding = SimpleListBinding
typealias WrapItemBinding = SimpleItemBinding
