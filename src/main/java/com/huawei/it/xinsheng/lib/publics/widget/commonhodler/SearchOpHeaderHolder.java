package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.holder.base.BaseHolder;

/**
 * The search header: a back button, the edit box (with a hint, an optional type icon and a clear
 * button shown while it holds text) and a search button. It tells its listener of each: back,
 * clear, search (the button or the keyboard's search key), and, when made with auto-search on,
 * every change of the text as the user types.
 */
public class SearchOpHeaderHolder extends BaseHolder<Object> {

    /** true: each change of the typed text is passed to onAutoSearch. */
    private final boolean isAutoSearch;
    /** false while the text is set through setSearchViewText(text, false). */
    private boolean notifyTextChanged = true;
    private ISearchHeaderListener iSearchHeaderListener;

    private View rootView;
    private TextView btnBack;
    private View box;
    private EditText etSearch;
    private TextView btnClear;
    private View splitLine;

    public SearchOpHeaderHolder(Activity activity, boolean isAutoSearch) {
        super(activity);
        this.isAutoSearch = isAutoSearch;
        initDayOrNight(ModeInfo.isDay());
    }

    @Override
    protected View initView() {
        rootView = inflate(R.layout.search_op_header);
        btnBack = (TextView) rootView.findViewById(R.id.search_header_back);
        box = rootView.findViewById(R.id.search_header_box);
        etSearch = (EditText) rootView.findViewById(R.id.search_header_edit);
        btnClear = (TextView) rootView.findViewById(R.id.search_header_clear);
        splitLine = rootView.findViewById(R.id.search_header_split_line);
        etSearch.requestFocus();
        return rootView;
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSearchHeaderListener != null) {
                    iSearchHeaderListener.onClickBack();
                }
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchViewText("", false);
                if (iSearchHeaderListener != null) {
                    iSearchHeaderListener.onCleanSearchKey();
                }
            }
        });
        rootView.findViewById(R.id.search_header_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (!enter || event.getAction() == KeyEvent.ACTION_DOWN) {
                        performSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (isAutoSearch && notifyTextChanged && iSearchHeaderListener != null) {
                    iSearchHeaderListener.onAutoSearch(s.toString());
                }
            }
        });
    }

    private void performSearch() {
        if (iSearchHeaderListener != null) {
            iSearchHeaderListener.onClickSearch(getSearchKey());
        }
    }

    public void setiSearchHeaderListener(ISearchHeaderListener listener) {
        this.iSearchHeaderListener = listener;
    }

    /** The text in the box, as typed. */
    public String getSearchKey() {
        return etSearch.getText().toString();
    }

    /** The hint the box shows while it is empty. */
    public String getHintKey() {
        CharSequence hint = etSearch.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setSearchViewHitText(String hint) {
        etSearch.setHint(hint);
    }

    /** Puts the text in the box, with the cursor at its end, as if typed. */
    public void setSearchViewText(String text) {
        setSearchViewText(text, true);
    }

    /**
     * Puts the text in the box, with the cursor at its end; notify false keeps the change from
     * reaching onAutoSearch.
     */
    public void setSearchViewText(String text, boolean notify) {
        notifyTextChanged = notify;
        try {
            etSearch.setText(text);
            etSearch.setSelection(etSearch.getText().length());
        } finally {
            notifyTextChanged = true;
        }
    }

    public EditText getSearchEditText() {
        return etSearch;
    }

    /** Shows the icon (a drawable resource) at the left of the text. */
    public void setLeftIcon(int resId) {
        etSearch.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void hideSpiltLine() {
        splitLine.setVisibility(View.GONE);
    }

    public void initDayOrNight(boolean isDay) {
        int text = mContext.getResources().getColor(isDay ? R.color.search_header_text_day : R.color.search_header_text_night);
        rootView.setBackgroundColor(mContext.getResources().getColor(isDay ? R.color.search_header_bg_day : R.color.search_header_bg_night));
        box.setBackgroundResource(isDay ? R.drawable.search_header_box_day : R.drawable.search_header_box_night);
        btnBack.setTextColor(text);
        btnClear.setTextColor(text);
        etSearch.setTextColor(text);
        etSearch.setHintTextColor(mContext.getResources().getColor(isDay ? R.color.search_header_hint_day : R.color.search_header_hint_night));
        splitLine.setBackgroundColor(mContext.getResources().getColor(isDay ? R.color.search_header_line_day : R.color.search_header_line_night));
    }

    /** What the header tells its screen. */
    public interface ISearchHeaderListener {
        void onClickBack();

        /** The clear button emptied the box. */
        void onCleanSearchKey();

        /** The search button or the keyboard's search key, with the text in the box. */
        void onClickSearch(String key);

        /** The text changed while typing (only for a header made with auto-search on). */
        void onAutoSearch(String key);
    }
}
