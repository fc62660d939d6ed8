/*
 * A full-screen entity that takes its size from Game.instance, copies the shared API client and
 * activity from it, and adds one same-sized child set to 0.5. The ready flag gates
 * StartLevelButton.
 */
package app.menus;

import android.app.Activity;

import app.game.core.Game;

import com.google.android.gms.common.api.GoogleApiClient;

public class LevelSelectScene extends f.a.c.e.b_2 {
    public boolean ready;
    public float halfWidth;
    public GoogleApiClient apiClient;
    public Activity activity;

    public LevelSelectScene(f.a.f.e.e_2 scene) {
        super(0, 0, Game.instance.width, Game.instance.height, scene);

        // ready starts false, and StartLevelButton ignores taps until something sets it to true.
        this.ready = false;
        this.a(f.a.h.c.b.a_2.o);
        final Game game = Game.instance;
        // The achievements button builds its intent from this copy of the client.
        this.apiClient = game.apiClient;
        this.activity = game.activity;
        float width = game.width;
        float height = game.height;
        // For example, a width of 1200 gives 600.
        halfWidth = width / 2;

        f.a.c.a_2 entity = new f.a.c.e.b_2(u / 2.0f, v / 2.0f, width, height, scene);

        entity.a(f.a.h.c.b.a_2.h);
        entity.a(0.5f);
        c(entity);
        a(0.0f);
    }

}
