// Stand-in for AndEngine's MusicManager and SoundManager (unnamed in the code): the master volume.
package f.a.a;

public class AudioManager {
    private float masterVolume = 1;

    /** Sets the master volume. */
    public void a(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
