package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.SizeGuideDetailsFragmentBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import guides.SizeGuide
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SizeGuideDetailsFragment :BaseFragment<SizeGuideDetailsFragmentBinding,EmptyViewModel>() {

    /**
     * Read once, on first access. Any later change to sizeGuide is not reflected.
     */
    private val lazyContent by lazy { sizeGuide?.content }
    private var sizeGuide:SizeGuide? = null
    private val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.sizeGuideWebView?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

            }
            this@SizeGuideDetailsFragment.lifecycleScope.launch {
                // With a null base URL the HTML string is loaded as-is, and null content becomes
                // an empty page. The launch runs on the main thread in the fragment's scope and is
                // cancelled when the fragment is destroyed.
                loadDataWithBaseURL(null, lazyContent.orEmpty(), "text/html", "UTF-8", null)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SizeGuideDetailsFragmentBinding =
        SizeGuideDetailsFragmentBinding.inflate(inflater, container, false)

    override fun provideViewModel(): BaseViewModel = viewModel

}
