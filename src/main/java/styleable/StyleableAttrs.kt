package styleable

import com.elmerio.R

/** The attribute arrays the widgets read by index (res/values/bases_attrs.xml). */
object StyleableAttrs {
    val textAttrs: IntArray = R.styleable.ElmerioText
    val buttonAttrs: IntArray = R.styleable.ElmerioButton
}
