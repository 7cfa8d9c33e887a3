package com.elmerio.features.store.productsCategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.tabs.TabSelectionHandler
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.appArchitecture.AppData
import com.google.gson.reflect.TypeToken
import databinding.ProductsCategoryBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.StoreApi
import utils.FilterCache

/**
 * The products of the category [mainCategoryId] (argument [ARG_CATEGORY_ID]), under tabs whose
 * selection (see [TabSelectionHandler] kind 3) picks the category that [loadProducts] lists.
 */
class ProductsCategoryFragment : BaseFragment<ProductsCategoryBinding, EmptyViewModel>() {

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var storeApi: StoreApi

    override val viewModel: EmptyViewModel by viewModels()

    /** The listed products, page after page. */
    val products = ArrayList<Product>()

    var isTabSelected = false

    /** The category whose products are listed. */
    var categoryId: String? = null

    var pagination: BaseModel.Pagination? = null

    val mainCategoryId: String?
        get() = arguments?.getString(ARG_CATEGORY_ID)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductsCategoryBinding =
        ProductsCategoryBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.tabLayout?.addOnTabSelectedListener(TabSelectionHandler(this, 3))
    }

    /** Loads page [page] (the first when null) of [categoryId]'s products, filtered by [FilterCache]. */
    fun loadProducts(page: Int?) {
        val query = LinkedHashMap<String, String>()
        categoryId?.let { query["categoryId"] = it }
        FilterCache.filters.forEach { (key, value) -> query[key] = value.toString() }
        query["page"] = (page ?: 1).toString()
        viewLifecycleOwner.lifecycleScope.launch {
            val type = object : TypeToken<ResponseListModel<Product>>() {}.type
            // A failed request leaves the list as it was.
            val answer = runCatching { storeApi.get<ResponseListModel<Product>>("products", type, query) }.getOrNull() ?: return@launch
            if (page == null) products.clear()
            products.addAll(answer.data.orEmpty())
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "category_id"
    }
}
