// Stand-in for BasePopup 1.x BasePopupWindow: a full-screen PopupWindow over the activity, built from the subclass's views.
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View mAnimaView;
    private final Animation mShowAnimation;

    public BasePopupWindow(Activity context) {
        mContext = context;
        View popupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background lets the back key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mShowAnimation = initShowAnimation();
        View dismissView = getClickToDismissView();
        if (dismissView != null) dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract Animation initShowAnimation();

    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public Activity getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (mAnimaView != null && mShowAnimation != null) mAnimaView.startAnimation(mShowAnimation);
    }

    /**
     * Closes the window at once, because this stub has no exit animation. BasePopup 1.x instead
     * plays the one from initExitAnimation when the subclass gives one.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    protected Animation getDefaultScaleAnimation() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(300);
        return animation;
    }

    protected Animation getTranslateAnimation(int start, int end, int duration) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(duration);
        return animation;
    }
}
