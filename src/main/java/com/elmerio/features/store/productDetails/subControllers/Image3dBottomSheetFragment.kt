package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmerio.views.ElmerioWebView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shows a product's 3D view: the page at the "html_body" argument in a web view. */
class Image3dBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ElmerioWebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            loadUrl(requireArguments().getString("html_body").orEmpty())
        }
}
