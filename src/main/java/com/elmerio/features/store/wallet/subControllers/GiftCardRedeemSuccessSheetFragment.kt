package com.elmerio.features.store.wallet.subControllers

import com.elmerio.bases.PlainSheetFragment

/** The sheet that tells a gift card was redeemed into the wallet. */
class GiftCardRedeemSuccessSheetFragment : PlainSheetFragment() {

    /** Runs when the customer closes the redeemed gift card's message. */
    var redeemCallback: (() -> Unit)? = null
}
