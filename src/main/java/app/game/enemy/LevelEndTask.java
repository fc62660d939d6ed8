package app.game.enemy;

/** What a LevelEndListener ends: the level's LevelScene.LevelEndCallback. */
public interface LevelEndTask {
}
