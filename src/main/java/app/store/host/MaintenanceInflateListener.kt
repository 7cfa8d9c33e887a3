/*
 * Fills in the maintenance screen once its ViewStub has inflated. It finds the MaintenanceView and
 * sets both logo images. It then styles the follow button with the footer's social text, a rounded
 * theme background and a click handler, copies the title and message from the settings, and
 * finally makes the root visible.
 */
package app.store.host

import android.view.View
import android.view.ViewStub
import app.ui.productlist.MaintenanceClickListener
import com.elmerio.views.MaintenanceView
import utils.DimensionUnit
import utils.themeColor
import utils.gradientBackground
import utils.toUnit
import com.elmerio.R

class MaintenanceInflateListener : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {

        val maintenanceView = inflated.findViewById<MaintenanceView>(R.id.maintenanceView)
        val mBinding = maintenanceView.binding

        mBinding.logo.setImageResource(R.mipmap.ic_launcher)
        mBinding.logoMask.setImageResource(R.drawable.maintenance_logo_mask)

        // Looks up the "social" key in the footer map. A missing key gives null, which leaves the
        // button text empty.
        val footerText = maintenanceView.languageWords.blocks.footer["social"]

        mBinding.follow.apply {
            text = footerText
            background = gradientBackground(
                radius = 8f.toUnit(DimensionUnit.DP),
                color = themeColor()
            )
            setOnClickListener(MaintenanceClickListener(28, maintenanceView, this))
        }

        // Missing settings or maintenance details are shown as empty strings.
        mBinding.title.text = maintenanceView.settingsManager.settingsModel?.maintenanceDetails?.title ?: ""
        mBinding.maintenanceBody.text =
            maintenanceView.settingsManager.settingsModel?.maintenanceDetails?.message ?: ""


        // The root is made visible only after all of its content has been set.
        mBinding.root.visibility = View.VISIBLE

    }
}
