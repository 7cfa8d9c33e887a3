package app.home2

import androidx.lifecycle.viewModelScope
import async.AppCoroutineScope
import collection.CollectionUtils2
import com.google.gson.JsonObject
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.AppVersion
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel

/**
 * Callback for one home request. dataType picks the cast and action, so a result that does not
 * match its dataType throws ClassCastException.
 */
class HomeResponseHandler(
    private val viewModel: MainViewModel,
    private val dataType: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (dataType) {
            0 -> (result as BaseModel).let {
                // Type 0 only ends the loading state; nothing else is read from the result.
                viewModel.emit(LoadingState(false))
            }
            // A null data list launches nothing.
            1 -> (result as ResponseListModel<*>).data?.let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadBannersTask(viewModel, it, null))
            }
            // Language words
            2 -> (result as LanguageWords).let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadLanguageTask(viewModel, it, null))
            }
            // Version check: an update is required when this build is below the minimum version
            3 -> (result as ResponseListModel<*>).data?.let {
                val appVersion = CollectionUtils2.first(it) as AppVersion?
                val minimumVersion = appVersion?.minimum
                // Without a minimum version nothing is emitted, so no update is signalled.
                if (minimumVersion != null) {
                    // Dots are dropped before parsing, so "5.0.22" becomes 5022. Any non-digit
                    // part makes toInt throw NumberFormatException.
                    val minimum = minimumVersion.replace(".", "").toInt()
                    val current = "5.0.22".replace(".", "").toInt()
                    viewModel.emit(VersionCheckResult(current < minimum))
                }
            }
            // Loyalty points
            4 -> ((result as ResponseModel<*>).data as LoyaltyPoints?)?.let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadLoyaltyTask(it, viewModel, null))
            }
            else -> (result as JsonObject).let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadSettingsTask(viewModel, null))
            }
        }
    }

}
