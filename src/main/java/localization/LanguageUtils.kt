package localization

import com.elmerio.models.LanguageWords

/** Looks up the store's words for the current language. */
object LanguageUtils {

    /**
     * The word stored under [key], searched page by page, then in the blocks, the common groups
     * and the app's own strings; null when no group has it.
     */
    @JvmStatic
    fun word(words: LanguageWords, key: String): String? = groups(words).firstNotNullOfOrNull { it[key] }

    /** [word] under the name the loyalty and branch screens call. */
    @JvmStatic
    fun getWord(words: LanguageWords, key: String): Any? = word(words, key)

    /** [number] after [prefix], as in a zero-padded clock field ("0" and 7 give "07"). */
    @JvmStatic
    fun prefixed(number: Long, prefix: String): String = prefix + number

    private fun groups(words: LanguageWords): List<Map<String, String?>> = listOf(
        words.pages.products, words.pages.cart, words.pages.checkout, words.pages.categories,
        words.pages.customers, words.pages.loyaltyProgram, words.pages.orders, words.pages.rating,
        words.pages.thankYou,
        words.blocks.header, words.blocks.footer, words.blocks.home, words.blocks.comments,
        words.blocks.buyAsGift,
        words.common.titles, words.common.elements, words.common.errors, words.common.messages,
        words.common.uploader,
        words.mobileApp.strings
    )
}

/** The word stored under [key] (see [LanguageUtils.word]). */
fun LanguageWords.textOf(key: String): String? = LanguageUtils.word(this, key)
