// Stand-in for the camera library's zero-shutter-lag control: keeps the latest images in a ring buffer, closing the oldest.
package app.callbacks

class ZeroShutterLagControl(capacity: Int) {
    val imageBuffer = ImageRingBuffer(capacity)
}

class ImageRingBuffer(private val capacity: Int) {
    val images = ArrayDeque<AutoCloseable>()

    fun enqueue(image: AutoCloseable) {
        if (images.size == capacity) images.removeFirst().close()
        images.addLast(image)
    }
}
