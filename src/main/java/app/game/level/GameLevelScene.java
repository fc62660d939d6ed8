/*
 * Builds the title screen and handles its menu clicks. init() adds the background and fills a
 * three-item menu, then lays the items out in one row. It also adds ten decorations with looping
 * modifiers, seeds the sound preferences and volumes, and bumps two launch counters. It may show a
 * congratulation dialog, and it starts the menu music. The menu's listener slot holds this scene,
 * whose a() dispatches on the item ID. onExit() destroys the banner ad and then terminates the
 * process.
 */
package app.game.level;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.core.StoreManager.SceneType;
import app.screens.BaseScene;
import app.screens.CookieConsentDialog;

import java.util.ArrayList;
import java.util.Random;

/**
 * Title scene built in init(): full-screen background, three menu items in a fixed row, ten
 * pulsing decorations, default sound volumes and launch counters.
 */
public class GameLevelScene extends BaseScene implements f.a.c.f.g.a_2.a_3 {
    public f.a.c.f.g.a_2 titleMenu;

    @Override
    public void init() {
        // A null activity aborts init with a NullPointerException before anything is added to the
        // scene.
        if (this.game.activity == null) {
            throw null;
        }
        c(true);
        // (600, 352) is half of 1200 by 704, the camera size that StartLevelButton resets to.
        BoundedSprite backgroundSprite = new BoundedSprite(this, 600.0f, 352.0f, this.game.width, this.game.height, this.game.loadingBackgroundRegion, this.vbo);
        c(backgroundSprite);
        this.titleMenu = new f.a.c.f.g.a_2(this.camera);
        // IDs 0, 3 and 2 are the values that a() switches on at the bottom of this class.
        f.a.c.f.g.c.b_2 playButton = new f.a.c.f.g.c.b_2(0, this.game.playBigRegion, this.vbo);
        f.a.c.f.g.c.b_2 exitButton = new f.a.c.f.g.c.b_2(3, this.game.menuExitRegion, this.vbo);
        f.a.c.f.g.c.b_2 soundButton = new f.a.c.f.g.c.b_2(2, this.game.menuSoundRegion, this.vbo);
        f.a.c.b_2 playItem = new f.a.c.f.g.c.c.a_2(playButton, 1.1f, 1.0f);
        f.a.c.b_2 exitItem = new f.a.c.f.g.c.c.a_2(exitButton, 1.1f, 1.0f);
        f.a.c.b_2 soundItem = new f.a.c.f.g.c.c.a_2(soundButton, 1.1f, 1.0f);
        ((ArrayList) this.titleMenu.p0).add(playItem);
        this.titleMenu.c(playItem);
        this.titleMenu.c0.add(playItem);
        ((ArrayList) this.titleMenu.p0).add(exitItem);
        this.titleMenu.c(exitItem);
        this.titleMenu.c0.add(exitItem);
        ((ArrayList) this.titleMenu.p0).add(soundItem);
        this.titleMenu.c(soundItem);
        this.titleMenu.c0.add(soundItem);
        f.a.c.f.g.b.c_2 animator = this.titleMenu.r0;
        // Total menu height: all item heights plus the spacing between them
        int last = this.titleMenu.J() - 1;
        float totalHeight = 0.0f;
        for (int i = last; i >= 0; i--) {
            totalHeight = this.titleMenu.b(i).getHeight() + totalHeight;
        }
        // With three items of height 100 and spacing animator.e = 20, f_3 = 2 * 20 + 300 = 340.
        animator.f_3 = last * animator.e + totalHeight;
        int count = this.titleMenu.J();
        // Each item is first placed at the animator's a() and b() values for its index. All three
        // positions are then overridden by the fixed row below.
        for (int i = 0; i < count; i++) {
            this.titleMenu.b(i).d(animator.a(this.titleMenu, i), animator.b(this.titleMenu, i));
        }
        this.titleMenu.h0 = false;
        // One row at y = 130, 280 apart: sound at 320, play in the centre at 600, exit at 880.
        playItem.d(600.0f, 130.0f);
        exitItem.d(880.0f, 130.0f);
        soundItem.d(320.0f, 130.0f);
        // q0 holds this scene, whose a() implements the menu's a_3 interface.
        this.titleMenu.q0 = this;
        // The two arrays pair by index to give ten fixed positions, and the loop bound of 10 must
        // match their length.
        float[] decorationX = {410.0f, 314.0f, 450.0f, 530.0f, 670.0f, 750.0f, 890.0f, 640.0f, 320.0f, 790.0f};
        float[] decorationY = {530.0f, 370.0f, 430.0f, 370.0f, 460.0f, 370.0f, 470.0f, 360.0f, 460.0f, 450.0f};
        for (int i = 0; i < 10; i++) {
            f.a.c.a_2 decoration = new f.a.c.h.a_2(decorationX[i], decorationY[i], this.game.decorationRegion, this.vbo);
            decoration.c(0.0f);
            c(decoration);
            // A fresh Random is made per decoration. delay is (1 or 2) times a value in [1, 2), so
            // it lies in [1, 4). For example, nextInt 1 and nextFloat 0.5 give 2 * 1.5 = 3.
            Random random = new Random();
            f.a.c.d.h[] modifiers = new f.a.c.d.h[3];
            float delay = (random.nextInt(2) + 1) * (random.nextFloat() + 1.0f);
            modifiers[0] = new f.a.c.d.c_2(delay);
            // modifiers[1] runs from 0 to 0.35 and modifiers[2] from 0.35 back to 0, each over
            // 0.6. The listener on modifiers[2] has empty callbacks.
            modifiers[1] = new f.a.c.d.q(0.6f, 0.0f, 0.35f);
            SpriteModifierListener listener = new SpriteModifierListener(this);
            modifiers[2] = new f.a.c.d.q(0.6f, 0.35f, 0.0f, listener);
            f.a.c.d.i pulseLoop = new f.a.c.d.i(new f.a.c.d.r(modifiers));
            // degrees lies in [1, 3), because base is 1 or 2 and nextFloat adds a fraction.
            float base = random.nextInt(2) + 1;
            float degrees = random.nextFloat() + base;
            f.a.c.d.i spinLoop = new f.a.c.d.i(new f.a.c.d.p(0.06f, degrees));
            decoration.a(spinLoop);
            decoration.a(pulseLoop);
        }
        a(this.titleMenu, false, false, false);
        this.camera.i = null;
        // firstStart counts title-screen inits in the "sound" preferences. apply() writes to disk
        // asynchronously but updates the in-memory values at once.
        SharedPreferences prefs = Game.instance.activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("firstStart", prefs.getInt("firstStart", 0) + 1).apply();
        // A default of -100 detects a missing key, so the first run stores music 0.2 and effects
        // 1.0. Later runs keep the saved values, and the reads below see them.
        if (prefs.getFloat("sound_music", -100.0f) < 0.0f) {
            prefs.edit().putFloat("sound_music", 0.2f).apply();
        }
        if (prefs.getFloat("sound_effects", -100.0f) < 0.0f) {
            prefs.edit().putFloat("sound_effects", 1.0f).apply();
        }
        Game.instance.engine.b().a(prefs.getFloat("sound_music", 1.0f));
        Game.instance.engine.c().a(prefs.getFloat("sound_effects", 1.0f));
        if (this.game.showCongrats) {
            // The dialog is built on the UI thread through runOnUiThread. Its OK button only
            // cancels it.
            this.game.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameLevelScene.this.game.activity);
                    builder.setTitle("Congrats!");
                    builder.setMessage(GameLevelScene.this.game.congratsMessage);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            });
        }
        new CookieConsentDialog(this.game.activity);
        f.a.a.e.a_2 music = Game.instance.menuMusic;
        // After a(), the music's d() runs only when music.e.isPlaying() is false.
        if (music != null) {
            music.a();
            if (!music.e.isPlaying()) {
                music.d();
            }
        }
        this.activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);
        // Case 2 of a() opens this CookieDialog.
        Game.instance.cookieDialog = new CookieDialog(this.game, this.vbo);
        // timesPlayedGP is a second launch counter, kept in the "play_games" preferences.
        SharedPreferences playGamesPrefs = Game.instance.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        playGamesPrefs.edit().putInt("timesPlayedGP", playGamesPrefs.getInt("timesPlayedGP", 0) + 1).apply();
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
        // System.exit(0) ends the process, so the ad view is destroyed and cleared first.
        AdView adView = this.game.activity.adView;
        if (adView != null) {
            adView.destroy();
        }
        this.game.activity.adView = null;
        System.exit(0);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_MENU;
    }

    @Override
    public void onKeyEvent(int keyCode, KeyEvent event) {
    }

    /** Item 0 opens the level select, item 2 the sound panel, item 3 ends the app. */
    @Override
    public boolean a(f.a.c.f.g.a_2 menu, f.a.c.f.g.c.d_2 item, float x, float y) {
        // IDs must match those given to the buttons in init(), and any other ID returns false.
        // Case 3 never returns normally, because onExit() exits the process.
        switch (item.getID()) {
            case 0:
                StoreManager.instance.loadScene(this.game.engine);
                return true;
            case 2:
                this.game.cookieDialog.open(menu);
                return true;
            case 3:
                onExit();
                return true;
            default:
                return false;
        }
    }
}
