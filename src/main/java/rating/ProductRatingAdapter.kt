package rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.MarginViewHolder
import bindings.FileUploadItemBinding
import com.elmerio.models.LanguageWords
import utils.ImageLoader

/**
 * The images picked for one product's rating, one upload row each: a tap on an image asks for more
 * images, its remove mark removes it.
 */
class ProductRatingAdapter : RecyclerView.Adapter<MarginViewHolder>() {
    val items = ArrayList<String>()
    var itemClickListener: (() -> Unit)? = null
    var imageRemoveListener: ((String) -> Unit)? = null

    /** The rows carry no words; [languageWords] is taken as the other upload lists take it. */
    fun updateItems(images: ArrayList<String>, languageWords: LanguageWords) {
        items.clear()
        items.addAll(images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarginViewHolder =
        MarginViewHolder(FileUploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MarginViewHolder, position: Int) {
        val url = items[position]
        holder.binding.tvSelectFile.visibility = View.GONE
        ImageLoader.load(holder.binding.ivAttachment, url)
        holder.binding.root.setOnClickListener { itemClickListener?.invoke() }
        holder.binding.ivRemoveImage.setOnClickListener { imageRemoveListener?.invoke(url) }
    }
}
