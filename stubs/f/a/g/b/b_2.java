// Stand-in for AndEngine's BaseGameActivity (obfuscated f.a.g.b.b_2): builds the engine; the first resume creates the game.
package f.a.g.b;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class b_2 extends Activity {
    /** The engine. */
    public f.a.b.a_2 b_4;
    public View renderView;
    private boolean created;

    /** On create engine options. */
    public abstract f.a.b.e.c_2 a();

    /** On create resources. */
    public abstract void a(f.a.g.a_2.a_3 callback) throws IOException;

    /** On create scene. */
    public abstract void a(f.a.g.a_2.b_2 callback) throws IOException;

    /** On populate scene. */
    public abstract void a(f.a.c.f.e_2 scene, f.a.g.a_2.c_2 callback) throws IOException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.a.b.e.c_2 options = a();
        b_4 = new f.a.b.a_2(options);
        if (options.fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.orientation == f.a.b.e.f_2.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (options.h == f.a.b.e.i.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        onSetContentView();
    }

    /** Shows the view that takes the touches. */
    protected void onSetContentView() {
        renderView = new RenderView(this, b_4);
        setContentView(renderView);
    }

    /** The first resume runs resources, scene (shown by the engine) and populate, then starts the engine. */
    @Override
    protected void onResume() {
        super.onResume();
        if (created) {
            b_4.start();
            return;
        }
        // The game is built on the first resume here, while AndEngine's BaseGameActivity builds it
        // once the GL surface has been created.
        createResources();
    }

    private void createResources() {
        try {
            a(new f.a.g.a_2.a_3() {
                @Override
                public void a() {
                    createScene();
                }
            });
        } catch (IOException e) {
            // The IOException is rethrown here and ends the activity, while AndEngine's
            // BaseGameActivity catches a failing game-creation step and logs it.
            throw new UncheckedIOException(e);
        }
    }

    private void createScene() {
        try {
            a(new f.a.g.a_2.b_2() {
                @Override
                public void a(f.a.c.f.e_2 scene) {
                    populate(scene);
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void populate(f.a.c.f.e_2 scene) {
        b_4.setScene(scene);
        try {
            a(scene, new f.a.g.a_2.c_2() {
                @Override
                public void a() {
                    created = true;
                    b_4.start();
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_4.stop();
    }
}
