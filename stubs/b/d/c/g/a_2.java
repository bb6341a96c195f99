// Stands in for a provider of a component.
package b.d.c.g;

public interface a_2<T> {
    T get();
}
