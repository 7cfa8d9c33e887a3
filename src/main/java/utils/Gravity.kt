package utils

/** Which side of a text view its text keeps to, following the reading direction. */
enum class Gravity(val value: Int) {
    START(android.view.Gravity.START),
    END(android.view.Gravity.END)
}
