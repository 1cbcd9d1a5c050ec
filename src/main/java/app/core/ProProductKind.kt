/*
 * The two kinds of pro product: a lifetime purchase or a subscription.
 */
package app.core

enum class ProProductKind { PRO_LIFETIME, PRO_SUBSCRIPTION }
