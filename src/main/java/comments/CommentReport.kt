package comments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import repositories.CommentsRepository

/** Reports comment [id] through [repository]; its answer is the request's result. */
class CommentReportRequest(val id: Long, val repository: CommentsRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.reportComment(id)
}

/** A flow's body: emits the answer of [request]. */
class CommentReportSuspendFunction(val request: suspend () -> Any?, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(request())
}
