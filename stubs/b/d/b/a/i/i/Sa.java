// Stands in for the smart-reply event logger of a Qa: it keeps each record it sent, with its type.
package b.d.b.a.i.i;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Sa {
    public final List<Map.Entry<qa, l>> sent = new ArrayList<>();

    public static Sa a(Qa context) {
        return context.logger;
    }

    public synchronized void a(l.a_2 record, qa eventType) {
        sent.add(new AbstractMap.SimpleEntry<>(eventType, record.h()));
    }
}
