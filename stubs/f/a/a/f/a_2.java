// Stand-in for AndEngine's Sound (obfuscated f.a.a.f.a_2): records plays and looping; opens no file.
package f.a.a.f;

import android.media.SoundPool;

public class a_2 {
    /** Stream id of the last play, 0 when stopped. */
    public int f;
    private boolean looping;
    private int playCount;
    private SoundPool pool;

    /** Asserts not released. */
    public void a() {
    }

    /** Plays. */
    public void e() {
        playCount++;
        // A play count, not the SoundPool stream id that AndEngine's Sound keeps.
        f = playCount;
    }

    public SoundPool c() {
        if (pool == null) {
            pool = new SoundPool.Builder().build();
        }
        return pool;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void stop() {
        f = 0;
    }

    public int getPlayCount() {
        return playCount;
    }
}
