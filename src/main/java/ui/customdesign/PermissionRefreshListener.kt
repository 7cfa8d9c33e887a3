/*
 * Routes pull-to-refresh to a forced view model refresh. A permission result leads either to a
 * category reload or to a new permission request.
 */
package ui.customdesign

import kotlinx.coroutines.launch
import utils.FileUtils
import callbacks.ViewActionListener
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import refresh.RefreshListener
import results.ActivityResultListener

/**
 * Handles the permission request result and the refresh events
 * of [CustomDesignCategoriesFragment].
 */
class PermissionRefreshListener(
    val fragment: CustomDesignCategoriesFragment,
) : RefreshListener, ActivityResultListener {

    // ── RefreshListener ────────────────────────────────────────────────────

    override fun onRefresh() {
        fragment.categoriesViewModel.refresh(true)
    }

    // ── ActivityResultListener ─────────────────────────────────────────────

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, Boolean>
        // Reloads only when no permission was denied, which includes the case of an empty map.
        if (!map.containsValue(false)) {
            fragment.lifecycleScope.launch { fragment.refreshCategories() }
        } else {
            // The new request needs both the fragment's container view and its activity; if either
            // is null, nothing happens. The prompt text is looked up from the fragment's language
            // words.
            fragment.binding?.container?.let { rootView ->
                fragment.activity?.let { context ->
                    FileUtils.requestPermission(
                        activity = context,
                        permissions = fragment.permissions,
                        rootView = rootView,
                        message = localization.LanguageUtils.getWord(
                            fragment.languageWords,
                            "get_camera_permission"
                        ) as String?,
                        listener = ViewActionListener(fragment, 19),
                    )
                }
            }
        }
    }
}
