// Stands in for the ML context: it carries the smart-reply logger.
package b.d.b.a.i.i;

public class Qa {
    final Sa logger = new Sa();
}
