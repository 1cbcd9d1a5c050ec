package app.core;

/** Why an account must be verified: sign-in, change or add (the subclasses). */
public abstract class VerificationPurpose {
}
