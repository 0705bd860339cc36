/*
 * Enum of app themes; Blue is its single constant.
 */
package com.velmera.com.theme;

/**
 * 应用主题统一管理
 * */
public enum Theme {

	Blue
}
