// Stand-in for AndEngine's IGameInterface callbacks (obfuscated f.a.g.a_2).
package f.a.g;

public interface a_2 {
    /** OnCreateResourcesCallback. */
    interface a_3 {
        void a();
    }

    /** OnCreateSceneCallback. */
    interface b_2 {
        void a(f.a.c.f.e_2 scene);
    }

    /** OnPopulateSceneCallback. */
    interface c_2 {
        void a();
    }
}
