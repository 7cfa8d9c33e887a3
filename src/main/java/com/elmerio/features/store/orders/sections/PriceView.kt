/*
 * Lays out one row with a bill name at the start and a formatted price at the end, constrained in
 * code. A styled attribute read at construction picks bold or regular fonts for both texts. The
 * static bindPrice fills the row from either a Price or a tax amount, hiding it when there is
 * nothing to show, and hands most formatting and colouring to showAmount. The currency symbol is
 * read lazily from the injected currency store when the first amount is formatted, so injection
 * must happen before that.
 */
package com.elmerio.features.store.orders.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import base.BaseConstraintLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import com.elmerio.models.appArchitecture.enums.FontTypeface
import datastore.CurrencyDataStore
import javax.inject.Inject
import resources.Styleables
import utils.LayoutSize
import utils.addConstraint
import utils.createLayoutParams
import utils.formatAmount
import utils.formatPrice
import utils.color
import utils.isRtlText
import utils.setDefaultFont
import utils.setFont

class PriceView(context: Context, attrs: AttributeSet) :
    BaseConstraintLayout(context, attrs) {
    val priceText = TextView(context).apply {
        setFont(FontTypeface.MEDIUM)
        id = View.generateViewId()
        setTextColor(color(R.color.text_main))
        textSize = 14f
        layoutParams = createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
    }
    val billNameText = TextView(context).apply {
        id = View.generateViewId()
        textSize = 14f
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        setTextColor(color(R.color.text_main))
        // Its end is tied to the price's start in init, so the name fills the space before the
        // price.
        layoutParams = createLayoutParams(startMargin = 0, endMargin = 0)
    }
    /**
     * First access reads the lateinit currencyDataStore, which throws if injection has not
     * happened yet.
     */
    private val userCurrencySymbol: String? by lazy { currencyDataStore.getCurrencySymbol() }

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, Styleables.PRICE_VIEW, 0, 0)
        // Index 0 of the styled attributes is a boolean; true makes both texts bold, and the
        // default false gives a medium price and a default-font name.
        if (ta.getBoolean(0, false)){
            priceText.setFont(FontTypeface.BOLD)
            billNameText.setFont(FontTypeface.BOLD)
        } else {
            priceText.setFont(FontTypeface.MEDIUM)
            billNameText.setDefaultFont()
        }
        // The typed array is released once the flag is read.
        ta.recycle()
        this.addView(priceText)
        this.addView(billNameText)
        addConstraint(priceText.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP, 0)
        addConstraint(priceText.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
        addConstraint(priceText.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0)
        addConstraint(billNameText.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP, 0)
        addConstraint(billNameText.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
        addConstraint(billNameText.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
        // The name's end is chained to the price's start, so the name sits just before the price.
        addConstraint(billNameText.id, priceText.id, ConstraintSet.END, ConstraintSet.START, 0)
    }

    companion object {
        @JvmStatic
        fun bindPrice(
            view: PriceView,
            price: Price?,
            billName: String,
            priceTax: OrderDetails.Amounts.Tax? = null,
            isFrom: Boolean = false,
            isCurrency: Boolean = false,
            hidePriceTax: Boolean = false,
            isDiscount: Boolean = false,
            showIfZero: Boolean = false
        ) {
            // An empty bill name hides the whole row, whatever price is given.
            if (billName.isEmpty()) {
                view.visibility = View.GONE
                return
            } else {
                view.billNameText.text = billName
                // A non-null Price takes precedence over priceTax; if its amount is null, the row
                // keeps its current visibility and price text.
                if (price != null) {
                    price.amount?.let { amount ->
                        view.showAmount(
                            amount = amount.toDouble(),
                            isFrom = isFrom,
                            isCurrency = isCurrency,
                            isDiscount = isDiscount,
                            showIfZero = showIfZero
                        )
                    }
                    return
                }
                view.billNameText.text = view.billNameText.text.toString()
                // Reached only without a Price; a null at any level of the tax amount hides the
                // row.
                priceTax?.amount?.amount?.let { taxAmount ->
                    val amount = taxAmount.toDouble()
                    // With hidePriceTax the tax gets an explicit sign instead of going through
                    // showAmount: a negative amount keeps the minus from formatAmount, and any
                    // other amount, zero included, gets a plus. Example: an amount whose formatted
                    // text has no minus reads as plus, that text, a space and the symbol.
                    if (hidePriceTax) {
                        view.visibility = View.VISIBLE
                        view.priceText.setTextColor(view.color(R.color.text_main))
                        if (formatAmount(amount).contains("-")) {
                            view.priceText.text = buildString {
                                append(formatAmount(amount), " ", view.userCurrencySymbol)
                            }
                        } else {
                            // Right-to-left embedding marks around the plus sign
                            view.priceText.text = if (isRtlText()) {
                                formatAmount(amount) + "\u202b+\u202c " + view.userCurrencySymbol
                            } else {
                                buildString {
                                    append("+", formatAmount(amount), " ", view.userCurrencySymbol)
                                }
                            }
                        }
                        return
                    }
                    // Otherwise the tax is shown like any other price.
                    view.showAmount(
                        amount = amount,
                        isFrom = isFrom,
                        isCurrency = isCurrency,
                        isDiscount = isDiscount,
                        showIfZero = showIfZero
                    )
                    return
                }
                view.visibility = View.GONE
            }
        }
    }

    @Inject
    lateinit var currencyDataStore: CurrencyDataStore
    @Inject
    lateinit var languageWords: LanguageWords

    private fun showAmount(
        amount: Double,
        isFrom: Boolean,
        isCurrency: Boolean,
        isDiscount: Boolean,
        showIfZero: Boolean
    ) {
        // Made visible first; the final branch may hide it again.
        this.visibility = View.VISIBLE
        when {
            // Both the currency and the discount flags prefix "- " but differ in colour: red when
            // isCurrency, green when only isDiscount.
            amount != 0.0 -> {
                if (isCurrency || isDiscount) {
                    priceText.text = buildString {
                        append("- ")
                        append(formatPrice(amount, userCurrencySymbol))
                    }

                    val colorToApply = if (isCurrency) {
                        color(R.color.amount_off_red)
                    } else {
                        color(R.color.discount_green)
                    }
                    priceText.setTextColor(colorToApply)
                } else {
                    priceText.text = formatPrice(amount, userCurrencySymbol)
                    priceText.setTextColor(color(R.color.text_main))
                }
            }
            // Zero with isFrom shows the "free" word in green; a missing word leaves the text
            // empty.
            amount == 0.0 && isFrom -> {
                priceText.text =
                    languageWords.common.elements["free"]
                priceText.setTextColor(color(R.color.discount_green))
            }
            // Zero without isFrom is shown only when showIfZero is set. Example: amount 0.0 with
            // isFrom and showIfZero false hides the row.
            showIfZero -> {
                priceText.text = formatPrice(amount, userCurrencySymbol)
                priceText.setTextColor(color(R.color.text_main))
            } else -> {
            this.visibility = View.GONE
        }
        }
    }
}
