/*
 * Plays one video in a JZVideoPlayerStandard with a thumbnail, taking the video and image
 * addresses from the "vidioUrl" and "imgUrl" intent extras. Playback is released whenever the
 * activity pauses, and the player gets the back key before the activity handles it.
 */
package com.velmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;

public class JieCaoVideoActivity extends BaseCommonActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jiecao_Player;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private String vidioUrl;
    private String imgUrl;


    @Override
    public void initContentView() {
        setContentView(R.layout.at_jiecaovideo);
    }

    @Override
    public void initView() {

        vidioUrl = getIntent().getStringExtra("vidioUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");


        // The scale type is set before Glide loads the thumbnail into this same ImageView.
        jiecao_Player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 普通窗口模式
        jiecao_Player.setUp(vidioUrl, 0, "");

        Glide.with(this).load(imgUrl).into(jiecao_Player.thumbImageView);

    }


    @OnClick({R.id.imgBack})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is a static call, so it releases every player, not only this one.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press, backPress returns true and the activity stays open.
        // Otherwise back goes on to the normal handling.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


}
