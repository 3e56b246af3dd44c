package cameras;

/** An event about a camera. */
public final class CameraEvent {
}
