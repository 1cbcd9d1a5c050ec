// Stand-in for an obfuscated internal class of play-services-measurement (not a usable API; no
// registry serves it under this name). Only its type is referenced.
package com.google.android.gms.internal.measurement;

public final class zzvr {
}
