/*
 * FrameLayout subclass that only supplies the single-argument Context constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ContainerFrameLayout extends FrameLayout
{
    public ContainerFrameLayout(Context context)
    {
        super(context);
    }
}
