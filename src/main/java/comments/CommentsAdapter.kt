package comments

import actions.ActionCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentViewHolder
import callbacks.ClickCallback
import callbacks.ItemCallback
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import databinding.ItemCommentBinding

/**
 * The comments of a reviews section, a comment row each. [submitList] replaces the rows and keeps
 * the words, the header flag, the rows' action callback (which gates like and report) and the
 * direction for the rows.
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
        CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        (holder as CommentViewHolder).bind(items[position] as Comment, false, langWords!!, true)
    }
}
