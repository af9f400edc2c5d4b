/*
 * A LazyStringValue that carries the user's input text exactly as given.
 */
package app.addresssearch

data class EnterManually(val userInput: String) : LazyStringValue
