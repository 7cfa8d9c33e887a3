package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment

/** Hands the gift message sheet's choice back to the gifting sheet that opened it, then closes it. */
object GiftingUtils {
    /** [kind] 1: the buyer writes a note (free text); 2: the chosen message (none chosen: nothing). */
    fun selectedGift(fragment: SelectGiftMessagesSheetFragment, kind: Int) {
        val gifting = fragment.parentFragment as? GiftingSystemSheetFragment
        when (kind) {
            1 -> {
                gifting?.giftMessage = ""
                gifting?.setGiftTextVisible(null, true)
            }
            2 -> {
                val text = fragment.selectedGift?.text ?: return
                gifting?.giftMessage = text
                gifting?.setGiftTextVisible(text, false)
            }
        }
        fragment.dismiss()
    }
}
