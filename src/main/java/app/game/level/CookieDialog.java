/*
 * The constructor lays out the panel and registers the two sliders and two buttons. open() records
 * the engine's current volumes and moves the knobs to match. Each slider touch then writes its
 * volume straight to the engine. close() either persists those live values or writes the recorded
 * ones back, then leaves the owner menu. open must run before close, because only open sets owner.
 */
package app.game.level;

import android.content.Context;

import app.game.core.Game;

/**
 * The title's sound panel, hidden until the title's sound item opens it over the menu. Two
 * sliders set the music and effects volumes while they move; confirm saves them to the "sound"
 * preferences that onResume reads back, cancel restores the volumes the panel opened with.
 */
public class CookieDialog extends f.a.c.f.e_2 {
    public final Game game;
    public final Slider musicSlider, effectsSlider;
    public f.a.c.f.e_2 owner;
    public float openMusic, openEffects;

    public CookieDialog(Game game, f.a.f.e.e_2 vbo) {
        this.game = game;
        h0 = false;
        c(true);
        c(new f.a.c.h.d_2(600.0f, 352.0f, game.soundAdjustScreenRegion, vbo));
        c(new f.a.c.h.d_2(400.0f, 450.0f, game.menuSoundRegion, vbo));
        c(new f.a.c.h.e_2(400.0f, 330.0f, game.menuEffectsRegion, vbo));
        musicSlider = new Slider(740.0f, 450.0f, vbo, true);
        effectsSlider = new Slider(740.0f, 330.0f, vbo, false);
        PanelButton confirm = new PanelButton(480.0f, 200.0f, game.confirmButtonRegion, vbo, true);
        PanelButton cancel = new PanelButton(720.0f, 200.0f, game.cancelButtonRegion, vbo, false);
        for (f.a.c.a_2 entity : new f.a.c.a_2[] {musicSlider, effectsSlider, confirm, cancel}) {
            c(entity);
            c0.add(entity);
        }
    }

    /** Shows the panel over the given menu with the sliders at the current volumes. */
    public void open(f.a.c.f.e_2 menu) {
        owner = menu;
        // b() is read for music and c() for effects, the same pairing the sliders and the saved
        // keys use.
        openMusic = game.engine.b().getMasterVolume();
        openEffects = game.engine.c().getMasterVolume();
        musicSlider.setValue(openMusic);
        effectsSlider.setValue(openEffects);
        menu.a(this, false, false, true);
    }

    public void close(boolean save) {
        // The engine already holds the slid values, so saving only has to copy them out.
        if (save) {
            game.activity.getSharedPreferences("sound", Context.MODE_PRIVATE).edit()
                    .putFloat("sound_music", game.engine.b().getMasterVolume())
                    .putFloat("sound_effects", game.engine.c().getMasterVolume()).apply();
        } else {
            // Cancel undoes every volume change made since open, however many touches there were.
            game.engine.b().a(openMusic);
            game.engine.c().a(openEffects);
        }
        owner.R();
    }

    /** A track; a touch on it moves the knob there and sets that volume from 0 (left) to 1. */
    public class Slider extends f.a.c.e.b_2 {
        public final boolean music;
        public final f.a.c.h.e_2 knob;

        public Slider(float x, float y, f.a.f.e.e_2 vbo, boolean music) {
            super(x, y, 360.0f, 24.0f, vbo);
            this.music = music;
            a(f.a.h.c.b.a_2.h);
            knob = new f.a.c.h.e_2(0.0f, 12.0f, game.sliderButtonRegion, vbo);
            c(knob);
        }

        public void setValue(float value) {
            // The inverse of the touch mapping in a(): a value set here puts the knob exactly
            // where a touch giving that value would.
            knob.e(value * u);
        }

        @Override
        public boolean a(f.a.e.b.a_2 event, float x, float y) {
            // x divided by u, clamped to 0..1: a touch left of the track gives 0, one past u gives
            // 1, and one at u / 2 gives 0.5.
            float value = Math.max(0.0f, Math.min(1.0f, x / u));
            setValue(value);
            // The knob shows frame 1 while the touch goes on and frame 0 on the event.c() event.
            knob.e0 = event.c() ? 0 : 1;
            if (music) {
                game.engine.b().a(value);
            } else {
                game.engine.c().a(value);
            }
            return true;
        }
    }

    /** Confirm or cancel; either closes the panel on release. */
    public class PanelButton extends f.a.c.h.c_2 {
        public final boolean save;

        public PanelButton(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, boolean save) {
            super(x, y, region, vbo);
            this.save = save;
        }

        @Override
        public boolean a(f.a.e.b.a_2 event, float x, float y) {
            super.a(event, x, y);
            if (event.c()) {
                close(save);
            }
            return true;
        }
    }
}
