// Stands in for the continuation that ends a fetch with no result.
package b.d.c.l;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    public static final SuccessContinuation<Long, Void> a = fetchedAt -> Tasks.forResult(null);
}
