package maps

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elmerio.di.AppGraph
import com.elmerio.features.store.map.MapFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation

/**
 * Shows a place for [fragment]: in the Google Maps app when it is installed, else in the app's own
 * read-only, full-screen MapFragment titled with the "show" and "location" words.
 */
class MapController(private val fragment: Fragment) {

    fun addMarker(latitude: Double, longitude: Double) {
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude"))
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            fragment.startActivity(mapIntent)
            return
        }
        val elements = AppGraph.of(fragment.requireContext()).get(LanguageWords::class.java).common.elements
        MapFragment().apply {
            arguments = bundleOf(
                "location_details" to MapLocation(latitude, longitude, "", false),
                "is_read_only" to true,
                "title" to "${elements["show"]} ${elements["location"]}",
                "is_full_screen" to true
            )
        }.show(fragment.parentFragmentManager, "MapFragment")
    }
}
