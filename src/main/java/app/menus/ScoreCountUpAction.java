package app.menus;

import app.game.core.Game;

import com.superjungleword.jungleworldadventure.castle.R;

public class ScoreCountUpAction implements f.a.b.d.f.a_2 {
    public int increment;
    public int score;
    public final int targetScore;
    public final int target;
    public final f.a.c.i.b_2 highScoreLabel;
    public final f.a.c.i.b_2 scoreLabel;

    public final LevelScreen screen;

    public ScoreCountUpAction(LevelScreen screen, int targetScore, int target, f.a.c.i.b_2 highScoreLabel, f.a.c.i.b_2 scoreLabel) {

        super();
        this.screen = screen;
        this.targetScore = targetScore;
        this.target = target;
        this.highScoreLabel = highScoreLabel;
        this.scoreLabel = scoreLabel;
        // The step is a fortieth of the target score, using integer division. For example, 1000
        // gives 25. A target score below 40 steps by 1, so the count still reaches the final branch.
        increment = Math.max(1, targetScore/40);
        score = 0;
    }

    @Override
    public void a(f.a.b.d.f.b_2 handler) {
        score = score + increment;
        // stars are revealed at 60% and 80% of the target
        if (score >= 6.0f * target / 10.0f) {
            screen.star1.e0 = 0;
            if (score >= target * 8.0f / 10.0f) {
                screen.star2.e0 = 0;
            }
        }

        // Overshoot is clamped. Target score 1010 with step 25 passes 1000, then 1025 is cut back
        // to 1010. An exact multiple reaches the target score but is clamped only on the following
        // call.
        if (score > targetScore) {
            score = targetScore;

            // highScore is a string parsed on each use, so a non-numeric value throws
            // NumberFormatException.
            if (score > Integer.parseInt(screen.highScore)) {
                // plays the new high score sound after a short delay
                screen.a(new f.a.b.d.f.b_2(0.5f, false, new f.a.b.d.f.a_2() {
                    @Override
                    public void a(f.a.b.d.f.b_2 timer) {
                        f.a.a.f.a_2 sound = Game.instance.highScoreSound;
                        if (sound != null) {
                            sound.e();
                        }
                    }
                }));

                highScoreLabel.a(Game.instance.activity.getString(R.string.newhigh));
            }

            else {
                highScoreLabel.a(Game.instance.activity.getString(R.string.highscore)
                        + " " + Integer.parseInt(screen.highScore));
            }

            scoreLabel.y();
        }
        // The score label is rewritten on every call, including the clamping call.
        scoreLabel.a(Game.instance.activity.getString(R.string.score) + "\t\t\t\n" + score);
    }

}
