/*
 * A bottom sheet tied to AllCommentsViewModel: a tap on the report button goes to a ClickHandler
 * made with this sheet, and a CommentReportedAction from the view model closes the sheet through
 * safeBack.
 */
package com.elmerio.features.store.allComments.subControllers

import clicks.ClickHandler
import comments.CommentReportedAction
import actions.UiAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.di.AppGraph
import com.elmerio.features.store.allComments.AllCommentsViewModel

/** The sheet that reports a comment, the "comment_id" argument, through the comments view model; it closes once the report is taken. */
class ReportCommentSheetFragment : BaseBottomSheetFragment<ViewBinding, AllCommentsViewModel>() {
    /**
     * Built by the app graph's factory and scoped to this sheet.
     */
    val viewModelLazy = viewModels<AllCommentsViewModel> { AppGraph.of(requireContext()).viewModelFactory }
    /**
     * Read once, on first use. Bundle.getLong gives 0 when the key is absent; the value is null
     * only when there are no arguments at all.
     */
    val commentIdLazy = lazy { arguments?.getLong("comment_id") }
    override val viewModel: AllCommentsViewModel get() = viewModelLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflater.inflate(R.layout.report_comment_sheet, container, false).let { view -> ViewBinding { view } }

    override fun setupViews() {
        binding!!.root.findViewById<View>(R.id.report_button).setOnClickListener(ClickHandler(this, 16))
    }

    override fun onAction(action: UiAction) {
        // Any other action leaves the sheet open.
        if (action is CommentReportedAction) safeBack()
    }
}
