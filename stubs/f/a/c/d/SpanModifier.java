// Shared part of the stand-in's timed modifiers (AndEngine's single-value span modifiers): value from -> to over a duration.
package f.a.c.d;

abstract class SpanModifier implements h {
    private final float duration;
    private final h.a_2 listener;
    private final f.a.h.i.j.IEaseFunction ease;
    float from, to;
    private float elapsed;
    private boolean started, finished;

    SpanModifier(float duration, float from, float to, h.a_2 listener, f.a.h.i.j.IEaseFunction ease) {
        this.duration = duration;
        this.from = from;
        this.to = to;
        this.listener = listener;
        this.ease = ease;
    }

    abstract void set(f.a.c.a_2 entity, float value);

    void begin(f.a.c.a_2 entity) {
    }

    @Override
    public float a(float seconds, f.a.c.a_2 entity) {
        if (finished) {
            return seconds;
        }
        if (!started) {
            started = true;
            begin(entity);
            if (listener != null) {
                listener.b(this, entity);
            }
        }
        float used = Math.min(seconds, duration - elapsed);
        elapsed += used;
        float t = duration > 0 ? elapsed / duration : 1;
        set(entity, from + (to - from) * (ease == null ? t : ease.a(t)));
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a(this, entity);
            }
        }
        // Returns the seconds left over, and all of them once finished; AndEngine's onUpdate
        // instead returns the seconds it used, and 0 once finished.
        return seconds - used;
    }

    @Override
    public boolean b() {
        return finished;
    }

    @Override
    public void c() {
        elapsed = 0;
        started = false;
        finished = false;
    }
}
