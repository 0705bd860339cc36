/*
 * Settings screen. It shows the combined size of the app's caches and files, clears them, opens
 * information screens, checks for an app update and logs out. An update check builds a body from
 * the version code and "android", shows a progress dialog and calls the presenter;
 * addUpdateVersionInfo or requstFail dismisses that dialog. Logout clears the stored token, then
 * calls the chat helper's logout. On success it finishes, posts true on EventBus and opens the
 * login screen; on error it only reports the failure.
 */
package com.velmera.com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.UpdateVersionBean;
import com.velmera.com.app.model.body.UpdateVersionBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.helper.DemoHelper;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UpdateVersion;
import com.velmera.com.presenter.presenterImpl.UpdateVersionImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.DataCleanManager;
import com.velmera.com.utils.FileInfoUtils;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.UpdateVersionView;
import com.hyphenate.EMCallBack;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseCommonActivity implements UpdateVersionView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.about_us)
    LinearLayout about_us;
    @BindView(R.id.help_center)
    LinearLayout help_center;
    @BindView(R.id.updata_version)
    LinearLayout updata_version;
    @BindView(R.id.linFeedback)
    LinearLayout linFeedback;
    @BindView(R.id.exit_login)
    TextView exit_login;
    @BindView(R.id.linear_clean)
    LinearLayout linear_clean;
    @BindView(R.id.tc_chc_setting)
    TextView tc_chc_setting;

    private UpdateVersion version;
    private String token;
    /**
     * Created for each update check and dismissed in addUpdateVersionInfo or requstFail.
     */
    private ProgressDialog dialog;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_setting);
    }

    @Override
    public void initView() {
        title_name.setText("设置");
        version = new UpdateVersionImpl(this);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // Fill the size label once when the screen opens.
        showCacheSize();

    }


    @OnClick({R.id.rl_back, R.id.about_us, R.id.help_center, R.id.linFeedback, R.id.linear_clean, R.id.updata_version, R.id.exit_login})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.help_center:
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case R.id.linFeedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.linear_clean:
                // Clears internal cache, external cache and files, then recomputes the label so it
                // shows what remains.
                DataCleanManager.cleanInternalCache(this);
                DataCleanManager.cleanExternalCache(this);
                DataCleanManager.cleanFiles(this);
                showCacheSize();
                break;
            case R.id.updata_version:
                UpdateVersionBody body = new UpdateVersionBody();
                // Version code sent as a decimal string, for example 12 becomes "12".
                body.setCode(Utils.getVersionCode(SettingActivity.this) + "");
                body.setSystemType("android");
                dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.android_auto_update_dialog_checking));
                dialog.show();
                version.loadUpdateVersionInfo(body);
                break;
            case R.id.exit_login:
                logout();
                break;
        }
    }

    void logout() {
        // The token is removed before the chat logout starts, so the stored login is gone
        // whichever callback runs.
        SharedPreferencesUtils.clearParam(this, "token", "token");
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Both callbacks switch to the UI thread before dismissing the dialog, showing a
                // toast or starting activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        finish();
                        // Posts a Boolean, so only subscribers taking Boolean receive it.
                        EventBus.getDefault().post(true);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Toast.makeText(SettingActivity.this, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    @Override
    public void addUpdateVersionInfo(UpdateVersionBean bean) {
        // Both branches dismiss the dialog. Success only shows an "update available" toast;
        // otherwise the server's message is shown.
        if (bean.getSuccess()) {
            ToastUitl.showLong("有版本更新");
            dialog.dismiss();
        } else {
            dialog.dismiss();
            ToastUitl.showLong(bean.getMessage());
        }
    }


    /**
     * Sums three directory sizes. The external cache counts only when storage is mounted, and each
     * read has its own try, so a failing read leaves that part at 0 while the others still count.
     * For example, a 1 MB cache, 0.5 MB of files and unmounted storage give 1.5 MB, formatted by
     * FormetFileSize.
     */
    private void showCacheSize() {
        long cacheSize = 0L;
        long filesSize = 0L;
        long externalCacheSize = 0L;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            try {
                externalCacheSize = FileInfoUtils.getFileSize(getExternalCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
        try {
            cacheSize = FileInfoUtils.getFileSize(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filesSize = FileInfoUtils.getFileSize(getFilesDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tc_chc_setting.setText(FileInfoUtils.FormetFileSize(cacheSize + filesSize + externalCacheSize));


    }

    @Override
    public void requstFail(String fail) {
        // Assumes an update check created the dialog, since the update presenter is the only
        // source of this callback.
        dialog.dismiss();
        ToastUitl.showLong(fail);
    }
}
