package app.productoptions

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared setup of the option tests: a screen, option values, and the rows a list binds. */
object OptionsKit {
    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    fun value(id: Long, name: String, amount: Double = 0.0, selected: Boolean = false, oos: Boolean = false,
              color: String? = null, type: ProductDetails.ImageType? = null) =
        ProductOption.OptionValue(id = id, name = name, displayValue = color, countryCode = "SA", isSelected = selected,
            isOutOfStock = oos, price = Product.Price(amount), type = type)

    fun words() = LanguageWords().apply {
        common.elements["select"] = "Select"
        pages.products.putAll(mapOf("select_date" to "Pick a date", "select_time" to "Pick a time"))
    }

    /** Lays [view] out 1080 px wide and gives the rows of its (first) list in order. */
    fun rows(view: View): List<View> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        val list = list(view)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun list(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    /** Runs the main looper until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
