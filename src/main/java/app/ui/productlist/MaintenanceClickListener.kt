package app.ui.productlist

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elmerio.features.store.productDetails.subControllers.ProductSheetClicks
import com.elmerio.views.MaintenanceView

/**
 * Click listener that runs one action by [kind] on [target] with [value]: 28 — the maintenance
 * screen's follow button opens the store's first social link; 24, 25 and 27 — the product sheets'
 * (see ProductSheetClicks).
 */
class MaintenanceClickListener(val kind: Int, val target: Any, val value: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            24, 25, 27 -> ProductSheetClicks.onClick(kind, target, value)
            28 -> {
                val maintenanceView = target as MaintenanceView
                val link = maintenanceView.settingsManager.settingsModel?.social?.values?.firstOrNull { !it.isNullOrEmpty() }
                    ?: return
                maintenanceView.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
