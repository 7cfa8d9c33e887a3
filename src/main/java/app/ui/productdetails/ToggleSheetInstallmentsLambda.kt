/*
 * Opens the installments bottom sheet for a toggle sheet. The activity is found from the
 * installments view's context; a non-MainActivity result makes the cast null and skips showing,
 * and each call shows a fresh fragment under one fixed tag.
 */
package app.ui.productdetails

import utils.ViewUtils

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails

class ToggleSheetInstallmentsLambda(val owner: ToggleSheetHolder) :
    (ProductDetails.ServicesBlocks.Installment) -> Unit {
    override fun invoke(it: ProductDetails.ServicesBlocks.Installment) {
        val ctx = ViewUtils.findActivity(owner.binding.installments.context) as? MainActivity
        ctx?.supportFragmentManager?.let { fm ->
            val fragment = InstallmentsBottomSheetFragment()
            fragment.arguments = androidx.core.os.bundleOf("installments" to it)
            fragment.show(fm, "InstallmentsBottomSheetFragment")
        }
    }
}
