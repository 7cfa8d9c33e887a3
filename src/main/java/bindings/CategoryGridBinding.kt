package bindings

/** The same view as [ListSectionBinding] (res/layout/list_section.xml), under the name that its holder imports. */
typealias CategoryGridBinding = databinding.ListSectionBinding
