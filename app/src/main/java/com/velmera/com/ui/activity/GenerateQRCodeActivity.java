/*
 * Renders the "url" intent extra as a QR code with the launcher icon as its logo, encoding it off
 * the main thread. initView starts a MyAsyncTask. The task builds the bitmap in doInBackground and
 * sets it on img_qrcode in onPostExecute, or shows a toast if encoding returned null. onDestroy
 * cancels the task so a late result is not applied.
 */
package com.velmera.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.theme.ColorTextView;

import java.lang.ref.WeakReference;

public class GenerateQRCodeActivity extends BaseCommonActivity {
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.img_shop)
    ImageView img_shop;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    /**
     * Kept so that onDestroy can cancel it.
     */
    private MyAsyncTask task;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_generate_qrcode);
    }

    @Override
    public void initView() {
        title_name.setText("生成推广码");
        // 异步生成带Logo的二维码图片
        task = new MyAsyncTask(this, getIntent().getStringExtra("url"), img_qrcode);
        task.execute();
    }

    @OnClick({R.id.rl_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background work where possible. A cancelled AsyncTask calls
        // onCancelled instead of onPostExecute, so no bitmap is set afterwards.
        task.cancel(true);
    }


    /**
     * A static nested class, so it reaches the activity only through the references passed to its
     * constructor.
     */
    static class MyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private Context context;
        private String url;
        private ImageView img_qrcode;
        private WeakReference<Activity> weakAty;

        public MyAsyncTask(Activity activity, String url, ImageView img_qrcode) {
            this.context = activity;
            this.url = url;
            this.img_qrcode = img_qrcode;
            weakAty = new WeakReference<Activity>(activity);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // The side length is 150 dp converted to pixels for the current density, for example
            // 450 px at density 3.0. Modules are black on a white background.
            return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(context, 150), Color.BLACK, Color.WHITE, logoBitmap);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The activity is used only as a liveness check: if the weak reference has been
            // cleared, the result is dropped without touching the view or showing a toast.
            GenerateQRCodeActivity mActivity = (GenerateQRCodeActivity) weakAty.get();
            if (mActivity != null) {
                if (bitmap != null) {
                    img_qrcode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(context, "生成维码失败", Toast.LENGTH_SHORT).show();
                }

            }
        }

    }
}
