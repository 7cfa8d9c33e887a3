/*
 * Acts as a callback for one kind of home response, chosen by the dataType fixed at construction.
 * invoke casts the result to the type that kind carries, then either emits a state to the
 * MainViewModel or launches a loading task on the view model's scope. A result of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import async.AppCoroutineScope
import com.google.gson.JsonObject
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.AppVersion
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel

class HomeResponseHandler(
    private val viewModel: MainViewModel,
    private val dataType: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (dataType) {
            // Type 0 only checks that the result is a BaseModel and then clears the loading state.
            0 -> (result as BaseModel).let {
                viewModel.emit(LoadingState(false))
            }
            // For types 1, 3 and 4, a null data field means nothing is launched or emitted.
            1 -> (result as ResponseListModel<*>).data?.let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadBannersTask(viewModel, it, null))
            }
            // Language words
            2 -> (result as LanguageWords).let {
                AppCoroutineScope.launch(viewModel.viewModelScope, block = LoadLanguageTask(viewModel, it, null))
            }
            // Version check: an update is required when this build is below the minimum version
            3 -> (result as ResponseListModel<*>).data?.let {
                // Only the first entry is read; an empty list or a null minimum emits nothing.
                val appVersion = it.firstOrNull() as AppVersion?
                val minimumVersion = appVersion?.minimum
                if (minimumVersion != null) {
                    // The parts are compared in order as numbers, so "5.1.0" is above "5.0.22"; a
                    // missing part counts as 0. Any non-digit part makes toInt throw
                    // NumberFormatException.
                    val minimum = minimumVersion.split(".").map { part -> part.toInt() }
                    val current = "5.0.22".split(".").map { part -> part.toInt() }
                    val difference = (0 until maxOf(minimum.size, current.size))
                        .map { i -> current.getOrElse(i) { 0 } - minimum.getOrElse(i) { 0 } }
                        .firstOrNull { it != 0 } ?: 0
                    // Example: a minimum of "5.1" against 5.0.22 gives differences 0 then -1, so
                    // an update is required; a minimum of "5.0.22" gives 0 and emits false.
                    viewModel.emit(VersionCheckResult(difference < 0))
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
