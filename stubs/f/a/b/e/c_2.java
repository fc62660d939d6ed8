// Stand-in for AndEngine's EngineOptions (obfuscated f.a.b.e.c_2): the option holders the code sets, camera and screen mode.
package f.a.b.e;

public class c_2 {
    /** A needs-/enabled-flag holder (music, sound, touch and render options). */
    public static class Flag {
        public boolean a;
    }

    /** Audio options: a = music, b = sound. */
    public static class Audio {
        public final Flag a = new Flag(), b = new Flag();
    }

    public final Audio f_3 = new Audio();
    public final Flag e = new Flag(), g = new Flag();
    public i h;
    public final boolean fullscreen;
    public final f_2 orientation;
    public final f.a.b.c.a_2 camera;

    public c_2(boolean fullscreen, f_2 orientation, f.a.b.e.j.b_2 resolutionPolicy, f.a.b.c.a_2 camera) {
        // The resolution policy is dropped here, while AndEngine's EngineOptions keeps it to size
        // the view.
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.camera = camera;
    }
}
