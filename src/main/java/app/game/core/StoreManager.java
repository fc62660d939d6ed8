/*
 * Drives every screen change. setScene shows a scene and sends key events to it; replaceScene also
 * disposes the scene being left, except the loading scene, which is kept and reused on each level
 * load. A level load runs in two stages: load() records the level in Game and shows the loading
 * scene at once, then a Runnable posted to the engine loads resources and builds the LevelScene.
 * Each resource loader fills Game's region and sound fields and keeps a flag, so its work happens
 * only once for this manager.
 */
package app.game.core;

import app.game.level.GameLevelScene;
import app.game.level.LevelScene;
import app.game.level.LevelSelectScene;
import app.game.level.LoadingScene;
import app.screens.BaseScene;

/**
 * Switches the engine between the title, the level select, the loading screen and a level, and
 * loads the art a screen needs the first time that screen is built.
 */
public class StoreManager {
    public static StoreManager instance = new StoreManager();

    // the scene that gets key events
    public BaseScene scene;
    // the splash scene until it is disposed
    public BaseScene activeScene;
    public GameLevelScene menuScene;
    /**
     * load() calls showSelectedWorld() on this at once, so it must be set before the first level
     * load.
     */
    public LoadingScene loadingScene;
    /**
     * Each flag is set at the start of its loader and never cleared here, so later calls return at
     * once, even if an earlier load threw part way through.
     */
    public boolean levelSelectResourcesLoaded;
    public boolean gameResourcesLoaded;

    public enum SceneType {
        SCENE_SPLASH, SCENE_MENU, SCENE_LEVELSELECT, SCENE_LOADING, SCENE_GAME
    }

    /** Shows the scene on the engine and makes it the one that gets key events. */
    public void setScene(BaseScene scene) {
        // The engine switches first, then this.scene, then onEnter(), so key events already reach
        // the scene when its onEnter() runs.
        Game.instance.engine.setScene(scene);
        this.scene = scene;
        scene.onEnter();
    }

    /** Shows a new scene and disposes the one left. */
    public void replaceScene(BaseScene next) {
        // Read before setScene overwrites scene, because afterwards this is the only reference to
        // the old scene.
        BaseScene left = scene;
        setScene(next);
        // Three cases skip disposal: nothing was shown before, the same scene was shown again
        // (disposing it would dispose what is now on screen), or the scene left is the loading
        // scene, which load() shows again next time.
        if (left != null && left != next && left != loadingScene) {
            left.disposeScene();
        }
    }

    /** Opens the level select, on the page of Game.resumeWorld when one is set. */
    public void loadScene(f.a.b.a_2 engine) {
        // Loaded first, so the regions are already in Game when LevelSelectScene is built.
        loadLevelSelectResources();
        replaceScene(new LevelSelectScene());
    }

    /** Opens the title menu, or the level select when the game asks for it. */
    public void loadMenuScene(f.a.b.a_2 engine) {
        // A one-shot request: it is cleared before the redirect, so the next call shows the title
        // again.
        if (Game.instance.showLevelSelect) {
            Game.instance.showLevelSelect = false;
            loadScene(engine);
            return;
        }
        // The title is rebuilt on every call rather than reused.
        menuScene = new GameLevelScene();
        replaceScene(menuScene);
    }

    public void loadLevel(f.a.b.a_2 engine, int levelNumber) {
        load(engine, levelNumber, false);
    }

    public void loadBonusLevel(f.a.b.a_2 engine, int levelNumber) {
        load(engine, levelNumber, true);
    }

    /** Shows the loading scene, then builds the level on the next engine update. */
    public void load(final f.a.b.a_2 engine, int levelNumber, boolean bonus) {
        final Game game = Game.instance;
        // Recorded in Game before the switch; isLoading stays true until the Runnable below has
        // put the level on the engine.
        game.selectedLevel = levelNumber;
        game.bonusLevel = bonus;
        game.isLoading = true;
        // The loading scene is prepared for the new selection before it is shown.
        loadingScene.showSelectedWorld();
        replaceScene(loadingScene);
        // Posted to the engine rather than run here, so the loading scene reaches the screen
        // before the resource loading and level building below.
        engine.h.a(new Runnable() {
            @Override
            public void run() {
                // This returns at once after the first level load, so only the first load pays the
                // full cost, behind the loading scene.
                loadGameResources();
                // Ad state is read from the activity on every load, so a change to adsRemoved
                // takes effect at the next level load.
                game.adController = game.activity.interstitialAd;
                game.adsReady = !game.activity.adsRemoved;
                LevelScene level = new LevelScene();
                // The same object goes into all three references Game keeps for the running level.
                game.levelScene = level;
                Game.currentLevel = level;
                game.gameScene = level;
                // setScene is used here, not replaceScene, because the scene being left is the
                // loading scene, which is kept for later loads either way.
                setScene(level);
                game.isLoading = false;
                // started is set last, only once the level is on the engine and isLoading is
                // false.
                game.session.started = true;
            }
        });
    }

    /** Loads the level select's art once. */
    public void loadLevelSelectResources() {
        if (levelSelectResourcesLoaded) {
            return;
        }
        levelSelectResourcesLoaded = true;
        Game game = Game.instance;
        // level select resources
        f.a.f.c.h.c.c_2 selectAtlas = new f.a.f.c.h.c.c_2(game.activity.b_4.m, 1024, 512, f.a.f.c.f_2.g);
        // Sets the base path the following file names are read from; it stays in effect until the
        // next call, so each block sets its own.
        f.a.f.c.h.c.b_2.a("gfx/select/");
        // The two numbers are the tile grid, columns then rows, so level_button.png is cut into 3
        // tiles side by side.
        game.levelRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "level_button.png", 3, 1);
        game.pageRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "page_arrow.png", 2, 1);
        game.arrowRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "back_arrow.png", 2, 1);
        game.nextRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "options_button.png", 2, 1);
        game.completeRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "complete.png");
        game.starRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "star.png", 3, 1);
        game.resetLevelsRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "reset_levels.png", 2, 1);
        game.levelMapRegion = f.a.f.c.h.c.b_2.a(selectAtlas, game.activity, "level_map.png", 2, 1);
        try {
            // Packs the regions added above into the atlas, then a.c() loads it; if packing
            // throws, the load is skipped, the error is only logged, and the method returns
            // normally.
            selectAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
            selectAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
            f.a.h.f.a_2.a("AndEngine", e);
        }
    }

    /** Loads the art and sounds of levels, the pause menu, the store and the results panel once. */
    public void loadGameResources() {
        if (gameResourcesLoaded) {
            return;
        }
        gameResourcesLoaded = true;
        Game game = Game.instance;
        // level core resources
        f.a.f.c.h.c.b_2.a("gfx/level/");
        // The largest atlas, 2048 by 1024, holds the player, the controls and the level buttons;
        // player.png is a 6 by 4 grid of 24 tiles, which covers the tile numbers up to 21 that
        // Player shows.
        f.a.f.c.h.c.c_2 levelAtlas = new f.a.f.c.h.c.c_2(game.activity.b_4.m, 2048, 1024, f.a.f.c.f_2.g);
        game.playerRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "player.png", 6, 4);
        game.playerBulletRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "bullet.png", 4, 1);
        game.coinRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "coin.png", 1, 1);
        game.goalRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "goal.png", 4, 1);
        game.groundRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "ground.png");
        game.leverRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "lever.png");
        game.sparkleRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "sparkle.png");
        game.leftSwitchRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "left_switch.png", 2, 1);
        game.rightSwitchRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "right_switch.png", 2, 1);
        game.jumpSwitchRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "jump_switch.png", 2, 1);
        game.fireSwitchRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "fire_switch.png", 2, 1);
        game.backButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "back_button.png", 3, 1);
        game.leverButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "lever_button.png", 3, 1);
        game.pauseButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "pause_button.png", 3, 1);
        game.restartButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "restart.png", 3, 1);
        game.startLevelButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "start_level.png", 3, 1);
        game.retryButtonRegion = f.a.f.c.h.c.b_2.a(levelAtlas, game.activity, "retry.png", 3, 1);
        try {
            levelAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
            levelAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
            f.a.h.f.a_2.a("AndEngine", e);
        }
        // level object resources
        f.a.f.c.h.c.b_2.a("gfx/objects/");
        f.a.f.c.h.c.c_2 objectAtlas = new f.a.f.c.h.c.c_2(game.engine.m, 2048, 1024, f.a.f.c.f_2.g);
        game.enemyTexture = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "patrol.png", 2, 1);
        game.bulletRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "enemy_bullet.png", 2, 1);
        game.armRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "arm.png");
        game.walkerRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "walker.png", 8, 1);
        game.chargerRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "charger.png", 2, 1);
        game.hopperRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "hopper.png", 4, 1);
        game.fallingBlockRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "falling_block.png", 6, 1);
        game.flipperRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "flipper.png", 5, 1);
        game.jumperRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "jumper.png", 2, 1);
        game.liftRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "lift.png", 2, 1);
        game.spinnerRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "spinner.png", 2, 1);
        game.sliderRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "slider.png", 2, 1);
        game.slideTrapRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "slide_trap.png", 5, 1);
        game.shooterRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "shooter.png", 5, 1);
        game.leaperRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "leaper.png", 2, 1);
        game.platformRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "platform.png", 5, 1);
        game.followerRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "follower.png", 1, 1);
        game.trampolineRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "trampoline.png", 3, 1);
        game.bonusRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "bonus.png", 1, 1);
        game.hazardRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "hazard.png", 1, 1);
        game.launcherRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "launcher.png");
        game.targetRegion = f.a.f.c.h.c.b_2.a(objectAtlas, game.activity, "target.png");
        try {
            objectAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
            objectAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
            f.a.h.f.a_2.a("AndEngine", e);
        }
        // An IOException here is printed and the method goes on to the results atlas; the sound
        // that failed and those after it are left unassigned by this call.
        try {
            f.a.a.f.b_2.a("mfx/");
            game.hitSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "hit.mp3");
            game.killSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "kill.mp3");
            game.spawnSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "spawn.mp3");
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // store and results resources
        f.a.f.c.h.c.c_2 resultsAtlas = new f.a.f.c.h.c.c_2(game.engine.m, 1024, 512, f.a.f.c.f_2.g);
        // The base path is just gfx/ and the names carry their subfolders, because one atlas takes
        // both the results and the store images.
        f.a.f.c.h.c.b_2.a("gfx/");
        game.resultsPanelRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "results/results_panel.png");
        game.resultsStarRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "results/star.png", 2, 1);
        game.nextButtonRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "results/next_button.png", 3, 1);
        game.levelsButtonRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "results/levels_button.png", 3, 1);
        game.bonusButtonRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "results/bonus_button.png", 3, 1);
        game.storeBackgroundRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "store/store_background.png");
        game.closeButtonRegion = f.a.f.c.h.c.b_2.a(resultsAtlas, game.activity, "store/close_button.png", 2, 1);
        try {
            resultsAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
            resultsAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
            f.a.h.f.a_2.a("AndEngine", e);
        }
    }
}
