package text

/** Small text helpers for words shown with numbers or icon glyphs. */
object LanguageUtils {

    /** [value] after [prefix], e.g. prefixed(5, "0") gives "05". */
    fun prefixed(value: Long, prefix: String): String = prefix + value

    /** The [icon] glyph(s) followed by [text]; a missing text leaves the glyph alone. */
    fun withIcon(text: String?, icon: String): CharSequence = icon + text.orEmpty()
}
