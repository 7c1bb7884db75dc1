package com.ralletix.model.exception;

/**
 * Exception thrown when an expected value is missing in a
 * data structure (e.g. parameter or record from a query result)
 */
public class MissingParameterException extends Exception {
}
