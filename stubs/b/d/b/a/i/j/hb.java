// Stands in for a model resource: b() loads it, a() unloads it.
package b.d.b.a.i.j;

public interface hb {
    void b() throws b.d.c.j.a.a_2;

    void a();
}
