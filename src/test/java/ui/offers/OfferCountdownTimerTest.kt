/*
 * Calls OfferCountdownTimer.onTick directly, without starting the timer, and reads the days,
 * hours, minutes and seconds that an OfferHeader shows.
 */
package ui.offers

import android.view.View
import com.elmerio.models.CardsKit
import com.elmerio.views.offerComponents.OfferHeader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferCountdownTimerTest {
    @Test
    fun countdown() {
        CardsKit.words()
        val header = OfferHeader(CardsKit.activity())
        val timer = OfferCountdownTimer(100_000_000, 1_000, header)
        // The extra 1,000 ms is not shown. The remaining 90,061,000 ms is 1 day (86,400,000) + 1
        // hour (3,600,000) + 1 min (60,000) + 1 s (1,000).
        timer.onTick(1_000 + 90_061_000)
        assertEquals(listOf("01 day", "01 hour", "01 min", "01 sec"),
            listOf(header.tvDays, header.tvHours, header.tvMinutes, header.tvSecond).map { it.text.toString() })
        // 125,000 ms is 2 min 5 s, and with under an hour left the days and hours fields and their
        // separators are hidden.
        timer.onTick(1_000 + 125_000)
        assertEquals(listOf("02 min", "05 sec"), listOf(header.tvMinutes, header.tvSecond).map { it.text.toString() })
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            listOf(header.tvDays, header.tvDotesDays, header.tvHours, header.tvDotesHours, header.tvMinutes).map { it.visibility })
    }
}
