/*
 * Sets up an optional resource and logs one smart reply create event. The constructor calls s() on
 * the resource when it is present, builds a logger from the given context, and sends an event
 * marked with D.zzrg. close() calls a() on that same resource.
 */
package smartreply.internal;

import b.d.b.a.e.c.j;
import b.d.b.a.i.i.D;
import b.d.b.a.i.i.Qa;
import b.d.b.a.i.i.Sa;
import b.d.b.a.i.i.l;
import b.d.b.a.i.i.qa;

import java.io.Closeable;

public class SmartReplyGenerator implements Closeable {
    public final Sa logger;
    public final b.d.b.a.l.a_2 resource;

    static {
        new j("FirebaseSmartReply", "");
    }

    public SmartReplyGenerator(Qa mlContext, b.d.b.a.l.a_2 resource, b.d.c.j.b.a.a_2 options) {
        this.resource = resource;
        // A null resource is allowed, and close() makes the same null check.
        if (this.resource != null) {
            this.resource.s();
        }

        this.logger = Sa.a(mlContext);
        l.a_2 eventBuilder = l.m();
        if (eventBuilder.c) {
            eventBuilder.e();
            eventBuilder.c = false;
        }

        l.a(eventBuilder.b_4, D.zzrg);
        logger.a(eventBuilder, qa.ON_DEVICE_SMART_REPLY_CREATE);
    }

    @Override
    public void close() {
        if (this.resource != null) {
            this.resource.a();
        }

    }
}
