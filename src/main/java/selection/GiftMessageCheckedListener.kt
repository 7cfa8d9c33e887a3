package selection

import android.widget.RadioGroup
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.models.ProductDetails

/** The gift messages' radio group, by [kind]: 1 — the checked message becomes the sheet's choice. */
class GiftMessageCheckedListener(val fragment: SelectGiftMessagesSheetFragment, val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind != 1) return
        fragment.selectedGift = fragment.arguments?.getParcelableArrayList<ProductDetails.GiftIText>("data")
            ?.firstOrNull { it.id?.toInt() == checkedId }
    }
}
