// Stand-in for a camera2 internal: a capture callback wrapper whose [callback] gets the session's events.
package app.callbacks

class CaptureCallbackWrapper(val callback: android.hardware.camera2.CameraCaptureSession.CaptureCallback)
