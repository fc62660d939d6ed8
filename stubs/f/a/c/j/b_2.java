// Stand-in for AndEngine's FPSLogger (obfuscated f.a.c.j.b_2): logs nothing.
package f.a.c.j;

public class b_2 implements f.a.b.d.c_2 {
    /**
     * Nothing is counted or logged here, while AndEngine's FPSLogger averages frame times and logs
     * the frame rate.
     */
    @Override
    public void f(float seconds) {
    }

    @Override
    public void c() {
    }
}
