/*
 * Nests three argument-less Exception subclasses, which extend Exception and not the sealed class.
 */
package com.veldara.nomasxt.data.errors

sealed class CommonErrors {
    class TimeoutException : Exception()
    class ConnectionError : Exception()
    class GenericError : Exception()
}
