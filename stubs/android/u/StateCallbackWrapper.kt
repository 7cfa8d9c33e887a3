// Stand-in for a camera2 internal: a camera state callback wrapper whose [callback] gets the device's events.
package u

class StateCallbackWrapper(val callback: android.hardware.camera2.CameraDevice.StateCallback)
