/*
 * Shows one category's products in a RecyclerView inside a SwipeRefreshLayout. The fragment's view
 * model holds both the product list and the loading signal. onViewCreated starts collecting the
 * view model's actions and then asks for the products. The view model fetches them from the store
 * API and replaces its list. Each LoadingAction toggles the spinner, and when loading ends it
 * makes the adapter redraw. The adapter reads rows straight from the view model's list, so that
 * list is the only copy of the data.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import actions.LoadingAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.ForwardingCallbacks
import app.ui.productlist.ProductItemViewHolder
import com.elmerio.bases.BaseViewModel
import com.elmerio.di.AppGraph
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ProductItemBinding
import datastore.CurrencyDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.StoreApi

/**
 * A restaurant menu's page of one category's products (the "category" argument, JSON): a list of
 * compact product cards that pull to refresh reloads.
 */
class ProductsListRestaurantFragment : Fragment() {

    /**
     * Parsed once, on first access, from the JSON string argument; with no "category" argument
     * Gson returns null.
     */
    val categoryLazy = lazy { Gson().fromJson(arguments?.getString("category"), StoreCategory::class.java) }

    /**
     * Scoped to this fragment and built by the app graph's factory, so the same view model
     * outlives the fragment's view.
     */
    private val viewModelLazy = viewModels<ProductsListRestaurantViewModel> { AppGraph.of(requireContext()).viewModelFactory }

    fun getViewModel(): ProductsListRestaurantViewModel = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply {
            setOnRefreshListener(ForwardingCallbacks(this@ProductsListRestaurantFragment, 10))
            // The list is the layout's only child, which is why onViewCreated reaches it as child
            // 0.
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = ProductsAdapter() })
        }

    /** Each finished load shows the products and stops the spinner; the page loads once it opens. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds because onCreateView returns the SwipeRefreshLayout itself.
        val swipeRefresh = view as SwipeRefreshLayout
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().actions.collect { action ->
                if (action !is LoadingAction) return@collect
                // The spinner follows every load the same way, whether it was started by opening
                // the page or by a pull.
                swipeRefresh.isRefreshing = action.loading
                // The whole list is redrawn because the view model replaces its products in place
                // and does not report which rows changed.
                if (!action.loading) (swipeRefresh.getChildAt(0) as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }
        // Runs each time the view is created, so coming back to this page reloads the list.
        getViewModel().getProducts(categoryLazy.value, BaseModel.Pagination())
    }

    private inner class ProductsAdapter : RecyclerView.Adapter<ProductItemViewHolder>() {
        /**
         * Both lookups run once, when the adapter is built in onCreateView, while the fragment has
         * a context.
         */
        private val languageWords = AppGraph.of(requireContext()).get(LanguageWords::class.java)
        private val currencyDataStore = AppGraph.of(requireContext()).get(CurrencyDataStore::class.java)

        /**
         * The count comes straight from the view model, so it changes in step with the
         * notifyDataSetChanged that follows a load.
         */
        override fun getItemCount(): Int = getViewModel().products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductItemViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The user's currency symbol is read again for every bound row.
         */
        override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) =
            holder.bind(getViewModel().products[position], languageWords, currencyDataStore.getUserCurrencySymbol())
    }
}

/**
 * Takes the store API from the app graph's factory; getProducts hands launchRequest a flow
 * together with the block that stores its answer.
 */
class ProductsListRestaurantViewModel @Inject constructor(private val storeApi: StoreApi) : BaseViewModel() {

    /** The listed products. */
    val products = ArrayList<Product>()

    /** Loads the first page of [category]'s products in place of the listed ones, between two LoadingActions. */
    fun getProducts(category: StoreCategory, pagination: BaseModel.Pagination) = launchRequest(flow {
        // The TypeToken keeps Product as the list's item type for Gson.
        val type = object : TypeToken<ResponseListModel<Product>>() {}.type
        // The query always asks for page 1; a category with a null id is sent with an empty
        // categoryId.
        emit(storeApi.get<ResponseListModel<Product>>("products", type, mapOf("categoryId" to category.id.orEmpty(), "page" to "1")))
    }, { answer ->
        products.clear()
        // A response without data leaves the list empty rather than failing.
        products.addAll(answer.data.orEmpty())
    })
}
