/*
 * Makes each banner item span the full width and wrap its content height, set once when the holder
 * is created.
 */
package app.home

import databinding.BannerBinding

import utils.LayoutSize
import utils.ViewUtils

import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val lp = ViewUtils.createLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        binding.root.layoutParams = lp
    }
}
