/*
 * Runs the app's start-up requests one after another inside viewModelScope: settings, then
 * language words, then app versions, then a LOADED signal. Each answer goes to a new
 * HomeResponseHandler, built with this view model and one of the companion's data-type constants.
 * States reach observers through emit, which writes the states LiveData; MainActivity checks that
 * value to run load only once. The settings step also writes the shared SettingsManager and copies
 * the app's look into the AppData held by AppGraph.
 */
package com.elmerio.features.mainActivity

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.HomeResponseHandler
import app.startup.LoadingState
import com.elmerio.di.AppGraph
import com.elmerio.models.AppVersion
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseListModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.appArchitecture.AppData
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import network.StoreApi
import utils.SettingsManager
import java.io.IOException
import javax.inject.Inject

/**
 * The app's start-up load: store settings (with the app's look), language words and the minimum
 * app version from the store API, each answer handed to its [HomeResponseHandler]. The states
 * come out in [states].
 */
class MainViewModel @Inject constructor(
    val context: Context,
    val settingsManager: SettingsManager,
    private val storeApi: StoreApi
) : ViewModel() {

    /**
     * Null until load emits its first state, which is how MainActivity tells whether loading has
     * already started. Its type is Any, so readers must check a state's class.
     */
    val states = MutableLiveData<Any>()

    /**
     * The value is set directly, so this must run on the main thread; viewModelScope uses the main
     * dispatcher, so calls made from load meet that.
     */
    fun emit(state: Any) {
        states.value = state
    }

    /** A request that fails is logged and skipped; the loading state ends either way. */
    fun load() = viewModelScope.launch {
        // Emitted before any request is sent, so observers see loading from the start.
        emit(LoadingState(true))
        request("settings") {
            val json: JsonObject = storeApi.get("settings", JsonObject::class.java)
            settingsManager.settingsModel = storeApi.gson.fromJson(json, SettingsModel::class.java)
            // The same JSON is parsed twice: whole into SettingsModel, and its appArchitecture
            // member into AppData. Gson returns null when that member is absent, so an empty
            // AppData is used instead.
            val appData = storeApi.gson.fromJson(json.get("appArchitecture"), AppData::class.java) ?: AppData()
            // The fields are copied onto the instance the graph returns, not swapped for a new
            // object.
            AppGraph.of(context).get(AppData::class.java).apply {
                themeType = appData.themeType
                tabBar = appData.tabBar
                assistantBar = appData.assistantBar
                componentsStyle = appData.componentsStyle
                colors = appData.colors
            }
            // The SETTINGS handler receives the raw JSON object, not the parsed SettingsModel.
            HomeResponseHandler(this@MainViewModel, SETTINGS)(json)
        }
        request("words") {
            HomeResponseHandler(this@MainViewModel, WORDS)(storeApi.get<LanguageWords>("words", LanguageWords::class.java))
        }
        request("app versions") {
            // A TypeToken subclass keeps the AppVersion type argument, which a plain class literal
            // would lose, so Gson can build the list's items.
            val type = object : TypeToken<ResponseListModel<AppVersion>>() {}.type
            val versions: ResponseListModel<AppVersion> = storeApi.get("app-versions", type, mapOf("platform" to "android"))
            HomeResponseHandler(this@MainViewModel, VERSIONS)(versions)
        }
        // Reached after all three steps whether or not they failed, because request logs their
        // errors and swallows them.
        HomeResponseHandler(this@MainViewModel, LOADED)(BaseModel())
    }

    /**
     * Catches only IOException and JsonParseException. Any other exception leaves load's
     * coroutine, so the later steps and LOADED do not run.
     */
    private suspend fun request(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: IOException) {
            Log.w("MainViewModel", "Loading $name failed", e)
        } catch (e: JsonParseException) {
            Log.w("MainViewModel", "Loading $name failed", e)
        }
    }

    companion object {
        // HomeResponseHandler's data types.
        const val LOADED = 0
        const val WORDS = 2
        const val VERSIONS = 3
        const val SETTINGS = 5
    }
}
