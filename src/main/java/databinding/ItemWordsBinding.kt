package databinding

/** The same view as [ItemSimpleBinding] (res/layout/item_simple.xml), under the name that its holder imports. */
typealias ItemWordsBinding = ItemSimpleBinding
