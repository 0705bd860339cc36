package com.velmera.com.app.model.event;

/** EventBus event: a seller group changed. */
public class GroupEvent {
}
