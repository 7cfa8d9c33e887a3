/*
 * Builds and fills a product card for a list, in one of three layouts picked by
 * AppConfig.componentsStyle.buttonType. The constructor injects its data stores and word lists,
 * inflates the chosen layout, looks up the child views and applies styling that does not depend on
 * the product. The host sets the arg* callbacks, then calls setData for each product, possibly on
 * the same instance again. setData fills, in order, the like button, the cart or booking button,
 * the promotion badge, the extras of the fully detailed layout, the prices, the stock state and
 * the calories line. Many steps write both the shown and the hidden state of a view, so earlier
 * content is overwritten.
 */
package app.views.productcell

import base.BaseStepperView
import datastore.CurrencyDataStore
import datastore.UserDataStore
import utils.AppComponent
import utils.AppConfig
import utils.AppUtils
import utils.ClickableSpanUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.LayoutSize
import utils.SettingsManager
import utils.ViewComponent
import utils.ViewUtils
import analytics.AnalyticsEvents
import adapters.ProductImagesAdapter
import icons.IconFont
import text.LanguageUtils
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
 * A card whose layout variant is fixed when it is built, because the button type is read only
 * while init runs to pick the layout. setTitleAndSubtitle, resetIconMargins and setData all use
 * the views and lateinit stores that init assigns, so they may only be called after construction.
 */
class ProductCellView(context: Context): BaseStepperView(context, 15) {

    /**
     * Receives the product id and its type, with an empty string when the type is null. Every
     * callback is called through ?.invoke, so a callback left null makes the tap do nothing.
     */
    internal var argOnAddToCartClick: ((productId: Long, productType: String) -> Unit)? = null
    /**
     * Called with true when the bound like button is liked and false when it is unliked, along
     * with the product id captured at the last setData.
     */
    internal var argOnBtnLikeClick: ((productId: Long, addToFavorite: Boolean) -> Unit)? = null
    /**
     * Fired by a tap on any page of the image carousel. It passes the whole bound product, not the
     * image that was tapped.
     */
    internal var argOnImageClick: ((product: Product) -> Unit)? = null
    /**
     * Wired only when the product has features.availabilityNotify. That object is passed back to
     * the caller together with the product id.
     */
    internal var argOnNotifyMeClick: ((productId: Long, availabilityNotify: Product.AvailabilityNotify) -> Unit)? = null

    /**
     * Assigned by the injection block in init. It must be set before the starting-price label
     * further down in init reads from it.
     */
    lateinit var languageWords: LanguageWords

    lateinit var currencyDataStore: CurrencyDataStore

    lateinit var userDataStore: UserDataStore

    lateinit var settingsManager: SettingsManager

    lateinit var analyticsEvents: AnalyticsEvents

    private val imagesAdapter = ProductImagesAdapter()
    /**
     * Resolved on the first price formatting: the user's preferred currency code, or the default
     * code when there is none. It is computed once, so a later change of preference does not reach
     * this instance.
     */
    private val userCurrencySymbol by lazy {
        userDataStore.getCurrentUserPreferredCurrencyCode() ?:
        currencyDataStore.getDefaultCurrencyCode()
    }
    /**
     * True when the favorite button is turned off in the component style or no user is logged in.
     * It is evaluated once per instance. When true, setData styles and wires likeButtonSecondary
     * and resetIconMargins clears the margins; when false, setData uses likeButtonPrimary.
     */
    val isLikeEnabled: Boolean by lazy { AppConfig.componentsStyle.showFavoriteButton.not() || !AppUtils.isLogin() }

    private val coroutineScope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))

    // Views
    private val iconView: ElmerioIcons?
    private lateinit var tvPrice: ElmerioTextView
    /**
     * The nullable views below are read with ?. because findViewById returns null for an id the
     * inflated layout lacks. tvPrice, tvPreviousPrice and tvMainTitle are used without checks, so
     * every layout must contain those three ids.
     */
    private lateinit var tvPreviousPrice: ElmerioTextView
    private val imageView: ShapeableImageView?
    private lateinit var tvMainTitle: ElmerioTextView
    private val tvPromotion: ElmerioTextView?
    private val tvOutOfStock: ElmerioTextView?
    private val iconNotifyMe: ElmerioIcons?
    private val iconContainer: ConstraintLayout?
    private val tvBadge: ElmerioTextView?
    private val rootLayout: ConstraintLayout?
    private val favoriteContainer: FrameLayout?
    private val guideline: Guideline?
    private val cornerRibbon: CornerRibbonView?
    private val iconTextView: ElmerioTextWithIconView?

    private val bottomContainer: ConstraintLayout?
    private val tvRating: ElmerioTextView?
    private val ratingIcon: ElmerioIcons?
    private val tvDiscount: ElmerioTextView?
    private val imagesRecyclerView: RecyclerView?
    private val imagesIndicator: PagerIndicator?
    private val likeButtonPrimary: LikeButton?
    private val likeButtonSecondary: LikeButton?
    private val tvStartingPrice: ElmerioTextView?

    init {
        // Field injection from the generated component
        if (!this.injected) {
            // The flag is set before the lookups, so the injection runs only once. It has to run
            // before the styling below, which reads languageWords.
            this.injected = true
            // The generated component must implement both interfaces; if it does not, a cast
            // throws ClassCastException and construction fails.
            val viewComponent = (this.generatedComponent() as ProductCellViewInjector) as ViewComponent
            val appComponent: AppComponent = viewComponent.appComponent
            languageWords = appComponent.languageWords()
            currencyDataStore = appComponent.currencyDataStore()
            userDataStore = appComponent.userDataStore()
            // The provider's value is cast to SettingsManager. setData later asks it whether
            // prices are hidden.
            settingsManager = appComponent.settingsManagerProvider.get() as SettingsManager
            analyticsEvents = viewComponent.analyticsEvents()
        }
        // Chooses one of three layout resources: fully detailed, corner, or the default for every
        // other button type, including wide and fit. The same buttonType decides the styling below
        // and in setData, so both must agree with the layout inflated here.
        when (AppConfig.componentsStyle.buttonType) {
            ProductCellButtonType.ButtonFullyDetailed -> View.inflate(context, R.layout.product_cell_view_full_details, this)
            ProductCellButtonType.ButtonCorner -> View.inflate(context, R.layout.product_cell_view_corner, this)
            else -> View.inflate(context, R.layout.product_cell_view_default, this)
        }

        // The card fills the parent's width and wraps its content in height.
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        // In the code below, mainIconView holds the price, subtitleView the struck-through
        // previous price, and tvSubtitle the promotion subtitle.
        iconView = findViewById(R.id.iconView)
        tvPrice = findViewById(R.id.mainIconView)
        tvPreviousPrice = findViewById(R.id.subtitleView)
        imageView = findViewById(R.id.imageView)

        tvMainTitle = findViewById(R.id.tvTitle)
        tvPromotion = findViewById(R.id.tvSubtitle)
        tvOutOfStock = findViewById(R.id.tvOutOfStock)
        iconNotifyMe = findViewById(R.id.iconNotifyMe)
        iconContainer = findViewById(R.id.iconContainer)
        tvBadge = findViewById(R.id.tvBadge)
        rootLayout = findViewById(R.id.rootLayout)
        favoriteContainer = findViewById(R.id.favoriteContainer)
        guideline = findViewById(R.id.guideline)
        cornerRibbon = findViewById(R.id.cornerRibbon)
        iconTextView = findViewById(R.id.iconTextView)

        bottomContainer = findViewById(R.id.bottomContainer)
        tvRating = findViewById(R.id.tvRating)
        ratingIcon = findViewById(R.id.ratingIcon)
        tvDiscount = findViewById(R.id.tvDiscount)
        imagesRecyclerView = findViewById(R.id.imagesRecyclerView)
        imagesIndicator = findViewById(R.id.imagesIndicator)
        likeButtonPrimary = findViewById(R.id.likeButtonPrimary)
        likeButtonSecondary = findViewById(R.id.likeButtonSecondary)
        tvStartingPrice = findViewById(R.id.tvStartingPrice)

        // Only layouts that contain bottomContainer get its 1dp rounded outline, drawn in
        // R.color.blackOpacity30.
        bottomContainer?.let {
            it.background = DrawableFactory.createDrawable(
                strokeWidth = ViewUtils.dpToPx(1f),
                strokeColor = ContextCompat.getColor(getContext(), R.color.blackOpacity30),
                cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP)
            )
        }
        // This one 8dp radius rounds the card, two corners of the image and the action button
        // backgrounds.
        val cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP)
        background = DrawableFactory.createDrawable(
            cornerRadius = cornerRadius,
            backgroundColor = ViewUtils.getColor(this, R.color.white)
        )

        // Set once here and never cleared by setData, so the previous-price text is drawn struck
        // through in every bind.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Rounds only the top-right and bottom-left corners of the image; the other two stay
        // square.
        imageView?.let {
            ImageLoader.setCorners(
                it,
                leftTop = 0f,
                rightTop = cornerRadius,
                rightBottom = 0f,
                leftBottom = cornerRadius
            )
        }

        // The label text comes from the products words under starting_price. setData decides
        // whether the label is visible.
        tvStartingPrice?.setTextColor(ViewUtils.primaryColor())
        tvStartingPrice?.text = languageWords.pages.products["starting_price"]
        // One background in the configured button color. Its corners are shaped per button type
        // below, and it is assigned to iconView at the end of init.
        val iconViewBackground = DrawableFactory.createDrawable(
            backgroundColor = AppConfig.buttonColor
        )
        when (AppConfig.componentsStyle.buttonType) {
            // Fully detailed: all four corners are rounded and the shared icon text style is
            // applied.
            ProductCellButtonType.ButtonFullyDetailed -> {
                iconViewBackground.setCornerRadii(
                    ViewUtils.cornerRadii(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                )
                iconView?.let { ClickableSpanUtils.applyIconStyle(it) }
            }

            // Corner: 8dp padding on all sides and a typeface loaded from a bundled font asset,
            // because setData gives this style a single glyph with no words. partialCornerRadii
            // leaves some corners square.
            ProductCellButtonType.ButtonCorner -> {
                iconView?.apply {
                    val padding = ViewUtils.dpToPx(8f)
                    setPadding(padding, padding, padding, padding)
                }
                iconView?.let {
                    val typeFace = Typeface.createFromAsset(getContext().assets, "fonts/sallaicons.ttf")
                    it.typeface = Typeface.create(typeFace, Typeface.NORMAL)
                }
                iconViewBackground.setCornerRadii(ViewUtils.partialCornerRadii(cornerRadius, cornerRadius, 0f))
            }

            // Wide: 13sp text, all four corners rounded, and 6dp of padding on iconContainer
            // rather than on the icon.
            ProductCellButtonType.ButtonWide -> {
                iconView?.textSize = 13f
                iconViewBackground.setCornerRadii(
                    ViewUtils.cornerRadii(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    )
                )
                val padding = ViewUtils.dpToPx(6f)
                iconContainer?.setPadding(padding, padding, padding, padding)
            }

            // Fit: 13sp text, with only the corners that partialCornerRadii(0f, radius, 0f)
            // selects rounded.
            ProductCellButtonType.ButtonFit -> {
                iconView?.textSize = 13f
                iconViewBackground.setCornerRadii(ViewUtils.partialCornerRadii(0f, cornerRadius, 0f))
            }

            else -> Unit
        }
        // Assigned for every button type. For a type that no branch above matched, the drawable
        // keeps no corner radius from this code.
        iconView?.background = iconViewBackground
    }

    /**
     * Sets the end margins of the action button and the notify-me icon to zero when isLikeEnabled.
     * Both views must exist and have margin layout params, or the casts throw. setData calls this
     * only when showFavoriteButton is false, and that makes isLikeEnabled true, so the margins are
     * cleared on that path.
     */
    fun resetIconMargins() {
        if (isLikeEnabled) {
            val iconLayoutParams = iconView?.layoutParams as ViewGroup.MarginLayoutParams
            iconLayoutParams.marginEnd = 0
            iconView?.layoutParams = iconLayoutParams
            val notifyLayoutParams = iconNotifyMe?.layoutParams as ViewGroup.MarginLayoutParams
            notifyLayoutParams.marginEnd = 0
            iconNotifyMe?.layoutParams = notifyLayoutParams
        }
    }

    /**
     * Sets up the horizontal image carousel of the fully detailed layout and gives it the
     * product's images. It runs on every bind.
     */
    private fun setupRvImages(product: Product) {
        imagesRecyclerView?.apply {
            adapter = imagesAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set. The helper from an earlier bind is detached here
            // before a new one is attached.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // When images is null, the carousel shows one page built from the thumbnail. A list that
        // is empty but not null is passed through unchanged.
        imagesAdapter.updateData(
            product.images ?: arrayListOf(ProductDetails.Image(product.thumbnail)), true, false
        )
        // The listener is replaced on each bind, so a tap reports the product bound most recently.
        imagesAdapter.adapterListener = ProductImagesAdapter.Listener { _ ->
            argOnImageClick?.invoke(product)
        }
    }

    /**
     * An empty or null subtitle hides the promotion line with INVISIBLE, which keeps its space in
     * the layout. A null title leaves the previous title text in place.
     */
    fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        if (subtitle.isNullOrEmpty()) {
            tvPromotion?.visibility = View.INVISIBLE
        } else {
            tvPromotion?.text = subtitle
            tvPromotion?.visibility = View.VISIBLE
        }
        if (title != null) {
            tvMainTitle.text = title
        }
    }


    /**
     * Fills the card from one product; a null product returns at once and leaves the previous
     * content. The badge step reads imagesIndicator's visibility before the fully detailed step
     * updates it for this product. So that value comes from the layout or from the earlier bind.
     */
    internal fun setData(product: Product?) {
        if (product == null) return

        // With isLikeEnabled, the secondary button gets a 1.5dp outline in the primary color on
        // white. Both heart drawables are tinted with SRC_IN. The liked state comes from
        // product.favorite.status and is false when that is missing.
        if (isLikeEnabled) {
            likeButtonSecondary?.let {
                val cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP)
                val backgroundColor = ViewUtils.getColor(this, R.color.white)
                val borderColor = ViewUtils.primaryColor()
                val strokeWidth = ViewUtils.dpToPx(1.5f)
                it.background =
                    DrawableFactory.createDrawable(strokeWidth, borderColor, cornerRadius, backgroundColor)
            }
            likeButtonSecondary?.setLikeDrawable(
                VectorDrawableCompat.create(
                    context.resources, R.drawable.custom_vector_wish_active, context.theme
                ).also {
                    it?.setColorFilter(ViewUtils.primaryColor(), PorterDuff.Mode.SRC_IN)
                })
            likeButtonSecondary?.setUnlikeDrawable(
                VectorDrawableCompat.create(
                    context.resources, R.drawable.custom_vector_wish, context.theme
                ).also {
                    it?.setColorFilter(ViewUtils.primaryColor(), PorterDuff.Mode.SRC_IN)
                })
            // The state is set before the listener is replaced. The new listener captures this
            // product, so it reports the new id.
            likeButtonSecondary?.isLiked = product.favorite?.status ?: false
            likeButtonSecondary?.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    argOnBtnLikeClick?.invoke(product.id.toLong(), true)
                }

                override fun unLiked(likeButton: LikeButton?) {
                    argOnBtnLikeClick?.invoke(product.id.toLong(), false)
                }
            })
        } else {
            // The primary like button gets a plain white rounded background. Its hearts are tinted
            // with R.color.new_color_primary instead of ViewUtils.primaryColor.
            likeButtonPrimary?.background = DrawableFactory.createDrawable(
                cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP),
                backgroundColor = ViewUtils.getColor(this, R.color.white)
            )
            likeButtonPrimary?.setLikeDrawable(
                VectorDrawableCompat.create(
                    context.resources, R.drawable.custom_vector_wish_active, context.theme
                ).also {
                    it?.setColorFilter(
                        ViewUtils.getColor(
                            this,
                            R.color.new_color_primary
                        ), PorterDuff.Mode.SRC_IN
                    )
                })
            likeButtonPrimary?.setUnlikeDrawable(
                VectorDrawableCompat.create(
                    context.resources,
                    R.drawable.custom_vector_wish, context.theme
                ).also {
                    it?.setColorFilter(
                        ViewUtils.getColor(
                            this,
                            R.color.new_color_primary
                        ), PorterDuff.Mode.SRC_IN
                    )
                })
            likeButtonPrimary?.isLiked = product.favorite?.status ?: false
            likeButtonPrimary?.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    argOnBtnLikeClick?.invoke(product.id.toLong(), true)
                }

                override fun unLiked(likeButton: LikeButton?) {
                    argOnBtnLikeClick?.invoke(product.id.toLong(), false)
                }
            })
        }

        // Button text: a booking product gets the book_now words, and any other type gets the
        // add_to_cart words. The corner style gets only the glyph, with no words. Example: type
        // booking with ButtonCorner shows only the booking glyph; another type with ButtonWide
        // shows the add_to_cart words with the cart glyph.
        iconView?.let {
            // The glyph characters below belong to the REMIX_ICONS font, so that font is set
            // before the text.
            it.setIconFontType(IconFont.REMIX_ICONS)
            val isBookingProduct = product.type == "booking"
            val buttonType = AppConfig.componentsStyle.buttonType
            val textToDisplay = when {
                isBookingProduct && buttonType == ProductCellButtonType.ButtonCorner -> "\ueb27"

                isBookingProduct -> LanguageUtils.withIcon(languageWords.pages.cart["book_now"], "\ueb27  ")

                buttonType == ProductCellButtonType.ButtonCorner -> "\uf116"
                else -> LanguageUtils.withIcon(languageWords.pages.cart["add_to_cart"], "\uf116 ")
            }
            it.text = textToDisplay
            // The click handler is replaced on every bind. A null product.type is sent as an empty
            // string.
            AppUtils.setClickAction(it) {
                argOnAddToCartClick?.invoke(product.id.toLong(), product.type.orEmpty())
            }
        }

        // A product counts as available only when isAvailable or isAvailableForProductDetails is
        // exactly true; null counts as unavailable. An unavailable product never shows a badge, a
        // ribbon or a subtitle.
        if (product.isAvailable == true || product.isAvailableForProductDetails == true) {

            // A promotion with an empty or null title hides both badge views. Otherwise the badge
            // is placed first and then styled and shown by the second when below.
            product.promotion?.let {
                val title = it.title
                when {
                    title.isNullOrEmpty() -> {
                        tvBadge?.visibility = View.GONE
                        cornerRibbon?.visibility = View.GONE
                    }

                    else -> {
                        // The placement pass, keyed on badgeType. The tvBadge or cornerRibbon
                        // parent must be a FrameLayout, or the layout-params cast throws.
                        when (AppConfig.componentsStyle.badgeType) {
                            ProductCellBadgeType.BadgeCorner, ProductCellBadgeType.BadgeIcon -> {
                                (tvBadge?.layoutParams as FrameLayout.LayoutParams).apply {
                                    // Top placement uses a 14dp top margin. Bottom placement uses
                                    // 35dp when the image indicator is visible and isLikeEnabled
                                    // is true, and 16dp otherwise. Example: an indicator left
                                    // visible by an earlier multi-image bind, with no user logged
                                    // in, gives 35dp.
                                    var verticalGravity = Gravity.BOTTOM
                                    if (AppConfig.componentsStyle.badgePlacement == BadgePlacement.Top) {
                                        topMargin = ViewUtils.dpToPx(14f)
                                        verticalGravity = Gravity.TOP
                                    } else {
                                        bottomMargin = ViewUtils.dpToPx(
                                            if (imagesIndicator?.visibility == View.VISIBLE && isLikeEnabled) 35f else 16f
                                        )
                                    }
                                    marginEnd = ViewUtils.dpToPx(8f)
                                    // The vertical side chosen above is combined with START, so
                                    // the badge sits against the start edge.
                                    gravity = verticalGravity or Gravity.START
                                    // The changed params are assigned back so the view applies
                                    // them.
                                    tvBadge?.layoutParams = this
                                }
                                // The favorite container is pinned to the parent's start edge with
                                // no margin. rootLayout must exist here, or !! throws.
                                favoriteContainer?.let { favoriteIconContainer ->
                                    ViewUtils.connect(
                                        rootLayout!!,
                                        favoriteIconContainer.id,
                                        ConstraintSet.PARENT_ID,
                                        ConstraintSet.START,
                                        ConstraintSet.START,
                                        0
                                    )
                                }
                            }

                            // The ribbon changes only its gravity to top or bottom at the start
                            // edge; its margins stay as the layout defines them.
                            ProductCellBadgeType.BadgeRibbon -> {
                                (cornerRibbon?.layoutParams as FrameLayout.LayoutParams).apply {
                                    val verticalGravity = when {
                                        AppConfig.componentsStyle.badgePlacement == BadgePlacement.Top -> {
                                            Gravity.TOP
                                        }

                                        else -> Gravity.BOTTOM
                                    }
                                    gravity = verticalGravity or Gravity.START
                                }
                                favoriteContainer?.let { favoriteIconContainer ->
                                    ViewUtils.connect(
                                        rootLayout!!,
                                        favoriteIconContainer.id,
                                        ConstraintSet.PARENT_ID,
                                        ConstraintSet.START,
                                        ConstraintSet.START,
                                        0
                                    )
                                }
                            }

                            // Wide badge: the same vertical rule as the corner badge, but with 8dp
                            // margins on both sides and centered gravity.
                            ProductCellBadgeType.BadgeWide -> {
                                (tvBadge?.layoutParams as FrameLayout.LayoutParams).apply {
                                    var verticalGravity = Gravity.BOTTOM
                                    if (AppConfig.componentsStyle.badgePlacement == BadgePlacement.Top) {
                                        topMargin = ViewUtils.dpToPx(14f)
                                        verticalGravity = Gravity.TOP
                                    } else {
                                        bottomMargin = ViewUtils.dpToPx(
                                            if (imagesIndicator?.visibility == View.VISIBLE && isLikeEnabled) 35f else 16f
                                        )
                                    }
                                    val margin = ViewUtils.dpToPx(8f)
                                    marginEnd = margin
                                    marginStart = margin
                                    gravity = verticalGravity or Gravity.CENTER
                                    tvBadge?.layoutParams = this
                                }
                                // isPrimaryLikeButtonEnabled holds only when the favorite button
                                // is shown, a user is logged in (the negation of isLikeEnabled)
                                // and the placement is Top. In that case the container starts at
                                // the guideline's end; otherwise it is pinned to both parent
                                // edges.
                                favoriteContainer?.let { favoriteIconContainer ->
                                    val isPrimaryLikeButtonEnabled =
                                        isLikeEnabled.not() &&
                                                AppConfig.componentsStyle.showFavoriteButton &&
                                                AppConfig.componentsStyle.badgePlacement == BadgePlacement.Top

                                    if (isPrimaryLikeButtonEnabled) {
                                        ViewUtils.connect(
                                            rootLayout!!,
                                            favoriteIconContainer.id,
                                            guideline!!.id,
                                            ConstraintSet.START,
                                            ConstraintSet.END,
                                            0
                                        )
                                    } else {
                                        ViewUtils.connect(
                                            rootLayout!!,
                                            favoriteIconContainer.id,
                                            ConstraintSet.PARENT_ID,
                                            ConstraintSet.START,
                                            ConstraintSet.START,
                                            0
                                        )
                                        ViewUtils.connect(
                                            rootLayout!!,
                                            favoriteIconContainer.id,
                                            ConstraintSet.PARENT_ID,
                                            ConstraintSet.END,
                                            ConstraintSet.END,
                                            0
                                        )
                                    }
                                }
                            }

                            else -> Unit
                        }
                        // The styling pass. Each badge type shows and fills only its own view.
                        // Badge titles go through AppUtils.toBadgeText, while the ribbon receives
                        // the title unchanged.
                        when (AppConfig.componentsStyle.badgeType) {
                            ProductCellBadgeType.BadgeRibbon -> {
                                cornerRibbon?.visibility = View.VISIBLE
                                // The second argument is true when the device's default language
                                // code is ar.
                                cornerRibbon?.setText(title, Locale.getDefault().language == "ar", true)
                            }

                            // An 8dp rounded rectangle in AppConfig.badgeColor. The text color is
                            // parsed from badgeTitleColor.
                            ProductCellBadgeType.BadgeWide -> {
                                tvBadge?.let { badge ->
                                    val color = AppConfig.badgeColor
                                    badge.background = DrawableFactory.createDrawable(
                                        cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP),
                                        backgroundColor = color
                                    )
                                    badge.visibility = View.VISIBLE
                                    badge.text = AppUtils.toBadgeText(title)
                                    badge.setTextColor(ViewUtils.parseColor(AppConfig.componentsStyle.badgeTitleColor))
                                }
                            }

                            // The ring drawable is tinted with the badge color using SRC_IN.
                            ProductCellBadgeType.BadgeIcon -> {
                                tvBadge?.let { badge ->
                                    val color = AppConfig.badgeColor
                                    val drawable = VectorDrawableCompat.create(
                                        context.resources,
                                        R.drawable.badge_ring_bg, context.theme
                                    ).also {
                                        it?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                                    }
                                    badge.background = drawable
                                    badge.visibility = View.VISIBLE
                                    badge.text = AppUtils.toBadgeText(title)
                                    badge.setTextColor(ViewUtils.parseColor(AppConfig.componentsStyle.badgeTitleColor))
                                }
                            }

                            // Only two of the four corners get the 8dp radius; the other two stay
                            // at 0.
                            ProductCellBadgeType.BadgeCorner -> {
                                tvBadge?.let { badge ->
                                    val cornerRadius = 8F
                                    badge.background = DrawableFactory.createDrawable(
                                        backgroundColor = AppConfig.badgeColor
                                    ).also { drawable ->
                                        val corner =
                                            ViewUtils.toPixels(cornerRadius, DimensionUnit.DP)
                                        drawable.cornerRadii = ViewUtils.cornerRadii(
                                            corner,
                                            0f,
                                            corner,
                                            0f
                                        )
                                    }
                                    badge.visibility = View.VISIBLE
                                    badge.text = AppUtils.toBadgeText(title)
                                    badge.setTextColor(ViewUtils.parseColor(AppConfig.componentsStyle.badgeTitleColor))
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            } ?: run {
                // Without a promotion the badge and ribbon of an earlier bind go.
                tvBadge?.visibility = View.GONE
                cornerRibbon?.visibility = View.GONE
            }
            // The subtitle comes from the promotion; a null subtitle hides the line.
            setTitleAndSubtitle(product.name, product.promotion?.subTitle)
        } else {
            // An unavailable product hides both badge views and the subtitle, whatever its
            // promotion holds.
            tvBadge?.visibility = View.GONE
            cornerRibbon?.visibility = View.GONE
            setTitleAndSubtitle(product.name, null)
        }

        //get rating and add
        if (AppConfig.componentsStyle.buttonType == ProductCellButtonType.ButtonFullyDetailed) {
            // Only the fully detailed layout shows the rating, the discount, the carousel and the
            // secondary like button. A null rating changes nothing. Example: rate 4.5 shows 4.50
            // with the icon, rate 0 hides both views, and a null rate hides only the text.
            product.rating?.let { productRating ->
                productRating.rate?.let {
                    val rating = it.toFloat()
                    tvRating?.visibility = if (rating == 0F) View.GONE else View.VISIBLE
                    ratingIcon?.visibility = if (rating == 0F) View.GONE else View.VISIBLE
                    // Locale.ENGLISH gives a dot as the decimal separator and Latin digits,
                    // whatever the device locale.
                    tvRating?.text = String.format(Locale.ENGLISH, "%.2f", rating)
                } ?: run {
                    tvRating?.visibility = View.GONE
                }
            }

            // The discount gets a leading minus, or a trailing one when AppUtils.isRtl() is true.
            // Example: 20% shows -20% left to right and 20%- right to left. An empty string sets
            // the text but hides the view, and null hides it.
            product.discountPercent?.let {
                tvDiscount?.background = DrawableFactory.createDrawable(
                    cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP),
                    backgroundColor = ViewUtils.getColor(this, R.color.new_color_error)
                )
                tvDiscount?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text =
                    if (AppUtils.isRtl()) "$it-" else "-$it"
            } ?: run {
                tvDiscount?.visibility = View.GONE
            }

            // The carousel is set up before the page indicator below is attached to it.
            setupRvImages(product)

            // When the style turns the favorite button on, the secondary like button is made
            // visible; otherwise the icon margins are cleared.
            if (AppConfig.componentsStyle.showFavoriteButton) {
                likeButtonSecondary?.visibility = View.VISIBLE
            } else {
                resetIconMargins()
            }

            // The page indicator appears only for two or more images. One image, an empty list or
            // null hides it, even though null still gives a one-page carousel from the thumbnail.
            if ((product.images?.size ?: 0) > 1) {
                imagesIndicator?.attach(
                    imagesRecyclerView,
                    product.images?.size ?: 0,
                    false
                )
                imagesIndicator?.visibility = View.VISIBLE

            } else imagesIndicator?.visibility = View.GONE
        } else {
            // The other layouts load the thumbnail into a single image view and use the primary
            // like button.
            imageView?.let { ImageLoader.loadImage(it, product.thumbnail) }
            if (AppConfig.componentsStyle.showFavoriteButton) {
                likeButtonPrimary?.visibility = View.VISIBLE
            } else {
                resetIconMargins()
            }
            // Same discount rule as in the fully detailed branch: a sign on the side set by the
            // text direction, and hidden when empty or null.
            product.discountPercent?.let {
                tvDiscount?.background = DrawableFactory.createDrawable(
                    cornerRadius = ViewUtils.toPixels(8f, DimensionUnit.DP),
                    backgroundColor = ViewUtils.getColor(this, R.color.new_color_error)
                )
                tvDiscount?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                tvDiscount?.text =
                    if (AppUtils.isRtl()) "$it-" else "-$it"
            } ?: run {
                tvDiscount?.visibility = View.GONE
            }
        }

        // With startingPrice set, tvPrice shows the sale price when hasSpecialPrice is true and
        // the starting price otherwise. The regular price is shown struck through next to it,
        // along with the starting-price label. Without a starting price, a special price shows the
        // sale price over the struck regular price; otherwise only the regular price is shown.
        val allProductPricesAreHidden = settingsManager.isPriceHidden()
        val primaryColor = ViewUtils.primaryColor()
        tvPrice.setTextColor(primaryColor)
        if (product.startingPrice != null) {
            tvPreviousPrice.visibility = View.VISIBLE
            tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
            tvStartingPrice?.visibility = View.VISIBLE
            if (AppConfig.componentsStyle.buttonType == ProductCellButtonType.ButtonFit || AppConfig.componentsStyle.buttonType == ProductCellButtonType.ButtonWide) {
                tvPrice.text = if (product.hasSpecialPrice == true)
                    product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).toString()
                else
                    product.startingPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).toString()

            } else {
                tvPrice.text = if (product.hasSpecialPrice == true)
                    product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).toString()
                else
                    product.startingPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).toString()
            }
        } else {
            tvStartingPrice?.visibility = View.GONE
            // Limits the price to one line only in this branch.
            tvPrice.setLines(1)
            if (product.hasSpecialPrice == true) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPrice.text = product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
                tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
            } else {
                tvPreviousPrice.visibility = View.GONE
                // Shows - instead of a zero amount when isPriceHidden is true. Example: amount 0.0
                // with hidden prices gives -, while amount 0.0 with visible prices gives the
                // formatted zero.
                tvPrice.text =
                    if (product.regularPrice?.amount == 0.0 && allProductPricesAreHidden) "-"
                    else product.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
            }
        }

        // Same availability test as above. For an available product, the action button is shown
        // and the out-of-stock and notify views are hidden. Otherwise the action button becomes
        // INVISIBLE and keeps its space.
        if (product.isAvailable == true || product.isAvailableForProductDetails == true) {
            iconView?.visibility = View.VISIBLE
            tvOutOfStock?.visibility = View.GONE
            iconNotifyMe?.visibility = View.GONE
        } else {
            iconView?.visibility = View.INVISIBLE
            // The out_of_stock words sit on a background with 4dp rounded corners in
            // R.color.borderGrayColor.
            tvOutOfStock?.let {
                it.text = languageWords.pages.products["out_of_stock"]
                it.visibility = View.VISIBLE
                val radius = 4f
                it.background = DrawableFactory.createDrawable(
                    cornerRadius = ViewUtils.toPixels(radius, DimensionUnit.DP),
                    backgroundColor = ViewUtils.getColor(it, R.color.borderGrayColor)
                )
            }

            // The notify-me button is shaped per button type in the same way as the action button.
            // It uses the primary text color, with the fill and the 1.5dp border both in
            // notifyMeBackground.
            iconNotifyMe?.let { icon ->
                val entryButtonType = AppConfig.componentsStyle.buttonType
                val availabilityNotify =
                    product.features?.availabilityNotify
                product.type
                val radius = ViewUtils.toPixels(8f, DimensionUnit.DP)
                val textIconColor = ViewUtils.getColor(this, R.color.newColorPrimary)
                val backgroundColor = ViewUtils.getColor(this, R.color.notifyMeBackground)
                val borderColor = ViewUtils.getColor(this, R.color.notifyMeBackground)
                val text =
                    if (entryButtonType == ProductCellButtonType.ButtonCorner)
                        "\uef9a" else LanguageUtils.withIcon(
                        languageWords.pages.products["notify_availability"], "\uef9a "
                    )
                // The icon is half transparent when the product has no availabilityNotify; the
                // same condition clears its click handler below.
                icon.alpha = if (availabilityNotify != null) 1.0f else 0.5f
                val drawable = DrawableFactory.createDrawable(
                    strokeWidth = ViewUtils.dpToPx(1.5f),
                    strokeColor = borderColor,
                    backgroundColor = backgroundColor
                )
                icon.let {
                    it.setIconFontType(IconFont.REMIX_ICONS)
                    when (entryButtonType) {
                        ProductCellButtonType.ButtonFullyDetailed -> {
                            drawable.cornerRadii = ViewUtils.cornerRadii(radius, radius, radius, radius)
                            ClickableSpanUtils.applyIconStyle(icon)
                        }

                        ProductCellButtonType.ButtonCorner -> {
                            // Corner style: a single glyph at 15sp, using the same bundled asset
                            // font that init loads for the corner action button.
                            drawable.cornerRadii = ViewUtils.partialCornerRadii(radius, radius, 0f)

                            val typeFace =
                                Typeface.createFromAsset(icon.context.assets, "fonts/sallaicons.ttf")
                            icon.typeface = Typeface.create(typeFace, Typeface.NORMAL)
                            icon.textSize = 15f
                        }

                        ProductCellButtonType.ButtonWide -> {
                            drawable.cornerRadii = ViewUtils.cornerRadii(radius, radius, radius, radius)
                            ClickableSpanUtils.applyIconStyle(icon)
                        }

                        ProductCellButtonType.ButtonFit -> {
                            drawable.cornerRadii = ViewUtils.partialCornerRadii(0f, radius, 0f)
                            ClickableSpanUtils.applyIconStyle(icon)
                        }

                        else -> Unit

                    }
                    icon.text = text
                    icon.setTextColor(textIconColor)
                    icon.background = drawable
                }
                icon.visibility = View.VISIBLE
                icon.setIconFontType(IconFont.REMIX_ICONS)
                // The click is wired only when availabilityNotify exists. Otherwise the listener
                // is cleared, so a reused card does not keep the previous product's handler.
                product.features?.availabilityNotify?.let { notify ->
                    AppUtils.setClickAction(icon) {
                        argOnNotifyMeClick?.invoke(product.id.toLong(), notify)
                    }
                } ?: run {
                    icon.setOnClickListener(null)
                }
            }
        }
        // Calories of 1.0 or more are shown as a truncated whole number followed by the calories
        // words. A value below 1.0 or null makes the row INVISIBLE, keeping its space. Example:
        // 250.7 shows 250 and the words, and 0.5 hides the row.
        if ((product.calories ?: 0.0) >= 1.0) {
            iconTextView?.run {
                setIconFontType(IconFont.REMIX_ICONS)
                visibility = View.VISIBLE
                val text = product.calories?.toInt()
                val caloriesLabel =
                    this@ProductCellView.languageWords.pages.products["calories"]
                setTitle("$text $caloriesLabel")
                setIcon("\ued33")
            }
        } else {
            iconTextView?.visibility = View.INVISIBLE
        }

    }

}
