/*
 * Refreshes the auth tokens through the authenticator's user repository. When new tokens arrive it
 * saves them and puts into requestRef a copy of the response's request that carries the new bearer
 * token. Error results are ignored, so requestRef then keeps whatever it held before.
 */
package app.auth

import com.google.gson.JsonObject
import com.elmerio.models.AuthAuthenticator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response

// region Refresh tokens Coroutine
suspend fun refreshTokenCoroutine(scope: CoroutineScope, authenticator: AuthAuthenticator, requestRef: Ref.ObjectRef<Request>, response: Response): Any {
    return with(authenticator) {
        userRepository.refreshToken().collect(
            scope,
            { newTokens: JsonObject ->
                val accessToken = newTokens.get("token").asString
                val refreshToken = newTokens.get("refresh_token").asString
                // Persist the new tokens before the request is retried with them.
                runBlocking {
                    userRepository.saveTokens(accessToken, refreshToken)
                }
                // OkHttp's header() replaces any existing Authorization header instead of adding a
                // second one.
                val newRequest = response.request.newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .build()
                // Ref.ObjectRef is how the lambda hands the rebuilt request back to the code that
                // owns the reference.
                requestRef.element = newRequest
            },
            { _, _ -> }
        )
    }
}
