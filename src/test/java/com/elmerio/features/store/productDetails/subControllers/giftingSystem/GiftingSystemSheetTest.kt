/*
 * Tests the gifting sheet against a local StoreApiServer, and the GiftingStepper view on its own.
 * words adds the strings both tests read. The sheet test checks the labels, types a message to see
 * the length counter, and picks a stored message from the child picker sheet, which hides the
 * typed-message field. It then feeds an image pick through OptionItemClickHandler so the image is
 * uploaded, taps the first image row and presses next. It expects a GiftResultEvent fragment
 * result and one gift stored on the server with the upload URL and the chosen message.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.net.Uri
import android.widget.RadioButton
import androidx.core.os.bundleOf
import app.productdetails.DetailsKit
import callbacks.OptionItemClickHandler
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.*
import com.elmerio.models.*
import events.GiftResultEvent
import gifting.GiftingStep
import network.StoreApi
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storeapi.*

@RunWith(RobolectricTestRunner::class)
class GiftingSystemSheetTest {
    // The server stores its data under this temporary folder, which also holds the picked image
    // file.
    @get:Rule val folder = TemporaryFolder()
    private val activity = DetailsKit.main()
    private val words = DetailsKit.words().apply {
        pages.orders["gift_tag"] = "Send as a gift"
        pages.checkout["payment_way"] = "Payment"
        // The upload entry holds two lines: the first appears as the upload title and the second
        // as titleText.
        blocks.buyAsGift.putAll(mapOf("select_image_or_upload" to "Upload\nPick an image", "gift_details" to "Gift", "receiver_details" to "Receiver"))
    }

    @Test
    fun giftSheetPicksAMessageUploadsAnImageAndSendsTheGift() = StoreApiServer(folder.root).start().use { server ->
        AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
        val product = ProductDetails(arrayListOf(ImageModel("https://img.example/1.png")),
            arrayListOf(ProductDetails.GiftIText(1, "Happy birthday"), ProductDetails.GiftIText(2, "Congrats")))
        val sheet = DetailsKit.show(activity, GiftingSystemSheetFragment().apply { arguments = bundleOf("product_details" to product) })
        val b = sheet.binding!!
        assertEquals(listOf("Send as a gift", "Upload", "Pick an image", "Next"),
            listOf(b.titleView.text, b.content.uploadSection.tvSelectFile.title, b.content.titleText.text, b.nextButton.binding!!.button.text).map { it.toString() })
        b.giftSection.selectCheckBox.isChecked = true
        b.content.etMessage.setText("Hi there")
        // "Hi there" is 8 characters against a maximum of 150, giving "8/150". Checking
        // selectCheckBox marks checkBox as selected.
        assertEquals(true to "8/150", b.giftSection.checkBox.isSelected to b.content.tvMaxLength.text)

        b.content.containerSelectGiftMessage.performClick()
        DetailsKit.waitUntil { sheet.childFragmentManager.fragments.any { it.view != null } }
        val picker = sheet.childFragmentManager.fragments.single() as SelectGiftMessagesSheetFragment
        val radios = picker.binding!!.container
        assertEquals(listOf("Happy birthday", "Congrats"), (0..1).map { (radios.getChildAt(it) as RadioButton).text })
        // RadioGroup.check takes a view id; 2 selects "Congrats", matching that message's
        // GiftIText id.
        radios.check(2)
        picker.binding!!.chooseMessageOption.performClick()
        // Choosing a stored message sets giftMessage and hides the free-text field.
        assertEquals("Congrats" to false, sheet.giftMessage to b.content.etMessage.isShown)

        // A one-byte file is sent as an image pick result with request code 11, which starts the
        // upload.
        OptionItemClickHandler(sheet, 11).onActivityResult(Uri.fromFile(folder.newFile("card.png").apply { writeBytes(byteArrayOf(1)) }))
        // The image list grows to two items once the upload completes.
        DetailsKit.waitUntil { sheet.imagesAdapter.items.size == 2 }
        var event: Any? = null
        // The listener is registered before next is pressed so the result is not missed; it reads
        // the serialized event.
        activity.supportFragmentManager.setFragmentResultListener(GiftResultEvent::class.java.name, activity) { _, result -> event = result.getSerializable("event") }
        DetailsKit.waitUntil { b.content.imagesList.findViewHolderForAdapterPosition(0) != null }
        b.content.imagesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        b.nextButton.performClick()
        DetailsKit.waitUntil { event != null }
        // The event carries the created gift's server URL with id 1.
        assertEquals(GiftResultEvent(server.url() + "gifts/1", 1), event)
        val sent = server.gifts.gifts.values.single()
        assertEquals(listOf(server.url() + "uploads/1/card.png", "Congrats"), listOf(sent["image"].asString, sent["message"].asString))
    }

    @Test
    fun stepperLabelsAndStepStates() {
        // The stepper is built from an empty attribute set, so its labels come from the words
        // bound earlier.
        val stepper = GiftingStepper(activity, Robolectric.buildAttributeSet().build())
        val b = stepper.binding
        assertEquals(listOf("Gift", "Receiver", "Payment"), listOf(b.tvFirstName, b.tvSecondName, b.tvThirdName).map { it.text })
        // At STEP_2 the first point shows a glyph in place of its number, the second shows "2",
        // and the third label turns text_secondary.
        stepper.updateStepViews(GiftingStep.STEP_2)
        assertEquals(listOf("\uEB7B", "2"), listOf(b.firstPointView.text, b.secondPointView.text))
        assertEquals(activity.getColor(R.color.text_secondary), b.tvThirdName.currentTextColor)
    }
}
