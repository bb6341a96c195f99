// Stands in for the listener on the remote config fetch: it logs how the fetch ended.
package b.d.c.j.b.c.a;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class f implements OnCompleteListener<Void> {
    private final b.d.c.l.c_2 config;

    public f(b.d.c.l.c_2 config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Fetched at " + config.g.h.fetchedAt);
        } else {
            Log.w("RemoteConfig", "Fetch failed", task.getException());
        }
    }
}
