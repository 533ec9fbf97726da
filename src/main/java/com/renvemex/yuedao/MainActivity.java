/*
 * Hosts four tab fragments in one container and switches among them through a radio group.
 * setListeners adds the home fragment and checks the booking tab, and loadData registers for
 * events and attaches MainRadioListener, which hides every fragment held here and then shows or
 * adds the chosen one. onAttachFragment fills the fragment fields with fragments the manager
 * reattaches, so the listener shows those instead of adding new copies. A static flag and
 * BackPressTask make the back key finish the activity only on a second press within two seconds.
 */
package com.renvemex.yuedao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.fragment.CoachListFragment;
import com.renvemex.yuedao.fragment.HallListFragment;
import com.renvemex.yuedao.fragment.HomeFragment;
import com.renvemex.yuedao.fragment.OwnerFragment;
import com.renvemex.yuedao.model.MessageEvent;

import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;

    FragmentManager fragmentManager;

    HomeFragment homeFragment;
    HallListFragment hallListFragment;
    CoachListFragment coachListFragment;
    OwnerFragment ownerFragment;

    /**
     * Static so BackPressTask can clear it without the activity; true from a first back press
     * until the timer fires.
     */
    static boolean backPressed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {
        eventBus.register(this);
        setRadioListener();
    }

    @Override
    protected void setListeners() {
        fragmentManager = getSupportFragmentManager();
        // The field may already hold a fragment reattached through onAttachFragment, and the
        // isAdded check below keeps a second copy from being added.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (!homeFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.container, homeFragment).commit();
        }
        // Marks the booking tab as selected to match the home fragment placed in the container.
        mainRadiogroup.check(R.id.rb_booking);
    }

    /**
     * 设置radio监听
     */
    private void setRadioListener() {
        mainRadiogroup.setOnCheckedChangeListener(new MainRadioListener(this));
    }

    /**
     * 隐藏已加载的fragment
     */
    void hideFragments(FragmentTransaction transaction) {
        // Hides every fragment that has been created, so the caller can then show exactly one in
        // the same transaction.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (hallListFragment != null) {
            transaction.hide(hallListFragment);
        }
        if (coachListFragment != null) {
            transaction.hide(coachListFragment);
        }
        if (ownerFragment != null) {
            transaction.hide(ownerFragment);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes through the double-press check in exitApp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    private void exitApp() {
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A fresh Timer per first press; after 2000 ms its task resets the flag, so a press
            // after that counts as a first press again.
            Timer timer = new Timer();
            //2秒后自动执行BackPressTask里面的run方法
            timer.schedule(new BackPressTask(this), 2000);
        } else {
            this.finish();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Log.e("FRRAs", fragment.getClass().getSimpleName());
        // Keeps the first fragment of each type; a later attach of the same type leaves the field
        // as it is because it is no longer null.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        } else if (hallListFragment == null && fragment instanceof HallListFragment) {
            hallListFragment = (HallListFragment) fragment;
        } else if (coachListFragment == null && fragment instanceof CoachListFragment) {
            coachListFragment = (CoachListFragment) fragment;
        } else if (ownerFragment == null && fragment instanceof OwnerFragment) {
            ownerFragment = (OwnerFragment) fragment;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        // "2" selects the hall list tab and "3" the coach list tab; any other message is ignored.
        // The fragment switch itself happens in the radio group's change listener.
        if ("2".equals(message)) {
            mainRadiogroup.check(R.id.rb_haoyou);
        } else if ("3".equals(message)) {
            mainRadiogroup.check(R.id.rb_discovery);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadData so the bus stops delivering to a destroyed
        // activity.
        eventBus.unregister(this);
    }
}
