package comments

import actions.ActionCallback
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ClickCallback
import callbacks.ItemCallback
import com.elmerio.models.LanguageWords
import viewholders.SimpleViewHolder

/**
 * The comments of a reviews section, a text row each. [submitList] replaces the rows and keeps the
 * words, the header flag, the rows' action callback and the direction for the rows.
 */
class CommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onRatingCallback: ItemCallback? = null
    var onItemClickCallback: ItemCallback? = null
    var onFooterCallback: ClickCallback? = null

    val items = ArrayList<Any>()
    var langWords: LanguageWords? = null
    var isHeader = false
    var callback: ActionCallback? = null
    var isRtl = false

    fun submitList(list: ArrayList<Any>, langWords: LanguageWords, isHeader: Boolean, callback: ActionCallback?, isRtl: Boolean) {
        this.langWords = langWords
        this.isHeader = isHeader
        this.callback = callback
        this.isRtl = isRtl
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = items[position].toString()
            textDirection = if (isRtl) TextView.TEXT_DIRECTION_RTL else TextView.TEXT_DIRECTION_LTR
        }
    }
}
