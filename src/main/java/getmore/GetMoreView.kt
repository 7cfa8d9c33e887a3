package getmore

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/** The "display all" row at the end of a list; [performGetMore] runs the action given to it. */
class GetMoreView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    private var getMoreAction: (() -> Unit)? = null

    init {
        AppGraph.of(context).inject(this)
    }

    fun setOnGetMoreClick(action: () -> Unit) {
        getMoreAction = action
    }

    fun performGetMore() {
        getMoreAction?.invoke()
    }
}
