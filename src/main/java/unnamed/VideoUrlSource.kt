/*
 * Video source backed by a single URL string.
 */
package unnamed

class VideoUrlSource(@JvmField val videoUrl: String) : VideoSource
