/*
 * Gives PaymentMethodsView three image names and lays it out 1080 px wide. It then checks that the
 * first child is a RecyclerView with a wrapping, centred flexbox layout. It also checks that the
 * list has one child per name, each carrying its name as content description, in input order.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CardsKit
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsViewTest {
    @Test
    fun paymentMethods() {
        val view = PaymentMethodsView(CardsKit.activity())
        view.setData(arrayListOf("mada.png", "visa.png", "apple_pay.png"))
        // A height spec of 0 has mode UNSPECIFIED, so the list can grow to fit its rows, and the
        // layout that follows creates the child views read below.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, 1080, view.measuredHeight)
        val list = view.getChildAt(0) as RecyclerView
        val layout = list.layoutManager as FlexboxLayoutManager
        assertEquals(listOf(FlexWrap.WRAP, JustifyContent.CENTER, AlignItems.CENTER), listOf(layout.flexWrap, layout.justifyContent, layout.alignItems))
        assertEquals(listOf("mada.png", "visa.png", "apple_pay.png"), (0 until list.childCount).map { list.getChildAt(it).contentDescription })
    }
}
