package com.elmerio.features.menuTheme.productsListRestaurant

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.di.AppGraph
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.StoreApi

/** A restaurant menu's page of one category's products; the category is the "category" argument (JSON). */
class ProductsListRestaurantFragment : Fragment() {

    val categoryLazy = lazy { Gson().fromJson(arguments?.getString("category"), StoreCategory::class.java) }

    private val viewModelLazy = viewModels<ProductsListRestaurantViewModel> { AppGraph.of(requireContext()).viewModelFactory }

    fun getViewModel(): ProductsListRestaurantViewModel = viewModelLazy.value
}

class ProductsListRestaurantViewModel @Inject constructor(private val storeApi: StoreApi) : BaseViewModel() {

    /** The listed products. */
    val products = ArrayList<Product>()

    /** Loads the first page of [category]'s products in place of the listed ones. */
    fun getProducts(category: StoreCategory, pagination: BaseModel.Pagination) = viewModelScope.launch {
        val type = object : TypeToken<ResponseListModel<Product>>() {}.type
        val answer: ResponseListModel<Product> = storeApi.get("products", type, mapOf("categoryId" to category.id.orEmpty(), "page" to "1"))
        products.clear()
        products.addAll(answer.data.orEmpty())
    }
}
