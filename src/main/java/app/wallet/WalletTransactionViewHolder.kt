package app.wallet

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemWalletTransactionBinding

/** A wallet transaction row; it reads the currency and the listener from [transactionsAdapter]. */
class WalletTransactionViewHolder(
    val transactionsAdapter: WalletTransactionsAdapter,
    val binding: ItemWalletTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
