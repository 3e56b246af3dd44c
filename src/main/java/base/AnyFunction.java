package base;

/** Common type of the project's callbacks, whatever their arity. */
public interface AnyFunction {
}
