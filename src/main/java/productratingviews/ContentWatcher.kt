package productratingviews

import android.text.Editable
import android.text.TextWatcher
import com.elmerio.models.OrderDetailsRating

/**
 * Writes a rating comment's text into [model]'s feedback. Watchers of the same model are equal, so
 * removing a new one takes off the one attached before.
 */
data class ContentWatcher(val model: OrderDetailsRating.RatingProductModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        model.feedback?.content = s?.toString()
    }
}
