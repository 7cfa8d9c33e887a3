// Stand-in for media3's Extractor: the type that the extension extractors (FLAC, MIDI) implement.
package Y2

interface Extractor
