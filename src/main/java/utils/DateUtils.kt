package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Date and countdown text. */
object DateUtils {
    private val inputFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /**
     * A server date ("2024-05-01", "2024-05-01 13:45:00" or "2024-05-01T13:45:00") as "01/05/2024".
     * Text in none of these forms is returned as it is.
     */
    @JvmStatic
    fun formatDate(date: String?): String? {
        if (date == null) return null
        for (pattern in inputFormats) {
            val parsed = try {
                SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
            } catch (e: ParseException) {
                null
            } ?: continue
            return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(parsed)
        }
        return date
    }

    /** [millis] left on a countdown as "mm:ss", whole seconds rounded down. */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
