package base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.di.AppGraph
import core.ViewComponentImpl

/**
 * Base of the app's injected views: fills their @Inject fields from the app graph, and gives
 * [generatedComponent] to the views that pull their dependencies themselves. [componentType] tells
 * which kind of view it is; every kind resolves the same graph.
 */
open class BaseStepperView(context: Context, attrs: AttributeSet?, val componentType: Int) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, componentType: Int) : this(context, null, componentType)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var injected = false

    init {
        AppGraph.of(context).inject(this)
    }

    fun generatedComponent(): Any = ViewComponentImpl(AppGraph.of(context))
}
