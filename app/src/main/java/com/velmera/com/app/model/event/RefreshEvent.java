package com.velmera.com.app.model.event;

/** EventBus event: after-sale data changed; the list reloads. */
public class RefreshEvent {
}
