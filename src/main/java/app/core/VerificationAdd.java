package app.core;

/** Verification for adding an account. */
public final class VerificationAdd extends VerificationPurpose {
}
