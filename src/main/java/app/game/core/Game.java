/*
 * Holds in one shared instance everything the screens hand between them: engine handles, the
 * loaded textures, sounds and music, the running level, and the flags for menus, loading, pause
 * and the level's end. GameActivity fills the handles and its own resources. StoreManager loads
 * the level select and level resources into these fields on first use, and sets selectedLevel,
 * bonusLevel, isLoading and the level references as it switches scenes. Fields typed c_2 get tiled
 * regions loaded with a column and row count, and b_2 fields get whole images.
 */
package app.game.core;

import app.game.level.AdRewardHandler;
import app.game.level.CookieDialog;
import app.game.level.LevelScene;
import app.game.level.PauseMenuScene;
import app.screens.BaseScene;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanvarel.GameActivity;

import java.util.Random;

/**
 * Shared game state: engine handles, loaded resources and the running level. GameActivity fills
 * the handles and the resources it loads; StoreManager loads the rest when a screen needs them.
 */
public class Game {
    /**
     * Set when the class loads, and every class reads and writes this one object through it.
     */
    public static Game instance = new Game();
    // the running level, the same object as levelScene and gameScene
    public static LevelScene currentLevel;

    public f.a.b.a_2 engine;
    public GameActivity activity;
    public f.a.b.c.a_2 camera;
    public f.a.f.e.e_2 vbo;
    public GoogleApiClient apiClient;
    public Random random = new Random();
    /**
     * The fixed world size, final, so it never changes with the device screen.
     */
    public final float width = 1200.0f;
    public final float height = 704.0f;

    /**
     * StoreManager.load sets levelScene, gameScene and currentLevel to the same new LevelScene, so
     * changing the running level means updating all three.
     */
    public LevelScene levelScene;
    public f.a.c.f.e_2 gameScene;
    public AdRewardHandler adRewardHandler;
    public CookieDialog cookieDialog;
    public BaseScene currentScene;
    /**
     * Written by StoreManager.load before the loading scene shows, and they keep the chosen level
     * and its bonus flag for the rest of the run.
     */
    public int selectedLevel;
    public boolean bonusLevel;
    /**
     * -1 means there is no world to resume; loadScene opens the level select on this world's page
     * when it is set.
     */
    public int resumeWorld = -1;
    public boolean showLevelSelect;
    public boolean inMenu;
    public boolean inLevelSelect;
    /**
     * True from the start of StoreManager.load until the new level is on the engine.
     */
    public boolean isLoading;
    // true while a pause menu is the level's child scene
    public boolean paused;
    // true while the level is ending or over
    public boolean pauseBlocked;
    public boolean finished;
    public boolean ratePromptDismissed;
    public boolean showCongrats;
    public String congratsMessage;
    public Session session = new Session();
    public boolean servicesDisabled;
    /**
     * Set on each level load to the opposite of the activity's adsRemoved flag.
     */
    public boolean adsReady;
    public InterstitialAd adController;
    // true while runningTimeSound loops in the level's last seconds
    public boolean loopSoundEnabled;

    // fonts
    public f.a.f.a.a_2 loadingFont, font, smallFont;

    // atlases and regions loaded by GameActivity
    public f.a.f.c.h.c.a_2 splashAtlas;
    public f.a.f.c.h.c.c_2 menuAtlas;
    public f.a.f.c.j.b_2 splashRegion, backgroundRegion, loadingBackgroundRegion, soundAdjustScreenRegion,
            playBigRegion, menuExitRegion, menuSoundRegion;
    public f.a.f.c.j.c_2 menuEffectsRegion, sliderButtonRegion, confirmButtonRegion, cancelButtonRegion,
            achievementsButtonRegion, leaderboardsButtonRegion, storeButtonRegion, storeSmallButtonRegion,
            storeIconsRegion, buyButtonRegion, decorationRegion;

    // sounds and music loaded by GameActivity
    public f.a.a.f.a_2 clickSound, coinSound, jumpSound, jumpWaterSound, mushroomAppearSound, mushroomCatchSound,
            pipeEnterSound, trampolineSound, trampolineJumpSound, gameOverSound, hitBlockSound, blockDestroyedSound,
            playerDecreaseSound, shotSound, killedByBulletSound, levelClearSound, flagDownSound, diamondSound,
            iceBlockSound, slidingBounceSound, fallingBlockSound, balloonSound, birdStoneSound, explosionSound,
            ghostSound, flyingFishSound, highScoreSound, runningTimeSound, boss2GroundSound;
    public f.a.a.e.a_2 menuMusic, world1Music, castleMusic, bossMusic, cloudsBonusMusic, waterBonusMusic,
            undergroundBonusMusic, starBonusMusic;

    // level select resources
    public f.a.f.c.j.c_2 levelRegion, pageRegion, arrowRegion, nextRegion, starRegion, resetLevelsRegion,
            levelMapRegion;
    public f.a.f.c.j.b_2 completeRegion;

    // level core resources
    public f.a.f.c.j.c_2 pauseButtonRegion, restartButtonRegion, startLevelButtonRegion, retryButtonRegion;
    public f.a.f.c.j.b_2 sparkleRegion;
    public f.a.f.c.j.c_2 playerRegion;
    public f.a.f.c.j.c_2 playerBulletRegion;
    public f.a.f.c.j.c_2 coinRegion;
    public f.a.f.c.j.c_2 goalRegion;
    public f.a.f.c.j.b_2 groundRegion;
    public f.a.f.c.j.b_2 leverRegion;
    public f.a.f.c.j.c_2 leftSwitchRegion;
    public f.a.f.c.j.c_2 rightSwitchRegion;
    public f.a.f.c.j.c_2 jumpSwitchRegion;
    public f.a.f.c.j.c_2 fireSwitchRegion;
    public f.a.f.c.j.c_2 backButtonRegion;
    public f.a.f.c.j.c_2 leverButtonRegion;

    // level object resources
    public f.a.f.c.j.c_2 enemyTexture, bulletRegion;
    public f.a.f.c.j.b_2 armRegion;
    public f.a.a.f.a_2 hitSound, killSound, spawnSound;
    public f.a.f.c.j.c_2 walkerRegion, chargerRegion, hopperRegion, fallingBlockRegion, flipperRegion, jumperRegion,
            liftRegion, spinnerRegion, sliderRegion, slideTrapRegion, shooterRegion, leaperRegion, platformRegion,
            followerRegion, trampolineRegion, bonusRegion, hazardRegion;
    public f.a.f.c.j.b_2 launcherRegion, targetRegion;

    // store and results resources
    public f.a.f.c.j.b_2 resultsPanelRegion;
    public f.a.f.c.j.c_2 resultsStarRegion;
    public f.a.f.c.j.c_2 nextButtonRegion;
    public f.a.f.c.j.c_2 levelsButtonRegion;
    public f.a.f.c.j.c_2 bonusButtonRegion;
    public f.a.f.c.j.b_2 storeBackgroundRegion;
    public f.a.f.c.j.c_2 closeButtonRegion;

    /**
     * Per-run flags; StoreManager sets started to true once it has built a level.
     */
    public static class Session {
        public boolean specialMode;
        // true while a level runs
        public boolean started;
    }

    /** Clears a scene that is being left (its child scene and touch areas) before the next load. */
    public void dismissScene(f.a.c.f.e_2 scene) {
        scene.R();
        scene.c0.clear();
    }

    /** Stops the menu music. */
    public void stopMusic() {
        // The null check covers music that is not loaded, and isPlaying keeps c() from running on
        // music that has already stopped.
        if (menuMusic != null && menuMusic.isPlaying()) {
            menuMusic.c();
        }
    }

    /** Ends the pause on the UI thread: clears the pause flag and hides the system bars again. */
    public static class PauseTask implements Runnable {
        public final Game game;

        public PauseTask(Game game, PauseMenuScene menu) {
            this.game = game;
        }

        /**
         * It touches the activity's window, which Android allows only from the UI thread, so it
         * must be posted there and not run on the engine's thread.
         */
        @Override
        public void run() {
            game.paused = false;
            // 5894 is several View system-UI flags passed as one int, and this call replaces the
            // window's current flags with them.
            game.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
