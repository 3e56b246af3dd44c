/*
 * Immutable option key. Keys match by identity, not by id, because equals and hashCode come from
 * Object.
 */
package config;

/** The key of one option in a camera option map. */
public final class OptionKey {
  public final String id;

  public OptionKey(String id) {
    this.id = id;
  }
}
