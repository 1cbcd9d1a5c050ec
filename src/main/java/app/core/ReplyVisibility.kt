/*
 * Two values with HIDDEN first, so its ordinal is 0 and VISIBLE's is 1.
 */
package app.core

enum class ReplyVisibility {
    HIDDEN,
    VISIBLE,
}
