package options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productimages.ProductImagesAdapter

/**
 * Tap on a row of an image list, by [kind]: 1 — a product image thumbnail: it becomes the
 * selected one (the old and the new rows are redrawn) and the adapter's listener is told.
 */
class OptionClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (adapter as ProductImagesAdapter).apply {
                val previous = selectedPosition
                selectedPosition = position
                notifyItemChanged(previous)
                notifyItemChanged(position)
                clickListener?.onImageClick(position)
            }
        }
    }
}
