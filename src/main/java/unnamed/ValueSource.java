package unnamed;

/** A source of a value of type T. */
public interface ValueSource<T> {
}
