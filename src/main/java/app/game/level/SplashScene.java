/*
 * Shows the splash logo. init creates the logo with c(0.0F), and after 0.2 s attaches a 1.8 s
 * modifier q from 0 to 1.1 that uses a shared c_2 instance. onEnter calls v() and i() on the logo
 * and then on the scene. Exit and key events do nothing.
 */
package app.game.level;

import android.view.KeyEvent;

public class SplashScene extends app.screens.BaseScene {
    public f.a.c.h.d_2 logo;

    @Override
    public void init() {
        // The logo is centred at (600, 352).
        float logoX = 600;
        float logoY = 352;
        logo = new f.a.c.h.d_2(logoX, logoY, game.splashRegion, vbo) {
            @Override
            public void e(f.a.f.d.b_2 gl, f.a.b.c.a_2 camera) {
                // The base drawing runs first, then gl.c() is called.
                super.e(gl, camera);
                gl.c();
            }
        };
        logo.c(0.0F);

        f.a.b.d.f.b_2 tHandler = new f.a.b.d.f.b_2(0.2F, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 pTimerHandler) {
                // The static c_2 instance is created on first use and then shared through c_2.a.
                if (f.a.h.i.j.c_2.a == null) {
                    f.a.h.i.j.c_2.a = new f.a.h.i.j.c_2();
                }
                logo.a(new f.a.c.d.q(1.8F, 0.0F, 1.1F, f.a.h.i.j.c_2.a));
            }
        });
        a(tHandler);
        c(logo);
    }

    @Override
    public void onEnter() {
        logo.v();
        logo.i();
        v();
        i();
    }

    @Override
    public app.game.core.StoreManager.SceneType getSceneType() {
        return app.game.core.StoreManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void onExit() {}

    @Override
    public void onKeyEvent(int keyCode, KeyEvent e) {}
}
