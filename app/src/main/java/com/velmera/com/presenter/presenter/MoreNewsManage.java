/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface MoreNewsManage {
    void loadMoreNewsManageInfo(String user_token);

}
