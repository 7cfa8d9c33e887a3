/*
 * Shows a list of wallet transactions in a RecyclerView. The owner fills the transactions list and
 * sets listener and currency, and onCreateViewHolder hands this adapter to each holder.
 * onBindViewHolder reads the item at its position and formats the id, a signed and colored amount,
 * the date and a type icon. It reads currency and the click listener through the holder's
 * transactionsAdapter. A click on a row passes its transaction to that listener.
 */
package app.wallet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Wallet
import databinding.ItemWalletTransactionBinding
import transactions.TransactionClickListener
import utils.AppUtils
import utils.DateUtils
import utils.DrawableFactory
import utils.ViewUtils
import com.elmerio.R

class WalletTransactionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: TransactionClickListener? = null
    var currency: String? = null
    /**
     * The list is changed directly and this class makes no notify calls, so the owner has to
     * notify the adapter after changing it.
     */
    val transactions = ArrayList<Wallet.WalletTransactionData>()

    override fun getItemCount(): Int {
        return transactions.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WalletTransactionViewHolder
        val walletTransaction = transactions[position]
        // Only the final row hides its separator, further down.
        val lastPosition = position == transactions.size.minus(1)

        val binding: ItemWalletTransactionBinding = viewHolder.binding
        // An id of 42 shows as "#42", and a null id shows as "#null".
        binding.tvTransactionId.text = "#${walletTransaction.id}"

        val transactionsAdapter = viewHolder.transactionsAdapter
        // amount must be non-null, or this throws. "-12" shows as "- 12" (the model keeps "-12", so
        // a rebind shows the same); a stored "+12" is rewritten to "12".
        if (walletTransaction.amount!!.startsWith("-")) {
            val amount = walletTransaction.amount?.replace("-", "- ")
            binding.tvAmount.text = "$amount ${transactionsAdapter.currency}"
            // A negative amount keeps its minus sign and is colored as a debit.
            binding.tvAmount.setTextColor(ViewUtils.getColor(binding.tvAmount, R.color.wallet_debit_red))
        } else {
            walletTransaction.amount = walletTransaction.amount?.replace("+", "")
            // In RTL layouts the plus sign is wrapped in the Unicode right-to-left embedding and
            // pop-directional marks, so it stays on the correct side of the number.
            if (AppUtils.isRtl()) {
                binding.tvAmount.text = "\u202B+\u202C ${walletTransaction.amount} ${transactionsAdapter.currency}"
            } else {
                binding.tvAmount.text = "+ ${walletTransaction.amount} ${transactionsAdapter.currency}"
            }
            binding.tvAmount.setTextColor(ViewUtils.getColor(binding.tvAmount, R.color.wallet_credit_green))
        }

        // Format date
        // A null creation date leaves the date text null.
        val date = walletTransaction.createdAt?.let { DateUtils.formatDate(it) }
        binding.tvDate.text = date

        // One radius is shared by all four type branches below.
        val cornerRadius = ViewUtils.dpToPx(180f)
        // Upper-casing the enum name makes the match case-insensitive. A name that is none of the
        // three leaves the recycled view's previous icon and background unchanged.
        val typeValue = walletTransaction.transactionType?.name?.uppercase()
        when (typeValue) {
            "DEBIT" -> {
                binding.ivTransactionType.setImageResource(R.drawable.ic_wallet_debit)
                binding.ivTransactionType.background = DrawableFactory.createShape(
                    cornerRadius = cornerRadius,
                    solidColor = ViewUtils.getColor(binding.ivTransactionType, R.color.wallet_debit_bg),
                )
            }

            "CREDIT" -> {
                binding.ivTransactionType.setImageResource(R.drawable.ic_wallet_credit)
                binding.ivTransactionType.background = DrawableFactory.createShape(
                    cornerRadius = cornerRadius,
                    solidColor = ViewUtils.getColor(binding.ivTransactionType, R.color.loyalty_light_bg),
                )
            }

            "OTHER" -> {
                binding.ivTransactionType.setImageResource(R.drawable.ic_wallet_other)
                binding.ivTransactionType.background = DrawableFactory.createShape(
                    cornerRadius = cornerRadius,
                    solidColor = ViewUtils.getColor(binding.ivTransactionType, R.color.wallet_other_bg),
                )
            }
            // A missing type uses the same look as OTHER.
            null -> {
                binding.ivTransactionType.setImageResource(R.drawable.ic_wallet_other)
                binding.ivTransactionType.background = DrawableFactory.createShape(
                    cornerRadius = cornerRadius,
                    solidColor = ViewUtils.getColor(binding.ivTransactionType, R.color.wallet_other_bg),
                )
            }
        }

        // The listener is read when the row is clicked, not when it is bound, so a listener set
        // later still receives clicks.
        viewHolder.itemView.setOnClickListener {
            transactionsAdapter.listener?.onTransactionClicked(walletTransaction)
        }

        // INVISIBLE keeps the separator's space, so the last row is the same height as the others.
        binding.separator.visibility = if (lastPosition) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWalletTransactionBinding.inflate(
            inflater,
            parent,
            false,
        )
        // Passing the adapter gives each holder the adapter that created it.
        return WalletTransactionViewHolder(this, binding)
    }
}
