// Stand-in for an obfuscated media3 internal: the extractor type that extension extractors implement.
package Y2

interface n_2
