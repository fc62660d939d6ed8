/*
 * Abstract base for game screens. Both constructors copy game, engine, activity, vbo and camera
 * from Game.instance and then call init(). Subclasses supply setup, entry, exit, key handling and
 * their scene type.
 */
package app.screens;

import android.app.Activity;
import android.view.KeyEvent;

import app.game.core.Game;
import app.game.core.StoreManager;

import f.a.c.f.e_2;

public abstract class BaseScene extends e_2 {
    public Game game;
    public f.a.b.a_2 engine;
    public Activity activity;
    public f.a.f.e.e_2 vbo;
    public f.a.b.c.a_2 camera;

    public BaseScene() {
        super();
        // Game.instance must already be set, or this line throws.
        game = Game.instance;
        engine = game.engine;
        activity = game.activity;
        vbo = game.vbo;
        camera = game.camera;
        // init() runs inside this constructor, before a subclass's field initializers and
        // constructor body. Values that init() stores in subclass fields can therefore be
        // overwritten by those initializers.
        init();
    }

    /**
     * The int argument is never read; this constructor does the same work as the no-argument one.
     */
    public BaseScene(int ignored) {
        super();
        game = Game.instance;
        engine = game.engine;
        activity = game.activity;
        vbo = game.vbo;
        camera = game.camera;
        init();
    }

    public abstract void init();

    public abstract void onEnter();

    public abstract void onExit();

    public abstract void onKeyEvent(int keyCode, KeyEvent event);

    public abstract StoreManager.SceneType getSceneType();

    /** Detaches this scene and everything on it, and disposes it. */
    public void disposeScene() {
        detachChildren();
        v();
        i();
    }
}
