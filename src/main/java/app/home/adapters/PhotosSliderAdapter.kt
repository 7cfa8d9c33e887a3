/*
 * Feeds a photo carousel that looks endless: with two or more photos the item count is
 * Int.MAX_VALUE, and each bound position is wrapped onto the real list by modulo.
 * onCreateViewHolder builds a PhotosSliderItemView by hand: it injects the view's app data,
 * inflates its layout and sizes it from the screen width, the slider design and the image
 * dimension design. onBindViewHolder then only sets the overlay, the click handler and the image.
 * Both designs are read when a holder is created, so later changes reach only holders created
 * after them. The adapter announces no change to items or designs, so whoever edits them must
 * notify it.
 */
package app.home.adapters

import app.home.PhotosSliderItemView
import app.home.PhotosSliderItemViewInjector
import app.home.PhotosSliderViewHolder
import common.AppComponent
import common.AppDataProvider
import utils.AppUtils
import utils.DimensionUnit
import utils.ImageLoader
import utils.LayoutSize
import utils.ViewUtils
import compat.ContextCompatHelper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.R

class PhotosSliderAdapter : RecyclerView.Adapter<PhotosSliderViewHolder>() {

    var listener: PhotosSliderListener? = null
    val items: ArrayList<HomePageModel.PhotoItem> = ArrayList()
    var photosSliderDesign: HomePageModel.PhotosSliderDesign = HomePageModel.PhotosSliderDesign.Sides
    var imageDimensionDesign: HomePageModel.ImageDimensionDesign = HomePageModel.ImageDimensionDesign.Vertical

     /**
      * No photos gives zero pages and one photo gives one page that does not repeat, so the modulo
      * in onBindViewHolder never divides by zero; with 3 photos, position 7 binds index 7 % 3 = 1.
      */
     override fun getItemCount(): Int = if (items.size == 1) 1 else if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: PhotosSliderViewHolder, position: Int) {
        // The item count is virtually endless, so positions wrap around the real items
        val index = position % items.size
        val sliderView = holder.sliderView
        // The handler is set again on every bind, so a recycled view reports the photo now at its
        // position.
        AppUtils.setOnSafeClickListener(sliderView) { listener?.onPhotoClicked(items[index]) }
        val item: HomePageModel.PhotoItem = items[index]
        val hasSeveralPhotos = items.size > 1
        val overlayView = sliderView.overlayView
        // The overlay appears only when there is more than one photo. Sides hides it, Rounded uses
        // the rounded overlay drawable and every other design uses the plain one. The design is
        // read from the view, where it was fixed at creation.
        if (hasSeveralPhotos) {
            when (sliderView.design) {
                HomePageModel.PhotosSliderDesign.Sides -> overlayView.visibility = View.GONE
                HomePageModel.PhotosSliderDesign.Rounded -> {
                    overlayView.background = ContextCompatHelper.getDrawable(sliderView.context, R.drawable.slider_overlay_rounded)
                    overlayView.visibility = View.VISIBLE
                }
                else -> {
                    overlayView.background = ContextCompatHelper.getDrawable(sliderView.context, R.drawable.slider_overlay)
                    overlayView.visibility = View.VISIBLE
                }
            }
        } else {
            overlayView.visibility = View.GONE
        }
        ImageLoader.loadImage(sliderView.imageView, item.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosSliderViewHolder {
        val context: Context = parent.context
        val design = photosSliderDesign
        val dimensionDesign = imageDimensionDesign
        val sliderView = PhotosSliderItemView(context, 22)
        // Injects the view's dependencies once
        if (!sliderView.injected) {
            sliderView.injected = true
            sliderView.appData = AppDataProvider.provide(
                    (sliderView.generatedComponent() as PhotosSliderItemViewInjector as AppComponent).appDataSource
            )
        }
        sliderView.design = design
        // Reading themeType needs appData, which the injection block above assigns first. The Menu
        // theme switches the image to center-crop and lets the view fill the height.
        val isMenuTheme = sliderView.appData.themeType == AppData.ThemeType.Menu
        // The layout is inflated into sliderView itself, and this must come before the
        // findViewById lookups below.
        View.inflate(context, R.layout.photos_slider_item, sliderView)
        val imageView: ShapeableImageView = sliderView.findViewById(R.id.sliderImage)
        sliderView.imageView = imageView
        sliderView.overlayView = sliderView.findViewById(R.id.sliderOverlay)
        val mainView: ConstraintLayout = sliderView.findViewById(R.id.sliderMainView)
        // The height is a share of the screen width: on a 1080 px screen Horizontal gives 1080 /
        // 2.25 = 480 and Vertical gives 1080 / 1.5 = 720.
        val imageHeight = if (dimensionDesign == HomePageModel.ImageDimensionDesign.Horizontal) {
            (AppUtils.screenSize().first.toDouble() / 2.25).toInt()
        } else {
            (AppUtils.screenSize().first.toDouble() / 1.5).toInt()
        }
        imageView.scaleType = if (isMenuTheme) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
        val params: FrameLayout.LayoutParams = if (sliderView.design == HomePageModel.PhotosSliderDesign.Sides) {
            val screenWidth = AppUtils.screenSize().first
            // 85% of the screen width
            val width = ViewUtils.toRoundedInt(screenWidth.toFloat() - (screenWidth * 0.15).toFloat())
            ViewUtils.frameLayoutParams(
                    heightSize = if (isMenuTheme) LayoutSize.FILL else LayoutSize.NONE,
                    width = width,
                    height = imageHeight
            )
        } else {
            val fillSize = LayoutSize.FILL
            ViewUtils.frameLayoutParams(
                    widthSize = fillSize,
                    heightSize = if (isMenuTheme) fillSize else LayoutSize.NONE,
                    height = imageHeight
            )
        }
        sliderView.layoutParams = params
        val cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP)
        // Sides and Rounded both get 8 dp on all four corners, and other designs keep square
        // corners.
        when (sliderView.design) {
            HomePageModel.PhotosSliderDesign.Sides ->
                ImageLoader.roundCorners(imageView, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            HomePageModel.PhotosSliderDesign.Rounded ->
                ImageLoader.roundCorners(imageView, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            else -> {}
        }
        return PhotosSliderViewHolder(sliderView)
    }
}
