/*
 * Counts down in one-second ticks and, on each tick, writes the remaining days, hours, minutes and
 * seconds into four text views of a CountdownViewHolder. Each number is followed by its translated
 * unit word and styled from the matching checkout page entry. Leading units that reach zero are
 * hidden together with their separators.
 */
package app.home.views

import android.os.CountDownTimer
import android.view.View
import com.elmerio.models.LanguageWords
import java.util.Locale
import java.util.concurrent.TimeUnit
import localization.LanguageUtils
import utils.ClickableSpanUtils

class CountdownTimer(
    millisInFuture: Long,
    private val endTimeMillis: Long,
    private val viewHolder: CountdownViewHolder,
    private val words: LanguageWords
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The displayed time is the remaining time minus endTimeMillis. Each unit is the total in
        // that unit minus the whole larger units, so 90,061,000 ms shows 1 day, 1 hour, 1 minute
        // and 1 second.
        val millis = millisUntilFinished.minus(endTimeMillis)
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        val checkoutHash = words.pages.checkout

        viewHolder.binding.tvSecond.text = String.format(Locale.ENGLISH, "$seconds\n${LanguageUtils.word(words, "second")}")
        ClickableSpanUtils.applyStyle(viewHolder.binding.tvSecond, checkoutHash["second"], 0.8F)
        viewHolder.binding.tvMinutes.text = String.format(Locale.ENGLISH, "$minutes\n${LanguageUtils.word(words, "minute")}")
        ClickableSpanUtils.applyStyle(viewHolder.binding.tvMinutes, checkoutHash["minute"], 0.8F)
        viewHolder.binding.tvHours.text = String.format(Locale.ENGLISH, "$hours\n${LanguageUtils.word(words, "hour")}")
        ClickableSpanUtils.applyStyle(viewHolder.binding.tvHours, checkoutHash["hour"], 0.8F)
        viewHolder.binding.tvDays.text = String.format(Locale.ENGLISH, "$days\n${LanguageUtils.word(words, "day")}")
        ClickableSpanUtils.applyStyle(viewHolder.binding.tvDays, checkoutHash["day"], 0.8F)

        // Hiding cascades only from the largest unit down: hours are hidden only when days are
        // also zero, and seconds are never hidden. This method only ever sets GONE, so a hidden
        // unit stays hidden on later ticks.
        if (days == 0L) {
            viewHolder.binding.tvDays.visibility = View.GONE
            viewHolder.binding.tvDotesDays.visibility = View.GONE
            if (hours == 0L) {
                viewHolder.binding.tvHours.visibility = View.GONE
                viewHolder.binding.tvDotesHours.visibility = View.GONE
                if (minutes == 0L) {
                    viewHolder.binding.tvMinutes.visibility = View.GONE
                    viewHolder.binding.tvDotesMinutes.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing, so the views keep the values from the last tick.
     */
    override fun onFinish() {}
}
