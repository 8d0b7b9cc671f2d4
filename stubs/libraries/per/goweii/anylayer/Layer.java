// Stand-in for the unserved library per.goweii.anylayer (AnyLayer): the layer type the callers keep in fields.
// A layer shows a content view, hands out its child views (getView) and is dismissed; see DialogLayer.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {

    public abstract Layer show();

    public abstract void dismiss();

    public abstract <V extends View> V getView(int id);

    /** Builds the animators of the content when it is shown and dismissed. */
    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    /** Told each time the layer is shown and dismissed. */
    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }
}
