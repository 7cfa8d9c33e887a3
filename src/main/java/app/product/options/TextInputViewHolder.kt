/*
 * Row holder for a text field whose input mode is fixed at construction. numeric switches the
 * field to a number keyboard. multiLine chooses between a scrollable box between 90 and 180 tall
 * (after toPx) and a single line. The flags are independent, so a field can be both numeric and
 * multi-line.
 */
package app.product.options

import android.text.InputType
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import databinding.TextInputItemBinding
import app.productoptions.DateItem
import utils.LayoutSize
import utils.createLayoutParams
import utils.toPx

class TextInputViewHolder(val binding: TextInputItemBinding,
                          multiLine: Boolean = false,
                          numeric:Boolean = false) : RecyclerView.ViewHolder(binding.root){
    var item: DateItem? = null
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.editText.apply {
            // Any other input type set in the layout is kept when numeric is false.
            if (numeric) this.inputType= InputType.TYPE_CLASS_NUMBER

            // While a finger is down on the field, the parent is asked not to intercept the touch,
            // so a vertical drag scrolls the text rather than the list.
            if (multiLine) {
                // Lets the multi-line field scroll inside the surrounding list
                setOnTouchListener { view, motionEvent ->
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Once the finger lifts, the parent may intercept again, so the list can take
                    // over scrolling.
                    if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Returning false leaves the event to the EditText's own handling, so cursor
                    // placement and text scrolling still work.
                    return@setOnTouchListener false
                }
                // The box grows with its content from 90 to 180 after toPx, and past that the text
                // scrolls inside it.
                minHeight = 90f.toPx()
                maxHeight = 180f.toPx()
            } else{
                // One line, with no wrapping or newlines, for the single-line case.
                maxLines = 1
                isSingleLine = true
            }
        }
    }
}
