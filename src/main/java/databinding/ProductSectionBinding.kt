package databinding

/** The same view as [HomeSectionBinding] (res/layout/home_section.xml), under the name that its holder imports. */
typealias ProductSectionBinding = HomeSectionBinding
