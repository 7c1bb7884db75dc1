/*
 * ErrorMapper is just another name for ErrorTranslator; both are one type.
 */
package unnamed

typealias ErrorMapper = ErrorTranslator
