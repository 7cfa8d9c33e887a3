/*
 * Seeds a temporary store server with a session whose access token is expired, then fetches the
 * cart twice to test token renewal. With a refresh token the server does not know, the fetch
 * fails, the cart endpoint is never reached and the stored token stays "old". With the refresh
 * token in sessions.json, the token is replaced and the cart handler sees one request carrying the
 * new bearer token.
 */
package app.auth

import datastore.UserDataStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.StoreApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CartRepository
import storeapi.StoreApiServer
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class RefreshTokenCoroutineTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun aRejectedTokenIsRenewedAndTheRequestRepeatedOnlyWhenTheRefreshIsAccepted() {
        File(dir.root, "languages.json").writeText("[\"en\"]")
        File(dir.root, "cart.json").writeText("""{"items": []}""")
        // This session ties access token "old" to refresh token "r1" and marks it expired, which
        // is what pushes the cart call into the refresh path.
        File(dir.root, "sessions.json").writeText("""[{"token": "old", "refresh_token": "r1", "expired": true}]""")
        StoreApiServer(dir.root).use { server ->
            val seen = mutableListOf<String?>()
            // The handler records each cart request's Authorization header before answering, so
            // seen lists only requests that actually reached the endpoint.
            server.endpoint("cart") { request -> seen += request.headers.getFirst("Authorization"); server.data("cart", request) }
            // Points the graph's shared StoreApi at the started server, so the user store and cart
            // repository fetched next talk to it.
            CategoriesKit.graph.get(StoreApi::class.java).baseUrl = server.start().url()
            val user = CategoriesKit.graph.get(UserDataStore::class.java)
            val cart = CategoriesKit.graph.get(CartRepository::class.java)

            user.saveTokens("old", "unknown")
            // runCatching turns the exception thrown out of first() into a failed Result, so the
            // rejected refresh is checked without ending the test.
            assertTrue(runCatching { runBlocking { cart.fetchCart(false).first() } }.isFailure)
            assertEquals(emptyList<String?>(), seen)
            assertEquals("old", user.accessToken)

            user.saveTokens("old", "r1")
            runBlocking { cart.fetchCart(false).first() }
            assertNotEquals("old", user.accessToken)
            // Exactly one entry, with the renewed token, shows the cart request reached the
            // endpoint once after renewal and never with the expired token.
            assertEquals(listOf("Bearer ${user.accessToken}"), seen)
        }
    }
}
