// Stand-in for Firebase Messaging's topic manager (obfuscated b.c.c.q.u, push service, not rebuilt): records
// topic operations ("S!topic" = subscribe) and completes them at once.
package b.c.c.q;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class u {
    /** Allowed topic names. */
    public static final Pattern k = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final List<String> operations = new CopyOnWriteArrayList<>();

    public Task<Void> a(String operation) {
        // Operations are only recorded and never sent on, whereas Firebase Messaging queues them
        // to sync with its server.
        operations.add(operation);
        return new Task<>();
    }

    /** Syncs queued operations with the server; nothing is queued here. */
    public void a() {
    }
}
