package com.elmerio.features.store.productOptions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import com.elmerio.di.AppGraph
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Injection base of [ProductTalvaVioFragment]: fills its @Inject fields from the app graph and,
 * as Hilt's own fragments do, gives out its context wrapped in Hilt's fragment context wrapper.
 */
abstract class Hilt_ProductTalvaVioFragment : Fragment() {
    private var componentContext: ContextWrapper? = null

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(base, this).also { componentContext = it }
    }
}
