package databinding

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/** Binding over res/layout/item_comment.xml with the data-binding variables comment and languageWords. */
abstract class ItemCommentBinding(
    private val rootView: View,
    val commentContainer: View,
    val tvName: TextView,
    val tvBuy: ElmerioTextWithIconView,
    val ratingStar: SimpleRatingBar,
    val tvContent: TextView,
    val rvAttachedImages: RecyclerView,
    val replayIcon: View,
    val replayContainer: View,
    val tvReplyContent: TextView,
    val tvLikeComment: ElmerioTextWithIconView,
    val btnReport: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** Applies the changed variables to the views now. */
    abstract fun executePendingBindings()

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemCommentBinding =
            ItemCommentBindingImpl.bind(inflater.inflate(R.layout.item_comment, parent, false).also { if (attach) parent?.addView(it) })
    }
}

/** The binding as data binding generates it: [mDirtyFlags] bit 1 marks the comment changed, bit 2 the words. */
class ItemCommentBindingImpl(view: View) : ItemCommentBinding(
    view,
    view.requireViewById(R.id.commentContainer),
    view.requireViewById(R.id.tvName),
    view.requireViewById(R.id.tvBuy),
    view.requireViewById(R.id.ratingStar),
    view.requireViewById(R.id.tvContent),
    view.requireViewById(R.id.rvAttachedImages),
    view.requireViewById(R.id.replayIcon),
    view.requireViewById(R.id.replayContainer),
    view.requireViewById(R.id.tvReplyContent),
    view.requireViewById(R.id.tvLikeComment),
    view.requireViewById(R.id.btnReport)
) {
    var mComment: Comment? = null
    var mLanguageWords: LanguageWords? = null
    var mDirtyFlags = 0L

    /** Stands for notifyPropertyChanged; nothing observes this binding's variables. */
    fun notifyBindingChanged() = Unit

    /** Applies the pending changes in the main thread's next turn. */
    fun scheduleRebind() {
        Handler(Looper.getMainLooper()).post { executePendingBindings() }
    }

    /** The comment gives the author and the text; the words have no view of their own here. */
    override fun executePendingBindings() {
        val dirty = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        if (dirty and 1L != 0L) {
            tvName.text = mComment?.name
            tvContent.text = mComment?.content
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCommentBindingImpl(view)
    }
}
