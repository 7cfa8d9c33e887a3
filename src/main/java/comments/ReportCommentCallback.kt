package comments

import actions.UiAction
import com.elmerio.bases.BaseViewModel

/** A reported comment, sent to the screen; [kind] 1 is a report. */
data class CommentReportedAction(val commentId: Long, val kind: Int) : UiAction

/** The answer of a comment report: tells the screen that comment [commentId] was reported. */
class ReportCommentCallback(val viewModel: BaseViewModel, val commentId: Long, val kind: Int) : (Any?) -> Unit {
    override fun invoke(answer: Any?) = viewModel.sendAction(CommentReportedAction(commentId, kind))
}
