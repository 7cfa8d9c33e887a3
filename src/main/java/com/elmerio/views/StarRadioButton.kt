/*
 * Pairs a radio button with a star rating bar in one horizontal row, both inflated from a binding
 * into this layout. The radio button is tinted with the primary color and the stars are aligned
 * right. Callers reach the two children through the getters, and setRating writes straight to the
 * bar.
 */
package com.elmerio.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import utils.ViewUtils
import viewbinding.StarRadioButtonBinding

class StarRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding: StarRadioButtonBinding

    init {
        orientation = HORIZONTAL
        binding = StarRadioButtonBinding.inflate(LayoutInflater.from(context), this)

        binding.radioButton.buttonTintList = ColorStateList.valueOf(ViewUtils.primaryColor())
        binding.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
    }

    fun getRadioButton(): AppCompatRadioButton {
        return binding.radioButton
    }

    fun getRatingBar(): SimpleRatingBar {
        return binding.ratingBar
    }

    fun setRating(rating: Float) {
        binding.ratingBar.rating = rating
    }
}
