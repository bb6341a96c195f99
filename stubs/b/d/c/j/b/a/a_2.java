// Stands in for the smart-reply options.
package b.d.c.j.b.a;

public class a_2 {
}
