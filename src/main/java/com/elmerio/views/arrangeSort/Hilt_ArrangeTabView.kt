package com.elmerio.views.arrangeSort

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.di.AppGraph

/** The injecting base that Hilt would generate for [ArrangeTabView]: fills its @Inject fields from the app graph. */
abstract class Hilt_ArrangeTabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        AppGraph.of(context).inject(this)
    }
}
