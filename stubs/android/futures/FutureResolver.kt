// Stand-in for the futures library's callback adapter: a resolver is handed the completer of its future.
package futures

class FutureCompleter(val future: java.util.concurrent.CompletableFuture<Any?>)

interface FutureResolver {
    fun onRepeatingRequest(completer: FutureCompleter): Any
}
