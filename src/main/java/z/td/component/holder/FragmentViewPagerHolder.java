package z.td.component.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.BaseHolder;

/**
 * A ViewPager of fragments; the pages come from an IAdapter.
 */
public class FragmentViewPagerHolder extends BaseHolder<Object> {

    private ViewPager viewPager;
    private FragmentAdapter viewAdapter;

    public FragmentViewPagerHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        viewPager = new ViewPager(mContext);
        // the fragments of the pages are placed in the pager by this id
        viewPager.setId(R.id.fragment_view_pager);
        return viewPager;
    }

    @Override
    protected void refreshView() {
    }

    /** Gives the pager its pages: adapter's items, shown through the fragment manager. */
    public void setFragmentAdapter(FragmentManager fm, IAdapter<Fragment> adapter) {
        viewAdapter = new FragmentAdapter(fm, adapter);
        viewPager.setAdapter(viewAdapter);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public FragmentPagerAdapter getViewAdapter() {
        return viewAdapter;
    }

    private static class FragmentAdapter extends FragmentPagerAdapter {
        private final IAdapter<Fragment> adapter;
        /** The fragment of each page the pager has shown, by position (null for pages not yet shown). */
        private final List<Fragment> mFragments = new ArrayList<>();

        FragmentAdapter(FragmentManager fm, IAdapter<Fragment> adapter) {
            super(fm);
            this.adapter = adapter;
        }

        @Override
        public Fragment getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public int getCount() {
            return adapter.getSize();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, (Fragment) fragment);
            return fragment;
        }
    }
}
