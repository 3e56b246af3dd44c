// Stand-in for the camera library's quirk marker for legacy AE FPS ranges (that artifact is not on
// Maven Central).
package androidx.camera.camera2.compat.quirk;

/** Marks devices whose AE target FPS ranges need the legacy handling. */
public final class AeFpsRangeLegacyQuirk {
}
