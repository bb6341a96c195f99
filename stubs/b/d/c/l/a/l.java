// Stands in for the remote config fetch handler. No server can be had, so a fetch stays on this
// machine and records when it fetched.
package b.d.c.l.a;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class l {
    public static final long a = TimeUnit.HOURS.toSeconds(12);
    public final Executor e = Runnable::run;
    public final Cache h = new Cache();
    public final Metadata j;

    public l(SharedPreferences metadata) {
        this.j = new Metadata(metadata);
    }

    // Fetches when the cached values are older than interval seconds, or there are none.
    public static Task<Long> a(l handler, long interval, Task<Long> cached) {
        Long fetchedAt = cached.getResult();
        long now = System.currentTimeMillis();
        if (fetchedAt == null || now - fetchedAt >= TimeUnit.SECONDS.toMillis(interval)) {
            handler.h.fetchedAt = fetchedAt = now;
        }
        return Tasks.forResult(fetchedAt);
    }

    public static class Cache {
        public volatile Long fetchedAt;

        public Task<Long> b() {
            return Tasks.forResult(fetchedAt);
        }
    }

    public static class Metadata {
        public final SharedPreferences c;

        Metadata(SharedPreferences c) {
            this.c = c;
        }
    }
}
