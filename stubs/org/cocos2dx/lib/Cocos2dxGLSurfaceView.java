// Stand-in for the Cocos2d-x engine: the GL view that the game draws into.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public void setMultipleTouchEnabled(boolean enabled) {
        Log.d("Cocos2dxGLSurfaceView", "multiple touch " + enabled);
    }
}
