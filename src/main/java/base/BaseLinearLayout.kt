package base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.di.AppGraph
import core.ViewComponentImpl

/** The LinearLayout form of base.BaseStepperView: [generatedComponent] is the app graph as views see it. */
open class BaseLinearLayout(context: Context, attrs: AttributeSet?, val componentType: Int) : LinearLayout(context, attrs) {

    var injected = false

    fun generatedComponent(): Any = ViewComponentImpl(AppGraph.of(context))
}
