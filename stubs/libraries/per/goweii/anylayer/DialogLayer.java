// Stand-in for the unserved library per.goweii.anylayer (AnyLayer): a dialog layer shown in an android.app.Dialog.
// The content layout is inflated when contentView(int) is called, placed by gravity() over a full-window background
// of backgroundColorRes(); a tap on the background or the back key closes it unless switched off. The in-animator of
// contentAnimator() runs when shown; dismissing is immediate (the out-animator is not run).
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates one translucent full-screen Dialog on the first show() and reuses it afterwards. The
 * FrameLayout root fills that window, and its click listener dismisses the layer unless
 * cancelableOnTouchOutside is off. The inflated content is made clickable, so taps on it stop
 * there and do not reach the root. Settings may be made before or after show(): gravity is applied
 * again whenever the content or the gravity changes, and the back-key setting is passed to a
 * dialog that already exists. Listeners are copied before each notification, so a listener may add
 * another while it is being told.
 */
public class DialogLayer extends Layer {

    private final Context context;
    private final FrameLayout root;
    private View content;
    private int gravity = -1;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private AnimatorCreator animatorCreator;
    private final List<OnVisibleChangeListener> visibleChangeListeners = new ArrayList<>();
    private Dialog dialog;

    public DialogLayer(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    public DialogLayer contentView(int layoutId) {
        if (content != null) {
            root.removeView(content);
        }
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        content.setClickable(true);
        root.addView(content);
        applyGravity();
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        root.setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        applyGravity();
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleChangeListeners.add(listener);
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    @Override
    public DialogLayer show() {
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(root, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    for (OnVisibleChangeListener listener : new ArrayList<>(visibleChangeListeners)) {
                        listener.onDismiss(DialogLayer.this);
                    }
                }
            });
        }
        if (dialog.isShowing()) {
            return this;
        }
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.show();
        for (OnVisibleChangeListener listener : new ArrayList<>(visibleChangeListeners)) {
            listener.onShow(this);
        }
        if (animatorCreator != null && content != null) {
            content.post(new Runnable() {
                @Override
                public void run() {
                    Animator animator = animatorCreator.createInAnimator(content);
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
        }
        return this;
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    private void applyGravity() {
        if (content != null && gravity != -1) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            params.gravity = gravity;
            content.setLayoutParams(params);
        }
    }
}
