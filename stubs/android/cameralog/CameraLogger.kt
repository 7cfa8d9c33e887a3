// Stand-in for the camera library's internal logger.
package cameralog

object CameraLogger {
    @JvmStatic fun warn(tag: String, message: String) = android.util.Log.w(tag, message)
}
