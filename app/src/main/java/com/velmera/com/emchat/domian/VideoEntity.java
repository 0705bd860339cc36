/*
 * Plain mutable holder for one video's id, file path, title, duration and size.
 */
package com.velmera.com.emchat.domian;

/**
 * 视频实体类
 */
public class VideoEntity {
    public int ID;
    public String filePath;
    public String title;
    public int duration;
    public int size;
}
