package app.core;

/** Equation system the widgets add their constraints to. */
public final class SolverSystem {
}
