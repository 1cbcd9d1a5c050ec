package app.core;

/** How an account is verified. */
public enum VerificationMethod {
    GOOGLE,
    EMAIL
}
