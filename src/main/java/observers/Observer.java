package observers;

/** Something that watches a host while it is in the host's registry. */
public interface Observer {
}
