package app.core;

/** Verification for changing the account. */
public final class VerificationChange extends VerificationPurpose {
}
