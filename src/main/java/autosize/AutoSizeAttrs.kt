package autosize

import com.elmerio.R

/** The attributes of auto-sized text: index 4 minTextSize, 5 precision, 6 sizeToFit. */
object AutoSizeAttrs {
    val styleable: IntArray = R.styleable.AutoSizeText
}
