package databinding

/** The same view as [SimpleItemBinding] (res/layout/simple_item.xml), under the name that its holder imports. */
typealias ToggleItemBinding = SimpleItemBinding
