package com.velmera.com.app.model.event;

/** EventBus event: an order changed state; order lists reload. */
public class OrderAllEvent {
}
