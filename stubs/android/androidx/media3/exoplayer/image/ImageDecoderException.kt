// Stand-in for media3's ImageDecoderException (media3 is not among the served libraries): an image that could not be decoded.
package androidx.media3.exoplayer.image

class ImageDecoderException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
