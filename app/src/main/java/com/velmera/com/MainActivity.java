/*
 * Hosts six tab fragments in one container and switches them when the bottom RadioGroup's checked
 * button changes. A checked id is matched by position in tabIds, and showTab hides the current
 * fragment and shows, creates or refreshes the chosen one in a single transaction. EventBus events
 * let other screens close this activity or jump to the cart tab.
 */
package com.velmera.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.velmera.com.app.model.event.ShowShopCartEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.ui.fragment.CircleFragment;
import com.velmera.com.ui.fragment.EaseConversationListFragment;
import com.velmera.com.ui.fragment.HomeFragment;
import com.velmera.com.ui.fragment.MyFragment;
import com.velmera.com.ui.fragment.ReBuyFragment;
import com.velmera.com.ui.fragment.ShopCartFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * The main screen: the tabs home, circle, one-tap reorder, cart, chat messages and my account.
 */
public class MainActivity extends BaseCommonActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.main_tabs)
    RadioGroup main_tabs;

    /**
     * Position i here is slot i in fragments, tag "tab"+i and case i in newTab, so tab_cart at 3
     * gives ShopCartFragment with tag "tab3".
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_circle, R.id.tab_rebuy, R.id.tab_cart, R.id.tab_msg, R.id.tab_my};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private Fragment current;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_main);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        main_tabs.setOnCheckedChangeListener(this);
        // Checking fires onCheckedChanged, which shows tab 0; the listener must be set first or no
        // tab is shown.
        main_tabs.check(R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the array starts empty while the manager still holds the restored
            // fragments, so each slot is refilled by its tag instead of adding a copy.
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Only while current is still null: every restored fragment except the target is
            // hidden, since none is tracked yet.
            if (current == null && fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
        }
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
            // The cart tab's view is made again each time it is shown, so it loads the server's cart.
            if (fragments[index] instanceof ShopCartFragment) {
                transaction.detach(fragments[index]).attach(fragments[index]);
            }
        }
        current = fragments[index];
        // Unlike commit, this does not throw after the state is saved; the change may then be
        // lost.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CircleFragment.newInstance();
            case 2:
                return ReBuyFragment.newInstance();
            case 3:
                return ShopCartFragment.newInstance();
            case 4:
                return new EaseConversationListFragment();
            default:
                return MyFragment.newInstance();
        }
    }

    /**
     * Posted with true on logout, and when a guest is sent to the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(Boolean finish) {
        if (finish) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowShopCartEvent(ShowShopCartEvent event) {
        // RadioGroup ignores check for the id already checked, so clearing first makes the
        // listener run again and an open cart tab is still refreshed.
        main_tabs.clearCheck();
        main_tabs.check(R.id.tab_cart);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
