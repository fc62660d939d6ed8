// Stand-in for AndEngine's AnimationData (unnamed in the code): frame durations, first tile and loop count.
package f.a.c.h;

public class AnimationData {
    long[] durations;
    int first, loopCount;

    /** Frames 0..n-1; loopCount -1 = forever, N = N + 1 plays. */
    public void a(long[] durations, int loopCount) {
        a(durations, 0, durations.length - 1, loopCount);
    }

    /** Frames firstTile..lastTile. */
    public void a(long[] durations, int firstTile, int lastTile, int loopCount) {
        // lastTile is ignored and the lengths go unchecked here, while AndEngine's AnimationData
        // throws when the durations do not match the tile range.
        this.durations = durations;
        first = firstTile;
        this.loopCount = loopCount;
    }
}
