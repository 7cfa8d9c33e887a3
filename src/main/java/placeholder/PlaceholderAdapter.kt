package placeholder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.ImageLoader
import utils.dpToPx

/**
 * One simple list adapter shared by several screens, told apart by [kind] (5 images, e.g. a
 * comment's, 8 the settings options, 9 the account's app-info rows).
 * Each item shows as one text row (a CharSequence as is, anything else by its toString); a tap
 * reports the row to [listener]. Kind 5 shows each item, an image url, as an image, and reports a
 * tap's position to [onImageClick]. Item ids are positions, so holders may turn stable ids on.
 */
class PlaceholderAdapter(val kind: Int) : RecyclerView.Adapter<PlaceholderAdapter.ItemViewHolder>() {

    val items = ArrayList<Any?>()
    var listener: Listener? = null
    var onImageClick: ((Int) -> Unit)? = null

    /** Replaces the items with [list] (none when null). */
    fun setItems(list: List<Any?>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /** Told the position and item of a tapped row. */
    fun interface Listener {
        fun onItemSelected(position: Int, item: Any?)
    }

    class ItemViewHolder(val textView: TextView, val imageView: ImageView? = null) : RecyclerView.ViewHolder(imageView ?: textView)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        if (kind == 5) ItemViewHolder(TextView(parent.context), ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(dpToPx(64f), dpToPx(64f))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) else ItemViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            val padding = dpToPx(12f)
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.imageView?.let { image ->
            ImageLoader.load(image, item as? String)
            image.setOnClickListener { onImageClick?.invoke(holder.bindingAdapterPosition) }
            return
        }
        holder.textView.text = item as? CharSequence ?: item?.toString()
        holder.textView.setOnClickListener {
            listener?.onItemSelected(holder.bindingAdapterPosition, item)
        }
    }
}
