/*
 * Receives the photo item of a tapped square image.
 */
package app.home.listeners

import com.elmerio.models.HomePageModel

interface SquareImageClickListener {
    fun onImageClicked(item: HomePageModel.PhotoItem)
}
