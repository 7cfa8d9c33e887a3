/*
 * Builds a testimonial card as a custom view. In init it picks one of three layouts from the
 * design, sizes itself to 90% of the screen width, finds its child views, styles the card and
 * icons, and launches a main-thread coroutine. The coroutine's scope is cancelled on detach.
 * setData then fills the text, avatar and rating from a Testimonial, relying on the views found in
 * init. The Simple design shows the left and right icons; the others show the leading icon, which
 * gets a primary-colored rounded background in the vertical design.
 */
package app.home

import base.BaseStepperView

import colors.ColorHelper

import language.Language

import utils.AppComponent
import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import utils.load

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.R
import com.elmerio.models.HomePageModel.Testimonial
import com.elmerio.models.HomePageModel.TestimonialDesign
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TestimonialView(
    context: Context, design: TestimonialDesign?
) :
    BaseStepperView(context, 23) {
    /**
     * Assigned only inside the injection branch, so it must not be read when that branch was
     * skipped, or the lateinit access throws.
     */
    lateinit var currentLang: Language
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the whole scope ends in
     * onDetachedFromWindow.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private lateinit var ratingBar: SimpleRatingBar
    private val leadingIcon: ElmerioIcons?
    private lateinit var tvUsername: ElmerioTextView
    private lateinit var tvCity: ElmerioTextView
    private lateinit var tvMessage: ElmerioTextView

    private val iconLeft: ElmerioIcons?
    private val iconRight: ElmerioIcons?
    private val card: View?

    init {
        // Inject dependencies once
        if (!injected) {
            injected = true
            val component: AppComponent = (generatedComponent() as TestimonialViewInjector) as AppComponent
            currentLang = component.singletonComponent.currentLanguage()
        }

        // A null design gets the horizontal layout, so the views below are always found.
        when (design) {
            TestimonialDesign.Horizontal, null -> inflate(context, R.layout.item_testimonial_horizontal, this)
            TestimonialDesign.Vertical -> inflate(context, R.layout.item_testimonial_vertical, this)
            TestimonialDesign.Simple -> inflate(context, R.layout.item_testimonial_simple, this)
            else -> {}
        }

        //Set widtth
        val width = AppUtils.getScreenSize().width
        // Leaves 90% of the screen width, so 1080 becomes 1080 - 108 = 972.
        val paddedWidth = ViewUtils.toRoundedInt(width - (width * 0.1).toFloat())
        this.layoutParams = ViewUtils.createLayoutParams(
            height = LayoutSize.WRAP,
            widthI = paddedWidth
        )

        // The same glyph is set on all three icon views, chosen by layout direction.
        val icon = if (AppUtils.isRtl()) "\uec51" else "\uec52"
        ratingBar = findViewById(R.id.rating_bar)
        // Nullable because findViewById returns null when the inflated layout lacks the id; the ?.
        // calls then skip it.
        leadingIcon = findViewById(R.id.tv_start_icon)
       leadingIcon?.text = icon

        tvUsername = findViewById(R.id.tv_username)
        tvCity = findViewById(R.id.tv_city)
        tvMessage = findViewById(R.id.tv_testimonial_message)

        iconLeft = findViewById(R.id.tv_left_icon)
        iconLeft?.text = icon
        iconRight = findViewById(R.id.tv_right_icon)
        iconRight?.text = icon

        card = findViewById(R.id.card_view)
        val radius = ViewUtils.toPx(8f, DimensionUnit.DP)
        val borderWidth = ViewUtils.dpToPx(1f)
        val cardDrawable: Drawable = DrawableFactory.create(
            borderWidth = borderWidth,
            borderColor = ColorHelper.getColor(context, R.color.c_EAEAEA),
            cornerRadius = radius,
            backgroundColor = ColorHelper.getColor(context, R.color.colorCardBackground)
        )
        card?.background = cardDrawable

        //Decorate card
        val margins = ViewUtils.dpToPx(4f)
        val topMargin = ViewUtils.dpToPx(32f)

        // The safe cast yields null when the card's params carry no margins, and the setMargins
        // calls are then skipped.
        val params = card?.layoutParams as? ViewGroup.MarginLayoutParams
        if (design == TestimonialDesign.Horizontal) {
            params?.setMargins(margins, 0, margins, 0)
        } else {
            params?.setMargins(margins, topMargin, margins, 0)
        }
        card?.layoutParams = params

        if (design == TestimonialDesign.Simple) {
            iconLeft?.visibility = View.VISIBLE
            iconRight?.visibility = View.VISIBLE
        } else {
            leadingIcon?.visibility = View.VISIBLE
            if (design == TestimonialDesign.Vertical) {
                leadingIcon?.background = DrawableFactory.create(
                    cornerRadius = ViewUtils.toPx(4f, DimensionUnit.DP),
                    backgroundColor = ViewUtils.primaryColor()
                )
            }
        }
        // The coroutine runs on the main dispatcher with this view passed in. It stops when the
        // scope is cancelled on detach.
        scope.launch(block = testimonialCoroutine(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A cancelled scope cannot launch again, so the coroutine is not restarted if the view is
        // reattached.
        scope.cancel()
    }

    /**
     * Null fields become empty strings, and the username is hidden when its value is null or
     * empty.
     */
    internal fun setData(item: Testimonial) {
        tvMessage.text = item.message ?: ""
        tvCity.text = item.customer?.city ?: ""
        tvUsername.text = item.customer?.name ?: ""
        tvUsername.visibility = if (item.customer?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Plain let, not ?.let, so load is called even when the avatar is null.
        item.customer?.avatar.let {
            val userAvatar = findViewById<ImageView>(R.id.iv_avatar)
            userAvatar.load(it)
        }

        // A missing rating shows as one star value, 1.0.
        ratingBar.rating = (item.rating ?: 1).toFloat()
    }
}
