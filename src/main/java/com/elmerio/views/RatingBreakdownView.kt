package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingSummary

/** A product's rating breakdown: the average with the number of ratings, then a row per star count. */
class RatingBreakdownView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** [animate] and [words] are passed by the reviews section; the rows are plain numbers, drawn at once. */
    fun updateRatings(summary: RatingSummary, animate: Boolean, words: LanguageWords) {
        removeAllViews()
        addView(TextView(context).apply {
            text = "${summary.average ?: 0.0} (${summary.count ?: 0})"
        })
        for (stars in 5 downTo 1) {
            addView(TextView(context).apply { text = "$stars ★  ${summary.stars?.get(stars) ?: 0}" })
        }
    }
}
