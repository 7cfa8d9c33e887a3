package repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One store API request, run when collected: the answer goes to onSuccess, a failure to onError (HTTP status or null, message). */
class RequestCall<T>(private val request: suspend () -> T) {

    fun collect(scope: CoroutineScope, onSuccess: (T) -> Unit, onError: (Int?, String?) -> Unit): Job = scope.launch {
        val result = try {
            request()
        } catch (e: RequestException) {
            onError(e.status, e.message)
            return@launch
        } catch (e: java.io.IOException) {
            onError(null, e.message)
            return@launch
        }
        onSuccess(result)
    }
}

/** A store API answer with an error [status]. */
class RequestException(val status: Int, message: String?) : java.io.IOException(message)
