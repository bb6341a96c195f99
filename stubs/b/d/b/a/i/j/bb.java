// Stands in for the event logger: it keeps each record it sent, with its event type.
package b.d.b.a.i.j;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bb {
    public final List<Map.Entry<Da, x>> sent = new ArrayList<>();

    public synchronized void a(x.a_2 record, Da eventType) {
        sent.add(new AbstractMap.SimpleEntry<>(eventType, record.h()));
    }

    // Gives one logger for each id.
    public static class a_2 {
        private final Map<Integer, bb> loggers = new HashMap<>();

        public synchronized bb b(int id) {
            return loggers.computeIfAbsent(id, key -> new bb());
        }
    }
}
