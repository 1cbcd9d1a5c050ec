/*
 * Empty interface with no members, so implementing it adds no required behavior.
 */
package app.core

interface Providers
