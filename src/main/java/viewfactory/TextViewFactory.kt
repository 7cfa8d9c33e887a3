package viewfactory

import android.content.Context
import android.text.TextUtils
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import utils.setFont

/** A one-line text view in the app's font, with the given colour and start/end padding in pixels. */
fun Context.createSallaTextView(
    text: String,
    id: Int,
    ellipsize: TextUtils.TruncateAt,
    fontColor: Int,
    endPadding: Int,
    startPadding: Int,
    typeface: FontTypeface
): ElmerioTextView = ElmerioTextView(this, null).apply {
    this.text = text
    this.id = id
    this.ellipsize = ellipsize
    maxLines = 1
    setTextColor(fontColor)
    setPaddingRelative(startPadding, 0, endPadding, 0)
    setFont(typeface)
}
