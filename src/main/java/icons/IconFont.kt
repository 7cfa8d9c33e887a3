package icons

/** The icon fonts in assets/fonts; the widgets choose the file by ordinal. */
enum class IconFont {
    ELMERIO_ICONS,
    REMIX_ICONS
}
