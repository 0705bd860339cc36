package com.velmera.com.app.model.event;

/** EventBus event: an after-sale request was edited; its details reload. */
public class ServiceDetailsEvent {
}
