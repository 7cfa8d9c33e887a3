// Stand-in for an obfuscated camera2 internal: a camera state callback wrapper whose callback [a] gets the device's events.
package u

class n_2(val a: android.hardware.camera2.CameraDevice.StateCallback)
