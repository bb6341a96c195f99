/*
 * Checks that building a SmartReplyGenerator with a context and a resource raises the resource's
 * held count to 1, and logs one ON_DEVICE_SMART_REPLY_CREATE entry whose value carries D.zzrg as
 * options. Closing brings the count back to 0, and a generator built with null arguments still
 * closes without failing.
 */
package smartreply.internal;

import static org.junit.Assert.*;

import b.d.b.a.i.i.D;
import b.d.b.a.i.i.Qa;
import b.d.b.a.i.i.Sa;
import b.d.b.a.i.i.l;
import b.d.b.a.i.i.qa;

import java.util.Map;

import org.junit.Test;

public class SmartReplyGeneratorTest {
    @Test
    public void logsCreationAndHoldsResourceUntilClosed() {
        Qa context = new Qa();
        b.d.b.a.l.a_2 resource = new b.d.b.a.l.a_2();
        SmartReplyGenerator generator = new SmartReplyGenerator(context, resource, new b.d.c.j.b.a.a_2());
        assertEquals(1, resource.held);
        Map.Entry<qa, l> sent = Sa.a(context).sent.get(0);
        assertEquals(qa.ON_DEVICE_SMART_REPLY_CREATE, sent.getKey());
        assertSame(D.zzrg, sent.getValue().options);
        generator.close();
        assertEquals(0, resource.held);
        new SmartReplyGenerator(context, null, null).close();
    }
}
