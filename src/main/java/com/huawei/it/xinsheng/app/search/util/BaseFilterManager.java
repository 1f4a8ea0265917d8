/*
 * Holds the option lists a search screen offers and the item picked in each filter group.
 * setFilterResultBean supplies the lists, and the protected builders wrap each list with a
 * localized header into a FilterListBean that subclasses put into their FilterObj. filterIndexMap
 * stores the chosen index for each filter key, and subclasses turn a group number into a key.
 * initFilterIndexMap must run before a subclass reads an index, because reading a missing key
 * unboxes null.
 */
package com.huawei.it.xinsheng.app.search.util;

import android.support.annotation.NonNull;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;
import com.huawei.it.xinsheng.app.search.bean.FilterResultBean;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;

import java.util.HashMap;
import java.util.List;

import z.td.component.utils.ResourceUtil;

public abstract class BaseFilterManager implements IFilterManager {
    private static final long serialVersionUID = -1372374663964186662L;
    /**
     * Built lazily by the subclass getFilterObj and then reused, so later changes to the option
     * lists do not rebuild it.
     */
    FilterObj filterObj;
    /**
     * Source of every option list; replacing it leaves an already cached filterObj holding the
     * lists read when it was built.
     */
    private FilterResultBean filterResultBean = new FilterResultBean();
    /**
     * Maps each FILTER_TYPE key to the index chosen in that group; after initFilterIndexMap every
     * key holds -1.
     */
    public HashMap<String, Integer> filterIndexMap = new HashMap<>();

    /**
     * filter_index
     */
    public interface FILTER_TYPE {
        String MODULE = "module";
        String DATE = "date";
        String CONTENT_TYPE = "content_type";
        String CITY = "city";
        String SORT = "sort";
    }

    public void setFilterResultBean(FilterResultBean filterResultBean) {
        this.filterResultBean = filterResultBean;
    }


    public List<BaseDataBean> getModuleList() {
        return filterResultBean.getBbscate();
    }

    public List<BaseDataBean> getFilterDateList() {
        return filterResultBean.getFilter_date();
    }

    public List<BaseDataBean> getFilterTypeList() {
        return filterResultBean.getFilter_type();
    }

    public List<BaseDataBean> getSortList() {
        return filterResultBean.getSort();
    }

    @NonNull
    protected FilterListBean getModuleFilterBean() {
        // Each builder reads its list at call time, so the bean reflects whichever
        // filterResultBean is set at that moment.
        FilterListBean bean = new FilterListBean();
        bean.headerTitle = ResourceUtil.getString(R.string.str_filter_all_board);
        bean.listData = getModuleList();
        return bean;
    }

    @NonNull
    protected FilterListBean getDateFilterBean() {
        FilterListBean bean = new FilterListBean();
        bean.headerTitle = ResourceUtil.getString(R.string.str_filter_date);
        bean.listData = getFilterDateList();
        return bean;
    }

    @NonNull
    protected FilterListBean getTypeFilterBean() {
        FilterListBean bean = new FilterListBean();
        bean.headerTitle = ResourceUtil.getString(R.string.str_filter_content);
        bean.listData = getFilterTypeList();
        return bean;
    }

    @NonNull
    protected FilterListBean getSortBean() {
        FilterListBean bean = new FilterListBean();
        bean.headerTitle = ResourceUtil.getString(R.string.str_filter_sort);
        bean.listData = getSortList();
        return bean;
    }

    public List<BaseDataBean> getCityList() {
        return filterResultBean.getFilter_location();
    }

    @NonNull
    protected FilterListBean getCityTypeBean() {
        FilterListBean bean = new FilterListBean();
        bean.headerTitle = ResourceUtil.getString(R.string.str_filter_service);
        bean.listData = getCityList();
        return bean;
    }


    /**
     * Resets all five keys to -1, the same value getFilterIndex returns for an unknown group.
     * Without this, a subclass getFilterIndex for a known group unboxes null and throws
     * NullPointerException.
     */
    public void initFilterIndexMap() {
        filterIndexMap.clear();
        filterIndexMap.put(FILTER_TYPE.MODULE, -1);
        filterIndexMap.put(FILTER_TYPE.DATE, -1);
        filterIndexMap.put(FILTER_TYPE.CONTENT_TYPE, -1);
        filterIndexMap.put(FILTER_TYPE.CITY, -1);
        filterIndexMap.put(FILTER_TYPE.SORT, -1);
    }
}
