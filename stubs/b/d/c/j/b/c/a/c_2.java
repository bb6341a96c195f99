// Stands in for the model cache that the model options are made with.
package b.d.c.j.b.c.a;

public class c_2 {
}
