/*
 * Single-method interface that passes one value on to its consumer.
 */
package adapter;

/** Receives a value handed over by a callback. */
public interface ResultSink {
  void accept(Object value);
}
