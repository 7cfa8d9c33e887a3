/*
 * Runs ConcurrentTask synchronously through run(), each time with a target, a value, an argument
 * and a trailing code. Each test checks what that target receives: a set of listener holders, an
 * offer card, an event holder, and camera capture and state callback wrappers. The camera objects
 * cannot be built in a test, so they are allocated without constructors and used only as arguments
 * that the callbacks pass on.
 */
package app.tasks

import android.graphics.Color
import android.hardware.camera2.CameraCaptureSession
import android.view.LayoutInflater
import com.elmerio.models.OfferModel
import databinding.ItemDiscountBinding
import offers.OfferViewHolder
import org.robolectric.RuntimeEnvironment
import utils.DimensionUnit
import utils.ViewUtils
import android.hardware.camera2.CameraDevice
import app.callbacks.CaptureCallbackWrapper
import events.EventHolder
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import u.StateCallbackWrapper

@RunWith(RobolectricTestRunner::class)
class ConcurrentTaskTest {

    @Test
    fun listenerSetDispatchReachesEachUnreleasedHolder() {
        val told = ArrayList<Any?>()
        val released = ListenerHolder("b").apply { this.released = true }
        val holders = CopyOnWriteArraySet(listOf(ListenerHolder("a"), released))
        // Only the holder not marked released is told the event. It also records flag 7 and is
        // marked as needing an iteration-finished event, while the released one stays untouched.
        ConcurrentTask(holders, 7, ListenerEvent { told.add(it) }, 0).run()
        assertEquals(listOf("a"), told)
        assertEquals(listOf(setOf(7), emptySet<Int>()), holders.map { it.flagsBuilder })
        assertEquals(listOf(true, false), holders.map { it.needsIterationFinishedEvent })
    }

    @Test
    fun offerCardGetsAThinStrokeInTheGivenColour() {
        val holder = OfferViewHolder(ItemDiscountBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false))
        // With code 2 the colour becomes the card's stroke colour, and the stroke width is 1.5 dp
        // converted to pixels.
        ConcurrentTask(holder, Color.RED, OfferModel.OfferDetails.Discount(), 2).run()
        assertEquals(ViewUtils.toPx(1.5F, DimensionUnit.DP), holder.binding.discProduct.strokeWidth)
        assertEquals(Color.RED, holder.binding.discProduct.strokeColor!!.defaultColor)
    }

    @Test
    fun eventAndCameraCallbacksAreForwarded() {
        val calls = ArrayList<String>()
        // The event holder receives the value 3 as its code and the argument as the event.
        ConcurrentTask(EventHolder { code, event -> calls.add("event $code $event") }, 3, "paid", 1).run()
        val session = blank(Class.forName("android.hardware.camera2.impl.CameraCaptureSessionImpl")) as CameraCaptureSession
        val capture = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureSequenceAborted(s: CameraCaptureSession, sequenceId: Int) { calls.add("aborted $sequenceId") }
        }
        // The capture wrapper reports the value 4 as the aborted sequence id for the session.
        ConcurrentTask(CaptureCallbackWrapper(capture), 4, session, 3).run()
        val device = blank(Class.forName("android.hardware.camera2.impl.CameraDeviceImpl")) as CameraDevice
        val state = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {}
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) { calls.add("error $error") }
        }
        // The state wrapper reports the value 2 as the error code for the device.
        ConcurrentTask(StateCallbackWrapper(state), 2, device, 4).run()
        assertEquals(listOf("event 3 paid", "aborted 4", "error 2"), calls)
    }

    /** An instance of [type] made without running a constructor (the camera classes need a real device). */
    private fun blank(type: Class<*>): Any {
        // theUnsafe is a private static field, so it is made accessible and read with a null
        // receiver.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance is called by reflection and returns an object whose fields hold their
        // default values.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)
    }
}
