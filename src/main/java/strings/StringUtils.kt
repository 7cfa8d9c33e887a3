package strings

/** String helpers. */
object StringUtils {
    /** The parts joined in order; a null part adds nothing. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.filterNotNull().joinToString("")
}
