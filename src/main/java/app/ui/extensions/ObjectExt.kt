/*
 * Returns the simple name of the receiver's runtime Java class, not its declared type.
 */
package app.ui.extensions

val Any.simpleClassName: String get() = this::class.java.simpleName
