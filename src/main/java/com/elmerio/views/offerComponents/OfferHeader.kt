/*
 * Builds an offer's countdown row by inflating the offer_header layout into this LinearLayout and
 * keeping direct references to its digit text views and the separator views between them, which
 * callers fill and show or hide through the public fields.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/** An offer's countdown row: days, hours, minutes and seconds with the dots between them. */
class OfferHeader(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    val tvDays: TextView
    val tvHours: TextView
    val tvMinutes: TextView
    val tvSecond: TextView
    val tvDotesDays: View
    val tvDotesHours: View
    val tvDotesMinutes: View

    init {
        // Injection runs before inflation, so languageWords is ready as soon as construction ends.
        AppGraph.of(context).inject(this)
        View.inflate(context, R.layout.offer_header, this)
        tvDays = findViewById(R.id.tvDays)
        tvHours = findViewById(R.id.tvHours)
        tvMinutes = findViewById(R.id.tvMinutes)
        tvSecond = findViewById(R.id.tvSecond)
        tvDotesDays = findViewById(R.id.tvDotesDays)
        tvDotesHours = findViewById(R.id.tvDotesHours)
        tvDotesMinutes = findViewById(R.id.tvDotesMinutes)
    }
}
