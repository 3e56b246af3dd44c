/*
 * One callback class whose invoke behaviour is chosen by the id given at construction; any id is
 * accepted there.
 */
package lambdas;

import functions.UnaryFunction;

/** Single-argument callback whose behaviour is selected by {@link #id}. */
public final class IndexedLambda implements UnaryFunction {
  public final int id;

  public IndexedLambda(int id) {
    this.id = id;
  }

  @Override
  public Object invoke(Object argument) {
    switch (this.id) {
      // Maps a batch element to the placeholder of its selection argument.
      case 3:
        return "?";
      default:
        // An id with no case fails only when invoked, not when constructed.
        throw new IllegalStateException("No branch for id " + this.id);
    }
  }
}
