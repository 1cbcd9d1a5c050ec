/*
 * Declares an empty abstract subtype of ResourceParent adding no members.
 */
package app.core;

public abstract class ResourceBase extends ResourceParent
{
}
