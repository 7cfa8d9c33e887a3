/*
 * Gathers many small callbacks in one class: RxJava consumer, action and function, Play services
 * task listeners, a Lottie color callback and more. For methods with several branches, the id
 * given at construction picks the branch that runs. The companion decodes image bytes into a
 * bitmap turned upright by its EXIF orientation.
 */
package app.media

import E2.U_2
import M2.Listener
import utils.ViewUtils
import S2.Q_2
import S2.v_2
import Y2.Extractor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.exifinterface.media.ExifInterface
import androidx.media3.exoplayer.image.ImageDecoderException
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.webengage.sdk.android.WebEngage
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.sentry.android.core.ErrorLog
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import r7.ImmutableLists
import r7.MappedList
import r7.MappedRandomAccessList

/** Shared callback implementation; [id] selects which variant runs. */
class CallbackDispatcher(val id: Int) : H2.ListenerEvent, OnCompleteListener<Any?>, SimpleLottieValueCallback<android.graphics.ColorFilter>, OnSuccessListener<Any?>,
    OnFailureListener, q7.ElementMapper, H2.d_2, N7.a_2, Consumer<Any?>, Action, Function<Any?, Any?> {

    /**
     * Id 16 casts to Q_2 and forces its b to be non-null, throwing if it is null. Id 25 logs an
     * impression store failure, and any other id logs a rate limiter failure. An argument of the
     * wrong type throws ClassCastException.
     */
    override fun accept(o: Any?) {
        when (id) {
            16 -> (o as Q_2).b!!
            25 -> {
                o as Throwable
                ErrorLog.error("FIAM.Headless", "Impression store write failure")
            }
            else -> {
                o as Throwable
                ErrorLog.error("FIAM.Headless", "Rate limiter client write failure")
            }
        }
    }

    /**
     * Id 15 builds an immutable list from groups. Ids 18 and 19 take the first and second of a
     * ValuePair, and any other id returns the holder's value().
     */
    override fun apply(o: Any?): Any? {
        return when (id) {
            15 -> {
                val groups = (o as v_2).m().b
                // A dispatcher with id 17 is the mapper given to the list wrappers; its branch of
                // apply casts an element to U_2 and returns its c.
                val mapper = CallbackDispatcher(17)
                // When groups is null it is passed on to MappedList as null.
                ImmutableLists.copyOf(if (groups != null) MappedRandomAccessList(groups, mapper) else MappedList(groups, mapper))
            }
            17 -> (o as U_2).c
            18 -> (o as u3.ValuePair).first
            19 -> (o as u3.ValuePair).second
            else -> (o as v8.ValueHolder).value()
        }
    }

    /**
     * The task result must be a String, the installation ID, or the cast throws.
     */
    override fun onSuccess(o: Any?) {
        E.InAppMessagingLog.info("Starting InAppMessaging runtime with Installation ID " + (o as String))
    }

    /**
     * Logged under the "QR Code" tag; an exception without a message logs an empty string.
     */
    override fun onFailure(it: Exception) {
        val message = it.message
        ErrorLog.error("QR Code", message ?: "")
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Finds a media3 extractor constructor by reflection. Id 22 returns the FLAC extractor's
     * one-Int constructor, but only when FlacLibrary.isAvailable() reports true, and returns null
     * otherwise. Any other id returns the MIDI extractor's no-argument constructor. A missing
     * class or method surfaces as one of the declared exceptions.
     */
    fun loadExtractorConstructor(): Constructor<out Extractor>? {
        return when (id) {
            // invoke(null) calls the static method. Comparing with true == accepts the boxed
            // Boolean result and treats null as unavailable.
            22 ->
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * The frame info is ignored, so every frame gets the primary color. SRC_ATOP keeps the layer's
     * own alpha and paints the color over it.
     */
    override fun getValue(frameInfo: com.airbnb.lottie.value.LottieFrameInfo<android.graphics.ColorFilter>): PorterDuffColorFilter {
        return PorterDuffColorFilter(ViewUtils.primaryColor(), PorterDuff.Mode.SRC_ATOP)
    }

    override fun invoke(o: Any?) {
        // Every variant only requires a listener of the expected type.
        o as Listener
    }

    /**
     * Task.getResult throws when the task failed; the catch prints the stack trace so that failure
     * never reaches the caller.
     */
    override fun onComplete(task: Task<Any?>) {
        try {
            val registrationId = task.result as String
            WebEngage.get().setRegistrationID(registrationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success counterpart to accept: id 26 logs the impression store, and any other id logs the
     * rate limiter.
     */
    override fun run() {
        when (id) {
            26 -> E.InAppMessagingLog.debug("Impression store write success")
            else -> E.InAppMessagingLog.debug("Rate limiter client write success")
        }
    }

    companion object {
        /**
         * Only the first length bytes are decoded. BitmapFactory returns null for undecodable
         * data, and that null becomes an ImageDecoderException reporting both lengths.
         */
        private fun decode(data: ByteArray, length: Int): Bitmap {
            val decodeByteArray = BitmapFactory.decodeByteArray(data, 0, length)
            return decodeByteArray
                ?: throw ImageDecoderException(
                    "Could not decode image data with BitmapFactory. " +
                        "(data.length = ${data.size}, input length = $length)"
                )
        }

        /** Decodes a bitmap from image data and applies its exif orientation. */
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmapWithOrientation(
            data: ByteArray,
            length: Int
        ): Bitmap {
            // Decoding happens first, so undecodable data fails before any EXIF parsing.
            val bitmap = decode(data, length)
            val exif: ExifInterface =
                try {
                    // EXIF is read from the same first length bytes; use closes the stream
                    // afterwards.
                    ByteArrayInputStream(data, 0, length).use { stream ->
                        ExifInterface(stream)
                    }
                } catch (e: IOException) {
                    // Wrapping the IOException leaves callers one exception type to handle.
                    throw ImageDecoderException(e)
                }
            // A missing orientation tag counts as normal and gives no rotation.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Orientation values map to clockwise degrees. For example, 6 gives 90, so a 4000x3000
            // bitmap comes out 3000x4000, since 90 and 270 swap width and height.
            val rotation =
                when (orientation) {
                    3 -> 180
                    4 -> 180
                    5 -> 270
                    6 -> 90
                    7 -> 90
                    8 -> 270
                    else -> 0
                }
            val rotatedBitmap =
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    // A new bitmap is made only when a rotation is needed. Filtering is off
                    // because right-angle turns need no resampling.
                    Bitmap.createBitmap(
                        bitmap,
                        /* x= */ 0,
                        /* y= */ 0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        /* filter= */ false
                    )
                } else {
                    bitmap
                }

            return rotatedBitmap
        }
    }
}
