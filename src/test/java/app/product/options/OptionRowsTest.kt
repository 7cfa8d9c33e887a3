/*
 * Tests the product option rows used by the options editor: checkbox and select lists, date and
 * time pickers, text inputs, simple and toggle rows, and the loader. One shared
 * ProductTalvaVioFragment holds one option with two values. The lambdas given to the holders write
 * choices into that fragment, so the test reads selectedValues and selectedOption to see where a
 * tap went. The first test points the store API at a local server before MainActivity starts.
 */
package app.product.options

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.productoptions.OptionValueChangeLambda
import app.productoptions.OptionValueSelectionLambda
import app.productoptions.OptionsKit
import app.productoptions.OptionsKit.rows
import app.productoptions.OptionsKit.value
import bindings.ProductOptionItemBinding
import com.elmerio.di.AppGraph
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.ProductTalvaVioFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption
import databinding.DateItemBinding
import databinding.LoaderItemBinding
import databinding.NestedOptionsBinding
import databinding.SimpleItemBinding
import databinding.TextInputItemBinding
import databinding.TimeOptionBinding
import databinding.ToggleItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import network.StoreApi
import storeapi.StoreApiServer

@RunWith(RobolectricTestRunner::class)
class OptionRowsTest {
    private val sugar = value(1, "Sugar")
    /**
     * Milk has a price of 1.5, which its row shows as "+ 1.50 SAR"; Sugar has none, and its amount
     * is hidden.
     */
    private val milk = value(2, "Milk", 1.5)
    private val option = ProductOption(9, "Extras", values = arrayListOf(sugar, milk))
    /**
     * The editor fragment is never shown; the test uses only its option list and its selection
     * maps, keyed by option id 9.
     */
    private val editor = ProductTalvaVioFragment().apply { options += option }

    @Test
    fun checkboxRowsShowPricesAndReportChecksAndTheSelectRowOpensTheSheet() {
        val server = StoreApiServer().start()
        // The base url is set before MainActivity is built, so requests made during setup reach
        // the local server.
        AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val boxes = CheckboxOptionViewHolder(NestedOptionsBinding.inflate(inflater)).apply { onOptionChecked = OptionValueSelectionLambda(editor) }
        // With true, false and "SAR" the rows show checkboxes and prices; the select list below
        // passes true, true and gets radio buttons instead.
        boxes.adapter.updateOptions(option.values!!, true, false, "SAR")
        val rows = rows(boxes.binding.root).map { ProductOptionItemBinding.bind(it) }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rows[0].cbOption.visibility, rows[0].rbOption.visibility))
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.tvAmount.visibility })
        assertEquals("+ 1.50 SAR", rows[1].tvAmount.text.toString())
        // A tap on the Milk row goes through OptionValueSelectionLambda, which stores Milk in
        // selectedValues under option id 9.
        rows[1].root.performClick()
        assertEquals(listOf(milk), editor.selectedValues[9L])

        val select = NestedOptionsViewHolder(NestedOptionsBinding.inflate(inflater)).apply { onValueSelected = OptionValueChangeLambda(editor) }
        select.adapter.updateOptions(option.values!!, true, true, "SAR")
        val radio = ProductOptionItemBinding.bind(rows(select.binding.root)[0]).rbOption
        assertEquals(View.VISIBLE, radio.visibility)
        // Unchecked boxes and radios are outlines: their fill stays clear under the tint.
        for (button in listOf(rows[0].cbOption, radio)) assertEquals(Color.TRANSPARENT, (button.buttonDrawable!!.current as GradientDrawable).color!!.defaultColor)
        // OpenSelectTalvaVio opens the select sheet for this option. The sheet is added
        // asynchronously, so the looper is run until its view exists.
        OpenSelectTalvaVio(option, select, false).invoke(select.binding.root)
        OptionsKit.waitUntil { activity.supportFragmentManager.findFragmentByTag("SelectOptionBottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectOptionBottomSheetFragment") as SelectOptionBottomSheetFragment
        assertEquals("+ 1.50 SAR", ProductOptionItemBinding.bind(rows(sheet.requireView())[1]).tvAmount.text.toString())
        // Tapping Sugar in the sheet sets both the holder's selectedValue and the editor's
        // selectedOption for id 9.
        rows(sheet.requireView())[0].performClick()
        assertEquals(listOf(sugar, sugar), listOf(select.selectedValue, editor.selectedOption[9L]))
        server.close()
    }

    @Test
    fun dateAndTimeShowTitleMarkAndHintAndHandPicksOnWithTheOptionId() {
        val activity = OptionsKit.activity()
        val inflater = LayoutInflater.from(activity)
        val picks = ArrayList<Pair<String, Long>>()
        // The date view is built in code. Its binding is inflated into the view itself, then the
        // words are set, and setData comes last, so the title and hint are filled from both.
        val date = DateOptionView(activity, 0).apply {
            binding = DateItemBinding.inflate(inflater, this, true)
            languageWords = OptionsKit.words()
            onSetDate = { d, id -> picks += d to id }
            // A required option gets " *" appended to its title.
            setData(ProductOption(5, "Delivery day", required = true))
        }
        val dateBinding = date.binding!!
        assertEquals(listOf("Delivery day *", "Pick a date"), listOf(dateBinding.tvSectionTitle.text.toString(), dateBinding.dateView.hint.toString()))
        // Tapping the field opens a DatePickerDialog. Its months count from zero, so the date
        // 2024, 4, 3 set next reaches onSetDate as "2024-05-03" with option id 5.
        dateBinding.dateView.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 3) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The pick arrives through the main looper, so the test waits for it before moving on.
        OptionsKit.waitUntil { picks.isNotEmpty() }
        val time = ProductTimeOptionView(activity, 0).apply {
            // The time view's optionId is set by hand to 6, and that id comes back with the picked
            // time.
            binding = TimeOptionBinding.inflate(inflater, this, true).apply { timeView.optionId = 6 }
            languageWords = OptionsKit.words()
            onSetTime = { t, id -> picks += t to id }
            // inputField supplies the time already shown, 10:00. The option is not required, so
            // its title has no mark.
            setData(ProductOption(6, "Pick-up", inputField = "10:00"))
        }
        assertEquals(listOf("Pick-up", "Pick a time", "10:00"), time.binding!!.run { listOf(tvSectionTitle.text, timeView.hint, timeView.text).map { it.toString() } })
        // A time of 9, 30 is set on the TimePickerDialog and comes back zero-padded as "09:30".
        time.binding!!.timeView.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The pairs arrive in pick order: the date with id 5, then the time with id 6.
        assertEquals(listOf("2024-05-03" to 5L, "09:30" to 6L), picks)
    }

    @Test
    fun inputAndListRowsFillTheWidthAndTheLoaderPlays() {
        val inflater = LayoutInflater.from(OptionsKit.activity())
        val number = TextInputViewHolder(TextInputItemBinding.inflate(inflater), numeric = true).binding.editText
        val notes = TextInputViewHolder(TextInputItemBinding.inflate(inflater), multiLine = true).binding.editText
        val rows = listOf(SimpleItemViewHolder(SimpleItemBinding.inflate(inflater)).binding, ToggleViewHolder(ToggleItemBinding.inflate(inflater)).binding)
        // The numeric input uses TYPE_CLASS_NUMBER on one line, and the multi-line input is
        // bounded between 90 and 180 px tall. The simple and toggle rows both match their parent's
        // width.
        assertEquals(listOf(InputType.TYPE_CLASS_NUMBER, 1, 90, 180, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            listOf(number.inputType, number.maxLines, notes.minHeight, notes.maxHeight) + rows.map { it.root.layoutParams.width })
        val loader = LoaderViewHolder(LoaderItemBinding.inflate(inflater)).binding.loaderAnimation
        // The Lottie composition loads asynchronously, so the looper is run until it is set.
        OptionsKit.waitUntil { loader.composition != null }
        assertNotNull(loader.composition)
    }
}
