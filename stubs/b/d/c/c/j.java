// Stands in for a component factory: the program that loads components calls a(container).
package b.d.c.c;

public interface j {
    Object a(f container);
}
