package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources resolved against a context's theme. */
object ColorHelper {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
