package com.velmera.com.base;

/**
 * Base of every MVP view: a presenter reports a failed request through requstFail.
 */
public interface BaseView {

    void requstFail(String fail);
}
