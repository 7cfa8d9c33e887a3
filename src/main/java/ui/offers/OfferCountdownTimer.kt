/*
 * Drives the offer header's countdown. A CountDownTimer that ticks each second subtracts baseTime
 * from the remaining time, splits the result into days, hours, minutes and seconds, and writes
 * each into its header view followed by a localized unit word. Each unit word is then styled with
 * spans. Leading zero units are hidden, starting from days. onFinish does nothing.
 */
package ui.offers

import android.os.CountDownTimer
import android.view.View
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.offerComponents.OfferHeader
import localization.LanguageUtils
import utils.ClickableSpanUtils
import utils.color
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * millisInFuture sets how long the timer runs. The displayed time is each tick's remaining
 * milliseconds minus baseTime.
 */
class OfferCountdownTimer(
    millisInFuture: Long,
    private val baseTime: Long,
    private val header: OfferHeader
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {

        val timeDifference = millisUntilFinished - baseTime
        val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
        // Each unit is the total count in that unit minus what the next larger unit already
        // covers. Example: 90,061,000 ms is 1 day; 25 hours minus 24 gives 1 hour; 1501 minutes
        // minus 1500 gives 1 minute; 90061 seconds minus 90060 gives 1 second.
        val hours =
            TimeUnit.MILLISECONDS.toHours(timeDifference) - TimeUnit.DAYS.toHours(
                TimeUnit.MILLISECONDS.toDays(
                    timeDifference
                )
            )
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(timeDifference) -
                TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        timeDifference
                    )
                ))
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(timeDifference) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                timeDifference
            )
        ))

        // Values below 10 go through LanguageUtils.prefixed with "0"; larger values are printed as
        // they are.
        val daysText = if (days < 10) LanguageUtils.prefixed(days, "0") else days.toString()
        val hoursText = if (hours < 10) LanguageUtils.prefixed(hours, "0") else hours.toString()
        val minutesText = if (minutes < 10) LanguageUtils.prefixed(minutes, "0") else minutes.toString()
        val secondsText = if (seconds < 10) LanguageUtils.prefixed(seconds, "0") else seconds.toString()

        // The text is the number, a space and the checkout "second" word. If that lookup is null,
        // toString puts the text "null" there.
        header.tvSecond.text = String.format(
            Locale.ENGLISH, "$secondsText " +
                    header.languageWords.pages?.checkout?.get("second").toString()
        )
        // The unit word is colored gray_60, scaled to 0.6 and set to the normal typeface, so it
        // reads smaller than the number.
        ClickableSpanUtils.setSpanColor(
            header.tvSecond,
            header.tvSecond.text.toString(),
            (header.languageWords.pages?.checkout?.get("second") as String?),
            header.color(R.color.gray_60)
        )
        ClickableSpanUtils.setSpanSize(
            header.tvSecond,
            header.languageWords.pages?.checkout?.get("second") as String?,
            0.6f
        )
        ClickableSpanUtils.setSpanTypeface(
            header.tvSecond,
            header.languageWords.pages?.checkout?.get("second") as String?,
            FontTypeface.NORMAL
        )
        // Minutes follow the same text-then-three-spans pattern with the "minute" word.
        header.tvMinutes.text = String.format(
            Locale.ENGLISH, "$minutesText " +
                    header.languageWords.pages?.checkout?.get("minute").toString()
        )
        ClickableSpanUtils.setSpanColor(
            header.tvMinutes,
            header.tvMinutes.text.toString(),
            (header.languageWords.pages?.checkout?.get("minute") as String?),
            header.color(R.color.gray_60)
        )
        ClickableSpanUtils.setSpanSize(
            header.tvMinutes,
            header.languageWords.pages?.checkout?.get("minute") as String?,
            0.6f
        )
        ClickableSpanUtils.setSpanTypeface(
            header.tvMinutes,
            header.languageWords.pages?.checkout?.get("minute") as String?,
            FontTypeface.NORMAL
        )
        // Hours follow the same pattern with the "hour" word.
        header.tvHours.text = String.format(
            Locale.ENGLISH, "$hoursText " +
                    header.languageWords.pages?.checkout?.get("hour").toString()
        )
        ClickableSpanUtils.setSpanColor(
            header.tvHours,
            header.tvHours.text.toString(),
            (header.languageWords.pages?.checkout?.get("hour") as String?),
            header.color(R.color.gray_60)
        )
        ClickableSpanUtils.setSpanSize(
            header.tvHours,
            header.languageWords.pages?.checkout?.get("hour") as String?,
            0.6f
        )
        ClickableSpanUtils.setSpanTypeface(
            header.tvHours,
            header.languageWords.pages?.checkout?.get("hour") as String?,
            FontTypeface.NORMAL
        )
        // Days follow the same pattern with the "day" word.
        header.tvDays.text = String.format(
            Locale.ENGLISH, "$daysText " +
                    header.languageWords.pages?.checkout?.get("day").toString()
        )
        ClickableSpanUtils.setSpanColor(
            header.tvDays,
            header.tvDays.text.toString(),
            (header.languageWords.pages?.checkout?.get("day") as String?),
            header.color(R.color.gray_60)
        )
        ClickableSpanUtils.setSpanSize(
            header.tvDays,
            header.languageWords.pages?.checkout?.get("day") as String?,
            0.6f
        )
        ClickableSpanUtils.setSpanTypeface(
            header.tvDays,
            header.languageWords.pages?.checkout?.get("day") as String?,
            FontTypeface.NORMAL
        )
        // Hiding cascades: hours are only checked when days are zero, and minutes only when hours
        // are also zero. So 0 days, 3 hours and 0 minutes still shows minutes. Seconds are never
        // hidden, and nothing here makes a hidden view visible again.
        if (days == 0L) {
            header.tvDays.visibility = View.GONE
            header.tvDotesDays.visibility = View.GONE
            if (hours == 0L) {
                header.tvHours.visibility = View.GONE
                header.tvDotesHours.visibility = View.GONE
                if (minutes == 0L) {
                    header.tvMinutes.visibility = View.GONE
                    header.tvDotesMinutes.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Empty, so after the last tick the header keeps its final text.
     */
    override fun onFinish() {
    }

}
