package com.elmerio.features.store.allComments.subControllers

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that lists all comments. */
class AllCommentsSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()
}
