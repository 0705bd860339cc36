package com.velmera.com.view;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable, so every field of an implementation must also be serializable.
 */
public interface Callback extends Serializable {
    /**
     * 拍照回调
     *
     * @param imageFile
     */
    void onCameraShot(File imageFile);

    /**
     * 选择图片回调
     *
     * @param path
     */
    void onImageSelected(String path);

    /**
     * 取消选择回调
     *
     * @param path
     */
    void onImageUnselected(String path);

    /**
     * 单选回调
     *
     * @param path
     */
    void onSingleImageSelected(String path);
}
