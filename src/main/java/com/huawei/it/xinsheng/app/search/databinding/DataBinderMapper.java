/*
 * Data binding mapper for a module that has no binding layouts. getLayoutId returns 0 for every
 * tag, including null, and both getDataBinder overloads return null. convertBrIdToString knows a
 * single id.
 */
package com.huawei.it.xinsheng.app.search.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import small.databinding.DataBinderMappable;

class DataBinderMapper implements DataBinderMappable
{
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag==null)
            return 0;
        switch(tag.hashCode())
        {

        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only indexes inside the one-element key table resolve: id 0 returns "_all", while 1 or
        // -1 falls through to null.
        if(id>=0 && id< InnerBrLookup.sKeys.length)
        {
            return (InnerBrLookup.sKeys[id]);
        }
        return null;
    }

    private static class InnerBrLookup
    {
        static String[] sKeys = new String[]{"_all"};

    }
}
