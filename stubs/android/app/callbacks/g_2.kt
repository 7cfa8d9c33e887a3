// Stand-in for an obfuscated camera2 internal: a capture callback wrapper whose callback [b] gets the session's events.
package app.callbacks

class g_2(val b: android.hardware.camera2.CameraCaptureSession.CaptureCallback)
