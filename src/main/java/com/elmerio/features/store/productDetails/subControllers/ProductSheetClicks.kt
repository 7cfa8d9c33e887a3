package com.elmerio.features.store.productDetails.subControllers

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import bindings.GiftingSystemSheetBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import androidx.fragment.app.Fragment

/** The product sheets' kinds of MaintenanceClickListener. */
object ProductSheetClicks {
    /**
     * 24 — a custom field's link cell ([target]: the cell) opens the link [value];
     * 25 — a custom field's file cell ([target]: the sheet) downloads the file at [value];
     * 27 — the gifting sheet's next button ([target]: its binding, [value]: the sheet) sends the
     * gift: the chosen image and the written message, or the picked one when the box is hidden.
     */
    fun onClick(kind: Int, target: Any, value: Any?) {
        when (kind) {
            24 -> (target as View).context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String?)))
            25 -> {
                val context = (target as Fragment).requireContext()
                val uri = Uri.parse(value as String?)
                val request = DownloadManager.Request(uri)
                    .setTitle(uri.lastPathSegment)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            }
            27 -> {
                val binding = target as GiftingSystemSheetBinding
                val fragment = value as GiftingSystemSheetFragment
                val message = if (binding.content.etMessage.isVisible) binding.content.etMessage.text.toString() else fragment.giftMessage
                (fragment.getViewModel() as GiftingSystemViewModel).sendGift(fragment.imagesAdapter.selected?.url, message)
            }
        }
    }
}
