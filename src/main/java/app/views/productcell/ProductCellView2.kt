/*
 * Builds and fills a product card that sits inside a stepper-based base view. The constructor
 * injects its dependencies, inflates one of three layouts chosen by
 * AppConfig.productCellStyle.buttonType, and styles the static parts. setData then binds one
 * Product, in this order: like button, cart or booking button, calories badge and its position,
 * promotion badge and titles, direction-specific extras (rating, discount, image pager or single
 * image), prices, and finally the out-of-stock and notify state. User actions leave through the
 * four arg callbacks, which the owner must set before the user taps. The RTL flag and the currency
 * symbol are each cached on first read, and most styling is read from AppConfig.productCellStyle.
 */
package app.views.productcell

import adapters.ProductImagesAdapter
import analytics.AnalyticsEvents
import base.BaseStepperView
import utils.AppConfig
import utils.DimensionUnit
import utils.LayoutSize
import utils.SettingsManager
import core.ViewComponentImpl
import utils.color
import utils.connectViewsInConstraintLayout
import utils.cornerRadii
import utils.DrawableFactory.createDrawable
import utils.createLayoutParams
import utils.dpToPx
import core.getHtmlSpan
import utils.isRtlLanguage
import core.loadImageAsBackground
import utils.parseHexColor
import utils.partialCornerRadii
import core.playMaxClickAnimation
import utils.roundCorners
import utils.setMargins
import core.setOnSafeClickListener
import utils.themeColor
import utils.toPx
import datastore.CurrencyDataStore
import datastore.UserDataStore
import icons.IconFont

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle.BadgePlacement
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellBadgeType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellButtonType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageSize
import com.elmerio.views.CornerRibbonView
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * extendToFullWidth only decides the first size argument given to createLayoutParams in the second
 * init block; nothing else reads it.
 */
class ProductCellView2(
    context: Context,
    extendToFullWidth: Boolean,
) : BaseStepperView(context) {

    /**
     * The lateinit dependencies are assigned by the injection block below, so nothing may read
     * them in a property initializer that runs before that block.
     */
    lateinit var languageWords: LanguageWords
    lateinit var userDataStore: UserDataStore
    lateinit var currencyDataStore: CurrencyDataStore
    lateinit var settingsManager: SettingsManager
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Each callback receives product.id as its Long; while a callback is null, the matching tap
     * does nothing.
     */
    internal var argOnNotifyMeClick: ((Long, Product.AvailabilityNotify) -> Unit)? = null
    internal var argOnImageClick: ((Product) -> Unit)? = null
    /**
     * The Boolean is the new liked state reported by the LikeButton listener.
     */
    internal var argOnBtnLikeClick: ((Long, Boolean) -> Unit)? = null
    /**
     * The String argument is always the literal "option_add_to_cart" in setData.
     */
    internal var argOnAddToCartClick: ((Long, String) -> Unit)? = null

    /**
     * Kotlin runs init blocks and property initializers in source order, so this injection has to
     * come before the second init block, which reads languageWords.
     */
    init {
        // Members injection from the view component
        if (!injected) {
            // The flag is set before any lookup, so the block runs at most once per instance, even
            // if a later line throws.
            injected = true
            // The double cast throws ClassCastException if the generated component is not a
            // ViewComponentImpl; that would abort construction.
            val component = (generatedComponent() as ProductCellView2Injector) as ViewComponentImpl
            val singletonComponent = component.singletonComponent
            languageWords = singletonComponent.languageWords()
            userDataStore = singletonComponent.userDataStore()
            currencyDataStore = singletonComponent.currencyDataStore()
            settingsManager = singletonComponent.settingsManagerProvider.get() as SettingsManager
            analyticsEvents = component.analyticsEvents()
        }
    }

    /**
     * One adapter per cell; setupRvImages reattaches it and replaces its data on each RTL bind.
     */
    private val imagesAdapter = ProductImagesAdapter()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Read once, on the first price bind. Later emissions of currencyFlow do not change the symbol
     * this cell shows.
     */
    private val currencySymbolLazy: Lazy<String> = lazy {
        currencyDataStore.currencyFlow.value.getCurrencySymbol(
            for_product = true,
            toBeUsedInProductCell = true
        )
    }
    /**
     * isRtlLanguage() is evaluated once per cell. The CornerTriangle badge and the discount text
     * call it again directly instead of using this cached value.
     */
    private val isRtlLazy: Lazy<Boolean> = lazy {
        isRtlLanguage()
    }

    /**
     * The nullable views may be absent from one of the three layouts. Callers guard them with ?.
     * or let, except where setData uses !!.
     */
    private val btnIcon: ElmerioIcons?
    private lateinit var tvPrice: ElmerioTextView
    /**
     * The lateinit text views must exist in every inflated layout, because the platform-typed
     * findViewById result is checked against their non-null type when assigned.
     */
    private lateinit var tvPreviousPrice: ElmerioTextView
    private val imageView: ShapeableImageView?
    private lateinit var tvMainTitle: ElmerioTextView
    private val tvSubTitle: ElmerioTextView?
    private val tvOutOfStock: ElmerioTextView?
    private val iconSecondary: ElmerioIcons?
    private val buttonContainer: ConstraintLayout?
    private val tvBadge: ElmerioTextView?
    private val badgesLayout: ConstraintLayout?
    private val badgeFrame: FrameLayout?
    private val guidelineFavorite: Guideline?
    private val btnLikeLarge: LikeButton?
    private val ribbonBadge: CornerRibbonView?
    private val tvCalories: ElmerioTextWithIconView?
    private val layoutInfo: ConstraintLayout?
    private val tvRating: ElmerioTextView?
    private val iconRating: ElmerioIcons?
    private val tvDiscount: ElmerioTextView?
    private val rvImages: RecyclerView?
    private val pagerImages: PagerIndicator?
    private val btnFavorite: LikeButton?
    private val tvStartingPrice: ElmerioTextView?

    init {
        // ButtonCorner and ButtonFullyDetailed each have their own layout; every other button
        // type, ButtonWide and ButtonFit included, uses the wide layout.
        val layout = when (AppConfig.productCellStyle.buttonType) {
            ProductCellButtonType.ButtonCorner -> R.layout.product_check_btn_corner
            ProductCellButtonType.ButtonFullyDetailed -> R.layout.product_check_btn_full
            else -> R.layout.product_check_btn_wide
        }

        // Inflating with this as the root attaches the layout's views directly to the cell, so the
        // findViewById calls below can find them.
        View.inflate(context, layout, this)

        // Large images move the guideline to 60% of the parent and use the taller height
        // dimension; otherwise the guideline keeps its XML position.
        val resourceId = if (AppConfig.productCellStyle.imageSize == ProductCellImageSize.Large) {
            val guideline = findViewById<View>(R.id.guideline) as Guideline
            guideline.layoutParams = (guideline.layoutParams as ConstraintLayout.LayoutParams).apply { guidePercent = 0.6f }
            R.dimen.item_view_height_large
        } else {
            R.dimen.item_view_height
        }

        // The width argument is FILL when extendToFullWidth is false and NONE when it is true. The
        // item_view_width dimension and the chosen height dimension are passed as the explicit
        // pixel sizes.
        layoutParams = createLayoutParams(
            if (!extendToFullWidth) LayoutSize.FILL else LayoutSize.NONE,
            LayoutSize.NONE,
            resources.getDimension(R.dimen.item_view_width).toInt(),
            resources.getDimension(resourceId).toInt()
        )

        // The lookups must follow the inflate call above; before it, every result would be null.
        btnIcon = findViewById(R.id.button_icon)
        tvPrice = findViewById(R.id.text_view_price)
        tvPreviousPrice = findViewById(R.id.text_view_previous_price)
        imageView = findViewById(R.id.image_view)
        tvMainTitle = findViewById(R.id.text_view_main_title)
        tvSubTitle = findViewById(R.id.text_view_sub_title)
        tvOutOfStock = findViewById(R.id.text_view_out_of_stock)
        iconSecondary = findViewById(R.id.icon_secondary)
        buttonContainer = findViewById(R.id.button_container)
        tvBadge = findViewById(R.id.text_view_badge)
        badgesLayout = findViewById(R.id.badges_layout)
        badgeFrame = findViewById(R.id.badgeFrame)
        guidelineFavorite = findViewById(R.id.guideline_favorite)
        btnLikeLarge = findViewById(R.id.btn_like_ar)
        ribbonBadge = findViewById(R.id.badge)
        tvCalories = findViewById(R.id.tv_calories)
        layoutInfo = findViewById(R.id.layout_info)
        tvRating = findViewById(R.id.text_view_rating)
        iconRating = findViewById(R.id.icon_rating)
        tvDiscount = findViewById(R.id.tv_percentage_discount)
        rvImages = findViewById(R.id.rv_imgs)
        pagerImages = findViewById(R.id.radioPager)
        btnFavorite = findViewById(R.id.btn_like)
        tvStartingPrice = findViewById(R.id.tv_starting_price)

        // The info container gets a 1dp outline in the calories color, 8dp corners and a fill of
        // 0.
        layoutInfo?.background = createDrawable(
            dpToPx(1f),
            ContextCompat.getColor(context, R.color.caloriesBackground),
            toPx(8f, DimensionUnit.DP),
            0
        )

        // The same 8dp radius rounds the card, the image and the button backgrounds, so their
        // corners match.
        val radius = toPx(8f, DimensionUnit.DP)
        background = createDrawable(0, 0, radius, color(R.color.cardBackground))

        // The strike-through flag is ORed into the existing paint flags, so the other flags on the
        // previous-price text are kept.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // roundCorners receives the radius twice and then 0f, matching the card's radius on the
        // corners it rounds.
        imageView?.let { roundCorners(it, radius, radius, 0f) }
        tvStartingPrice?.setTextColor(themeColor())
        tvStartingPrice?.text = languageWords.pages.products["starting_price"]

        // The fill is AppConfig.colorPrimary with no stroke; the when below replaces the radius
        // with per-corner radii.
        val buttonBackground = createDrawable(0, 0, 0f, AppConfig.colorPrimary)
        // ButtonCorner and ButtonFit use partialCornerRadii with different argument orders, while
        // ButtonFullyDetailed and ButtonWide round all four corners. Only those last three also
        // call playMaxClickAnimation; ButtonWide additionally pads its container by 8dp on the
        // start, end and bottom.
        when (AppConfig.productCellStyle.buttonType) {
            ProductCellButtonType.ButtonCorner -> {
                buttonBackground.setCornerRadii(partialCornerRadii(radius, radius, 0f))
            }
            ProductCellButtonType.ButtonFullyDetailed -> {
                buttonBackground.setCornerRadii(cornerRadii(radius, radius, radius, radius))
                btnIcon?.playMaxClickAnimation()
            }
            ProductCellButtonType.ButtonWide -> {
                val padding = dpToPx(8f)
                buttonContainer?.setPadding(padding, 0, padding, padding)
                buttonBackground.setCornerRadii(cornerRadii(radius, radius, radius, radius))
                btnIcon?.playMaxClickAnimation()
            }
            ProductCellButtonType.ButtonFit -> {
                buttonBackground.setCornerRadii(partialCornerRadii(0f, radius, radius))
                btnIcon?.playMaxClickAnimation()
            }
            else -> {}
        }
        // The background is applied after the when, so it always carries the corner radii chosen
        // for the button type.
        btnIcon?.background = buttonBackground
    }

    /**
     * The JVM getter is named isRtlCell; the value itself comes from isRtlLazy.
     */
    @get:JvmName("isRtlCell") val isRtl: Boolean get() = isRtlLazy.value

    /**
     * Calories are shown as a number with or without the localized word. Example: 250 with RTL and
     * a Corner badge gives "250" plus the word. 250 with the favorite button shown and a non-Top
     * placement gives "250" alone. Every other case adds the word.
     */
    private fun setCorrectCaloriesText(calories: Int) {
        tvCalories?.apply {
            when {
                isRtl && AppConfig.productCellStyle.badgeType == ProductCellBadgeType.Corner ->
                    setTitle("$calories ${languageWords.pages.products["calories"].toString()}")
                (AppConfig.productCellStyle.showFavoriteButton && AppConfig.productCellStyle.badgePlacement != BadgePlacement.Top) ->
                    setTitle("${calories}")
                else ->
                    setTitle("$calories ${languageWords.pages.products["calories"].toString()}")
            }
        }
    }

    /**
     * Runs on every RTL bind, so the adapter, fixed-size flag, cache size and snap helper are set
     * again each time.
     */
    private fun setupRvImages(product: Product) {
        rvImages?.apply {
            adapter = imagesAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
            // OnFlingListener is already set. Clearing it first lets the helper attach again on a
            // rebind.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }

        imagesAdapter.apply {
            // When product.images is null, a one-item list built from the thumbnail is shown
            // instead. An empty but non-null list is passed as it is.
            updateData(product.images ?: arrayListOf(ProductDetails.Image(product.thumbnail)), true, true)
            // The listener is replaced on each bind, so a tap reports the product of the current
            // bind rather than an earlier one.
            adapterListener = object : ProductImagesAdapter.Listener {
                override fun onItemClick(position: Int) {
                    argOnImageClick?.invoke(product)
                }
            }
        }
    }

    /**
     * The RTL like button gets a 1.5dp outline in the theme color on the card background, and both
     * heart drawables are tinted with the theme color.
     */
    private fun setupRtlLikeButton(btnLike: LikeButton, product: Product) {
        btnLike.background = createDrawable(
            dpToPx(1.5f), themeColor(),
            toPx(8f, DimensionUnit.DP), color(R.color.cardBackground)
        )
        // VectorDrawableCompat.create returns null if the resource cannot be loaded; the !! then
        // throws.
        btnLike.setLikeDrawable(
            VectorDrawableCompat.create(context.resources, R.drawable.ic_favorite_like,
                context.theme)!!.also { it.setColorFilter(themeColor(), PorterDuff.Mode.SRC_IN) }
        )
        btnLike.setUnlikeDrawable(
            VectorDrawableCompat.create(context.resources, R.drawable.ic_favorite_unlike,
                context.theme)!!.also { it.setColorFilter(themeColor(), PorterDuff.Mode.SRC_IN) }
        )
        // A null favorite, or a null status, shows the button as not liked.
        btnLike.isLiked = product.favorite?.status ?: false
        // The RTL listener writes the new status into product.favorite before reporting it, so
        // rebinding the same Product object shows the toggled state.
        btnLike.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                product.favorite?.status = true
                argOnBtnLikeClick?.invoke(product.id, true)
            }

            override fun unLiked(likeButton: LikeButton?) {
                product.favorite?.status = false
                argOnBtnLikeClick?.invoke(product.id, false)
            }
        })
    }

    /**
     * The LTR variant has no outline, and its hearts are tinted with primaryText instead of the
     * theme color.
     */
    private fun setupLtrLikeButton(btnLike: LikeButton, product: Product) {
        btnLike.background = createDrawable(
            0, 0, toPx(8f, DimensionUnit.DP), color(R.color.cardBackground)
        )
        btnLike.setLikeDrawable(
            VectorDrawableCompat.create(context.resources, R.drawable.ic_favorite_like,
                context.theme)!!.also { it.setColorFilter(color(R.color.primaryText), PorterDuff.Mode.SRC_IN) }
        )
        btnLike.setUnlikeDrawable(
            VectorDrawableCompat.create(context.resources, R.drawable.ic_favorite_unlike,
                context.theme)!!.also { it.setColorFilter(color(R.color.primaryText), PorterDuff.Mode.SRC_IN) }
        )
        btnLike.isLiked = product.favorite?.status ?: false
        // This listener only reports the change and leaves product.favorite as it is; the button's
        // shown state comes from the LikeButton itself.
        btnLike.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                argOnBtnLikeClick?.invoke(product.id, true)
            }

            override fun unLiked(likeButton: LikeButton?) {
                argOnBtnLikeClick?.invoke(product.id, false)
            }
        })
    }

    /**
     * A null flag counts as false, so a product is available only when at least one of the two
     * flags is exactly true.
     */
    private fun Product.isProductAvailable(): Boolean {
        return isAvailable == true || isAvailableForProductDetails == true
    }

    /**
     * setData can run many times on the same cell, so most sections set visibility in both
     * branches, which clears the state left by an earlier product.
     */
    internal fun setData(product: Product?) {
        // A null product leaves everything from the previous bind in place.
        if (product == null) return

        // Setup like button
        if (isRtl) {
            // RTL binds btnFavorite, LTR binds btnLikeLarge; the other button is not set up for
            // that direction.
            btnFavorite?.let { setupRtlLikeButton(it, product) }
        } else {
            btnLikeLarge?.let { setupLtrLikeButton(it, product) }
        }

        // Setup add to cart button
        btnIcon?.let { icon ->
            icon.setIconFontType(IconFont.REMIX_ICONS)
            val buttonType = AppConfig.productCellStyle.buttonType
            // Booking products get the booking glyph and the book_now word, and every other type
            // gets the cart glyph and the add_to_cart word. With ButtonCorner, only the glyph is
            // shown.
            icon.text = when {
                product.type == "booking" -> {
                    if (buttonType == ProductCellButtonType.ButtonCorner) "\ueb27"
                    else "\ueb27  ${languageWords.pages.cart["book_now"]}"
                }
                buttonType == ProductCellButtonType.ButtonCorner -> "\uf116"
                else -> "\uf116 ${languageWords.pages.cart["add_to_cart"]}"
            }
            // Even with the listener in place, a tap on an unavailable product does nothing; the
            // out-of-stock section further down also makes this icon INVISIBLE.
            setOnSafeClickListener(icon) {
                if (product.isProductAvailable()) {
                    argOnAddToCartClick?.invoke(product.id, "option_add_to_cart")
                }
            }
        }

        // Setup calories
        if ((product.calories ?: 0.0) >= 1.0) {
            // Reached only when calories are at least 1.0. A value of 0.6 or a null value makes
            // the view INVISIBLE, which keeps its space in the layout.
            tvCalories?.apply {
                setIconFontType(IconFont.REMIX_ICONS)
                visibility = View.VISIBLE
                setTitleColor(parseHexColor(AppConfig.productCellStyle.badgeTitleBackgroundColor))
                setIcon("\ued33")
                setIconColor(parseHexColor(AppConfig.productCellStyle.badgeTitleBackgroundColor))
                // toInt truncates, so 249.9 calories is shown as 249.
                product.calories?.let { setCorrectCaloriesText(it.toInt()) }

                // A Ribbon badge type makes the calories background a pill with a 180dp radius.
                // Other types round only two corners, using cornerRadii(8dp, 0, 8dp, 0).
                if (AppConfig.productCellStyle.badgeType == ProductCellBadgeType.Ribbon) {
                    background = createDrawable(
                        0, 0, toPx(180f, DimensionUnit.DP), color(R.color.cardBackground)
                    )
                } else {
                    val drawable = createDrawable(0, 0, 0f, color(R.color.cardBackground))
                    val radius = toPx(8f, DimensionUnit.DP)
                    drawable.setCornerRadii(cornerRadii(radius, 0f, radius, 0f))
                    background = drawable
                }
            }
        } else {
            tvCalories?.visibility = View.INVISIBLE
        }

        // Position calories badge
        val placement = BadgePlacement.Top
        // With Top placement, the calories view's BOTTOM is connected to the anchor's BOTTOM;
        // otherwise its TOP is connected to the anchor's TOP with 13dp.
        if (AppConfig.productCellStyle.badgePlacement == placement) {
            // The !! operators require layoutInfo, tvCalories, and either rvImages (RTL) or
            // imageView (LTR) to exist in the inflated layout; if one is missing, this throws a
            // NullPointerException. The 35dp margin reads the pager's visibility as it stands at
            // this point, and the RTL branch further down sets that visibility later in this same
            // call.
            connectViewsInConstraintLayout(
                layoutInfo!!,
                tvCalories?.id!!,
                if (isRtl) rvImages!!.id else imageView!!.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.BOTTOM,
                dpToPx(if (pagerImages != null && pagerImages.visibility == View.VISIBLE && isRtl) 35f else 16f)
            )
        } else {
            connectViewsInConstraintLayout(
                layoutInfo!!,
                tvCalories?.id!!,
                if (isRtl) rvImages!!.id else imageView!!.id,
                ConstraintSet.TOP,
                ConstraintSet.TOP,
                dpToPx(13f)
            )
        }

        // START is always connected. END is added only for Ribbon, which pins the calories view to
        // both edges of the anchor.
        connectViewsInConstraintLayout(
            layoutInfo!!,
            tvCalories?.id!!,
            if (isRtl) rvImages!!.id else imageView!!.id,
            ConstraintSet.START,
            ConstraintSet.START,
            0
        )

        if (AppConfig.productCellStyle.badgeType == ProductCellBadgeType.Ribbon) {
            connectViewsInConstraintLayout(
                layoutInfo!!,
                tvCalories?.id!!,
                if (isRtl) rvImages!!.id else imageView!!.id,
                ConstraintSet.END,
                ConstraintSet.END,
                0
            )
        }

        // Handle availability and promotions
        if (!product.isProductAvailable()) {
            // An unavailable product shows no promotion badge, and setTitles receives a null
            // subtitle, which hides that line.
            tvBadge?.visibility = View.GONE
            ribbonBadge?.visibility = View.GONE
            setTitles(product.name, null)
        } else {
            // The first when below positions the badge, and the second one styles and shows it;
            // both switch on the same badgeType.
            product.promotion?.let { promotion ->
                val title = promotion.title
                // A promotion whose title is null or empty hides both badge views, the same as
                // having no promotion.
                if (!title.isNullOrEmpty()) {
                    when (AppConfig.productCellStyle.badgeType) {
                        ProductCellBadgeType.Corner, ProductCellBadgeType.CornerTriangle -> {
                            // The cast requires tvBadge to have FrameLayout params. A null tvBadge
                            // makes the cast throw.
                            val params = tvBadge?.layoutParams as FrameLayout.LayoutParams
                            var verticalGravity = Gravity.BOTTOM
                            if (AppConfig.productCellStyle.badgePlacement == placement) {
                                params.topMargin = dpToPx(14f)
                                verticalGravity = Gravity.TOP
                            } else {
                                // With non-Top placement, the bottom margin is 16dp, or 35dp when
                                // the pager is visible in RTL. Example: an RTL cell with three
                                // images whose pager is already visible gets 35dp.
                                params.bottomMargin = dpToPx(if (pagerImages != null && pagerImages.visibility == View.VISIBLE && isRtl) 35f else 16f)
                            }
                            params.marginEnd = dpToPx(8f)
                            params.gravity = verticalGravity or Gravity.START
                            tvBadge?.layoutParams = params

                            if (badgeFrame != null) {
                                connectViewsInConstraintLayout(badgesLayout!!, badgeFrame.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                            }
                        }
                        ProductCellBadgeType.Ribbon -> {
                            // Ribbon changes only the gravity, TOP or BOTTOM combined with START;
                            // it sets no margins.
                            val params = ribbonBadge?.layoutParams as FrameLayout.LayoutParams
                            params.gravity = (if (AppConfig.productCellStyle.badgePlacement == placement) Gravity.TOP else Gravity.BOTTOM) or Gravity.START
                            if (badgeFrame != null) {
                                connectViewsInConstraintLayout(badgesLayout!!, badgeFrame.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                            }
                        }
                        ProductCellBadgeType.Solid -> {
                            val params = tvBadge?.layoutParams as FrameLayout.LayoutParams
                            var verticalGravity = Gravity.BOTTOM
                            if (AppConfig.productCellStyle.badgePlacement == placement) {
                                params.topMargin = dpToPx(14f)
                                verticalGravity = Gravity.TOP
                            } else {
                                params.bottomMargin = dpToPx(if (pagerImages != null && pagerImages.visibility == View.VISIBLE && isRtl) 35f else 16f)
                            }
                            val margin = dpToPx(8f)
                            params.marginEnd = margin
                            params.marginStart = margin
                            // Solid badges are centered horizontally, with 8dp margins on both the
                            // start and end sides.
                            params.gravity = verticalGravity or Gravity.CENTER
                            tvBadge?.layoutParams = params

                            if (badgeFrame != null) {
                                // badgeFrame spans the parent from start to end unless the cell is
                                // LTR, shows the favorite button and places badges at the Top. In
                                // that case it is connected to guidelineFavorite instead.
                                if (isRtl || !AppConfig.productCellStyle.showFavoriteButton || AppConfig.productCellStyle.badgePlacement != placement) {
                                    connectViewsInConstraintLayout(badgesLayout!!, badgeFrame.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                                    connectViewsInConstraintLayout(badgesLayout!!, badgeFrame.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0)
                                } else {
                                    connectViewsInConstraintLayout(badgesLayout!!, badgeFrame.id, guidelineFavorite!!.id, ConstraintSet.START, ConstraintSet.END, 0)
                                }
                            }
                        }
                        else -> {}
                    }

                    // Only Corner, Ribbon, Solid and CornerTriangle show a badge; any other type
                    // leaves the badge visibility as an earlier bind set it.
                    when (AppConfig.productCellStyle.badgeType) {
                        ProductCellBadgeType.Corner -> {
                            tvBadge?.let { badge ->
                                val drawable = createDrawable(0, 0, 0f, AppConfig.promotionColor)
                                val radius = toPx(8f, DimensionUnit.DP)
                                drawable.setCornerRadii(cornerRadii(radius, 0f, radius, 0f))
                                badge.background = drawable
                                badge.visibility = View.VISIBLE
                                // The title is parsed as HTML through getHtmlSpan, so markup in
                                // the promotion title is rendered as formatting.
                                badge.text = getHtmlSpan(title)
                                badge.setTextColor(parseHexColor(AppConfig.productCellStyle.badgeTitleColor))
                            }
                        }
                        ProductCellBadgeType.Ribbon -> {
                            ribbonBadge?.visibility = View.VISIBLE
                            // The second argument is true only when the default locale's language
                            // code is "ar", which is separate from the cached isRtl.
                            ribbonBadge?.setText(title, Locale.getDefault().language == "ar", false)
                        }
                        ProductCellBadgeType.Solid -> {
                            tvBadge?.let { badge ->
                                badge.background = createDrawable(0, 0, toPx(8f, DimensionUnit.DP), AppConfig.promotionColor)
                                badge.visibility = View.VISIBLE
                                badge.text = getHtmlSpan(title)
                                badge.setTextColor(parseHexColor(AppConfig.productCellStyle.badgeTitleColor))
                            }
                        }
                        ProductCellBadgeType.CornerTriangle -> {
                            tvBadge?.let { badge ->
                                val badgeContext = badge.context
                                // The drawable direction comes from a fresh isRtlLanguage() call,
                                // not from the cached isRtl.
                                val drawableRes = if (isRtlLanguage()) R.drawable.ic_badge_background_right_to_left else R.drawable.ic_badge_background_left_to_right
                                val newDrawable = VectorDrawableCompat.create(badgeContext.resources, drawableRes, badgeContext.theme)!!
                                // SRC_IN tints the vector's shape with the promotion color and
                                // keeps its outline.
                                newDrawable.setColorFilter(AppConfig.promotionColor, PorterDuff.Mode.SRC_IN)
                                badge.background = newDrawable
                                badge.visibility = View.VISIBLE
                                // setMargins applies 12dp after the positioning step above, so for
                                // CornerTriangle it may replace the margins set there.
                                setMargins(badge, dpToPx(12f))
                                badge.text = getHtmlSpan(title)
                                badge.setTextColor(parseHexColor(AppConfig.productCellStyle.badgeTitleColor))
                            }
                        }
                        else -> {}
                    }
                } else {
                    tvBadge?.visibility = View.GONE
                    ribbonBadge?.visibility = View.GONE
                }
            } ?: run {
                // Without a promotion the badges of an earlier bind go.
                tvBadge?.visibility = View.GONE
                ribbonBadge?.visibility = View.GONE
            }
            // The subtitle comes from the promotion even when its title was empty, so a subtitle
            // can appear without a badge.
            setTitles(product.name, product.promotion?.subTitle)
        }

        // Rating, image paging and the images list are bound only for RTL. LTR shows the single
        // thumbnail instead.
        if (isRtl) {
            // A null rating leaves both rating views as the previous bind set them.
            product.rating?.let { rating ->
                rating.rate?.let {
                    val rate = it.toFloat()
                    // A rate of 0 hides both the text and the icon.
                    tvRating?.visibility = if (rate == 0f) View.GONE else View.VISIBLE
                    iconRating?.visibility = if (rate == 0f) View.GONE else View.VISIBLE
                    // Locale.ENGLISH keeps the digits and the decimal point fixed; 4.5 is shown as
                    // "4.50".
                    tvRating?.text = "%.2f".format(Locale.ENGLISH, rate)
                } ?: run {
                    // A null rate hides only the text; the icon keeps its earlier visibility.
                    tvRating?.visibility = View.GONE
                }
            }

            // The minus sign goes after the value in RTL languages and before it otherwise: "15%"
            // becomes "15%-" or "-15%". An empty string hides the view.
            product.discountPercent?.let { discount ->
                tvDiscount?.background = createDrawable(0, 0, toPx(8f, DimensionUnit.DP), color(R.color.error))
                tvDiscount?.visibility = if (discount.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text = if (isRtlLanguage()) "$discount-" else "-$discount"
            } ?: run {
                tvDiscount?.visibility = View.GONE
            }

            // With the favorite button disabled, resetIconMargins removes the end margins of the
            // action icons instead.
            if (AppConfig.productCellStyle.showFavoriteButton) {
                btnFavorite?.visibility = View.VISIBLE
            } else {
                resetIconMargins()
            }

            // The pager indicator is attached only for two or more images; one image or none hides
            // it.
            if ((product.images?.size ?: 0) > 1) {
                pagerImages?.attach(rvImages, product.images?.size ?: 0, false)
                pagerImages?.visibility = View.VISIBLE
            } else {
                pagerImages?.visibility = View.GONE
            }

            // The image list is filled after the pager is attached, using the same product.images
            // that gave the pager its count.
            setupRvImages(product)
        } else {
            // In LTR, the large like button is shown, or the icon margins are reset, under the
            // same setting as in RTL.
            if (AppConfig.productCellStyle.showFavoriteButton) {
                btnLikeLarge?.visibility = View.VISIBLE
            } else {
                resetIconMargins()
            }

            // Load image
            if (product.thumbnail != null && imageView != null) {
                // A null thumbnail leaves the image of the previous bind in place.
                imageView.loadImageAsBackground(product.thumbnail, false)
            }

            // Same discount rule as in the RTL branch, but the text direction is still taken from
            // isRtlLanguage().
            product.discountPercent?.let { discount ->
                tvDiscount?.background = createDrawable(0, 0, toPx(8f, DimensionUnit.DP), color(R.color.error))
                tvDiscount?.visibility = if (discount.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text = if (isRtlLanguage()) "$discount-" else "-$discount"
            } ?: run {
                tvDiscount?.visibility = View.GONE
            }
        }

        // Handle pricing
        val shouldUseFormattedAmount = settingsManager.shouldUseFormattedAmount()
        // The price color is set on every bind, before any of the branches below set the text.
        tvPrice.setTextColor(themeColor())

        // With a starting price, the price shows salePrice when hasSpecialPrice is true and
        // startingPrice otherwise, and the starting-price label is visible.
        if (product.startingPrice != null) {
            if (isRtl) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol())
            } else {
                tvPreviousPrice.visibility = if (isRtl) View.INVISIBLE else View.GONE
            }
            tvStartingPrice?.visibility = View.VISIBLE
            // Each formatPrice call reads the cached currency symbol through
            // getUserCurrencySymbol.
            tvPrice.text = (if (product.hasSpecialPrice == true) product.salePrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol()) else product.startingPrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol())).toString()
        } else {
            tvStartingPrice?.visibility = View.GONE
            // A special price shows the sale price with the struck-through regular price beside
            // it.
            if (product.hasSpecialPrice == true) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPrice.text = product.salePrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol())
                tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol())
            } else {
                // RTL keeps the space of the hidden previous price with INVISIBLE, while LTR
                // collapses it with GONE.
                if (isRtl) {
                    tvPreviousPrice.visibility = View.INVISIBLE
                } else {
                    tvPreviousPrice.visibility = View.GONE
                }
                // "-" is kept only when the regular amount is exactly 0.0 and formatted amounts
                // are enabled. Example: an amount of 0.0 with the setting off is formatted
                // normally. A null regularPrice gives a null amount, which is not 0.0, so the text
                // becomes null.
                var priceText: String? = "-"
                if (product.regularPrice?.amount != 0.0 || !shouldUseFormattedAmount) {
                    priceText = product.regularPrice?.formatPrice(userCurrencySymbol = getUserCurrencySymbol())
                }
                tvPrice.text = priceText
            }
        }

        // Handle out of stock
        if (!product.isProductAvailable()) {
            // INVISIBLE keeps the add-to-cart button's space, so the notify button can take its
            // place without moving other views.
            btnIcon?.visibility = View.INVISIBLE
            // The label is rebuilt on each unavailable bind, with text from languageWords and a
            // 4dp rounded background.
            tvOutOfStock?.let { outOfStockView ->
                outOfStockView.text = languageWords.pages.products["out_of_stock"]
                outOfStockView.visibility = View.VISIBLE
                outOfStockView.background = createDrawable(
                    0, 0, toPx(4f, DimensionUnit.DP),
                    outOfStockView.color(R.color.productOutOfStockBackground)
                )
            }

            // The notify button reuses the add-to-cart button's shape rules for each button type,
            // but has a bordered out-of-stock style.
            iconSecondary?.let { secondaryIcon ->
                val buttonType = AppConfig.productCellStyle.buttonType
                val availabilityNotify = product.features?.availabilityNotify
                product.type
                val drawableRadius = toPx(8f, DimensionUnit.DP)
                val textColor = color(R.color.productOutOfStockMainTitle)
                val solidColor = color(R.color.productOutOfStockBorder)
                val strokeColor = color(R.color.productOutOfStockBorder)
                val icon = if (buttonType == ProductCellButtonType.ButtonCorner) "\uef9a"
                else "\uef9a ${languageWords.pages.products["notify_availability"]}"

                // The notify button is dimmed to 50% when the product has no availabilityNotify
                // feature.
                secondaryIcon.alpha = if (availabilityNotify != null) 1f else 0.5f
                // Stroke and fill both use productOutOfStockBorder; the corner radius is set per
                // button type below.
                val drawable = createDrawable(dpToPx(1.5f), strokeColor, 0f, solidColor)
                when (buttonType) {
                    ProductCellButtonType.ButtonCorner -> {
                        drawable.setCornerRadii(partialCornerRadii(drawableRadius, drawableRadius, 0f))
                        // Only ButtonCorner loads a typeface from the bundled font asset;
                        // createFromAsset throws if the file is missing.
                        val typeface = Typeface.create(
                            Typeface.createFromAsset(
                                secondaryIcon.context.assets,
                                "fonts/sallaicons.ttf"
                            ), Typeface.NORMAL
                        )
                        secondaryIcon.typeface = typeface
                    }
                    ProductCellButtonType.ButtonFullyDetailed -> {
                        drawable.setCornerRadii(cornerRadii(drawableRadius, drawableRadius, drawableRadius, drawableRadius))
                        secondaryIcon.playMaxClickAnimation()
                    }
                    ProductCellButtonType.ButtonWide -> {
                        drawable.setCornerRadii(cornerRadii(drawableRadius, drawableRadius, drawableRadius, drawableRadius))
                        secondaryIcon.playMaxClickAnimation()
                    }
                    ProductCellButtonType.ButtonFit -> {
                        drawable.setCornerRadii(partialCornerRadii(0f, drawableRadius, drawableRadius))
                        secondaryIcon.playMaxClickAnimation()
                    }
                    else -> {}
                }
                secondaryIcon.text = icon
                secondaryIcon.setTextColor(textColor)
                secondaryIcon.background = drawable

                secondaryIcon.visibility = View.VISIBLE
                secondaryIcon.setIconFontType(IconFont.REMIX_ICONS)
                // Without an availabilityNotify feature, the click listener is cleared, so a
                // listener left from an earlier product's bind cannot fire.
                product.features?.availabilityNotify?.let { notify ->
                    setOnSafeClickListener(secondaryIcon) { argOnNotifyMeClick?.invoke(product.id, notify) }
                } ?: secondaryIcon.setOnClickListener(null)
            }
        } else {
            // An available product restores the add-to-cart button and hides both out-of-stock
            // views, undoing an earlier unavailable bind.
            btnIcon?.visibility = View.VISIBLE
            tvOutOfStock?.visibility = View.GONE
            iconSecondary?.visibility = View.GONE
        }
    }

    /**
     * Also used from setData for both availability cases; it can be called directly as well.
     */
    fun setTitles(productTitle: String?, subTitle: String?) {
        // An empty or null subtitle makes the view INVISIBLE rather than GONE, so the title keeps
        // its position.
        if (subTitle.isNullOrEmpty()) {
            tvSubTitle?.visibility = View.INVISIBLE
        } else {
            tvSubTitle?.text = subTitle
            tvSubTitle?.visibility = View.VISIBLE
        }
        // A null title leaves the previous title text in place.
        if (productTitle != null) {
            tvMainTitle.text = productTitle
        }
    }

    /**
     * This method has an effect only in RTL. There it needs both btnIcon and iconSecondary,
     * because casting a missing view's null params throws.
     */
    fun resetIconMargins() {
        // Only marginEnd is zeroed; the other margins keep their layout values.
        if (isRtl) {
            val iconParams = btnIcon?.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.marginEnd = 0
            btnIcon?.layoutParams = iconParams
            val secondaryParams = iconSecondary?.layoutParams as ViewGroup.MarginLayoutParams
            secondaryParams.marginEnd = 0
            iconSecondary?.layoutParams = secondaryParams
        }
    }

    /**
     * The first call triggers currencySymbolLazy, and every later price in this cell reuses that
     * symbol.
     */
    private fun getUserCurrencySymbol() = currencySymbolLazy.value
}
