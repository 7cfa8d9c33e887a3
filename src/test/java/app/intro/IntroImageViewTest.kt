/*
 * Checks that IntroImageView chooses between a medium and a large intro image by the screen's
 * smallest width. A helper builds the view in a context with a chosen smallestScreenWidthDp and
 * gives it both images. It then reads the model of the Glide request that the view stored as its
 * tag, using reflection.
 */
package app.intro

import android.content.res.Configuration
import com.elmerio.models.appArchitecture.IntroModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntroImageViewTest {
    private val images = arrayListOf(
        IntroModel(IntroModel.ImageType.MediumImage, "https://img/medium.png"),
        IntroModel(IntroModel.ImageType.LargeImage, "https://img/large.png")
    )

    /** The url of the Glide request that the view holds. */
    private fun loaded(smallestWidthDp: Int): Any? {
        val app = RuntimeEnvironment.getApplication()
        // Copying the app's configuration and changing only smallestScreenWidthDp keeps every
        // other setting, so the width alone decides which image is picked.
        val ctx = app.createConfigurationContext(Configuration(app.resources.configuration).apply { smallestScreenWidthDp = smallestWidthDp })
        val view = IntroImageView(ctx)
        view.setData(images)
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        // The request's private model field is made accessible and read directly; it holds
        // whatever was passed to Glide.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    @Test
    fun tabletsGetTheLargeImage() {
        // A width of 600 dp gets the large image and 360 dp gets the medium one.
        assertEquals("https://img/large.png", loaded(600))
        assertEquals("https://img/medium.png", loaded(360))
    }
}
