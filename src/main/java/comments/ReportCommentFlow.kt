package comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The flow of a comment report, run by [body]. */
class ReportCommentFlow(body: suspend (FlowCollector<Any?>) -> Unit) : Flow<Any?> by flow({ body(this) })
