/*
 * Performs one deferred action chosen by kind, using a loosely typed target, an int value and a
 * payload. run() casts target and payload to the types that branch expects and then notifies
 * listener holders, dispatches an event, styles an offer's discount image, or forwards a camera
 * callback. The two constructors set the same fields and differ only in argument order and in the
 * payload's declared type. A mismatch between kind and the real types throws ClassCastException in
 * run().
 */
package app.tasks

import android.content.res.ColorStateList
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import com.elmerio.models.OfferModel
import databinding.ItemDiscountBinding
import events.EventHolder
import offers.OfferViewHolder
import app.callbacks.CaptureCallbackWrapper
import u.StateCallbackWrapper
import utils.DimensionUnit
import utils.ImageLoader
import utils.ViewUtils
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class ConcurrentTask : Runnable {
    /**
     * 0 notifies listener holders, 1 dispatches an event, 2 styles a discount view, 3 reports an
     * aborted capture sequence, and any other value reports a camera device error.
     */
    val kind: Int
    val target: Any?
    val value: Int
    val payload: Any?

    constructor(target: Any?, value: Int, payload: Any?, kind: Int) {
        this.target = target
        this.value = value
        this.payload = payload
        this.kind = kind
    }

    constructor(target: Any?, payload: AutoCloseable?, value: Int, kind: Int) {
        this.target = target
        this.payload = payload
        this.value = value
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holders = this.target as CopyOnWriteArraySet<ListenerHolder>
                // A CopyOnWriteArraySet iterates over a snapshot, so holders added or removed
                // during this loop do not change the current pass.
                for (holder in holders) {
                    if (!holder.released) {
                        // A value of -1 means there is no flag to record, but the event is still
                        // delivered.
                        if (value != -1) {
                            holder.flagsBuilder.add(value)
                        }
                        holder.needsIterationFinishedEvent = true
                        (payload as ListenerEvent).invoke(holder.listener)
                    }
                }

            }

            1 -> {
                (target as EventHolder).dispatcher.dispatch(value, payload as Serializable)
            }

            2 -> {
                val viewHolder = target as OfferViewHolder
                val discount = payload as OfferModel.OfferDetails.Discount
                viewHolder.binding.discProduct.strokeWidth = ViewUtils.toPx(1.5F, DimensionUnit.DP)
                val binding: ItemDiscountBinding = viewHolder.binding
                // In this branch value is a color int and becomes the stroke color.
                binding.discProduct.strokeColor = ColorStateList.valueOf(this.value)
                // The thumbnail is used first, then the first image's URL. If both are missing,
                // null is passed to the loader.
                ImageLoader.load(
                    binding.discProduct, discount.freeProduct?.thumbnail
                        ?: discount.freeProduct?.images?.firstOrNull()?.url)
            }

            3 ->
                (this.target as CaptureCallbackWrapper).callback
                    .onCaptureSequenceAborted(this.payload as CameraCaptureSession,
                        this.value)


            else ->
                (this.target as StateCallbackWrapper).callback
                    .onError(this.payload as CameraDevice, this.value)
        }
    }
}
