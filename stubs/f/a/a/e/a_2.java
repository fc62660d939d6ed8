// Stand-in for AndEngine's Music (obfuscated f.a.a.e.a_2): records play state and looping; opens no file.
package f.a.a.e;

import android.media.MediaPlayer;
import f.a.a.AudioManager;

public class a_2 {
    /** The player the code asks isPlaying(); it reports this music's state. */
    public final MediaPlayer e = new MediaPlayer() {
        @Override
        public boolean isPlaying() {
            return playing;
        }
    };
    private final AudioManager manager;
    private boolean playing, looping;
    private int playCount;

    a_2(AudioManager manager) {
        this.manager = manager;
    }

    /** Asserts not released. */
    public void a() {
    }

    /** Seeks; no position is kept. */
    public void a(int milliseconds) {
    }

    public void a(boolean looping) {
        // Only recorded: the player e is not told, unlike AndEngine's Music, which sets looping on
        // its MediaPlayer.
        this.looping = looping;
    }

    /** Plays. */
    public void d() {
        playing = true;
        playCount++;
    }

    /** Pauses. */
    public void c() {
        playing = false;
    }

    /** Resumes. */
    public void e() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getPlayCount() {
        return playCount;
    }
}
