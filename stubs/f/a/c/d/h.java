// Stand-in for AndEngine's IEntityModifier (obfuscated f.a.c.d.h).
package f.a.c.d;

public interface h extends f.a.h.i.g_2 {
    /** IEntityModifierListener; item is the entity. */
    interface a_2 {
        /** On modifier finished. */
        void a(f.a.h.i.g_2 modifier, Object item);

        /** On modifier started. */
        void b(f.a.h.i.g_2 modifier, Object item);
    }

    /** Advances by seconds; returns the seconds left over once finished. */
    float a(float seconds, f.a.c.a_2 entity);

    /** Finished. */
    boolean b();

    /** Reset. */
    void c();
}
