// Stand-in for AndEngine's ITimerCallback (obfuscated f.a.b.d.f.a_2).
package f.a.b.d.f;

public interface a_2 {
    /** On time passed. */
    void a(b_2 timerHandler);
}
