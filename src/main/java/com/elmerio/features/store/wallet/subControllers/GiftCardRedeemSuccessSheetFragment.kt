package com.elmerio.features.store.wallet.subControllers

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that tells a gift card was redeemed into the wallet. */
class GiftCardRedeemSuccessSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /** Runs when the customer closes the redeemed gift card's message. */
    var redeemCallback: (() -> Unit)? = null
}
