/*
 * Shows the gift images as 72dp squares plus one upload tile at the end. The row type follows from
 * the position alone, and binding picks its behaviour from the view's class. Callers own items,
 * selectedPosition and both callbacks, and must notify the adapter after changing them.
 */
package adapters

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ImageModel
import com.google.android.material.imageview.ShapeableImageView
import utils.ImageLoader
import utils.ViewUtils
import viewholders.SimpleViewHolder

/**
 * The gift images, then an upload tile. A tap on an image calls [onItemClick] with its position;
 * the chosen one ([selectedPosition]) has a primary border. The tile calls [onUploadClick].
 */
class GiftingImagesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ImageModel>()
    var onItemClick: ((Int) -> Unit)? = null
    var onUploadClick: (() -> Unit)? = null
    /**
     * -1 means nothing is chosen; selected is then null, because getOrNull returns null for an
     * index out of range.
     */
    var selectedPosition = -1

    val selected: ImageModel? get() = items.getOrNull(selectedPosition)

    /**
     * The extra row is the upload tile: 3 images give 4 rows, and an empty list shows only the
     * tile.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = ViewUtils.dpToPx(72f)
        val view = if (viewType == 0) ShapeableImageView(parent.context) else TextView(parent.context).apply {
            text = "+"
            gravity = Gravity.CENTER
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is ShapeableImageView) {
            ImageLoader.load(view, items[position].url)
            view.strokeWidth = if (position == selectedPosition) ViewUtils.dpToPx(2f).toFloat() else 0f
            view.strokeColor = ColorStateList.valueOf(ViewUtils.primaryColor())
            // The position is read at tap time, so a row that has moved reports its current index.
            view.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
        } else {
            view.setOnClickListener { onUploadClick?.invoke() }
        }
    }
}
