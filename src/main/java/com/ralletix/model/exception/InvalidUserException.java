package com.ralletix.model.exception;

/**
 * Exception thrown when the logged in user makes an invalid request based on their state
 */
public class InvalidUserException extends Exception {
}
