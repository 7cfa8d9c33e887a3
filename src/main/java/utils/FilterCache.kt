package utils

/** The product filters chosen for the products list (filter key to its values); cleared when the category changes. */
object FilterCache {
    var filters: LinkedHashMap<String, Any?> = LinkedHashMap()
}
