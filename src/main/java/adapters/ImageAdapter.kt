package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import utils.ImageLoader
import utils.ViewUtils
import viewholders.SimpleViewHolder

/** Images by url, each a square picture; the id of a row is its url's hash. */
open class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open val items: ArrayList<Any> = ArrayList()

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewUtils.dpToPx(96f), ViewUtils.dpToPx(96f))
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.load(holder.itemView as ImageView, items[position] as? String)
    }
}

/** The product gallery's pictures: an [ImageAdapter] over the holder's own list. */
class GalleryAdapter(override val items: ArrayList<Any>) : ImageAdapter()
