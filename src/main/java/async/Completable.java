package async;

/** A job that its owner completes. */
public interface Completable {
}
