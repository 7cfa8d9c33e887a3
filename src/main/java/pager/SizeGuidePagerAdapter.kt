package pager

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment

/** The size guides' pages: one SizeGuideDetailsFragment per guide, the guide in its "data" argument. */
class SizeGuidePagerAdapter(fragment: Fragment, val guides: ArrayList<Parcelable>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = guides.size

    override fun createFragment(position: Int): Fragment =
        SizeGuideDetailsFragment().apply { arguments = bundleOf("data" to guides[position]) }
}
