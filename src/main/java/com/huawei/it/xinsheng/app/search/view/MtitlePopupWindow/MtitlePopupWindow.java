/*
 * Shows a drop-down list of strings in a pop-up window a quarter of the given width wide, using
 * night or normal layouts according to dis_mod. The list field is handed to SearchPopAdapter, so
 * changeData and changeTitleColor only forward to the adapter, which refills or recolours the
 * shown rows. Tapping a row closes the window and then reports the row position. Every dismiss()
 * call notifies the listener first.
 */
package com.huawei.it.xinsheng.app.search.view.MtitlePopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.it.xinsheng.app.search.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索悬浮窗
 * 
 */
public class MtitlePopupWindow extends PopupWindow {
	private Context mContext;
	private OnPopupWindowClickListener listener;
	private SearchPopAdapter adapter;
	/**
	 * The same list object is given to the adapter, which clears and refills it in changeData.
	 */
	private List<String> list = new ArrayList<String>();
	private int width = 0; // 屏幕的宽度
	private int index = 0; // 显示第几个
	/**
	 * False selects the night layouts and true the normal ones, here and in the adapter.
	 */
	private boolean dis_mod;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param width
	 *            宽度基数，窗口宽为其四分之一
	 * @param dis_mod
	 *            模式true为正常模式，false为夜间模式
	 */
	public MtitlePopupWindow(Context context, int width, boolean dis_mod) {
		super(context);
		this.mContext = context;
		this.width = width;
		this.dis_mod = dis_mod;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view;
		if (!dis_mod) {
			view = inflater.inflate(R.layout.title_popupwindow_night, null);
		} else {
			view = inflater.inflate(R.layout.title_popupwindow, null);
		}
		setContentView(view);
		// For example, a width of 1080 gives a window 270 pixels wide.
		setWidth(width / 4); // 窗的宽
		setHeight(LayoutParams.WRAP_CONTENT); // 窗的高

		setFocusable(true);
		// A background set together with focusable and outside-touchable lets a tap outside the
		// window close it.
		setBackgroundDrawable(new BitmapDrawable()); // 悬浮窗的背景
		setOutsideTouchable(true);
		// An alpha of 6 out of 255 leaves the background almost invisible.
		getBackground().setAlpha(6);// 透明度

		ListView listView = (ListView) view.findViewById(R.id.popupwindow);
		adapter = new SearchPopAdapter(mContext, dis_mod, list);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Because dismiss runs first, the listener receives ondismiss before
				// onPopupWindowItemClick.
				dismiss();
				if (null != listener) {
					listener.onPopupWindowItemClick(position);
				}
			}
		});

	}

	/**
	 * 悬浮框的内容
	 * 
	 * @param mList
	 *            数据源
	 */
	public void changeData(List<String> mList) {
		if (null != adapter) {
			adapter.changeData(mList);
		}
	}
	/**
	 * 颜色
	 * 
	 * @param title
	 *            选中的标题
	 */
	public void changeTitleColor(String title) {
		if (null != adapter) {
			adapter.changeTitleColor(title);
		}
	}

	/**
	 * 
	 * 设置监听
	 * 
	 * 
	 */
	public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 
	 * 自定义回调接口
	 * 
	 * 
	 */
	public interface OnPopupWindowClickListener {
		public void onPopupWindowItemClick(int position);
		public void ondismiss();
	}

	@Override
	public void dismiss() {
		// This also runs when a row is tapped, since the item click handler calls dismiss.
		if (null != listener) {
			listener.ondismiss();
		}
		super.dismiss();
	}
}
