package offer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elmerio.di.AppGraph

/**
 * The base of the offer corner labels, standing where Hilt's generated view base would: it fills
 * the subclass's @Inject fields before the subclass's own initializers read them.
 */
abstract class BaseOfferLabelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        AppGraph.of(context).inject(this)
    }
}
