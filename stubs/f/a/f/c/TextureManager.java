// Stand-in for AndEngine's TextureManager (unnamed in the code): nothing goes to a GPU.
package f.a.f.c;

/**
 * Nothing is loaded or unloaded here, while AndEngine's TextureManager queues textures for loading
 * on the GL thread.
 */
public class TextureManager {
    /** Load texture. */
    public void a(d_2 texture) {
    }

    /** Unload texture. */
    public void b(d_2 texture) {
    }
}
