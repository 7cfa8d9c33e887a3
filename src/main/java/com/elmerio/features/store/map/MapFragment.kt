package com.elmerio.features.store.map

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The map sheet. Callers open it with `show(fragmentManager, tag)` and the arguments
 * "location_details" (a MapLocation), "is_read_only", "title" and "is_full_screen".
 */
class MapFragment : BottomSheetDialogFragment()
