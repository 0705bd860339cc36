package com.velmera.com.app.model.bean;

/** Reply of circle/promotionCodeUrl; the app reads none of its fields. */
public class GenrerateUrlBean {
}
