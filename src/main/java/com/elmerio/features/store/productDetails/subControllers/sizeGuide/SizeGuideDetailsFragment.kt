/*
 * Shows one product size guide in a WebView. The guide comes from the "data" parcelable argument,
 * and the page content is produced by SizeGuideHtmlCoroutine, which is invoked with the web view
 * and this fragment. currentLang holds the injected language store.
 */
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
import app.tabs.SizeGuideHtmlCoroutine
import com.elmerio.models.ProductDetails
import datastore.LanguageDataStore
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SizeGuideDetailsFragment :BaseFragment<SizeGuideDetailsFragmentBinding,EmptyViewModel>() {

    /**
     * The guide from the "data" argument, read once, on first access.
     */
    val lazyContent = lazy { sizeGuide }
    /**
     * The getter reads the arguments again on each access and yields null when "data" is missing;
     * lazyContent keeps the first result.
     */
    private val sizeGuide: ProductDetails.SizeGuides? get() = arguments?.getParcelable("data")
    @Inject
    lateinit var currentLang: LanguageDataStore
    override val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.sizeGuideWebView?.apply {
            // Setting a client makes links load inside this web view instead of being handed to
            // another app; the override only calls through to the default.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

            }
            this@SizeGuideDetailsFragment.lifecycleScope.launch {
                // Loads the guide's HTML in the language's direction. The launch runs on the main
                // thread in the fragment's scope and is cancelled when the fragment is destroyed.
                SizeGuideHtmlCoroutine(this@apply, this@SizeGuideDetailsFragment)()
            }
        }
    }

    /**
     * Passing false leaves attaching the view to the fragment framework.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SizeGuideDetailsFragmentBinding =
        SizeGuideDetailsFragmentBinding.inflate(inflater, container, false)

    override fun provideViewModel(): BaseViewModel = viewModel

}
