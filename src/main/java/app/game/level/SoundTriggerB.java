package app.game.level;

/**
 * The SoundTriggerB class represents a trigger that plays the bonus item sound when triggered.
 *
 */
public class SoundTriggerB implements f.a.b.d.f.a_2 {

    /** The GameWorld containing the sound trigger. */
    public final GameWorld owner;

    /**
     * Construct a new SoundTriggerB instance.
     *
     * @param owner The GameWorld containing the sound trigger.
     */
    public SoundTriggerB(final GameWorld owner) {

        // set the parent world.
        this.owner = owner;
    }

    /**
     * Same behaviour as SoundTriggerA. The null check skips playback when no bonus sound is
     * loaded.
     */
    @Override
    public void a(f.a.b.d.f.b_2 event) {

        // play the bonus item sound.
        if(owner.level.game.mushroomAppearSound != null) {
            owner.level.game.mushroomAppearSound.e();
        }
    }
}
