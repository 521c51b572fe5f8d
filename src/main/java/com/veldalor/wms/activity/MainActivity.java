/*
 * Hosts two tab fragments under a RadioGroup. initData creates them, and initView wires the group
 * and then shows the home tab. initData must run first, because showTab reads the array. showTab
 * adds a fragment to the content frame the first time its tab is picked and afterwards only hides
 * or shows it, so each fragment keeps its views across switches.
 */
package com.veldalor.wms.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.veldalor.wms.fragment.BaseFragment;
import com.veldalor.wms.fragment.IndexFragment;
import com.veldalor.wms.fragment.ReportFragment;

/**
 * 主页面：底部两个标签，首页宫格和报表
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_INDEX = 0;//首页
    public static final int TAB_REPORT = 1;//报表

    RadioGroup mTabGroup;
    /**
     * Indexed by TAB_INDEX and TAB_REPORT; an empty slot leaves its tab blank.
     */
    BaseFragment fragments[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initData();
        initView();
    }

    private void initData() {
        fragments = new BaseFragment[2];
        fragments[TAB_INDEX] = new IndexFragment();//首页宫格
        fragments[TAB_REPORT] = new ReportFragment();
    }

    private void initView() {
        mTabGroup = (RadioGroup) findViewById(R.id.rg_main_tab);
        // Any checked ID other than the report button maps to the home tab.
        mTabGroup.setOnCheckedChangeListener((group, checkedId) ->
                showTab(checkedId == R.id.rb_main_report ? TAB_REPORT : TAB_INDEX));
        showTab(TAB_INDEX);
    }

    /**
     * 显示选中标签的页面，其余隐藏；页面第一次显示时才添加
     */
    private void showTab(int tab) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Every other fragment that is already added is hidden in the same transaction, so only
        // the chosen one stays visible after commit.
        for (int i = 0; i < fragments.length; i++) {
            BaseFragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == tab) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.fl_main_content, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }
}
