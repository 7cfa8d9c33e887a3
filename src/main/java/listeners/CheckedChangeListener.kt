package listeners

import state.SortingStore
import android.widget.RadioGroup
import com.elmerio.features.store.sortSheet.SortingSheetFragment

/**
 * Radio-group listener whose [kind] picks the owner: 0 — the sort sheet, where the checked radio's id
 * is the option's index: the option is stored as the choice and the sheet closes.
 */
class CheckedChangeListener(val target: Any, val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> (target as SortingSheetFragment).apply {
                val store: SortingStore = sortingStore
                store.selectedId = store.sortOptions?.getOrNull(checkedId)?.id
                safeBack()
            }
        }
    }
}
