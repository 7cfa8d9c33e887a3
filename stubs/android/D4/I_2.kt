package D4

/** Stand-in for the sheet's semantics block: writes the pane title into the semantics configuration (a map). */
@Suppress("UNCHECKED_CAST")
class I_2(private val title: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Unit> {
    override fun invoke(configuration: Any?) {
        (configuration as MutableMap<String, Any?>)["paneTitle"] = title
    }
}
