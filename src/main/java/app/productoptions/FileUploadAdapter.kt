/*
 * Lists uploaded images for a file option, falling back to one empty cell that lets the user pick
 * a file. The owner calls updateItems with the images and the word set used for labels, and sets
 * onSelect and onRemove, which every bind hands to the holder. Cells with a url show the image,
 * plus a remove icon when allowRemove is true. Empty cells show the select button and put a click
 * handler on the whole cell.
 */
package app.productoptions

import actions.ViewClickListener
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.FileUploadItemBinding
import callbacks.ViewActionListener
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import icons.IconFont
import inflation.ViewBindingInflater
import ui.options.SectionHolder
import utils.AppUtils
import utils.ImageLoader
import utils.ViewUtils
import com.elmerio.R

/**
 * When allowRemove is false, the remove icon's visibility is never changed here, so it keeps its
 * layout value.
 */
class FileUploadAdapter(val allowRemove: Boolean) : RecyclerView.Adapter<SectionHolder>() {
    var onSelect: (() -> Unit)? = null
    var onRemove: (() -> Unit)? = null
    val items = ArrayList<ImageModel?>()
    var languageWords: LanguageWords = LanguageWords()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<ImageModel>, languageWords: LanguageWords) {
        this.languageWords = languageWords
        items.clear()
        items.addAll(newItems)
        // An empty placeholder keeps the "select file" cell visible
        if (items.isEmpty()) {
            items.add(ImageModel())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids are positions, so an image has no id of its own when the list shifts.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        // Callbacks are copied on every bind, so values set after a holder was created still reach
        // it.
        holder.onSelect = onSelect
        holder.onRemove = onRemove
        val model = items[position]
        val words = languageWords
        val binding = holder.binding
        binding.ivRemoveImage.setOnClickListener(ViewClickListener(holder, 20))
        val selectFileView = binding.tvSelectFile
        selectFileView.iconFontType = IconFont.REMIX_ICONS
        selectFileView.title = words.common.elements["select"]
        selectFileView.icon = "\uf249"
        selectFileView.iconColor = ViewUtils.primaryColor()
        binding.tvSelectHint.text = words.common.elements["select"]
        // A null entry and an ImageModel without a url both count as empty and take the select
        // branch.
        val url = model?.url
        val attachmentView = binding.ivAttachment
        val root = binding.root
        val uploadedLayout = binding.layoutImageUploaded
        val removeView = binding.ivRemoveImage
        if (url != null) {
            selectFileView.visibility = View.GONE
            if (allowRemove) {
                removeView.visibility = View.VISIBLE
            }
            uploadedLayout.visibility = View.VISIBLE
            ImageLoader.load(attachmentView, model?.url)
            // Removing the root listener stops a recycled empty cell's picker handler from firing
            // on an uploaded image.
            root.setOnClickListener(null)
        } else {
            uploadedLayout.visibility = View.GONE
            // Clearing the drawable keeps a recycled cell from showing the previous image.
            attachmentView.setImageDrawable(null)
            selectFileView.visibility = View.VISIBLE
            if (allowRemove) {
                removeView.visibility = View.GONE
            }
            AppUtils.setSafeClickListener(root, ViewActionListener(holder, 17))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewBindingInflater.inflate(null, inflater, false, R.layout.file_upload_item) as FileUploadItemBinding
        return SectionHolder(binding)
    }
}
