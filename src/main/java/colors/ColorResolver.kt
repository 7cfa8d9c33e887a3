package colors

import android.content.Context

/** Colour resources resolved against a context's theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ColorHelper.getColor(context, id)
}
