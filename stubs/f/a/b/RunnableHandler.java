// Stand-in for AndEngine's RunnableHandler (unnamed in the code): runnables run at the start of the next engine update.
package f.a.b;

import java.util.ArrayList;

public class RunnableHandler {
    private final ArrayList<Runnable> queue = new ArrayList<>();

    /** Posts a runnable to the update thread. */
    public synchronized void a(Runnable runnable) {
        queue.add(runnable);
    }

    void runQueued() {
        ArrayList<Runnable> now;
        synchronized (this) {
            now = new ArrayList<>(queue);
            queue.clear();
        }
        for (Runnable runnable : now) {
            runnable.run();
        }
    }
}
