/*
 * Holds one search response: result wraps the item list, a custom bean, the filter list for the
 * all category and a total count. Every getter and setter passes its value through VOUtil.get, and
 * the list and filter start out as empty objects.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class SearchResultObj extends BaseBean
{
    private static final long serialVersionUID = -8969299738714646021L;

    /**
     * Created with the object, so callers reach the wrapper without a null check unless it is
     * replaced.
     */
    public WarpBean result = new WarpBean();
    
    public static class WarpBean extends BaseBean
    {
        private static final long       serialVersionUID = -2192255348936331917L;

        private SearchResultCustomBean  custom;

        private List<SearchResultItemBean> data             = new ArrayList<SearchResultItemBean>(0);

        private FilterResultBean        allFilter        = new FilterResultBean();                         // 全部分类下的过滤列表

        private String                  count;

        public WarpBean()
        {

        }

        public List<SearchResultItemBean> getData()
        {
            return VOUtil.get(data);
        }

        public void setData(List<SearchResultItemBean> data)
        {
            this.data = VOUtil.get(data);
        }

        public SearchResultCustomBean getCustom()
        {
            return VOUtil.get(custom);
        }

        public void setCustom(SearchResultCustomBean custom)
        {
            this.custom = VOUtil.get(custom);
        }

        public FilterResultBean getAllFilter()
        {
            return VOUtil.get(allFilter);
        }

        public void setAllFilter(FilterResultBean allFilter)
        {
            this.allFilter = VOUtil.get(allFilter);
        }

        public String getCount()
        {
            return VOUtil.get(count);
        }

        public void setCount(String count)
        {
            this.count = VOUtil.get(count);
        }

    }

}
