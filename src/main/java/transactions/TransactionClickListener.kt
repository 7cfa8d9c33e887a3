package transactions

import com.elmerio.models.Wallet

/** A tap on a wallet transaction row. */
fun interface TransactionClickListener {
    fun onTransactionClicked(transaction: Wallet.WalletTransactionData)
}
