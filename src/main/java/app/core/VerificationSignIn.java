package app.core;

/** Verification for sign-in. */
public final class VerificationSignIn extends VerificationPurpose {
}
