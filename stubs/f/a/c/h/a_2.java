// Stand-in for AndEngine's AnimatedSprite (obfuscated f.a.c.h.a_2): plays the frames held in l0, reporting to a listener.
package f.a.c.h;

import java.util.Arrays;

public class a_2 extends e_2 {
    /** IAnimationListener. */
    public interface a_3 {
        /** Started. */
        void a(a_2 sprite, int initialLoopCount);

        /** Frame changed. */
        void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

        /** Loop finished. */
        void b(a_2 sprite, int remainingLoopCount, int initialLoopCount);

        /** Finished. */
        void a(a_2 sprite);
    }

    /** Animation running. */
    public boolean g0;
    public final AnimationData l0 = new AnimationData();
    private a_3 listener;
    private float progress;
    private int frame, remainingLoops;
    private boolean startFired;

    public a_2(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbom) {
        super(x, y, region, vbom);
    }

    /** Starts what l0 holds. */
    public void a(a_3 listener) {
        this.listener = listener;
        progress = 0;
        frame = -1;
        remainingLoops = l0.loopCount;
        startFired = false;
        g0 = l0.durations != null;
    }

    /** Animates all tiles, each frameDuration ms, forever. */
    public void a(long frameDuration) {
        long[] durations = new long[K()];
        Arrays.fill(durations, frameDuration);
        a(durations, true, null);
    }

    public void a(long[] durations, boolean loop, a_3 listener) {
        l0.a(durations, loop ? -1 : 0);
        a(listener);
    }

    /** Stops on a tile. */
    public void e(int tile) {
        g0 = false;
        e0 = tile;
    }

    /** Sets the tile; a running animation goes on. */
    public void c(int tile) {
        e0 = tile;
    }

    /** Stops. */
    public void M() {
        g0 = false;
    }

    public void L() {
    }

    public void N() {
    }

    public boolean isAnimationRunning() {
        return g0;
    }

    @Override
    public void g(float seconds) {
        super.g(seconds);
        if (g0 && !startFired) {
            startFired = true;
            if (listener != null) {
                listener.a(this, l0.loopCount);
            }
        }
        if (!g0) {
            return;
        }
        long total = 0;
        for (long duration : l0.durations) {
            total += duration;
        }
        progress += seconds * 1000;
        while (g0 && progress >= total) {
            if (total <= 0 || (l0.loopCount >= 0 && --remainingLoops < 0)) {
                g0 = false;
                e0 = l0.first + l0.durations.length - 1;
                if (listener != null) {
                    listener.a(this);
                }
                return;
            }
            progress -= total;
            if (listener != null) {
                listener.b(this, remainingLoops, l0.loopCount);
            }
        }
        if (!g0) {
            return;
        }
        long[] durations = l0.durations;
        int index = 0;
        for (long end = durations[0]; end <= progress && index < durations.length - 1; ) {
            end += durations[++index];
        }
        if (index != frame) {
            int old = frame;
            frame = index;
            e0 = l0.first + index;
            if (listener != null) {
                listener.a(this, old, index);
            }
        }
    }
}
