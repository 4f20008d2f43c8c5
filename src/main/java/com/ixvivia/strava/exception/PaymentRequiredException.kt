/*
 * Unchecked exception holding only a message, so throwers declare nothing.
 */
package com.ixvivia.strava.exception

class PaymentRequiredException(message: String) : RuntimeException(message)
