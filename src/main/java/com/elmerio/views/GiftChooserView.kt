package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.GiftChooserBinding

/** The gifting sheet's chooser box: a rounded container that the sheet styles. */
class GiftChooserView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = GiftChooserBinding.inflate(LayoutInflater.from(context), this, true)
}
