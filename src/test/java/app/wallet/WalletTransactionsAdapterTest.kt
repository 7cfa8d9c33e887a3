/*
 * Checks that WalletTransactionsAdapter renders each WalletTransactionData as a row and forwards
 * taps. Two holders are created and bound by position. The test then checks the id, the signed
 * amount with the currency, the debit or credit color and icon, the reformatted date, and a
 * separator that shows on every row but the last.
 */
package app.wallet

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmerio.models.Wallet.TransactionType
import com.elmerio.models.Wallet.WalletTransactionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transactions.TransactionClickListener
import com.elmerio.R

@RunWith(RobolectricTestRunner::class)
class WalletTransactionsAdapterTest {

    @Test
    fun transactionRows() {
        val ctx = RuntimeEnvironment.getApplication()
        val tapped = ArrayList<WalletTransactionData>()
        val debit = WalletTransactionData(7, "-12", "2024-03-01 10:00:00", TransactionType.Debit)
        // currency and listener are set before any bind, because the bound amount text appends the
        // currency and the item click goes to the listener.
        val adapter = WalletTransactionsAdapter().apply {
            currency = "SAR"
            listener = TransactionClickListener { tapped += it }
            transactions += listOf(debit, WalletTransactionData(8, "+5", null, TransactionType.Credit))
        }
        // Each holder gets a throwaway FrameLayout parent and viewType 0; the cast only holds if
        // the adapter creates WalletTransactionViewHolder for that type.
        val holders = (0..1).map { adapter.onCreateViewHolder(FrameLayout(ctx), 0) as WalletTransactionViewHolder }
        holders.forEachIndexed { i, h -> adapter.onBindViewHolder(h, i) }
        val (first, last) = holders.map { it.binding }

        assertEquals("#7", first.tvTransactionId.text.toString())
        // Worked case: the amount "-12" with currency "SAR" becomes "- 12 SAR", so the sign is
        // split from the digits by a space and the currency is appended.
        assertEquals("- 12 SAR", first.tvAmount.text.toString())
        assertEquals(ContextCompat.getColor(ctx, R.color.wallet_debit_red), first.tvAmount.currentTextColor)
        // The yyyy-MM-dd HH:mm:ss timestamp is shown as dd/MM/yyyy. The second row has a null date
        // and is only bound, not checked, so null must not throw.
        assertEquals("01/03/2024", first.tvDate.text.toString())
        assertEquals(R.drawable.ic_wallet_debit, shadowOf(first.ivTransactionType.drawable).createdFromResId)
        // With two rows, position 0 shows the separator and position 1, the last, sets it
        // INVISIBLE rather than GONE, so the row keeps its layout space.
        assertEquals(View.VISIBLE, first.separator.visibility)
        assertEquals("+ 5 SAR", last.tvAmount.text.toString())
        assertEquals(ContextCompat.getColor(ctx, R.color.wallet_credit_green), last.tvAmount.currentTextColor)
        assertEquals(R.drawable.ic_wallet_credit, shadowOf(last.ivTransactionType.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, last.separator.visibility)

        // A rebind shows the same amount (the model is not rewritten).
        adapter.onBindViewHolder(holders[0], 0)
        assertEquals("- 12 SAR", first.tvAmount.text.toString())
        // The click list must hold exactly the first model once, which shows a tap reports the
        // bound item and not a copy with a rewritten amount.
        holders[0].itemView.performClick()
        assertEquals(listOf(debit), tapped)
    }
}
