/*
 * Casts any receiver to reified T, throwing ClassCastException on mismatch.
 */
package com.cybefen.sdk.views

inline fun <reified T> Any.cast(): T {
   return (this as T)
}
