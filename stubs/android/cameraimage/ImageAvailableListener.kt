// Stand-in for camera internals (an image reader's listener and reader): told when an image is ready; the reader gives the latest one.
package cameraimage

interface ImageAvailableListener {
    fun onImageAnalyzed(reader: CameraImageReader)
}

interface CameraImageReader {
    fun acquireLatest(): AutoCloseable?
}
