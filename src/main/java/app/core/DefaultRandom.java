/*
 * A java.util.Random subclass that adds no behaviour of its own.
 */
package app.core;

import java.util.Random;

public final class DefaultRandom extends Random {
}
