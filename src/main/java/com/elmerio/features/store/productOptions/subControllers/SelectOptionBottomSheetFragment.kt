/*
 * Rebuilds the option and its current value from the JSON strings in its arguments, marks which
 * value is current, and lists them in a padded RecyclerView. A tap in ProductOptionAdapter is
 * forwarded to listener. The currency comes from listener when the view is created, so listener
 * must be set before then for prices to show a symbol.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.options.SelectSheetValueListener
import app.productoptions.ProductOptionAdapter
import com.elmerio.models.ProductOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import utils.toPx

/**
 * Sheet listing the values of the option in its arguments (talvavio.createArgs), the current
 * one checked; a picked value goes to [listener].
 */
class SelectOptionBottomSheetFragment : BottomSheetDialogFragment() {
    var listener: ((ProductOption.OptionValue) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val gson = Gson()
        val option = gson.fromJson(args.getString("option"), ProductOption::class.java)
        val current = gson.fromJson(args.getString("selectedValue"), ProductOption.OptionValue::class.java)
        val values = option.values ?: ArrayList()
        // Values are matched by id, and a value with a null id is never marked. Example: a current
        // id of 7 checks only the value whose id is 7.
        values.forEach { it.isSelected = it.id != null && it.id == current.id }
        val optionsAdapter = ProductOptionAdapter().apply {
            // The listener is read at tap time, and the adapter's second callback argument is
            // ignored.
            listener = { value, _ -> this@SelectOptionBottomSheetFragment.listener?.invoke(value) }
            // Prices show the currency of the select row that opened the sheet.
            val currency = (this@SelectOptionBottomSheetFragment.listener as? SelectSheetValueListener)?.holder?.adapter?.currencySymbol
            // Passes selectable unchanged and the inverse of multiSelect; a missing currency
            // becomes an empty string.
            updateOptions(values, args.getBoolean("selectable"), !args.getBoolean("multiSelect"), currency.orEmpty())
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = optionsAdapter
            val padding = 16f.toPx()
            setPadding(padding, padding, padding, padding)
        }
    }
}
