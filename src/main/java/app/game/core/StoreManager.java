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
    public LoadingScene loadingScene;
    public boolean levelSelectResourcesLoaded;
    public boolean gameResourcesLoaded;

    public enum SceneType {
        SCENE_SPLASH, SCENE_MENU, SCENE_LEVELSELECT, SCENE_LOADING, SCENE_GAME
    }

    /** Shows the scene on the engine and makes it the one that gets key events. */
    public void setScene(BaseScene scene) {
        Game.instance.engine.setScene(scene);
        this.scene = scene;
        scene.onEnter();
    }

    /** Shows a new scene and disposes the one left. */
    public void replaceScene(BaseScene next) {
        BaseScene left = scene;
        setScene(next);
        if (left != null && left != next && left != loadingScene) {
            left.disposeScene();
        }
    }

    /** Opens the level select, on the page of Game.resumeWorld when one is set. */
    public void loadScene(f.a.b.a_2 engine) {
        loadLevelSelectResources();
        replaceScene(new LevelSelectScene());
    }

    /** Opens the title menu, or the level select when the game asks for it. */
    public void loadMenuScene(f.a.b.a_2 engine) {
        if (Game.instance.showLevelSelect) {
            Game.instance.showLevelSelect = false;
            loadScene(engine);
            return;
        }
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
        game.selectedLevel = levelNumber;
        game.bonusLevel = bonus;
        game.isLoading = true;
        loadingScene.updateProgressBar();
        replaceScene(loadingScene);
        engine.h.a(new Runnable() {
            @Override
            public void run() {
                loadGameResources();
                game.adController = game.activity.interstitialAd;
                game.adsReady = !game.activity.adsRemoved;
                LevelScene level = new LevelScene();
                game.levelScene = level;
                Game.currentLevel = level;
                game.gameScene = level;
                setScene(level);
                game.isLoading = false;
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
        // --- level select resources (menus helper) ---
        // --- end level select resources ---
    }

    /** Loads the art and sounds of levels, the pause menu, the store and the results panel once. */
    public void loadGameResources() {
        if (gameResourcesLoaded) {
            return;
        }
        gameResourcesLoaded = true;
        Game game = Game.instance;
        // --- level core resources (level helper) ---
        // --- end level core resources ---
        // --- level object resources (objects helper) ---
        // --- end level object resources ---
        // --- store and results resources (menus helper) ---
        // --- end store and results resources ---
    }
}
