package placeholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import utils.dpToPx

/**
 * One simple list adapter shared by several screens, told apart by [kind] (5 a nested section's
 * items, 6 the loyalty prize items, 8 the settings options). Each item shows as one text row (a
 * CharSequence as is, anything else by its toString); a tap reports the row to [listener]. Item
 * ids are positions, so holders may turn stable ids on.
 */
class PlaceholderAdapter(val kind: Int) : RecyclerView.Adapter<PlaceholderAdapter.ItemViewHolder>() {

    val items = ArrayList<Any?>()
    var listener: Listener? = null

    /** Told the position and item of a tapped row. */
    fun interface Listener {
        fun onItemSelected(position: Int, item: Any?)
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            val padding = dpToPx(12f)
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item as? CharSequence ?: item?.toString()
        holder.textView.setOnClickListener {
            listener?.onItemSelected(holder.bindingAdapterPosition, item)
        }
    }
}
