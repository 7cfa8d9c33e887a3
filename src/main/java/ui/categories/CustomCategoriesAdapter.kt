/*
 * Renders a list of categories as side-menu rows whose look depends on the design's side-menu
 * style and on each item's selected flag. Callers fill `categories` and set `design` and
 * `listener` directly, since the adapter has no setter that notifies on its own. Each view holder
 * is built with the design current at creation. Every bind copies the listener onto the holder,
 * then sets the indicator, background, image, icon and title visibility, and per-style padding and
 * colours. Row clicks go to the holder's `onItemClicked`.
 */
package ui.categories

import databinding.CustomCategoryItemBinding

import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.TextViewUtils
import utils.ViewUtils

import colors.ColorHelper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.store.viewholders.CustomCategoryViewHolder

import com.elmerio.R
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.appArchitecture.enums.FontTypeface

import ui.customdesign.CustomDesignListener

class CustomCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutable backing list read by position in bind and in `getItemId`; changing it needs a notify
     * call from the caller.
     */
    val categories: ArrayList<CustomCategoriesModel.CustomCategory> = arrayListOf()
    var design = CustomCategoriesModel.CategoriesDesign()
    var listener: CustomDesignListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomCategoryViewHolder(binding, design)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is copied onto the holder on every bind, so a replaced listener reaches a
        // row only once that row is rebound.
        val item = categories[position]
        (holder as CustomCategoryViewHolder).listener = listener

        holder.apply {
            design.apply {
                val sideMenuStyle = this.sideMenuDesign
                // Falls back to the app primary colour when the design gives no selected colour;
                // the unselected colour falls back to the `on_background` resource.
                val selectedColor = selectedCategoryColor?.toInt() ?: ViewUtils.primaryColor()
                val unselectedColor = unselectedCategoryColor?.toInt()
                    ?: ColorHelper.getColor(binding.root.context, R.color.on_background)
                // With these values, the Name style pads 10dp left and right and 12dp top and
                // bottom.
                val smallPadding = ViewUtils.dpToPx(12f)
                val mediumPadding = ViewUtils.dpToPx(10f)
                val largePadding = ViewUtils.dpToPx(20f)

                // ---- Indicator ----
                binding.indicator.apply {
                    setBackgroundColor(selectedColor)
                    // The indicator always uses the selected colour and only shows for the
                    // selected item.
                    visibility = if (item.isSelected) View.VISIBLE else View.GONE
                }

                // ---- Background ----
                val bgColor = if (item.isSelected) AppUtils.lightenColor(0.9f, selectedColor) else Color.WHITE
                // Selected rows get the selected colour passed through `lightenColor` with 0.9,
                // and every other row is plain white.
                binding.container.setBackgroundColor(bgColor)

                // ---- Image ----
                binding.ivImage.apply {
                    // The image shows only when the item has a non-empty image and the style is
                    // Image or NameImage.
                    visibility = if (item.settings?.image.isNullOrEmpty().not() &&
                        (sideMenuStyle == CustomCategoriesModel.SideMenuDesign.Image ||
                                sideMenuStyle == CustomCategoriesModel.SideMenuDesign.NameImage)
                    ) View.VISIBLE else View.GONE
                }

                // Runs on every bind whatever the visibility, so a recycled image view is always
                // given this item's image value.
                ImageLoader.loadImage(binding.ivImage, item.settings?.image)

                // ---- Icon ----
                binding.ivIcon.apply {
                    // The icon shows only in the NameIcon style and only when the item has an
                    // icon.
                    visibility = if (item.settings?.icon != null &&
                        sideMenuStyle == CustomCategoriesModel.SideMenuDesign.NameIcon
                    ) View.VISIBLE else View.GONE

                    // The icon is stored as a number and shown as text through `iconToText`; a
                    // missing icon sets the text to null.
                    text = item.settings?.icon?.let { AppUtils.iconToText(it.toInt()) }
                }

                // ---- Text ----
                binding.tvTitle.apply {
                    // The title shows for every style except Image, and only when it is non-empty.
                    visibility = if (item.settings?.title.isNullOrEmpty().not() &&
                        (sideMenuStyle == CustomCategoriesModel.SideMenuDesign.Name ||
                                sideMenuStyle == CustomCategoriesModel.SideMenuDesign.NameImage ||
                                sideMenuStyle == CustomCategoriesModel.SideMenuDesign.NameIcon)
                    ) View.VISIBLE else View.GONE

                    text = item.settings?.title
                }

                // ---- Click ----
                binding.container.setOnClickListener {
                    onItemClicked(item)
                }

                // ---- Spacing & layout per style ----
                when (sideMenuStyle) {
                    // Image style pads 10dp sideways and 20dp vertically. Any style not matched
                    // below runs no branch, so padding and title styling stay as an earlier bind
                    // left them.
                    CustomCategoriesModel.SideMenuDesign.Image -> {
                        binding.container.setPadding(mediumPadding, largePadding, mediumPadding, largePadding)
                    }
                    // Only this style sets start alignment; other styles keep whatever alignment
                    // the view already has.
                    CustomCategoriesModel.SideMenuDesign.Name -> {
                        binding.container.setPadding(mediumPadding, smallPadding, mediumPadding, smallPadding)
                        binding.tvTitle.apply {
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            textSize = 14f
                            TextViewUtils.applyFont(this, if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                            setTextColor(if (item.isSelected) selectedColor else unselectedColor)
                        }
                    }

                    // NameImage pads 10dp on every side and keeps the title's current text size,
                    // changing only font weight and colour.
                    CustomCategoriesModel.SideMenuDesign.NameImage -> {
                        binding.container.setPadding(mediumPadding, mediumPadding, mediumPadding, mediumPadding)
                        binding.tvTitle.apply {
                            TextViewUtils.applyFont(this, if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                            setTextColor(if (item.isSelected) selectedColor else unselectedColor)
                        }
                    }

                    // NameIcon draws the icon on a pill background with a 100dp corner radius.
                    // When selected, the fill is the selected colour and the icon text is white.
                    // Otherwise the fill is white with a 1dp `primary80` stroke, and the icon text
                    // takes the unselected colour.
                    CustomCategoriesModel.SideMenuDesign.NameIcon -> {
                        binding.container.setPadding(mediumPadding, smallPadding, mediumPadding, smallPadding)
                        binding.ivIcon.apply {
                            val iconStyle: GradientDrawable = if (item.isSelected) {
                                DrawableFactory.createRoundedDrawable(
                                    cornerRadius = ViewUtils.toPx(100f, DimensionUnit.DP),
                                    fillColor = selectedColor
                                )
                            } else {
                                val fillColor = ViewUtils.getColor(this, R.color.white)
                                val strokeColor = ViewUtils.getColor(this, R.color.primary80)
                                DrawableFactory.createRoundedDrawable(
                                    strokeWidth = ViewUtils.dpToPx(1f),
                                    strokeColor = strokeColor,
                                    cornerRadius = ViewUtils.toPx(100f, DimensionUnit.DP),
                                    fillColor = fillColor
                                )
                            }
                            background = iconStyle
                            setTextColor(if (item.isSelected) ViewUtils.getColor(this, R.color.white) else unselectedColor)
                        }
                        binding.tvTitle.apply {
                            textSize = 14f
                            TextViewUtils.applyFont(this, if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                            setTextColor(if (item.isSelected) selectedColor else unselectedColor)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Uses the category id, or the position when the id is null, as the stable id.
     */
    override fun getItemId(position: Int): Long {
        return categories[position].id ?: position.toLong()
    }
}
