/*
 * Runs a two-step registration: two fragments hosted in a CanNotScrollViewPager. The fragments
 * move between steps by calling setCurrentPage; moving to the second step copies the user ID and
 * password from the first fragment into the second. onRegisterSuccess returns them to the caller
 * as "UserId" and "Pwd" extras with RESULT_OK and closes the screen. Back presses go to whichever
 * fragment currentPage names.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;

import com.veldalor.wms.adapter.RegisterPagerAdapter;
import com.veldalor.wms.fragment.BaseFragment;
import com.veldalor.wms.fragment.RegisterAFragment;
import com.veldalor.wms.fragment.RegisterBFragment;
import com.veldalor.wms.view.CanNotScrollViewPager;

public class RegisterActivity extends BaseActivity {

    /**
     * These values serve as pager positions and as indexes into fragments.
     */
    public static final int PAGE_A = 0;
    public static final int PAGE_B = 1;

    CanNotScrollViewPager viewPager;
    RegisterAFragment registerAFragment;
    RegisterBFragment registerBFragment;
    BaseFragment fragments[];
    private int currentPage = PAGE_A;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initData();
        initView();
    }


    private void initData() {
        fragments = new BaseFragment[2];
        registerAFragment = new RegisterAFragment();
        registerBFragment = new RegisterBFragment();
        fragments[0] = registerAFragment;
        fragments[1] = registerBFragment;
    }

    private void initView() {
        viewPager = (CanNotScrollViewPager) findViewById(R.id.vp_viewpager);
        RegisterPagerAdapter adapter = new RegisterPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    public void setCurrentPage(int currentPage) {
        if (currentPage == PAGE_A) {
            viewPager.setCurrentItem(0);
        } else if (currentPage == PAGE_B) {
            // Fragment B is given A's user ID and password before it is shown, so it already has
            // them when it appears.
            registerBFragment.setData(registerAFragment.getUserId(), registerAFragment.getPwd());
            viewPager.setCurrentItem(1);
        }
        // currentPage is stored even for values other than PAGE_A and PAGE_B.
        this.currentPage = currentPage;
    }

    public void onRegisterSuccess(String userId, String pwd) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("Pwd", pwd);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to the current fragment; super.onBackPressed is not called here,
        // so the activity does not finish on back by itself.
        fragments[currentPage].onBackPressed();
    }
}
