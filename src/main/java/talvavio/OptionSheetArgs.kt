package talvavio

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductOption
import com.google.gson.Gson

/**
 * Arguments of the option select sheet: the option and its current value (as JSON), whether
 * several values may be picked and whether out-of-stock values may be picked.
 */
fun createArgs(
    option: ProductOption,
    selectedValue: ProductOption.OptionValue,
    multiSelect: Boolean,
    selectable: Boolean
): Bundle = bundleOf(
    "option" to Gson().toJson(option),
    "selectedValue" to Gson().toJson(selectedValue),
    "multiSelect" to multiSelect,
    "selectable" to selectable
)
