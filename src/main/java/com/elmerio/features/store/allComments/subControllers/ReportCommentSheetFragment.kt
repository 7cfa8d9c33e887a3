package com.elmerio.features.store.allComments.subControllers

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.di.AppGraph
import com.elmerio.features.store.allComments.AllCommentsViewModel

/** The sheet that reports a comment, the "comment_id" argument, through the comments view model. */
class ReportCommentSheetFragment : BaseBottomSheetFragment<ViewBinding, AllCommentsViewModel>() {
    val viewModelLazy = viewModels<AllCommentsViewModel> { AppGraph.of(requireContext()).viewModelFactory }
    val commentIdLazy = lazy { arguments?.getLong("comment_id") }
    override val viewModel: AllCommentsViewModel get() = viewModelLazy.value
}
