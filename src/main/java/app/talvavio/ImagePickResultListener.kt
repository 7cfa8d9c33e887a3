/*
 * Handles an image-pick result for ProductTalvaVioFragment in one of two shapes chosen by mode.
 * Mode 0 expects an ActivityResultData whose intent carries the image Uri, turns that Uri into a
 * file and uploads it. Every other mode expects the Uri itself and passes it to handlePickedImage.
 * Both paths run in the fragment's lifecycleScope, so the work is cancelled when the fragment's
 * lifecycle is destroyed.
 */
package app.talvavio

import activityresult.ActivityResultData
import activityresult.ActivityResultListener
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.productOptions.ProductTalvaVioFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import utils.FileUtils

class ImagePickResultListener(val fragment: ProductTalvaVioFragment, val mode: Int) : ActivityResultListener {
    override fun onResult(data: Any?) {
        // Mode 0 receives an activity result carrying an intent, any other mode a picked Uri
        when(mode) {
            0 -> {
                val imageUri = (data as ActivityResultData).intent?.data
                imageUri?.let { uri ->

                    fragment.context?.let { appContext ->
                        val file = FileUtils.getFileFromUri(appContext, uri = uri)
                        // This cast requires the fragment's context to be a Hilt
                        // FragmentContextWrapper, and the wrapper is what uploadImage receives.
                        val contextWrapper = appContext as ViewComponentManager.FragmentContextWrapper
                        fragment.lifecycleScope.launch {
                            uploadImage(contextWrapper, file, fragment)
                        }
                    }

                }
            }
            else -> {
                // A null Uri skips the launch entirely.
                val imageUri = data as Uri?
                imageUri?.let { uri ->
                    fragment.lifecycleScope.launch {
                        handlePickedImage(fragment, uri)
                    }
                }
            }
        }


    }

}
