/*
 * Covers three jobs of CallbackDispatcher. It decodes JPEG bytes upright according to their EXIF
 * orientation. It acts as a Lottie value callback that returns a colour filter. It passes a push
 * token from a completed task to the WebEngage SDK. Native graphics mode makes JPEG encoding and
 * decoding real, so the decoded sizes are genuine.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.exifinterface.media.ExifInterface
import com.airbnb.lottie.value.LottieFrameInfo
import com.google.android.gms.tasks.Tasks
import com.webengage.sdk.android.WebEngage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallbackDispatcherTest {

    /** A 40x20 JPEG whose EXIF orientation is [orientation]. */
    private fun jpeg(orientation: Int): ByteArray {
        val file = File.createTempFile("photo", ".jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation tag is written into the file after compression, and the whole file is
        // then read back as bytes.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()) }.saveAttributes()
        return file.readBytes()
    }

    @Test
    fun decodeRotatesByTheExifOrientation() {
        // EXIF values 1 and 3 (no turn, 180°) keep 40x20, while 6 and 8 (quarter turns) swap the
        // sides to 20x40.
        for ((orientation, size) in listOf(1 to "40x20", 3 to "40x20", 6 to "20x40", 8 to "20x40")) {
            val data = jpeg(orientation)
            val bitmap = CallbackDispatcher.decodeBitmapWithOrientation(data, data.size)
            assertEquals("orientation $orientation", size, "${bitmap.width}x${bitmap.height}")
        }
    }

    @Test
    fun lottieFilterUsesThePrimaryColourAndPushTokenReachesTheSdk() {
        val dispatcher = CallbackDispatcher(0)
        // This comparison relies on PorterDuffColorFilter.equals matching both the colour and the
        // mode.
        assertEquals(PorterDuffColorFilter(ViewUtils.primaryColor(), PorterDuff.Mode.SRC_ATOP), dispatcher.getValue(LottieFrameInfo()))
        // Tasks.forResult gives a task that is already complete, so onComplete can read the token
        // at once.
        dispatcher.onComplete(Tasks.forResult<Any?>("push-token"))
        assertEquals("push-token", WebEngage.get().registrationId)
    }
}
