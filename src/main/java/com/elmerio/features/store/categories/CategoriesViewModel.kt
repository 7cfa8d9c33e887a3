package com.elmerio.features.store.categories

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CustomCategoriesModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The custom-design categories page from the store API ("custom-categories"). */
class CategoriesViewModel @Inject constructor(private val storeApi: StoreApi) : BaseViewModel() {

    val categories = MutableStateFlow<CustomCategoriesModel?>(null)

    /** True while a pull-to-refresh reload runs. */
    val isRefreshing = MutableStateFlow(false)

    /** Reloads the page; [showRefreshing] shows the pull-to-refresh spinner until it is done. */
    fun refresh(showRefreshing: Boolean): Job {
        isRefreshing.value = showRefreshing
        return launchRequest(
            flow { emit(storeApi.get<CustomCategoriesModel>("custom-categories", CustomCategoriesModel::class.java)) },
            onSuccess = { categories.value = it; isRefreshing.value = false },
            onError = { isRefreshing.value = false }
        )
    }
}
