package app.core;

/**
 * Request type of the "get used to it" onboarding route.
 */
public final class GetUsedToItRequest {
}
