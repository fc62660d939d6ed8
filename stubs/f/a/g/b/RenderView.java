// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL) that hands its touches to the engine.
package f.a.g.b;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderView extends View {
    private final f.a.b.a_2 engine;

    public RenderView(Context context, f.a.b.a_2 engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        engine.onTouchEvent(event, getWidth(), getHeight());
        return true;
    }
}
