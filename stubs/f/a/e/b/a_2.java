// Stand-in for AndEngine's TouchEvent (obfuscated f.a.e.b.a_2): action d (MotionEvent codes) of one pointer at x, y.
package f.a.e.b;

public class a_2 {
    /** Action: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 4 OUTSIDE. */
    public int d;
    private float x, y;
    private int pointerId;

    public static a_2 obtain(float x, float y, int action) {
        return obtain(x, y, action, 0);
    }

    public static a_2 obtain(float x, float y, int action, int pointerId) {
        // Each call makes a new event here, while AndEngine's TouchEvent takes events from a pool
        // and expects them to be recycled.
        a_2 event = new a_2();
        event.pointerId = pointerId;
        event.x = x;
        event.y = y;
        event.d = action;
        return event;
    }

    /** Is action down. */
    public boolean a() {
        return d == 0;
    }

    /** Is action up. */
    public boolean c() {
        return d == 1;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getPointerID() {
        return pointerId;
    }
}
