package metadata;

/** A source of camera metadata. */
public interface MetadataSource {
}
