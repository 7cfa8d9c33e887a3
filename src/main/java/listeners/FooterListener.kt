package listeners

/** Told about a tap on a list's footer, e.g. the "display all" row. */
interface FooterListener {
    fun onFooterClick()
}
