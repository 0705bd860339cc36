package com.velmera.com.app.model.event;

/** EventBus event: asks the main screen to show the cart tab. */
public class ShowShopCartEvent {
}
