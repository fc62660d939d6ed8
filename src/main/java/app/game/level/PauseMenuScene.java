/*
 * Builds the pause overlay. A view entity is placed at the camera's u() and w() values, and a
 * full-size rectangle, a pause text and six buttons are attached to it. Each button is also added
 * to c0. Where the achievements, leaderboards and retry buttons go depends on
 * game.servicesDisabled. Lastly a modifier is attached to the view entity and the music reference
 * is stored.
 */
package app.game.level;

import app.game.core.Game;
import com.superjungleword.jungleworldadventure.castle.R;

public class PauseMenuScene extends f.a.c.f.e_2 {
    public f.a.b.c.a_2 camera;
    public Game game;
    public f.a.f.e.e_2 resources;
    public LevelScene level;
    public f.a.b.a_2 engine;
    public int stage;
    public f.a.a.e.a_2 music;

    public PauseMenuScene(f.a.b.c.a_2 camera, Game game, f.a.f.e.e_2 resources, LevelScene level, f.a.b.a_2 engine, int stage, f.a.a.e.a_2 music) {
        this.camera = camera;
        this.game = game;
        this.resources = resources;
        this.level = level;
        this.engine = engine;
        this.stage = stage;

        h0 = false;

        // All overlay parts are children of this entity, so they take their positions from the
        // camera point it is set to.
        f.a.c.a_2 viewEntity = new f.a.c.a_2(0.0F, 0.0F, 0.0F, 0.0F);
        viewEntity.d(camera.u(), camera.w());
        viewEntity.a(0.0F);

        f.a.c.a_2 rectBackground = new f.a.c.e.b_2(0.0F, 0.0F, game.width, game.height, resources);
        rectBackground.a(f.a.h.c.b.a_2.h);
        rectBackground.a(0.5F);
        viewEntity.c(rectBackground);

        f.a.c.i.b_2 text = new f.a.c.i.b_2(0.0F, 0.0F, game.font, game.activity.getString(R.string.pause), resources);
        viewEntity.c(text);

        // The pause, restart and start buttons sit in one row at y -250, 200 px apart.
        PauseButton btnPause = new PauseButton(this, -200.0F, -250.0F, game.pauseButtonRegion, resources);
        RestartButton btnRestart = new RestartButton(this, 0.0F, -250.0F, game.restartButtonRegion, resources);
        StartLevelButton btnStart = new StartLevelButton(this, 200.0F, -250.0F, game.startLevelButtonRegion, resources);

        f.a.c.a_2 btnAchievements;
        f.a.c.a_2 btnLeaderboards;
        f.a.c.a_2 btnRetry;

        // With services disabled, achievements and leaderboards go to x -1000, far left of the
        // others, yet stay attached and in c0; retry moves to the centre. Otherwise the three sit
        // at -120, 0 and 120.
        if (game.servicesDisabled) {
            btnAchievements = new AchievementsButton(this, -1000.0F, 250.0F, game.achievementsButtonRegion, resources);
            btnLeaderboards = new LeaderboardsButton(this, -1000.0F, 250.0F, game.leaderboardsButtonRegion, resources);
            btnRetry = new RetryButton(this, 0.0F, 250.0F, game.retryButtonRegion, resources);
        } else {
            btnAchievements = new AchievementsButton(this, -120.0F, 250.0F, game.achievementsButtonRegion, resources);
            btnLeaderboards = new LeaderboardsButton(this, 0.0F, 250.0F, game.leaderboardsButtonRegion, resources);
            btnRetry = new RetryButton(this, 120.0F, 250.0F, game.retryButtonRegion, resources);
        }

        // Only the three upper buttons get c(0.6F); the lower row keeps its default.
        btnAchievements.c(0.6F);
        btnLeaderboards.c(0.6F);
        btnRetry.c(0.6F);
        viewEntity.c(btnAchievements);
        viewEntity.c(btnLeaderboards);
        viewEntity.c(btnRetry);
        c0.add(btnAchievements);
        c0.add(btnLeaderboards);
        c0.add(btnRetry);

        c0.add(btnPause);
        c0.add(btnRestart);
        c0.add(btnStart);
        viewEntity.c(btnPause);
        viewEntity.c(btnRestart);
        viewEntity.c(btnStart);

        c(true);
        c(viewEntity);

        viewEntity.a(new f.a.c.d.a_2(1.0F, 0.0F, 1.0F));
        // The music given by the caller is kept on the scene; BackButton passes the level's music.
        this.music = music;
    }
}
