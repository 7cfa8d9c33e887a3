/*
 * Shows photo tiles in one of two holder kinds, chosen for the whole list by squareImagesDesign.
 * Circle yields view type 1 and every other design yields 0, and both numbers are looked up in
 * ViewType.values(). Each tile loads its image, may show its link label as a title, and reports
 * taps to listener. The image holder receives the dimension and count designs when it is created,
 * while the banner path sizes its title from the count design at bind time.
 */
package app.home.adapters

import databinding.BannerBinding
import databinding.ImageBinding

import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.ViewUtils
import colors.ColorHelper
import viewbinding.ViewBindingInflater
import app.home.BannerViewHolder
import app.home.ImageViewHolder
import app.home.listeners.SquareImageClickListener

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.HomePageModel

class SquareImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: SquareImageClickListener? = null
    var squareImagesDesign: HomePageModel.SquareImagesDesign = HomePageModel.SquareImagesDesign.TitleUp
    var imageDimensionDesign: HomePageModel.ImageDimensionDesign = HomePageModel.ImageDimensionDesign.Horizontal
    var countSquareImagesDesign: HomePageModel.CountSquareImagesDesign = HomePageModel.CountSquareImagesDesign.Two

    val items: ArrayList<HomePageModel.PhotoItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Ids equal positions, so they follow the slot, not the photo; inserting an item shifts the id
     * of every later item.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The type depends only on the design, never on the item, so every row in the list shares one
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (squareImagesDesign == HomePageModel.SquareImagesDesign.Circle) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: HomePageModel.PhotoItem? = items[position]
        when (ViewType.values()[getItemViewType(position)]) {
            ViewType.IMAGE -> (holder as? ImageViewHolder)?.binding?.apply {
                if (item != null) {
                    mainView.apply {
                        item.image?.let { image ->
                            ImageLoader.loadImage(rounderImage, image)
                        }
                        // The elvis operator binds tighter than ||, so the title is hidden when
                        // the link is null, when the label is null or empty, or when the design is
                        // TitleNone.
                        var shouldHideTitle =
                                item.link?.label?.isNullOrEmpty() ?: true || squareImagesDesign == HomePageModel.SquareImagesDesign.TitleNone
                        if (shouldHideTitle.not()) {
                            val backgroundCorner = ViewUtils.toPixels(8f, DimensionUnit.DP)
                            // The title gets a white fill with a 1 dp white border; its corner
                            // rounding is set below by design.
                            val titleBackground: GradientDrawable = DrawableFactory.create(
                                    borderSize = ViewUtils.dpToPx(1f),
                                    borderColor = ColorHelper.getColor(root.context, R.color.whiteColor),
                                    color = Color.WHITE
                            )
                            when (squareImagesDesign) {
                                // TitleUp rounds the corners given by the last two cornerRadii
                                // arguments and pins anchorView's top to the top of mainView;
                                // TitleDown rounds the first two and pins the bottom instead.
                                HomePageModel.SquareImagesDesign.TitleUp -> {
                                    titleBackground.cornerRadii = ViewUtils.cornerRadii(0f, 0f, backgroundCorner, backgroundCorner)
                                    ViewUtils.connect(mainView, anchorView.id, this.id, ConstraintSet.TOP, ConstraintSet.TOP, 0)
                                }
                                HomePageModel.SquareImagesDesign.TitleDown -> {
                                    titleBackground.cornerRadii = ViewUtils.cornerRadii(backgroundCorner, backgroundCorner, 0f, 0f)

                                    ViewUtils.connect(mainView, anchorView.id, this.id, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
                                }
                                HomePageModel.SquareImagesDesign.TitleNone -> tvTitle.visibility = View.GONE
                                else -> {}
                            }
                            tvTitle.background = titleBackground

                            // Tying both horizontal edges of the title to mainView keeps it
                            // aligned across the tile whichever vertical anchor was chosen.
                            ViewUtils.connect(mainView, tvTitle.id, this.id, ConstraintSet.END, ConstraintSet.END, 0)
                            ViewUtils.connect(mainView, tvTitle.id, this.id, ConstraintSet.START, ConstraintSet.START, 0)

                            tvTitle.visibility = View.VISIBLE
                            tvTitle.text = item.link?.label
                        } else {
                            tvTitle.visibility = View.GONE
                        }
                    }
                }
                // Tapping anywhere on the tile reports the item held at this bind's position.
                AppUtils.setOnSafeClickListener(root) { listener?.onImageClicked(items[position]) }
            }
            ViewType.BANNER -> (holder as? BannerViewHolder)?.binding?.apply {
                if (item != null) {
                    root.apply {
                        item.image?.let {
                            ImageLoader.loadImage(rounderImage, it)
                        }
                        var shouldHideTitle = item.link?.label?.isNullOrEmpty() ?: true || squareImagesDesign == HomePageModel.SquareImagesDesign.TitleNone
                        if (shouldHideTitle.not()) {
                            // The title shrinks as the count grows: One gives 14, Two gives 12,
                            // Three gives 10 and Four gives 9, and any other count falls back to
                            // 14. The TextView textSize setter reads this value in sp.
                            val textSize = when (countSquareImagesDesign) {
                                HomePageModel.CountSquareImagesDesign.One -> 14f
                                HomePageModel.CountSquareImagesDesign.Two -> 12f
                                HomePageModel.CountSquareImagesDesign.Three -> 10f
                                HomePageModel.CountSquareImagesDesign.Four -> 9f
                                else -> 14f
                            }

                            tvTitle.apply {
                                visibility = View.VISIBLE
                                text = item.link?.label.orEmpty()
                                this.textSize = textSize
                            }

                        } else {
                            tvTitle.visibility = View.GONE
                        }
                    }
                }
                AppUtils.setOnSafeClickListener(root) { listener?.onImageClicked(items[position]) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is used as an index into ViewType.values(), so every number getItemViewType
        // returns must be below that enum's size.
        return when (ViewType.values()[viewType]) {
            // The image holder receives the dimension and count designs now, so later changes to
            // them affect only holders created afterwards.
            ViewType.IMAGE -> ImageViewHolder(
                    ViewBindingInflater.inflate(parent, LayoutInflater.from(parent.context), false, R.layout.image) as ImageBinding,
                    this.imageDimensionDesign,
                    this.countSquareImagesDesign
            )
            ViewType.BANNER -> BannerViewHolder(
                    ViewBindingInflater.inflate(parent, LayoutInflater.from(parent.context), false, R.layout.banner) as BannerBinding
            )
        }
    }
}
