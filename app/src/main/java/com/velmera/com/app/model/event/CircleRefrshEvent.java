package com.velmera.com.app.model.event;

/** EventBus event: a circle post changed (comment or like). */
public class CircleRefrshEvent {
}
