/*
 * Checks that both corner offer labels draw the "Offer" word on a band rotated 45 degrees, and on
 * a band rotated -45 degrees under an Arabic default locale. drawn records every rotate and
 * drawText call made during draw into one list, in order, so the expected lists also pin down the
 * order of the calls.
 */
package com.elmerio.views.offerComponents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.elmerio.models.CardsKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OfferLabelsTest {
    /** The band's angle and the text that [view] draws. */
    private fun drawn(view: View) = ArrayList<Any>().also { seen ->
        view.measure(0, 0)
        view.draw(object : Canvas(Bitmap.createBitmap(99, 99, Bitmap.Config.ARGB_8888)) {
            override fun rotate(degrees: Float) { seen += degrees }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { seen += text }
        })
    }

    @Test
    fun cornerLabels() {
        CardsKit.words()
        val activity = CardsKit.activity()
        assertEquals(listOf(45f, "Offer"), drawn(OfferCornerLabelView(activity, null)))
        assertEquals(listOf(45f, "Offer"), drawn(OfferDiscountCornerLabelView(activity, null)))
        val default = Locale.getDefault()
        // The default locale is process-wide. It is restored in finally so that a failing
        // assertion cannot leave Arabic set for later tests.
        Locale.setDefault(Locale("ar"))
        try {
            assertEquals(listOf(-45f, "Offer"), drawn(OfferCornerLabelView(activity, null)))
        } finally {
            Locale.setDefault(default)
        }
    }
}
