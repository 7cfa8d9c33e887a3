package app.product.options

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.models.ProductOption
import java.util.Calendar
import java.util.Locale

/** Date field of a date option: a tap opens a date picker and hands the date ("yyyy-MM-dd") on. */
class DateInputView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var onSetDate: ((String) -> Unit)? = null
    private var current: String = ""

    init {
        setOnClickListener {
            val calendar = Calendar.getInstance()
            current.split("-").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }?.let {
                calendar.set(it[0], it[1] - 1, it[2])
            }
            DatePickerDialog(context, { _, year, month, day ->
                val date = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
                current = date
                text = date
                onSetDate?.invoke(date)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** The picker opens on the option's stored date, if it has one. */
    fun setData(item: ProductOption) {
        current = item.inputField
    }
}

/**
 * Time field of a time option: a tap opens a time picker and hands the time ("HH:mm") on with
 * [optionId], the id of the option it belongs to.
 */
class TimeInputView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var onSetTime: ((String, Long) -> Unit)? = null
    var optionId: Long = 0

    init {
        setOnClickListener {
            val calendar = Calendar.getInstance()
            TimePickerDialog(context, { _, hour, minute ->
                val time = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
                text = time
                onSetTime?.invoke(time, optionId)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }
    }
}

/** The loader row's spinner, tinted by setProgressColor. */
class LoaderProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun setProgressColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
