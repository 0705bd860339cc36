// Stand-in for BGAQRCode's QRCodeView: the scanner view. No camera can be opened here, so it never scans; it frames the scan area.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final View mScanRect;
    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(BGAQRCodeUtil.dp2px(context, 2), Color.WHITE);
        mScanRect = new View(context);
        mScanRect.setBackground(frame);
        int size = BGAQRCodeUtil.dp2px(context, 200);
        addView(mScanRect, new LayoutParams(size, size, Gravity.CENTER));
        mScanRect.setVisibility(GONE);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    // The camera device can't be had: report it as the real view does when opening fails.
    public void startCamera() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void stopSpot() {
    }

    public void showScanRect() {
        mScanRect.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanRect.setVisibility(GONE);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
