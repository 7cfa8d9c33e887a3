/*
 * Lists StoreAbout entries for the contact bottom sheet, each shown in an inflated ContactCell
 * whose clicks go through an AdapterClickDispatcher carrying the row position.
 */
package app.features.contact

import adapterclicks.AdapterClickDispatcher

import utils.LayoutSize
import utils.ViewUtils

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.StoreAbout

import lambdas.LambdaDispatcher

import viewholders.SimpleViewHolder

import java.util.ArrayList

/**
 * Contact Restaurant Bottom Sheet Adapter
 */
class ContactAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and the adapter is not told, so a notify call is needed
     * after changing it.
     */
    val items = ArrayList<StoreAbout>()
    var clickHandler: LambdaDispatcher? = null


    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The id is the hash of the entry's id, or 0 when it has none, so entries without ids
        // share one stable id.
        return (items[position].id?.hashCode() ?: 0).toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        return SimpleViewHolder(ContactCell(context).apply {
            View.inflate(context, R.layout.item_contact, this)
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder.itemView as ContactCell)
        val item = items[position]

        itemView.setData(item)

        // The listener is replaced on every bind so that a recycled cell reports its current
        // position.
        itemView.setOnClickListener(AdapterClickDispatcher(this, position, 6))
    }


}
