package listeners

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import placeholder.PlaceholderAdapter

/** A pick in the settings sheet: hands the picked entry to the screen that opened it, then closes the sheet. */
class OptionSelectListener(private val fragment: SettingsOptionsSheetFragment) : PlaceholderAdapter.Listener {

    override fun onItemSelected(position: Int, item: Any?) {
        fragment.setFragmentResult(REQUEST_KEY, bundleOf("option" to item?.toString(), "position" to position))
        fragment.safeBack()
    }

    companion object {
        const val REQUEST_KEY = "settings_option"
    }
}
