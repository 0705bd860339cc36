/*
 * Photo picker. It reads image paths from MediaStore, newest first, groups them into folders,
 * shows the current folder in a GridView and gathers picked paths in selected. The configuration
 * reaches it through the static sConfig that startActivity sets before launching. initView copies
 * it, and then loading waits for the READ_EXTERNAL_STORAGE grant. The camera cell inserts an empty
 * MediaStore row, passes its Uri to the capture app, and reads the written file's path back in
 * onActivityResult. In multi-select the confirm button ends the pick. A single pick or a camera
 * shot returns at once.
 */
package com.velmera.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.component.ImgSelConfig;
import com.velmera.com.photopicker.OnFolderChangeListener;
import com.velmera.com.photopicker.OnItemClickListener;
import com.velmera.com.photopicker.bean.Folder;
import com.velmera.com.photopicker.bean.Image;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.ViewHolderUtil;
import com.velmera.com.view.Callback;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Photo picker: the device's pictures in a grid, by folder, with an optional camera cell. The
 * chosen paths go back to the caller as RESULT_OK with the string list INTENT_RESULT.
 */
public class ImgSelActivity extends BaseCommonActivity implements Callback, OnItemClickListener, OnFolderChangeListener {
    public static final String INTENT_RESULT = "result";
    /**
     * Request code that onActivityResult requires before it looks at cameraUri.
     */
    private static final int REQUEST_CAMERA = 5;
    // Handed over here, not in the Intent: its loader is usually an inner class of the caller.
    private static ImgSelConfig sConfig;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.gv_images)
    GridView gv_images;
    @BindView(R.id.lv_folder)
    ListView lv_folder;
    @BindView(R.id.tv_folder)
    TextView tv_folder;

    /**
     * Copy of sConfig taken in initView. The adapter and the click handlers read it, so they must
     * not run before it is set.
     */
    private ImgSelConfig config;
    /**
     * Index 0 is the "all" folder, added first in loadImages. The rest follow in the order their
     * directories are first met. The list object itself is never replaced.
     */
    private final List<Folder> folders = new ArrayList<>();
    /**
     * After onChange this refers to the chosen folder's own list, not a copy.
     */
    private List<Image> images = new ArrayList<>();
    /**
     * Paths in the order they were picked, handed to the result Intent as they are.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * True only when config.needCamera is set and the all folder is shown. It moves every image
     * one grid cell later.
     */
    private boolean showCamera;
    private ImageAdapter adapter;
    /**
     * Uri of the MediaStore row created for the pending shot. It stays null until the camera is
     * opened.
     */
    private Uri cameraUri;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        // Replaces any earlier config. It must be set before the launch, because initView reads
        // it.
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.at_img_sel);
    }

    @Override
    public void initView() {
        config = sConfig;
        // With no config set there is nothing to configure or show, so the screen closes at once.
        if (config == null) {
            finish();
            return;
        }
        title_name.setText(config.title);
        ll_title.setBackgroundColor(config.titleBgColor);
        if (config.backResId != 0) iv_back.setImageResource(config.backResId);
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(config.statusBarColor);
        btn_confirm.setBackgroundColor(config.btnBgColor);
        btn_confirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        // Shows the count as "(0/max)" before anything is picked.
        updateConfirm();
        adapter = new ImageAdapter();
        gv_images.setAdapter(adapter);
        lv_folder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of the folder list line up with folders by index, because their labels are
                // built in the same loop order.
                onChange(position, folders.get(position));
            }
        });
        // Images load only after the grant. A refusal shows a toast and closes the picker.
        RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            loadImages();
                        } else {
                            ToastUitl.showShort("需要读取存储权限");
                            finish();
                        }
                    }
                });
    }

    /**
     * Newest first; the first folder holds every picture, the others one directory each.
     */
    private void loadImages() {
        Folder all = new Folder(true);
        all.name = "所有图片";
        all.images = new ArrayList<>();
        folders.add(all);
        // Only the DATA column (the file path) is read. Sorting by DATE_ADDED descending makes
        // every folder list newest first as well.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                File file = new File(c.getString(0));
                // Rows whose file no longer exists are skipped and appear in no folder.
                if (!file.exists()) continue;
                Image image = new Image(file.getAbsolutePath());
                all.images.add(image);
                Folder folder = new Folder();
                folder.path = file.getParent();
                // The probe has only path set before indexOf, which compares with Folder's equals.
                // The search is linear, so n images across f folders cost up to n×f comparisons.
                int i = folders.indexOf(folder);
                if (i < 0) {
                    folder.name = file.getParentFile().getName();
                    folder.images = new ArrayList<>();
                    folders.add(folder);
                } else {
                    folder = folders.get(i);
                }
                // The same Image object sits in both the all folder and its directory folder.
                folder.images.add(image);
            }
            c.close();
        }
        List<String> names = new ArrayList<>();
        // Each label is the name plus the count, for example "Camera (12)".
        for (Folder f : folders) names.add(f.name + " (" + f.images.size() + ")");
        lv_folder.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        onChange(0, all);
    }

    @Override
    public void onChange(int position, Folder folder) {
        images = folder.images;
        // The camera cell appears only in the all folder.
        showCamera = config.needCamera && folder.isAll;
        tv_folder.setText(folder.name);
        // Picking a folder also closes the folder list.
        lv_folder.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_back, R.id.btn_confirm, R.id.tv_folder})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_confirm:
                if (selected.isEmpty()) {
                    ToastUitl.showShort("请选择图片");
                } else {
                    returnResult();
                }
                break;
            case R.id.tv_folder:
                lv_folder.setVisibility(lv_folder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * image is null for the camera cell.
     */
    @Override
    public void onClick(int position, Image image) {
        // The order matters. Deselecting comes first, so a picked image can be cleared even at the
        // limit. The limit is checked before the camera, so a full multi-select also blocks new
        // shots. Single mode skips the limit.
        if (image != null && selected.contains(image.path)) {
            onImageUnselected(image.path);
        } else if (config.multiSelect && selected.size() >= config.maxNum) {
            ToastUitl.showShort("最多选择" + config.maxNum + "张");
        } else if (image == null) {
            openCamera();
        } else if (config.multiSelect) {
            onImageSelected(image.path);
        } else {
            onSingleImageSelected(image.path);
        }
    }

    private void openCamera() {
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture Intent is checked before any MediaStore row is created, so a refusal
                // or a missing camera app leaves nothing behind.
                if (!granted || intent.resolveActivity(getPackageManager()) == null) {
                    ToastUitl.showShort("无法打开相机");
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The empty JPEG row's Uri becomes the camera's output target, so the photo is
                // stored in the media store.
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests are ignored, and so is a camera reply that has no pending Uri.
        if (requestCode != REQUEST_CAMERA || cameraUri == null) return;
        if (resultCode != RESULT_OK) {
            // The shot was cancelled: drop the empty entry made for it.
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        // Looks up the file path that the media store recorded for the row the camera wrote.
        Cursor c = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) onCameraShot(new File(c.getString(0)));
            c.close();
        }
    }

    @Override
    public void onCameraShot(File imageFile) {
        // A shot returns straight away, even in multi-select, together with any earlier picks. The
        // limit check in onClick keeps the total at or below maxNum.
        selected.add(imageFile.getAbsolutePath());
        returnResult();
    }

    @Override
    public void onImageSelected(String path) {
        // There is no duplicate check here. onClick calls this only after finding the path not yet
        // in selected.
        selected.add(path);
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUnselected(String path) {
        selected.remove(path);
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleImageSelected(String path) {
        selected.add(path);
        returnResult();
    }

    private void updateConfirm() {
        // For example, two picks with maxNum 9 shows "确定(2/9)".
        btn_confirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
    }

    private void returnResult() {
        // Ends the picker with RESULT_OK and the selected paths under INTENT_RESULT.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, selected));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The camera adds one cell at the start, so 10 images with the camera give 11 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Image getItem(int position) {
            if (!showCamera) return images.get(position);
            // With the camera shown, position 0 returns null (the camera cell) and position 3
            // returns images[2].
            return position == 0 ? null : images.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_img_sel, parent, false);
            }
            // Views are recycled, so every visibility, image and check mark below is set again for
            // the current item.
            ImageView iv_image = ViewHolderUtil.get(convertView, R.id.iv_image);
            TextView tv_camera = ViewHolderUtil.get(convertView, R.id.tv_camera);
            ImageView iv_check = ViewHolderUtil.get(convertView, R.id.iv_check);
            final Image image = getItem(position);
            tv_camera.setVisibility(image == null ? View.VISIBLE : View.GONE);
            iv_image.setVisibility(image == null ? View.GONE : View.VISIBLE);
            // The check mark is shown only for real images in multi-select mode.
            iv_check.setVisibility(image != null && config.multiSelect ? View.VISIBLE : View.GONE);
            if (image != null) {
                config.loader.displayImage(ImgSelActivity.this, image.path, iv_image);
                iv_check.setImageResource(selected.contains(image.path) ? R.mipmap.icon_invoice_check_on : R.mipmap.icon_invoice_check);
            }
            // The listener is set again on every bind, so a recycled view reports its current
            // position and image.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgSelActivity.this.onClick(position, image);
                }
            });
            return convertView;
        }
    }
}
