/*
 * Routes framework and library callbacks to one target object, casting it to the fragment or
 * helper type each callback expects. Each interface method is handled on its own: the caller
 * builds an instance with a target and a kind, and the callback later fires on it. Where one
 * interface serves two targets, kind picks the branch. For fragment results, kind 5 goes to the
 * branches fragment and any other value to the menu fragment. For refresh, kind 10 reloads
 * products and any other value refreshes settings. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.callbacks

import bindings.HowToEarnPointsSheetBinding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import androidx.core.os.bundleOf
import com.google.android.gms.tasks.OnSuccessListener
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.MapLocation
import com.elmerio.models.SettingsModel
import com.elmerio.models.StoreCategory

import lambdas.LambdaDispatcher

import async.AppCoroutineScope
import utils.FileUtils

import actions.HostAction
import results.ActivityResultListener
import app.tasks.ValueConsumer
import cameraimage.CameraImageReader
import cameraimage.ImageAvailableListener
import cameralog.CameraLogger
import capture.RepeatingRequestStartWait
import compat.BundleParcels
import events.ResultEvent
import functions.ResultCallback
import futures.FutureCompleter
import futures.FutureResolver
import handlers.ResultHandler
import refresh.RefreshListener
import settingsjobs.SettingsCallbacks
import settingsjobs.SettingsRefreshJob
import settingsjobs.WalletRefreshJob

// Generic forwarding class for lambdas: every callback is passed on to [target],
// and [kind] picks the branch where one callback serves several targets.
class ForwardingCallbacks(val target: Any, val kind: Int) :
    ImageAvailableListener,
    ActivityResultListener,
    ValueConsumer,
    FragmentResultListener,
    OnSuccessListener<Any?>,
    FutureResolver,
    RefreshListener {

    /**
     * Unwraps the value as a ResultEvent and hands it to the target's handler; a value of any
     * other type throws at the cast.
     */
    override fun accept(value: Any?) {
        (target as ResultHandler).handle(value as ResultEvent)
    }

    /**
     * Passes the success result unchanged, null included, to the target callback.
     */
    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }

    /**
     * Treats the result as a map from permission name to granted flag. Only when no entry is
     * false, which an empty map also satisfies, and the fragment has a location does it try to
     * open that location. If any permission was refused, it shows the rationale instead.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val fragment = target as HowToEarnPointsSheetFragment
        if (!map.containsValue(false)) {
            val latLng = fragment.latLng
            if (latLng != null) {
                // Builds a geo URI from the coordinates: latitude 24.7 and longitude 46.6 give
                // geo:24.7,46.6.
                val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                mapIntent.setPackage("com.google.android.apps.maps") // specify Google Maps app

                // Check if there is a map app installed to handle the intent
                if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(mapIntent)
                } else{
                    // When no activity resolves the intent, the location is shown in an in-app map
                    // dialog instead.
                    val mapFragment = MapFragment()
                    val mapLocation = latLng.let {
                        MapLocation(
                            it.latitude,
                            it.longitude,
                            "",
                            false
                        )
                    }
                    // The map opens read-only and full screen, titled with the localized show and
                    // location words joined by a space.
                    mapFragment.arguments = bundleOf(
                        "location_details" to mapLocation,
                        "is_read_only" to true,
                        "title" to "${fragment.languageWords.common.elements["show"]} ${
                            fragment.languageWords.common.elements["location"]
                        }",
                        "is_full_screen" to true

                    )
                    mapFragment.show(fragment.parentFragmentManager, "MapFragment")
                }
            }
        } else {

            // The rationale needs both a bound view and an attached activity; if the view is gone
            // or the fragment is detached, nothing is shown.
            val binding = fragment.binding as HowToEarnPointsSheetBinding?
            if (binding != null) {
                binding.root?.let { root ->
                    fragment.activity?.let {
                        val strings =   (fragment.languageWords.mobileApp.strings)
                        val message = strings["location_rationale"]
                        FileUtils.showPermissionRationale(
                            it,
                            fragment.permissions,
                            root,
                            message,
                            LambdaDispatcher(fragment,25)
                        )
                    }
                }}}
    }

   /**
    * Moves the newest frame from the reader into the target's image buffer; when acquireLatest
    * returns null, no frame is queued.
    */
   override fun onImageAnalyzed(reader: CameraImageReader) {
        val fragment = target as ZeroShutterLagControl

        try {
            reader.acquireLatest()?.let {

                fragment.imageBuffer.enqueue(it)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from acquiring the frame is logged as a warning and
            // swallowed, so the frame is dropped rather than the callback failing.
            CameraLogger.warn(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = " + e.message,
            )
        }
    }

    /**
     * requestKey is ignored. Both branches read the HostAction stored under the action key and
     * pass it to the target fragment's handleAction, doing nothing when it is absent.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            5 -> {
                val fragment = target as HostBranchesFragment

                val result = when {
                    // From API 33 the typed read through BundleParcels is used; older releases
                    // fall back to the deprecated untyped getParcelable.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        BundleParcels.getAction(bundle)
                    }
                    else -> @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("action")
                } as HostAction? // Retrieve the parcelable from the Bundle
                result?.let { fragment.handleAction(it) }
            }
            else -> {
                val fragment = target as HostMenuFragment
                val result = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        BundleParcels.getAction(bundle)
                    }
                    else -> @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("action")
                } as HostAction? // Retrieve the parcelable from the Bundle
                result?.let { fragment.handleAction(it) }
            }
        }



    }

    /**
     * Stores the completer on the wait object so the future can be completed later, and returns a
     * label that names that wait object.
     */
    override fun onRepeatingRequest(completer: FutureCompleter): Any {
        val wait = target as RepeatingRequestStartWait
        wait.completer = completer
        return "WaitForRepeatingRequestStart[$wait]"
    }

    override fun onRefresh() {
        when (kind) {
            10 -> {
                // Kind 10 reloads the current category's products with a fresh Pagination rather
                // than continuing the current one.
                val fragment = target as ProductsListRestaurantFragment
                fragment.getViewModel().getProducts(
                    fragment.categoryLazy.value as StoreCategory,
                    BaseModel.Pagination()
                )
            }
            else -> {
                val fragment = target as SettingsFragment
                val model = fragment.getViewModel()
                // The settings branch refetches settings with the flag set to true and then
                // reloads the view-model data with true.
                model.request(model.repository.fetchSettings(true), SettingsCallbacks(model, 1))
                fragment.getViewModel().loadData(true)
                // The wallet refresh runs in the view model scope only when the store's feature
                // list contains the customer wallet feature. The settings refresh job always runs
                // in the fragment's lifecycle scope, so it is cancelled when the fragment is
                // destroyed.
                if (fragment.getSettingsManager().getFeatures()
                        .contains(SettingsModel.Store.Feature.CUSTOMER_WALLET.value)
                ) {
                    val walletModel = fragment.getViewModel()
                    AppCoroutineScope.launch(walletModel.viewModelScope, block = WalletRefreshJob(walletModel, null))
                }
                AppCoroutineScope.launch(fragment.lifecycleScope, block = SettingsRefreshJob(fragment, null))

            }
        }


    }
}
