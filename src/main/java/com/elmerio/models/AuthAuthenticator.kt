package com.elmerio.models

import app.auth.refreshTokenCoroutine
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import repositories.UserRepository

/** Answers a 401 from the store API: renews the tokens and repeats the request with the new one; no request when the renewal is refused. */
class AuthAuthenticator @Inject constructor(val userRepository: UserRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val requestRef = Ref.ObjectRef<Request>()
        runBlocking { refreshTokenCoroutine(this, this@AuthAuthenticator, requestRef, response) }
        return requestRef.element as Request?
    }
}
