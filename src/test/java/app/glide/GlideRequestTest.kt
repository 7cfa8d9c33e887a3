/*
 * Sets options one at a time on a GlideRequest, loads a path into an ImageView and then reads back
 * the options of the request Glide attached to the view. None of the setter results are
 * reassigned, so the assertions show the calls change this same request object.
 */
package app.glide

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.signature.ObjectKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlideRequestTest {

    @Test
    fun optionsReachTheRequestThatLoadsIntoTheView() {
        val context = RuntimeEnvironment.getApplication()
        val view = ImageView(context)
        val error = ColorDrawable()
        // The request is built for Drawable results from the app's Glide instance and request
        // manager.
        val request = GlideRequest(Glide.get(context), Glide.with(context), Drawable::class.java, context)
        request.override(8, 6)
        request.signature(ObjectKey("v2"))
        request.diskCacheStrategy(DiskCacheStrategy.NONE)
        request.centerCrop()
        request.downsample(DownsampleStrategy.AT_MOST)
        request.error(error)
        (request.load("/missing/image.png") as GlideRequest).into(view)

        // Glide keeps the view's current request under this tag; its private requestOptions field
        // is then read by reflection.
        val loading = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        val options = loading.javaClass.getDeclaredField("requestOptions").apply { isAccessible = true }.get(loading) as BaseRequestOptions<*>
        assertEquals(listOf(8, 6), listOf(options.overrideWidth, options.overrideHeight))
        assertEquals(ObjectKey("v2"), options.signature)
        assertSame(DiskCacheStrategy.NONE, options.diskCacheStrategy)
        // centerCrop sets a downsample strategy of its own, so finding AT_MOST shows the later
        // downsample call won.
        assertSame(DownsampleStrategy.AT_MOST, options.options.get(DownsampleStrategy.OPTION))
        assertSame(error, options.errorPlaceholder)
        // The crop set by centerCrop makes the transformation required.
        assertEquals(true, options.isTransformationRequired)
    }
}
