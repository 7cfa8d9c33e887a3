package com.elmerio.models

/** The customer's wallet: its transactions, as the wallet screen lists them. */
class Wallet {

    /** One wallet transaction; [amount] is signed ("-12" is a debit, "12" or "+12" a credit). */
    data class WalletTransactionData(
        val id: Long? = null,
        var amount: String? = null,
        val createdAt: String? = null,
        val transactionType: TransactionType? = null
    )

    enum class TransactionType { Debit, Credit, Other }
}
