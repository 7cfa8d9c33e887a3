/*
 * Gives a wallet transaction row's id, amount and date text views, its type icon and its separator
 * as fields; callers fill these views themselves, since the binding sets no content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/item_wallet_transaction.xml. */
class ItemWalletTransactionBinding private constructor(
    private val rootView: View,
    val tvTransactionId: TextView,
    val tvAmount: TextView,
    val tvDate: TextView,
    val ivTransactionType: ImageView,
    val separator: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemWalletTransactionBinding {
            // The row is inflated detached first, so the binding's root is this row even when it
            // is then added to a parent.
            val view = inflater.inflate(R.layout.item_wallet_transaction, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * All five lookups run eagerly, so the first id that is not found throws before the
         * binding exists and no partly filled binding is returned.
         */
        @JvmStatic
        fun bind(view: View) = ItemWalletTransactionBinding(
            view,
            view.requireViewById(R.id.tvTransactionId),
            view.requireViewById(R.id.tvAmount),
            view.requireViewById(R.id.tvDate),
            view.requireViewById(R.id.ivTransactionType),
            view.requireViewById(R.id.separator)
        )
    }
}
