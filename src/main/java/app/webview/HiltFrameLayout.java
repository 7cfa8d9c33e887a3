/*
 * Base frame layout that makes a Hilt view component available, creating the component manager the
 * first time generatedComponent is called.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class HiltFrameLayout extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.AppViewComponentManager componentManager;
    public boolean injected;

    public HiltFrameLayout(Context context, AttributeSet attrs, int componentType) {
        super(context, attrs);
        this.componentType = componentType;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation means the manager exists only after the first request; the null check runs
        // unsynchronised.
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.AppViewComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    // Kind of view this layout stands for; every kind resolves its component the same way.
    public final int componentType;
}
