// Stand-in for AndEngine's IEaseFunction (unnamed in the code).
package f.a.h.i.j;

public interface IEaseFunction {
    /** Eased progress for t in 0..1 (0 at 0, 1 at 1). */
    float a(float t);
}
