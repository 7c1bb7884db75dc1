/*
 * VideoDao is another name for ConfigReader, which VideoDaoService uses to list and delete videos.
 */
package unnamed

typealias VideoDao = ConfigReader
