package com.velmera.com.app.model.event;

/** EventBus event: a seller QR code was scanned; the followed shops reload. */
public class ZxingRetrunEvent {
}
